/*
 * Pairs an image string and a detail string, given together at construction and stored without
 * checks.
 */
package com.evdalor.app.model.entity.logistics;

public class GoodDetailStateEvent {

    private String goods_image;
    private String goods_detail;

    public String getGoods_image() {
        return goods_image;
    }

    public void setGoods_image(String goods_image) {
        this.goods_image = goods_image;
    }

    public String getGoods_detail() {
        return goods_detail;
    }

    public void setGoods_detail(String goods_detail) {
        this.goods_detail = goods_detail;
    }

    /**
     * Either argument may be null because nothing here rejects it, so code reading the getters
     * must handle null.
     */
    public GoodDetailStateEvent(String goods_image, String goods_detail) {
        this.goods_image = goods_image;
        this.goods_detail = goods_detail;
    }
}
