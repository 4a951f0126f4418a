/*
 * Runs the map SDK's place suggestion search and driving route search under Robolectric, then
 * feeds their results to the app's SuggestionAdapter and to a BaseRouteOverlay. Each test collects
 * listener callbacks in a list, idles the main looper so the answers arrive, and then reads the
 * collected results in request order.
 */
package com.evdalor.app.util.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.IndoorRouteResult;
import com.baidu.mapapi.search.route.MassTransitRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.evdalor.app.R;
import com.evdalor.app.view.adapter.address.SuggestionAdapter;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MapSearchTest {

    @Test
    public void suggestionsAreTheSeedPlacesOfTheCityWhoseNameHoldsTheKeyword() {
        List<SuggestionResult> answers = new ArrayList<>();
        SuggestionSearch search = SuggestionSearch.newInstance();
        // Answers are appended in request order, so index 0 is the first city search, index 1 the
        // second city and index 2 the empty keyword.
        search.setOnGetSuggestionResultListener(answers::add);

        // The same keyword is asked for in two cities and then once with an empty keyword, each
        // limited to its city by citylimit(true).
        search.requestSuggestion(new SuggestionSearchOption().keyword("步行街").city("深圳市").citylimit(true));
        search.requestSuggestion(new SuggestionSearchOption().keyword("步行街").city("广州市").citylimit(true));
        search.requestSuggestion(new SuggestionSearchOption().keyword("").city("深圳市").citylimit(true));
        // The listener is not called until the main looper runs, so the list stays empty before
        // this idle.
        shadowOf(Looper.getMainLooper()).idle();

        // The adapter takes the first answer's suggestion list, which holds two entries, so it
        // reports two items.
        SuggestionAdapter adapter = new SuggestionAdapter(RuntimeEnvironment.getApplication(), answers.get(0).getAllSuggestions());
        assertEquals(2, adapter.getItemCount());
        // A bare FrameLayout serves as the parent for inflating a row outside any RecyclerView.
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        // Binding position 1 fills the row from the second suggestion: text1 is expected to hold
        // the place name, and text2 the city, district and place name run together.
        adapter.onBindViewHolder(holder, 1);
        assertEquals("东门步行街", ((TextView) holder.itemView.findViewById(R.id.text1)).getText().toString());
        assertEquals("深圳市罗湖区东门步行街", ((TextView) holder.itemView.findViewById(R.id.text2)).getText().toString());
        // The other city and the empty keyword each answer with a null suggestion list, not an
        // empty one.
        assertNull(answers.get(1).getAllSuggestions());
        assertNull(answers.get(2).getAllSuggestions());
    }

    @Test
    public void aDrivingRouteIsTheStraightLineBetweenItsEnds() {
        List<DrivingRouteResult> answers = new ArrayList<>();
        RoutePlanSearch search = RoutePlanSearch.newInstance();
        // DrivingAnswers records only driving results, so the list receives exactly one entry for
        // this search.
        search.setOnGetRoutePlanResultListener(new DrivingAnswers(answers));

        // One degree of latitude along a meridian: 6378137 m * pi / 180.
        search.drivingSearch(new DrivingRoutePlanOption()
                .from(PlanNode.withLocation(new LatLng(22.0, 114.0)))
                .to(PlanNode.withLocation(new LatLng(23.0, 114.0))));
        // The route answer reaches the listener only when the main looper runs.
        shadowOf(Looper.getMainLooper()).idle();

        DrivingRouteLine line = answers.get(0).getRouteLines().get(0);
        // The two ends differ by one degree of latitude at the same longitude: 6378137 *
        // 3.14159265 / 180 = 111319.49 metres, which the route reports as the whole number 111319.
        assertEquals(111319, line.getDistance());

        BaiduMap map = new MapView(RuntimeEnvironment.getApplication()).getMap();
        // The anonymous subclass supplies the start and end icon getters, both returning null; the
        // test checks only the map's camera position.
        BaseRouteOverlay overlay = new BaseRouteOverlay(map) {
            @Override
            public BitmapDescriptor getStartIcon() {
                return null;
            }

            @Override
            public BitmapDescriptor getEndIcon() {
                return null;
            }
        };
        overlay.setData(line);
        overlay.addToMap();
        // zoomToSpan centres the camera on the route. Latitudes 22.0 and 23.0 average to 22.5, and
        // both ends share longitude 114.0.
        overlay.zoomToSpan();
        assertEquals(22.5, map.getMapStatus().target.latitude, 1e-9);
        assertEquals(114.0, map.getMapStatus().target.longitude, 1e-9);
    }

    /**
     * A route listener that appends each driving result to the list it was given and does nothing
     * for the other five route kinds.
     */
    private static class DrivingAnswers implements OnGetRoutePlanResultListener {
        private List<DrivingRouteResult> answers;

        DrivingAnswers(List<DrivingRouteResult> answers) {
            this.answers = answers;
        }

        @Override
        public void onGetDrivingRouteResult(DrivingRouteResult result) {
            answers.add(result);
        }

        @Override
        public void onGetWalkingRouteResult(WalkingRouteResult result) {
        }

        @Override
        public void onGetTransitRouteResult(TransitRouteResult result) {
        }

        @Override
        public void onGetMassTransitRouteResult(MassTransitRouteResult result) {
        }

        @Override
        public void onGetIndoorRouteResult(IndoorRouteResult result) {
        }

        @Override
        public void onGetBikingRouteResult(BikingRouteResult result) {
        }
    }
}
