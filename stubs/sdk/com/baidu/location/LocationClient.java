// Stand-in for Baidu location SDK's LocationClient: each start reports the first seed place to the registered listeners.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.SeedPlaces;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private static final float RADIUS = 30f;

    private List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    /** Reports on the main thread; the address, province, city and district only when the option asks for the address. */
    public void start() {
        SeedPlaces.Place place = SeedPlaces.PLACES[0];
        BDLocation location = option.isNeedAddress
                ? new BDLocation(place.location.latitude, place.location.longitude, RADIUS,
                        SeedPlaces.PROVINCE + SeedPlaces.CITY + place.address, SeedPlaces.PROVINCE, SeedPlaces.CITY, place.district)
                : new BDLocation(place.location.latitude, place.location.longitude, RADIUS, null, null, null, null);
        for (BDLocationListener listener : listeners) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onReceiveLocation(location));
        }
    }

    public void stop() {
    }
}
