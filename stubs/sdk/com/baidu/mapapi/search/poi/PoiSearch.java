// Stand-in for Baidu search SDK's PoiSearch (the app starts no POI search, so it only takes the listener).
package com.baidu.mapapi.search.poi;

public class PoiSearch {
    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
    }
}
