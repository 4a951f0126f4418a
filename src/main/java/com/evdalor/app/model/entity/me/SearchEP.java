/*
 * Read-only record of a CODE and a DATA block about a business. The block holds the
 * business_license, idcard_facade and idcard_reverse strings, ep_name, ep_reson and a numeric
 * license number.
 */
package com.evdalor.app.model.entity.me;

public class SearchEP {

    private String CODE;
    private DATABean DATA;

    public String getCODE() {
        return CODE;
    }

    public DATABean getDATA() {
        return DATA;
    }

    public static class DATABean {

        private String business_license;
        private String idcard_facade;
        private String idcard_reverse;
        private String ep_name;
        private String ep_reson;
        /**
         * Held as a long, so leading zeros in a license number are lost and a number longer than
         * 19 digits cannot fit.
         */
        private long business_license_number;

        public String getBusiness_license() {
            return business_license;
        }

        public String getIdcard_facade() {
            return idcard_facade;
        }

        public String getIdcard_reverse() {
            return idcard_reverse;
        }

        public String getEp_name() {
            return ep_name;
        }

        public String getEp_reson() {
            return ep_reson;
        }

        public long getBusiness_license_number() {
            return business_license_number;
        }
    }
}
