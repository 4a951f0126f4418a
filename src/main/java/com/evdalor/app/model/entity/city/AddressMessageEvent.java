/*
 * Carries place information between screens. Each instance holds its own message, marker and four
 * id strings, while the current province, city and district names live in static fields shared by
 * every instance. Both constructors write those static names, so creating any event replaces the
 * values that all readers see through the static getters.
 */
package com.evdalor.app.model.entity.city;

/**
 * 功　　能：发送城市信息
 */
public class AddressMessageEvent {

    private String message;//消息

    private String one;//位置标记

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getOne() {
        return one;
    }

    public void setOne(String one) {
        this.one = one;
    }

    /**
     * Per-instance ids that no constructor sets; each stays null until its own setter runs.
     */
    private String oneId;
    private String pId;
    private String cId;
    private String dId;

    public String getOneId() {
        return oneId;
    }

    public void setOneId(String oneId) {
        this.oneId = oneId;
    }

    public String getpId() {
        return pId;
    }

    public void setpId(String pId) {
        this.pId = pId;
    }

    public String getcId() {
        return cId;
    }

    public void setcId(String cId) {
        this.cId = cId;
    }

    public String getdId() {
        return dId;
    }

    public void setdId(String dId) {
        this.dId = dId;
    }

    /**
     * Leaves the marker null and assigns only the three shared names, overwriting whatever an
     * earlier event stored there.
     */
    public AddressMessageEvent(String mCurrentProviceName, String mCurrentCityName, String mCurrentDistrictName) {
        this.mCurrentProviceName = mCurrentProviceName;
        this.mCurrentCityName = mCurrentCityName;
        this.mCurrentDistrictName = mCurrentDistrictName;
    }

    /**
     * Same as the three-argument form, but it also stores the marker on this instance.
     */
    public AddressMessageEvent(String one, String mCurrentProviceName, String mCurrentCityName, String mCurrentDistrictName) {
        this.one = one;
        this.mCurrentProviceName = mCurrentProviceName;
        this.mCurrentCityName = mCurrentCityName;
        this.mCurrentDistrictName = mCurrentDistrictName;
    }

    /**
     * 当前的省市区
     */


    public static String getmCurrentProviceName() {
        return mCurrentProviceName;
    }

    public static void setmCurrentProviceName(String mCurrentProviceName) {
        AddressMessageEvent.mCurrentProviceName = mCurrentProviceName;
    }

    /**
     * Static, so there is one value for the whole class; it is null until a constructor or setter
     * assigns it.
     */
    public static String mCurrentProviceName;//当前第一级 省

    public static String getmCurrentCityName() {
        return mCurrentCityName;
    }

    public static void setmCurrentCityName(String mCurrentCityName) {
        AddressMessageEvent.mCurrentCityName = mCurrentCityName;
    }

    public static String mCurrentCityName;//当前第二级 市

    public static String getmCurrentDistrictName() {
        return mCurrentDistrictName;
    }

    public static void setmCurrentDistrictName(String mCurrentDistrictName) {
        AddressMessageEvent.mCurrentDistrictName = mCurrentDistrictName;
    }

    /**
     * Unlike the province and city fields, this one starts non-null, so reading it before any
     * assignment gives an empty string rather than null.
     */
    public static String mCurrentDistrictName ="";//当前的地址

}
