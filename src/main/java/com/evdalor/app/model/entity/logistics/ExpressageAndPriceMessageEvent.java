/*
 * Pairs a text description with an int company id so that both travel together in one object.
 */
package com.evdalor.app.model.entity.logistics;

/**
 * 功　　能：用于发送请求报价的信息
 */
public class ExpressageAndPriceMessageEvent {

    /**
     * Public as well as exposed through accessors, so other code can change it directly without
     * the setter.
     */
    public String expressageInfo;//用于接收快递信息
    public int enterpriseUserId;//用于接受快递公司id


    public ExpressageAndPriceMessageEvent(String expressageInfo,int enterpriseUserId) {
        this.expressageInfo = expressageInfo;
        this.enterpriseUserId=enterpriseUserId;
    }

    public int getEnterpriseUserId() {
        return enterpriseUserId;
    }

    public void setEnterpriseUserId(int enterpriseUserId) {
        this.enterpriseUserId = enterpriseUserId;
    }

    public String getExpressageInfo() {
        return expressageInfo;
    }

    public void setExpressageInfo(String expressageInfo) {
        this.expressageInfo = expressageInfo;
    }
}
