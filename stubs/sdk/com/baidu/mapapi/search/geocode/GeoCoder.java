// Stand-in for Baidu search SDK's GeoCoder: a point's address is the nearest seed place's; its places are the seed places, nearest first.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SeedPlaces;

import java.util.ArrayList;
import java.util.List;

public class GeoCoder {
    private OnGetGeoCoderResultListener listener;

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    /** Answers on the main thread. */
    public void reverseGeoCode(ReverseGeoCodeOption option) {
        // All seed places come back however far away the point lies, unlike Baidu's answer, which
        // describes the point itself.
        List<SeedPlaces.Place> places = SeedPlaces.nearestFirst(option.location);
        ReverseGeoCodeResult.AddressComponent address = new ReverseGeoCodeResult.AddressComponent();
        address.province = SeedPlaces.PROVINCE;
        address.city = SeedPlaces.CITY;
        address.district = places.get(0).district;
        List<PoiInfo> poiList = new ArrayList<>();
        for (SeedPlaces.Place place : places) {
            PoiInfo info = new PoiInfo();
            info.name = place.name;
            info.address = place.address;
            info.city = SeedPlaces.CITY;
            info.location = place.location;
            poiList.add(info);
        }
        ReverseGeoCodeResult result = new ReverseGeoCodeResult(address, poiList);
        OnGetGeoCoderResultListener target = listener;
        new Handler(Looper.getMainLooper()).post(() -> target.onGetReverseGeoCodeResult(result));
    }
}
