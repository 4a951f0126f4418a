/*
 * Home page fragment that pairs a Baidu map with a parcel-sending form. The form is filled by
 * EventBus events carrying Address, MailHomeEnity, LogisticsWeightEvent and
 * ExpressageAndPriceMessageEvent objects. Each handler updates the fields and calls requestPrice,
 * which asks EvaluationRequest for a quote in one of three ways chosen by serviceType. Replies
 * arrive in onSuccess and onFailure, dispatched by a numeric tag, and set priceText. submit checks
 * login and the form, compresses and uploads any photos first, then submitOrder places the order
 * and resetForm clears it. pickTarget decides which side an incoming address fills, and planRoute
 * draws the driving route between the two addresses.
 */
package com.evdalor.app.view.fragment.a_homePage;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.IndoorRouteResult;
import com.baidu.mapapi.search.route.MassTransitRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.evdalor.app.R;
import com.evdalor.app.model.entity.Address;
import com.evdalor.app.model.entity.Bean;
import com.evdalor.app.model.entity.Login;
import com.evdalor.app.model.entity.LogisticsPrice;
import com.evdalor.app.model.entity.MailHomeEnity;
import com.evdalor.app.model.entity.PriceCityWide;
import com.evdalor.app.model.entity.WuliuPrice;
import com.evdalor.app.model.entity.logistics.ExpressageAndPriceMessageEvent;
import com.evdalor.app.model.entity.logistics.LogisticUploadImgBean;
import com.evdalor.app.model.entity.logistics.LogisticsWeightEvent;
import com.evdalor.app.model.entity.logistics.SendGoodsOrderJTBean;
import com.evdalor.app.presenter.EvaluationRequest;
import com.evdalor.app.presenter.FileRequest;
import com.evdalor.app.util.NumberUtil;
import com.evdalor.app.util.ToastUtil2;
import com.evdalor.app.util.map.BaseRouteOverlay;
import com.evdalor.app.util.view.CompanyChooseDialog;
import com.evdalor.app.util.view.slide.ScreenUtil;
import com.evdalor.app.util.view.slide.SlidePanel;
import com.evdalor.app.view.activity.LoginActivity;
import com.evdalor.app.view.activity.home.AllMailOrderActivity;
import com.evdalor.app.view.activity.home.CheckActivity;
import com.evdalor.app.view.activity.home.HomeMailContentActivity;
import com.evdalor.app.view.activity.home.MailLogistisWeightActivity;
import com.evdalor.app.view.activity.home.MailOrderActivity;
import com.evdalor.app.view.activity.home.MailPriceActivity;
import com.evdalor.app.view.activity.me.About2Activity;
import com.evdalor.app.view.activity.me.AddAddressActivity;
import com.evdalor.app.view.activity.me.AddressMegActivity;
import com.evdalor.app.view.activity.me.CertificationActivity;
import com.evdalor.app.view.fragment.BaseFragment;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileBatchCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页：地图与寄件
 */
