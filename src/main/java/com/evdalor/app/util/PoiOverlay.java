/*
 * Places one marker per POI on a Baidu map and handles marker taps. Call setData before addToMap,
 * which adds a marker for every result of getAllPoi and keeps the markers in that order.
 * zoomToSpan and click lookup both depend on that list. onMarkerClick maps a tapped marker back to
 * its result index and asks onPoiClick, which returns false here unless it is overridden.
 */
package com.evdalor.app.util;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.PoiResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 在地图上显示POI搜索结果，每个结果一个标记
 */
public class PoiOverlay implements BaiduMap.OnMarkerClickListener {

    private BaiduMap baiduMap;
    private PoiResult poiResult;
    private List<Marker> markers = new ArrayList<>();

    public PoiOverlay(BaiduMap baiduMap) {
        this.baiduMap = baiduMap;
    }

    public void setData(PoiResult poiResult) {
        this.poiResult = poiResult;
    }

    public void addToMap() {
        for (PoiInfo info : poiResult.getAllPoi()) {
            // Marker order follows the POI list order, so a marker's index equals its result's
            // index.
            markers.add((Marker) baiduMap.addOverlay(new MarkerOptions().position(info.location)));
        }
    }

    /**
     * 移动地图到所有结果的中心
     */
    public void zoomToSpan() {
        if (markers.isEmpty()) return;
        // Centres the map on the average of the marker positions without changing zoom: markers at
        // latitudes 30 and 32 centre at 31.
        double lat = 0;
        double lng = 0;
        for (Marker marker : markers) {
            lat += marker.getPosition().latitude;
            lng += marker.getPosition().longitude;
        }
        baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng(lat / markers.size(), lng / markers.size())));
    }

    /**
     * 点击第index个结果
     */
    public boolean onPoiClick(int index) {
        return false;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        int index = markers.indexOf(marker);
        // A marker not created here gives index -1 and returns false, so the click is reported as
        // not handled.
        return index >= 0 && onPoiClick(index);
    }
}
