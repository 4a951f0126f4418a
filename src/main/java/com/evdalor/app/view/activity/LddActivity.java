/*
 * Shows the user's points balance, today's sign-in state and a paged, pull-to-refresh log of point
 * changes above a wave animation. initData sends the balance request and the first log page. Every
 * reply comes back through handleMessage, keyed by request code: 224 for the balance, 223 for a
 * log page and 222 for sign-in. That handler updates the shared list, the page counter and the
 * hasMore and refreshing flags. Scrolling to the last row loads the next page, pulling down
 * reloads page 1, and a successful sign-in reloads both the balance and the log.
 */
package com.evdalor.app.view.activity;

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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gelitenight.waveview.library.WaveView;
import com.evdalor.app.R;
import com.evdalor.app.model.entity.GetIntegralBean;
import com.evdalor.app.model.entity.GetIntegralLogBean;
import com.evdalor.app.model.entity.Login;
import com.evdalor.app.presenter.BriefRequest;
import com.evdalor.app.util.WaveAnimator;
import com.evdalor.app.util.WrapContentLinearLayoutManager;
import com.evdalor.app.util.ToastUtil2;
import com.evdalor.app.view.adapter.IntegralLogAdapter;

import java.util.ArrayList;
import java.util.List;

public class LddActivity extends SwipeBackAppCompatActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.imgHead)
    ImageView imgHead;
    @BindView(R.id.txtRule)
    TextView txtRule;
    @BindView(R.id.txtSignIn)
    TextView txtSignIn;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Not bound by ButterKnife; it is looked up with findViewById in initView.
     */
    private WaveView waveView;
    @BindView(R.id.didi_tv)
    TextView didiTv;
    @BindView(R.id.bland_ll)
    LinearLayout blandLl;
    @BindView(R.id.img_get_prize)
    ImageView imgGetPrize;

    private IntegralLogAdapter adapter;
    private BriefRequest presenter;
    private WaveAnimator waveHelper;

    private int userId;
    private String token;

    /**
     * Backing list handed to the adapter and changed in place, so each change must be followed by
     * the matching notify call.
     */
    private List<GetIntegralLogBean.DataBean.BalanceLogBean> balanceLogs = new ArrayList<>();
    /**
     * Set from the balance reply and after a sign-in reply; the sign-in click checks it and only
     * shows a toast when it is true.
     */
    private boolean signedIn = false; //是否已经签到，默认没有

    @Override
    protected void initData() {
        presenter = new BriefRequest(this, this);
        // If reading the login data throws, the exception is dropped and userId and token keep
        // their defaults, 0 and null, and both requests below are still sent with those values.
        try {
            token = Login.getInstance().getDATA().getToken();
            userId = Login.getInstance().getDATA().getId();
        } catch (Exception e) {

        }
        // The replies arrive in handleMessage as code 224 for the balance and 223 for the log
        // page.
        presenter.getIntegral(userId, token);
        presenter.getIntegralLog(userId, token, pageNo, 10);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setDisplayShowTitleEnabled(false);
                actionBar.setHomeAsUpIndicator(R.mipmap.left_back_icon);
            }
        }
        //加载波浪
        waveView = (WaveView) findViewById(R.id.wave);
        adapter = new IntegralLogAdapter(this, balanceLogs);
        // Stored in the layoutManager field as well as set on the list.
        layoutManager = new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        waveView.setShapeType(WaveView.ShapeType.SQUARE);
        waveView.setWaveColor(Color.parseColor("#D20C39"), Color.parseColor("#DE0C3E"));
        waveView.setBorder(0, Color.parseColor("#E3422D"));
        waveView.setAmplitudeRatio(80);

        // The animator is started in onResume and stopped in onPause.
        waveHelper = new WaveAnimator(waveView);

        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent);
        // The spinner's end offset is 48dp converted to pixels, for example 96 px on a screen with
        // density 2.0.
        swipeRefreshLayout.setProgressViewOffset(true, 0,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics()));
        // Turned on at once because initData's log request is already in flight; the 223 reply or
        // a 223 error turns it off.
        swipeRefreshLayout.setRefreshing(true);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Loads the next page only when scrolling stops, the last visible row is the final
                // item and the last page was not empty. For example, with 10 items and
                // lastVisiblePosition 9, 9 + 1 == 10, so page pageNo is requested.
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && lastVisiblePosition + 1 == adapter.getItemCount()
                        && hasMore) {
                    swipeRefreshLayout.setRefreshing(true);
                    presenter.getIntegralLog(userId, token, pageNo, 10);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //当前RecyclerView显示出来的最后一个的item的position
                lastVisiblePosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
            }
        });

        swipeRefreshLayout.setOnRefreshListener(() -> {
            // The flag tells the 223 handler to clear the list and reset pageNo before it appends;
            // page 1 is requested whatever pageNo currently holds.
            refreshing = true;
            Log.e("输出", userId + "//" + pageNo + "//" + 10);
            presenter.getIntegralLog(userId, token, 1, 10);
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ldd;
    }

    @Override
    protected void initListener() {
        super.initListener();
        txtRule.setOnClickListener(view -> startActivity(new Intent(this, RuleActivity.class)));
        txtSignIn.setOnClickListener(view -> {
            // When not yet signed in, sends addIntegral, whose reply comes back as code 222.
            if (signedIn) {
                ToastUtil2.show("今天已经签到，明天再来!");
            } else {
                presenter.addIntegral(userId, token, 0, 1);
            }
        });

        imgGetPrize.setOnClickListener(v -> {
            // The token is read at click time and appended as a query parameter to the prize page
            // address.
            DdPrizeActivity.start(LddActivity.this, "https://app.example/luckdraw/index.html?token=" + Login.getInstance().getDATA().getToken());
        });
    }

    @Override
    public void handleMessage(int requestCode, Message message) {
        super.handleMessage(requestCode, message);
        if (requestCode == 223) { //添加更多日志记录
            GetIntegralLogBean getIntegralLogBean = (GetIntegralLogBean) message.obj;
            if (getIntegralLogBean != null && getIntegralLogBean.getData() != null) {
                List<GetIntegralLogBean.DataBean.BalanceLogBean> logs = getIntegralLogBean.getData().getBalanceLog();

                // For a refresh, the old rows are removed before the new page is appended. For
                // example, 10 new entries are inserted at 0..9 and pageNo ends at 2, so the next
                // scroll load asks for page 2.
                if (refreshing) { //是否是刷新
                    refreshing = false;
                    pageNo = 1; //上拉加载页默认是1，下拉刷新默认是1
                    balanceLogs.clear();
                    adapter.notifyDataSetChanged();
                }

                // A null or empty page sets hasMore to false, which stops scroll loading until a
                // later page comes back non-empty.
                if (logs == null || logs.size() == 0) { //没有更多的数据
                    hasMore = false;
                    Snackbar.make(toolbar, "没有更多数据了", Snackbar.LENGTH_LONG).show();
                } else {
                    hasMore = true;
                    // The new rows are announced as a range starting at the old size. For example,
                    // 10 rows plus 10 more gives notifyItemRangeInserted(10, 10).
                    int oldSize = balanceLogs.size();
                    balanceLogs.addAll(logs);
                    adapter.notifyItemRangeInserted(oldSize, logs.size());
                    pageNo++;
                }
                // blandLl is the placeholder shown only when the adapter has no rows.
                if (adapter.getItemCount() > 0) {
                    blandLl.setVisibility(View.GONE);
                } else {
                    blandLl.setVisibility(View.VISIBLE);
                }
            }

            // Outside the null check, so the spinner also stops when the reply has no data.
            swipeRefreshLayout.setRefreshing(false);
        } else if (requestCode == 222) { //签到
            // The reply payload is not read. The code marks the user as signed in, then reloads
            // the balance and page 1 as a refresh so the new log entry appears.
            txtSignIn.setText("已签到");
            ToastUtil2.show("签到成功");
            signedIn = true; //已经签到，明天再来
            presenter.getIntegral(userId, token);
            refreshing = true;
            swipeRefreshLayout.setRefreshing(true);
            presenter.getIntegralLog(userId, token, 1, 10);
        } else if (requestCode == 224) { //获取积分余额
            GetIntegralBean getIntegralBean = (GetIntegralBean) message.obj;
            if (getIntegralBean != null && getIntegralBean.getData() != null) {
                // The balance object's numeric value is shown as plain text.
                String balance = String.valueOf(getIntegralBean.getData().getBalance().getBalance());
                didiTv.setText(balance);
                // A type of 1 or more counts as already signed in today; any other value allows
                // another sign-in.
                if (getIntegralBean.getData().getBalance().getType() >= 1) { //已经签到
                    txtSignIn.setText("已签到");
                    signedIn = true;
                } else {
                    txtSignIn.setText("未签到");
                    signedIn = false;
                }
            }
        }
    }

    @Override
    public void handleError(int requestCode, String info) {
        super.handleError(requestCode, info);
        // Only a failed log request turns off the spinner here; every code shows the message and
        // updates the placeholder.
        if (requestCode == 223) {
            swipeRefreshLayout.setRefreshing(false);
        }
        ToastUtil2.show(info);
        if (adapter.getItemCount() > 0) {
            blandLl.setVisibility(View.GONE);
        } else {
            blandLl.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setStatusBarTransparent() {
        // From Lollipop on, the layout extends under a transparent status bar and the navigation
        // bar is painted black; older versions keep the default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                    | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.BLACK);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The animation runs only while the screen is in the foreground and restarts in onResume.
        waveHelper.stop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        waveHelper.start();
    }
}
