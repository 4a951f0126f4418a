/*
 * Wraps a price response: string status, message and code, and a nested DATABean holding price
 * parts and a count_price. Both the outer and inner classes only store values, and getDATA returns
 * null until setDATA is called.
 */
package com.evdalor.app.model.entity;

import java.io.Serializable;

public class PriceCityWide implements Serializable {

    private String STATUS;
    private String MESSAGE;
    private String CODE;
    private DATABean DATA;

    public String getSTATUS() {
        return STATUS;
    }

    public void setSTATUS(String STATUS) {
        this.STATUS = STATUS;
    }

    public String getMESSAGE() {
        return MESSAGE;
    }

    public void setMESSAGE(String MESSAGE) {
        this.MESSAGE = MESSAGE;
    }

    public String getCODE() {
        return CODE;
    }

    public void setCODE(String CODE) {
        this.CODE = CODE;
    }

    public DATABean getDATA() {
        return DATA;
    }

    public void setDATA(DATABean DATA) {
        this.DATA = DATA;
    }

    /**
     * Static nested, so it holds no reference to a PriceCityWide and can be created and filled on
     * its own.
     */
    public static class DATABean {

        /**
         * distance_price and weight_price are ints while the other three are doubles, so a
         * fractional value cannot be kept in the first two.
         */
        private int distance_price;
        private int weight_price;
        private double goods_value_price;
        private double traffic_type_price;
        /**
         * count_price is stored, not computed: with distance_price 5 and weight_price 3 set,
         * count_price still reads 0.0 until setCount_price is called.
         */
        private double count_price;

        public int getDistance_price() {
            return distance_price;
        }

        public void setDistance_price(int distance_price) {
            this.distance_price = distance_price;
        }

        public int getWeight_price() {
            return weight_price;
        }

        public void setWeight_price(int weight_price) {
            this.weight_price = weight_price;
        }

        public double getGoods_value_price() {
            return goods_value_price;
        }

        public void setGoods_value_price(double goods_value_price) {
            this.goods_value_price = goods_value_price;
        }

        public double getTraffic_type_price() {
            return traffic_type_price;
        }

        public void setTraffic_type_price(double traffic_type_price) {
            this.traffic_type_price = traffic_type_price;
        }

        public double getCount_price() {
            return count_price;
        }

        public void setCount_price(double count_price) {
            this.count_price = count_price;
        }
    }
}
