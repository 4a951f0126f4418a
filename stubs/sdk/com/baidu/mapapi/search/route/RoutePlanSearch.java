// Stand-in for Baidu search SDK's RoutePlanSearch: a driving route is the straight line between its two points.
package com.baidu.mapapi.search.route;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.RouteNode;
import com.baidu.mapapi.utils.DistanceUtil;

import java.util.Collections;

public class RoutePlanSearch {
    private OnGetRoutePlanResultListener listener;

    public static RoutePlanSearch newInstance() {
        return new RoutePlanSearch();
    }

    public void setOnGetRoutePlanResultListener(OnGetRoutePlanResultListener listener) {
        this.listener = listener;
    }

    /** Answers on the main thread with one line whose length is the distance between the points, rounded to metres. */
    public void drivingSearch(DrivingRoutePlanOption option) {
        int distance = (int) Math.round(DistanceUtil.getDistance(option.from.location, option.to.location));
        DrivingRouteLine line = new DrivingRouteLine(RouteNode.location(option.from.location), RouteNode.location(option.to.location), distance);
        DrivingRouteResult result = new DrivingRouteResult(Collections.singletonList(line));
        OnGetRoutePlanResultListener target = listener;
        new Handler(Looper.getMainLooper()).post(() -> target.onGetDrivingRouteResult(result));
    }

    public void destroy() {
    }
}
