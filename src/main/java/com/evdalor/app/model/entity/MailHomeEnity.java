/*
 * Serializable form of one shipment entry, built up through setters: a type code and its name,
 * weight and price as strings, length, width and height as ints, a remark, one image path and a
 * list of PhotoItem files. Only type has no getter. Java serialization of this object also writes
 * the files list, so the list and each PhotoItem in it must be serializable or writing throws
 * NotSerializableException.
 */
package com.evdalor.app.model.entity;

import com.evdalor.app.util.PhotoItem;

import java.io.Serializable;
import java.util.List;

public class MailHomeEnity implements Serializable {

    private int type;
    private String typeName;
    private String weight;
    private String price;
    /**
     * Dimensions are whole numbers, so a value such as 12.5 must be rounded or cut by the caller
     * before it is set.
     */
    private int goods_length;
    private int goods_width;
    private int goods_height;
    private String remark;
    private String imagePath;
    private List<PhotoItem> files;

    public void setType(int type) {
        this.type = type;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getGoods_length() {
        return goods_length;
    }

    public void setGoods_length(int goods_length) {
        this.goods_length = goods_length;
    }

    public int getGoods_width() {
        return goods_width;
    }

    public void setGoods_width(int goods_width) {
        this.goods_width = goods_width;
    }

    public int getGoods_height() {
        return goods_height;
    }

    public void setGoods_height(int goods_height) {
        this.goods_height = goods_height;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public List<PhotoItem> getFiles() {
        return files;
    }

    /**
     * The list is stored as given, not copied, so later changes to the caller's list show here
     * too.
     */
    public void setFiles(List<PhotoItem> files) {
        this.files = files;
    }
}
