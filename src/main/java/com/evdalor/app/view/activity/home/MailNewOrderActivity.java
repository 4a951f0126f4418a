/*
 * Builds, prices and pays for a shipping order. The sender and receiver addresses arrive as intent
 * extras, a Baidu driving route is drawn between them, and a quote is requested through the
 * evaluation presenter according to the service mode (distance, weight or volume). Address and
 * goods-info edits made on other screens come back as EventBus events; each one re-requests the
 * quote and replans the route. Submitting may first compress and upload photos, then creates the
 * order. Every presenter reply returns through handleResult or showError keyed by an integer code,
 * and the order reply leads to a wallet query, a bottom-sheet pay dialog, a security-code dialog
 * and finally the WeChat or Alipay payment.
 */
package com.evdalor.app.view.activity.home;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alipay.sdk.app.PayTask;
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
import com.baidu.mapapi.search.route.SuggestAddrInfo;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mm.opensdk.utils.Log;
import com.evdalor.app.R;
import com.evdalor.app.presenter.EvaluationRequest;
import com.evdalor.app.presenter.FileRequest;
import com.evdalor.app.application.MyApplication;
import com.evdalor.app.model.entity.Address;
import com.evdalor.app.model.entity.Bean;
import com.evdalor.app.model.entity.HomeWuliuPrice;
import com.evdalor.app.model.entity.Login;
import com.evdalor.app.model.entity.LogisticsPrice;
import com.evdalor.app.model.entity.MailHomeEnity;
import com.evdalor.app.model.entity.PriceCityWide;
import com.evdalor.app.model.entity.WuliuPrice;
import com.evdalor.app.model.entity.alipay.AuthResult;
import com.evdalor.app.model.entity.alipay.PayResult;
import com.evdalor.app.model.entity.logistics.ExpressageAndPriceMessageEvent;
import com.evdalor.app.model.entity.logistics.LogisticUploadImgBean;
import com.evdalor.app.model.entity.logistics.SendGoodsOrderJTBean;
import com.evdalor.app.model.entity.wall.SearchEshopUserMoneyBean;
import com.evdalor.app.model.entity.wall.ShoppingPay;
import com.evdalor.app.util.PayDialog.PayPasswordDialog;
import com.evdalor.app.util.PreferenceUtil;
import com.evdalor.app.util.NumberUtil;
import com.evdalor.app.util.ToastUtil2;
import com.evdalor.app.util.map.BaseRouteOverlay;
import com.evdalor.app.util.view.CompanyChooseDialog;
import com.evdalor.app.util.view.MyScrollViewHome;
import com.evdalor.app.util.view.slide.ScreenUtil;
import com.evdalor.app.util.view.slide.SlidePanel;
import com.evdalor.app.view.activity.LoginActivity;
import com.evdalor.app.view.activity.SwipeBackAppCompatActivity;
import com.evdalor.app.view.activity.me.About2Activity;
import com.evdalor.app.view.activity.me.AddAddressActivity;
import com.evdalor.app.view.activity.me.AddressMegActivity;
import com.evdalor.app.view.activity.me.CertificationActivity;
import com.evdalor.app.view.activity.me.ChangeSafetyPSActivity;
import com.evdalor.app.view.adapter.WuliuPriceAdapter;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileBatchCallback;

import java.io.File;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The class implements PayPasswordDialog.PayPasswordListener so that the security-code dialog
 * reports input, cancellation and a forgotten password back to this activity through
 * onPasswordInput, onPasswordCancel and onForgetPassword.
 */
public class MailNewOrderActivity extends SwipeBackAppCompatActivity implements PayPasswordDialog.PayPasswordListener{
    @BindView(R.id.bMapView)
    TextureMapView bMapView;
    @BindView(R.id.hint_start)
    TextView hintStart;
    @BindView(R.id.deliver_place_ll)
    LinearLayout deliverPlaceLl;
    @BindView(R.id.hint_endPlace)
    TextView hintEndPlace;
    @BindView(R.id.take_place_ll)
    LinearLayout takePlaceLl;
    @BindView(R.id.serve)
    TextView serve;
    @BindView(R.id.submit_btn)
    TextView submitBtn;

