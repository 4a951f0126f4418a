// Stand-in for Baidu map SDK's MapStatusUpdate: a new centre or a new zoom for the map.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class MapStatusUpdate {
    LatLng target;
    Float zoom;
}
