/*
 * Immutable carrier of a parcel's weight, length, width and height plus a type string, all set
 * once by the constructor.
 */
package com.evdalor.app.model.entity.logistics;

public class LogisticsWeightEvent {

    /**
     * The measurements are kept as strings, so whoever reads them must do any numeric parsing or
     * unit handling.
     */
    private String goods_weight;

    private String goods_length;

    private String goods_width;

    private String goods_height;

    private String type;

    /**
     * The arguments run weight, length, width, height, type, and all are strings, so swapping two
     * of them still compiles without warning.
     */
    public LogisticsWeightEvent(String goods_weight, String goods_length, String goods_width, String goods_height, String type) {
        this.goods_weight = goods_weight;
        this.goods_length = goods_length;
        this.goods_width = goods_width;
        this.goods_height = goods_height;
        this.type = type;
    }

    public String getGoods_weight() {
        return goods_weight;
    }

    public String getGoods_length() {
        return goods_length;
    }

    public String getGoods_width() {
        return goods_width;
    }

    public String getGoods_height() {
        return goods_height;
    }

    public String getType() {
        return type;
    }
}
