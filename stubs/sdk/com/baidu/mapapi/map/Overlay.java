// Stand-in for Baidu map SDK's Overlay: something added to a map, until removed.
package com.baidu.mapapi.map;

public class Overlay {
    BaiduMap map;

    public void remove() {
        map.overlays.remove(this);
    }
}
