/*
 * Response listing entries, each with a type_name, a crate_time string and an integral amount as a
 * double. All fields are read-only, and no status code is kept.
 */
package com.evdalor.app.model.entity;

import java.util.List;

public class EIntegralDetail {

    private List<DATABean> DATA;

    public List<DATABean> getDATA() {
        return DATA;
    }

    public static class DATABean {

        private String type_name;
        private String crate_time;
        private double integral;

        public String getType_name() {
            return type_name;
        }

        public String getCrate_time() {
            return crate_time;
        }

        public double getIntegral() {
            return integral;
        }
    }
}
