/*
 * Lets the user pick an address on a map and hands the choice back through EventBus before
 * closing. A location fix centers the map and fills the province, city and district fields.
 * Whenever the map stops moving, its screen center is reverse-geocoded and the nearby places fill
 * the list. Typing requests keyword suggestions limited to the chosen city; those with coordinates
 * also fill the list and move the map. Province, city and district are shared mutable state: the
 * location fix, reverse geocoding, the region picker event and list clicks all write them, and
 * they are read when a picked item is posted.
 */
package com.evdalor.app.view.activity.me;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.IndoorRouteResult;
import com.baidu.mapapi.search.route.MassTransitRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.evdalor.app.R;
import com.evdalor.app.model.entity.city.AddressMessageEvent;
import com.evdalor.app.model.entity.me.ExpressDetailAddressEvent;
import com.evdalor.app.util.ToastUtil;
import com.evdalor.app.util.PoiOverlay;
import com.evdalor.app.util.ToastUtil2;
import com.evdalor.app.util.view.CityCheckDialog;
import com.evdalor.app.util.view.ClearEditText;
import com.evdalor.app.view.activity.BaseActivity;
import com.evdalor.app.view.adapter.SimpleListAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The route-plan callbacks all have empty bodies, and onClick reacts only to the relocate button.
 */
public class SearchAddressActivity extends BaseActivity implements View.OnClickListener, OnGetRoutePlanResultListener {
    /**
     * Written on the first fix after launch or after the relocate button, and never reset here.
     * Being static, they outlive this activity. The double-to-float cast keeps only about seven
     * significant digits.
     */
    public static float currentLatitude;
    public static float currentLongitude;
    @BindView(R.id.bmapView)
    MapView bmapView;
    @BindView(R.id.locat)
    ImageView locat;
    @BindView(R.id.position)
    ImageView position;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.etAddress)
    ClearEditText etAddress;
    @BindView(R.id.imgbtn)
    ImageView imgbtn;
    @BindView(R.id.lyCity)
    LinearLayout lyCity;
    @BindView(R.id.lv)
    ListView lv;
    /**
     * Set when a marker drag ends, to the marker's final position, which the map then centers on.
     */
    public LatLng markerLatLng;
    /**
     * Gates the one-time work in the location callback: storing the static coordinates, centering,
     * reverse geocoding and installing map listeners. The relocate button sets it back to true.
     */
    public boolean isFirstLocate = true;
    private String searchKeyword = "";
    private BaiduMap baiduMap;
    private ArrayList pendingResults = new ArrayList();
    /**
     * Region parts joined with spaces into the region string posted when a list item is picked;
     * city starts as the same placeholder text the search box checks against.
     */
    private String province = "";
    private String city = "请选择";
    private String district = "";
    private String defaultRegion = "请选择";
    private String pendingAddress = "";
    private String pendingCity = "";
    private PoiSearch poiSearch;
    private LocationClient locationClient;
    /**
     * Its result listener is attached in initViewsAndData, and a request is sent after each edit
     * of the search box.
     */
    SuggestionSearch suggestionSearch = SuggestionSearch.newInstance();
    /**
     * Holds only the latest suggestion batch; it is cleared before each refill.
     */
    List<SuggestionResult.SuggestionInfo> suggestions = new ArrayList<>();
    /**
     * A null or not-found result leaves the map untouched. A success clears every overlay before
     * drawing the new markers and zooming to fit them. Other error codes are ignored.
     */
    OnGetPoiSearchResultListener poiSearchListener =
            new OnGetPoiSearchResultListener() {
                public void onGetPoiResult(PoiResult result) {
                    if (result == null || result.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
                        return;
                    }
                    if (result.error == SearchResult.ERRORNO.NO_ERROR) {
                        baiduMap.clear();
                        // The overlay becomes the map's marker click listener, replacing the one
                        // set in setMapListeners.
                        PoiOverlay poiOverlay = new ClickablePoiOverlay(baiduMap);
                        baiduMap.setOnMarkerClickListener(poiOverlay);
                        poiOverlay.setData(result);
                        poiOverlay.addToMap();
                        poiOverlay.zoomToSpan();
                    }
                }

                public void onGetPoiDetailResult(PoiDetailResult result) {
                }


                public void onGetPoiIndoorResult(PoiIndoorResult result) {
                }
            };
    /**
     * Last known map center, set on the first fix and again each time the map finishes moving.
     */
    private LatLng centerLatLng;

    /**
     * Starts the screen with no extras; the picked address comes back as an
     * ExpressDetailAddressEvent, not as an activity result.
     */
    public static void launch(Context context) {
        context.startActivity(new Intent(context, SearchAddressActivity.class));
    }

    /**
     * Needs locationClient, which initMyLocation creates, so that call must come first. Address
     * text is requested because the location callback ignores fixes whose address string is null.
     */
    private void initLocation() {
        LocationClientOption option = new LocationClientOption();
        option.setIsNeedAddress(true);
        option.setOpenGps(true);
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        locationClient.setLocOption(option);
        locationClient.start();
        setMapStatusListener();
    }

    /**
     * 设置地图状态改变时监听
     */
    private void setMapStatusListener() {
        baiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus status, int reason) {
            }

            @Override
            public void onMapStatusChangeStart(MapStatus status) {
            }

            @Override
            public void onMapStatusChange(MapStatus status) {

            }

            /**
             * 地图状态改变结束 获取地址
             */
            @Override
            public void onMapStatusChangeFinish(MapStatus status) {
                // Clearing removes markers left over from a PoI overlay before the new
                // reverse-geocode results arrive.
                baiduMap.clear();
                MapStatus mMapStatus = baiduMap.getMapStatus();
                Point targetScreen = mMapStatus.targetScreen;
                // targetScreen is the pixel point the map centers on, so projecting it back gives
                // the geographic center after a pan or zoom.
                LatLng target = baiduMap.getProjection().fromScreenLocation(new Point(mMapStatus.targetScreen.x, mMapStatus.targetScreen.y));
                reverseGeocode(target);
                centerLatLng = target;
            }
        });
    }

    /**
     * 反地理编码：
     * 反地理编码是将地理坐标转换为具体地址的过程。
     */
    private void reverseGeocode(LatLng latLng) {
// 新建geocoder实例
        GeoCoder geoCoder = GeoCoder.newInstance();
// 在geocoder的监听函数中返回反地理编码或地理编码结果异步获得的geocode结果
        geoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            // 地理编码查询结果回调函数
            @Override
            public void onGetGeoCodeResult(GeoCodeResult result) {
                if (result != null && result.error == SearchResult.ERRORNO.NO_ERROR) {
                }
            }

            @Override
            // 反地理编码查询结果回调函数
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
                // On failure a toast is shown, and the list and the region fields keep their
                // previous values.
                if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                    // 未能找到结果
                    ToastUtil.showToast("抱歉，未能找到结果");
                    return;
                } else {
                    // 获取反向地理编码结果
                    city = result.getAddressDetail().city;
                    // These overwrite whatever the location fix or the region picker set; the city
                    // label is not updated here.
                    province = result.getAddressDetail().province;
                    district = result.getAddressDetail().district;
                    // A null PoI list becomes an empty one, so the list view is emptied rather
                    // than left with old rows.
                    ArrayList<PoiInfo> poiList = result.getPoiList() == null ? new ArrayList<>() : (ArrayList<PoiInfo>) result.getPoiList();
                    for (PoiInfo info : poiList) {
                        // A blank postCode marks a row as carrying no district, so clicking it
                        // keeps the district just geocoded; suggestion rows put their district in
                        // postCode instead.
                        info.postCode = "";
                    }
                    showPoiList(poiList);
                }
            }
        });
        // Each call builds its own GeoCoder and listener, and the answer arrives through that
        // listener, not as a return value.
        ReverseGeoCodeOption option = new ReverseGeoCodeOption();
        option.location(latLng);
