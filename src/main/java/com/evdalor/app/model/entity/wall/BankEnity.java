/*
 * Serializable record of a url plus a DATA block. The block holds card front and opposite paths,
 * an address_id, and a name, phone and address.
 */
package com.evdalor.app.model.entity.wall;

import java.io.Serializable;

public class BankEnity implements Serializable {

    private String url;
    private DATABean DATA;

    public String getUrl() {
        return url;
    }

    public DATABean getDATA() {
        return DATA;
    }

    /**
     * Also implements Serializable, so the whole record, DATA included, serializes as one object.
     */
    public static class DATABean implements Serializable {

        private String card_front_path;
        private String card_opposite_path;
        /**
         * address_id is an int and reads as 0 when unset.
         */
        private int address_id;
        private String name;
        private String phone;
        private String address;

        public String getCard_front_path() {
            return card_front_path;
        }

        public String getCard_opposite_path() {
            return card_opposite_path;
        }

        public int getAddress_id() {
            return address_id;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getAddress() {
            return address;
        }
    }
}
