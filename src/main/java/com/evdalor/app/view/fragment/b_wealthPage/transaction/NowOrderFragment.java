/*
 * Shows a paged list of history records for the logged-in user and copies that user's price and
 * balance summary into the hosting TransactionActivity. onCreateView reads the token, sets up the
 * list, adapter and load-more listener, and then sends the first request with cursor "0". Results
 * come back through onSuccess and onFailure under request code 209. lastHistoryId works as a
 * cursor: "0" means start over, and any other value asks for the page after the last history_id
 * received. Pull-to-refresh resets the cursor, while load-more reuses it; both go through the
 * presenter created in loadData.
 */
package com.evdalor.app.view.fragment.b_wealthPage.transaction;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evdalor.app.R;
import com.evdalor.app.presenter.StoreRequest;
import com.evdalor.app.model.entity.Login;
import com.evdalor.app.model.entity.transaction.BusinessInfoBean;
import com.evdalor.app.util.ToastUtil;
import com.evdalor.app.util.ToastUtil2;
import com.evdalor.app.util.view.RefreshRecyclerView;
import com.evdalor.app.view.activity.home.transaction.TransactionActivity;
import com.evdalor.app.view.adapter.BusinessInfoAdapter;
import com.evdalor.app.view.fragment.BaseFragment;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class NowOrderFragment extends BaseFragment {
    private TextView timeTv, typeTv, priceTv, amountTv;
    private String token;
    private DecimalFormat integralFormat;
    private DecimalFormat moneyFormat;
    private BusinessInfoAdapter adapter;
    private RefreshRecyclerView recyclerView;
    private SwipeRefreshLayout refreshLayout;
    private StoreRequest presenter;
    private String currentType;
    /**
     * Only value currentType is given in this file (set in initData), so the default-type branch
     * in onSuccess is the one taken.
     */
    private String defaultType = "3";
    /**
     * Paging cursor kept as a string: "0" asks for the first page, otherwise it holds the
     * history_id of the last item loaded.
     */
    private String lastHistoryId;
    /**
     * 1 while a load-more request is pending, 0 otherwise; onSuccess reads it to decide whether an
     * empty page shows the "no more data" toast.
     */
    private int loadingMore;
    /**
     * True until the first code-209 response arrives; while true, the failure toast is not shown.
     */
    boolean initialLoad = true;
    private List<BusinessInfoBean.DATABean.ListBean> items = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_transaction_now_order, container, false);
        timeTv = rootView.findViewById(R.id.buy);
        typeTv = rootView.findViewById(R.id.num);
        priceTv = rootView.findViewById(R.id.price);
        amountTv = rootView.findViewById(R.id.all);
        refreshLayout = rootView.findViewById(R.id.swiperefresh);
        recyclerView = rootView.findViewById(R.id.recycler);
        // initData must run before loadData so that token, currentType and lastHistoryId are set
        // when the first request goes out.
        initData();
        loadData();
        initRefresh();
        return rootView;
    }


    private void loadData() {
        // The presenter is created here and reused by the load-more and refresh callbacks, so
        // those callbacks depend on loadData having run first.
        presenter = new StoreRequest(this, getContext());
        presenter.getBusinessInfo(currentType, token, lastHistoryId);
    }

    @Override
    public void onFailure(int code, String msg) {
        super.onFailure(code, msg);
        if (loadingDialog != null && loadingDialog.isShowing())
            loadingDialog.dismiss();

        // Code 209 is the business-info request; the list and spinner are restored here so a
        // failed refresh does not leave the list hidden, since the refresh listener sets it to
        // GONE.
        if (code == 209) {
            refreshLayout.setRefreshing(false);
            recyclerView.setVisibility(View.VISIBLE);
            loadingMore = 0;
            recyclerView.loadMoreComplete();

            if (!initialLoad) {
                if (hasLoaded) {
                    hasLoaded = false;
                    ToastUtil2.show("获取数据失败");
                } else
                    ToastUtil2.show("获取数据失败");
            }
            initialLoad = false;
        } else {
            ToastUtil2.show(msg);
        }
    }

    @Override
    public void onSuccess(int code, Message msg) {
        super.onSuccess(code, msg);
        if (loadingDialog != null && loadingDialog.isShowing())
            loadingDialog.dismiss();

        if (code == 209) {
            recyclerView.setVisibility(View.VISIBLE);
            refreshLayout.setRefreshing(false);
            initialLoad = false;

            // msg.obj carries the parsed BusinessInfoBean for this request.
            BusinessInfoBean infoBean = (BusinessInfoBean) msg.obj;
            if (infoBean != null) {
                BusinessInfoBean.DATABean.UserBean userBean = infoBean.getDATA().getUser();
                if (userBean != null) {
                    ((TransactionActivity) getActivity()).nowValue.setText(userBean.getNew_price());
                    ((TransactionActivity) getActivity()).highTv.setText(userBean.getMax_price());
                    ((TransactionActivity) getActivity()).lowTv.setText(userBean.getMin_price());
                    ((TransactionActivity) getActivity()).timeTv.setText(userBean.getSum_num());
                    ((TransactionActivity) getActivity()).shopGold.setText(moneyFormat.format(userBean.getSubsidy_money()));
                    ((TransactionActivity) getActivity()).usableE.setText(integralFormat.format(Double.parseDouble(userBean.getE_integral())));
                }

                List<BusinessInfoBean.DATABean.ListBean> list = infoBean.getDATA().getList();
                if (list.size() > 0) {
                    // For the default type, a non-"0" cursor means this response is a following
                    // page, so it is appended; a "0" cursor means a first load or refresh, so the
                    // list is replaced. For example, cursor "0" and a page whose last history_id
                    // is 41 replaces items and sets the cursor to "41"; the next load-more then
                    // sends "41" and appends.
                    if (currentType.equals(defaultType)) {
                        if (!lastHistoryId.equals("0")) {
                            items.addAll(list);
                            lastHistoryId = "" + list.get(list.size() - 1).getHistory_id();
                        } else {
                            items.clear();
                            items.addAll(list);
                            lastHistoryId = "" + list.get(list.size() - 1).getHistory_id();
                        }
                    } else {
                        items.clear();
                        items.addAll(list);
                        lastHistoryId = "" + list.get(list.size() - 1).getHistory_id();
                    }
                } else {
                    // An empty page leaves items and the cursor unchanged; only a load-more gets
                    // the toast.
                    if (loadingMore == 1)
                        ToastUtil.showToast("没有更多数据");
                }

                loadingMore = 0;

                recyclerView.loadMoreComplete();
            }
        }
    }

    private void initData() {
        // Requires Login to already hold DATA; the token is read once and reused for every
        // request.
        token = Login.getInstance().getDATA().getToken();
        currentType = defaultType;
        lastHistoryId = "0";
        loadingMore = 0;

        if (currentType.equals(defaultType)) {
            timeTv.setText("时间");
            typeTv.setText("类型");
            priceTv.setText("价格");
            amountTv.setText("数量");
        }

        // Integral values get 4 decimals and money 6, so 1.5 becomes "1.5000" and "1.500000".
        integralFormat = new DecimalFormat("0.0000");
        moneyFormat = new DecimalFormat("0.000000");

        initRecyclerView();
        initLoadMore();
    }

    private void initRecyclerView() {
        recyclerView = rootView.findViewById(R.id.recycler);
        recyclerView.setLoadMoreEnable(true);
        recyclerView.setFooterResource(R.layout.view_footer);

        LinearLayoutManager manager = new LinearLayoutManager(getContext());

        recyclerView.setLayoutManager(manager);

        // The adapter receives the items list itself, which onSuccess clears and fills in place.
        adapter = new BusinessInfoAdapter(getContext(), items, currentType);
        recyclerView.setAdapter(adapter);
    }

    private void initLoadMore() {
        recyclerView.setOnLoadMoreListener(new RefreshRecyclerView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The flag is set at once, but the request is sent 1000 ms later with the cursor
                // current at that moment.
                loadingMore = 1;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        presenter.getBusinessInfo(currentType, token, lastHistoryId);
                    }
                }, 1000);
            }
        });
    }

    private void initRefresh() {
        refreshLayout.setEnabled(true);
        // The pull distance needed to trigger is 300 px; the indicator starts at 200 px and rests
        // at 300 px.
        refreshLayout.setDistanceToTriggerSync(300);
        refreshLayout.setProgressViewOffset(false, 200, 300);
        refreshLayout.setColorSchemeResources(R.color.holo_purple, R.color.holo_green_light, R.color.yellow, R.color.colorAccent);
        refreshLayout.setOnRefreshListener(() -> {
            // Resetting the cursor to "0" makes the coming response replace items instead of
            // appending; the list stays hidden until the 209 handlers set it visible again.
            lastHistoryId = "0";
            loadingMore = 0;
            recyclerView.setVisibility(View.GONE);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    presenter.getBusinessInfo(currentType, token, "0");
                }
            }, 500);

        });
    }
}
