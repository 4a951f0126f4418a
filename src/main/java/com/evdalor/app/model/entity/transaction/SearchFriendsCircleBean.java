/*
 * Read-only list of person entries, each with an int fx_type plus avatars, username, user_id and
 * phone strings.
 */
package com.evdalor.app.model.entity.transaction;

import java.util.List;

public class SearchFriendsCircleBean {

    private List<DATABean> DATA;

    public List<DATABean> getDATA() {
        return DATA;
    }

    public static class DATABean {

        /**
         * An unset fx_type reads as 0, which cannot be told apart from an explicit 0.
         */
        private int fx_type;
        private String avatars;
        private String username;
        private String user_id;
        private String phone;

        public int getFx_type() {
            return fx_type;
        }

        public String getAvatars() {
            return avatars;
        }

        public String getUsername() {
            return username;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getPhone() {
            return phone;
        }
    }
}
