/*
 * Response nested as data, then balance, which carries an int balance and an int type.
 */
package com.evdalor.app.model.entity;

public class GetIntegralBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private BalanceBean balance;

        public BalanceBean getBalance() {
            return balance;
        }

        public static class BalanceBean {

            /**
             * As an int, balance holds whole numbers only; a fractional amount in the input cannot
             * be kept here.
             */
            private int balance;
            private int type;

            public int getBalance() {
                return balance;
            }

            public int getType() {
                return type;
            }
        }
    }
}
