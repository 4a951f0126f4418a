/*
 * Serializable response carrying a CODE status and a DATA object with two money figures, balance
 * and commission.
 */
package com.evdalor.app.model.entity;

import java.io.Serializable;

public class Balance implements Serializable {

    private String CODE;
    private DATABean DATA;

    public String getCODE() {
        return CODE;
    }

    public DATABean getDATA() {
        return DATA;
    }

    public static class DATABean implements Serializable {

        /**
         * Kept as double, so sums can show binary rounding; 0.1 plus 0.2 gives
         * 0.30000000000000004.
         */
        private double balance;
        private double commission;

        public double getBalance() {
            return balance;
        }

        public double getCommission() {
            return commission;
        }
    }
}
