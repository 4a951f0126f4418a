/*
 * Read-only page data for buying and selling: the user's money and e_integral balance, a new_price
 * string, and separate lists of buy and sell entries.
 */
package com.evdalor.app.model.entity.transaction;

import java.util.List;

public class BuyAndSellPageInfoBean {

    private DATABean DATA;

    public DATABean getDATA() {
        return DATA;
    }

    public static class DATABean {

        /**
         * The balances are doubles while new_price is a string, so comparing them requires parsing
         * first.
         */
        private double user_money;
        private double e_integral;
        private String new_price;
        private List<BuyDataBean> buy_data;
        private List<SellDataBean> sell_data;

        public double getUser_money() {
            return user_money;
        }

        public double getE_integral() {
            return e_integral;
        }

        public String getNew_price() {
            return new_price;
        }

        public List<BuyDataBean> getBuy_data() {
            return buy_data;
        }

        public List<SellDataBean> getSell_data() {
            return sell_data;
        }

        /**
         * BuyDataBean and SellDataBean have identical string fields but remain separate types, so
         * a buy list cannot be assigned where a sell list is expected.
         */
        public static class BuyDataBean {

            private String integral_num;
            private String integral_price;

            public String getIntegral_num() {
                return integral_num;
            }

            public String getIntegral_price() {
                return integral_price;
            }
        }

        public static class SellDataBean {

            private String integral_num;
            private String integral_price;

            public String getIntegral_num() {
                return integral_num;
            }

            public String getIntegral_price() {
                return integral_price;
            }
        }
    }
}
