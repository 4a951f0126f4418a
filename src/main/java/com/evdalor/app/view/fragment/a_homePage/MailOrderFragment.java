/*
 * Shows one tab of logistics and express orders in a paged, pull-to-refresh list, and lets the
 * user pay an order's express fee by combining wallet funds with WeChat Pay or Alipay. The tab's
 * type argument picks the request: types 0 and 1 call getMailOrderList, and types 2 and 3 call
 * getCenterOrder. Every load goes through the shared params map, whose "id" entry is 0 for the
 * first page and lastId for later pages; the list responses come back to onSuccess. Payment runs
 * in a fixed order: the balance lookup, then the pay dialog, then the password dialog, then
 * payOrderByWallet, and finally a WeChat or Alipay hand-off chosen by the server's reply. A
 * successful payment reloads the list from its first page.
 */
package com.evdalor.app.view.fragment.a_homePage;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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
import butterknife.Unbinder;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.evdalor.app.R;
import com.evdalor.app.presenter.EvaluationRequest;
import com.evdalor.app.application.MyApplication;
import com.evdalor.app.model.entity.EventBusEnity.EvenBusType;
import com.evdalor.app.model.entity.Login;
import com.evdalor.app.model.entity.MailOrderNewEnity;
import com.evdalor.app.model.entity.alipay.AuthResult;
import com.evdalor.app.model.entity.alipay.PayResult;
import com.evdalor.app.model.entity.wall.SearchEshopUserMoneyBean;
import com.evdalor.app.model.entity.wall.ShoppingPay;
import com.evdalor.app.util.PayDialog.PayPasswordDialog;
import com.evdalor.app.util.PreferenceUtil;
import com.evdalor.app.util.ToastUtil2;
import com.evdalor.app.view.activity.home.NewMailOrderDetailsActivity;
import com.evdalor.app.view.activity.me.ChangeSafetyPSActivity;
import com.evdalor.app.view.adapter.MailOrderNewAdapter;
import com.evdalor.app.view.fragment.BaseFragment;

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
 * @description:
 *      物流/ 快递 Tab
 */
