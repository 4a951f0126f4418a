/*
 * Response with a CODE status and a DATA object that pairs a summary map with a list of records.
 * The map holds one daily total as a double, and each record has an int data_type and a money
 * amount.
 */
package com.evdalor.app.model.entity;

import java.util.List;

public class BirdPlumeEnity {

    private String CODE;
    private DATABean DATA;

    public String getCODE() {
        return CODE;
    }

    public DATABean getDATA() {
        return DATA;
    }

    public static class DATABean {

        private MapBean map;
        private List<ListBean> list;

        public MapBean getMap() {
            return map;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class MapBean {

            private double sum_day;

            public double getSum_day() {
                return sum_day;
            }
        }

        public static class ListBean {

            private int data_type;
            /**
             * Money is a string here but sum_day is a double, so the two must be parsed to one
             * type before they are compared.
             */
            private String money;

            public int getData_type() {
                return data_type;
            }

            public String getMoney() {
                return money;
            }
        }
    }
}
