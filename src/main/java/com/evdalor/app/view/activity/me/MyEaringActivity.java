/*
 * Shows the user's earnings list with pull-to-refresh. initData creates the adapter over the
 * earnings list and sends getEarnings with a token taken from the Login singleton. initView wires
 * the list and the refresh spinner, and pulling to refresh resends the same params map.
 * onRequestSuccess replaces the list when CODE is "200" and switches the empty-state view.
 * onRequestError shows the message, and both callbacks stop the spinner.
 */
package com.evdalor.app.view.activity.me;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evdalor.app.R;
import com.evdalor.app.model.entity.Login;
import com.evdalor.app.model.entity.MyEaringEnity;
import com.evdalor.app.model.entity.me.EarningEnity;
import com.evdalor.app.presenter.BalanceRequest;
import com.evdalor.app.util.ToastUtil2;
import com.evdalor.app.view.activity.SwipeBackAppCompatActivity;
import com.evdalor.app.view.adapter.MyEaringAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyEaringActivity extends SwipeBackAppCompatActivity {

    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.txtSetting)
    TextView txtSetting;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.blank_img)
    ImageView blankImg;
    @BindView(R.id.bland_ll)
    LinearLayout blandLl;
    /**
     * Owned by the activity and shared by reference with MyEaringAdapter; it is only changed in
     * onRequestSuccess, followed by notifyDataSetChanged.
     */
    private List<MyEaringEnity> earnings=new ArrayList<>();
    private MyEaringAdapter adapter;
    private int pageSize3;
    private BalanceRequest earningsRequester;
    /**
     * Filled once in initData and reused by the refresh listener, so every refresh sends the token
     * read at startup.
     */
    private HashMap<String, Object> params = new HashMap<>();
    @Override
    protected int getLayoutId() {
        return R.layout.activity_earnings;
    }

    @Override
    protected void initData() {
        adapter=new MyEaringAdapter(this,earnings);
        earningsRequester=new BalanceRequest(this,this);
        // Requires Login.getInstance().getDATA() to be non-null, meaning a logged-in user, or this
        // line throws.
        params.put("token", Login.getInstance().getDATA().getToken());
        earningsRequester.getEarnings(params);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setDisplayShowTitleEnabled(false);
                actionBar.setHomeAsUpIndicator(R.mipmap.back_btn_black);
            }
        }
        txtTitle.setText("我的收益");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter was created in initData, so that method must have run before this line.
        recyclerView.setAdapter(adapter);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent);
        // The spinner's end offset is 48dp converted to pixels; for example, on a density of 2.0
        // it rests at 96px.
        swipeRefreshLayout.setProgressViewOffset(false, 0, (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics()));
        // The spinner starts at once and stays on until onRequestSuccess or onRequestError sets it
        // off.
        swipeRefreshLayout.setRefreshing(true);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (pageSize3 + 1 == adapter.getItemCount()) {
                        boolean swipeEnabled = enableSwipe;
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = ((LinearLayoutManager) recyclerView.getLayoutManager());
                // 获取最后一个显示的条目的索引的位置
                pageSize3 = layoutManager.findLastVisibleItemPosition();
            }
        });
        swipeRefreshLayout.setOnRefreshListener(
                () -> {
                    earningsRequester.getEarnings(params);
                    needLogin=true;
                }
        );
    }
    public static void start(Context context) {
        context.startActivity(new Intent(context, MyEaringActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigns the @BindView fields through MyEaringActivity_ViewBinding after super.onCreate
        // returns.
        ButterKnife.bind(this);
    }

    @Override
    public void onRequestSuccess(int requestCode, Message msg) {
        super.onRequestSuccess(requestCode, msg);

        // requestCode is not checked, so every success is treated as an earnings result; msg.obj
        // must be a non-null EarningEnity with a non-null CODE.
        EarningEnity result= (EarningEnity) msg.obj;

        // Only CODE "200" replaces the rows; any other code keeps the previous list on screen.
        if (result.getCODE().equals("200")){
            earnings.clear();
            earnings.addAll(result.getDATA());
            adapter.notifyDataSetChanged();
        }
        // The empty state follows the adapter's count after the update: zero rows show blandLl,
        // one or more hide it.
        if (adapter.getItemCount()>0){
            blandLl.setVisibility(View.GONE);
        }else{
            blandLl.setVisibility(View.VISIBLE);
        }
        swipeRefreshLayout.setRefreshing(false);

    }

    @Override
    public void onRequestError(int requestCode, String msg) {
        super.onRequestError(requestCode, msg);
        ToastUtil2.show(msg);
        // On error the list and the empty-state view stay as they were; only the spinner stops.
        swipeRefreshLayout.setRefreshing(false);

    }
}
