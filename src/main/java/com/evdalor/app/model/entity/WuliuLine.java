/*
 * Response with a CODE status, MESSAGE text and a DATA list of entries, each holding an ftime
 * string and context text. All fields are read-only, and times stay unparsed.
 */
package com.evdalor.app.model.entity;

import java.util.List;

public class WuliuLine {

    private String CODE;
    private String MESSAGE;
    private List<DATABean> DATA;

    public String getCODE() {
        return CODE;
    }

    public String getMESSAGE() {
        return MESSAGE;
    }

    public List<DATABean> getDATA() {
        return DATA;
    }

    public static class DATABean {

        private String ftime;
        private String context;

        public String getFtime() {
            return ftime;
        }

        public String getContext() {
            return context;
        }
    }
}
