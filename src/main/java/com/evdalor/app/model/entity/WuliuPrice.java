/*
 * Response with a CODE status and a DATA list of entries, each with an int id, an express_name,
 * and sta_price and pre_price as doubles. Unlike HomeWuliuPrice, which keeps prices as strings,
 * these are numbers, so moving a value between the two needs formatting.
 */
package com.evdalor.app.model.entity;

import java.util.List;

public class WuliuPrice {

    private String CODE;
    private List<DATABean> DATA;

    public String getCODE() {
        return CODE;
    }

    public List<DATABean> getDATA() {
        return DATA;
    }

    public static class DATABean {

        private int id;
        private double sta_price;
        private double pre_price;
        private String express_name;

        public int getId() {
            return id;
        }

        public double getSta_price() {
            return sta_price;
        }

        public double getPre_price() {
            return pre_price;
        }

        public String getExpress_name() {
            return express_name;
        }
    }
}
