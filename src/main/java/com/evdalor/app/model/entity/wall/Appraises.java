/*
 * Read-only list of reviews, each tied to an order_detail_id, with a goods_score, content text and
 * an images string.
 */
package com.evdalor.app.model.entity.wall;

import java.util.List;

public class Appraises {

    private String CODE;
    private List<DATABean> DATA;

    public String getCODE() {
        return CODE;
    }

    public List<DATABean> getDATA() {
        return DATA;
    }

    public static class DATABean {

        private int order_detail_id;
        /**
         * goods_score is an int, and an unset one reads as 0.
         */
        private int goods_score;
        private String content;
        /**
         * images is a single string, not a list.
         */
        private String images;

        public int getOrder_detail_id() {
            return order_detail_id;
        }

        public int getGoods_score() {
            return goods_score;
        }

        public String getContent() {
            return content;
        }

        public String getImages() {
            return images;
        }
    }
}
