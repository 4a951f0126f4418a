/*
 * Lists courier orders awaiting evaluation in a RecyclerView, loading them ten at a time through
 * RecordQueryRequest with a cursor that is the last order id seen. Replies come back through
 * onMessageReceived: type 230 adds a page, and type 201 stores courier details and starts a second
 * query whose type 225 reply opens ExpressDetailActivity with both results. openEvaluate,
 * queryCourier and confirmCall record the chosen row in position and selectedOrder, and the later
 * replies, the call dialog and the ExpressEvaluateEvent handler all read those fields.
 * Pull-to-refresh restarts from cursor 0 and replaces the list when its reply arrives.
 */
package com.evdalor.app.view.activity.home;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evdalor.app.R;
import com.evdalor.app.presenter.RecordQueryRequest;
import com.evdalor.app.model.entity.Login;
import com.evdalor.app.model.entity.logistics.ExpressEvaluateEvent;
import com.evdalor.app.model.entity.logistics.SearchOrderCursorBean;
import com.evdalor.app.model.entity.mainpage.CourierDetailsBean;
import com.evdalor.app.model.entity.mainpage.CourierShipperCodeBean;
import com.evdalor.app.util.WrapContentLinearLayoutManager;
import com.evdalor.app.util.PermissionUtil;
import com.evdalor.app.util.ToastUtil2;
import com.evdalor.app.view.activity.SwipeBackAppCompatActivity;
import com.evdalor.app.view.adapter.TypeListAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 快递 待评价
 */
