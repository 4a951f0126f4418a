/*
 * Immutable address selection: a detailed street address, a single province, city and district
 * string, and a coordinate pair.
 */
package com.evdalor.app.model.entity.me;

public class ExpressDetailAddressEvent {

    private String detailAddress;//详细地址

    private String mainAddress;//省 市 区

    /**
     * The constructor takes longitude before latitude, and swapping them still compiles but puts
     * the point in the wrong place.
     */
    private double longitude;

    private double latitude;

    public ExpressDetailAddressEvent(String detailAddress, String mainAddress, double longitude, double latitude) {
        this.detailAddress = detailAddress;
        this.mainAddress = mainAddress;
        this.longitude = longitude;
        this.latitude = latitude;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public String getMainAddress() {
        return mainAddress;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getLatitude() {
        return latitude;
    }
}
