/*
 * Puts start and end markers of a driving route on a Baidu map, with icons supplied by the
 * subclass. setData must come before addToMap or zoomToSpan. The added markers are kept in a list
 * so that removeFromMap can take them off again.
 */
package com.evdalor.app.util.map;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.route.DrivingRouteLine;

import java.util.ArrayList;
import java.util.List;

/**
 * 在地图上显示一条驾车路线的起点和终点，图标由子类提供
 */
public abstract class BaseRouteOverlay implements BaiduMap.OnMarkerClickListener {

    private BaiduMap baiduMap;
    private DrivingRouteLine routeLine;
    private List<Overlay> overlays = new ArrayList<>();

    public BaseRouteOverlay(BaiduMap baiduMap) {
        this.baiduMap = baiduMap;
    }

    public abstract BitmapDescriptor getStartIcon();

    public abstract BitmapDescriptor getEndIcon();

    public void setData(DrivingRouteLine routeLine) {
        this.routeLine = routeLine;
    }

    public void addToMap() {
        // Each call adds two more markers, so calling it twice without removeFromMap leaves four
        // on the map.
        overlays.add(baiduMap.addOverlay(new MarkerOptions().position(routeLine.getStarting().getLocation()).icon(getStartIcon())));
        overlays.add(baiduMap.addOverlay(new MarkerOptions().position(routeLine.getTerminal().getLocation()).icon(getEndIcon())));
    }

    public void removeFromMap() {
        for (Overlay overlay : overlays) {
            overlay.remove();
        }
        // Cleared so that a later removeFromMap does not remove the same overlays again.
        overlays.clear();
    }

    /**
     * 移动地图到起点和终点的中间
     */
    public void zoomToSpan() {
        LatLng start = routeLine.getStarting().getLocation();
        LatLng end = routeLine.getTerminal().getLocation();
        // Only the center moves and the zoom stays: start (30, 120) and end (32, 122) center the
        // map on (31, 121).
        baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng((start.latitude + end.latitude) / 2, (start.longitude + end.longitude) / 2)));
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Returning false leaves marker clicks unconsumed.
        return false;
    }
}
