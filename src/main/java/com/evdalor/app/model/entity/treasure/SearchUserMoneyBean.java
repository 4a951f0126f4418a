/*
 * Read-only balance snapshot under DATA: subsidy_money, balance and balance_c, all doubles that
 * read 0.0 when unset.
 */
package com.evdalor.app.model.entity.treasure;

public class SearchUserMoneyBean {

    private DATABean DATA;

    public DATABean getDATA() {
        return DATA;
    }

    public static class DATABean {

        private double subsidy_money;
        private double balance;
        private double balance_c;

        public double getSubsidy_money() {
            return subsidy_money;
        }

        public double getBalance() {
            return balance;
        }

        public double getBalance_c() {
            return balance_c;
        }
    }
}
