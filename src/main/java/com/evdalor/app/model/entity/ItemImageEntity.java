/*
 * Mutable pair of an image value and a display name; imgUrl holds an int, not a string.
 */
package com.evdalor.app.model.entity;

public class ItemImageEntity {

    private int imgUrl;
    private String itemName;

    public int getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(int imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }
}