public class BeEvaluatedActivity extends SwipeBackAppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.bland_ll)
    LinearLayout blandLl;
    private RecordQueryRequest presenter;
    private View dialogView;
    AlertDialog dialog;
    private int userId;
    private String token;
    private int pageSize2 = 10;
    private int pageSize3;
    /**
     * Index in orders of the row last acted on; the evaluation event removes this index, so it
     * must still point at the same row when that event arrives.
     */
    private int position;
    /**
     * Stays true until the first pull-to-refresh; while it is true, empty pages and type 229
     * errors show no toast.
     */
    boolean firstLoad = true;

    /**
     * Needs a logged-in user, because Login.getInstance().getDATA() is read for the token and id.
     * EventBus registration here is paired with the unregister call in onDestroy.
     */
    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
        token = Login.getInstance().getDATA().getToken();
        userId = Login.getInstance().getDATA().getId();
        presenter = new RecordQueryRequest(this, this);
        // Cursor 0L is also what a refresh sends, so it is the starting point; scroll loads send
        // lastOrderId instead.
        presenter.searchNotEvaluate(token, 0L, 10);
    }

    @Override
    public void showError(int messageType, String message) {
        super.showError(messageType, message);
        dismissLoading();
        // Type 229 is the list-load failure: the refresh spinner is stopped so it does not keep
        // spinning, and needLogin is cleared so the next successful reply appends instead of
        // wiping the list.
        if (messageType == 229) {
            swipeRefreshLayout.setRefreshing(false);
            if (firstLoad) return;
            if (needLogin) {
                needLogin = false;
                ToastUtil2.show("获取数据失败");
            } else {
                ToastUtil2.show("获取数据失败");
            }
        } else ToastUtil2.show(message);
    }

    /**
     * Cursor for the next page: the order id of the last item received, set back to 0 when a
     * refresh reply arrives.
     */
    private long lastOrderId = 0;
    private TypeListAdapter adapter;
    private SearchOrderCursorBean.DATABean selectedOrder;
    private CourierDetailsBean courierDetails;

    @Override
    public void onMessageReceived(int messageType, Message message) {
        super.onMessageReceived(messageType, message);
        dismissLoading();
        if (messageType == 230) {
            //获取数据成功
            swipeRefreshLayout.setRefreshing(false);
            SearchOrderCursorBean data = (SearchOrderCursorBean) message.obj;
            if (data != null) {
                List<SearchOrderCursorBean.DATABean> datas = data.getDATA();
                // needLogin is set by pull-to-refresh, so the first reply after a refresh replaces
                // the list instead of adding to it.
                if (needLogin) {
                    needLogin = false;
                    lastOrderId = 0;
                    orders.clear();
                    adapter.notifyDataSetChanged();
                }
                // An empty page turns scroll loading off until a non-empty page arrives;
                // pull-to-refresh still works.
                if (datas == null || datas.size() == 0) {
                    enableSwipe = false;
                    if (!firstLoad) {
                        ToastUtil2.show("没有更多数据了");
                    }
                } else {
                    enableSwipe = true;
                    int size = orders.size();
                    orders.addAll(datas);
                    adapter.notifyItemRangeInserted(size, datas.size());
                    // The cursor moves to the last item's order id; for example, a page ending
                    // with order 57 makes the next scroll load send 57.
                    lastOrderId = datas.get(datas.size() - 1).getOrder_id();
                }
            }
            // The blank placeholder is shown only when the adapter has no rows.
            if (adapter.getItemCount() > 0) {
                blandLl.setVisibility(View.GONE);
            } else {
                blandLl.setVisibility(View.VISIBLE);
            }
        }else if (messageType == 201){
            // First half of the two-step lookup started by queryCourier: the details are held
            // until the 225 reply, and the second query uses selectedOrder's return order number.
            courierDetails = (CourierDetailsBean) message.obj;
            showLoading();
            presenter.getCourierShipperCode(selectedOrder.getReturn_order_on());
        }else if (messageType == 225){
            dismissLoading();
            // Closes the loading indicator that was shown again before getCourierShipperCode.
            CourierShipperCodeBean HeadDatas = (CourierShipperCodeBean) message.obj;
            if (HeadDatas != null) {
                Intent intent = new Intent(BeEvaluatedActivity.this,ExpressDetailActivity .class);
                intent.putExtra("datas",courierDetails);
                intent.putExtra("headDatas",HeadDatas);
                intent.putExtra("courierNumber",selectedOrder.getReturn_order_on());
                startActivity(intent);
            }
        }
    }

    private List<SearchOrderCursorBean.DATABean> orders = new ArrayList<>();

    @Override
    protected void initView(Bundle savedInstanceState) {
        if (null != toolbar) {
            setSupportActionBar(toolbar);
            ActionBar actionBar = getSupportActionBar();
            if (null != actionBar) {
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setDisplayShowTitleEnabled(false);
                actionBar.setHomeAsUpIndicator(R.mipmap.back_btn_black);
            }
        }
        txtTitle.setText("待评价");
        // The adapter holds this same orders list, so changes to orders need only a notify call.
        adapter = new TypeListAdapter(this, orders, 2);
        layoutManager = new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent);
        // Moves the refresh spinner 48dp down; at a display density of 2.0 that is 96 pixels.
        swipeRefreshLayout.setProgressViewOffset(false, 0, (int)
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics()));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Loads the next page when scrolling stops with the last row visible, for example
                // 20 rows with position 19 visible; enableSwipe blocks this after an empty page.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && (pageSize3 + 1 == adapter.getItemCount()) && enableSwipe) {
                    swipeRefreshLayout.setRefreshing(true);
                    presenter.searchNotEvaluate(token, lastOrderId, 10);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Updated on every scroll so the idle check above sees the latest last-visible
                // position.
                pageSize3 = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
            }
        });

        swipeRefreshLayout.setOnRefreshListener(() -> {
            // Marks the next reply as a reset, and sets firstLoad to false so that later empty
            // pages and errors show a toast.
            needLogin = true;
            presenter.searchNotEvaluate(token, 0L, 10);
            firstLoad = false;
        });
    }

    @Override
    protected void release() {
        super.release();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_be_evaluated;
    }

    /**
     * Records the row before ExpressEvaluateActivity starts, so the ExpressEvaluateEvent handler
     * removes this row afterwards; a position outside orders throws IndexOutOfBoundsException.
     */
    public void openEvaluate(int position) {
        this.position = position;
        selectedOrder = orders.get(position);
        Intent intent = new Intent(BeEvaluatedActivity.this, ExpressEvaluateActivity.class);
        intent.putExtra("searchOrderDataBean", selectedOrder);
        intent.putExtra("orderId", String.valueOf(selectedOrder.getOrder_id()));
        intent.putExtra("position", position);
        startActivity(intent);
    }

    /**
     * Starts the lookup whose type 201 and then type 225 replies open ExpressDetailActivity; the
     * loading indicator is shown again between the two replies.
     */
    public void queryCourier(int position) {
        this.position = position;
        selectedOrder = orders.get(position);
        showLoading();
        presenter.getCourierDetails(selectedOrder.getReturn_order_on(), 2);
    }

    /**
     * Records the row whose phone number the dialog's OK button will dial.
     */
    public void confirmCall(int position) {
        this.position = position;
        selectedOrder = orders.get(position);
        showDialog(7, "是否拨打联系人电话?");
    }

    /**
     * Runs on the main thread; the event carries no index, so the row removed is whichever
     * position was recorded last.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ExpressEvaluateEvent(ExpressEvaluateEvent ShopClassifyBean) {
        orders.remove(position);
        if (orders.size() <= 0) {
            blandLl.setVisibility(View.VISIBLE);
        } else {
            blandLl.setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Reuses one inflated view and one AlertDialog across calls and sets new listeners each time,
     * so they capture the current type; only type 7 leads to an action.
     */
    private void showDialog(final int type, String msg) {
        if (dialogView == null) {
            dialogView = LayoutInflater.from(this).inflate(R.layout.version_dialog, null, false);
        }
        TextView tv_title = dialogView.findViewById(R.id.tv_title);
        tv_title.setVisibility(View.GONE);
        TextView tv_hint = dialogView.findViewById(R.id.tv_hint);
        TextView btnOK = dialogView.findViewById(R.id.btnOK);
        btnOK.setText("确定");
        tv_hint.setText(msg);
        tv_hint.setTextColor(0xff333333);
        dialogView.findViewById(R.id.btnCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
        btnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null && dialog.isShowing()) {
                    if (type == 7) {
                        // Requests CALL_PHONE under request code 4; if it is granted,
                        // selectedOrder's phone is dialled, and if it is denied, the app settings
                        // open. The result returns through onRequestPermissionsResult.
                        PermissionUtil.requestPermissions(BeEvaluatedActivity.this, 4, new String[]{Manifest.permission.CALL_PHONE},new PermissionUtil.PermissionCallback(){

                        @Override
                        public void onGranted() {
                            callPhone(selectedOrder.getPhone());
                        }

                        @Override
                        public void onDenied() {
                            PermissionUtil.openSettings(BeEvaluatedActivity.this);
                        }
                    });
                    }
                }
                dialog.dismiss();
            }
        });
        if (dialog == null) {
            dialog = new AlertDialog.Builder(this, R.style.loading_dialog).create();
            // Not cancellable by the back key, so only the two buttons close it.
            dialog.setCancelable(false);
        }
        dialog.setView(dialogView);
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Checks the permission again before ACTION_CALL and returns without dialling when it is not
     * granted, because starting ACTION_CALL without CALL_PHONE throws SecurityException.
     */
    private void callPhone(String phoneNum) {
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNum));
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        startActivity(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Passes the result to PermissionUtil so the callback registered in showDialog runs.
        PermissionUtil.onResult(requestCode,permissions,grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
