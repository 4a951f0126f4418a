/*
 * Shows one page of the user's orders, filtered by the state taken from the fragment's arguments,
 * and handles each order's actions: delete, pay, confirm receipt, review and parcel tracking.
 * onCreateView builds the view once, then loadArguments and initViews wire the adapter's button
 * listeners to ShopRequest and ExpressRequest. Their results return to onSuccess or onFailure and
 * are told apart by an integer tag. Paying runs in steps: a balance query, then showPayDialog,
 * then a PayPasswordDialog, then payOrder, and the payment response hands off to WeChat, Alipay or
 * a success page. The shared requestParams map keeps paging state between list queries, and
 * currentOrder must be set by a button tap before later callbacks read it.
 */
package com.evdalor.app.view.fragment.c_mallPage.order;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.evdalor.app.R;
import com.evdalor.app.presenter.ExpressRequest;
import com.evdalor.app.presenter.ShopRequest;
import com.evdalor.app.application.MyApplication;
import com.evdalor.app.model.entity.Bean;
import com.evdalor.app.model.entity.Login;
import com.evdalor.app.model.entity.Order;
import com.evdalor.app.model.entity.WuliuLine;
import com.evdalor.app.model.entity.alipay.AuthResult;
import com.evdalor.app.model.entity.alipay.PayResult;
import com.evdalor.app.model.entity.mainpage.CourierDetailsBean;
import com.evdalor.app.model.entity.mainpage.CourierShipperCodeBean;
import com.evdalor.app.model.entity.wall.AllOrder;
import com.evdalor.app.model.entity.wall.OrderSpec;
import com.evdalor.app.model.entity.wall.SaveOrderNew;
import com.evdalor.app.model.entity.wall.SearchEshopUserMoneyBean;
import com.evdalor.app.model.entity.wall.ShoppingPay;
import com.evdalor.app.util.PayDialog.PayPasswordDialog;
import com.evdalor.app.util.PreferenceUtil;
import com.evdalor.app.util.PasswordUtil;
import com.evdalor.app.util.ToastUtil2;
import com.evdalor.app.view.activity.home.ExpressDetailActivity;
import com.evdalor.app.view.activity.me.ChangeSafetyPSActivity;
import com.evdalor.app.view.activity.wall.AppraisesActivity;
import com.evdalor.app.view.activity.wall.OrderDetailsActivity;
import com.evdalor.app.view.activity.wall.OrderSucceedActivity;
import com.evdalor.app.view.adapter.OrderAdapter;
import com.evdalor.app.view.fragment.BaseFragment;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The three PayPasswordListener callbacks at the bottom receive events from the password dialog
 * that the payment sheet's submit button opens.
 */
public class AfterSaleFragment extends BaseFragment implements PayPasswordDialog.PayPasswordListener {


    /**
     * Created in initViews and again on demand in setUserVisibleHint, because Android can call
     * setUserVisibleHint before onCreateView has run.
     */
    private ShopRequest orderPresenter;

    private OrderAdapter orderAdapter;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * The backing list handed to OrderAdapter. It is changed in place with clear and addAll, so
     * every change here must be followed by a notify call on the adapter.
     */
    private List<Order> orders = new ArrayList<>();

    private int rowOffset = 0;
    private int pageCount = 0;

    private SaveOrderNew saveOrder = null;
    /**
     * Holds the last payment response. Its type picks the payment path: 0 for internal funds, 1
     * for WeChat, 2 for Alipay.
     */
    private ShoppingPay shoppingPay = null;

    /**
     * Copied from the tapped order before the balance query. showPayDialog reads it: 1 leaves only
     * the eShop row visible, 3 hides all four internal fund rows, and any other value hides only
     * the eShop row.
     */
    private int specialType = 0;
    /**
     * Read from the "type" argument and sent as "state" in every list query. A value of 1 delays
     * the first query until the page becomes visible.
     */
    private int orderType = 0;

    /**
     * Set to true only by the scroll-to-bottom pager. It lets onSuccess tell an empty next page,
     * which means no more data, apart from an empty first load.
     */
    private boolean loadingMore = false;

    /**
     * Created in initViews. It is registered with the appid taken from the payment response before
     * a PayReq is sent.
     */
    IWXAPI wxApi;
    /**
     * Tracking number of the first line item from the last tracking request. It is handed to
     * ExpressDetailActivity together with the carrier header.
     */
    private String expressNo = "";
    /**
     * Set by the button2 and button3 listeners. The balance, payment, tracking and password
     * callbacks all read it, so they depend on one of those taps having happened first.
     */
    private Order currentOrder;
    /**
     * Starts as the order total when the sheet opens. updatePayAmounts lowers it to what is still
     * owed after the checked funds, and updateSubmitButton and the password dialog read that
     * remainder.
     */
    private double payAmount;
    /**
     * The bottom payment sheet built by showPayDialog. It is dismissed by its close icon or by
     * submit.
     */
    private Dialog dialog;
    /**
     * Always formats with two decimals and US symbols, so the decimal separator is always a dot.
     * This matters because integralAmount and the 30% cap are parsed back with Double.parseDouble,
     * which would fail on a comma separator.
     */
    private DecimalFormat decimalFormat;
    /**
     * 积分
     */
    private String integralAmount;

    /**
     * Rows and boxes of the payment sheet. They are fields because listeners, updatePayAmounts and
     * setPayOptionsClickable use them outside showPayDialog.
     */
    private LinearLayout wechatLayout, alipayLayout;
    private CheckBox ejinfenCheckBox, consumptionCheckBox, eShopCheckBox, balanceCheckBox, wechatCheckBox, alipayCheckBox;


