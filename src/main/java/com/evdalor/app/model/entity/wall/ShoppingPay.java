/*
 * Holds a payment response: CODE and MESSAGE strings, an int type, an untyped DATA value, a nested
 * bean of payment-request fields in DATA1, and a plain string DATA2. The nested bean groups an app
 * id, nonce, package, partner id, prepay id, signature and timestamp with result and return codes.
 * Its setters let code build or adjust the bean after parsing, and DATA1 itself can be replaced
 * through setDATA1.
 */
package com.evdalor.app.model.entity.wall;

import com.google.gson.annotations.SerializedName;

public class ShoppingPay {

    private String CODE;
    private String MESSAGE;
    private int type;
    /**
     * Declared as Object, so its runtime type depends on how the payload was deserialized; callers
     * must check or cast before using it.
     */
    private Object DATA;
    private DATA1Bean DATA1;
    private String DATA2;

    public String getCODE() {
        return CODE;
    }

    public String getMESSAGE() {
        return MESSAGE;
    }

    public int getType() {
        return type;
    }

    public Object getDATA() {
        return DATA;
    }

    public DATA1Bean getDATA1() {
        return DATA1;
    }

    public void setDATA1(DATA1Bean DATA1) {
        this.DATA1 = DATA1;
    }

    public String getDATA2() {
        return DATA2;
    }

    /**
     * Every field is kept as text, including timestamp, and is handed back exactly as received.
     */
    public static class DATA1Bean {

        private String appid;
        private String noncestr;
        /**
         * The JSON key is package, which is a Java keyword, so Gson maps it onto packageX through
         * this annotation.
         */
        @SerializedName("package")
        private String packageX;
        private String partnerid;
        private String prepayid;
        private String sign;
        private String timestamp;
        private String result_code;
        private String return_code;

        public String getAppid() {
            return appid;
        }

        public void setAppid(String appid) {
            this.appid = appid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public void setNoncestr(String noncestr) {
            this.noncestr = noncestr;
        }

        /**
         * packageX, result_code and return_code have setters but no getters, so code outside this
         * class cannot read them back.
         */
        public void setPackageX(String packageX) {
            this.packageX = packageX;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public void setPartnerid(String partnerid) {
            this.partnerid = partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public void setPrepayid(String prepayid) {
            this.prepayid = prepayid;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }

        public void setResult_code(String result_code) {
            this.result_code = result_code;
        }

        public void setReturn_code(String return_code) {
            this.return_code = return_code;
        }
    }
}
