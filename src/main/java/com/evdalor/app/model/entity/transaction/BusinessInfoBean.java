/*
 * Read-only trading summary. DATA holds a user block with price figures, a count and balances,
 * plus a list of history entries. Each history entry has an id, a price, an amount, a time and a
 * type code.
 */
package com.evdalor.app.model.entity.transaction;

import java.util.List;

public class BusinessInfoBean {

    private DATABean DATA;

    public DATABean getDATA() {
        return DATA;
    }

    public static class DATABean {

        private UserBean user;
        private List<ListBean> list;

        public UserBean getUser() {
            return user;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class UserBean {

            /**
             * The prices and sum_num are strings while subsidy_money is a double, so callers must
             * parse the string fields before doing arithmetic with them.
             */
            private String new_price;
            private String max_price;
            private String min_price;
            private String sum_num;
            private double subsidy_money;
            private String e_integral;

            public String getNew_price() {
                return new_price;
            }

            public String getMax_price() {
                return max_price;
            }

            public String getMin_price() {
                return min_price;
            }

            public String getSum_num() {
                return sum_num;
            }

            public double getSubsidy_money() {
                return subsidy_money;
            }

            public String getE_integral() {
                return e_integral;
            }
        }

        public static class ListBean {

            /**
             * business_type is a raw int code, and this class defines no mapping from its values
             * to meanings.
             */
            private int history_id;
            /**
             * Price and amount are both doubles, so a total such as price times amount can carry
             * small binary rounding errors; for example, 0.1 times 3 gives 0.30000000000000004.
             */
            private double integral_price;
            private double integral_num;
            private String business_time;
            private int business_type;

            public int getHistory_id() {
                return history_id;
            }

            public double getIntegral_price() {
                return integral_price;
            }

            public double getIntegral_num() {
                return integral_num;
            }

            public String getBusiness_time() {
                return business_time;
            }

            public int getBusiness_type() {
                return business_type;
            }
        }
    }
}
