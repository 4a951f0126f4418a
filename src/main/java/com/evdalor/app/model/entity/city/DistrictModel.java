/*
 * Leaf of the province, city and district tree: a district's name plus a zipcode that has only a
 * setter.
 */
package com.evdalor.app.model.entity.city;

public class DistrictModel {

    private String name;
    private String zipcode;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setZipcode(String zipcode) {
        this.zipcode = zipcode;
    }
}
