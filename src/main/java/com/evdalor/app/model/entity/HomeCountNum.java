/*
 * Response with a CODE status and a DATA object holding two int counters, zt_num and dpj_num, all
 * read-only.
 */
package com.evdalor.app.model.entity;

public class HomeCountNum {

    private String CODE;
    private DATABean DATA;

    public String getCODE() {
        return CODE;
    }

    public DATABean getDATA() {
        return DATA;
    }

    public static class DATABean {

        private int zt_num;
        private int dpj_num;

        public int getZt_num() {
            return zt_num;
        }

        public int getDpj_num() {
            return dpj_num;
        }
    }
}
