/*
 * Holds a region list response: a CODE status and a DATA list of code and name entries. Each entry
 * has an isCheck mark that code can change. type, addressCode and addressName have setters, so
 * callers can keep their own selection state beside the parsed list.
 */
package com.evdalor.app.model.entity;

import java.util.List;

public class AddressForNet {

    private String CODE;
    private List<DATABean> DATA;
    private int type;
    private String addressCode;
    private String addressName;

    public String getCODE() {
        return CODE;
    }

    public List<DATABean> getDATA() {
        return DATA;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getAddressCode() {
        return addressCode;
    }

    public void setAddressCode(String addressCode) {
        this.addressCode = addressCode;
    }

    public String getAddressName() {
        return addressName;
    }

    public void setAddressName(String addressName) {
        this.addressName = addressName;
    }

    public static class DATABean {

        private String code;
        private String name;
        /**
         * An int, not a boolean; setIsCheck is the only way code changes it, while code and name
         * stay as parsed.
         */
        private int isCheck;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public int getIsCheck() {
            return isCheck;
        }

        public void setIsCheck(int isCheck) {
            this.isCheck = isCheck;
        }
    }
}
