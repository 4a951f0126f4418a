/*
 * Read-only list of business records, each with business_type and result_type codes, a time
 * string, a price and an amount.
 */
package com.evdalor.app.model.entity.transaction;

import java.util.List;

public class SeasrchUserBusinessBean {

    private List<DATABean> DATA;

    public List<DATABean> getDATA() {
        return DATA;
    }

    public static class DATABean {

        /**
         * Both type codes are plain ints with no named values defined here, and an unset one reads
         * as 0.
         */
        private int business_type;
        private int result_type;
        private String business_time;
        private double integral_price;
        private double integral_num;

        public int getBusiness_type() {
            return business_type;
        }

        public int getResult_type() {
            return result_type;
        }

        public String getBusiness_time() {
            return business_time;
        }

        public double getIntegral_price() {
            return integral_price;
        }

        public double getIntegral_num() {
            return integral_num;
        }
    }
}
