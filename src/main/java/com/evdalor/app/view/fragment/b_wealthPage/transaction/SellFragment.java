/*
 * Runs a sell-order screen. On create and on every resume it asks the presenter for page info with
 * the logged-in token, and onSuccess fills the available balance, latest price and two price lists
 * from reply 214. Text watchers keep the price and quantity fields valid, recompute the total and
 * enable submit only when both values parse above zero; jia1/jian1 step the price by 0.01 and
 * jia2/jian2 step the quantity by 1. Submitting needs a total of at least 1 and a confirmation;
 * reply 211 then clears the inputs, reloads page info and posts a SellIntegralEvent.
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
import android.util.Log;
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

public class SellFragment extends BaseFragment implements View.OnClickListener {


    /**
     * The formats give quantity and balance four decimals, price two and total six. They are built
     * in onCreate, so they exist before any view callback formats a value.
     */
    private DecimalFormat integralFormat;
    private DecimalFormat priceFormat;
    private DecimalFormat amountFormat;
    @BindView(R.id.now_price)
    TextView nowPriceTv;
    @BindView(R.id.usable_e)
    TextView usableE;
    @BindView(R.id.jia1)
    TextView jia1;
    @BindView(R.id.jian1)
    TextView jian1;
    @BindView(R.id.jia2)
    TextView jia2;
    @BindView(R.id.jian2)
    TextView jian2;
    @BindView(R.id.all_price)
    TextView allPrice;
    @BindView(R.id.submit_sell)
    TextView submitSell;
    @BindView(R.id.price)
    EditText priceEdt;
    @BindView(R.id.num)
    EditText num;
    @BindView(R.id.buy_lv)
    ScrollViewListView buyLv;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.sell_lv)
    ScrollViewListView sellLv;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lasts from onCreate to onDestroy, longer than any single view. getBuyEvent
        // uses the presenter and token that loadData sets.
        EventBus.getDefault().register(this);
        integralFormat = new DecimalFormat("0.0000");
        priceFormat = new DecimalFormat("0.00");
        amountFormat = new DecimalFormat("0.000000");
    }

    private LogisticsRequest presenter;
    private String token;
    /**
     * initialPrice stays null until the arguments are first read. After that it holds the argument
     * or an empty string, so loadData applies the arguments only once and not on later resumes.
     */
    private String initialPrice;
    private String initialNum;
    Unbinder unbinder;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        try {
            // The inflated view is cached in rootView, so views, watchers, adapters and the first
            // load are set up only once. A later call returns the same view.
            if (rootView == null) {
                rootView = inflater.inflate(R.layout.fragment_transaction_sell, container, false);
                unbinder = ButterKnife.bind(this, rootView);
                initViews();
                loadData();
                initPlaceholder();
            }

            // Binding runs on every call because onDestroyView unbinds, and unbinding nulls all
            // view fields.
            unbinder = ButterKnife.bind(this, rootView);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return rootView;
    }

    private void initViews() {
        tv1.setText("兑出");
        tv2.setText("数量");
        tv3.setText("价格");
        tv4.setText("总量");
        sellLv.setFocusable(false);
        buyLv.setFocusable(false);
        addTextWatchers();
        setListeners();
        initAdapters();
    }

    private void setListeners() {
        submitSell.setOnClickListener(this);
        // Submit starts disabled; the text watchers enable it once price and quantity both parse
        // above zero.
        submitSell.setClickable(false);
        jian1.setOnClickListener(this);
        jian2.setOnClickListener(this);
        jia1.setOnClickListener(this);
        jia2.setOnClickListener(this);
    }


    /**
     * These lists are shared with the adapters. onSuccess clears and refills them in place, so the
     * adapters show the new rows after notifyDataSetChanged.
     */
    private List<BuyAndSellPageInfoBean.DATABean.BuyDataBean> buyList = new ArrayList<>();
    private List<BuyAndSellPageInfoBean.DATABean.SellDataBean> sellList = new ArrayList<>();
    private PriceListAdapter buyAdapter;
    private PriceListAdapter sellAdapter;

    private void initAdapters() {
        buyAdapter = new PriceListAdapter(getContext(), buyList);
        sellAdapter = new PriceListAdapter(getContext(), sellList);
        sellLv.setAdapter(sellAdapter);
        buyLv.setAdapter(buyAdapter);
        // Tapping a row copies that row's price into the price field, which runs the price watcher
        // and updates the total.
        buyLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                priceEdt.setText(buyList.get(i).getIntegral_price());
            }
        });
        sellLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                priceEdt.setText(sellList.get(i).getIntegral_price());
            }
        });
    }

    /**
     * These hold the values read when the confirm button is pressed; submitType is always copied
     * from defaultType before sending.
     */
    private String submitNum = "0";
    private String submitPrice = "0";
    private String submitType = "0";
    private String defaultType = "2";


    @Override
    public void onResume() {
        super.onResume();
        loadData();
    }

    private void loadData() {
        amountFormat = new DecimalFormat("0.000000");
        // A fresh presenter and the current token from the Login singleton are used for each load.
        // The loading dialog shown here is dismissed by onSuccess or onFailure.
        presenter = new LogisticsRequest(this, getContext());
        token = Login.getInstance().getDATA().getToken();
        loadingDialog.show();
        presenter.getBuyAndSellPageInfo(token);
        Bundle arguments = getArguments();
        // getString with a default never returns null, so after the first pass initialPrice is
        // non-null and this block is skipped.
        if (arguments != null && initialPrice == null) {
            initialPrice = arguments.getString("price", "");
            initialNum = arguments.getString("num", "");
            if (initialPrice != null && initialNum != null) {
                priceEdt.setText(initialPrice);
                num.setText(initialNum);
            }
        }

    }

    @Override
    public void onFailure(int requestCode, String result) {
        super.onFailure(requestCode, result);
        // The dialog is dismissed only if it is showing, then the failure text from the request is
        // shown as a toast.
        if (loadingDialog != null && loadingDialog.isShowing())
            loadingDialog.dismiss();
        ToastUtil2.show(result);
    }

    @Override
    public void onSuccess(int requestCode, Message result) {
        super.onSuccess(requestCode, result);
        if (loadingDialog != null && loadingDialog.isShowing())
            loadingDialog.dismiss();
        // Request code 211 carries the BuyOrSellBean reply to an order. Only a reply with a
        // message clears both inputs, reloads page info and notifies other subscribers through
        // SellIntegralEvent.
        if (requestCode == 211) {
            BuyOrSellBean buyOrSellBean = (BuyOrSellBean) result.obj;
            if (buyOrSellBean != null && buyOrSellBean.getMESSAGE() != null) {
                ToastUtil2.show(buyOrSellBean.getMESSAGE());
                priceEdt.setText("");
                num.setText("");
                loadingDialog.show();
                presenter.getBuyAndSellPageInfo(token);
                EventBus.getDefault().post(new SellIntegralEvent());
            }
        } else if (requestCode == 214) {
            BuyAndSellPageInfoBean buyAndSellPageInfoBean = (BuyAndSellPageInfoBean) result.obj;
            if (buyAndSellPageInfoBean != null && buyAndSellPageInfoBean.getDATA() != null && usableE != null) {
                usableE.setText("可用E积分:" + integralFormat.format(buyAndSellPageInfoBean.getDATA().getE_integral()));
                nowPriceTv.setText(buyAndSellPageInfoBean.getDATA().getNew_price());
                List<BuyAndSellPageInfoBean.DATABean.BuyDataBean> buyData = buyAndSellPageInfoBean.getDATA().getBuy_data();
                List<BuyAndSellPageInfoBean.DATABean.SellDataBean> sellData = buyAndSellPageInfoBean.getDATA().getSell_data();
                // Both lists are cleared even when the reply has no rows, so a null list shows as
                // empty rather than keeping old rows.
                buyList.clear();
                if (buyData != null) {
                    buyList.addAll(buyData);
                }
                sellList.clear();
                if (sellData != null) {
                    sellList.addAll(sellData);
                }
                buyAdapter.notifyDataSetChanged();
                sellAdapter.notifyDataSetChanged();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getBuyEvent(BuyIntegralEvent event) {
        loadingDialog.show();
        presenter.getBuyAndSellPageInfo(token);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This binding's Unbinder is not kept; onDestroyView releases the one stored by
        // onCreateView.
        ButterKnife.bind(this, view);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This nulls all bound view fields; onCreateView binds them again if the cached view is
        // shown once more.
        unbinder.unbind();
    }

    private void addTextWatchers() {
        Log.e("输出", "dadada1");
        priceEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // drop the last typed character when the price is not valid
                if (s.length() > 0) {
                    boolean validatorMoney = AmountValidator.isValidPrice(s.toString());
                    if (!validatorMoney) {
                        String substring = s.toString().substring(0, s.length() - 1);
                        // setText re-enters this watcher, which checks the shortened text and
                        // updates the button and total before this outer call continues.
                        priceEdt.setText(substring);
                        Selection.setSelection(priceEdt.getText(), priceEdt.getText().length());
                    }
                }
                // Submit is enabled only when both fields are non-empty and parse above zero;
                // otherwise it is disabled and the total is reset to zero.
                if (priceEdt.getText().toString().trim().length() > 0 && !num.getText().toString().equals("")) {
                    if (Double.parseDouble(priceEdt.getText().toString().trim()) > 0 && Double.parseDouble(num.getText().toString().trim()) > 0) {
                        submitSell.setClickable(true);
                        submitSell.setTextColor(0xffffffff);
                        submitSell.setBackgroundResource(R.drawable.transaction_submit_btn_green_02);
                        // The total is price times quantity with six decimals. Example: price 2.50
                        // and quantity 3 give 7.5, shown as 7.500000.
                        allPrice.setText("兑换额:" + amountFormat.format(Double.parseDouble(priceEdt.getText().toString().trim()) * Double.parseDouble(num.getText().toString().trim())));
                    } else {
                        submitSell.setClickable(false);
                        submitSell.setTextColor(0x80ffffff);
                        submitSell.setBackgroundResource(R.drawable.transaction_submit_btn_green_01);
                        allPrice.setText("兑换额:0.000000");
                    }
                } else {
                    Log.e("输出", "dadada4");
                    submitSell.setClickable(false);
                    submitSell.setTextColor(0x80ffffff);
                    submitSell.setBackgroundResource(R.drawable.transaction_submit_btn_green_01);
                    allPrice.setText("兑换额:0.000000");
                }
            }
        });
        // The quantity watcher mirrors the price watcher with the two fields swapped and uses the
        // quantity validator instead.
        num.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // drop the last typed character when the quantity is not valid
                if (s.length() > 0) {
                    boolean validNum = AmountValidator.isValidNum(s.toString());
                    if (!validNum) {
                        String substring = s.toString().substring(0, s.length() - 1);
                        num.setText(substring);
                        Selection.setSelection(num.getText(), num.getText().length());
                    }
                }
                if (num.getText().toString().trim().length() > 0 && !priceEdt.getText().toString().equals("")) {
                    if (Double.parseDouble(num.getText().toString().trim()) > 0 && Double.parseDouble(priceEdt.getText().toString().trim()) > 0) {
                        submitSell.setClickable(true);
                        submitSell.setTextColor(0xffffffff);
                        submitSell.setBackgroundResource(R.drawable.transaction_submit_btn_green_02);
                        allPrice.setText("兑换额:" + amountFormat.format(Double.parseDouble(priceEdt.getText().toString().trim()) * Double.parseDouble(num.getText().toString().trim())));
                    } else {
                        submitSell.setClickable(false);
                        submitSell.setTextColor(0x80ffffff);
                        submitSell.setBackgroundResource(R.drawable.transaction_submit_btn_green_01);
                        allPrice.setText("兑换额:0.000000");
                    }
                } else {
                    submitSell.setClickable(false);
                    submitSell.setTextColor(0x80ffffff);
                    submitSell.setBackgroundResource(R.drawable.transaction_submit_btn_green_01);
                    allPrice.setText("兑换额:0.000000");
                }
            }
        });
    }

    private void initPlaceholder() {
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Holds the open confirmation dialog so its buttons can check and dismiss it.
     */
    private AlertDialog dialog;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.submit_sell:
                // The total is recomputed from the field text. Example: 0.5 × 1 = 0.5 is refused
                // with a toast, while 0.5 × 2 = 1.0 goes on to confirmation.
                double all = Double.parseDouble(priceEdt.getText().toString().trim()) * Double.parseDouble(num.getText().toString().trim());
                if (all < 1) {
                    ToastUtil2.show("兑换额不能低于1元");
                } else {
                    showConfirmDialog(priceEdt.getText().toString().trim(), num.getText().toString().trim());
                }
                break;
            case R.id.jia1:
                // An empty price starts at 0.01. Otherwise 0.01 is added and the result is rounded
                // to two decimals, so 1.99 becomes 2.00.
                if (priceEdt.getText().toString().equals("")) {
                    priceEdt.setText("0.01");
                } else {
                    double v = Double.parseDouble(priceEdt.getText().toString());
                    priceEdt.setText(priceFormat.format(v + 0.01));
                }
                break;
            case R.id.jian1:
                if (priceEdt.getText().toString().equals("")) {
                    priceEdt.setText("");
                } else {
                    double v = Double.parseDouble(priceEdt.getText().toString());
                    double v1 = v - 0.01;
                    // A result of zero or less empties the field instead of showing 0.00. Example:
                    // 0.01 becomes empty, which disables submit.
                    if (v1 <= 0) {
                        priceEdt.setText("");
                    } else {
                        priceEdt.setText(priceFormat.format(v1));
                    }
                }
                break;
            case R.id.jia2:
                // An empty quantity starts at 1.0000. Otherwise 1 is added and shown with four
                // decimals, so 2.5 becomes 3.5000.
                if (num.getText().toString().equals("")) {
                    num.setText("1.0000");
                } else {
                    double v = Double.parseDouble(num.getText().toString());
                    num.setText(integralFormat.format(v + 1));
                }
                break;
            case R.id.jian2:
                if (num.getText().toString().equals("")) {
                    num.setText("");
                } else {
                    double v = Double.parseDouble(num.getText().toString());
                    double v1 = v - 1;
                    // A result of zero or less empties the field. Example: 0.5 minus 1 gives -0.5,
                    // so the field is cleared.
                    if (v1 <= 0) {
                        num.setText("");
                    } else {
                        num.setText(integralFormat.format(v1));
                    }
                }
                break;
        }
    }

    /**
     * Builds a confirmation dialog for the given price and quantity; only its OK button sends the
     * order through the presenter.
     */
    private void showConfirmDialog(String price, String num) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_title_layout, null, false);
        TextView title = (TextView) view.findViewById(R.id.tv_title);
        title.setText("是否委托以" + price + "的价格兑出" + num + "个E积分?");
        TextView ok_btn = (TextView) view.findViewById(R.id.btnOK);
        View cancel_btn = view.findViewById(R.id.btnCancel);
        cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
        ok_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog != null && dialog.isShowing()) {
                    // The values are read again from the fields, not taken from the parameters.
                    // SellFragment.this.num is needed because the parameter num shadows the field.
                    submitNum = SellFragment.this.num.getText().toString().trim();
                    submitPrice = priceEdt.getText().toString().trim();
                    submitType = defaultType;
                    loadingDialog.show();
                    presenter.buyOrSellIntegral(submitNum, submitPrice, submitType, token);
                }
                dialog.dismiss();
            }
        });
        // setCancelable(false) together with setCanceledOnTouchOutside(false) leaves the two
        // buttons as the only way to close the dialog.
        dialog = new AlertDialog.Builder(getContext(), R.style.loading_dialog)
                .setView(view)
                .setCancelable(false).create();
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
    }
}
