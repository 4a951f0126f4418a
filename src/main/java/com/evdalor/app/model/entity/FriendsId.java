/*
 * Response whose DATA carries one user: a username string and an int id, both read-only.
 */
package com.evdalor.app.model.entity;

public class FriendsId {

    private DATABean DATA;

    public DATABean getDATA() {
        return DATA;
    }

    public static class DATABean {

        private String username;
        private int id;

        public String getUsername() {
            return username;
        }

        public int getId() {
            return id;
        }
    }
}