    @BindView(R.id.img_check)
    CheckBox imgCheck;
    //自定义滑动面板
    @BindView(R.id.ll_slide_parent)
    FrameLayout llSlideParent;
    @BindView(R.id.lyHead)
    LinearLayout lyHead;
    @BindView(R.id.lySource)
    LinearLayout lySource;
    @BindView(R.id.goods_type)
    LinearLayout goodsType;
    @BindView(R.id.mySV)
    MyScrollViewHome mySV;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.express_logistics_typt)
    TextView expressLogisticsTypt;
    @BindView(R.id.goods_detaile_select)
    TextView goodsDetaileSelect;
    @BindView(R.id.goods_price)
    LinearLayout goodsPrice;
    @BindView(R.id.tvNumber)
    TextView tvNumber;
    @BindView(R.id.tvText2)
    TextView tvText2;
    @BindView(R.id.tvText1)
    TextView tvText1;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.lySelect)
    LinearLayout lySelect;
    @BindView(R.id.ly_price)
    LinearLayout lyPrice;
    @BindView(R.id.goods_detail)
    LinearLayout goodsDetail;
    @BindView(R.id.first)
    TextView first;
    @BindView(R.id.goods_weight)
    LinearLayout goodsWeight;
    @BindView(R.id.goods_price_select)
    TextView goodsPriceSelect;
    @BindView(R.id.place)
    EditText place;
    @BindView(R.id.start_location)
    LinearLayout startLocation;
    @BindView(R.id.name_phone)
    EditText namePhone;
    @BindView(R.id.take_place)
    TextView takePlace;
    @BindView(R.id.end_location)
    LinearLayout endLocation;
    @BindView(R.id.take_name_phone)
    TextView takeNamePhone;
    @BindView(R.id.goods_type_select)
    TextView goodsTypeSelect;
    @BindView(R.id.goods_weight_select)
    TextView goodsWeightSelect;
    @BindView(R.id.tvStart)
    TextView tvStart;
    @BindView(R.id.tvEnd)
    TextView tvEnd;
    @BindView(R.id.txtSetting)
    TextView txtSetting;
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.tvBulk)
    TextView tvBulk;
    @BindView(R.id.tvWeight)
    TextView tvWeight;
    @BindView(R.id.tvValue)
    TextView tvValue;
    @BindView(R.id.tv_Source)
    TextView tvSource;
    @BindView(R.id.fl_drag)
    LinearLayout flDrag;
    @BindView(R.id.lywuping)
    LinearLayout lywuping;
    @BindView(R.id.lyKuaidi)
    LinearLayout lyKuaidi;
    @BindView(R.id.lyHomeContent)
    LinearLayout lyHomeContent;
    @BindView(R.id.recyclerViewPrice)
    RecyclerView recyclerViewPrice;
    /**
     * Built only inside the runnable that initView posts to lyHead, so this stays null until
     * lyHead has been laid out; the scroll-view callbacks that move the panel dereference it.
     */
    private SlidePanel slidePanel;

    /**
     * Holds PICK_START or PICK_END and decides which side the next Address event fills. It is set
     * on every click that opens an address screen. Its default 0 matches neither value, so an
     * event arriving before any click only replans the route.
     */
    private int pickTarget;

    //地址
    private Address startAddress = null;
    private Address endAddress = null;
    private MailHomeEnity goodsInfo = null;

    /**
     * Plain instance ints rather than static constants; they are only compared against pickTarget.
     */
    private int PICK_START = 1;
    private int PICK_END = 2;

    /**
     * Mode values compared against serviceType. They choose the quote request
     * (requestPriceByDistance, requestPriceByWeight or requestPriceByVolume) and the submit call
     * in submitOrder.
     */
    private int STATE_WEIGHT = 1;
    private int STATE_VOLUME = 2;
    private int STATE_DISTANCE = 0;
    private int STATE_OTHER = 3;

    /**
     * Overwritten in initData by the "state" extra, which defaults to 0 (STATE_DISTANCE) when the
     * extra is missing, so this initial value never takes effect.
     */
    public int serviceType = STATE_WEIGHT;


    //支付密码
    public PayPasswordDialog payPasswordDialog;
    private int payType = 0;

    public Dialog payDialog;
    private TextView payButton;

    /**
     * The four in-app balance boxes. Their position in payBoxes, counted from 1, becomes the
     * payment code that onPasswordInput sends.
     */
    private CheckBox ejinfenBox, balanceBox, consumptionBox, eShopBox;
    private LinearLayout wechatLayout, alipayLayout;
    private CheckBox wechatBox, alipayBox;
    private CheckBox[] payBoxes;
    /**
     * Amount still owed after the checked balances are deducted. updateBalances writes it and
     * updateSubmitButton reads it.
     */
    private double remainingMoney;
    private DecimalFormat moneyFormat;
    /**
     * Empty until a tool is picked in distance mode. While it is empty, requestPriceByDistance
     * returns early and submission is refused.
     */
    private String deliveryTool = "";
    /**
     * Filled from the order-created reply (code 228); showPayDialog parses it as the total to pay.
     */
    private String expressPrice;
    /**
     * Order id from the same reply, sent with the security code in onPasswordInput.
     */
    private String orderId;

    private WuliuPriceAdapter priceAdapter;
    /**
     * Server value returned by the photo upload (code 226) and passed to every submit call. It
     * stays "" when the goods have no files.
     */
    private String uploadedImage = "";
    /**
     * Shared with priceAdapter. It is rebuilt in place on code 253 and the adapter is then
     * notified, so the adapter always sees this same list instance.
     */
    private List<HomeWuliuPrice> priceList = new ArrayList<>();
    /**
     * Set only by tapping a price card. In weight mode submitOrder reads its price and id.
     */
    private HomeWuliuPrice selectedPrice = null;
    private List<File> imageFiles = new ArrayList<>();
    /**
     * Current quote as text. An empty value makes submission show a toast and stop. Error 251
     * clears it, and the weight, volume and distance replies set it.
     */
    private String priceText = "";
    /**
     * The overlay currently on the map, kept so that the next successful route plan can remove it
     * before drawing a new one.
     */
    private DrivingRouteOverlay routeOverlay = null;
    private RoutePlanSearch routeSearch;
    /**
     * Index of the chosen delivery tool (0 to 2), sent with the distance quote and the
     * distance-mode submission. Choosing the cancel entry sets it back to 0.
     */
    private int toolIndex;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_mail_new_order;
    }

    /**
     * Launches the screen with both addresses as serializable extras and the mode under "state",
     * which initData reads back as serviceType.
     */
    public static void start2(Context context, Address startAddress, Address endAddress,int type) {
        context.startActivity(new Intent(context, MailNewOrderActivity.class)
                .putExtra("startAddress", startAddress)
                .putExtra("endAddress", endAddress)
                .putExtra("state", type));

    }

    private EvaluationRequest orderPresenter;
    private FileRequest uploadPresenter;

    @Override
    protected void initData() {
        // initView dereferences startAddress and endAddress without null checks, so callers must
        // always supply both extras.
        uploadPresenter = new FileRequest(this, this);
        startAddress = (Address) getIntent().getSerializableExtra("startAddress");
        endAddress = (Address) getIntent().getSerializableExtra("endAddress");
        // A missing extra yields 0, which selects distance mode.
        serviceType = getIntent().getIntExtra("state",0);
        // In distance mode the price row becomes a delivery-tool chooser, handled in the
        // goods_price click case.
        if (serviceType==STATE_DISTANCE){
            expressLogisticsTypt.setText("配送工具");
            goodsPriceSelect.setText("请选择配送工具");
        }
        orderPresenter = new EvaluationRequest(this, this);
        moneyFormat = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.US));
        wxApi = WXAPIFactory.createWXAPI(this, null);

        // Weight mode swaps the single price text for a horizontal list of per-carrier quotes.
        // Volume mode hides the tool/price selector row entirely.
        if (serviceType== STATE_WEIGHT) {
            setupPriceList();
        } else if (serviceType==STATE_VOLUME) {
            //隐藏配送工具
            goodsPrice.setVisibility(View.GONE);
        }
    }

    /**
     * The layout manager is horizontal with reverseLayout set to true, so items run from right to
     * left and scrolling to the last index shows the list's far end. The selection listener sets
     * priceText, the price label and selectedPrice together, so a tap both unlocks submission and
     * supplies the id that weight-mode submitOrder sends.
     */
    public void setupPriceList() {
        lySelect.setVisibility(View.GONE);
        img.setVisibility(View.GONE);
        goodsPriceSelect.setVisibility(View.GONE);
        recyclerViewPrice.setVisibility(View.VISIBLE);
        priceAdapter = new WuliuPriceAdapter(this, priceList);
        recyclerViewPrice.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL , true));
        recyclerViewPrice.setAdapter(priceAdapter);
        recyclerViewPrice.scrollToPosition(priceList.size()-1);
        // The index refers to positions in priceList. It is only valid while the list has not been
        // rebuilt by a later code 253 reply.
        priceAdapter.setOnPriceSelectedListener(index -> {
            priceText = priceList.get(index).getPrice();
            tvPrice.setText(""+priceList.get(index).getPrice());
            selectedPrice = priceList.get(index);
        });
    }

    @Override
    public void onBackPressed() {
        // Back presses never reach super; the activity only finishes through the lambda handed to
        // the confirmation dialog builder.
        new MaterialDialog.Builder(context)
                .content("是否离开？").positiveText("确定")
                .negativeText("取消").onPositive((dialog, which) -> finish()).show();

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow gets the same leave confirmation; returning true stops the default
        // up navigation.
        if (item.getItemId() == android.R.id.home) {
            new MaterialDialog.Builder(context)
                    .content("是否离开？")
                    .positiveText("确定")
                    .negativeText("取消")
                    .onPositive((dialog, which) ->
                            finish()
                    ).show();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    //百度地图
    private BaiduMap baiduMap;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Registers this activity for the Address, MailHomeEnity and
        // ExpressageAndPriceMessageEvent subscriptions below. The matching unregister call is in
        // onDestroy.
        EventBus.getDefault().register(this);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            final ActionBar ab = getSupportActionBar();
            if (ab != null) {
                ab.setDisplayHomeAsUpEnabled(true);//设置返回键可用
                ab.setDisplayShowTitleEnabled(false);
                ab.setHomeAsUpIndicator(R.mipmap.back_btn_black);
            }
        }
        txtTitle.setText("确认订单");
        baiduMap = bMapView.getMap();
        bMapView.showZoomControls(false);
        baiduMap.setMyLocationEnabled(true);
        baiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(17f));
        baiduMap.getUiSettings().setCompassEnabled(false);//指南针
        // Posting defers the work until after layout, so getMeasuredHeight returns real sizes. The
        // panel gets three heights: the header alone, the header plus content plus 10, and the
        // screen height minus 200. For example, a 300 px header with 900 px of content gives 1210
        // for the second height.
        lyHead.post(new Runnable() {
            @Override
            public void run() {

                int high = lyHead.getMeasuredHeight();
                //高度
                int max_height = lyHead.getMeasuredHeight() + lyHomeContent.getMeasuredHeight() + 10;
                Log.e("输出", high + "/////" + max_height + "///" + lyHomeContent.getMeasuredHeight());
                int min_height = ScreenUtil.getScreenHeight() - 200;
                Log.e("输出", high + "/////////////" + max_height + "---" + min_height);
                //实例化自定义滑动面板
                slidePanel = new SlidePanel.Builder(llSlideParent, llSlideParent)
                        .mode(SlidePanel.SlideMode.SLIDE_UP)
                        .height(SlidePanel.PanelHeight.MEDIUM_HEIGHT)
                        .heights(high, max_height, min_height)//三档面板高度
                        .mode(SlidePanel.SlideMode.CLICK_UP)
                        .build();

            }
        });
        // Scroll gestures inside mySV move the panel between the medium and minimum heights. These
        // callbacks rely on the panel having already been built by the posted runnable.
        mySV.setmGetItemUpLitener(() -> {
            slidePanel.slideTo(SlidePanel.PanelHeight.MEDIUM_HEIGHT);
        });

        mySV.setmGetItemDownListener(() -> {
                slidePanel.slideTo(SlidePanel.PanelHeight.MIN_HEIGHT);
        });

        //设置取件信息
        namePhone.setText(startAddress.getName() + " " + startAddress.getPhone() + "\n" + startAddress.getProvince() + " " + startAddress.getCity() + " " + startAddress.getCounty() + "," + startAddress.getDetail());
        place.setText(startAddress.getProvince() + " " + startAddress.getCity() + " " + startAddress.getCounty() + "," + startAddress.getDetail());
        hintStart.setVisibility(View.GONE);
        startProvince = startAddress.getProvince();
        startCity = startAddress.getCity();
        startCounty = startAddress.getCounty();

        //收货地址
        takeNamePhone.setText(endAddress.getName() + " " + endAddress.getPhone());
        takePlace.setText(endAddress.getProvince() + " " + endAddress.getCity() + " " + endAddress.getCounty() + "," + endAddress.getDetail());
        hintEndPlace.setVisibility(View.GONE);
        // Only the receiver's city is kept separately, because it is needed only for the same-city
        // comparison.
        endCity = endAddress.getCity();
        //路径规划
        planRoute();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Delivered on the main thread by EventBus from the address screens. pickTarget decides
     * whether the address replaces the sender or the receiver, and the route is replanned either
     * way, even when pickTarget matches neither side.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getAddressEvent(Address address) {

        if (pickTarget == PICK_START) {
            startAddress = address;
            namePhone.setText(address.getName() + " " + address.getPhone() + "\n" +
                    address.getProvince() + " " + address.getCity() + " " + address.getCounty() + "," + address.getDetail());
            place.setText(address.getProvince() + " " + address.getCity() + " " + address.getCounty() + "," + address.getDetail());
            hintStart.setVisibility(View.GONE);
            startProvince = address.getProvince();
            startCity = address.getCity();
            startCounty = address.getCounty();
            // A new sender first gets a location check; its reply (code 246) either clears or sets
            // the error on namePhone. The mode-specific quote is then requested, so two loading
            // requests can run at once.
            requestPriceBySender(address);
            if (serviceType== STATE_DISTANCE) {
                requestPriceByDistance();
            } else if (serviceType==STATE_WEIGHT) {
                requestPriceByWeight();
            } else if (serviceType== STATE_VOLUME) {
                requestPriceByVolume();
            }
        } else if (pickTarget == PICK_END) {
            endAddress = address;
            takeNamePhone.setText(address.getName() + " " + address.getPhone());
            takePlace.setText(address.getProvince() + " " + address.getCity() + " " + address.getCounty() + "," + address.getDetail());
            hintEndPlace.setVisibility(View.GONE);
            endCity = address.getCity();
            if (serviceType==STATE_DISTANCE)
            {requestPriceByDistance();
            } else if (serviceType==STATE_WEIGHT) {
                requestPriceByWeight();
            } else if (serviceType==STATE_VOLUME) {
                requestPriceByVolume();
            }
        }
        planRoute();
    }


    public void requestPriceByWeight() {
        if (startAddress == null || endAddress == null) return;
        if (goodsInfo == null) return;
        showLoading();

        HashMap<String, Object> map = new HashMap<>();
        map.put("start_address", startAddress.getProvince() + "," + startAddress.getCity());
        map.put("end_address", endAddress.getProvince() + "," + endAddress.getCity());
        map.put("weight", NumberUtil.toDouble(goodsInfo.getWeight().split("kg")[0]));
        // Assumes the Login singleton already holds DATA; the token is read without a null check.
        map.put("token", Login.getInstance().getDATA().getToken());
        orderPresenter.getWuliuPrice(map);
    }

    //体积计算
    public void requestPriceByVolume() {
        if (startAddress == null || endAddress == null) return;
        if (goodsInfo == null) return;
        showLoading();
        HashMap<String, Object> map = new HashMap<>();
        map.put("address", endAddress.getCity());
        map.put("weight", Double.parseDouble(goodsInfo.getWeight().replace("kg", "")));
        map.put("length", goodsInfo.getGoods_length());
        map.put("width", goodsInfo.getGoods_width());
        map.put("height", goodsInfo.getGoods_height());
        orderPresenter.getLogisticsPrice(map);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setGoodsContent(MailHomeEnity goodsInfo) {

        if (goodsInfo != null) {
            this.goodsInfo = goodsInfo;
            lySource.setVisibility(View.VISIBLE);
            goodsDetaileSelect.setVisibility(View.GONE);
            // Volume is only shown when all three dimensions are non-zero. It is their product
            // divided by 1000000; for example, 200 × 100 × 50 = 1000000 displays 1.
            if ((this.goodsInfo.getGoods_height() * this.goodsInfo.getGoods_length() * this.goodsInfo.getGoods_width()) != 0) {
                tvBulk.setVisibility(View.VISIBLE);
                tvBulk.setText("" + (this.goodsInfo.getGoods_height() * this.goodsInfo.getGoods_length() * this.goodsInfo.getGoods_width()) / 1000000);
            }

            if (this.goodsInfo.getWeight() != null) {
                tvWeight.setVisibility(View.VISIBLE);
                tvWeight.setText(this.goodsInfo.getWeight());
            }

            // The declared value is shown only when it is non-empty. requestPriceByDistance and
            // distance-mode submitOrder read this same field as a whole number, with an empty
            // value taken as 0.
            if (this.goodsInfo.getPrice() != null && !this.goodsInfo.getPrice().equals("")) {
                tvValue.setVisibility(View.VISIBLE);
                tvValue.setText(this.goodsInfo.getPrice());
            }
            tvSource.setVisibility(View.VISIBLE);
            tvSource.setText(this.goodsInfo.getTypeName());

        }
        if (serviceType==STATE_DISTANCE) {
            requestPriceByDistance();
        } else if (serviceType==STATE_WEIGHT) {
            requestPriceByWeight();
        } else if (serviceType== STATE_VOLUME) {
            requestPriceByVolume();
        }
    }

    /**
     * Only updates the selector label; it does not change deliveryTool or the quote.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void expressageAndPriceEvent(ExpressageAndPriceMessageEvent msg) {
        goodsPriceSelect.setText(msg.getExpressageInfo());
    }


    /**
     * Requires both addresses, the same city on both sides, a chosen tool and goodsInfo.
     * Coordinates are sent as "lat,lng" strings, with the weight parsed after removing "kg" and
     * the declared value parsed as an int.
     */
    public void requestPriceByDistance() {

        // Missing addresses return silently; only a city mismatch with both addresses present
        // shows the not-same-city toast. For example, a sender in one city and a receiver in
        // another produces the toast and no request.
        if (startAddress == null || endAddress == null || this.startCity.equals(this.endCity) == false) {
            if (startAddress == null || endAddress == null) return;
            ToastUtil2.show("收发货地址不属于同城配送");
            return;
        }
        if (deliveryTool.equals("")) return;
        if (goodsInfo == null) return;
        String startAdress = startAddress.getLatitude() + "," + startAddress.getLongitude();
        String endAdress = endAddress.getLatitude() + "," + endAddress.getLongitude();
        showLoading();
        orderPresenter.getCityWidePrice(startAdress, endAdress, Double.parseDouble(goodsInfo.getWeight().replace("kg", "")), (int) NumberUtil.toDouble(goodsInfo.getPrice()), toolIndex);
    }

    /**
     * Each call creates a new RoutePlanSearch and starts a driving search between the two
     * addresses' coordinates. Only the driving callback does anything: it draws the first route
     * line and shows its length.
     */
    public void planRoute() {
        if (startAddress == null || endAddress == null) return;
        if (routeSearch != null) routeSearch.destroy();
        RoutePlanSearch mSearch = RoutePlanSearch.newInstance();
        routeSearch = mSearch;

        OnGetRoutePlanResultListener listener = new OnGetRoutePlanResultListener() {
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

                if (result != null) {
                    SearchResult.ERRORNO s = result.error;
                    SearchResult.ERRORNO ss = SearchResult.ERRORNO.NO_ERROR;
                }

                // An ambiguous start or end point shows the suggested nodes in a toast and draws
                // nothing, which leaves any earlier overlay in place.
                if (result.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
                    //起终点或途经点地址有岐义，通过以下接口获取建议查询信息

                    SuggestAddrInfo suggestAddrInfo = result.getSuggestAddrInfo();
                    Toast.makeText(MailNewOrderActivity.this, "你好，请检查起点或终点信息，建议输入起点为：" + suggestAddrInfo.getSuggestStartNode() + "建议输入起点为：" + suggestAddrInfo.getSuggestEndNode(), Toast.LENGTH_SHORT).show();
                    return;
                }

                if (result.error == SearchResult.ERRORNO.NO_ERROR) {
                    // An empty result also keeps the previous overlay on the map.
                    if (result.getRouteLines().size() < 1) {
                        android.util.Log.d("route result", "结果数<0");
                        return;
                    }


                    // The new overlay becomes the marker click listener. The old overlay is
                    // removed before the new one is stored, so at most one route is ever drawn.
                    DrivingRouteOverlay overlay = new DrivingRouteOverlay(baiduMap);
                    baiduMap.setOnMarkerClickListener(overlay);
                    overlay.setData(result.getRouteLines().get(0));
                    if (routeOverlay != null) routeOverlay.removeFromMap();
                    routeOverlay = overlay;
                    overlay.addToMap();
                    tvText1.setText("相距");
                    Log.e("测试", result.getRouteLines().get(0).getDistance() + "");
                    // The distance is in metres. Lengths of 1000 or more are shown in kilometres
                    // to one decimal, so 2500 shows "2.5" 公里; shorter ones show metres, so 850
                    // shows "850" 米.
                    if (result.getRouteLines().get(0).getDistance() >= 1000) {
                        tvNumber.setText((Math.round(result.getRouteLines().get(0).getDistance() / 100.0) / 10.0) + "");
                        tvText2.setText("公里");
                    } else {
                        tvNumber.setText((result.getRouteLines().get(0).getDistance()) + "");
                        tvText2.setText("米");
                    }
                    // Moves the camera so that the whole route fits in the view.
                    overlay.zoomToSpan();

                }
            }

            @Override
            public void onGetIndoorRouteResult(IndoorRouteResult indoorRouteResult) {

            }

            @Override
            public void onGetBikingRouteResult(BikingRouteResult bikingRouteResult) {


            }

        };
        mSearch.setOnGetRoutePlanResultListener(listener);

        // The coordinates are stored as strings; Double.parseDouble throws on a null or
        // non-numeric latitude or longitude.
        double startlat = Double.parseDouble(startAddress.getLatitude());
        double startLng = Double.parseDouble(startAddress.getLongitude());
        double endlat = Double.parseDouble(endAddress.getLatitude());
        double endLng = Double.parseDouble(endAddress.getLongitude());
        PlanNode startNode = PlanNode.withLocation(new LatLng(startlat, startLng));
        PlanNode endNode = PlanNode.withLocation(new LatLng(endlat, endLng));
        mSearch.drivingSearch(new DrivingRoutePlanOption().from(startNode).to(endNode));
    }


    /**
     * Address rows open either AddAddressActivity, for editing or creating one address, or
     * AddressMegActivity, an address list opened with "finish" set to 1. Every path sets
     * pickTarget so that the Address event coming back lands on the correct side.
     */
    @OnClick({R.id.serve, R.id.submit_btn, R.id.name_phone, R.id.take_place, R.id.take_name_phone, R.id.tvEnd
            , R.id.tvStart, R.id.goods_detail, R.id.goods_price
            , R.id.deliver_place_ll, R.id.take_place_ll, R.id.start_location, R.id.end_location
    ,R.id.hint_start})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.hint_start:
                pickTarget = PICK_START;
                if (startAddress != null) {
                    AddAddressActivity.launchWithAddressAndType(this, startAddress, 1);
                } else {
                    AddAddressActivity.launchWithType(this, 1);
                }
                break;
            case R.id.deliver_place_ll:
                Log.e("输出ddd", "点击");
                pickTarget = PICK_START;
                if (startAddress != null) {
                    AddAddressActivity.launchWithAddressAndType(this, startAddress, 1);
                } else {
                    AddAddressActivity.launchWithType(this, 1);
                }

                break;
            case R.id.take_place_ll:
                pickTarget = PICK_END;
                if (endAddress != null) {
                    AddAddressActivity.launchWithAddressAndType(this, endAddress, 1);
                } else {
                    AddAddressActivity.launchWithType(this, 1);
                }
                break;
            case R.id.name_phone:
                pickTarget = PICK_START;
                if (startAddress != null) {
                    AddAddressActivity.launchWithAddressAndType(this, startAddress, 1);
                } else {
                    AddAddressActivity.launchWithType(this, 1);
                }
                break;
            // Opens a fixed web page inside About2Activity.
            case R.id.serve:
                About2Activity.start(this, "https://mall.example/Mall/app_html/registereduse.html");
                break;
            case R.id.tvStart:
                // tvStart and tvEnd require a logged-in user, judged by a null username.
                // pickTarget is set after startActivity, which works because the Address event
                // only arrives once the other screen replies.
                if (Login.getInstance().getDATA().getUsername() == null) {
                    LoginActivity.start(this);
                } else {
                    Intent intent = new Intent(this, AddressMegActivity.class);
                    intent.putExtra("finish", 1);
                    startActivity(intent);
                    pickTarget = PICK_START;
                }
                break;
            case R.id.tvEnd:
                if (Login.getInstance().getDATA().getUsername() == null) {
                    LoginActivity.start(this);
                } else {
                    Intent intent01 = new Intent(this, AddressMegActivity.class);
                    intent01.putExtra("finish", 1);
                    startActivity(intent01);
                    pickTarget = PICK_END;
                }
                break;
            // These two rows open the address list without the login check that tvStart and tvEnd
            // perform.
            case R.id.start_location:
                Intent intent02 = new Intent(this, AddressMegActivity.class);
                intent02.putExtra("finish", 1);
                startActivity(intent02);
                pickTarget = PICK_START;
                break;
            case R.id.end_location:
                Intent intent03 = new Intent(this, AddressMegActivity.class);
                intent03.putExtra("finish", 1);
                startActivity(intent03);
                pickTarget = PICK_END;
                break;

            // Opens the goods editor with the current mode and goods; the result comes back as a
            // MailHomeEnity event.
            case R.id.goods_detail:
                HomeMailContentActivity.start(this, serviceType, goodsInfo);
                break;
            case R.id.goods_price:

                //选择运输工具
                if (serviceType==STATE_DISTANCE) {
                    List<String> goodsPriceDate = new ArrayList<>();
                    goodsPriceDate.add("不限载具");
                    goodsPriceDate.add("电瓶车");
                    goodsPriceDate.add("驾车");
                    goodsPriceDate.add("取消");

                    CompanyChooseDialog goodsPricedialog = new CompanyChooseDialog(this, R.style.dialog, this, goodsPriceDate);
                    goodsPricedialog.show();
                    goodsPricedialog.setOnItemClickListener((position -> {
                        if (position == goodsPriceDate.size() - 1) {
                            goodsPriceSelect.setText("请选择工具");
                            deliveryTool = "";
                            toolIndex = 0;
                        } else {
                            toolIndex = position;
                            deliveryTool = goodsPriceDate.get(position);
                            goodsPriceSelect.setText(deliveryTool);
                            requestPriceByDistance();
                        }
                        goodsPricedialog.dismiss();
                    }));

                }
                break;
            case R.id.submit_btn:

                // Checks run in a fixed order: login (only when DATA exists), real-name
                // certification (skipped in distance mode), the agreement box, both addresses,
                // goods info, the tool in distance mode, and finally a non-empty quote. The first
                // failing check stops the submission.
                if (Login.getInstance().getDATA() != null && Login.getInstance().getDATA().getUsername() == null) {
                    LoginActivity.start(this);
                } else if (serviceType != STATE_DISTANCE && Login.getInstance().getDATA() != null && Login.getInstance().getDATA().getIs_real_name() == 0) {
                    CertificationActivity.start(this);
                } else {
                    if (!imgCheck.isChecked()){
                        ToastUtil2.show("请先同意协议....");
                        return;
                    }
                    if (startAddress == null || endAddress == null) {
                        ToastUtil2.show("请先填写收货或发货地址...");
                        return;
                    }
                    else if (goodsInfo == null) {
                        ToastUtil2.show("请填写货源信息...");
                        return;
                    } else if (serviceType==STATE_DISTANCE&&deliveryTool.equals("")) {
                        ToastUtil2.show("请填写运输工具...");
                        return;
                    } else if (priceText.equals("")) {
                        ToastUtil2.show("参考价不对");
                        return;
                    }
                    // Goods without files skip the upload and submit directly, using whatever
                    // uploadedImage currently holds.
                    if (goodsInfo.getFiles()==null){
                        submitOrder();
                        return;
                    }
                    //--上传照片
                    String[] paths = new String[goodsInfo.getFiles().size() - 1];
                    for (int i = 0; i < goodsInfo.getFiles().size() - 1; i++) {
                        paths[i] = goodsInfo.getFiles().get(i).getPath();
                    }

                    // Tiny compresses the photos off the UI. On success the compressed files
                    // replace imageFiles and are uploaded; the upload reply (code 226) stores the
                    // server value and then calls submitOrder. On failure the callback only
                    // shows a message and no order is sent.
                    Tiny.BatchFileCompressOptions options = new Tiny.BatchFileCompressOptions();
                    Tiny.getInstance().source(
                            paths).batchAsFile().withOptions(
                            options)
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
                                                ToastUtil2.show("图片压缩失败");
                                            }
                                        }
                                    }
                            );
                }
                break;
        }
    }

    //计费
    private void requestPriceBySender(Address address) {
        showLoading();
        HashMap<String, Object> map = new HashMap<>();
        map.put("sender_province", address.getProvince());
        map.put("sender_city", address.getCity());
        map.put("sender_district", address.getCounty() == null ? "" : address.getCounty());
        orderPresenter.searchSenderAddress(map);
    }

    @Override
    public void showError(int code, String msg) {
        super.showError(code, msg);
        dismissLoading();
        if (code == 246) {
            namePhone.setError(msg);
            lyPrice.setVisibility(View.INVISIBLE);
        } else if (247 == code) {
            lyPrice.setVisibility(View.INVISIBLE);
            ToastUtil2.show(msg);

        } else if (code == 251) {
            priceText = "";
            lyPrice.setVisibility(View.INVISIBLE);
            ToastUtil2.show(msg);
        } else if (code == 239) {
            payPasswordDialog.showErrorMessage(msg);
        } else {
            ToastUtil2.show(msg);
        }


    }

    @Override
    public void handleResult(int code, Message msg) {
        super.handleResult(code, msg);
        dismissLoading();
        // The order now exists on the server. Its price and id are kept, the wallet balances are
        // requested (the code 240 reply opens the pay dialog), and the form is cleared so the same
        // addresses and goods cannot be submitted again.
        if (code == 228) {
            SendGoodsOrderJTBean b = (SendGoodsOrderJTBean) msg.obj;
            if (b != null && b.getDATA() != null) {
                expressPrice = b.getDATA().getExpress_price();
                orderId = b.getDATA().getOrder_id();
                orderPresenter.searchLogisticsUserMoney(Login.getInstance().getDATA().getToken());

                resetState();


                // Puts the placeholders back and swaps the weight-mode price list for the single
                // price text again.
                hintStart.setVisibility(View.VISIBLE);
                place.setText("");
                namePhone.setText("");
                hintEndPlace.setVisibility(View.VISIBLE);
                takeNamePhone.setText("");
                takePlace.setText("");

                lySource.setVisibility(View.GONE);
                goodsDetaileSelect.setVisibility( View.VISIBLE);
                goodsDetaileSelect.setText("未填写");

                goodsTypeSelect.setText("未选择");
                goodsWeightSelect.setText("未选择");
                goodsPriceSelect.setText("未选择");

                lySelect.setVisibility(View.VISIBLE);
                img.setVisibility(View.VISIBLE);
                goodsPriceSelect.setVisibility(View.VISIBLE);
                recyclerViewPrice.setVisibility(View.GONE);

            } else ToastUtil2.show("服务器繁忙");

        } else if (code == 251) {
            dismissLoading();
            PriceCityWide bean = (PriceCityWide) msg.obj;
            if (bean.getCODE().equals("200")) {
                lyPrice.setVisibility(View.VISIBLE);
                priceText = "" + bean.getDATA().getCount_price();
                Log.e("输出", priceText + "");
                tvPrice.setText("￥" + priceText);
            }

        } else if (code == 246) {
            // A sender check that returns "201" removes the error set by showError for code 246.
            Bean bean = (Bean) msg.obj;
            if (bean.getCODE().equals("201")) {
                namePhone.setError(null);
            }
        } else if (code == 247) {
            dismissLoading();
            WuliuPrice bean = (WuliuPrice) msg.obj;
            if (bean.getCODE().equals("200")) {

            }
        } else if (code == 240) {
            SearchEshopUserMoneyBean bean = (SearchEshopUserMoneyBean) msg.obj;
            // 获取用户余额
            showPayDialog(expressPrice, bean);
        } else if (code == 239) {
            // The password dialog is closed first. Type 0 means the checked balances settled the
            // bill in-app, so the screen just finishes.
            ShoppingPay b = (ShoppingPay) msg.obj;
            payPasswordDialog.close();
            //type 1微信  2支付宝
            if (b.getType() == 0) {
                ToastUtil2.show(b.getMESSAGE());
                finish();

            } else if (b.getType() == 1) {

                // The app id from the server is registered before sending. The three preference
                // values are stored so that they can be read after WeChat returns.
                wxApi.registerApp(b.getDATA1().getAppid());
                PreferenceUtil.putString("weixintm", "logistics");
                PreferenceUtil.putString("pageNum", "3");
                PreferenceUtil.putString("notice", "false");

                payByWechat(b);

            } else if (b.getType() == 2) {
                payByAlipay(b.getDATA2());

            }

        } else if (code == 226) {
            // The upload result feeds straight into submitOrder, so photos always finish uploading
            // before the order is sent.
            LogisticUploadImgBean bean = (LogisticUploadImgBean) msg.obj;
            if (bean.getCODE().equals("200")) {
                this.uploadedImage = bean.getDATA();
                submitOrder();
            }

        } else if (code == 253) {
            // Each server entry becomes a HomeWuliuPrice whose price is sta_price, with pre_price,
            // id and express name kept. selectedPrice is cleared so a card from the old list
            // cannot be submitted.
            WuliuPrice bean = (WuliuPrice) msg.obj;
            if (bean.getCODE().equals("200")) {
                priceList.clear();
                selectedPrice = null;
                priceText = "";
                for (WuliuPrice.DATABean databean : bean.getDATA()) {
                    HomeWuliuPrice price = new HomeWuliuPrice();
                    price.setPrice(databean.getSta_price() + "");
                    price.setPre_price(databean.getPre_price() + "");
                    price.setId(databean.getId());
                    price.setName(databean.getExpress_name());
                    priceList.add(price);
                }
                priceAdapter.notifyDataSetChanged();
            }
            dismissLoading();
        } else if (code == 259) {
            dismissLoading();
            // Volume quote: a CODE of "200" shows DATA as the price and stores it as priceText.
            LogisticsPrice bean = (LogisticsPrice) msg.obj;
            if (bean.getCODE().equals("200")) {
                lyPrice.setVisibility(View.VISIBLE);
                priceText = "" + bean.getDATA();
                Log.e("输出", priceText + "");
                tvPrice.setText("￥" + priceText);
            }
        }

    }


    /**
     * Chooses the submit call by mode. Weight mode needs selectedPrice, volume mode parses
     * priceText, and distance mode also sends toolIndex and the declared value as an int. Every
     * variant answers with code 228.
     */
    private void submitOrder() {
        if (serviceType == STATE_WEIGHT) {
            orderPresenter.sendGoodsOrderJT(Login.getInstance().getDATA().getToken(), startAddress.getAddress_id(), endAddress.getAddress_id(), goodsInfo.getTypeName(), goodsInfo.getWeight(),
                    goodsInfo.getRemark(), uploadedImage, Double.valueOf(selectedPrice.getPrice()), selectedPrice.getId());
        } else if (serviceType == STATE_VOLUME) {
            orderPresenter.sendGoodsOrderWithSize(Login.getInstance().getDATA().getToken(), startAddress.getAddress_id(), endAddress.getAddress_id(), goodsInfo.getTypeName(), goodsInfo.getWeight(),
                    goodsInfo.getGoods_length(), goodsInfo.getGoods_width(), goodsInfo.getGoods_height(), goodsInfo.getRemark(), uploadedImage, Double.parseDouble(priceText));
        } else {
            Log.e("地址打印", startAddress.getAddress_id() + "////" + endAddress.getAddress_id());
            orderPresenter.createCityWideOrder(Login.getInstance().getDATA().getToken(), startAddress.getAddress_id(), endAddress.getAddress_id(), goodsInfo.getTypeName(),
                    goodsInfo.getRemark(), goodsInfo.getWeight(), uploadedImage, Double.parseDouble(priceText), toolIndex, (int) NumberUtil.toDouble(goodsInfo.getPrice()));
        }
    }


    private String startProvince;
    private String startCity;
    private String startCounty;
    private String endCity;

    /**
     * Clears the order inputs and removes the route from the map. After this, any quote request
     * returns early until new addresses and goods arrive.
     */
    private void resetState() {
        lyPrice.setVisibility(View.INVISIBLE);

        goodsInfo = null;
        startAddress = null;
        endAddress = null;
        if (routeOverlay != null) routeOverlay.removeFromMap();
        routeOverlay = null;
        startProvince = null;
        startCity = null;
        startCounty = null;
    }


    /**
     * Created in initData; registerApp is called with the server's app id just before each
     * payment.
     */
    IWXAPI wxApi;
    private PayReq payReq;

    /**
     * Copies the server-signed fields into a PayReq. packageValue is the fixed "Sign=WXPay" that
     * WeChat app payments use, and the timestamp is converted to a string as the field requires.
     */
    private void payByWechat(ShoppingPay pay) {
        payReq = new PayReq();

        payReq.appId = pay.getDATA1().getAppid();  //应用id
        payReq.partnerId = pay.getDATA1().getPartnerid();  //商户号
        payReq.prepayId = pay.getDATA1().getPrepayid();  //预支付交易会话ID
        payReq.packageValue = "Sign=WXPay";
        payReq.nonceStr = pay.getDATA1().getNoncestr(); //随机字符串
        payReq.timeStamp = String.valueOf(pay.getDATA1().getTimestamp());    //时间戳
        payReq.sign = pay.getDATA1().getSign();  //签名

        sendWechatRequest(payReq);

    }

    /**
     * sendReq only hands the request to WeChat; no result arrives in this method, so the loading
     * indicator is simply dismissed after 2 seconds.
     */
    private void sendWechatRequest(PayReq loginResp) {
        android.util.Log.i("进来没有--》》", "sendPayReq");
        wxApi.sendReq(loginResp);
        showLoading();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissLoading();
            }
        }, 2000);

    }


    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;

    /**
     * PayTask.payV2 blocks until the user finishes, so it runs on a new thread. Its result map is
     * posted to the main-thread handler under SDK_PAY_FLAG, and true asks Alipay to show its own
     * loading UI.
     */
    public void payByAlipay(final String payInfo) {

        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(MailNewOrderActivity.this);
                Map<String, String> result = alipay.payV2(payInfo, true);
                android.util.Log.i("msp", result.toString());
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Built with the default constructor on the main thread, so handleMessage runs there and can
     * touch views and start activities.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // Both outcomes open the order list and finish this screen; 1 is passed
                        // after success and 0 after failure.
                        ToastUtil2.show("支付成功");
                        AllMailOrderActivity.start(MailNewOrderActivity.this, 1);
                        finish();
                    } else {
                        ToastUtil2.show("支付失败");
                        AllMailOrderActivity.start(MailNewOrderActivity.this, 0);
                        finish();
                    }

                    break;
                }
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();
                    // 判断resultStatus 为“9000”且result_code为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        Toast.makeText(MailNewOrderActivity.this,
                                "授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT)
                                .show();
                    } else {
                        // 其他状态值则为授权失败
                        Toast.makeText(MailNewOrderActivity.this,
                                "授权失败" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();

                    }
                    break;
                }
                default:
                    break;
            }
        };
    };

    /**
     * 显示支付界面
     ***
     */
    public void showPayDialog(String goldAmout, SearchEshopUserMoneyBean payInfoBean) {
        payDialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        remainingMoney = Double.parseDouble(goldAmout);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_eshop_pay_layout, null);
        ImageView back_img = view.findViewById(R.id.back_img);
        TextView pay_money = view.findViewById(R.id.pay_money);
        TextView eShop_line = view.findViewById(R.id.eShop_line);
        RelativeLayout ejinfen_rl = view.findViewById(R.id.ejinfen_rl);
        ejinfen_rl.setVisibility(View.GONE);
        RelativeLayout Consumption_rl = view.findViewById(R.id.Consumption_rl);
        RelativeLayout eShop_rl = view.findViewById(R.id.eShop_rl);
        RelativeLayout balance_rl = view.findViewById(R.id.balance_rl);

        ejinfenBox = view.findViewById(R.id.ejinfen_optional);
        TextView ejinfen_gold = view.findViewById(R.id.ejinfen_gold);
        consumptionBox = view.findViewById(R.id.Consumption_optional);
        TextView consumption_gold = view.findViewById(R.id.Consumption_gold);
        eShopBox = view.findViewById(R.id.eShop_optional);
        TextView eShop_gold = view.findViewById(R.id.eShop_gold);
        balanceBox = view.findViewById(R.id.balance_optional);
        TextView balance_gold = view.findViewById(R.id.balance_gold);

        wechatLayout = view.findViewById(R.id.layout_wechat);
        wechatBox = view.findViewById(R.id.checkbox_wechat);
        alipayLayout = view.findViewById(R.id.layout_alipay);
        alipayBox = view.findViewById(R.id.checkbox_alipay);

        payButton = view.findViewById(R.id.btn_submit);

        pay_money.setText("应付合计:" + goldAmout);
        // The value is formatted to two decimals and then parsed back into balances[0], so
        // deductions use the rounded figure; for example, 3 × 1.5 gives "4.50" and therefore 4.5.
        String d1 = moneyFormat.format(payInfoBean.getDATA().getE_integral() * payInfoBean.getDATA().getIntegral_price());
        ejinfen_gold.setText(d1);
        consumption_gold.setText(moneyFormat.format(payInfoBean.getDATA().getBalance_c()));
        eShop_gold.setText(moneyFormat.format(payInfoBean.getDATA().getSubsidy_money()));
        balance_gold.setText(moneyFormat.format(payInfoBean.getDATA().getBalance()));

        double num1, num2, num3, num4;
        num2 = payInfoBean.getDATA().getBalance_c();
        num3 = payInfoBean.getDATA().getSubsidy_money();
        num4 = payInfoBean.getDATA().getBalance();
        num1 = Double.parseDouble(goldAmout);

        // These arrays run in parallel by index. The order of payBoxes fixes the codes sent on
        // payment: the consumption balance is 2, the wallet balance is 4, WeChat is 5 and Alipay
        // is 6.
        CheckBox[] walletBoxes = new CheckBox[]{wechatBox, alipayBox};
        CheckBox[] goldBoxes = new CheckBox[]{ejinfenBox, consumptionBox, eShopBox, balanceBox};
        payBoxes = new CheckBox[]{ejinfenBox, consumptionBox, eShopBox, balanceBox, wechatBox, alipayBox};
        double[] balances = new double[]{Double.parseDouble(d1), num2, num3, num4};
        TextView[] goldViews = new TextView[]{ejinfen_gold, consumption_gold, eShop_gold, balance_gold};
        RelativeLayout[] goldLayouts = new RelativeLayout[]{ejinfen_rl, Consumption_rl, eShop_rl, balance_rl};

        if (num2 == 0) consumptionBox.setClickable(false);

        // Tapping a row only toggles its checkbox; the checkbox listeners below do the
        // recalculation.
        ejinfen_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ejinfenBox.isChecked()) {
                    ejinfenBox.setChecked(false);
                } else {
                    ejinfenBox.setChecked(true);
                }
            }
        });
        Consumption_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (consumptionBox.isChecked()) {
                    consumptionBox.setChecked(false);
                } else {
                    consumptionBox.setChecked(true);
                }
            }
        });
        eShop_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (eShopBox.isChecked()) {
                    eShopBox.setChecked(false);
                } else {
                    eShopBox.setChecked(true);
                }
            }
        });
        balance_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (balanceBox.isChecked()) {
                    balanceBox.setChecked(false);
                } else {
                    balanceBox.setChecked(true);
                }
            }
        });

        wechatLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (wechatBox.isChecked()) {
                    wechatBox.setChecked(false);
                } else {
                    wechatBox.setChecked(true);

                }
            }
        });
        alipayLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (alipayBox.isChecked()) {
                    alipayBox.setChecked(false);
                } else {
                    alipayBox.setChecked(true);
                }
            }
        });

        // Any change to a balance box reruns updateBalances with the same captured arrays and
        // total.
        ejinfenBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                updateBalances(goldBoxes, balances, goldViews,
                        num1, pay_money, walletBoxes);
            }
        });
        consumptionBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                updateBalances(goldBoxes, balances, goldViews,
                        num1, pay_money, walletBoxes);
            }
        });
        eShopBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                updateBalances(goldBoxes, balances, goldViews,
                        num1, pay_money, walletBoxes);
            }
        });
        balanceBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                updateBalances(goldBoxes, balances, goldViews,
                        num1, pay_money, walletBoxes);
            }
        });
        // WeChat and Alipay exclude each other. Checking one unchecks the other; unchecking one
        // keeps the pay button usable only while some balance box is still checked.
        wechatBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                boolean state = true;
                if (isChecked) {
                    alipayBox.setChecked(false);
                } else {
                    alipayBox.setClickable(true);
                    state = false;
                    for (CheckBox checkBox : goldBoxes)
                        if (checkBox.isChecked()) state = true;
                }
                updateSubmitButton(payButton, state);
            }
        });
        alipayBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                boolean state = true;
                if (isChecked) {
                    wechatBox.setChecked(false);
                } else {
                    wechatBox.setClickable(true);
                    state = false;
                    for (CheckBox checkBox : goldBoxes)
                        if (checkBox.isChecked()) state = true;
                }
                updateSubmitButton(payButton, state);
            }
        });

        // Rows whose balance is exactly 0 cannot be tapped or checked.
        for (int i = 0; i < balances.length; i++) {
            if (balances[i] == 0) {
                goldLayouts[i].setClickable(false);
                goldBoxes[i].setClickable(false);
            }
        }

        // Shown as a full-width bottom sheet that cannot be cancelled, so it can only be left
        // through back_img or the pay button.
        payDialog.setContentView(view);
        Window dialogWindow = payDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.y = 0;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        payDialog.setCancelable(false);
        payDialog.show();
        // Leaving here abandons payment of an order that already exists on the server; the order
        // list opens with 0 and this screen finishes.
        back_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payDialog.dismiss();
                AllMailOrderActivity.start(MailNewOrderActivity.this, 0);
                finish();
            }
        });
        payButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IWXAPI msgApi = WXAPIFactory.createWXAPI(MyApplication.appContext, null);
                msgApi.registerApp("app_id");
                if (msgApi.isWXAppInstalled()) {
                    msgApi.getWXAppSupportAPI();
                }
                // The install check only applies when the WeChat box (payBoxes index 4) is
                // checked.
                if (payBoxes[4].isChecked()) {
                    if (!MyApplication.getInstance().isWeChatInstalled(MyApplication.appContext)) {
                        ToastUtil2.show("请先安装微信");
                        return;
                    }
                }
                payType = 1;
                payDialog.dismiss();
                payPasswordDialog = new PayPasswordDialog(MailNewOrderActivity.this, "输入安全码", MailNewOrderActivity.this);
                // A cancel that comes from onPasswordCancel sets ignoreCancel first and keeps the
                // user on this screen. Any other cancel opens the order list and finishes.
                payPasswordDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        if (!ignoreCancel) {
                            AllMailOrderActivity.start(MailNewOrderActivity.this, 0);
                            finish();
                        } else {
                            ignoreCancel = false;
                        }
                    }
                });
                payPasswordDialog.show();
            }
        });
        // The button starts disabled; it is enabled only once updateBalances or the wallet
        // listeners find a selection that can pay.
        payButton.setClickable(false);
        payDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

            }
        });
    }

    /**
     * Walks the balance boxes in order and subtracts each checked balance from the total. Example:
     * total 100 with boxes 1 to 3 checked holding 30, 50 and 40 shows −30.00, then −50.00, then
     * −20.00 (only what was left), and "还需支付:0.00". Once a box covers the rest, every later box is
     * unchecked, which fires its listener and reruns this method.
     */
    private void updateBalances(CheckBox[] goldBoxes, double[] balances, TextView[] goldViews,
                                double payTotal, TextView pay_money, CheckBox[] walletBoxes) {
        remainingMoney = payTotal;
        boolean state = false;
        for (int i = 0; i < goldBoxes.length; i++) {
            if (goldBoxes[i].isChecked()) {
                double lastMoney = remainingMoney;
                remainingMoney = remainingMoney - balances[i];
                if (remainingMoney > 0) {
                    goldViews[i].setText(moneyFormat.format(-balances[i]));
                } else {
                    // Both branches show the amount still owed before this box; for the first box
                    // that is the whole total.
                    if (i > 0)
                        goldViews[i].setText(moneyFormat.format(-lastMoney));
                    else goldViews[i].setText(moneyFormat.format(-payTotal));
                    for (int j = i + 1; j < goldBoxes.length; j++) {
                        goldBoxes[j].setChecked(false);
                        goldViews[j].setText("可用" + moneyFormat.format(balances[j]));
                    }
                }
                state = true;
            } else {
                goldViews[i].setText("可用" + moneyFormat.format(balances[i]));
            }
        }
        // While money is still owed the wallets stay selectable; once the balances cover
        // everything, any wallet choice is cleared and both wallets are locked.
        if (remainingMoney > 0) {
            pay_money.setText("还需支付:" + moneyFormat.format(remainingMoney));
            setPayBoxesClickable(walletBoxes, true);
        } else {
            pay_money.setText("还需支付:" + moneyFormat.format(0));
            setPayBoxesClickable(walletBoxes, false);
        }
        if (wechatBox.isChecked() || alipayBox.isChecked()) state = true;
        updateSubmitButton(payButton, state);
    }

    /**
     * With state true, both wallet rows and boxes become clickable again. With state false,
     * whichever wallet is checked is unchecked and both are locked. The loop repeats the same work
     * for each box passed in.
     */
    private void setPayBoxesClickable(CheckBox[] clickableBoxes, boolean state) {
        for (CheckBox checkBox : clickableBoxes) {
            if (state) {
                if (!checkBox.isChecked()) {
                    if (checkBox.equals(wechatBox)) {
                        if (wechatBox.isChecked()) {
                            alipayBox.setChecked(false);
                        }
                    } else if (checkBox.equals(alipayBox)) {
                        if (alipayBox.isChecked()) {
                            wechatBox.setChecked(false);
                        }
                    }
                }
                wechatLayout.setClickable(true);
                alipayLayout.setClickable(true);
                wechatBox.setClickable(true);
                alipayBox.setClickable(true);
            } else {
                if (!checkBox.isChecked()) {
                    checkBox.setChecked(false);
                }
                if (wechatBox.isChecked()) {
                    wechatBox.setChecked(false);
                } else if (alipayBox.isChecked()) {
                    alipayBox.setChecked(false);
                }
                wechatLayout.setClickable(false);
                alipayLayout.setClickable(false);
                wechatBox.setClickable(false);
                alipayBox.setClickable(false);
            }
        }
    }

    /**
     * When the balances cover the whole bill, the given state alone decides. Otherwise a wallet
     * must be checked. The background switches between the enabled and disabled drawables to
     * match.
     */
    private void updateSubmitButton(TextView payButton, boolean state) {
        if (remainingMoney <= 0) {
            if (state) {
                payButton.setClickable(true);
                payButton.setBackgroundResource(R.drawable.submit_btn_bg_01);
            } else {
                payButton.setClickable(false);
                payButton.setBackgroundResource(R.drawable.submit_btn_bg_03);
            }
        } else {
            if (wechatBox.isChecked() || alipayBox.isChecked()) {
                payButton.setClickable(true);
                payButton.setBackgroundResource(R.drawable.submit_btn_bg_01);
            } else {
                payButton.setClickable(false);
                payButton.setBackgroundResource(R.drawable.submit_btn_bg_03);
            }
        }
    }

    @Override
    public void onPasswordInput(String PS) {
        Map<String, String> map = new HashMap<>();
        if (TextUtils.isEmpty(PS)) {
            ToastUtil2.show("安全码不能为空");
        } else {
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < payBoxes.length; i++) {
                if (payBoxes[i].isChecked()) stringBuffer.append((i + 1) + ",");
            }
            String group = stringBuffer.deleteCharAt(stringBuffer.length() - 1).toString();
            orderPresenter.payOrderByWallet(Login.getInstance().getDATA().getToken(), group, "物流/快递支付", "", PS, orderId);
        }
    }

    /**
     * Lets the cancel listener tell a cancel from onPasswordCancel apart from the user dismissing
     * the dialog; the listener resets it after use.
     */
    private boolean ignoreCancel = false;

    @Override
    public void onPasswordCancel() {
        ignoreCancel = true;
        payPasswordDialog.cancel();
    }

    @Override
    public void onForgetPassword() {
        // The password dialog stays open while the change-password screen is shown.
        ChangeSafetyPSActivity.start(this);
    }




    @Override
    protected void onDestroy() {
        if (routeSearch != null) routeSearch.destroy();
        bMapView.onDestroy();
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Supplies the start and end marker icons to BaseRouteOverlay; the route data and drawing come
     * from setData and addToMap on the base class.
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
