// Stand-in for Baidu map SDK's Projection: screen pixels to points, flat around the map's centre (256 px span 360 degrees at zoom 0).
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

public class Projection {
    private MapStatus status;

    Projection(MapStatus status) {
        this.status = status;
    }

    public LatLng fromScreenLocation(Point point) {
        double degreesPerPixel = 360.0 / (256 * Math.pow(2, status.zoom));
        return new LatLng(status.target.latitude - (point.y - status.targetScreen.y) * degreesPerPixel,
                status.target.longitude + (point.x - status.targetScreen.x) * degreesPerPixel);
    }
}
