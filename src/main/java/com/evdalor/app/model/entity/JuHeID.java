/*
 * Response with an int error_code, a reason string, and a result that wraps one int res value; all
 * fields are read-only.
 */
package com.evdalor.app.model.entity;

public class JuHeID {

    private int error_code;
    private String reason;
    private ResultBean result;

    public int getError_code() {
        return error_code;
    }

    public String getReason() {
        return reason;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private int res;

        public int getRes() {
            return res;
        }
    }
}
