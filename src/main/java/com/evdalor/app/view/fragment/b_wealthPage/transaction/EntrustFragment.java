/*
 * Lists the user's entrusted orders for the tab given by the "state" argument and lets a row be
 * cancelled. Pages are fetched through ReportRequest with a cursor, lastId, which starts at "0"
 * and then becomes the business id of the last row received. Results arrive in onSuccess and
 * onFailure under code 212, and a cancellation result arrives under 215. Each resume clears the
 * list and starts again from the first page. Pull-to-refresh asks for the first page and sets the
 * inherited hasLoaded so the response replaces the rows. Scrolling to the last row requests the
 * next page while isCancelable says more may exist.
 */
package com.evdalor.app.view.fragment.b_wealthPage.transaction;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evdalor.app.R;
import com.evdalor.app.presenter.ReportRequest;
import com.evdalor.app.model.entity.CommonBean;
import com.evdalor.app.model.entity.Login;
import com.evdalor.app.model.entity.transaction.SeasrchEntrustBean;
import com.evdalor.app.util.ToastUtil2;
import com.evdalor.app.view.adapter.EntrustAdapter;
import com.evdalor.app.view.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class EntrustFragment extends BaseFragment {


    @BindView(R.id.blank_img)
    ImageView blankImg;
    @BindView(R.id.bland_ll)
    LinearLayout blandLl;
    Unbinder unbinder;

    private String token;
    @BindView(R.id.rv)
    RecyclerView recycler;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;


    private String state = "0";
    private ReportRequest presenter;
    private List<SeasrchEntrustBean.DATABean> records = new ArrayList<>();
    private EntrustAdapter adapter;
    private int page;
    /**
     * Index of the row whose cancellation is pending; cancelOrder sets it and the code 215 handler
     * removes that row.
     */
    private int position;
    /**
     * Paging cursor; "0" asks for the first page.
     */
    private String lastId;


    /**
     * True until the first pull-to-refresh; while it is true, empty pages and load failures
     * produce no toast.
     */
    boolean initialLoad = true;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        try {
            // Views are built once per root; loading data is left to onResume.
            if (rootView == null) {
                rootView = inflater.inflate(R.layout.fragment_transaction_entrust, container, false);
                unbinder = ButterKnife.bind(this, rootView);
                initViews();
            }
            unbinder = ButterKnife.bind(this, rootView);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rootView;

    }


    private void initViews() {
        blandLl.setVisibility(View.GONE);
        initRecycler();

        // SwipeRefreshLayout
        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent);
        // Converts 48 dp to pixels, for example 96 px at density 2.0, for the spinner's resting
        // offset.
        int offset = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48,
                getResources().getDisplayMetrics());
        swipeRefreshLayout.setProgressViewOffset(false, 0, offset);
        // Asks for the first page with "0" and sets hasLoaded so onSuccess clears the old rows and
        // resets the cursor before appending; the presenter comes from loadData in onResume.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            presenter.getEntrustList("0", state, token);
            hasLoaded = true;
            initialLoad = false;
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // Clearing here keeps rows from the previous visit from being duplicated, because loadData
        // restarts the cursor at "0".
        records.clear();
        adapter.notifyDataSetChanged();
        loadData();

    }

    protected void loadData() {
        page = 0;
        lastId = "0";
        token = Login.getInstance().getDATA().getToken();
        state = getArguments().getString("state");
        presenter = new ReportRequest(this, getContext());
        loadingDialog.show();
        presenter.getEntrustList(lastId, state, token);
    }

    @Override
    public void onFailure(int i, String message) {
        super.onFailure(i, message);
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        if (i == 212) {
            swipeRefreshLayout.setRefreshing(false);
            // The spinner is stopped in every case; toasts wait until after the first refresh, and
            // hasLoaded is reset so a later success is not treated as a refresh.
            if (initialLoad) return;
            if (hasLoaded) {
                hasLoaded = false;
                ToastUtil2.show("获取数据失败");
            } else {
                ToastUtil2.show("获取数据失败");
            }

        }else{
            ToastUtil2.show(message);
        }
    }

    @Override
    public void onSuccess(int i, Message message) {
        super.onSuccess(i, message);

        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        if (i == 212) {
            SeasrchEntrustBean result = (SeasrchEntrustBean) message.obj;
            swipeRefreshLayout.setRefreshing(false);

            if (result != null) {
                List<SeasrchEntrustBean.DATABean> data = result.getDATA();
                // After a refresh the old rows are dropped and the cursor reset before the new
                // page is added.
                if (hasLoaded) {
                    //刷新
                    hasLoaded = false;
                    lastId = "0";
                    records.clear();
                    adapter.notifyDataSetChanged();
                }
                // An empty page turns off scroll paging through isCancelable; the message appears
                // only after the first refresh.
                if (data == null || data.size() == 0) {
                    isCancelable = false;
                    if (!initialLoad) {
                        ToastUtil2.show("没有更多数据了");
                    }
                } else {
                    //加载
                    isCancelable = true;
                    // A range insert keeps existing rows in place: with 10 rows and a page of 10,
                    // positions 10 to 19 are announced.
                    int startPosition = records.size();
                    records.addAll(data);
                    adapter.notifyItemRangeInserted(startPosition, data.size());
                    // The last row's business id becomes the cursor for the next request.
                    lastId = data.get(data.size() - 1).getBusiness_id() + "";


                }

                // Shows the blank view when no rows remain.
                if (records.size() <= 0) {
                    //空白页
                    blandLl.setVisibility(View.VISIBLE);
                } else {
                    blandLl.setVisibility(View.GONE);
                }
            }


        } else if (i == 215) {
            // The cancel result removes the row index saved by cancelOrder, which assumes the list
            // did not change while the request was pending.
            CommonBean commonResult = (CommonBean) message.obj;
            if (commonResult != null) {
                ToastUtil2.show(commonResult.getMESSAGE());
                records.remove(position);
                adapter.notifyDataSetChanged();
                if(records.size() <= 0){
                    //空白页
                    blandLl.setVisibility(View.VISIBLE);
                }
            }
        }
    }


    private void initRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recycler.setLayoutManager(layoutManager);
        adapter = new EntrustAdapter(getContext(), records, this);
        recycler.setAdapter(adapter);

        recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // pageIndex holds the last visible position from onScrolled. When scrolling stops
                // with it on the final item, for example 19 + 1 == 20 items, the next page is
                // requested. Setting the spinner first also blocks a second request until a
                // callback stops it.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && pageIndex + 1 == adapter.getItemCount()) {
                    if (isCancelable && !swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(true);
                        presenter.getEntrustList(lastId, state, token);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                pageIndex = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the most recent binding.
        unbinder.unbind();
    }

    /**
     * Remembers the row index so the code 215 success handler can remove that row; the dialog
     * shown here is dismissed by either callback.
     */
    public void cancelOrder(String businessId, String type, int position) {
        this.position = position;
        loadingDialog.show();
        presenter.cancelBusiness(businessId, type, token);
    }


}
