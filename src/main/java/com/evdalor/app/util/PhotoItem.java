/*
 * Serializable record of one picture: an id that can be set but not read here, a file path, and a
 * flag for album membership that album grouping reads and sets.
 */
package com.evdalor.app.util;

import java.io.Serializable;

/**
 * 选中或拍照得到的一张图片
 */
public class PhotoItem implements Serializable {

    private String id;
    private String path;
    // 已归入某个相册
    private boolean grouped;

    public void setId(String id) {
        this.id = id;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public boolean isGrouped() {
        return grouped;
    }

    public void setGrouped(boolean grouped) {
        this.grouped = grouped;
    }
}
