/*
 * Lists the user's points records page by page, with pull-to-refresh and loading more on scroll.
 * initData puts the token and page_num 1 into shared params and asks
 * StockRequest.queryIntegralDetail; replies arrive in onSuccess under code 316. A pull sets
 * isRefreshing and asks for page 1 again, so the reply clears the list before adding to it. When
 * scrolling stops on the last row while more pages are expected, page pageNum is requested.
 * showLoading and hideLoading drive the swipe spinner, which also blocks a second scroll load
 * while one is running.
 */
package com.evdalor.app.view.activity.wealth;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.widget.TextView;

import butterknife.BindView;

import com.evdalor.app.R;
import com.evdalor.app.model.entity.EIntegralDetail;
import com.evdalor.app.model.entity.Login;
import com.evdalor.app.presenter.StockRequest;
import com.evdalor.app.util.ToastUtil2;
import com.evdalor.app.view.activity.SwipeBackAppCompatActivity;
import com.evdalor.app.view.adapter.IntegralAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 积分明细列表界面
 */

public class IntegralDetailActivity extends SwipeBackAppCompatActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.txtTitle)
    TextView txtTitle;

    private StockRequest presenter;
    /**
     * The adapter holds this same list; it is cleared and appended in place and then notified,
     * never replaced.
     */
    private List<EIntegralDetail.DATABean> dataList = new ArrayList<>();
    private IntegralAdapter adapter;
    /**
     * Reused for every query: the token put in by initData stays, and only page_num is
     * overwritten.
     */
    private HashMap<String, Object> params = new HashMap<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_integral_history;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        if (toolbar != null) {
            setSupportActionBar(toolbar);
            ActionBar supportActionBar = getSupportActionBar();
            if (supportActionBar != null) {
                supportActionBar.setDisplayHomeAsUpEnabled(true);
                supportActionBar.setDisplayShowTitleEnabled(false);
                supportActionBar.setHomeAsUpIndicator(R.mipmap.back_btn_black);
            }
        }

        txtTitle.setText("积分明细");

        adapter = new IntegralAdapter(IntegralDetailActivity.this, dataList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent);
        // The spinner rests 48dp below the top, converted to pixels for the screen density (144 px
        // at density 3).
        swipeRefreshLayout.setProgressViewOffset(false, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources()
                .getDisplayMetrics()));
        swipeRefreshLayout.setRefreshing(true);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Example: with 20 rows loaded and row 19 last visible, 19 + 1 equals 20, so the
                // next page loads if hasMore holds and the spinner is idle.
                if (newState == RecyclerView.SCROLL_STATE_IDLE &&
                        (lastVisiblePosition + 1) == adapter.getItemCount() && hasMore &&
                        !swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(true);
                    // pageNum is raised after each appended page, so it names the next page to
                    // fetch.
                    params.put("page_num", pageNum);
                    presenter.queryIntegralDetail(params);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // The cast relies on the LinearLayoutManager set above; the position it gives is
                // read when scrolling stops.
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
            }
        });
        swipeRefreshLayout.setOnRefreshListener(() -> {
            // The flag tells onSuccess to drop the old rows when the page 1 reply arrives.
            isRefreshing = true;
            params.put("page_num", 1);
            presenter.queryIntegralDetail(params);
        });
    }

    @Override
    protected void initData() {
        showLoading();
        params.put("token", Login.getInstance().getDATA().getToken());
        params.put("page_num", 1);
        presenter = new StockRequest(this, this);
        presenter.queryIntegralDetail(params);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, IntegralDetailActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onSuccess(int code, Message msg) {
        super.onSuccess(code, msg);
        if (code == 316) {
            EIntegralDetail dataBean = (EIntegralDetail) msg.obj;
            List<EIntegralDetail.DATABean> dataList1 = dataBean.getDATA();

            // The reset happens before the append, so after a refresh the page 1 rows are added
            // and pageNum then becomes 2.
            if (isRefreshing) {
                isRefreshing = false;
                pageNum = 1;
                dataList.clear();
                adapter.notifyDataSetChanged();
            }

            // An empty page stops further scroll loads until a later reply brings rows again.
            if (dataList1 == null || dataList1.size() == 0) {
                hasMore = false;
                Snackbar.make(toolbar, "没有更多数据了", Snackbar.LENGTH_LONG).show();
            } else {
                hasMore = true;
                // Only the new range is reported, so rows already shown keep their positions.
                int startPosition = dataList.size();
                dataList.addAll(dataList1);
                adapter.notifyItemRangeInserted(startPosition, dataList1.size());
                pageNum++;
            }
        }
        // Hidden for any code, which also clears the scroll-load guard.
        hideLoading();
    }

    @Override
    public void onError(int code, String msg) {
        super.onError(code, msg);
        ToastUtil2.show(msg);
        hideLoading();
    }

    @Override
    public void showLoading() {
        // Loading is shown with the swipe spinner, which the scroll listener also reads as its
        // busy flag.
        swipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        swipeRefreshLayout.setRefreshing(false);
    }
}
