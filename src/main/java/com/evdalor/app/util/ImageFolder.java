/*
 * A named group of PhotoItem entries; both classes are Serializable and the list is an ArrayList,
 * so a whole album can be serialized in one piece.
 */
package com.evdalor.app.util;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 相册：文件夹名和其中的图片
 */
public class ImageFolder implements Serializable {

    private String name;
    private ArrayList<PhotoItem> photos;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ArrayList<PhotoItem> getPhotos() {
        return photos;
    }

    public void setPhotos(ArrayList<PhotoItem> photos) {
        this.photos = photos;
    }
}
