/*
 * Response whose DATA is a list of key and value string pairs. No status code is kept, and every
 * field is read-only.
 */
package com.evdalor.app.model.entity;

import java.util.List;

public class Bank {

    private List<DATABean> DATA;

    public List<DATABean> getDATA() {
        return DATA;
    }

    public static class DATABean {

        private String key;
        private String value;

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }
    }
}
