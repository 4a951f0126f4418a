// Stand-in for Baidu search SDK's BikingRouteResult (only driving routes are planned by the stand-in).
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

public class BikingRouteResult extends SearchResult {
}
