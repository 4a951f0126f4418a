/*
 * Read-only list of entries, each with business_id, business_type, integral_num, integral_price
 * and create_time.
 */
package com.evdalor.app.model.entity.transaction;

import java.util.List;

public class SeasrchEntrustBean {

    private List<DATABean> DATA;

    public List<DATABean> getDATA() {
        return DATA;
    }

    public static class DATABean {

        private int business_id;
        /**
         * Unset int and double fields read as 0, so a zero business_type cannot be told apart from
         * a missing one.
         */
        private int business_type;
        private double integral_num;
        private double integral_price;
        private String create_time;

        public int getBusiness_id() {
            return business_id;
        }

        public int getBusiness_type() {
            return business_type;
        }

        public double getIntegral_num() {
            return integral_num;
        }

        public double getIntegral_price() {
            return integral_price;
        }

        public String getCreate_time() {
            return create_time;
        }
    }
}