public class MailOrderFragment extends BaseFragment implements PayPasswordDialog.PayPasswordListener {
    /**
     * Bound by ButterKnife when onCreateView runs, so none of these views can be used before it.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Holds the binding from the last bind call in onCreateView, which is the one that
     * onDestroyView releases.
     */
    Unbinder unbinder;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.bland_ll)
    LinearLayout blandLl;
    @BindView(R.id.blank_img)
    ImageView blankImg;


    /**
     * Tab kind read from the fragment arguments. Values 0 and 1 load through getMailOrderList,
     * values 2 and 3 through getCenterOrder, and any other value triggers no load at all.
     */
    private int type = 0;
    /**
     * This same list instance is handed to the adapter, so every change to it is followed by a
     * notify call that keeps the RecyclerView in sync.
     */
    private List<MailOrderNewEnity.DATABean> orders = new ArrayList<>();
    private MailOrderNewAdapter adapter;
    private EvaluationRequest presenter;
    private int payType = 0;

    /* 分页查询 */
    private HashMap<String, Object> params = new HashMap<>();
    private int lastId = 0; /* 分页查询.分页参数，第一次请求传0，之后都传返回结果最后一条记录的id值 */
    private MailOrderNewEnity mailOrderResult = null;
    /**
     * The express fee of the order whose open button was tapped last, kept as a string until the
     * balance response arrives and showPayDialog parses it.
     */
    private String expressPrice = "0";

    /**
     * The inflated rootView is reused across view recreations, so data loading, EventBus
     * registration and the setup of the formatter and WeChat API happen only on the first inflate.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Any exception during setup is only printed, and the method still goes on to bind and
        // return rootView.
        try {
            if (rootView == null) {
                rootView = inflater.inflate(R.layout.fragment_mail_order, container, false);

                ButterKnife.bind(this, rootView);
                EventBus.getDefault().register(this);//注册
                // The format is fixed to Locale.US so it always writes '.' as the decimal
                // separator. showPayDialog relies on this when it parses a formatted amount back
                // with Double.parseDouble.
                decimalFormat = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.US));
                wxApi = WXAPIFactory.createWXAPI(getContext(), null);

                initData();
                initViews();
            }
            // onDestroyView unregisters the fragment, so when an existing rootView is reused the
            // fragment must register again here.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);//注册
            }
            ButterKnife.bind(this, rootView);

        } catch (Exception e) {
            e.printStackTrace();
        }

        // The fragment is bound again so the unbinder it keeps matches the current view.
        // onDestroyView later calls unbind on it.
        unbinder = ButterKnife.bind(this, rootView);

        return rootView;
    }

    /**
     * 执行支付后重新加载数据
     *
     * @param enity
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EvenBusType enity) {
        // Any EvenBusType event, including the one this fragment posts after an Alipay success,
        // reloads the list from the first page. Setting hasLoaded makes the response clear the old
        // rows before the new ones are added.
        hasLoaded = true;
        params.put("id", 0);
        if (type == 3 || type == 2) {
            presenter.getCenterOrder(params);
        } else if (type == 0 || type == 1) {
            presenter.getMailOrderList(params);
        }
    }

    /**
     * Reads the type argument and creates the presenter with this fragment as the callback target.
     * It then fills params with the token, pageSize 0, id 0 and or_page = type + 1, so or_page
     * runs from 1 to 4 for types 0 to 3, and sends the first request.
     */
    private void initData() {
        type = getArguments().getInt("type");
        hasLoaded = true;
        presenter = new EvaluationRequest(this, getContext());

        /* 分页查询 */
        params.put("token", Login.getInstance().getDATA().getToken());
        params.put("pageSize", 0);
        params.put("id", 0);
        params.put("or_page", type + 1);

        if (type == 3 || type == 2) {
            presenter.getCenterOrder(params);
        } else if (type == 0 || type == 1) {
            presenter.getMailOrderList(params);
        }
    }

    /**
     * Wires the adapter, the refresh spinner, scroll-based paging, row taps and the pay button.
     * The spinner is started here because initData has already sent the first request.
     */
    private void initViews() {
        adapter = new MailOrderNewAdapter(getContext(), orders);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        //刷新数据
        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent);
        swipeRefreshLayout.setProgressViewOffset(false, 0, (int) TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics()));
        swipeRefreshLayout.setRefreshing(true);

        //滑动监听
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // A next page is requested only when scrolling has stopped, the last visible row is
            // the last adapter row, and isCancelable says the previous page was full. For example,
            // with 20 rows and last visible position 19, 19 + 1 == 20, so the request is sent with
            // id = lastId.
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                //当前的RecycleView已经停止滑动&&最后一个可见的item的位置等于adapter中的最后一个item位置
                if (newState == RecyclerView.SCROLL_STATE_IDLE && (pageIndex + 1 == adapter.getItemCount()) && isCancelable) {
                    //加载数据
                    swipeRefreshLayout.setRefreshing(true);

                    /* 分页查询 */
                    params.put("id", lastId);

                    if (type == 3 || type == 2) {
                        presenter.getCenterOrder(params);
                    } else if (type == 0 || type == 1) {
                        presenter.getMailOrderList(params);
                    }
                }
            }

            // Records the last visible adapter position on every scroll, so the idle check above
            // compares against where the list actually came to rest.
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                //查找RecycleView显示的最后一个item的位置
                pageIndex = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
            }
        });

        // A pull-to-refresh sets id back to 0 and raises hasLoaded, so the response replaces the
        // list instead of adding to it.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            /* 分页查询 */
            params.put("id", 0);

            if (type == 3 || type == 2) {
                presenter.getCenterOrder(params);
            } else if (type == 0 || type == 1) {
                presenter.getMailOrderList(params);
            }
            hasLoaded = true;
        });

        // Opens the order details screen for the tapped row, passing the order id, the tab type
        // and a refund flag.
        adapter.setItemClickListener(position -> {
            boolean canRefund = false;
            // A refund is offered only when express_type is 3 and the state is 8 or 2. Every other
            // combination passes false.
            if (orders.get(position).getExpress_type() == 3 && (orders.get(position).getState() == 8 || orders.get(position).getState() == 2)) {
                canRefund = true;
            }

            NewMailOrderDetailsActivity.start3(getContext(), orders.get(position).getId(), type, canRefund);
        });

        // Stores the tapped order's order id and express price, then asks for the user's wallet
        // balances. The balance response (code 240) uses these two fields to build the pay dialog.
        adapter.setOpenListener( position -> {
            showLoading();
            orderId = orders.get(position).getOrder_id();
            expressPrice = orders.get(position).getExpress_price() + "";
            presenter.searchLogisticsUserMoney(Login.getInstance().getDATA().getToken());
        });
    }

    /**
     * Shows the error, hides the loading indicator and stops the spinner. The null check covers a
     * failure that arrives after the views have been unbound.
     */
    @Override
    public void onFailure(int code, String msg) {
        super.onFailure(code, msg);
        ToastUtil2.show(msg);
        dismissLoading();
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Sends each response code to its own handling: 239 is the payment reply, 240 is the wallet
     * balances, and 255 and 257 are order-list pages.
     */
    @Override
    public void onSuccess(int what, Message msg) {
        super.onSuccess(what, msg);
        if (what == 239) {
            dismissLoading();
            ShoppingPay mShopPay = (ShoppingPay) msg.obj;
            // The password dialog is closed first so it doesn't stay open during the list reload
            // or the hand-off to WeChat or Alipay.
            payPasswordDialog.close();
            // In the payment reply, type 0 means the wallet payment finished on the server, so the
            // list reloads from the first page. Type 1 hands off to WeChat Pay and type 2 hands
            // off to Alipay.
            if (mShopPay.getType() == 0) {
                ToastUtil2.show(mShopPay.getMESSAGE());
                params.put("id", 0);
                if (type == 3 || type == 2) {
                    presenter.getCenterOrder(params);
                } else if (type == 0 || type == 1) {
                    presenter.getMailOrderList(params);
                }
                hasLoaded = true;
            } else if (mShopPay.getType() == 1) {
                dismissLoading();
                wxApi.registerApp(mShopPay.getDATA1().getAppid());
                // These preference entries record that a logistics payment started from this tab
                // type, so they can be read once WeChat returns.
                PreferenceUtil.put("weixintm", "logistics");        /* 物流/快递 */
                PreferenceUtil.put("pageNum", "" + type);
                PreferenceUtil.put("notice", "false");

                startWechatPay(mShopPay);
            } else if (mShopPay.getType() == 2) {
                // DATA2 is the signed order string that startAlipay passes to the Alipay SDK.
                startAlipay(mShopPay.getDATA2());
            }
        } else if (what == 240) {
            // The balance response opens the pay dialog for the fee that the open listener stored
            // earlier.
            dismissLoading();
            SearchEshopUserMoneyBean mSearchEshopUserMoney = (SearchEshopUserMoneyBean) msg.obj;
            showPayDialog(expressPrice, mSearchEshopUserMoney);
        } else if (what == 255) {
            // Code 255 holds one page of orders. The response is kept in mailOrderResult only when
            // CODE is "200", but its rows are added whatever the code.
            MailOrderNewEnity enity = (MailOrderNewEnity) msg.obj;
            List<MailOrderNewEnity.DATABean> data = enity.getDATA();
            if (enity.getCODE().equals("200")) {
                mailOrderResult = enity;
            }
            // hasLoaded means this response is a fresh first page, so the existing rows are
            // cleared and pageNumber starts again at 1.
            if (hasLoaded) {
                hasLoaded = false;
                pageNumber = 1;
                orders.clear();
                adapter.notifyDataSetChanged();
            }
            // New rows are added at the end, and lastId becomes the id of the last row received,
            // which the next scroll request sends as "id".
            if (null != data && data.size() != 0) {
                isCancelable = true;
                int start = orders.size();
                orders.addAll(data);
                lastId = data.get(data.size() - 1).getId();
                adapter.notifyItemRangeInserted(start, data.size());
                pageNumber++;

                // A page of exactly 20 rows is taken to mean more may follow. Fewer rows, or an
                // empty page that also shows the "no more data" toast, stops scroll paging until
                // the next reload.
                if (data.size() == 20) {
                    isCancelable = true;
                } else {
                    isCancelable = false;
                }
            } else {
                isCancelable = false;
                ToastUtil2.show("没有更多数据了");
            }
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setRefreshing(false);
            }
            // The blank placeholder is shown only when the adapter has no rows after this page is
            // applied.
            if (adapter.getItemCount() > 0) {
                blandLl.setVisibility(View.GONE);
            } else {
                blandLl.setVisibility(View.VISIBLE);
            }

            dismissLoading();
        } else if (what == 257) {
            // Code 257 is handled like 255, except that a fresh load also resets lastId to 0 and
            // isCancelable is not raised before the page-size check.
            MailOrderNewEnity enity = (MailOrderNewEnity) msg.obj;
            List<MailOrderNewEnity.DATABean> data = enity.getDATA();
            if (enity.getCODE().equals("200")) {
                mailOrderResult = enity;
            }
            if (hasLoaded) {
                hasLoaded = false;
                pageNumber = 1;
                lastId = 0;
                orders.clear();
                adapter.notifyDataSetChanged();
            }
            if (null != data && data.size() != 0) {
                int start = orders.size();
                orders.addAll(data);
                lastId = data.get(data.size() - 1).getId();
                adapter.notifyItemRangeInserted(start, data.size());
                pageNumber++;

                if (data.size() == 20) {
                    isCancelable = true;
                } else {
                    isCancelable = false;
                }
            } else {
                isCancelable = false;
                ToastUtil2.show("没有更多数据了");
            }
            if (adapter.getItemCount() > 0) {
                blandLl.setVisibility(View.GONE);
            } else {
                blandLl.setVisibility(View.VISIBLE);
            }
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setRefreshing(false);
            }
            dismissLoading();
        }
    }

    /**
     * EventBus is unregistered and the view unbound, but rootView is kept, so onCreateView can
     * reattach the same view and register again.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }


    // -------------------------  支付相关  -------------------------

    private DecimalFormat decimalFormat;
    /**
     * The order id of the order being paid, set by the open listener and sent with
     * payOrderByWallet.
     */
    private String orderId;
    public PayPasswordDialog payPasswordDialog;
    public Dialog payDialog;
    /**
     * Shared by updatePaymentAmounts, which computes it, and updateSubmitButton, which reads it to
     * decide whether the submit button can be used.
     */
    private double remainingMoney;      /*  钱包金额不足时  剩余的款项  */
    /* 【一金分】 */
    private CheckBox ejinfenCheckBox;
    /* 【消费金】 */
    private CheckBox consumptionCheckBox;
    /* 【e购商城】 */
    private CheckBox eShopCheckBox;//e购商城CheckBox
    /* 【钱包余额】 */
    private CheckBox balanceCheckBox;
    /* 【微信】 */
    private LinearLayout wechatLayout;//微信
    private CheckBox wechatCheckBox;//微信CheckBox
    /* 【支付宝】 */
    private LinearLayout alipayLayout;//支付宝
    private CheckBox alipayCheckBox;//支付宝CheckBox
    /* 确认支付 */
    private TextView submitButton;

    /**
     * The order of this array sets the payment codes sent to the server: the index plus 1 is the
     * code, giving 1 for 一金分, 2 for 消费金, 3 for e购商城, 4 for the wallet balance, 5 for WeChat and 6
     * for Alipay. onPasswordInput and the WeChat check in the submit handler both rely on this
     * order.
     */
    private CheckBox[] payCheckBoxes;

    /**
     * Created on the first inflate, and registered with the app id from the WeChat payment reply
     * just before startWechatPay sends the request.
     */
    IWXAPI wxApi;
    private PayReq payReq;

    /**
     * Builds the bottom-sheet pay dialog for payMoney, listing four wallet sources and two
     * third-party methods. The checkbox listeners recompute the remaining amount and whether
     * submit is allowed, and submit opens the password dialog whose callback performs the payment.
     */
    public void showPayDialog(String payMoney, SearchEshopUserMoneyBean mSearchEshopUserMoney) {
        payDialog = new Dialog(getActivity(), R.style.ActionSheetDialogStyle);
        // totalAmount stays fixed for the listeners, while remainingMoney is worked out again from
        // it on every checkbox change.
        final double totalAmount = Double.parseDouble(payMoney);
        remainingMoney = Double.parseDouble(payMoney);
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_eshop_pay_layout, null);
        /* 返回 */
        ImageView backImg = contentView.findViewById(R.id.back_img);
        /* 应付合计 */
        TextView payMoneyText = contentView.findViewById(R.id.pay_money);
        TextView eShop_line = contentView.findViewById(R.id.eShop_line);

        /* 【一金分】 */
        RelativeLayout ejinfen_rl = contentView.findViewById(R.id.ejinfen_rl);
        // The 一金分 row is hidden, but its checkbox is still at index 0 of every array below, so the
        // index-to-code mapping doesn't change.
        ejinfen_rl.setVisibility(View.GONE);
        /* 【消费金】 */
        RelativeLayout Consumption_rl = contentView.findViewById(R.id.Consumption_rl);
        /* 【e购商城】 */
        RelativeLayout eShop_rl = contentView.findViewById(R.id.eShop_rl);
        /* 【钱包余额】 */
        RelativeLayout balance_rl = contentView.findViewById(R.id.balance_rl);

        /* 【一金分】 */
        ejinfenCheckBox = contentView.findViewById(R.id.ejinfen_optional);
        TextView ejinfen_gold = contentView.findViewById(R.id.ejinfen_gold);
        /* 【消费金】 */
        consumptionCheckBox = contentView.findViewById(R.id.Consumption_optional);
        TextView Consumption_gold = contentView.findViewById(R.id.Consumption_gold);
        /* 【e购商城】 */
        eShopCheckBox = contentView.findViewById(R.id.eShop_optional);//e购商城CheckBox
        TextView eShop_gold = contentView.findViewById(R.id.eShop_gold);
        /* 【钱包余额】 */
        balanceCheckBox = contentView.findViewById(R.id.balance_optional);
        TextView balance_gold = contentView.findViewById(R.id.balance_gold);
        /* 【微信】 */
        wechatLayout = contentView.findViewById(R.id.layout_wechat);//微信
        wechatCheckBox = contentView.findViewById(R.id.checkbox_wechat);//微信CheckBox
        /* 【支付宝】 */
        alipayLayout = contentView.findViewById(R.id.layout_alipay);//支付宝
        alipayCheckBox = contentView.findViewById(R.id.checkbox_alipay);//支付宝CheckBox
        /* 确认支付 */
        submitButton = contentView.findViewById(R.id.btn_submit);

        payMoneyText.setText("应付合计:" + payMoney);
        // The 一金分 value is points times point price, formatted to two decimals. The formatted
        // string is parsed back into amounts below, so the amount used is the rounded one: for
        // example 3 × 0.333 = 0.999 shows as "1.00" and counts as 1.0.
        String ejinfen = decimalFormat.format(mSearchEshopUserMoney.getDATA().getE_integral() * mSearchEshopUserMoney.getDATA().getIntegral_price());
        ejinfen_gold.setText(ejinfen);
        Consumption_gold.setText(decimalFormat.format(mSearchEshopUserMoney.getDATA().getBalance_c()));
        eShop_gold.setText(decimalFormat.format(mSearchEshopUserMoney.getDATA().getSubsidy_money()));
        balance_gold.setText(decimalFormat.format(mSearchEshopUserMoney.getDATA().getBalance()));

        final double Consumption = mSearchEshopUserMoney.getDATA().getBalance_c();
        final double eShop = mSearchEshopUserMoney.getDATA().getSubsidy_money();
        final double balance = mSearchEshopUserMoney.getDATA().getBalance();

        final CheckBox[] payBoxes2 = {wechatCheckBox, alipayCheckBox};
        // payBoxes, amounts, amountTexts and layout are parallel arrays in the same source order,
        // and updatePaymentAmounts depends on that order matching up.
        final CheckBox[] payBoxes = {ejinfenCheckBox, consumptionCheckBox, eShopCheckBox, balanceCheckBox};
        payCheckBoxes = new CheckBox[]{ejinfenCheckBox, consumptionCheckBox, eShopCheckBox, balanceCheckBox, wechatCheckBox, alipayCheckBox};

        final double[] amounts = {Double.parseDouble(ejinfen), Consumption, eShop, balance};
        final TextView[] amountTexts = {ejinfen_gold, Consumption_gold, eShop_gold, balance_gold};
        final RelativeLayout[] layout = {ejinfen_rl, Consumption_rl, eShop_rl, balance_rl};

        // A zero 消费金 balance makes its checkbox unclickable. The loop further down does the same
        // for every zero source and also for its row.
        if (Consumption == 0) {
            //设置不可点击
            consumptionCheckBox.setClickable(false);
        }

        // Tapping a row toggles its checkbox, and the toggle then fires that checkbox's change
        // listener below.
        ejinfen_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ejinfenCheckBox.isChecked()) {
                    ejinfenCheckBox.setChecked(false);
                } else {
                    ejinfenCheckBox.setChecked(true);
                }
            }
        });
        Consumption_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (consumptionCheckBox.isChecked()) {
                    consumptionCheckBox.setChecked(false);
                } else {
                    consumptionCheckBox.setChecked(true);
                }
            }
        });
        eShop_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (eShopCheckBox.isChecked()) {
                    eShopCheckBox.setChecked(false);
                } else {
                    eShopCheckBox.setChecked(true);
                }
            }
        });
        balance_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (balanceCheckBox.isChecked()) {
                    balanceCheckBox.setChecked(false);
                } else {
                    balanceCheckBox.setChecked(true);
                }
            }
        });
        wechatLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (wechatCheckBox.isChecked()) {
                    wechatCheckBox.setChecked(false);
                } else {
                    wechatCheckBox.setChecked(true);
                }
            }
        });
        alipayLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (alipayCheckBox.isChecked()) {
                    alipayCheckBox.setChecked(false);
                } else {
                    alipayCheckBox.setChecked(true);
                }
            }
        });

        /*  一金分  */
        ejinfenCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            // Each wallet checkbox change recomputes the breakdown across all four sources, not
            // just the one that changed.
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                updatePaymentAmounts(payBoxes, amounts, amountTexts, totalAmount, payMoneyText, payBoxes2);
            }
        });
        /*  消费金  */
        consumptionCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                updatePaymentAmounts(payBoxes, amounts, amountTexts, totalAmount, payMoneyText, payBoxes2);
            }
        });
        /*  e购商城  */
        eShopCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                updatePaymentAmounts(payBoxes, amounts, amountTexts, totalAmount, payMoneyText, payBoxes2);
            }
        });
        /*  钱包余额  */
        balanceCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                updatePaymentAmounts(payBoxes, amounts, amountTexts, totalAmount, payMoneyText, payBoxes2);
            }
        });
        /*  微信  */
        wechatCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            // WeChat and Alipay exclude each other: checking one unchecks the other. Unchecking
            // WeChat still allows submit if any wallet source is checked, and updateSubmitButton
            // then decides based on remainingMoney.
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                boolean ischecked = false;
                if (isChecked) {
                    alipayCheckBox.setChecked(false);
                    ischecked = true;
                } else {
                    alipayCheckBox.setClickable(true);
                    for (int i = 0; i < payBoxes.length; i++) {
                        CheckBox checkBox = payBoxes[i];
                        if (checkBox.isChecked()) {
                            ischecked = true;
                        }
                    }
                }
                updateSubmitButton(submitButton, ischecked);
            }
        });
        /*  支付宝  */
        alipayCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            // This mirrors the WeChat listener with the two methods swapped.
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                boolean ischecked = false;

                if (isChecked) {
                    wechatCheckBox.setChecked(false);
                    ischecked = true;
                } else {
                    wechatCheckBox.setClickable(true);
                    for (int i = 0; i < payBoxes.length; i++) {
                        CheckBox checkBox = payBoxes[i];
                        if (checkBox.isChecked()) {
                            ischecked = true;
                        }
                    }
                }
                updateSubmitButton(submitButton, ischecked);
            }
        });
        /*  可用金额为0的项不可点击  */
        for (int i = 0; i < amounts.length; i++) {
            // A source with a zero amount can't be chosen from either its row or its checkbox.
            if (amounts[i] == 0) {
                layout[i].setClickable(false);
                payBoxes[i].setClickable(false);
            }
        }
        // The dialog sits at the bottom at full width with its own height, and it can't be
        // cancelled with back or an outside tap, so only the back image or submit closes it.
        payDialog.setContentView(contentView);
        Window dialogWindow = payDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.y = 0;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        payDialog.setCancelable(false);
        payDialog.show();

        /*  返回  */
        backImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payDialog.dismiss();
            }
        });
        /*  支付  */
        submitButton.setOnClickListener(new View.OnClickListener() {
            // If WeChat (index 4) is chosen but not installed, a toast is shown and the dialog
            // stays open. Otherwise the dialog closes and the password dialog opens, with this
            // fragment as its listener.
            @Override
            public void onClick(View v) {
                IWXAPI msgApi = WXAPIFactory.createWXAPI(MyApplication.appContext, null);
                String weixin = "app_id";
                // 将该app注册到微信
                msgApi.registerApp(weixin);
                boolean isPaySupported = msgApi.isWXAppInstalled() && msgApi.getWXAppSupportAPI() >= com.tencent.mm.opensdk.constants.Build.PAY_SUPPORTED_SDK_INT;
                if (payCheckBoxes[4].isChecked()) {
                    if (!MyApplication.getInstance().isWeChatInstalled(MyApplication.appContext)) {
                        ToastUtil2.show("请先安装微信");
                        return;
                    }
                }
                payType = 1;
                payDialog.dismiss();
                payPasswordDialog = new PayPasswordDialog(getActivity(), "输入安全码", MailOrderFragment.this);
                payPasswordDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                    }
                });
                payPasswordDialog.show();
            }
        });

        // Submit starts disabled until a checkbox change turns it on through updateSubmitButton.
        submitButton.setClickable(false);

        payDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

            }
        });
    }

    /**
     * 更新金额
     */
    private void updatePaymentAmounts(final CheckBox[] payBoxes1, final double[] amounts, final TextView[] amountTexts,
                                      double totalAmount, final TextView payMoneyText, CheckBox[] payBoxes2) {

        boolean ischecked = false;
        // The checked sources are applied in array order, each taking from what is left of
        // totalAmount. Example: total 50 with 消费金 30 and balance 40 checked gives -30.00, then 20
        // - 40 = -20, so balance shows -20.00, the earlier remainder.
        remainingMoney = totalAmount;
        for (int i = 0; i < payBoxes1.length; i++) {
            if (payBoxes1[i].isChecked()) {
                ischecked = true;
                double money = remainingMoney;
                remainingMoney -= amounts[i];
                // While money is still owed after a source, that source shows its whole amount as
                // negative.
                if (remainingMoney > 0) {
                    amountTexts[i].setText(decimalFormat.format(-amounts[i]));
                } else {
                    // Once a source covers the rest, it shows only the remainder it paid. At index
                    // 0 that remainder is the whole total.
                    if (i > 0) {
                        amountTexts[i].setText(decimalFormat.format(-money));
                    } else {
                        amountTexts[i].setText(decimalFormat.format(-totalAmount));
                    }
                    //取消勾选剩余的项
                    for (int j = i + 1; j < payBoxes1.length; j++) {
                        // Sources after the covering one are unchecked and shown as available
                        // again. Each setChecked(false) on a checked box fires its listener, which
                        // runs this method again.
                        CheckBox checkBox = payBoxes1[j];
                        checkBox.setChecked(false);
                        amountTexts[j].setText("可用" + decimalFormat.format(amounts[j]));
                    }
                }
            } else {
                amountTexts[i].setText("可用" + decimalFormat.format(amounts[i]));
            }
        }

        // A positive remainder leaves WeChat and Alipay usable for the rest. Otherwise the amount
        // shown is 0.00 and both are switched off through setPayBoxesEnabled.
        if (remainingMoney > 0) { //钱包余额不足时
            payMoneyText.setText("还需支付:" + decimalFormat.format(remainingMoney));
            setPayBoxesEnabled(payBoxes2, true);
        } else {
            payMoneyText.setText("还需支付:" + decimalFormat.format(0));
            setPayBoxesEnabled(payBoxes2, false);
        }

        // A checked third-party method also counts as a selection when enabling submit.
        if (wechatCheckBox.isChecked() || alipayCheckBox.isChecked()) {
            ischecked = true;
        }

        updateSubmitButton(submitButton, ischecked);
    }

    /**
     * When b is true, makes the WeChat and Alipay rows and checkboxes clickable. When false,
     * unchecks whichever of WeChat or Alipay is checked and makes all four unclickable, so once
     * wallet funds cover the total no third-party method can stay selected.
     */
    private void setPayBoxesEnabled(CheckBox[] payBoxes, boolean b) {
        for (CheckBox payBox : payBoxes) {
            if (b) {
                if (!payBox.isChecked()) {
                    if (payBox.equals(wechatCheckBox)) {
                        if (wechatCheckBox.isChecked()) {
                            alipayCheckBox.setChecked(false);
                        }
                    } else if (payBox.equals(alipayCheckBox)) {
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
                if (!payBox.isChecked()) {
                    payBox.setChecked(false);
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
     * With nothing left to pay, submit is usable only if some selection exists. With money still
     * owed, it needs WeChat or Alipay checked. For example, total 50 with only balance 30 checked
     * leaves 20 owed, so submit stays grey until a third-party method is ticked.
     */
    private void updateSubmitButton(TextView submitButton, boolean ischecked) {
        if (remainingMoney <= 0) {
            if (ischecked) {
                submitButton.setClickable(true);
                submitButton.setBackgroundResource(R.drawable.submit_btn_bg_01);
            } else {
                submitButton.setClickable(false);
                submitButton.setBackgroundResource(R.drawable.submit_btn_bg_03);
            }
        } else {
            if (!wechatCheckBox.isChecked() && !alipayCheckBox.isChecked()) {
                submitButton.setClickable(false);
                submitButton.setBackgroundResource(R.drawable.submit_btn_bg_03);
            } else {
                submitButton.setClickable(true);
                submitButton.setBackgroundResource(R.drawable.submit_btn_bg_01);
            }
        }
    }

    /**
     * On a non-empty password, sends the order's payment with the codes of the checked methods.
     * The server reply comes back to onSuccess as code 239.
     */
    @Override
    public void onPasswordInput(String password) {
        HashMap<String, Object> params = new HashMap<>();
        if (TextUtils.isEmpty(password)) {
            ToastUtil2.show("安全码不能为空");
        } else {
            // Each checked box contributes index + 1 followed by a comma. For example, 消费金 (index
            // 1) and WeChat (index 4) build "2,5,".
            StringBuffer check = new StringBuffer();
            for (int i = 0; i < payCheckBoxes.length; i++) {
                if (payCheckBoxes[i].isChecked()) {
                    check.append((i + 1) + ",");
                }
            }
            // The trailing comma is removed, so "2,5," becomes "2,5".
            String checkString = check.deleteCharAt(check.length() - 1).toString();

            presenter.payOrderByWallet(Login.getInstance().getDATA().getToken(),
                    checkString, "物流/快递支付", "", password, orderId);
        }
    }

    /**
     * Cancelling only closes the password dialog. The pay dialog was already dismissed on submit,
     * so starting again means tapping the order's open button.
     */
    @Override
    public void onPasswordCancel() {
        payPasswordDialog.cancel();
    }

    @Override
    public void onForgetPassword() {
        ChangeSafetyPSActivity.start(getActivity());
    }

    /**
     * 微信支付
     */
    private void startWechatPay(ShoppingPay mShopPay) {
        // Copies the server-signed fields into a WeChat PayReq. packageValue is the fixed value
        // that the WeChat SDK expects for app payments.
        payReq = new PayReq();
        payReq.appId = mShopPay.getDATA1().getAppid();
        payReq.partnerId = mShopPay.getDATA1().getPartnerid();
        payReq.prepayId = mShopPay.getDATA1().getPrepayid();
        payReq.packageValue = "Sign=WXPay";
        payReq.nonceStr = mShopPay.getDATA1().getNoncestr();
        payReq.timeStamp = String.valueOf(mShopPay.getDATA1().getTimestamp());
        payReq.sign = mShopPay.getDATA1().getSign();

        sendWechatPayRequest(payReq);
    }

    /**
     * Hands the request to WeChat, then shows the loading indicator for two seconds. The payment
     * result is not received in this method.
     */
    private void sendWechatPayRequest(PayReq payReq) {
        Log.i("进来没有--》》", "sendPayReq");
        wxApi.sendReq(payReq);
        showLoading();
        // The Handler is created on the calling thread, which is the main thread when the call
        // comes from onSuccess, so dismissLoading runs there 2000 ms later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissLoading();
            }
        }, 2000);
    }

    /**
     * Receives Alipay results on the main thread after the background pay thread posts them.
     * Message code 1 is a payment result and code 2 is an authorisation result.
     */
    @SuppressLint("HandlerLeak")
    private Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG://支付
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    // Status "9000" is treated as success, which shows a toast and posts an
                    // EvenBusType so onMessageEvent reloads the list. Any other status only shows
                    // a failure toast.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        ToastUtil2.show("支付成功");
                        EventBus.getDefault().post(new EvenBusType(type));
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        ToastUtil2.show("支付失败");
                    }
                    break;
                // An authorisation counts as successful only when both the status is "9000" and
                // the result code is "200". Either way, the auth code is shown in a toast.
                case 2:
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus1 = authResult.getResultStatus();
                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus1, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        Toast.makeText(getActivity(),
                                "授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT)
                                .show();
                    } else {
                        // 其他状态值则为授权失败
                        Toast.makeText(getActivity(),
                                "授权失败" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();

                    }
                default:
                    break;
            }
        }
    };

    /**
     * Message code used to tag Alipay payment results for payHandler.
     */
    private static final int SDK_PAY_FLAG = 1;


    /**
     * 支付宝支付业务
     */
    public void startAlipay(final String orderInfo) {
        // PayTask.payV2 blocks until the Alipay flow finishes, so it runs on a new thread rather
        // than the main thread.
        final Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(getActivity());
                Map<String, String> result = alipay.payV2(orderInfo, true);

                Log.i("msp", result.toString());
                // The result map goes back through payHandler so that toasts and the EventBus post
                // happen on the main thread.
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                payHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

}