    /**
     * Shared map for the main list query. The refresh and paging code only overwrite "rownum" and
     * "token", so "state" and "pagesize" must already have been put by initViews or
     * setUserVisibleHint.
     */
    HashMap<String, Object> requestParams = new HashMap<>();
    private ExpressRequest courierPresenter;
    /**
     * The one-item carrier header built by button2 before a tracking query. ExpressDetailActivity
     * is launched only when this is non-null.
     */
    private CourierShipperCodeBean shipperCodeBean;
    private CourierDetailsBean courierDetails;
    private PayReq payReq;
    /**
     * Created on submit. The payment success path, a payment failure (which shows its error in
     * this dialog) and onPasswordCancel all use it.
     */
    private PayPasswordDialog payDialog;
    /**
     * Six boxes in a fixed order: integral, consumption, eShop, balance, WeChat, Alipay. Index
     * plus one becomes the payment method code sent in onPasswordInput, and index 4 is the WeChat
     * box checked on submit.
     */
    private CheckBox[] payCheckBoxes;
    private TextView submitButton;
    /**
     * Empty-state view, shown after a list response when the adapter holds no rows.
     */
    @BindView(R.id.bland_ll)
    LinearLayout blandLl;
    /**
     * Runs on the main thread and receives the Alipay result that startAlipayPay posts from its
     * worker thread, so the toast and activity start can touch the UI. A what of 1 carries a
     * payment result and 2 an auth result, and other values are ignored.
     */
    @SuppressLint("HandlerLeak")
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtil2.show("支付成功");
                        // The result can arrive after the fragment has been detached, and starting
                        // an activity then would have no context, so the start is skipped.
                        if (getActivity() != null) {
                            OrderSucceedActivity.start(AfterSaleFragment.this.getActivity());
                        }
                    } else {
                        ToastUtil2.show("支付被取消");
                    }
                    break;
                }
                case 2: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        // Both outcomes toast the auth code returned by the SDK. Only the prefix
                        // text differs.
                        Toast.makeText(getActivity(),
                                "授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT)
                                .show();
                    } else {
                        // 其他状态值则为授权失败
                        Toast.makeText(getActivity(),
                                "授权失败" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();

                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root view is kept across view destruction, so inflating, EventBus registration,
        // argument loading and initViews happen only the first time. Any exception is printed and
        // swallowed, and the current rootView is returned, possibly null.
        try {
            if (rootView == null) {
                rootView = inflater.inflate(R.layout.fragment_order, container, false);
                ButterKnife.bind(this, rootView);
                EventBus.getDefault().register(this);
                loadArguments();
                initViews();
            }
            // Binds again on every call so the @BindView fields point at the kept root view after
            // onDestroyView.
            ButterKnife.bind(this, rootView);
            // onDestroyView unregisters, so a recreated view has to register again. The check
            // avoids the exception EventBus throws when the same subscriber registers twice.
            if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        } catch (Exception e) {
            e.printStackTrace();
        }


        return rootView;
    }

    /**
     * Only state-1 pages load here. Every time such a page becomes visible it queries from row 0,
     * and setting hasLoaded makes onSuccess clear the old rows before adding the new ones.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {
            if (orderType == 1) {
                if (orderPresenter == null) {
                    orderPresenter = new ShopRequest(this, getContext());
                }
                // Writes into the shared map so later scroll paging and pull-to-refresh keep this
                // state and page size.
                requestParams.put("token", Login.getInstance().getDATA().getToken());
                requestParams.put("state", orderType);
                requestParams.put("rownum", 0);
                requestParams.put("pagesize", 10);

                orderPresenter.queryOrders(requestParams);
                hasLoaded = true;
            }
        }
    }

    /**
     * Reloads the list from row 0 when any part of the app posts the string "order"; other strings
     * do nothing. It uses a local map, so the shared requestParams paging state is left as it was.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(String msg) {
        if (msg.equals("order")) {
            loadingDialog.show();
            HashMap<String, Object> requestParams = new HashMap<>();
            requestParams.put("token", Login.getInstance().getDATA().getToken());
            requestParams.put("state", orderType);
            requestParams.put("rownum", 0);
            requestParams.put("pagesize", 10);

            orderPresenter.queryOrders(requestParams);
            hasLoaded = true;
        }
    }

    /**
     * Requires an arguments bundle. getInt returns 0 when "type" is absent, and a null bundle
     * throws, which onCreateView catches, leaving initViews unrun.
     */
    public void loadArguments() {
        Bundle bundle = getArguments();
        orderType = bundle.getInt("type");
    }

    /**
     * Creates the presenters, adapter, refresh and paging listeners and the three button
     * listeners. For every state except 1 it also starts the first query right away, which fills
     * the shared map that later paging relies on.
     */
    private void initViews() {
        orderPresenter = new ShopRequest(this, getContext());
        courierPresenter = new ExpressRequest(this, getContext());
        blandLl.setVisibility(View.GONE);
        wxApi = WXAPIFactory.createWXAPI(getActivity(), null);
        decimalFormat = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
        orderPresenter = new ShopRequest(this, getContext());
        // hasLoaded is not set here, so this first response is simply added to the still-empty
        // list.
        if (orderType != 1) {
            requestParams.put("token", Login.getInstance().getDATA().getToken());
            requestParams.put("state", orderType);
            requestParams.put("rownum", 0);
            requestParams.put("pagesize", 10);

            orderPresenter.queryOrders(requestParams);
        }


        orderAdapter = new OrderAdapter(getContext(), orders);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(orderAdapter);

        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent);
        // Turns 48dp into pixels for the end offset of the refresh spinner.
        swipeRefreshLayout.setProgressViewOffset(false, 0,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48f, getResources().getDisplayMetrics()));

        // The spinner stays on until the first response. While it is on, the scroll pager's
        // isRefreshing check also blocks paging.
        swipeRefreshLayout.setRefreshing(true);

        //加载更多
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // 判断RecyclerView状态为空闲，并且底部item position为集合最后一个，说明到底了
                if (newState == RecyclerView.SCROLL_STATE_IDLE && pageIndex + 1 == orderAdapter.getItemCount()) {
                    // 判断是否还有更多数据
                    if (isCancelable && !swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(true);
                        // pageNumber is the running offset that onSuccess adds to after each
                        // non-empty page.
                        requestParams.put("rownum", pageNumber);
                        requestParams.put("pagesize", 10);

                        loadingMore = true;

                        orderPresenter.queryOrders(requestParams);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                pageIndex = layoutManager.findLastVisibleItemPosition();
            }
        });

        // Pull-to-refresh restarts at row 0 with a fresh token and sets hasLoaded, so the response
        // replaces the list instead of being added to it.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            requestParams.put("rownum", 0);
            requestParams.put("token", Login.getInstance().getDATA().getToken());

            orderPresenter.queryOrders(requestParams);
            hasLoaded = true;
        });

        // Button 1 always asks to confirm a delete. The delete response comes back through
        // onSuccess under its own tag.
        orderAdapter.setButton1Listener((view, order) -> {
            MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity())
                    .title("确定删除订单？")
                    .positiveText("确定")
                    .negativeText("取消")
                    .onPositive((dialog, which) -> {
                        loadingDialog.show();

                        HashMap<String, Object> requestParams = new HashMap<>();
                        requestParams.put("token", Login.getInstance().getDATA().getToken());

                        requestParams.put("order_id", order.getOrder_id());

                        orderPresenter.deleteOrder(requestParams);
                    })
                    .onNegative((dialog, which) -> {
                    });

            builder.show();
        });

        // Button 2's action depends on the order state: 1 and 6 delete, 2 shows a toast, and 3 to
        // 5 look up parcel tracking. currentOrder is stored first so later tracking callbacks can
        // read it.
        orderAdapter.setButton2Listener((view, order) -> {
            currentOrder = order;
            switch (order.getOrder_state()) {
                case 1:
                    MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity())
                            .title("确定删除订单？")
                            .positiveText("确定")
                            .negativeText("取消")
                            .onPositive((dialog, which) -> {
                                loadingDialog.show();

                                HashMap<String, Object> requestParams = new HashMap<>();
                                requestParams.put("token", Login.getInstance().getDATA().getToken());

                                requestParams.put("order_id", order.getOrder_id());

                                orderPresenter.deleteOrder(requestParams);
                            })
                            .onNegative((dialog, which) -> {
                            });

                    builder.show();
                    break;
                case 2:
                    ToastUtil2.show(getActivity(), "正在拼老命完善");
                    break;
                // Builds a one-row carrier header from the first line item of dateiln_list, or
                // from detail_list if that is null, then queries tracking by number and carrier
                // code. If both lists are null, the code stays unset and expressNo keeps its
                // previous value.
                case 3:
                    loadingDialog.show();
                    shipperCodeBean = new CourierShipperCodeBean();
                    List<CourierShipperCodeBean.DATABean> list = new ArrayList<>();
                    CourierShipperCodeBean.DATABean message = new CourierShipperCodeBean.DATABean();

                    if (order.getDateiln_list() != null) {
                        message.setShipperCode(order.getDateiln_list().get(0).getExpressage_code());
                        message.setShipperName(order.getDateiln_list().get(0).getExpressage_name());
                        expressNo = order.getDateiln_list().get(0).getExpressage_no();
                    } else {
                        if (order.getDetail_list() != null) {
                            message.setShipperCode(order.getDetail_list().get(0).getExpressage_code());
                            message.setShipperName(order.getDetail_list().get(0).getExpressage_name());
                            expressNo = order.getDetail_list().get(0).getExpressage_no();
                        }
                    }


                    list.add(message);
                    shipperCodeBean.setDATA(list);

                    courierPresenter.queryExpress(expressNo, list.get(0).getShipperCode());
                    break;
                // Same tracking lookup as state 3. Only the first line item supplies the carrier
                // and the number.
                case 4:
                    loadingDialog.show();
                    shipperCodeBean = new CourierShipperCodeBean();
                    List<CourierShipperCodeBean.DATABean> list1 = new ArrayList<>();
                    CourierShipperCodeBean.DATABean message1 = new CourierShipperCodeBean.DATABean();
                    if (order.getDateiln_list() != null) {
                        message1.setShipperCode(order.getDateiln_list().get(0).getExpressage_code());
                        message1.setShipperName(order.getDateiln_list().get(0).getExpressage_name());
                        expressNo = order.getDateiln_list().get(0).getExpressage_no();
                    } else {
                        if (order.getDetail_list() != null) {
                            message1.setShipperCode(order.getDetail_list().get(0).getExpressage_code());
                            message1.setShipperName(order.getDetail_list().get(0).getExpressage_name());
                            expressNo = order.getDetail_list().get(0).getExpressage_no();
                        }
                    }

                    list1.add(message1);
                    shipperCodeBean.setDATA(list1);

                    courierPresenter.queryExpress(expressNo, list1.get(0).getShipperCode());

                    break;
                // Same tracking lookup again for state 5. The header set here is what
                // ExpressDetailActivity receives later.
                case 5:
                    loadingDialog.show();
                    shipperCodeBean = new CourierShipperCodeBean();
                    List<CourierShipperCodeBean.DATABean> list2 = new ArrayList<>();
                    CourierShipperCodeBean.DATABean message2 = new CourierShipperCodeBean.DATABean();
                    if (order.getDateiln_list() != null) {
                        message2.setShipperCode(order.getDateiln_list().get(0).getExpressage_code());
                        message2.setShipperName(order.getDateiln_list().get(0).getExpressage_name());
                        expressNo = order.getDateiln_list().get(0).getExpressage_no();
                    } else {
                        if (order.getDetail_list() != null) {
                            message2.setShipperCode(order.getDetail_list().get(0).getExpressage_code());
                            message2.setShipperName(order.getDetail_list().get(0).getExpressage_name());
                            expressNo = order.getDetail_list().get(0).getExpressage_no();
                        }
                    }

                    list2.add(message2);
                    shipperCodeBean.setDATA(list2);

                    courierPresenter.queryExpress(expressNo, list2.get(0).getShipperCode());
                    break;
                // The builder declared under case 1 is in scope for the whole switch block, so it
                // is reused here for the same delete confirmation.
                case 6:
                    builder = new MaterialDialog.Builder(getActivity())
                            .title("确定删除订单？")
                            .positiveText("确定")
                            .negativeText("取消")
                            .onPositive((dialog, which) -> {
                                loadingDialog.show();

                                HashMap<String, Object> requestParams = new HashMap<>();
                                requestParams.put("token", Login.getInstance().getDATA().getToken());

                                requestParams.put("order_id", order.getOrder_id());

                                orderPresenter.deleteOrder(requestParams);
                            })
                            .onNegative((dialog, which) -> {
                            });

                    builder.show();
                    break;
            }
        });

        // Button 3's action depends on the order state: 1 pays, 2 shows a reminder toast, 3
        // confirms receipt, 4 and 5 open reviews, and 6 returns to the mall.
        orderAdapter.setButton3Listener((view, order) -> {
            currentOrder = order;
            switch (order.getOrder_state()) {
                case 1:
                    loadingDialog.show();
                    // Saved before the balance query so showPayDialog, which runs from the
                    // response, knows which fund rows to show.
                    specialType = order.getIs_special_type();

                    HashMap<String, Object> requestParams = new HashMap<>();
                    requestParams.put("token", Login.getInstance().getDATA().getToken());

                    // Only the token is sent. The response branch that casts to
                    // SearchEshopUserMoneyBean opens the payment sheet with currentOrder's price.
                    orderPresenter.getEshopUserMoney(requestParams);

                    break;
                case 2:
                    ToastUtil2.show(getActivity(), "已经提醒发货");
                    break;
                case 3:
                    MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity())
                            .title("确定收货吗？")
                            .positiveText("确定")
                            .negativeText("取消")
                            .onPositive((dialog, which) -> {
                                loadingDialog.show();

                                // A separate map is used so the shared list query parameters are
                                // left as they were.
                                HashMap<String, Object> requestParams1 = new HashMap<>();
                                requestParams1.put("token", Login.getInstance().getDATA().getToken());

                                requestParams1.put("order_id", order.getOrder_id());
                                orderPresenter.confirmReceiving(requestParams1);
                            })
                            .onNegative((dialog, which) -> {
                            });

                    builder.show();
                    break;
                case 4:
                    // States 4 and 5 open the same review screen, told apart only by the flag 0 or
                    // 1.
                    AppraisesActivity.start(getActivity(), order, 0);
                    break;
                case 5:
                    AppraisesActivity.start(getActivity(), order, 1);
                    break;
                case 6:
                    // Posts "barMall" to any String subscriber and then closes the host activity.
                    // This fragment's own onMoonEvent ignores that string.
                    EventBus.getDefault().post("barMall");
                    getActivity().finish();
                    break;
            }
        });

        // A row tap opens the order detail screen using only the order number.
        orderAdapter.setRowListener((view, order) -> {
            OrderDetailsActivity.start(getActivity(), order.getOrder_no());
        });
    }

    /**
     * Dismisses a visible loading dialog so it does not outlive the view's window, then
     * unregisters from EventBus. rootView is kept, and onCreateView registers again when the view
     * comes back.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (loadingDialog != null && loadingDialog.isShowing())
            loadingDialog.dismiss();

        EventBus.getDefault().unregister(this);
    }

    /**
     * Sends each presenter result to the branch for its tag. The base class handles it first and
     * dismissLoading runs for every tag.
     */
    @Override
    public void onSuccess(int tag, Message message) {
        super.onSuccess(tag, message);
        dismissLoading();

        // Tag 113 carries an AllOrder page of orders.
        if (tag == 113) {
            AllOrder allOrder = (AllOrder) message.obj;
            if (allOrder.getCODE().equals("200")) {
                // Walks backwards so removing index i does not shift rows not yet checked. With
                // rows 0 to 2, removing row 1 leaves row 2 already checked. Orders with no line
                // items are dropped, and the spec loop below depends on that.
                for (int i=allOrder.getDATA().size()-1;i>=0;i--){
                    if (allOrder.getDATA().get(i).getDateiln_list()==null||allOrder.getDATA().get(i).getDateiln_list().size()==0){
                        allOrder.getDATA().remove(i);
                    }
                }
            }
            List<Order> newOrders = allOrder.getDATA();

            // After a refresh or state reload, paging is reset to offset 0 and old rows are
            // cleared before the new page is added.
            if (hasLoaded) {
                hasLoaded = false;
                loadingMore = false;

                pageNumber = 0;

                orders.clear();

                orderAdapter.notifyDataSetChanged();
            }

            // An empty or missing page while loading more means the end was reached. Clearing
            // isCancelable stops the scroll pager until a later non-empty page sets it again.
            if (loadingMore && (newOrders == null || newOrders.size() == 0)) {
                //数据加载完毕

                isCancelable = false;

                Snackbar.make(swipeRefreshLayout, "没有更多数据了", Snackbar.LENGTH_LONG)
                        .show();
            } else if (loadingMore || (newOrders != null && newOrders.size() != 0)) {

                isCancelable = true;

                // The old size is taken before adding, so the insert notice covers exactly the new
                // rows.
                int index = orders.size();

                orders.addAll(allOrder.getDATA());

                orderAdapter.notifyItemRangeInserted(index, allOrder.getDATA().size());

                // Adds the last row's rownum field to the offset. With offset 0 and a last rownum
                // of 10, the next page request sends rownum 10.
                pageNumber += allOrder.getDATA().get(allOrder.getDATA().size() - 1).getRownum();
            }
            // Each line item's spec text is wrapped as a "data" field so Gson can fill OrderSpec.
            // A spec of [1,2] is parsed as {"data":[1,2]}. The rows are already in the adapter,
            // and they show the spec when they are next bound.
            if (allOrder.getCODE().equals("200")) {
                Gson gson = new Gson();
                for (Order order : allOrder.getDATA()) {
                    for (Order.DateilnListBean dateilnListBean : order.getDateiln_list()) {
                        OrderSpec orderSpec = gson.fromJson("{\"" + "data" + "\":" + dateilnListBean.getOrder_detail_spec() + "}", OrderSpec.class);
                        dateilnListBean.setSpec(orderSpec);
                    }
                }

            }
            // The view can be gone if the response arrives after onDestroyView.
            if (swipeRefreshLayout!=null) {
                swipeRefreshLayout.setRefreshing(false);
            }
            // Shows the empty-state view only when nothing is left to show after filtering.
            if (orderAdapter.getItemCount() > 0) {
                blandLl.setVisibility(View.GONE);
            } else {
                blandLl.setVisibility(View.VISIBLE);
            }
            loadingDialog.dismiss();


        } else if (tag == 118) {
            // The balance response has an int CODE. The order price goes to showPayDialog as a
            // string and is parsed back to a double there.
            SearchEshopUserMoneyBean searchEshopUserMoneyBean = (SearchEshopUserMoneyBean) message.obj;
            if (searchEshopUserMoneyBean != null && searchEshopUserMoneyBean.getCODE() == 200)
                showPayDialog(currentOrder.getOrder_price() + "", searchEshopUserMoneyBean);
            else
                ToastUtil2.show(getActivity(), "查不到用户的各种金额，请联系后台");
            loadingDialog.dismiss();

        } else if (tag == 119) {
            // With type 0 and CODE "201", internal funds settled the whole order, so the success
            // page opens and the Integer 1 is posted on EventBus. Type 1 stores the order number
            // and an "eshop" marker in preferences before handing off to WeChat, and type 2 hands
            // the order string to Alipay. Any other combination leaves the password dialog open.
            shoppingPay = (ShoppingPay) message.obj;
            if (shoppingPay != null) {
                if (shoppingPay.getType() == 0 && shoppingPay.getCODE().equals("201")) {
                    payDialog.dismissDialog();
                    OrderSucceedActivity.start(getActivity());
                    EventBus.getDefault().post(1);
                } else if (shoppingPay.getType() == 1) {
                    payDialog.dismissDialog();
                    wxApi.registerApp(shoppingPay.getDATA1().getAppid());
                    PreferenceUtil.put("order_id", currentOrder.getOrder_no());
                    PreferenceUtil.put("weixintm", "eshop");
                    startWechatPay(shoppingPay);
                } else if (shoppingPay.getType() == 2) {
                    payDialog.dismissDialog();
                    startAlipayPay(shoppingPay.getDATA2());
                }
            }
            loadingDialog.dismiss();

        } else if (tag == 114) {
            Bean bean = (Bean) message.obj;
            if (bean.getCODE().equals("201")) {
                ToastUtil2.show(getActivity(), "确认收货成功");
                EventBus.getDefault().post(orderType);
            }

            HashMap<String, Object> requestParams = new HashMap<>();
            requestParams.put("token", Login.getInstance().getDATA().getToken());
            requestParams.put("state", orderType);
            requestParams.put("rownum", 0);
            requestParams.put("pagesize", 10);

            hasLoaded = true;

            orderPresenter.queryOrders(requestParams);
        } else if (tag == 122) {
            Bean bean = (Bean) message.obj;
            if (bean.getCODE().equals("201")) {
                ToastUtil2.show(getActivity(), bean.getMESSAGE());

                HashMap<String, Object> requestParams = new HashMap<>();
                requestParams.put("token", Login.getInstance().getDATA().getToken());
                requestParams.put("state", orderType);
                requestParams.put("rownum", 0);
                requestParams.put("pagesize", 10);

                hasLoaded = true;

                orderPresenter.queryOrders(requestParams);
            }
        } else if (tag == 201) {
            courierDetails = (CourierDetailsBean) message.obj;
            loadingDialog.show();
            courierPresenter.getCourierShipperCode(currentOrder.getExpressage_no());
        } else if (tag == 262) {
            loadingDialog.dismiss();
            WuliuLine wuliu = (WuliuLine) message.obj;
            if (wuliu.getCODE().equals("200")) {
                courierDetails = new CourierDetailsBean();
                CourierDetailsBean.DataBean bean = new CourierDetailsBean.DataBean();
                List<CourierDetailsBean.DataBean.CourierInfoBean> info = new ArrayList<>();
                for (WuliuLine.DATABean data : wuliu.getDATA()) {
                    CourierDetailsBean.DataBean.CourierInfoBean courier = new CourierDetailsBean.DataBean.CourierInfoBean();
                    courier.setAcceptTime(data.getFtime());
                    courier.setAcceptStation(data.getContext());
                    info.add(courier);
                }
                bean.setCourierInfo(info);
                courierDetails.setData(bean);
                if (shipperCodeBean != null) {
                    Intent intent = new Intent(getContext(), ExpressDetailActivity.class);
                    intent.putExtra("datas", courierDetails);
                    intent.putExtra("headDatas", shipperCodeBean);
                    intent.putExtra("courierNumber", expressNo);
                    startActivity(intent);
                }
            } else {
                loadingDialog.dismiss();
                ToastUtil2.show(wuliu.getMESSAGE());
            }
        }
    }

    /**
     * Stops both spinners on every failure. A payment failure (tag 119) is shown inside the
     * password dialog, and other failures appear as a toast.
     */
    @Override
    public void onFailure(int tag, String message) {
        super.onFailure(tag, message);
        dismissLoading();
        if (swipeRefreshLayout != null)
            swipeRefreshLayout.setRefreshing(false);
        if (tag == 119) {
            payDialog.showError(message);
        } else
            ToastUtil2.show(getActivity(), message);
        loadingDialog.dismiss();

    }

    /**
     * PayTask.payV2 blocks until Alipay returns, so it runs on a new thread. Its result map is
     * posted as what 1 to messageHandler, which handles it on the main thread.
     */
    public void startAlipayPay(final String orderInfo) {
        Runnable alipayRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(AfterSaleFragment.this.getActivity());
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Log.i("msp", result.toString());

                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                messageHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(alipayRunnable);
        payThread.start();
    }

    /**
     * Copies the prepay fields returned by the server into a PayReq. The package value is the
     * fixed one the SDK's app payment uses, and the timestamp is turned into a string because
     * PayReq fields are strings.
     */
    private void startWechatPay(ShoppingPay shoppingPay) {
        payReq = new PayReq();
        payReq.appId = shoppingPay.getDATA1().getAppid();
        payReq.partnerId = shoppingPay.getDATA1().getPartnerid();
        payReq.prepayId = shoppingPay.getDATA1().getPrepayid();
        payReq.packageValue = "Sign=WXPay";
        payReq.nonceStr = shoppingPay.getDATA1().getNoncestr();
        payReq.timeStamp = String.valueOf(shoppingPay.getDATA1().getTimestamp());
        payReq.sign = shoppingPay.getDATA1().getSign();
        sendWechatPayRequest(payReq);
    }

    /**
     * No result comes back through this call, so the loading dialog is shown briefly and closed by
     * a main-thread Handler after 2000 ms.
     */
    private void sendWechatPayRequest(PayReq payReq) {
        Log.i("进来没有--》》", "sendPayReq");
        wxApi.sendReq(payReq);
        loadingDialog.show();

        new Handler()
                .postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadingDialog.dismiss();
                    }
                }, 2000);
    }

    /**
     * Builds the bottom payment sheet: four internal fund rows with their available amounts and
     * two external methods, WeChat and Alipay. The three branches below differ only in the
     * integral limit: it is capped at 30% of the total when available integral is higher, and is
     * the full value otherwise, so with a total of 100, 50 of integral gives 30.00 and 20 gives
     * 20.00.
     */
    public void showPayDialog(String payAmount, SearchEshopUserMoneyBean searchEshopUserMoneyBean) {

        dialog = new Dialog(getContext(), R.style.ActionSheetDialogStyle);
        // The local amount stays the fixed total captured by every listener, while the field
        // payAmount is later lowered to the remainder.
        double amount = this.payAmount = Double.parseDouble(payAmount);
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_eshop_pay_layout, null);

        ImageView closeDialog = contentView.findViewById(R.id.back_img);
        TextView payAmountTV = contentView.findViewById(R.id.pay_money);
        TextView eshopLine = contentView.findViewById(R.id.eShop_line);

        RelativeLayout ejinfenLayout = contentView.findViewById(R.id.ejinfen_rl);
        RelativeLayout ConsumptionLayout = contentView.findViewById(R.id.Consumption_rl);
        RelativeLayout eShopRelativeLayout = contentView.findViewById(R.id.eShop_rl);
        RelativeLayout balanceLayout = contentView.findViewById(R.id.balance_rl);

        ejinfenCheckBox = contentView.findViewById(R.id.ejinfen_optional);
        TextView ejinfenTv = contentView.findViewById(R.id.ejinfen_gold);
        consumptionCheckBox = contentView.findViewById(R.id.Consumption_optional);
        TextView consumptionTv = contentView.findViewById(R.id.Consumption_gold);
        eShopCheckBox = contentView.findViewById(R.id.eShop_optional);
        TextView eShopTv = contentView.findViewById(R.id.eShop_gold);
        balanceCheckBox = contentView.findViewById(R.id.balance_optional);
        TextView balanceTv = contentView.findViewById(R.id.balance_gold);

        wechatLayout = contentView.findViewById(R.id.layout_wechat);
        wechatCheckBox = contentView.findViewById(R.id.checkbox_wechat);
        alipayLayout = contentView.findViewById(R.id.layout_alipay);
        alipayCheckBox = contentView.findViewById(R.id.checkbox_alipay);
        submitButton = contentView.findViewById(R.id.btn_submit);

        // Row visibility only changes what is shown. The boxes stay in every array below.
        if (specialType == 1) {
            eshopLine.setVisibility(View.GONE);
            ejinfenLayout.setVisibility(View.GONE);
            ConsumptionLayout.setVisibility(View.GONE);
            balanceLayout.setVisibility(View.GONE);
            eShopRelativeLayout.setVisibility(View.VISIBLE);
        } else if (specialType == 3) {
            eshopLine.setVisibility(View.GONE);
            ejinfenLayout.setVisibility(View.GONE);
            ConsumptionLayout.setVisibility(View.GONE);
            balanceLayout.setVisibility(View.GONE);
            eShopRelativeLayout.setVisibility(View.GONE);
        } else {
            eShopRelativeLayout.setVisibility(View.GONE);
        }

        payAmountTV.setText("支付合计:" + payAmount);
        // Integral value is the integral count times its unit price. For example, 200 times 0.1
        // gives 20.00.
        double pt_ej = searchEshopUserMoneyBean.getDATA().getE_integral() * searchEshopUserMoneyBean.getDATA().getIntegral_price();
        // Formatted once and reused as text. It is also parsed back below, which works because of
        // the dot separator.
        integralAmount = decimalFormat.format(pt_ej);
        double xfce = searchEshopUserMoneyBean.getDATA().getBalance_c();  //消费
        double pt_yhq = searchEshopUserMoneyBean.getDATA().getSubsidy_money(); //eShop
        double pt_jb = searchEshopUserMoneyBean.getDATA().getBalance(); //余额

        ejinfenTv.setText("可用" + integralAmount);
        consumptionTv.setText("可用" + decimalFormat.format(xfce));
        eShopTv.setText("可用" + decimalFormat.format(pt_yhq));
        balanceTv.setText("可用" + decimalFormat.format(pt_jb));

        CheckBox[] checkBoxes;
        CheckBox[] checkBoxes1;
        final TextView[] textViews;
        // The cap is compared against the formatted and parsed integral value, so rounding to two
        // decimals happens before the comparison.
        if (Double.parseDouble(integralAmount) > (amount * 0.3)) {// 积分最多抵扣支付金额的30%
            // The cap is rounded to two decimals by formatting and parsing. A total of 33.33 gives
            // 9.999, which becomes 10.00. Index order must match checkBoxes, textViews and
            // relativeLayouts, because updatePayAmounts and the zero-disable loop use the same
            // index across all of them.
            final double[] doubles = {Double.parseDouble(decimalFormat.format(amount * 0.3)), xfce, pt_yhq, pt_jb};
            checkBoxes = new CheckBox[]{ejinfenCheckBox, consumptionCheckBox, eShopCheckBox, balanceCheckBox};
            checkBoxes1 = new CheckBox[]{wechatCheckBox, alipayCheckBox};
            // Saved as a field so submit and onPasswordInput can read the method boxes by fixed
            // index after this method returns.
            payCheckBoxes = new CheckBox[]{ejinfenCheckBox, consumptionCheckBox, eShopCheckBox, balanceCheckBox, wechatCheckBox, alipayCheckBox};
            textViews = new TextView[]{ejinfenTv, consumptionTv, eShopTv, balanceTv};
            RelativeLayout[] relativeLayouts = {ejinfenLayout, ConsumptionLayout, eShopRelativeLayout, balanceLayout};
            if (xfce == 0) {
                consumptionCheckBox.setClickable(false);
            }
            // Tapping a row toggles its box, and the change fires the box's listener, so row taps
            // and box taps lead to the same recalculation.
            ejinfenLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ejinfenCheckBox.isChecked()) {
                        ejinfenCheckBox.setChecked(false);
                    } else
                        ejinfenCheckBox.setChecked(true);
                }
            });
            ConsumptionLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (consumptionCheckBox.isChecked()) {
                        consumptionCheckBox.setChecked(false);
                    } else
                        consumptionCheckBox.setChecked(true);
                }
            });
            eShopRelativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (eShopCheckBox.isChecked()) {
                        eShopCheckBox.setChecked(false);
                    } else
                        eShopCheckBox.setChecked(true);
                }
            });
            balanceLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (balanceCheckBox.isChecked()) {
                        balanceCheckBox.setChecked(false);
                    } else
                        balanceCheckBox.setChecked(true);
                }
            });
            wechatLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (wechatCheckBox.isChecked()) {
                        wechatCheckBox.setChecked(false);
                    } else
                        wechatCheckBox.setChecked(true);
                }
            });
            alipayLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (alipayCheckBox.isChecked()) {
                        alipayCheckBox.setChecked(false);
                    } else
                        alipayCheckBox.setChecked(true);
                }
            });
            // Every change to an internal fund box recalculates the remainder and the labels from
            // scratch.
            ejinfenCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    updatePayAmounts(checkBoxes, doubles, textViews, amount, payAmountTV, checkBoxes1);
                }
            });
            consumptionCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    updatePayAmounts(checkBoxes, doubles, textViews, amount, payAmountTV, checkBoxes1);
                }
            });
            eShopCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    updatePayAmounts(checkBoxes, doubles, textViews, amount, payAmountTV, checkBoxes1);
                }
            });
            balanceCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    updatePayAmounts(checkBoxes, doubles, textViews, amount, payAmountTV, checkBoxes1);
                }
            });

            // Checking WeChat unchecks Alipay, which keeps the two mutually exclusive. Unchecking
            // WeChat enables submit only if some internal fund is still checked.
            wechatCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    boolean chscked = true;
                    if (b) {
                        alipayCheckBox.setChecked(false);
                    } else {
                        alipayCheckBox.setClickable(true);
                        chscked = false;
                        for (CheckBox c : checkBoxes) {
                            if (c.isChecked()) {
                                chscked = true;
                            }
                        }
                    }
                    updateSubmitButton(submitButton, chscked);
                }
            });
            // Mirrors the WeChat listener, with the roles swapped.
            alipayCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    boolean chscked = true;

                    if (b) {
                        wechatCheckBox.setChecked(false);
                    } else {
                        wechatCheckBox.setClickable(true);
                        chscked = false;
                        for (CheckBox c : checkBoxes) {
                            if (c.isChecked()) {
                                chscked = true;
                            }
                        }
                    }
                    updateSubmitButton(submitButton, chscked);
                }
            });

            // A fund with nothing available gets an unclickable row and box. For example, a
            // balance of 0.00 cannot be selected.
            for (int i = 0; i < doubles.length; i++) {
                if (doubles[i] == 0) {
                    relativeLayouts[i].setClickable(false);
                    checkBoxes[i].setClickable(false);
                }
            }
        } else if (pt_ej == 0) {

            // The listeners below are the same as in the capped branch. Only the first amount
            // differs.
            final double[] doubles = {Double.parseDouble(integralAmount), xfce, pt_yhq, pt_jb};
            checkBoxes = new CheckBox[]{ejinfenCheckBox, consumptionCheckBox, eShopCheckBox, balanceCheckBox};
            checkBoxes1 = new CheckBox[]{wechatCheckBox, alipayCheckBox};
            payCheckBoxes = new CheckBox[]{ejinfenCheckBox, consumptionCheckBox, eShopCheckBox, balanceCheckBox, wechatCheckBox, alipayCheckBox};
            textViews = new TextView[]{ejinfenTv, consumptionTv, eShopTv, balanceTv};
            RelativeLayout[] relativeLayouts = {ejinfenLayout, ConsumptionLayout, eShopRelativeLayout, balanceLayout};
            if (xfce == 0) {
                consumptionCheckBox.setClickable(false);
            }
            ejinfenLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ejinfenCheckBox.isChecked()) {
                        ejinfenCheckBox.setChecked(false);
                    } else
                        ejinfenCheckBox.setChecked(true);
                }
            });
            ConsumptionLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (consumptionCheckBox.isChecked()) {
                        consumptionCheckBox.setChecked(false);
                    } else
                        consumptionCheckBox.setChecked(true);
                }
            });
            eShopRelativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (eShopCheckBox.isChecked()) {
                        eShopCheckBox.setChecked(false);
                    } else
                        eShopCheckBox.setChecked(true);
                }
            });
            balanceLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (balanceCheckBox.isChecked()) {
                        balanceCheckBox.setChecked(false);
                    } else
                        balanceCheckBox.setChecked(true);
                }
            });
            wechatLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (wechatCheckBox.isChecked()) {
                        wechatCheckBox.setChecked(false);
                    } else
                        wechatCheckBox.setChecked(true);
                }
            });
            alipayLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (alipayCheckBox.isChecked()) {
                        alipayCheckBox.setChecked(false);
                    } else
                        alipayCheckBox.setChecked(true);
                }
            });
            ejinfenCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    updatePayAmounts(checkBoxes, doubles, textViews, amount, payAmountTV, checkBoxes1);
                }
            });
            consumptionCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    updatePayAmounts(checkBoxes, doubles, textViews, amount, payAmountTV, checkBoxes1);
                }
            });
            eShopCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    updatePayAmounts(checkBoxes, doubles, textViews, amount, payAmountTV, checkBoxes1);
                }
            });
            balanceCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    updatePayAmounts(checkBoxes, doubles, textViews, amount, payAmountTV, checkBoxes1);
                }
            });
            wechatCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    boolean chscked = true;
                    if (b) {
                        alipayCheckBox.setChecked(false);
                    } else {
                        alipayCheckBox.setClickable(true);
                        chscked = false;
                        for (CheckBox c : checkBoxes) {
                            if (c.isChecked()) {
                                chscked = true;
                            }
                        }
                    }

                    updateSubmitButton(submitButton, chscked);
                }
            });
            alipayCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    boolean chscked = true;

                    if (b) {
                        wechatCheckBox.setChecked(false);
                    } else {
                        wechatCheckBox.setClickable(true);
                        chscked = false;
                        for (CheckBox c : checkBoxes) {
                            if (c.isChecked()) {
                                chscked = true;
                            }
                        }
                    }

                    updateSubmitButton(submitButton, chscked);
                }
            });

            // Zero amounts disable their rows here as well.
            for (int i = 0; i < doubles.length; i++) {
                if (doubles[i] == 0) {
                    relativeLayouts[i].setClickable(false);
                    checkBoxes[i].setClickable(false);
                }
            }
        } else {
            // The same parsed integral value as the previous branch. Everything after this matches
            // the capped branch apart from doubles[0].
            final double[] doubles = {Double.parseDouble(integralAmount), xfce, pt_yhq, pt_jb};
            checkBoxes = new CheckBox[]{ejinfenCheckBox, consumptionCheckBox, eShopCheckBox, balanceCheckBox};
            checkBoxes1 = new CheckBox[]{wechatCheckBox, alipayCheckBox};
            payCheckBoxes = new CheckBox[]{ejinfenCheckBox, consumptionCheckBox, eShopCheckBox, balanceCheckBox, wechatCheckBox, alipayCheckBox};
            textViews = new TextView[]{ejinfenTv, consumptionTv, eShopTv, balanceTv};
            RelativeLayout[] relativeLayouts = {ejinfenLayout, ConsumptionLayout, eShopRelativeLayout, balanceLayout};
            if (xfce == 0) {
                consumptionCheckBox.setClickable(false);
            }
            ejinfenLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ejinfenCheckBox.isChecked()) {
                        ejinfenCheckBox.setChecked(false);
                    } else
                        ejinfenCheckBox.setChecked(true);
                }
            });
            ConsumptionLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (consumptionCheckBox.isChecked()) {
                        consumptionCheckBox.setChecked(false);
                    } else
                        consumptionCheckBox.setChecked(true);
                }
            });
            eShopRelativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (eShopCheckBox.isChecked()) {
                        eShopCheckBox.setChecked(false);
                    } else
                        eShopCheckBox.setChecked(true);
                }
            });
            balanceLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (balanceCheckBox.isChecked()) {
                        balanceCheckBox.setChecked(false);
                    } else
                        balanceCheckBox.setChecked(true);
                }
            });
            wechatLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (wechatCheckBox.isChecked()) {
                        wechatCheckBox.setChecked(false);
                    } else
                        wechatCheckBox.setChecked(true);
                }
            });
            alipayLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (alipayCheckBox.isChecked()) {
                        alipayCheckBox.setChecked(false);
                    } else
                        alipayCheckBox.setChecked(true);
                }
            });
            ejinfenCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    updatePayAmounts(checkBoxes, doubles, textViews, amount, payAmountTV, checkBoxes1);
                }
            });
            consumptionCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    updatePayAmounts(checkBoxes, doubles, textViews, amount, payAmountTV, checkBoxes1);

                }
            });
            eShopCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    updatePayAmounts(checkBoxes, doubles, textViews, amount, payAmountTV, checkBoxes1);
                }
            });
            balanceCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    updatePayAmounts(checkBoxes, doubles, textViews, amount, payAmountTV, checkBoxes1);
                }
            });

            wechatCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    boolean chscked = true;
                    if (b) {
                        alipayCheckBox.setChecked(false);
                    } else {
                        alipayCheckBox.setClickable(true);
                        chscked = false;
                        for (CheckBox c : checkBoxes) {
                            if (c.isChecked()) {
                                chscked = true;
                            }
                        }
                    }
                    updateSubmitButton(submitButton, chscked);
                }
            });
            alipayCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    boolean chscked = true;

                    if (b) {
                        wechatCheckBox.setChecked(false);
                    } else {
                        wechatCheckBox.setClickable(true);
                        chscked = false;
                        for (CheckBox c : checkBoxes) {
                            if (c.isChecked()) {
                                chscked = true;
                            }
                        }
                    }

                    updateSubmitButton(submitButton, chscked);
                }
            });

            // Rows with nothing available are disabled in this branch too.
            for (int i = 0; i < doubles.length; i++) {
                if (doubles[i] == 0) {
                    relativeLayouts[i].setClickable(false);
                    checkBoxes[i].setClickable(false);
                }
            }
        }


        // Anchors the sheet at the bottom with full width and content height.
        dialog.setContentView(contentView);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.y = 0;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        // Back presses and outside taps do not close the sheet. Only the close icon and submit
        // dismiss it.
        dialog.setCancelable(false);
        dialog.show();
        closeDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        // If WeChat (index 4) is checked, the app must be installed. The password dialog then
        // receives the field payAmount, which is the remainder after deductions, not the order
        // total.
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                IWXAPI api = null;

                api = WXAPIFactory.createWXAPI(MyApplication.appContext, null);
                api.registerApp("app_id");
                if (api.isWXAppInstalled()) {
                    api.getWXAppSupportAPI();
                }


                if (payCheckBoxes[4].isChecked()) {
                    if (!MyApplication.getInstance().isWeChatInstalled(MyApplication.appContext)) {
                        ToastUtil2.show("请先安装微信");
                        return;
                    }
                }
                dialog.dismiss();
                payDialog = new PayPasswordDialog(getActivity(), payAmount, AfterSaleFragment.this);
                payDialog.show();
            }
        });

        // Submit stays disabled until a selection makes updateSubmitButton enable it.
        submitButton.setClickable(false);


    }

    /**
     * Recalculates from the total on every toggle, subtracting checked funds in index order. Total
     * 100 with integral 30, consumption 50 and balance 40 all checked gives 70, then 20, then -20.
     * Balance shows -20.00, the amount it actually covers, and "0.00" is shown as still due. Later
     * boxes are unchecked once nothing remains, and each setChecked fires a listener that runs
     * this method again in a nested call.
     */
    private void updatePayAmounts(CheckBox[] checkBoxes, double[] doubles, TextView[] textViews, double payAmount, TextView payAmountTV, CheckBox[] checkBoxes1) {
        boolean chscked = false;
        this.payAmount = payAmount;
        for (int i = 0; i < checkBoxes.length; i++) {
            if (checkBoxes[i].isChecked()) {
                double xPayAmount = this.payAmount;
                this.payAmount -= doubles[i];
                if (this.payAmount > 0) {
                    if (doubles[i] > 0)
                        textViews[i].setText(decimalFormat.format(-doubles[i]));
                } else {
                    // The row that uses up the remainder shows only what was still owed before it.
                    if (i > 0) {
                        textViews[i].setText(decimalFormat.format(-xPayAmount));
                    } else {
                        // For the first row, what was owed before it is the whole total, which is
                        // the parameter.
                        textViews[i].setText(decimalFormat.format(-payAmount));
                    }

                    // Funds after the one that covered the total are released and go back to
                    // showing their available amounts.
                    for (int j = i + 1; j < checkBoxes.length; j++) {
                        checkBoxes[j].setChecked(false);
                        textViews[j].setText("可用" + decimalFormat.format(doubles[j]));
                    }
                }
                chscked = true;
            } else {
                // The integral row shows the uncapped available amount, while doubles[0] can hold
                // the 30% cap.
                if (i == 0) {
                    textViews[i].setText("可用" + integralAmount);
                } else
                    textViews[i].setText("可用" + decimalFormat.format(doubles[i]));
            }
        }

        // External methods are usable only while something is still owed. When the remainder
        // reaches zero they are unchecked and disabled.
        if (this.payAmount > 0) {
            payAmountTV.setText("还需支付:" + decimalFormat.format(this.payAmount));
            setPayOptionsClickable(checkBoxes1, true);
        } else {
            payAmountTV.setText("还需支付:" + decimalFormat.format(0));
            setPayOptionsClickable(checkBoxes1, false);
        }

        // A checked external method also counts as a selection for the submit state.
        if (wechatCheckBox.isChecked() || alipayCheckBox.isChecked()) {
            chscked = true;
        }

        updateSubmitButton(submitButton, chscked);
    }

    /**
     * When nothing is owed, submit depends on whether anything is selected. When money is still
     * owed, it needs WeChat or Alipay checked. The choice is based on the field payAmount, not a
     * parameter.
     */
    private void updateSubmitButton(TextView submitButton, boolean chscked) {
        if (payAmount <= 0) {
            if (chscked) {
                submitButton.setClickable(true);
                submitButton.setBackgroundResource(R.drawable.submit_round_pink);
            } else {
                submitButton.setClickable(false);
                submitButton.setBackgroundResource(R.drawable.submit_btn_bg_03);
            }
        } else {

            if (wechatCheckBox.isChecked() || alipayCheckBox.isChecked()) {
                submitButton.setClickable(true);
                submitButton.setBackgroundResource(R.drawable.submit_round_pink);
            } else {
                submitButton.setClickable(false);
                submitButton.setBackgroundResource(R.drawable.submit_btn_bg_03);
            }
        }


    }

    /**
     * Enabling makes both external rows and boxes clickable. Disabling unchecks whichever external
     * method is checked and makes both unclickable.
     */
    private void setPayOptionsClickable(CheckBox[] checkBoxes, boolean b) {
        for (CheckBox c : checkBoxes) {
            if (b) {
                if (!c.isChecked()) {
                    if (c.equals(wechatCheckBox)) {
                        if (wechatCheckBox.isChecked()) {
                            alipayCheckBox.setChecked(false);
                        }
                    } else if (c.equals(alipayCheckBox)) {
                        if (alipayCheckBox.isChecked()) {
                            wechatCheckBox.setChecked(false);
                        }
                    }
                }
                wechatLayout.setClickable(true);
                alipayLayout.setClickable(true);
                wechatCheckBox.setClickable(true);
                alipayCheckBox.setClickable(true);
            } else {

                if (!c.isChecked()) {
                    c.setChecked(false);
                }

                if (wechatCheckBox.isChecked()) {
                    wechatCheckBox.setChecked(false);
                } else if (alipayCheckBox.isChecked()) {
                    alipayCheckBox.setChecked(false);
                }
                wechatLayout.setClickable(false);
                alipayLayout.setClickable(false);
                wechatCheckBox.setClickable(false);
                alipayCheckBox.setClickable(false);

            }
        }
    }

    /**
     * An empty code only shows a toast. Otherwise the codes of the checked boxes are joined, and
     * the trailing comma removed: integral, balance and WeChat give "1,4,5". This relies on at
     * least one box being checked. The password is encrypted before it is sent, and the full order
     * price goes as sp_price.
     */
    @Override
    public void onPasswordInput(String passw) {
        if (passw.equals("")) {
            ToastUtil2.show("安全码不能为空");
        } else {
            showLoading();

            StringBuffer stringBuilder = new StringBuffer();
            for (int i = 0; i < payCheckBoxes.length; i++) {
                if (payCheckBoxes[i].isChecked()) {
                    stringBuilder.append(i + 1 + ",");
                }
            }

            HashMap<String, Object> requestParams = new HashMap<>();
            requestParams.put("pt_zf_fs", stringBuilder.deleteCharAt(stringBuilder.length() - 1).toString());
            requestParams.put("body_desc", "商城支付");
            requestParams.put("token", Login.getInstance().getDATA().getToken());
            requestParams.put("security_password", PasswordUtil.encrypt(passw));
            requestParams.put("address_id", currentOrder.getAddress_id());
            requestParams.put("sp_price", currentOrder.getOrder_price());
            requestParams.put("order_no", currentOrder.getOrder_no());
            requestParams.put("order_remarks", "");
            orderPresenter.payOrder(requestParams);
        }
    }

    /**
     * Closes the password dialog without sending a payment.
     */
    @Override
    public void onPasswordCancel() {
        payDialog.cancel();
    }

    /**
     * Opens the screen for changing the security password, leaving the payment dialog as it is.
     */
    @Override
    public void onForgetPassword() {
        ChangeSafetyPSActivity.start(getActivity());
    }

}
