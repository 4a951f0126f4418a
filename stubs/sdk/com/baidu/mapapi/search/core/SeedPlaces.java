// Seed data of the Baidu location and search stand-ins: a few places in one city; the first is where location puts the user.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class SeedPlaces {
    public static final String PROVINCE = "广东省";
    public static final String CITY = "深圳市";

    public static final Place[] PLACES = {
            new Place("市民中心", "福田区福中三路", "福田区", 22.5431, 114.0579),
            new Place("华强北步行街", "福田区华强北路", "福田区", 22.5466, 114.0857),
            new Place("东门步行街", "罗湖区东门中路", "罗湖区", 22.5476, 114.1203),
            new Place("深圳火车站", "罗湖区建设路1003号", "罗湖区", 22.5317, 114.1178),
            new Place("世界之窗", "南山区深南大道9037号", "南山区", 22.5354, 113.9735),
            new Place("深圳大学", "南山区南海大道3688号", "南山区", 22.5333, 113.9362),
            new Place("深圳北站", "龙华区致远中路28号", "龙华区", 22.6093, 114.0292),
    };

    public static class Place {
        public final String name;
        public final String address;
        public final String district;
        public final LatLng location;

        Place(String name, String address, String district, double latitude, double longitude) {
            this.name = name;
            this.address = address;
            this.district = district;
            this.location = new LatLng(latitude, longitude);
        }
    }

    /** The places whose name or address holds the keyword, in seed order. */
    public static List<Place> byKeyword(String keyword) {
        List<Place> found = new ArrayList<>();
        for (Place place : PLACES) {
            if (place.name.contains(keyword) || place.address.contains(keyword)) {
                found.add(place);
            }
        }
        return found;
    }

    /** All places, nearest to the point first. */
    public static List<Place> nearestFirst(final LatLng point) {
        List<Place> places = new ArrayList<>();
        Collections.addAll(places, PLACES);
        Collections.sort(places, new Comparator<Place>() {
            @Override
            public int compare(Place a, Place b) {
                return Double.compare(DistanceUtil.getDistance(point, a.location), DistanceUtil.getDistance(point, b.location));
            }
        });
        return places;
    }
}
