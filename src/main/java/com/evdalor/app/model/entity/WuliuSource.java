/*
 * Response with a CODE status and a DATA list whose entries each carry only a type_name string.
 */
package com.evdalor.app.model.entity;

import java.util.List;

public class WuliuSource {

    private String CODE;
    private List<DATABean> DATA;

    public String getCODE() {
        return CODE;
    }

    public List<DATABean> getDATA() {
        return DATA;
    }

    public static class DATABean {

        private String type_name;

        public String getType_name() {
            return type_name;
        }
    }
}