// 发起反地理编码请求(经纬度->地址信息)
        geoCoder.reverseGeoCode(option);
    }

    /**
     * Turns on the location layer in FOLLOWING mode with direction shown and the default icon.
     * This only registers the listener; initLocation starts the client.
     */
    private void initMyLocation() {
        baiduMap.setMyLocationEnabled(true);
        MyLocationConfiguration config =
                new MyLocationConfiguration(MyLocationConfiguration.LocationMode.FOLLOWING, true, null);
        baiduMap.setMyLocationConfigeration(config);
        locationClient = new LocationClient(this);
        locationClient.registerLocationListener(
                new BDLocationListener() {
                    @Override
                    public void onReceiveLocation(BDLocation location) {
                        if (location == null) {
                            Toast.makeText(SearchAddressActivity.this, "定位失败", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // A fix without an address string leaves the map and the region fields
                        // alone and only shows a failure toast.
                        if (location.getAddrStr() != null) {
                            province = location.getProvince();
                            city = location.getCity();
                            district = location.getDistrict();
                            tvCity.setText(city);
                            if (isFirstLocate) {
                                // Only the first fix stores the coordinates and moves the map, so
                                // later fixes move the location dot without pulling the map back.
                                currentLatitude = (float) location.getLatitude();
                                currentLongitude = (float) location.getLongitude();
                                centerLatLng = new LatLng(currentLatitude, currentLongitude);
                                moveMapTo(centerLatLng);

                                isFirstLocate = false;

                                //以上步骤先得到当前的位置信息
                                MapStatus mMapStatus = baiduMap.getMapStatus();
                                Point targetScreen = mMapStatus.targetScreen;
                                LatLng target = null;
                                // Errors from projecting or geocoding are swallowed so that the
                                // listeners are still installed and the location dot still
                                // updated.
                                try {
                                    target = baiduMap.getProjection().fromScreenLocation(new Point(mMapStatus.targetScreen.x, mMapStatus.targetScreen.y));
                                    reverseGeocode(target);
                                } catch (Exception e) {
                                }
                                // Runs on every first fix, including after a relocate, so these
                                // listeners are replaced each time.
                                setMapListeners(location);
                            }
                            // Runs for every fix that has an address, first or not, with the fix's
                            // accuracy radius.
                            MyLocationData locationData = new MyLocationData.Builder()
                                    .latitude(location.getLatitude())
                                    .longitude(location.getLongitude())
                                    .accuracy(location.getRadius())
                                    .build();
                            baiduMap.setMyLocationData(locationData);
                        } else {
                            ToastUtil2.show("定位失败！,");
                        }
                    }
                });
    }

    private void setMapListeners(BDLocation location) {
        // Returning false leaves the marker click unconsumed.
        baiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                if (marker != null) {
                    Object obj = marker.getExtraInfo();
                }
                return false;
            }
        });
        baiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                // A tap on empty map hides any open info window; PoI taps are not consumed.
                baiduMap.hideInfoWindow(); // 影藏地址框
            }

            @Override
            public boolean onMapPoiClick(MapPoi poi) {
                return false;
            }
        });

        baiduMap.setOnMarkerDragListener(new BaiduMap.OnMarkerDragListener() {
            // 当拖拽开始后，执行此回调
            public void onMarkerDrag(Marker marker) {
            }

            public void onMarkerDragEnd(Marker marker) {
                // After a drag, the map recenters on the marker's final position.
                markerLatLng = marker.getPosition(); // 获取当前位置坐标
                marker.toString();
                double lat = markerLatLng.latitude;
                double lng = markerLatLng.longitude;
                moveMapTo(markerLatLng);
            }

            public void onMarkerDragStart(Marker marker) {
            }
        });
    }

    /**
     * 地图的定位
     */
    private void moveMapTo(LatLng latLng) {
        // A null target is ignored, which covers a suggestion batch with no coordinates.
        if (latLng != null) {
            MapStatusUpdate update = MapStatusUpdateFactory.newLatLng(latLng);
            baiduMap.setMapStatus(update);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through SearchAddressActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_map_search;
    }

    @Override
    protected void initViewsAndData(Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroy, so the region picker's
        // AddressMessageEvent reaches onMoonEvent while the screen exists.
        EventBus.getDefault().register(this);
        position.setOnClickListener(this);
        baiduMap = bmapView.getMap();
        poiSearch = PoiSearch.newInstance();
        // 关闭缩放按钮
        bmapView.showZoomControls(false);
        // Zoom level 17 is applied before any location arrives.
        baiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(17));
        // Order matters: initMyLocation creates locationClient, which initLocation then configures
        // and starts.
        initMyLocation();
        initLocation();
        poiSearch.setOnGetPoiSearchResultListener(poiSearchListener);

        etAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // All three callbacks log the whole field text at error level on each edit.
                Log.e("输入框", "beforeTextChanged" + etAddress.getText().toString());
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.e("输入框", "onTextChanged" + etAddress.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.e("输入框", "afterTextChanged" + etAddress.getText().toString());
                // A suggestion is requested only when the city label is not the placeholder, and
                // citylimit(true) keeps results inside that city. Each edit sends a request,
                // including one with an empty keyword when the field is cleared.
                if (!tvCity.getText().toString().equals("请选择"))
                    suggestionSearch.requestSuggestion(new SuggestionSearchOption()
                            .keyword(etAddress.getText().toString())
                            .city(tvCity.getText().toString()).citylimit(true));
                else {
                    ToastUtil2.show("请选选择省市区");
                }
            }
        });
        suggestionSearch.setOnGetSuggestionResultListener(new OnGetSuggestionResultListener() {
            @Override
            public void onGetSuggestionResult(SuggestionResult res) {
                // A null response or a missing suggestion list leaves the current list untouched.
                if (res == null || res.getAllSuggestions() == null) {
                    return;
                }
                suggestions.clear();
                suggestions.addAll(res.getAllSuggestions());
                LatLng firstLatLng = null;
                List poiList = new ArrayList();
                // Suggestions without coordinates are skipped. Example: city X, district Y and key
                // Z give address "XYZ" with no separators, name Z, and district Y carried in
                // postCode, with city blanked.
                for (SuggestionResult.SuggestionInfo info : suggestions) {
                    if (info.pt != null) {
                        PoiInfo poiInfo = new PoiInfo();
                        poiInfo.address = info.city + info.district + info.key;
                        poiInfo.name = info.key;
                        poiInfo.location = info.pt;
                        poiInfo.city = "";
                        poiInfo.postCode = info.district;
                        poiList.add(poiInfo);
                        if (firstLatLng == null) {
                            firstLatLng = info.pt;
                        }
                    }
                }
                // The map moves to the first suggestion that has a point; if none had one,
                // moveMapTo ignores the null.
                moveMapTo(firstLatLng);
                showPoiList(poiList);
            }
        });


        // Opening the picker switches the arrow to the open icon; the dialog callback switches it
        // back, and so does onMoonEvent.
        lyCity.setOnClickListener(v -> {
            CityCheckDialog dialog1 = new CityCheckDialog();
            dialog1.setStyle(0, R.style.ActionSheetDialogStyle);
            dialog1.show(getSupportFragmentManager(), "");
            dialog1.setCallback(() ->
                    imgbtn.setImageResource(R.mipmap.region_fold_btn));
            imgbtn.setImageResource(R.mipmap.region_open_btn);
        });
        tvLeft.setOnClickListener(v -> finish());
    }

    /**
     * Runs on the main thread. The region comes from AddressMessageEvent's static getters, not
     * from the event object passed in.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(AddressMessageEvent event) {
        city = AddressMessageEvent.getmCurrentCityName();
        tvCity.setText(city);
        province = AddressMessageEvent.getmCurrentProviceName();
        district = AddressMessageEvent.getmCurrentDistrictName();
        imgbtn.setImageResource(R.mipmap.region_fold_btn);
    }

    @Override
    public void onGetWalkingRouteResult(WalkingRouteResult walkingRouteResult) {
    }

    @Override
    public void onGetTransitRouteResult(TransitRouteResult transitRouteResult) {
    }

    @Override
    public void onGetMassTransitRouteResult(MassTransitRouteResult massTransitRouteResult) {
    }

    @Override
    public void onGetDrivingRouteResult(DrivingRouteResult drivingRouteResult) {
    }

    @Override
    public void onGetIndoorRouteResult(IndoorRouteResult indoorRouteResult) {

    }

    @Override
    public void onGetBikingRouteResult(BikingRouteResult bikingRouteResult) {
    }

    /**
     * Runs the base overlay's PoI click handling, then reports the click as handled whatever that
     * returned.
     */
    private class ClickablePoiOverlay extends PoiOverlay {
        public ClickablePoiOverlay(BaiduMap baiduMap) {
            super(baiduMap);
        }

        @Override
        public boolean onPoiClick(int index) {
            super.onPoiClick(index);
            return true;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.position:
                // Stopping and restarting the client with the flag set makes the next fix recenter
                // the map, reverse-geocode again and reinstall the listeners.
                isFirstLocate = true;
                locationClient.stop();
                locationClient.start();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The MapView is paused and resumed together with the activity.
        bmapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        bmapView.onPause();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // The null checks cover a destroy that happens before the view or the client was set up.
        if (bmapView != null) {
            bmapView.onDestroy();
        }
        if (locationClient != null) {
            locationClient.stop();
        }
    }

    /**
     * Each call sets a fresh adapter and click listener, and the listener reads the same list the
     * adapter was built from.
     */
    private void showPoiList(List<PoiInfo> poiList) {
        lv.setAdapter(new SimpleListAdapter(this, poiList));
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Example: with province P, city C and district D, a suggestion row whose postCode
                // is E posts region "P C E" and also makes E the new district, while a
                // reverse-geocode row posts "P C D". Coordinates are passed longitude first.
                if (!poiList.get(position).postCode.equals("")) {
                    district = poiList.get(position).postCode;
                }
                if (poiList.get(position).city.equals("")) {
                    EventBus.getDefault().post(new ExpressDetailAddressEvent(poiList.get(position).name,
                            province + " " + city + " " + district,
                            poiList.get(position).location.longitude, poiList.get(position).location.latitude));
                } else {
                    EventBus.getDefault().post(new ExpressDetailAddressEvent(poiList.get(position).name,
                            province + " " + city + " " + district,
                            poiList.get(position).location.longitude, poiList.get(position).location.latitude));
                }
                // The screen closes right after posting, leaving the subscriber to act on the
                // choice.
                finish();
            }
        });
    }

    /**
     * Its list field is bound by SearchAddressActivity$ViewHolder_ViewBinding.
     */
    static class ViewHolder {
        @BindView(R.id.lv)
        ListView mListView;
    }
}
