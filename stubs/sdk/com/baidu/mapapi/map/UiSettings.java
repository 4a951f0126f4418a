// Stand-in for Baidu map SDK's UiSettings (the plain map area shows no compass).
package com.baidu.mapapi.map;

public class UiSettings {
    public void setCompassEnabled(boolean enabled) {
    }
}
