/*
 * Response whose DATA joins a user summary with a list of entries. The summary holds three
 * doubles: integral_price, e_integral and e_integralfreeze. Each entry holds a wtime and an
 * amount. No status code is kept, and every field is read-only and filled only by reflection-based
 * parsing.
 */
package com.evdalor.app.model.entity;

import java.util.List;

public class EIntegral {

    private DATABean DATA;

    public DATABean getDATA() {
        return DATA;
    }

    public static class DATABean {

        private UserDataBean user_data;
        private List<IntegralDataBean> integral_data;

        public UserDataBean getUser_data() {
            return user_data;
        }

        public List<IntegralDataBean> getIntegral_data() {
            return integral_data;
        }

        public static class UserDataBean {

            private double integral_price;
            private double e_integral;
            private double e_integralfreeze;

            public double getIntegral_price() {
                return integral_price;
            }

            public double getE_integral() {
                return e_integral;
            }

            public double getE_integralfreeze() {
                return e_integralfreeze;
            }
        }

        public static class IntegralDataBean {

            private String wtime;
            /**
             * The amount stays a string, unlike the doubles in the summary, so totals need parsing
             * first.
             */
            private String amount;

            public String getWtime() {
                return wtime;
            }

            public String getAmount() {
                return amount;
            }
        }
    }
}
