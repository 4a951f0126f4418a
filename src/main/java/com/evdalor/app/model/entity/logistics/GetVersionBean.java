/*
 * Models a response envelope of status, message and code strings that wraps a nested object
 * holding a url and a version.
 */
package com.evdalor.app.model.entity.logistics;

public class GetVersionBean {

    /**
     * STATUS : success
     * MESSAGE : null
     * CODE : 2000
     */

    private String STATUS;
    private String MESSAGE;
    /**
     * Kept as text, so checking it against the sample value 2000 needs string equality rather than
     * a numeric comparison.
     */
    private String CODE;
    private DATABean DATA;

    public String getSTATUS() {
        return STATUS;
    }

    public void setSTATUS(String STATUS) {
        this.STATUS = STATUS;
    }

    public String getMESSAGE() {
        return MESSAGE;
    }

    public void setMESSAGE(String MESSAGE) {
        this.MESSAGE = MESSAGE;
    }

    public String getCODE() {
        return CODE;
    }

    public void setCODE(String CODE) {
        this.CODE = CODE;
    }

    public DATABean getDATA() {
        return DATA;
    }

    public void setDATA(DATABean DATA) {
        this.DATA = DATA;
    }

    /**
     * Static nested, so it can be created without an enclosing GetVersionBean.
     */
    public static class DATABean {
        /**
         * version : 1.2
         */

        private String url;
        /**
         * Plain text is ordered character by character, so "1.10".compareTo("1.9") is negative
         * even though 10 is greater than 9 as a number.
         */
        private String version;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }
    }
}
