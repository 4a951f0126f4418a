/*
 * Models a response whose data part is a list of entries, each with a username, an address, an int
 * company id and an avatar string, under the same status, message and code strings as the other
 * response beans. The sample comment shows the expected shape, where empty address and avatar
 * strings are normal.
 */
package com.evdalor.app.model.entity.logistics;

import java.util.List;

public class LogisticsGetEnterpriseBean {

    /**
     * DATA : [{"username":"hahha","ep_address":"","enterpriseUserId":16,"avatars":""}]
     * STATUS : success
     * MESSAGE : null
     * CODE : 2000
     */

    private String STATUS;
    private String MESSAGE;
    private String CODE;
    /**
     * Null until set, so a response without data reads back as null rather than as an empty list.
     */
    private List<DATABean> DATA;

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

    public List<DATABean> getDATA() {
        return DATA;
    }

    public void setDATA(List<DATABean> DATA) {
        this.DATA = DATA;
    }

    public static class DATABean {
        /**
         * username : hahha
         * ep_address :
         * enterpriseUserId : 16
         * avatars :
         */

        private String username;
        private String ep_address;
        /**
         * Has the same int type as the company id in ExpressageAndPriceMessageEvent, so a chosen
         * entry's value can go straight into that event's constructor.
         */
        private int enterpriseUserId;
        private String avatars;

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getEp_address() {
            return ep_address;
        }

        public void setEp_address(String ep_address) {
            this.ep_address = ep_address;
        }

        public int getEnterpriseUserId() {
            return enterpriseUserId;
        }

        public void setEnterpriseUserId(int enterpriseUserId) {
            this.enterpriseUserId = enterpriseUserId;
        }

        public String getAvatars() {
            return avatars;
        }

        public void setAvatars(String avatars) {
            this.avatars = avatars;
        }
    }
}
