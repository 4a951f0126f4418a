/*
 * Buy-side screen for an exchange. It loads the current price, usable balance and the buy and sell
 * order lists through LogisticsRequest, and lets the user fill in a price and a quantity by
 * typing, by using the step buttons or by tapping a list row. Watchers on both fields check the
 * input, enable or disable submit and show price × quantity. Confirming sends a buy request with
 * type code "1". Results come back through the onSuccess/onFailure overrides keyed by request
 * type: a successful buy (211) clears the form, reloads page info (214) and posts
 * BuyIntegralEvent, and a SellIntegralEvent from elsewhere also triggers a reload.
 */
package com.evdalor.app.view.fragment.b_wealthPage.transaction;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evdalor.app.R;
import com.evdalor.app.presenter.LogisticsRequest;
import com.evdalor.app.model.entity.Login;
import com.evdalor.app.model.entity.transaction.BuyAndSellPageInfoBean;
import com.evdalor.app.model.entity.transaction.BuyIntegralEvent;
import com.evdalor.app.model.entity.transaction.BuyOrSellBean;
import com.evdalor.app.model.entity.transaction.SellIntegralEvent;
import com.evdalor.app.util.AmountValidator;
import com.evdalor.app.util.ToastUtil2;
import com.evdalor.app.util.view.ScrollViewListView;
import com.evdalor.app.view.adapter.PriceListAdapter;
import com.evdalor.app.view.fragment.BaseFragment;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BuyFragment extends BaseFragment implements View.OnClickListener {


    Unbinder unbinder;
    @BindView(R.id.now_price)
    TextView nowPrice;
    @BindView(R.id.usable_gold)
    TextView usableGold;
    @BindView(R.id.jian1)
    TextView jian1;
    @BindView(R.id.price)
    EditText priceEdt;
    @BindView(R.id.jia1)
    TextView jia1;
    @BindView(R.id.jian2)
    TextView jian2;
    @BindView(R.id.num)
    EditText num;
    @BindView(R.id.jia2)
    TextView jia2;
    @BindView(R.id.all_price)
    TextView allPrice;
    @BindView(R.id.submit_buy)
    TextView submitBuy;
    @BindView(R.id.sell_lv)
    ScrollViewListView sellLv;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.buy_lv)
    ScrollViewListView buyLv;


    /**
     * Prefill values from the fragment arguments. Once argPrice is non-null the arguments count as
     * applied, so later loadData calls from onResume don't overwrite what the user has typed.
     */
    private String argPrice;
    private String argNum;
    private String token;


    private LogisticsRequest presenter;
    /**
     * These list instances are handed to the adapters in initAdapters and refilled in place, so
     * they must never be reassigned or the adapters would keep showing the old lists.
     */
    private List<BuyAndSellPageInfoBean.DATABean.BuyDataBean> buyList = new ArrayList<>();
    private List<BuyAndSellPageInfoBean.DATABean.SellDataBean> sellList = new ArrayList<>();


    AlertDialog confirmDialog;
    private PriceListAdapter buyAdapter;
    private PriceListAdapter sellAdapter;

    /**
     * Snapshot of the form taken when the confirm button is pressed and passed to
     * buyOrSellIntegral.
     */
    private String submitNum = "0";
    private String submitPrice = "0";
    private String submitType = "0";


    /**
     * Sent as submitType for a buy order.
     */
    private String buyTypeCode = "1";
    private String sellTypeCode = "2";

    /**
     * Quantity steps use four decimals, price steps use two, and totals and the balance use six.
     */
    private DecimalFormat fourDecimalFormat;
    private DecimalFormat twoDecimalFormat;
    private DecimalFormat sixDecimalFormat;

    @Override

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Registered once per fragment instance and unregistered in onDestroy, so the subscription
        // survives view recreation while the fragment is retained.
        EventBus.getDefault().register(this);

        fourDecimalFormat = new DecimalFormat("0.0000");
        twoDecimalFormat = new DecimalFormat("0.00");
        sixDecimalFormat = new DecimalFormat("0.000000");

    }


    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        try {
            // rootView is kept across view recreation, so inflation, initView and the first load
            // happen only once. Every call rebinds, because onDestroyView's unbind nulled the
            // fields.
            if (rootView == null) {

                rootView = inflater.inflate(R.layout.fragment_transaction_buy, container, false);
                unbinder = ButterKnife.bind(this, rootView);
                initView();
                loadData();
                setupExtra();
            }
            unbinder = ButterKnife.bind(this, rootView);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return rootView;

    }


    @Override
    public void onResume() {
        super.onResume();

        // Reloads page info each time the fragment resumes, so the lists and balance stay current
        // after returning from another screen.
        loadData();

    }

    /**
     * Reads the token from the Login singleton, creates a fresh presenter and requests page info,
     * whose result arrives in onSuccess as type 214. getSellEvent later reuses this token and
     * presenter, so loadData must have run before any event comes in.
     */
    private void loadData() {
        token = Login.getInstance().getDATA().getToken();

        presenter = new LogisticsRequest(this, getContext());

        loadingDialog.show();
        presenter.getBuyAndSellPageInfo(token);


        Bundle bundle = getArguments();
        tv1.setText("兑入");
        tv2.setText("数量");
        tv3.setText("价格");
        tv4.setText("总量");

        // getString with a "" default never returns null here, so after the first pass argPrice is
        // non-null even when no price was passed, and the prefill is never repeated.
        if (bundle != null && argPrice == null) {

            argPrice = bundle.getString("price", "");
            argNum = bundle.getString("num", "");

            if (argPrice != null && argNum != null) {
                priceEdt.setText(argPrice);
                num.setText(argNum);
            }
        }
    }


    @Override
    public void onFailure(int type, String errorMessage) {
        super.onFailure(type, errorMessage);

        // Runs for any failed request type; the loading dialog shown before the request is
        // dismissed and the server message is shown.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        ToastUtil2.showToast(errorMessage);
    }

    @Override
    public void onSuccess(int type, Message message) {
        super.onSuccess(type, message);

        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }

        // Result of buyOrSellIntegral. Clearing both fields fires the text watchers, which disable
        // submit and reset the total, before the page data is reloaded and other screens are told
        // about the buy.
        if (type == 211) {
            BuyOrSellBean obj = (BuyOrSellBean) message.obj;

            if (obj != null && obj.getMESSAGE() != null) {
                ToastUtil2.showToast(obj.getMESSAGE());

                priceEdt.setText("");
                num.setText("");

                loadingDialog.show();
                presenter.getBuyAndSellPageInfo(token);

                EventBus.getDefault().post(new BuyIntegralEvent());
            }


        } else if (type == 214) {
            BuyAndSellPageInfoBean obj = (BuyAndSellPageInfoBean) message.obj;

            // The usableGold check skips the update when the view was unbound (fields nulled)
            // before the response arrived.
            if (obj != null && obj.getDATA() != null && usableGold != null) {


                // The balance is shown with six decimals through sixDecimalFormat.
                usableGold.setText("商城补贴金 ￥:" + sixDecimalFormat.format(obj.getDATA().getUser_money()));
                nowPrice.setText(obj.getDATA().getNew_price());

                List<BuyAndSellPageInfoBean.DATABean.BuyDataBean> buyDATA = obj.getDATA().getBuy_data();
                List<BuyAndSellPageInfoBean.DATABean.SellDataBean> sellDATA = obj.getDATA().getSell_data();

                // Lists are cleared even when the response has no rows, so an empty or null list
                // from the server empties the screen instead of leaving stale orders.
                buyList.clear();
                if (buyDATA != null && buyDATA.size() > 0) {
                    buyList.addAll(buyDATA);
                }

                sellList.clear();
                if (sellDATA != null && sellDATA.size() > 0) {
                    sellList.addAll(sellDATA);
                }

                buyAdapter.notifyDataSetChanged();
                sellAdapter.notifyDataSetChanged();

            }

        }

    }


    /**
     * Delivered on the main thread so the dialog and the request start from the UI thread. It
     * reloads page info when a sell happens elsewhere.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getSellEvent(SellIntegralEvent event) {

        loadingDialog.show();
        presenter.getBuyAndSellPageInfo(token);

    }


    private void initView() {
        //list事件
        sellLv.setFocusable(false);
        buyLv.setFocusable(false);

        //文本监听事件
        initTextWatchers();
        //点击事件
        initClickListeners();

        //listView中数据源的适配
        initAdapters();

    }

    private void initAdapters() {
        buyAdapter = new PriceListAdapter(getContext(), buyList);
        sellAdapter = new PriceListAdapter(getContext(), sellList);
        sellLv.setAdapter(sellAdapter);
        buyLv.setAdapter(buyAdapter);

        sellLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Tapping a row copies its price into the price field; this fires the price
                // watcher, which recomputes the total and the submit state.
                priceEdt.setText(sellList.get(position).getIntegral_price());
            }
        });
        buyLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                priceEdt.setText(buyList.get(position).getIntegral_price());
            }
        });
    }

    private void initClickListeners() {
        submitBuy.setOnClickListener(this);
        // Submit starts disabled; only the text watchers enable it, once both fields are greater
        // than 0.
        submitBuy.setClickable(false);
        jian1.setOnClickListener(this);
        jian2.setOnClickListener(this);
        jia1.setOnClickListener(this);
        jia2.setOnClickListener(this);
    }

    private void initTextWatchers() {
        priceEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {


                //小数点验证
                if (s.length() > 0) {

                    // When AmountValidator rejects the text, the last character is removed and
                    // setText re-enters this watcher with the shorter text. setText also resets
                    // the cursor, so it is moved back to the end.
                    if (!AmountValidator.isValidPrice(s.toString())) {

                        String str = s.toString().substring(0, s.length() - 1);
                        priceEdt.setText(str);
                        Selection.setSelection(priceEdt.getText(), priceEdt.getText().length());
                    }
                }

                // Submit is enabled only when both fields are non-empty and both parse to more
                // than 0; for example, price 2.5 and quantity 4 show "兑换额:10.000000".
                if (priceEdt.getText().toString().trim().length() > 0
                        && !num.getText().toString().equals("")) {

                    if (Double.parseDouble(priceEdt.getText().toString().trim()) > 0
                            && Double.parseDouble(num.getText().toString().trim()) > 0) {

                        submitBuy.setClickable(true);
                        submitBuy.setBackgroundResource(R.drawable.submit_round_pink);
                        submitBuy.setTextColor(0xffffffff);

                        allPrice.setText("兑换额:" + sixDecimalFormat.format(Double.parseDouble(priceEdt.getText().toString().trim()) *
                                Double.parseDouble(num.getText().toString().trim())));
                    } else {
                        submitBuy.setClickable(false);
                        submitBuy.setBackgroundResource(R.drawable.submit_btn_bg_02);
                        submitBuy.setTextColor(0x80ffffff);
                        allPrice.setText("兑换额:0.000000");

                    }
                } else {
                    submitBuy.setClickable(false);
                    submitBuy.setBackgroundResource(R.drawable.submit_btn_bg_02);
                    submitBuy.setTextColor(0x80ffffff);
                    allPrice.setText("兑换额:0.000000");
                }
            }
        });


        // Mirrors the price watcher, checking the quantity with isValidNum and recomputing the
        // same total.
        num.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //小数点验证
                if (s.length() > 0) {

                    if (!AmountValidator.isValidNum(s.toString())) {

                        String str = s.toString().substring(0, s.length() - 1);
                        num.setText(str);
                        Selection.setSelection(num.getText(), num.getText().length());
                    }
                }
                if (num.getText().toString().trim().length() > 0
                        && !priceEdt.getText().toString().equals("")) {


                    if (Double.parseDouble(num.getText().toString().trim()) > 0
                            && Double.parseDouble(priceEdt.getText().toString().trim()) > 0) {
                        submitBuy.setClickable(true);
                        submitBuy.setBackgroundResource(R.drawable.submit_round_pink);
                        submitBuy.setTextColor(0xffffffff);

                        allPrice.setText("兑换额:" + sixDecimalFormat.format(Double.parseDouble(priceEdt.getText().toString().trim()) *
                                Double.parseDouble(num.getText().toString().trim())));
                    } else {
                        submitBuy.setClickable(false);
                        submitBuy.setBackgroundResource(R.drawable.submit_btn_bg_02);
                        submitBuy.setTextColor(0x80ffffff);
                        allPrice.setText("兑换额:0.000000");

                    }
                } else {
                    submitBuy.setClickable(false);
                    submitBuy.setBackgroundResource(R.drawable.submit_btn_bg_02);
                    submitBuy.setTextColor(0x80ffffff);
                    allPrice.setText("兑换额:0.000000");
                }
            }
        });
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binds again; the returned Unbinder is discarded, and the one stored in onCreateView is
        // what onDestroyView uses.
        ButterKnife.bind(this, view);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields while rootView itself is kept for reuse by the next
        // onCreateView.
        unbinder.unbind();
    }


    private void setupExtra() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
    }

    /**
     * Handles the step buttons and submit. Each step edits the field text, which fires the
     * watchers, so totals and submit state update without further code here.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.jian1:
                if (priceEdt.getText().toString().equals("")) {
                    priceEdt.setText("");

                } else {

                    double v1 = Double.parseDouble(priceEdt.getText().toString());

                    // Stepping down to zero or below clears the field instead of showing 0: "0.05"
                    // becomes "0.04", while "0.01" becomes "".
                    if (v1 - 0.01 <= 0) {

                        priceEdt.setText("");

                    } else {

                        priceEdt.setText(twoDecimalFormat.format(v1 - 0.01));
                    }
                }

                break;
            case R.id.jia1:
                if (priceEdt.getText().toString().equals("")) {
                    // An empty price steps up to the first tick, 0.01.
                    priceEdt.setText("0.01");

                } else {
                    double add1 = Double.parseDouble(priceEdt.getText().toString());
                    priceEdt.setText(twoDecimalFormat.format(add1 + 0.01));
                }
                break;
            case R.id.jian2:
                if (num.getText().toString().equals("")) {
                    num.setText("");
                } else {

                    double v2 = Double.parseDouble(num.getText().toString());

                    // Quantity steps by whole units but keeps four decimals: "2.5" becomes
                    // "1.5000", while "1" becomes "".
                    if (v2 - 1 <= 0) {
                        num.setText("");
                    } else {
                        num.setText(fourDecimalFormat.format(v2 - 1));
                    }
                }

                break;
            case R.id.jia2:
                if (num.getText().toString().equals("")) {
                    num.setText("1.0000");

                } else {
                    double add2 = Double.parseDouble(num.getText().toString());
                    num.setText(fourDecimalFormat.format(add2 + 1));
                }
                break;

            case R.id.submit_buy:

                // Submit is only clickable when both fields are above 0, but the total must also
                // reach 1: price 0.2 × quantity 4 = 0.8 shows the minimum-amount toast.
                if (Double.parseDouble(priceEdt.getText().toString().trim()) * Double.parseDouble(num.getText().toString().trim()) < 1) {
                    ToastUtil2.showToast("兑换额不能低于1元");
                } else {
                    showConfirmDialog(priceEdt.getText().toString().trim(), num.getText().toString().trim());
                }

                break;

        }
    }

    /**
     * Builds a non-cancellable confirmation dialog from a custom layout. The price and num
     * arguments only fill the title; the OK handler reads the fields again when pressed.
     */
    private void showConfirmDialog(String price, String num) {

        View contentView1 = LayoutInflater.from(getContext()).inflate(R.layout.dialog_title_layout, null, false);

        TextView tv_title = contentView1.findViewById(R.id.tv_title);

        tv_title.setText("是否委托以" + price + "的价格兑入" + num + "个E积分?");

        contentView1.findViewById(R.id.btnCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (confirmDialog != null && confirmDialog.isShowing()) {
                    confirmDialog.dismiss();

                }

            }
        });
        contentView1.findViewById(R.id.btnOK).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (confirmDialog != null && confirmDialog.isShowing()) {

                    // The outer num parameter hides the field of the same name, so the field is
                    // reached through BuyFragment.this.
                    submitNum = BuyFragment.this.num.getText().toString().trim();
                    submitPrice = priceEdt.getText().toString().trim();
                    submitType = buyTypeCode;

                    loadingDialog.show();
                    // Its result comes back to onSuccess as type 211.
                    presenter.buyOrSellIntegral(submitNum, submitPrice, submitType, token);
                }
                confirmDialog.dismiss();
            }
        });
        // Stored in confirmDialog so that the button handlers built above can dismiss it.
        confirmDialog = new AlertDialog.Builder(getContext(), R.style.loading_dialog)
                .setView(contentView1)
                .setCancelable(false)
                .create();
        confirmDialog.show();
        confirmDialog.setCanceledOnTouchOutside(false);
    }
}
