/*
 * Mutable holder that pairs an ImageView with an image path string. Holding the view keeps it
 * reachable for as long as this object is kept.
 */
package com.evdalor.app.model.entity;

import android.widget.ImageView;

public class EvenBusCar {

    private ImageView imageView;
    private String imgPath;

    public ImageView getImageView() {
        return imageView;
    }

    public void setImageView(ImageView imageView) {
        this.imageView = imageView;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }
}