public class HomeNewFragment extends BaseFragment {
    /**
     * The map's lifecycle is forwarded in onResume, onPause and onDestroy.
     */
    @BindView(R.id.bMapView)
    TextureMapView bMapView;
    @BindView(R.id.locationImage)
    ImageView locationImage;
    //自定义滑动面板
    @BindView(R.id.ll_slide_parent)
    FrameLayout llSlideParent;
    @BindView(R.id.lyHead)
    LinearLayout lyHead;
    @BindView(R.id.lyHomeContent)
    LinearLayout lyHomeContent;
    @BindView(R.id.tv_express)
    TextView tvExpress;
    @BindView(R.id.tv_logistics)
    TextView tvLogistics;
    @BindView(R.id.tv_overseas)
    TextView tvOverseas;
    @BindView(R.id.express_logistics_select)
    LinearLayout expressLogisticsSelect;
    @BindView(R.id.position)
    ImageView position;
    @BindView(R.id.hint_start)
    TextView hintStart;
    @BindView(R.id.name_phone)
    EditText namePhone;
    @BindView(R.id.place)
    EditText place;
    @BindView(R.id.deliver_place_ll)
    LinearLayout deliverPlaceLl;
    @BindView(R.id.start_location)
    LinearLayout startLocation;
    @BindView(R.id.hint_endPlace)
    TextView hintEndPlace;
    @BindView(R.id.take_name_phone)
    TextView takeNamePhone;
    @BindView(R.id.take_place)
    TextView takePlace;
    @BindView(R.id.take_place_ll)
    LinearLayout takePlaceLl;
    @BindView(R.id.end_location)
    LinearLayout endLocation;
    @BindView(R.id.fl_drag)
    LinearLayout flDrag;
    @BindView(R.id.goods_type_select)
    TextView goodsTypeSelect;
    @BindView(R.id.goods_type)
    LinearLayout goodsType;
    @BindView(R.id.goods_weight_select)
    TextView goodsWeightSelect;
    @BindView(R.id.goods_weight)
    LinearLayout goodsWeight;
    @BindView(R.id.goods_detaile_select)
    TextView goodsDetaileSelect;
    @BindView(R.id.goods_detail)
    LinearLayout goodsDetail;
    @BindView(R.id.lywuping)
    LinearLayout lywuping;
    @BindView(R.id.express_logistics_typt)
    TextView expressLogisticsTypt;
    @BindView(R.id.goods_price_select)
    TextView goodsPriceSelect;
    @BindView(R.id.goods_price)
    LinearLayout goodsPrice;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.first)
    TextView first;
    @BindView(R.id.ly_price)
    LinearLayout lyPrice;
    @BindView(R.id.lyKuaidi)
    LinearLayout lyKuaidi;
    @BindView(R.id.tv_same_city)
    TextView tvSameCity;
    @BindView(R.id.tvStart)
    TextView tvStart;
    @BindView(R.id.tvEnd)
    TextView tvEnd;
    @BindView(R.id.submit_btn)
    TextView submitBtn;
    @BindView(R.id.img_check)
    CheckBox imgCheck;
    @BindView(R.id.tvText1)
    TextView tvText1;
    @BindView(R.id.tvNumber)
    TextView tvNumber;
    @BindView(R.id.tvText2)
    TextView tvText2;

    //百度地图
    private BaiduMap baiduMap;
    /**
     * The route currently drawn on the map; a new route replaces it and resetForm removes it.
     */
    private DrivingRouteOverlay routeOverlay = null;

    private int PICK_START = 1;
    private int PICK_END = 2;
    /**
     * Set to PICK_START or PICK_END before leaving for an address screen, and read when an Address
     * event arrives. Its initial 0 matches neither, so such an event then fills no field.
     */
    private int pickTarget;

    //寄件方式：同城、快递（按重量）、物流（按体积）
    private int STATE_DISTANCE = 0;
    private int STATE_WEIGHT = 1;
    private int STATE_VOLUME = 2;
    private int serviceType = STATE_WEIGHT;

    //地址
    private Address startAddress = null;
    /**
     * Both addresses stay null until an Address event fills them. requestPrice, choosePrice,
     * submit and planRoute each check for null before using them.
     */
    private Address endAddress = null;
    /**
     * Created by setGoodsContent, or by logisticsWeight if it is still null. Holds the type,
     * weight, dimensions, goods price, remark and photos.
     */
    private MailHomeEnity goodsInfo = null;

    //配送工具
    private String deliveryTool = "";
    /**
     * deliveryTool is "" until a tool is picked. toolIndex is the tool's position in chooseTool's
     * list and is sent with the city-wide quote and order.
     */
    private int toolIndex;
    //快递公司
    private int enterpriseUserId = 0;
    /**
     * Set only by an express quote reply, and read by submitOrder for the express order's price
     * and id.
     */
    private WuliuPrice.DATABean selectedPrice = null;
    /**
     * "" means there is no usable quote. It is cleared whenever a quote is requested or fails, or
     * the service type changes, and submit refuses to order while it is empty.
     */
    private String priceText = "";
    /**
     * The upload reply's DATA, sent with the order; "" when no photos were uploaded.
     */
    private String uploadedImage = "";
    private List<File> imageFiles = new ArrayList<>();

    private EvaluationRequest orderPresenter;
    private FileRequest uploadPresenter;
    private RoutePlanSearch mSearch;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflation, binding and initViews (including its EventBus registration) run only while
        // rootView is still null, so a recreated view reuses the first one.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_home_new, container, false);
            ButterKnife.bind(this, rootView);
            initViews();
        }
        return rootView;
    }

    private void initViews() {
        // Registered here and unregistered in onDestroy; the @Subscribe methods below receive
        // their events on the main thread.
        EventBus.getDefault().register(this);
        orderPresenter = new EvaluationRequest(this, getActivity());
        uploadPresenter = new FileRequest(this, getActivity());
        // Zoom controls and the compass are hidden, the my-location layer is turned on and the
        // zoom level is set to 17.
        baiduMap = bMapView.getMap();
        bMapView.showZoomControls(false);
        baiduMap.setMyLocationEnabled(true);
        baiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(17f));
        baiduMap.getUiSettings().setCompassEnabled(false);//指南针
        // Posted so that it runs after layout, once the measured heights are no longer zero.
        lyHead.post(new Runnable() {
            @Override
            public void run() {
                int high = lyHead.getMeasuredHeight();
                // The panel's three heights are the header alone, header plus content plus 10
                // pixels, and the screen height less 200. For example, a 120 header and 600
                // content on a 1920 screen give 120, 730 and 1720.
                int max_height = lyHead.getMeasuredHeight() + lyHomeContent.getMeasuredHeight() + 10;
                int min_height = ScreenUtil.getScreenHeight() - 200;
                //实例化自定义滑动面板
                new SlidePanel.Builder(llSlideParent, flDrag)
                        .mode(SlidePanel.SlideMode.CLICK_UP)
                        .height(SlidePanel.PanelHeight.MEDIUM_HEIGHT)
                        .heights(high, max_height, min_height)//三档面板高度
                        .build();
            }
        });
        // Selects the express tab and resets the company and quote fields to match.
        showServiceType(STATE_WEIGHT);
    }

    @Override
    public void onResume() {
        super.onResume();
        bMapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        bMapView.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The route search is released before the map view and the EventBus registration are
        // dropped.
        if (mSearch != null) mSearch.destroy();
        bMapView.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.tv_express, R.id.tv_logistics, R.id.tv_overseas, R.id.tv_same_city, R.id.hint_start, R.id.name_phone
            , R.id.deliver_place_ll, R.id.start_location, R.id.take_place_ll, R.id.end_location, R.id.tvStart, R.id.tvEnd
            , R.id.goods_type, R.id.goods_weight, R.id.goods_detail, R.id.goods_price, R.id.ly_price, R.id.lyKuaidi
            , R.id.submit_btn, R.id.imgMyOrder, R.id.imgSearch, R.id.serve})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_express:
                // Each service tab switches the form and asks for a new quote, which returns at
                // once if the form is incomplete.
                showServiceType(STATE_WEIGHT);
                requestPrice();
                break;
            case R.id.tv_logistics:
                showServiceType(STATE_VOLUME);
                requestPrice();
                break;
            case R.id.tv_same_city:
                showServiceType(STATE_DISTANCE);
                requestPrice();
                break;
            case R.id.hint_start:
            case R.id.name_phone:
            case R.id.deliver_place_ll:
                // Tapping the sender text fields edits the current sender address, or adds one if
                // none is set; the receiver panel does the same for the receiver.
                editAddress(PICK_START, startAddress);
                break;
            case R.id.take_place_ll:
                editAddress(PICK_END, endAddress);
                break;
            case R.id.tvStart:
            case R.id.start_location:
                // The location icons and labels choose from the address book instead, and they
                // require login.
                chooseAddress(PICK_START);
                break;
            case R.id.tvEnd:
            case R.id.end_location:
                chooseAddress(PICK_END);
                break;
            //货源类型、照片与描述
            case R.id.goods_type:
            case R.id.goods_detail:
                // The goods screen gets the raw service type and the current goods.
                HomeMailContentActivity.start(context, serviceType, goodsInfo);
                break;
            case R.id.goods_weight:
                if (goodsInfo == null) {
                    // Without goods yet, the weight screen opens with weight "0" and zero
                    // dimensions. The last argument is 1 for express and 0 otherwise.
                    MailLogistisWeightActivity.start(context, "0", 0, 0, 0, serviceType == STATE_WEIGHT ? 1 : 0);
                } else {
                    MailLogistisWeightActivity.start(context, goodsInfo.getWeight(), goodsInfo.getGoods_length(), goodsInfo.getGoods_width(),
                            goodsInfo.getGoods_height(), serviceType == STATE_WEIGHT ? 1 : 0);
                }
                break;
            case R.id.goods_price:
                //同城选择配送工具，其余选择快递/物流公司
                if (serviceType == STATE_DISTANCE) {
                    chooseTool();
                } else {
                    choosePrice();
                }
                break;
            case R.id.ly_price:
            case R.id.lyKuaidi:
                // These two only open the company chooser; in same-city mode they do nothing.
                if (serviceType != STATE_DISTANCE) {
                    choosePrice();
                }
                break;
            case R.id.imgMyOrder:
                // A null username is how the fragment tells that nobody is logged in; the same
                // check guards chooseAddress and submit.
                if (null == Login.getInstance().getDATA().getUsername()) {
                    LoginActivity.start(context);
                } else {
                    MailOrderActivity.start(context, 0);
                }
                break;
            case R.id.imgSearch:
                startActivity(new Intent(context, CheckActivity.class));
                break;
            case R.id.serve:
                About2Activity.start(context, "https://mall.example/Mall/app_html/registereduse.html");
                break;
            case R.id.submit_btn:
                submit();
                break;
        }
    }

    /**
     * 填写或修改寄件/收件地址
     */
    private void editAddress(int target, Address address) {
        // pickTarget is set before the address screen opens, so the next Address event fills the
        // right side. Both sides pass type 1.
        pickTarget = target;
        if (address != null) {
            AddAddressActivity.launchWithAddressAndType(context, address, 1);
        } else {
            AddAddressActivity.launchWithType(context, 1);
        }
    }

    /**
     * 从地址簿选择寄件/收件地址
     */
    private void chooseAddress(int target) {
        if (null == Login.getInstance().getDATA().getUsername()) {
            LoginActivity.start(context);
        } else {
            Intent intent = new Intent(context, AddressMegActivity.class);
            intent.putExtra("finish", 1);
            startActivity(intent);
            // pickTarget changes only when the address book actually opens, so a detour to login
            // leaves the previous target in place.
            pickTarget = target;
        }
    }

    /**
     * 切换寄件方式
     */
    private void showServiceType(int type) {
        // Switching type drops the chosen company and any quote, so nothing from the old type
        // survives. deliveryTool is kept, so returning to same-city shows the last tool picked.
        serviceType = type;
        tvExpress.setSelected(type == STATE_WEIGHT);
        tvLogistics.setSelected(type == STATE_VOLUME);
        tvSameCity.setSelected(type == STATE_DISTANCE);
        if (type == STATE_DISTANCE) {
            expressLogisticsTypt.setText("配送工具");
            goodsPriceSelect.setText(deliveryTool.equals("") ? "请选择配送工具" : deliveryTool);
        } else if (type == STATE_WEIGHT) {
            expressLogisticsTypt.setText("快递公司");
            goodsPriceSelect.setText("非必选");
        } else {
            expressLogisticsTypt.setText("物流公司");
            goodsPriceSelect.setText("非必选");
        }
        enterpriseUserId = 0;
        selectedPrice = null;
        priceText = "";
        lyPrice.setVisibility(View.INVISIBLE);
    }

    /**
     * Offers three tools and a final cancel entry. Picking index 1 sets toolIndex to 1, sets
     * deliveryTool to that label and requests a new quote. Picking the last index clears the tool
     * without requesting a quote.
     */
    private void chooseTool() {
        List<String> goodsPriceDate = new ArrayList<>();
        goodsPriceDate.add("不限载具");
        goodsPriceDate.add("电瓶车");
        goodsPriceDate.add("驾车");
        goodsPriceDate.add("取消");
        CompanyChooseDialog goodsPricedialog = new CompanyChooseDialog(context, R.style.dialog, getActivity(), goodsPriceDate);
        goodsPricedialog.show();
        goodsPricedialog.setOnItemClickListener((position -> {
            if (position == goodsPriceDate.size() - 1) {
                goodsPriceSelect.setText("请选择配送工具");
                deliveryTool = "";
                toolIndex = 0;
            } else {
                toolIndex = position;
                deliveryTool = goodsPriceDate.get(position);
                goodsPriceSelect.setText(deliveryTool);
                requestPrice();
            }
            goodsPricedialog.dismiss();
        }));
    }

    private void choosePrice() {
        Intent intentPrice = new Intent(context, MailPriceActivity.class);
        // The price screen gets the express flag and both address ids, with 0 for a side not yet
        // set.
        intentPrice.putExtra("state", serviceType == STATE_WEIGHT ? 1 : 0);
        intentPrice.putExtra("sender_id", startAddress == null ? 0 : startAddress.getAddress_id());
        intentPrice.putExtra("recip_id", endAddress == null ? 0 : endAddress.getAddress_id());
        startActivity(intentPrice);
    }

    /**
     * 地址页面返回的地址
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getAddressEvent(Address address) {
        // The place string is "province city county,detail"; for example, parts A, B, C and D give
        // "A B C,D".
        String where = address.getProvince() + " " + address.getCity() + " " + address.getCounty() + "," + address.getDetail();
        // A sender address is first checked by the server (tag 246), and that reply then requests
        // the quote. A receiver address requests the quote directly.
        if (pickTarget == PICK_START) {
            startAddress = address;
            namePhone.setText(address.getName() + " " + address.getPhone() + "\n" + where);
            place.setText(where);
            hintStart.setVisibility(View.GONE);
            //核验寄件地址，再计费
            requestPriceBySender(address);
        } else if (pickTarget == PICK_END) {
            endAddress = address;
            takeNamePhone.setText(address.getName() + " " + address.getPhone());
            takePlace.setText(where);
            hintEndPlace.setVisibility(View.GONE);
            requestPrice();
        }
        // The route is redrawn whichever side changed, once both sides are set.
        planRoute();
    }

    /**
     * 货源详情页面返回的货源
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setGoodsContent(MailHomeEnity goodsInfo) {
        // The incoming object replaces goodsInfo whole, so a weight and dimensions set earlier by
        // logisticsWeight survive only if this object carries them.
        this.goodsInfo = goodsInfo;
        goodsTypeSelect.setText(goodsInfo.getTypeName());
        showWeight();
        goodsDetaileSelect.setText("已填写");
        requestPrice();
    }

    /**
     * 重量页面返回的重量与大小
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void logisticsWeight(LogisticsWeightEvent event) {
        // Type "1" carries a weight only. A zero weight there is ignored without touching the
        // form, and an unparsable weight throws NumberFormatException.
        if (event.getType().equals("1") && Double.parseDouble(event.getGoods_weight()) == 0) {
            return;
        }
        if (goodsInfo == null) {
            goodsInfo = new MailHomeEnity();
        }
        if (event.getType().equals("1")) {
            // The weight is reparsed and given a kg suffix, so "2" is stored as "2.0kg". The other
            // type stores the weight text as received and parses each dimension as an int.
            goodsInfo.setWeight(Double.parseDouble(event.getGoods_weight()) + "kg");
        } else {
            goodsInfo.setWeight(event.getGoods_weight());
            goodsInfo.setGoods_length(Integer.parseInt(event.getGoods_length()));
            goodsInfo.setGoods_width(Integer.parseInt(event.getGoods_width()));
            goodsInfo.setGoods_height(Integer.parseInt(event.getGoods_height()));
        }
        showWeight();
        requestPrice();
    }

    private void showWeight() {
        // Dimensions are shown only when all three are non-zero; for example, 30, 20 and 10 with
        // "2.0kg" give "(30x20x10)cm  2.0kg". Otherwise only the weight is shown.
        if (goodsInfo.getGoods_length() == 0 || goodsInfo.getGoods_width() == 0 || goodsInfo.getGoods_height() == 0) {
            goodsWeightSelect.setText(goodsInfo.getWeight());
        } else {
            goodsWeightSelect.setText("(" + goodsInfo.getGoods_length() + "x" + goodsInfo.getGoods_width() + "x" + goodsInfo.getGoods_height() + ")cm  " + goodsInfo.getWeight());
        }
    }

    /**
     * 快递/物流公司页面返回的公司
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void expressageAndPriceEvent(ExpressageAndPriceMessageEvent msg) {
        // The company label and id are stored and a new quote is requested; the express reply then
        // prefers this id.
        goodsPriceSelect.setText(msg.getExpressageInfo());
        enterpriseUserId = msg.getEnterpriseUserId();
        requestPrice();
    }

    //核验寄件地址
    private void requestPriceBySender(Address address) {
        // showLoading is paired with dismissLoading at the top of onSuccess and onFailure.
        showLoading();
        HashMap<String, Object> map = new HashMap<>();
        map.put("sender_province", address.getProvince());
        map.put("sender_city", address.getCity());
        // A null county is sent as an empty district; the reply comes back as tag 246.
        map.put("sender_district", address.getCounty() == null ? "" : address.getCounty());
        orderPresenter.searchSenderAddress(map);
    }

    private void requestPrice() {
        // Returns silently until both addresses and a weight exist. Otherwise the old quote is
        // cleared first, so it cannot be submitted while the new one is pending.
        if (startAddress == null || endAddress == null || goodsInfo == null || goodsInfo.getWeight() == null) return;
        priceText = "";
        lyPrice.setVisibility(View.INVISIBLE);
        if (serviceType == STATE_WEIGHT) {
            showLoading();
            HashMap<String, Object> map = new HashMap<>();
            map.put("start_address", startAddress.getProvince() + "," + startAddress.getCity());
            map.put("end_address", endAddress.getProvince() + "," + endAddress.getCity());
            // The weight text is cut at "kg", so "2.0kg" sends 2.0. Each side's route is given as
            // "province,city".
            map.put("weight", NumberUtil.toDouble(goodsInfo.getWeight().split("kg")[0]));
            map.put("token", Login.getInstance().getDATA().getToken());
            orderPresenter.getWuliuPrice(map);
        } else if (serviceType == STATE_VOLUME) {
            showLoading();
            HashMap<String, Object> map = new HashMap<>();
            // The volume quote needs only the receiver's city, the weight with "kg" removed, and
            // the three dimensions.
            map.put("address", endAddress.getCity());
            map.put("weight", Double.parseDouble(goodsInfo.getWeight().replace("kg", "")));
            map.put("length", goodsInfo.getGoods_length());
            map.put("width", goodsInfo.getGoods_width());
            map.put("height", goodsInfo.getGoods_height());
            orderPresenter.getLogisticsPrice(map);
        } else {
            // A same-city quote needs both addresses in the same city, a chosen tool and a goods
            // price; a city mismatch toasts, while a missing tool or price returns silently.
            // Coordinates are sent as "latitude,longitude", and the goods price is truncated by
            // the int cast, so 99.9 becomes 99.
            if (!startAddress.getCity().equals(endAddress.getCity())) {
                ToastUtil2.show("收发货地址不属于同城配送");
                return;
            }
            if (deliveryTool.equals("") || goodsInfo.getPrice() == null) return;
            showLoading();
            String startAdress = startAddress.getLatitude() + "," + startAddress.getLongitude();
            String endAdress = endAddress.getLatitude() + "," + endAddress.getLongitude();
            orderPresenter.getCityWidePrice(startAdress, endAdress, Double.parseDouble(goodsInfo.getWeight().replace("kg", "")), (int) NumberUtil.toDouble(goodsInfo.getPrice()), toolIndex);
        }
    }

    /**
     * Stores the quote that submit checks and shows it with a yuan sign; for example, "12.5"
     * appears as "￥12.5".
     */
    private void showPrice(String price) {
        priceText = price;
        lyPrice.setVisibility(View.VISIBLE);
        tvPrice.setText("￥" + priceText);
    }

    private void submit() {
        // Checks run in this order: login, real-name status (skipped for same-city), the agreement
        // box, both addresses, the goods type, a tool for same-city, and a quote. The first
        // failure stops the submit with a toast or a screen.
        if (null == Login.getInstance().getDATA().getUsername()) {
            LoginActivity.start(context);
        } else if (serviceType != STATE_DISTANCE && Login.getInstance().getDATA().getIs_real_name() == 0) {
            CertificationActivity.start(context);
        } else {
            if (!imgCheck.isChecked()) {
                ToastUtil2.show("请先同意协议....");
                return;
            }
            if (startAddress == null || endAddress == null) {
                ToastUtil2.show("请先填写收货或发货地址...");
                return;
            } else if (goodsInfo == null || goodsInfo.getTypeName() == null) {
                ToastUtil2.show("请填写货源信息...");
                return;
            } else if (serviceType == STATE_DISTANCE && deliveryTool.equals("")) {
                ToastUtil2.show("请填写运输工具...");
                return;
            } else if (priceText.equals("")) {
                ToastUtil2.show("参考价不对");
                return;
            }
            // Without a photo list, the order is placed at once with uploadedImage as it stands.
            if (goodsInfo.getFiles() == null) {
                submitOrder();
                return;
            }
            //--上传照片
            String[] paths = new String[goodsInfo.getFiles().size() - 1];
            for (int i = 0; i < goodsInfo.getFiles().size() - 1; i++) {
                paths[i] = goodsInfo.getFiles().get(i).getPath();
            }
            Tiny.BatchFileCompressOptions options = new Tiny.BatchFileCompressOptions();
            // Compression runs asynchronously. On success, the compressed files replace imageFiles
            // and are uploaded, and the upload reply (tag 226) then places the order.
            Tiny.getInstance().source(paths).batchAsFile().withOptions(options)
                    .batchCompress(new FileBatchCallback() {
                        @Override
                        public void callback(boolean isSuccess, String[] outfiles, Throwable t) {
                            if (isSuccess) {
                                showLoading();
                                imageFiles.clear();
                                for (int i = 0; i < outfiles.length; i++) {
                                    imageFiles.add(new File(outfiles[i]));
                                }
                                uploadPresenter.uploadFileList(imageFiles);
                            } else {
                                ToastUtil2.show("图片处理失败");
                            }
                        }
                    });
        }
    }

    private void submitOrder() {
        String token = Login.getInstance().getDATA().getToken();
        // Express orders take their price and id from selectedPrice, while volume and same-city
        // orders parse priceText. uploadedImage is "" when no photos were sent.
        if (serviceType == STATE_WEIGHT) {
            orderPresenter.sendGoodsOrderJT(token, startAddress.getAddress_id(), endAddress.getAddress_id(), goodsInfo.getTypeName(), goodsInfo.getWeight(),
                    goodsInfo.getRemark(), uploadedImage, selectedPrice.getSta_price(), selectedPrice.getId());
        } else if (serviceType == STATE_VOLUME) {
            orderPresenter.sendGoodsOrderWithSize(token, startAddress.getAddress_id(), endAddress.getAddress_id(), goodsInfo.getTypeName(), goodsInfo.getWeight(),
                    goodsInfo.getGoods_length(), goodsInfo.getGoods_width(), goodsInfo.getGoods_height(), goodsInfo.getRemark(), uploadedImage, Double.parseDouble(priceText));
        } else {
            orderPresenter.createCityWideOrder(token, startAddress.getAddress_id(), endAddress.getAddress_id(), goodsInfo.getTypeName(),
                    goodsInfo.getRemark(), goodsInfo.getWeight(), uploadedImage, Double.parseDouble(priceText), toolIndex, (int) NumberUtil.toDouble(goodsInfo.getPrice()));
        }
    }

    @Override
    public void onSuccess(int tag, Message message) {
        super.onSuccess(tag, message);
        // The loading view is dismissed for every tag before dispatching.
        dismissLoading();
        switch (tag) {
            case 246:
                Bean bean = (Bean) message.obj;
                // Code "201" clears the sender error left by a failed check; any reply then
                // requests a new quote.
                if (bean.getCODE().equals("201")) {
                    namePhone.setError(null);
                }
                requestPrice();
                break;
            case 253:
                //快递：各公司的价格，取选中的公司，未选时取第一家
                WuliuPrice wuliuPrice = (WuliuPrice) message.obj;
                if (wuliuPrice.getCODE().equals("200") && wuliuPrice.getDATA().size() > 0) {
                    // The first company is the default. The loop has no break, so the last entry
                    // whose id equals enterpriseUserId wins; with an id of 0, the first entry
                    // stays unless some entry has id 0.
                    selectedPrice = wuliuPrice.getDATA().get(0);
                    for (WuliuPrice.DATABean databean : wuliuPrice.getDATA()) {
                        if (databean.getId() == enterpriseUserId) {
                            selectedPrice = databean;
                        }
                    }
                    // The company label is overwritten with the chosen company's name.
                    goodsPriceSelect.setText(selectedPrice.getExpress_name());
                    showPrice(selectedPrice.getSta_price() + "");
                }
                break;
            // Volume and city-wide replies show their price only when CODE is "200"; any other
            // code leaves the quote empty.
            case 259:
                LogisticsPrice logisticsPrice = (LogisticsPrice) message.obj;
                if (logisticsPrice.getCODE().equals("200")) {
                    showPrice("" + logisticsPrice.getDATA());
                }
                break;
            case 251:
                PriceCityWide priceCityWide = (PriceCityWide) message.obj;
                if (priceCityWide.getCODE().equals("200")) {
                    showPrice("" + priceCityWide.getDATA().getCount_price());
                }
                break;
            case 226:
                LogisticUploadImgBean uploadImgBean = (LogisticUploadImgBean) message.obj;
                if (uploadImgBean.getCODE().equals("200")) {
                    uploadedImage = uploadImgBean.getDATA();
                    // An order is placed only after the upload reply reports "200".
                    submitOrder();
                }
                break;
            case 228:
                //订单已生成，到待支付订单中支付
                SendGoodsOrderJTBean sendGoodsOrderJTBean = (SendGoodsOrderJTBean) message.obj;
                // A reply with DATA means the order exists: the form is reset and the mail order
                // list opens with argument 0.
                if (sendGoodsOrderJTBean != null && sendGoodsOrderJTBean.getDATA() != null) {
                    ToastUtil2.show(sendGoodsOrderJTBean.getMESSAGE());
                    resetForm();
                    AllMailOrderActivity.start(context, 0);
                } else {
                    ToastUtil2.show("服务器繁忙");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onFailure(int tag, String error) {
        super.onFailure(tag, error);
        dismissLoading();
        // A failed sender check marks the name field with the error and clears the quote. Failed
        // quotes clear it and show a toast, and any other failure only shows a toast.
        if (tag == 246) {
            namePhone.setError(error);
            priceText = "";
            lyPrice.setVisibility(View.INVISIBLE);
        } else if (tag == 253 || tag == 259 || tag == 251) {
            priceText = "";
            lyPrice.setVisibility(View.INVISIBLE);
            ToastUtil2.show(error);
        } else {
            ToastUtil2.show(error);
        }
    }

    /**
     * 下单后清空表单
     */
    private void resetForm() {
        // Clears the addresses, goods, photo result and route, then reapplies the current type,
        // which also clears the company and quote. deliveryTool is left as it was.
        startAddress = null;
        endAddress = null;
        goodsInfo = null;
        uploadedImage = "";
        if (routeOverlay != null) routeOverlay.removeFromMap();
        routeOverlay = null;
        hintStart.setVisibility(View.VISIBLE);
        namePhone.setText("");
        place.setText("");
        hintEndPlace.setVisibility(View.VISIBLE);
        takeNamePhone.setText("");
        takePlace.setText("");
        goodsTypeSelect.setText("未选择");
        goodsWeightSelect.setText("未选择");
        goodsDetaileSelect.setText("未填写");
        showServiceType(serviceType);
    }

    /**
     * 规划寄件与收件地址间的驾车路线并显示距离
     */
    private void planRoute() {
        if (startAddress == null || endAddress == null) return;
        // Only one search object is kept; the previous one is destroyed before a new one takes the
        // listener.
        if (mSearch != null) mSearch.destroy();
        mSearch = RoutePlanSearch.newInstance();
        mSearch.setOnGetRoutePlanResultListener(new OnGetRoutePlanResultListener() {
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
            public void onGetDrivingRouteResult(DrivingRouteResult result) {
                if (result.error == SearchResult.ERRORNO.NO_ERROR) {
                    // Only the first route line is drawn, after the previous overlay is removed.
                    if (result.getRouteLines().size() < 1) {
                        Log.d("route result", "结果数<0");
                        return;
                    }
                    DrivingRouteOverlay overlay = new DrivingRouteOverlay(baiduMap);
                    // The new overlay also receives marker clicks on the map.
                    baiduMap.setOnMarkerClickListener(overlay);
                    overlay.setData(result.getRouteLines().get(0));
                    if (routeOverlay != null) routeOverlay.removeFromMap();
                    routeOverlay = overlay;
                    overlay.addToMap();
                    tvText1.setText("相距");
                    // From 1000 m up, the distance is shown in km to one decimal: 2345 m gives
                    // round(23.45) = 23, shown as 2.3. Below 1000 m, the metres are shown as
                    // given.
                    if (result.getRouteLines().get(0).getDistance() >= 1000) {
                        tvNumber.setText((Math.round(result.getRouteLines().get(0).getDistance() / 100.0) / 10.0) + "");
                        tvText2.setText("公里");
                    } else {
                        tvNumber.setText((result.getRouteLines().get(0).getDistance()) + "");
                        tvText2.setText("米");
                    }
                    // Zooms the map so the whole route fits on screen.
                    overlay.zoomToSpan();
                }
            }

            @Override
            public void onGetIndoorRouteResult(IndoorRouteResult indoorRouteResult) {
            }

            @Override
            public void onGetBikingRouteResult(BikingRouteResult bikingRouteResult) {
            }
        });
        // Coordinates are stored as strings; a non-numeric value throws NumberFormatException
        // before the search starts.
        double startlat = Double.parseDouble(startAddress.getLatitude());
        double startLng = Double.parseDouble(startAddress.getLongitude());
        double endlat = Double.parseDouble(endAddress.getLatitude());
        double endLng = Double.parseDouble(endAddress.getLongitude());
        PlanNode startNode = PlanNode.withLocation(new LatLng(startlat, startLng));
        PlanNode endNode = PlanNode.withLocation(new LatLng(endlat, endLng));
        mSearch.drivingSearch(new DrivingRoutePlanOption().from(startNode).to(endNode));
    }

    /**
     * Supplies only the start and end marker icons; drawing and zooming come from
     * BaseRouteOverlay.
     */
    private class DrivingRouteOverlay extends BaseRouteOverlay {

        public DrivingRouteOverlay(BaiduMap baiduMap) {
            super(baiduMap);
        }

        @Override
        public BitmapDescriptor getStartIcon() {
            return BitmapDescriptorFactory.fromResource(R.mipmap.location_current_start_icon);
        }

        @Override
        public BitmapDescriptor getEndIcon() {
            return BitmapDescriptorFactory.fromResource(R.mipmap.location_current_end_icon);
        }
    }
}
