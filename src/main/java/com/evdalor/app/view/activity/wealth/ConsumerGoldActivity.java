/*
 * Shows the user's consumer gold totals and a paged list of records, loaded through ItemRequest
 * and rendered by ConsumerGoldAdapter over recordList. initData requests page 1, and the reply
 * arrives in onMessageReceived under code 306. That handler updates the three totals, appends the
 * page and advances pageNumber. Scrolling that comes to rest on the last item requests pageNumber.
 * Pull-to-refresh sets needLogin and requests page 1, so the next reply replaces the list instead
 * of extending it. An empty page turns enableSwipe off, which stops further paging until a
 * non-empty reply turns it back on.
 */
package com.evdalor.app.view.activity.wealth;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.robinhood.ticker.TickerView;
import com.evdalor.app.R;
import com.evdalor.app.presenter.ItemRequest;
import com.evdalor.app.model.entity.Login;
import com.evdalor.app.model.entity.Recharge;
import com.evdalor.app.util.WrapContentLinearLayoutManager;
import com.evdalor.app.util.ToastUtil2;
import com.evdalor.app.view.activity.SwipeBackAppCompatActivity;
import com.evdalor.app.view.activity.wall.InstructionActivity;
import com.evdalor.app.view.adapter.ConsumerGoldAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ConsumerGoldActivity extends SwipeBackAppCompatActivity {

    @BindView(R.id.txtInstructions)
    TextView txtInstructions;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.available_total)
    TickerView availableTotal;
    @BindView(R.id.freeze_total)
    TextView freezeTotal;
    @BindView(R.id.total)
    TextView total;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.bland_ll)
    LinearLayout blandLl;

    private ConsumerGoldAdapter adapter;
    private List<Recharge.DATABean.RslistBean> recordList = new ArrayList<>();
    private ItemRequest presenter;
    private int pageSize3;
    /**
     * Shared by every request: token is set once in initData, and only page is overwritten before
     * each getRechargeList call.
     */
    private HashMap<String, Object> params = new HashMap<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_consumer_gold;
    }

    @Override
    protected void initData() {
        showLoading();
        params.put("token", Login.getInstance().getDATA().getToken());
        params.put("page", 1);
        presenter = new ItemRequest(this, this);
        // getRechargeList answers later through onMessageReceived or showError, and both end by
        // stopping the refresh spinner.
        presenter.getRechargeList(params);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            ActionBar ab = getSupportActionBar();
            if (ab != null) {
                ab.setDisplayHomeAsUpEnabled(true);
                ab.setDisplayShowTitleEnabled(false);
                ab.setHomeAsUpIndicator(R.mipmap.left_back_icon);
            }
        }
        adapter = new ConsumerGoldAdapter(recordList);
        layoutManager = new WrapContentLinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent);
        swipeRefreshLayout.setProgressViewOffset(false, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources()
                .getDisplayMetrics()));
        swipeRefreshLayout.setRefreshing(true);
        // Load the next page once the list comes to rest on its last item
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // State 0 is RecyclerView.SCROLL_STATE_IDLE. With 10 items the last index is 9, so
                // a last visible position of 9 gives 9 + 1 == 10 and triggers a load of
                // pageNumber.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && (pageSize3 + 1 == adapter.getItemCount()) &&
                        enableSwipe) {
                    swipeRefreshLayout.setRefreshing(true);
                    params.put("page", pageNumber);
                    presenter.getRechargeList(params);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Recorded on every scroll so the idle check can compare it with the item count;
                // the cast relies on the LinearLayoutManager subclass set in initView.
                pageSize3 = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
            }
        });

        // Pull to refresh reloads from the first page
        swipeRefreshLayout.setOnRefreshListener(() -> {
            // needLogin marks the next 306 reply as a refresh, so that reply clears recordList and
            // resets pageNumber before appending.
            needLogin = true;
            params.put("page", 1);
            presenter.getRechargeList(params);
        });
    }

    @Override
    protected void release() {
        super.release();

        // The instructions link gets its listener here rather than in initView, so it does nothing
        // until release has run.
        txtInstructions.setOnClickListener(v -> startActivity(new Intent(this, InstructionActivity.class)));
    }

    @Override
    public void setTransparentStatusBar() {
        super.setTransparentStatusBar();
        // super runs first, so on API 21 and above these window settings are applied after the
        // base ones: content is laid out under a transparent status bar, and the navigation bar is
        // painted black.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.BLACK);
        }
    }

    @Override
    public void onMessageReceived(int what, Message obj) {
        super.onMessageReceived(what, obj);
        if (what == 306) {
            Recharge recharge = (Recharge) obj.obj;
            availableTotal.setText(String.valueOf(recharge.getDATA().getAvailable_total()));
            freezeTotal.setText(String.valueOf(recharge.getDATA().getFreeze_total()));
            total.setText(String.valueOf(recharge.getDATA().getTotal()));
            List<Recharge.DATABean.RslistBean> rslist = recharge.getDATA().getRslist();
            // Refresh case: the list is emptied and paging restarts, so page 1 becomes the first
            // rows again and pageNumber ends at 2 after this reply.
            if (needLogin) {
                needLogin = false;
                pageNumber = 1;
                recordList.clear();
                adapter.notifyDataSetChanged();
                Log.i(className, "refresh: ");
            }

            // A null or empty page is treated as the end of the data: paging stops and a snackbar
            // says there is no more.
            if (rslist == null || rslist.size() == 0) {
                enableSwipe = false;
                Snackbar.make(toolbar, "没有更多数据了", Snackbar.LENGTH_LONG).show();
            } else {
                enableSwipe = true;
                int position = recordList.size();
                recordList.addAll(rslist);
                adapter.notifyItemRangeInserted(position, rslist.size());
                pageNumber++;
            }
            Log.i(className, "onHttpSuccess: " + recordList.size());
        }
        // Runs for every message code, not only 306, so the empty-state view always follows the
        // adapter's current item count and the spinner always stops.
        if (adapter.getItemCount() > 0) {
            blandLl.setVisibility(View.GONE);
        } else {
            blandLl.setVisibility(View.VISIBLE);
        }
        dismissLoading();
    }

    @Override
    public void showError(int what, String err) {
        super.showError(what, err);
        dismissLoading();
        ToastUtil2.show(err);
    }

    @Override
    public void showLoading() {
        // Loading is shown with the pull-to-refresh spinner, not a dialog, so showLoading and
        // dismissLoading only toggle its refreshing state.
        swipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void dismissLoading() {
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through the generated ConsumerGoldActivity_ViewBinding; they
        // stay null until this call returns.
        ButterKnife.bind(this);
    }

}
