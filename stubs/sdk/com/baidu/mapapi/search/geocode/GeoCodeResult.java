// Stand-in for Baidu search SDK's GeoCodeResult (no address-to-point search is asked of the stand-in).
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

public class GeoCodeResult extends SearchResult {
}
