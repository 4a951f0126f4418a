package com.evdalor.app.view.activity.wealth;

import android.os.Bundle;
import android.os.Message;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evdalor.app.R;
import com.evdalor.app.presenter.ItemRequest;
import com.evdalor.app.model.entity.Login;
import com.evdalor.app.model.entity.wall.BalanceDetail;
import com.evdalor.app.util.WrapContentLinearLayoutManager;
import com.evdalor.app.util.ToastUtil2;
import com.evdalor.app.view.activity.SwipeBackAppCompatActivity;
import com.evdalor.app.view.adapter.ConsumerDetailAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 消费明细
 */
public class ConsumerDetailsActivity extends SwipeBackAppCompatActivity {
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    private ConsumerDetailAdapter adapter;
    private List<BalanceDetail.DATABean> details = new ArrayList<>();
    private HashMap<String, Object> params = new HashMap<>();
    private ItemRequest presenter;
    @BindView(R.id.bland_ll)
    LinearLayout blandLl;
    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_consumer_details;
    }

    @Override
    protected void initPresenter() {
        showLoading();
        params.put("token", Login.getInstance().getDATA().getToken());
        params.put("page", 1);
        presenter = new ItemRequest(this, this);
        presenter.getBalanceDetail(params);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        txtTitle.setText("");
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            ActionBar actionBar = getSupportActionBar();
            if (null != actionBar) {
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setDisplayShowTitleEnabled(false);
                actionBar.setHomeAsUpIndicator(R.mipmap.back_btn_black);
            }
        }
        adapter = new ConsumerDetailAdapter(this, details);
        layoutManager = new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent);
        swipeRefreshLayout.setProgressViewOffset(false, 0, (int) TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics()));
        swipeRefreshLayout.setRefreshing(true);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == adapter.getItemCount() && hasMore
                        && !swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(true);
                    params.put("page", page);
                    presenter.getBalanceDetail(params);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                lastVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
            }
        });
        swipeRefreshLayout.setOnRefreshListener(() -> {
            isRefresh = true;
            params.put("page", 1);
            presenter.getBalanceDetail(params);
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onSuccess(int CODE, Message message) {
        super.onSuccess(CODE, message);
        if (CODE == 305) {
            BalanceDetail balanceDetails = (BalanceDetail) message.obj;
            List<BalanceDetail.DATABean> balanceDetailList = balanceDetails.getDATA();
            // 刷新
            if (isRefresh) {
                isRefresh = false;
                page = 1;
                details.clear();
                adapter.notifyDataSetChanged();
            }
            // 加载数据
            if (balanceDetailList == null || balanceDetailList.size() == 0) {
                hasMore = false;
                Snackbar.make(toolbar, "没有更多数据了", Snackbar.LENGTH_LONG).show();
            } else {
                hasMore = true;
                int startPos = details.size();
                details.addAll(balanceDetailList);
                adapter.notifyItemRangeInserted(startPos, balanceDetailList.size());
                page++;
            }
        }
        if(adapter.getItemCount()>0){
            blandLl.setVisibility(View.GONE);
        }else {
            blandLl.setVisibility(View.VISIBLE);
        }
        hideLoading();
    }

    @Override
    public void onFailure(int CODE, String message) {
        super.onFailure(CODE, message);
        ToastUtil2.show(message);
        if(adapter.getItemCount()>0){
            blandLl.setVisibility(View.GONE);
        }else {
            blandLl.setVisibility(View.VISIBLE);
        }
        hideLoading();
    }

    @Override
    public void showLoading() {
        swipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        swipeRefreshLayout.setRefreshing(false);
    }
}
