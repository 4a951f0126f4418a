/*
 * Mutable, serializable review to submit: the ids of the order, order detail and goods, plus a
 * score, text and an images string.
 */
package com.evdalor.app.model.entity.wall;

import java.io.Serializable;

public class AppraisesSend implements Serializable {

    /**
     * The three id fields have setters but no getters, so once set their values are reachable only
     * through serialization or reflection.
     */
    private int order_id;
    private int order_detail_id;
    private int goods_id;
    private int goods_score;
    private String content;
    private String images;

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }

    public void setOrder_detail_id(int order_detail_id) {
        this.order_detail_id = order_detail_id;
    }

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }

    public int getGoods_score() {
        return goods_score;
    }

    /**
     * No range check is applied, so any int, including a negative one, is stored as given.
     */
    public void setGoods_score(int goods_score) {
        this.goods_score = goods_score;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }
}
