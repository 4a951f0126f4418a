/*
 * Response with a CODE status and a DATA list of com_code and com_name string pairs, all
 * read-only.
 */
package com.evdalor.app.model.entity;

import java.util.List;

public class WuLiuNameEnity {

    private String CODE;
    private List<DATABean> DATA;

    public String getCODE() {
        return CODE;
    }

    public List<DATABean> getDATA() {
        return DATA;
    }

    public static class DATABean {

        private String com_code;
        private String com_name;

        public String getCom_code() {
            return com_code;
        }

        public String getCom_name() {
            return com_name;
        }
    }
}
