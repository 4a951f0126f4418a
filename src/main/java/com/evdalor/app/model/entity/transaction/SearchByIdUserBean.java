/*
 * Read-only user lookup result: a DATA block with a username and an id, both strings and null when
 * absent.
 */
package com.evdalor.app.model.entity.transaction;

public class SearchByIdUserBean {

    private DATABean DATA;

    public DATABean getDATA() {
        return DATA;
    }

    public static class DATABean {

        private String username;
        private String id;

        public String getUsername() {
            return username;
        }

        public String getId() {
            return id;
        }
    }
}
