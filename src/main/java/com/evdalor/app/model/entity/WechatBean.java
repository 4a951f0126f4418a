/*
 * Read-only set of request fields: appid, partnerid, prepayid, noncestr and sign as strings, plus
 * a timestamp as a long, all filled by reflection-based parsing.
 */
package com.evdalor.app.model.entity;

public class WechatBean {

    private String appid;
    private String partnerid;
    private String prepayid;
    private String noncestr;
    private long timestamp;
    private String sign;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
