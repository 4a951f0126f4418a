/*
 * Read-only list of contract orders. Each DATABean is Serializable, so a single order can be
 * passed on whole, but the outer list wrapper is not Serializable.
 */
package com.evdalor.app.model.entity.treasure;

import java.io.Serializable;
import java.util.List;

public class SearchMyContractOrderBean {

    private List<DATABean> DATA;

    public List<DATABean> getDATA() {
        return DATA;
    }

    public static class DATABean implements Serializable {

        private String add_time;
        /**
         * state is a raw int code, and an unset one reads as 0.
         */
        private int state;
        private String contract_name;
        /**
         * this_price is a double, unlike the string price in ContractListBean, so one must be
         * converted before the two can be compared.
         */
        private double this_price;
        private int cid;
        private String order_sn;

        public String getAdd_time() {
            return add_time;
        }

        public int getState() {
            return state;
        }

        public String getContract_name() {
            return contract_name;
        }

        public double getThis_price() {
            return this_price;
        }

        public int getCid() {
            return cid;
        }

        public String getOrder_sn() {
            return order_sn;
        }
    }
}
