/*
 * Shows the signed-in user's consumption records as a paged list, with pull-to-refresh and
 * load-more on scroll. initData builds the adapter, reads the login token and requests a page.
 * initView styles the status bar and sets up the refresh gesture. Results arrive in
 * onRequestSuccess or onRequestFailed, which append pages to dataList, advance pageNumber and
 * toggle the empty-state view. The paging fields isRefreshing, pageNumber, hasMore and
 * lastVisiblePosition are not declared in this class, so they are inherited along with their
 * starting values.
 */
package com.evdalor.app.view.activity.wealth;

import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evdalor.app.R;
import com.evdalor.app.model.entity.Login;
import com.evdalor.app.model.entity.transaction.SearchConsumptionDetailBean;
import com.evdalor.app.presenter.StatusRequest;
import com.evdalor.app.util.ToastUtil2;
import com.evdalor.app.view.activity.SwipeBackAppCompatActivity;
import com.evdalor.app.view.adapter.ConsumptionDetailAdapter;

import java.util.ArrayList;
import java.util.List;

public class TransactConsumeDetailActivity extends SwipeBackAppCompatActivity implements View.OnClickListener {


    @BindView(R.id.rv)
    RecyclerView recyclerview;

    @BindView(R.id.bland_ll)
    LinearLayout blandLl;
    @BindView(R.id.img_return)
    ImageView imgReturn;
    @BindView(R.id.text_submit)
    TextView textSubmit;
    @BindView(R.id.text_tile)
    TextView textTile;
    @BindView(R.id.blank_img)
    ImageView blankImg;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    private ConsumptionDetailAdapter consumeDetailAdapter;
    /**
     * Backing list shared with the adapter. It is changed in place and followed by notify calls,
     * so it must not be swapped for a new list object.
     */
    private List<SearchConsumptionDetailBean.DATABean> dataList = new ArrayList<>();

    private String token;
    /**
     * Created in initData and used by both the refresh listener and the scroll listener, so those
     * callbacks need initData to have run first.
     */
    StatusRequest consumeDetailPresenter;
    // 首次加载时不提示错误和无更多数据
    boolean initialLoad = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_transact_consume_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //添加Flag把状态栏设为可绘制模式
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            //设置状态栏颜色
            getWindow().setStatusBarColor(getResources().getColor(android.R.color.white));
            //状态栏使用深色图标
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        setupListeners();
        initRefreshLayout();
    }

    private void initRefreshLayout() {
        // Looks up both views by id directly, so this method does not depend on the bound fields
        // already being set.
        refreshLayout = findViewById(R.id.refreshLayout);
        recyclerview = findViewById(R.id.rv);
        //使用android原生样式的下拉刷新
        refreshLayout.setColorSchemeResources(R.color.colorAccent);
        // The spinner travels from 0 to 48dp below the top, converted to pixels for the current
        // screen density.
        refreshLayout.setProgressViewOffset(false, 0, (int) TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        48, getResources().getDisplayMetrics()));
        // A pull always asks for page 1 and marks the load as a refresh, so the success handler
        // clears the old rows. It also ends the initial-load phase, after which errors and
        // end-of-data are reported to the user.
        refreshLayout.setOnRefreshListener(() -> {
            consumeDetailPresenter.getConsumptionDetails(token, 1);
            isRefreshing = true;
            initialLoad = false;
        });
    }

    private void initRecyclerView() {
        consumeDetailAdapter = new ConsumptionDetailAdapter(this, dataList);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(consumeDetailAdapter);

        recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Loads the next page only when scrolling has stopped with the last row visible,
                // more data is expected and no load is running. For example, with 20 rows,
                // lastVisiblePosition 19 gives 19 + 1 == 20, which requests pageNumber.
                if (newState == RecyclerView.SCROLL_STATE_IDLE &&
                        lastVisiblePosition + 1 == consumeDetailAdapter.getItemCount() && hasMore
                        && !refreshLayout.isRefreshing()) {
                    // 显示刷新动画
                    refreshLayout.setRefreshing(true);
                    consumeDetailPresenter.getConsumptionDetails(token, pageNumber);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Records the last visible row on every scroll so the idle check above can compare
                // it with the item count. The cast holds because initRecyclerView installs a
                // LinearLayoutManager.
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
            }
        });

    }


    private void setupListeners() {
        imgReturn.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        initRecyclerView();
        textTile.setText("消费明细");
        token = Login.getInstance().getDATA().getToken();
        consumeDetailPresenter = new StatusRequest(this, this);
        // The first request uses pageNumber as it stands. initialLoad is still true here, so an
        // empty or failed response shows no message.
        consumeDetailPresenter.getConsumptionDetails(token, pageNumber);

    }

    @Override
    public void onRequestFailed(int eventType, String msg) {
        super.onRequestFailed(eventType, msg);
        dismissLoading();
        // Only event 218, whose success payload is a SearchConsumptionDetailBean, is handled here.
        // The spinner is stopped, and after the initial load a failure message is shown. A pending
        // refresh flag is cleared, so the next success appends rows instead of clearing them.
        if (eventType == 218) {
            refreshLayout.setRefreshing(false);
            if (!initialLoad) {
                // 否则都提示加载错误
                if (isRefreshing) {
                    isRefreshing = false;
                    ToastUtil2.show("获取数据失败");
                } else {
                    ToastUtil2.show("获取数据失败");
                }
            }
        }
    }


    @Override
    public void onRequestSuccess(int eventType, Message msg) {
        super.onRequestSuccess(eventType, msg);

        dismissLoading();

        if (eventType == 218) {
            refreshLayout.setRefreshing(false); // 设置下拉刷新动画隐藏
            SearchConsumptionDetailBean bean = ((SearchConsumptionDetailBean) msg.obj);
            if (bean != null) {
                List<SearchConsumptionDetailBean.DATABean> newData = bean.getDATA();
                // A refresh replaces the list: pageNumber is reset and the rows are cleared before
                // appending. With 10 new rows, pageNumber ends at 2, so the next scroll load asks
                // for page 2.
                if (isRefreshing) {
                    isRefreshing = false;
                    pageNumber = 1;
                    dataList.clear();
                    consumeDetailAdapter.notifyDataSetChanged();
                }
                // An empty page means the end of the data. hasMore turns false and stops scroll
                // loading until a later non-empty response sets it back.
                if (newData == null || newData.size() == 0) {
                    hasMore = false;
                    if (!initialLoad) {
                        ToastUtil2.show("没有更多数据了");
                    }
                } else {
                    hasMore = true;
                    int currentSize = dataList.size();
                    dataList.addAll(newData);

                    // Only the appended range is announced, starting at the old size. For example,
                    // 20 existing rows plus 10 new ones gives positions 20 to 29.
                    consumeDetailAdapter.notifyItemRangeInserted(currentSize, newData.size());
                    pageNumber++;
                }
                // The empty-state view shows only when no rows are held after this response.
                if (dataList.size() > 0) {
                    blandLl.setVisibility(View.GONE);
                } else {
                    blandLl.setVisibility(View.VISIBLE);
                }
            }
        }
    }


    @Override
    public void onClick(View view) {
        // Only the back image registers this listener, and tapping it closes the screen.
        switch (view.getId()) {
            case R.id.img_return:
                TransactConsumeDetailActivity.this.finish();
                break;

            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 在onCreate中调用ButterKnife.bind(this)绑定控件
        ButterKnife.bind(this);
    }
}
