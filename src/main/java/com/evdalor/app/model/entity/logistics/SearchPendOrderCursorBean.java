/*
 * Nests serializable data classes that describe an offer. DATABean scopes EdEPOPLBean, which pairs
 * two int ids and an offer price with an EdEPBean. EdEPBean holds contact details: phone, avatars,
 * username and detailedAddress.
 */
package com.evdalor.app.model.entity.logistics;

import java.io.Serializable;

/**
 * The outer class has no fields; only its static nested classes carry data.
 */
public class SearchPendOrderCursorBean {

    /**
     * Holds no fields of its own and only scopes EdEPOPLBean. Because the class is static, its
     * instances hold no reference to an outer object.
     */
    public static class DATABean implements Serializable {

        /**
         * Implements Serializable, and so does the type of its edEP field, so an offer and its
         * contact details serialize together.
         */
        public static class EdEPOPLBean implements Serializable {
            private int esgo_id;
            private int opl_id;
            /**
             * Stored as a double, so a value like 0.1 is held as the nearest binary fraction and
             * sums of prices can drift by tiny amounts.
             */
            private double offer_price;
            /**
             * Stays null until setEdEP is called, so callers must check it before reading contact
             * fields.
             */
            private EdEPBean edEP;

            public int getEsgo_id() {
                return esgo_id;
            }

            public void setEsgo_id(int esgo_id) {
                this.esgo_id = esgo_id;
            }

            public int getOpl_id() {
                return opl_id;
            }

            public void setOpl_id(int opl_id) {
                this.opl_id = opl_id;
            }

            public double getOffer_price() {
                return offer_price;
            }

            public void setOffer_price(double offer_price) {
                this.offer_price = offer_price;
            }

            public EdEPBean getEdEP() {
                return edEP;
            }

            public void setEdEP(EdEPBean edEP) {
                this.edEP = edEP;
            }

            /**
             * Plain holder of contact details; every field is a string and stays null until its
             * setter runs.
             */
            public static class EdEPBean implements Serializable {
                private String phone;
                private String avatars;
                private String username;
                private String detailedAddress;

                public String getPhone() {
                    return phone;
                }

                public void setPhone(String phone) {
                    this.phone = phone;
                }

                public String getAvatars() {
                    return avatars;
                }

                public void setAvatars(String avatars) {
                    this.avatars = avatars;
                }

                public String getUsername() {
                    return username;
                }

                public void setUsername(String username) {
                    this.username = username;
                }

                public String getDetailedAddress() {
                    return detailedAddress;
                }

                public void setDetailedAddress(String detailedAddress) {
                    this.detailedAddress = detailedAddress;
                }
            }
        }
    }
}
