package com.evdalor.app.model.entity.treasure;

import java.io.Serializable;

public class SearchMyContractOrderBean {

    public static class DATABean implements Serializable {

        private String add_time;
        private int state;
        private String contract_name;
        private double this_price;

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
    }
}
