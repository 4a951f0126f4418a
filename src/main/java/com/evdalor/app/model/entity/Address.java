/*
 * Serializable record of one saved address: contact name and phone, province, city and county, a
 * detail line with a supplementary part, and coordinates kept as strings. Apart from type, no
 * field has a setter, so values arrive only through reflection-based parsing or deserialization.
 */
package com.evdalor.app.model.entity;

import java.io.Serializable;

public class Address implements Serializable {

    private int address_id;
    private String name;
    private String phone;
    private String province;
    private String city;
    private String county;
    private String detail;
    private String supplementary;
    /**
     * Coordinates are strings, so they must be parsed before any distance math.
     */
    private String latitude;
    private String longitude;
    private int is_default;
    private int type;

    public int getAddress_id() {
        return address_id;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getCounty() {
        return county;
    }

    public String getDetail() {
        return detail;
    }

    public String getSupplementary() {
        return supplementary;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    /**
     * An int flag rather than a boolean; its values are not checked here.
     */
    public int getIs_default() {
        return is_default;
    }

    public void setType(int type) {
        this.type = type;
    }
}
