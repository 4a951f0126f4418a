/*
 * Shows one tab of trade orders, chosen by the "state" argument, and pushes the account summary
 * from the same response into the host TransactionActivity. loadData checks the login token,
 * relabels the header row, builds a new adapter over the shared orders list and asks StoreRequest
 * for data. The result comes back through onSuccess or onFailure with code 209. Pull-to-refresh
 * resets refreshFlag to "0", hides the list and requests again after a short delay; the success or
 * failure callback then shows the list and stops the spinner. The view is inflated once and reused
 * when the fragment's view is recreated.
 */
package com.evdalor.app.view.fragment.b_wealthPage.transaction;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evdalor.app.R;
import com.evdalor.app.presenter.StoreRequest;
import com.evdalor.app.model.entity.Login;
import com.evdalor.app.model.entity.transaction.BusinessInfoBean;
import com.evdalor.app.util.ToastUtil2;
import com.evdalor.app.view.activity.home.transaction.TransactionActivity;
import com.evdalor.app.view.adapter.BusinessInfoAdapter;
import com.evdalor.app.view.fragment.BaseFragment;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class BuyOrderFragment extends BaseFragment {

    @BindView(R.id.buy)
    TextView buy;
    @BindView(R.id.num)
    TextView num;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.all)
    TextView all;
    Unbinder unbinder;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swiperefresh;
    /**
     * Bundle value that selects the tab and is compared against typeSell and typeAll, so the
     * arguments must carry "state" or equals throws.
     */
    private String state;
    private String typeBuy = "1";
    private String typeSell = "2";
    private String typeAll = "3";
    private DecimalFormat quantityFormat;
    private DecimalFormat goldFormat;
    /**
     * "0" makes onSuccess replace the list; only a value other than "0" on the all-orders tab
     * would make it append.
     */
    private String refreshFlag = "0";//是否是刷新
    private StoreRequest presenter;
    private BusinessInfoAdapter adapter;
    /**
     * Shared with each adapter built in initRecycler, so onSuccess changes it in place and then
     * notifies.
     */
    private List<BusinessInfoBean.DATABean.ListBean> orders = new ArrayList<>();
    private BusinessInfoBean businessInfo;
    private BusinessInfoBean.DATABean.UserBean user;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        try {
            // Inflation, binding, first load and refresh setup happen only for a new root; when
            // the view is recreated the cached root is rebound instead, and unbinder keeps the
            // last binding for onDestroyView.
            if (rootView == null) {
                rootView = inflater.inflate(R.layout.fragment_transaction_buy_order, container, false);
                ButterKnife.bind(this, rootView);
                loadData();
                initRefresh();
            }
            ButterKnife.bind(this, rootView);
        } catch (Exception e) {
            e.printStackTrace();
        }
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning to the screen requests data again and builds a fresh
        // adapter and presenter.
        loadData();
    }

    private void loadData() {
        // Without a token the method returns before the formats, adapter and presenter exist, so
        // later callbacks and refresh depend on an earlier pass that got past this check.
        if(Login.getInstance().getDATA().getToken() == null){
            ToastUtil2.show("服务器繁忙");
            return;
        }
        quantityFormat = new DecimalFormat("0.0000");
        goldFormat = new DecimalFormat("0.000000");
        state = getArguments().getString("state");
        // The all-orders tab ("3") relabels all four header columns, the sell tab ("2") only the
        // first, and any other state keeps the layout's labels.
        if (state.equals(typeAll)) {
            buy.setText("时间");
            num.setText("类型");
            price.setText("价格");
            all.setText("数量");
        } else if (state.equals(typeSell)) {
            buy.setText("兑出");
        }
        initRecycler();
        presenter = new StoreRequest(this, getContext());
        presenter.getBusinessInfo(state, Login.getInstance().getDATA().getToken(), refreshFlag);
    }

    @Override
    public void onFailure(int i, String message) {
        super.onFailure(i, message);
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // On a failed load the list hidden by onRefresh is shown again and the spinner stopped;
        // the null checks cover a callback that arrives after the views were unbound.
        if (i == 209) {
            if (recycler != null)
                recycler.setVisibility(View.VISIBLE);
            if (swiperefresh != null)
                swiperefresh.setRefreshing(false);
        }
        ToastUtil2.show(message);
    }

    @Override
    public void onSuccess(int i, Message message) {
        super.onSuccess(i, message);
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        if (i == 209) {
            //加载数据
            if (recycler == null || getActivity() == null) {
                return;
            }
            recycler.setVisibility(View.VISIBLE);
            if (swiperefresh != null)
                swiperefresh.setRefreshing(false);

            // The payload for code 209 is cast to BusinessInfoBean.
            businessInfo = (BusinessInfoBean) message.obj;

            if (businessInfo != null) {//有数据
                //交易信息
                user = businessInfo.getDATA().getUser();
                // The casts require the host activity to be TransactionActivity. goldFormat keeps
                // six decimals, so 12.5 becomes "12.500000"; e_integral is a string that is parsed
                // first, so "3.14159" becomes "3.1416", and a value that is not numeric throws
                // NumberFormatException.
                if(user != null){
                    ((TransactionActivity) getActivity()).nowValue.setText(user.getNew_price());
                    ((TransactionActivity) getActivity()).highTv.setText(user.getMax_price());
                    ((TransactionActivity) getActivity()).lowTv.setText(user.getMin_price());
                    ((TransactionActivity) getActivity()).timeTv.setText(user.getSum_num());
                    ((TransactionActivity) getActivity()).shopGold.setText(goldFormat.format(user.getSubsidy_money()));
                    ((TransactionActivity) getActivity()).usableE.setText(quantityFormat.format(Double.parseDouble(user.getE_integral())));
                }


                List<BusinessInfoBean.DATABean.ListBean> list = businessInfo.getDATA().getList();
                // addAll needs a non-null list; on the replace path, clearing first keeps a
                // refresh from duplicating rows.
                if (state.equals(typeAll) && !refreshFlag.equals("0")) {
                    //加载更多
                    orders.addAll(list);
                } else {
                    //首次加载或刷新
                    orders.clear();
                    orders.addAll(list);
                }


                // A full redraw, because the list may have been replaced entirely.
                adapter.notifyDataSetChanged();
            }

        }
    }

    private void initRefresh() {
        setupSwipeRefresh();
    }

    private void initRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recycler.setLayoutManager(layoutManager);
        adapter = new BusinessInfoAdapter(getContext(), orders, state);
        recycler.setAdapter(adapter);
    }

    private void setupSwipeRefresh() {
        swiperefresh.setEnabled(true);
        // The pull distance and the spinner offsets below are pixel values, not dp.
        swiperefresh.setDistanceToTriggerSync(300);
        swiperefresh.setProgressViewOffset(false, 200, 300
        );


        swiperefresh.setColorSchemeResources(
                R.color.holo_purple,
                R.color.holo_green_light,
                R.color.yellow,
                R.color.colorAccent
        );

        swiperefresh.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // Reset so that the response replaces the rows instead of appending; the
                        // list stays hidden until a callback makes it visible.
                        refreshFlag = "0";
                        recycler.setVisibility(View.GONE);
                        // Refresh items
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Runs 500 ms later through a handler on the current thread's
                                // looper and uses the presenter from the last loadData, so a
                                // refresh before any load that had a token finds no presenter.
                                presenter.getBusinessInfo(state, Login.getInstance().getDATA().getToken(), refreshFlag);
                            }
                        }, 500);
                    }
                }
        );
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the binding from the most recent bind so the fragment stops holding the
        // destroyed views.
        unbinder.unbind();
    }


}
