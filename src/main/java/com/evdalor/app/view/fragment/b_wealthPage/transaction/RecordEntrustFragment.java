/*
 * Lists the user's business records for the tab in the "state" argument, fetched by page number
 * through AccountRequest, with results under code 213. The first page is requested only when the
 * root view is first built. Pull-to-refresh requests page 1 and sets hasLoaded so the response
 * replaces the rows. Scrolling to the last row requests pageNumber while isCancelable says more
 * may exist. Each non-empty page is appended and advances pageNumber, and after a 213 success, and
 * after any failure, the blank view appears when the adapter is empty.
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
import com.evdalor.app.presenter.AccountRequest;
import com.evdalor.app.model.entity.Login;
import com.evdalor.app.model.entity.transaction.SeasrchUserBusinessBean;
import com.evdalor.app.util.ToastUtil2;
import com.evdalor.app.view.adapter.UserBusinessAdapter;
import com.evdalor.app.view.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class RecordEntrustFragment extends BaseFragment {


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
    private AccountRequest presenter;
    private List<SeasrchUserBusinessBean.DATABean> records = new ArrayList<>();
    private UserBusinessAdapter adapter;


    /**
     * True until the first pull-to-refresh; until then, empty pages and failures give no toast.
     */
    boolean initialLoad = true;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        try {
            // Setup and the first request happen only for a new root; a recreated view reuses the
            // rows already loaded.
            if (rootView == null) {
                rootView = inflater.inflate(R.layout.fragment_transaction_entrust, container, false);
                unbinder = ButterKnife.bind(this, rootView);
                initEmptyView();
                initRefresh();
                loadData();
            }
            unbinder = ButterKnife.bind(this, rootView);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rootView;

    }

    private void initEmptyView() {
        blandLl.setVisibility(View.GONE);
        initRecycler();
    }

    private void initRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recycler.setLayoutManager(layoutManager);
        adapter = new UserBusinessAdapter(getContext(), records);
        recycler.setAdapter(adapter);

        recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // When scrolling stops with the last visible position on the final item, the page
                // in pageNumber is requested; setting the spinner first keeps a second request
                // from starting until a callback clears it.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && pageIndex + 1 == adapter.getItemCount()) {
                    if (isCancelable && !swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(true);
                        presenter.getUserBusinessList(state, token, pageNumber);

                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Stored for onScrollStateChanged, which only receives the scroll state.
                pageIndex = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
            }
        });
    }


    /**
     * pageNumber is inherited from BaseFragment, so the first request uses its starting value.
     */
    private void loadData() {
        token = Login.getInstance().getDATA().getToken();
        state = getArguments().getString("state");
        presenter = new AccountRequest(this, getContext());
        presenter.getUserBusinessList(state, token, pageNumber);
    }


    private void initRefresh() {
        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent);
        // Converts 48 dp to pixels for the spinner's resting position.
        int offset = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48,
                getResources().getDisplayMetrics());
        swipeRefreshLayout.setProgressViewOffset(false, 0, offset);
        // Page 1 is requested directly; pageNumber itself is reset only when the response arrives.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            loadingDialog.show();
            presenter.getUserBusinessList(state, token, 1);
            hasLoaded = true;
            initialLoad = false;
        });
    }

    @Override
    public void onFailure(int i, String message) {
        super.onFailure(i, message);
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // Runs before the code check, so any failure with no rows shows the blank view.
        if (adapter.getItemCount() > 0){
            blandLl.setVisibility(View.GONE);
        }else{
            blandLl.setVisibility(View.VISIBLE);
        }
        if (i == 213) {
            swipeRefreshLayout.setRefreshing(false);
            // Toasts start after the first refresh; a failed refresh and a failed next page get
            // different messages, and hasLoaded is cleared.
            if (initialLoad) return;
            if (hasLoaded) {
                hasLoaded = false;
                ToastUtil2.show("刷新失败");
            } else {
                ToastUtil2.show("加载失败");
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
        if (i == 213) {
            SeasrchUserBusinessBean result = (SeasrchUserBusinessBean) message.obj;

            swipeRefreshLayout.setRefreshing(false);
            if (result != null) {
                List<SeasrchUserBusinessBean.DATABean> data = result.getDATA();
                // After a refresh the rows are dropped and pageNumber set to 1; appending the new
                // page then raises it to 2, so the next scroll asks for page 2.
                if (hasLoaded) {
                    hasLoaded = false;
                    pageNumber = 1;
                    records.clear();
                    adapter.notifyDataSetChanged();
                }
                // An empty page stops scroll paging; the "no more data" toast appears only after
                // the first refresh.
                if (data == null || data.size() == 0) {
                    isCancelable = false;
                    if (!initialLoad) {
                        ToastUtil2.show("没有更多数据了");
                    }
                } else {
                    isCancelable = true;
                    // A range insert keeps existing rows in place; for example, 20 rows plus a
                    // page of 10 announces positions 20 to 29.
                    int startPosition = records.size();
                    records.addAll(data);
                    adapter.notifyItemRangeInserted(startPosition, data.size());
                    pageNumber++;
                }
            }

            // Checked even when the payload is null.
            if (adapter.getItemCount() > 0){
                blandLl.setVisibility(View.GONE);
            }else{
                blandLl.setVisibility(View.VISIBLE);
            }

        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the most recent binding.
        unbinder.unbind();
    }
}
