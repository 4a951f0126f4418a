/*
 * Holds a response about a user record: string status, message and code, plus an id and a url on
 * the outer object. A Serializable DATABean carries the record's details, such as a tool code,
 * names, a certificate number, image paths, a review note, a state code and two times. Every
 * method only sets or returns one field, so nothing is validated or derived. getDATA returns null
 * until setDATA runs.
 */
package com.evdalor.app.model.entity;

import java.io.Serializable;

public class RegUserEnity implements Serializable {

    private String STATUS;
    private String MESSAGE;
    private String CODE;
    private DATABean DATA;
    /**
     * The outer id and DATA.id are distinct fields; setting one leaves the other at its previous
     * value, 0 by default.
     */
    private int id;
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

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

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public DATABean getDATA() {
        return DATA;
    }

    public void setDATA(DATABean DATA) {
        this.DATA = DATA;
    }

    /**
     * Serializable like the outer class, so serializing a RegUserEnity also writes DATA with all
     * its fields. The Object-typed times must then hold serializable values, or the write throws
     * NotSerializableException.
     */
    public static class DATABean implements Serializable{

        private int id;
        private int dispa_tool;
        private String dispa_name;
        /**
         * This user_id is separate from both id fields, and no code links them.
         */
        private int user_id;
        private String cert_number;
        /**
         * The path fields are plain strings; no check is made that they name an existing file or
         * address.
         */
        private String cert_license_path;
        private String card_front_path;
        private String card_reverse_path;
        private String user_photo_path;
        private String audi_desc;
        /**
         * is_state is an int code with no meaning given here, and the same holds for dispa_tool.
         */
        private int is_state;
        /**
         * create_time and pass_time are typed Object, so a caller must check the runtime type
         * before casting. The getter returns exactly what was set, or null by default.
         */
        private Object create_time;
        private Object pass_time;
        /**
         * unique_code is stored as given; this class does not enforce uniqueness across instances.
         */
        private String unique_code;
        private String user_name;
        private String user_phone;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getDispa_tool() {
            return dispa_tool;
        }

        public void setDispa_tool(int dispa_tool) {
            this.dispa_tool = dispa_tool;
        }

        public String getDispa_name() {
            return dispa_name;
        }

        public void setDispa_name(String dispa_name) {
            this.dispa_name = dispa_name;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public String getCert_number() {
            return cert_number;
        }

        public void setCert_number(String cert_number) {
            this.cert_number = cert_number;
        }

        public String getCert_license_path() {
            return cert_license_path;
        }

        public void setCert_license_path(String cert_license_path) {
            this.cert_license_path = cert_license_path;
        }

        public String getCard_front_path() {
            return card_front_path;
        }

        public void setCard_front_path(String card_front_path) {
            this.card_front_path = card_front_path;
        }

        public String getCard_reverse_path() {
            return card_reverse_path;
        }

        public void setCard_reverse_path(String card_reverse_path) {
            this.card_reverse_path = card_reverse_path;
        }

        public String getUser_photo_path() {
            return user_photo_path;
        }

        public void setUser_photo_path(String user_photo_path) {
            this.user_photo_path = user_photo_path;
        }

        public String getAudi_desc() {
            return audi_desc;
        }

        public void setAudi_desc(String audi_desc) {
            this.audi_desc = audi_desc;
        }

        public int getIs_state() {
            return is_state;
        }

        public void setIs_state(int is_state) {
            this.is_state = is_state;
        }

        public Object getCreate_time() {
            return create_time;
        }

        public void setCreate_time(Object create_time) {
            this.create_time = create_time;
        }

        public Object getPass_time() {
            return pass_time;
        }

        public void setPass_time(Object pass_time) {
            this.pass_time = pass_time;
        }

        public String getUnique_code() {
            return unique_code;
        }

        public void setUnique_code(String unique_code) {
            this.unique_code = unique_code;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public String getUser_phone() {
            return user_phone;
        }

        public void setUser_phone(String user_phone) {
            this.user_phone = user_phone;
        }
    }
}
