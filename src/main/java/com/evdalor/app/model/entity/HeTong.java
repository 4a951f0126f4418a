/*
 * Holder of a region chain with setters only: name and id strings for the province, regional, city
 * and county levels. It has no getters, so the values set here can only be read back through
 * reflection, for example by a JSON serializer, and every id stays a string.
 */
package com.evdalor.app.model.entity;

public class HeTong {

    private String provice_name;
    private String provice_id;
    private String regional_name;
    private String regional_id;
    private String city_name;
    private String city_id;
    private String county_name;
    private String county_id;

    public void setProvice_name(String provice_name) {
        this.provice_name = provice_name;
    }

    public void setProvice_id(String provice_id) {
        this.provice_id = provice_id;
    }

    public void setRegional_name(String regional_name) {
        this.regional_name = regional_name;
    }

    public void setRegional_id(String regional_id) {
        this.regional_id = regional_id;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public void setCounty_name(String county_name) {
        this.county_name = county_name;
    }

    public void setCounty_id(String county_id) {
        this.county_id = county_id;
    }
}
