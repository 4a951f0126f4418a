/*
 * Holds a balance-lookup reply: a numeric CODE, a boolean STATUS, a MESSAGE and one DATABean of
 * five double amounts. Every member only stores or returns a field, so no amount is combined or
 * converted here.
 */
package com.evdalor.app.model.entity.wall;

public class SearchEshopUserMoneyBean {

    /**
     * An int here, unlike the String CODE used by the other reply classes, so the two kinds of
     * CODE cannot be compared directly.
     */
    private int CODE;
    private DATABean DATA;
    private String MESSAGE;
    /**
     * A primitive boolean, so it reads false when never set. Its getter uses the get prefix rather
     * than is.
     */
    private boolean STATUS;

    public boolean getSTATUS() {
        return STATUS;
    }

    public void setSTATUS(boolean STATUS) {
        this.STATUS = STATUS;
    }

    public String getMESSAGE() {
        return MESSAGE;
    }

    public void setMESSAGE(String MESSAGE) {
        this.MESSAGE = MESSAGE;
    }

    public int getCODE() {
        return CODE;
    }

    public void setCODE(int CODE) {
        this.CODE = CODE;
    }

    public DATABean getDATA() {
        return DATA;
    }

    public void setDATA(DATABean DATA) {
        this.DATA = DATA;
    }

    /**
     * All five amounts are doubles that default to 0.0. An unset amount therefore cannot be told
     * apart from a real zero.
     */
    public static class DATABean {

        private double subsidy_money;//加菜金
        private double balance_c;//代金卷
        /**
         * Kept separate from balance_c. Nothing here adds the two together.
         */
        private double balance;
        private double integral_price;//积分抵现比例
        /**
         * Stored as given. This class never multiplies it by integral_price.
         */
        private double e_integral;

        public double getBalance() {
            return balance;
        }

        public void setBalance(double balance) {
            this.balance = balance;
        }

        public double getBalance_c() {
            return balance_c;
        }

        public void setBalance_c(double balance_c) {
            this.balance_c = balance_c;
        }

        public double getE_integral() {
            return e_integral;
        }

        public void setE_integral(double e_integral) {
            this.e_integral = e_integral;
        }

        public double getIntegral_price() {
            return integral_price;
        }

        public void setIntegral_price(double integral_price) {
            this.integral_price = integral_price;
        }

        public double getSubsidy_money() {
            return subsidy_money;
        }

        public void setSubsidy_money(double subsidy_money) {
            this.subsidy_money = subsidy_money;
        }

    }
}
