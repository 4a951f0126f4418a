/*
 * Holds the signed-in session as one process-wide Login object with a DATA profile and a url.
 * getInstance creates an empty Login on first use, so DATA stays null until setDATA or setInstance
 * supplies it. setInstance replaces the shared object outright, and everything read through
 * getInstance afterwards comes from the new one. Being Serializable, the whole object, including
 * DATA, can be written out by Java serialization.
 */
package com.evdalor.app.model.entity;

import java.io.Serializable;

public class Login implements Serializable {

    public static final String sharedPreferences = "login";
    private static Login instance;

    /**
     * Null until set; callers such as the share helper read fields from it directly.
     */
    private DATABean DATA;
    private String url;

    public DATABean getDATA() {
        return DATA;
    }

    public void setDATA(DATABean DATA) {
        this.DATA = DATA;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * On the first call this makes an empty Login whose DATA is null; later calls return that same
     * object until setInstance replaces it.
     */
    public static Login getInstance() {
        if (instance == null) {
            instance = new Login();
        }
        return instance;
    }

    /**
     * Passing null clears the session, and the next getInstance call then makes a fresh empty
     * Login.
     */
    public static void setInstance(Login login) {
        instance = login;
    }

    /**
     * Profile of the signed-in user. id, token, cate_id, the regions and address are read-only,
     * while username, phone, email, avatars, idcard, security_password and the two int flags have
     * setters, so code can update the cached copy in place.
     */
    public static class DATABean implements Serializable {

        private int id;
        private String token;
        private String username;
        private String phone;
        private String email;
        private String avatars;
        private String cate_id;
        private String idcard;
        private String security_password;
        /**
         * is_enterprise and is_real_name are int flags, not booleans; the values they take are not
         * checked here.
         */
        private int is_enterprise;
        private int is_real_name;
        private String regions1;
        private String regions2;
        private String regions3;
        private String address;

        public int getId() {
            return id;
        }

        public String getToken() {
            return token;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getAvatars() {
            return avatars;
        }

        public void setAvatars(String avatars) {
            this.avatars = avatars;
        }

        public String getCate_id() {
            return cate_id;
        }

        public String getIdcard() {
            return idcard;
        }

        public void setIdcard(String idcard) {
            this.idcard = idcard;
        }

        public String getSecurity_password() {
            return security_password;
        }

        public void setSecurity_password(String security_password) {
            this.security_password = security_password;
        }

        public int getIs_enterprise() {
            return is_enterprise;
        }

        public void setIs_enterprise(int is_enterprise) {
            this.is_enterprise = is_enterprise;
        }

        public int getIs_real_name() {
            return is_real_name;
        }

        public void setIs_real_name(int is_real_name) {
            this.is_real_name = is_real_name;
        }

        public String getRegions1() {
            return regions1;
        }

        public String getRegions2() {
            return regions2;
        }

        public String getRegions3() {
            return regions3;
        }

        public String getAddress() {
            return address;
        }
    }
}
