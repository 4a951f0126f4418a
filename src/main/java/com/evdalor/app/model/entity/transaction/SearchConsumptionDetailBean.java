/*
 * Read-only list of consumption records, each with a type name, a time, a money amount and a
 * business_cost.
 */
package com.evdalor.app.model.entity.transaction;

import java.util.List;

public class SearchConsumptionDetailBean {

    private List<DATABean> DATA;

    public List<DATABean> getDATA() {
        return DATA;
    }

    public static class DATABean {

        private String type_name;
        /**
         * All four fields are strings, so amounts need parsing before they can be summed, and this
         * class does not order records by time.
         */
        private String time;
        private String money;
        private String business_cost;

        public String getType_name() {
            return type_name;
        }

        public String getTime() {
            return time;
        }

        public String getMoney() {
            return money;
        }

        public String getBusiness_cost() {
            return business_cost;
        }
    }
}
