/*
 * Shows a paged list of courier orders and handles actions on them. requestData creates the
 * TimeRequest presenter and fetches the first page. Results come back through onResponse or
 * onFailure, keyed by action id, and either append a page, chain detail lookups, or remove an
 * order. Scrolling to the end loads the next page, using the id of the last loaded order as a
 * cursor, and pull-to-refresh restarts from 0. The public position-based methods record the
 * selected order that later dialog actions and responses read, and a GoodDetailEvent from EventBus
 * removes a row.
 */
package com.evdalor.app.view.activity.home;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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

import com.evdalor.app.R;
import com.evdalor.app.presenter.TimeRequest;
import com.evdalor.app.model.entity.CommonBean;
import com.evdalor.app.model.entity.Login;
import com.evdalor.app.model.entity.logistics.GoodDetailEvent;
import com.evdalor.app.model.entity.logistics.SearchOrderCursorBean;
import com.evdalor.app.model.entity.mainpage.CourierDetailsBean;
import com.evdalor.app.model.entity.mainpage.CourierShipperCodeBean;
import com.evdalor.app.util.WrapContentLinearLayoutManager;
import com.evdalor.app.util.PermissionUtil;
import com.evdalor.app.util.ToastUtil2;
import com.evdalor.app.view.activity.SwipeBackAppCompatActivity;
import com.evdalor.app.view.adapter.StatusAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WayCourierActivity extends SwipeBackAppCompatActivity {
    private StatusAdapter adapter;
    /**
     * Handed to StatusAdapter in initViews; every change here is followed by a notify call so the
     * list stays in step.
     */
    private List<SearchOrderCursorBean.DATABean> orders = new ArrayList<>();
    /**
     * Paging cursor: 0 asks for the first page; otherwise it holds the order_id of the last order
     * received and is passed as the starting point of the next searchOnTheWay.
     */
    private long lastOrderId = 0;
    private int pageSize = 10;
    /**
     * Starts true and becomes false after the first pull-to-refresh. While it is true, failures
     * show the server's errorInfo and an empty page shows no toast.
     */
    boolean showToast = true;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.bland_ll)
    LinearLayout blandLl;
    /**
     * Created only in requestData, so the scroll, refresh and dialog handlers assume requestData
     * has already run.
     */
    private TimeRequest presenter;
    private View dialogView;
    AlertDialog dialog;
    private int eventState;
    private SearchOrderCursorBean searchCursor;
    /**
     * Set by the three position methods and read later by the dialog buttons and by responses 201,
     * 225 and 243, so it must not change while a request about it is in flight.
     */
    private SearchOrderCursorBean.DATABean selectedOrder;
    private int selectedPosition;
    /**
     * Holds the 201 result until the 225 response arrives; at that point both go into the
     * ExpressDetailActivity intent.
     */
    private CourierDetailsBean courierDetails;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The guard stops a repeated onCreate from registering twice, which EventBus rejects with
        // an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void requestData() {
        // A new presenter is made on every call; the first request uses the current cursor, which
        // stays 0 until a page has arrived.
        presenter = new TimeRequest(this, this);
        presenter.searchOnTheWay(
                Login.getInstance().getDATA().getToken(),
                lastOrderId, pageSize);
    }

    @Override
    public void onFailure(int actionId, String errorInfo) {
        super.onFailure(actionId, errorInfo);
        dismissLoading();
        // For the list request the refresh spinner is stopped. After a pull-to-refresh has set
        // showToast to false, a generic failure message is shown and a pending refresh flag is
        // cleared; otherwise errorInfo is shown as is.
        if (actionId == 229) {
            swipeRefreshLayout.setRefreshing(false);
            if (!showToast) {
                if (refreshing) {
                    refreshing = false;
                    ToastUtil2.show("获取数据失败");
                } else {
                    ToastUtil2.show("获取数据失败");
                }
            } else {
                ToastUtil2.show(errorInfo);
            }
        } else {
            ToastUtil2.show(errorInfo);
        }
    }

    @Override
    public void onResponse(int actionId, Message response) {
        super.onResponse(actionId, response);
        dismissLoading();
        if (actionId == 229) {
            swipeRefreshLayout.setRefreshing(false);
            // A null result leaves the list untouched but still updates the empty view below.
            searchCursor = (SearchOrderCursorBean) response.obj;
            if (null != searchCursor) {
                List<SearchOrderCursorBean.DATABean> data = searchCursor.getDATA();
                // On a refresh the old rows are dropped and the cursor is reset before the new
                // page is appended, so the page fetched with cursor 0 becomes the whole list.
                if (refreshing) {
                    refreshing = false;
                    lastOrderId = 0;
                    orders.clear();
                    adapter.notifyDataSetChanged();
                }
                // An empty page ends paging: hasMore false stops the scroll listener from asking
                // again until a later non-empty page sets it back.
                if (null == data || data.size() == 0) {
                    hasMore = false;
                    if (!showToast) {
                        ToastUtil2.show("没有更多数据了");
                    }
                } else {
                    //加在到后面
                    hasMore = true;
                    int positionStart = orders.size();
                    orders.addAll(data);
                    adapter.notifyItemRangeInserted(positionStart, data.size());
                    // Example: a page of 10 orders whose last order_id is 57 sets the cursor to
                    // 57, which the next scroll-to-end request sends.
                    lastOrderId = data.get(data.size() - 1).getOrder_id();
                }
            }
            // blandLl is the empty-state view; it is shown only when the adapter has no rows.
            if (adapter.getItemCount() > 0) {
                blandLl.setVisibility(View.GONE);
            } else {
                blandLl.setVisibility(View.VISIBLE);
            }
        } else if (actionId == 201) {
            // Stores the details and chains the shipper lookup for the same order's
            // return_order_on; the 225 branch needs both results.
            courierDetails = (CourierDetailsBean) response.obj;
            presenter.getCourierShipperCode(selectedOrder.getReturn_order_on());
        } else if (actionId == 225) {
            CourierShipperCodeBean courierShipBean = (CourierShipperCodeBean) response.obj;
            // Without a shipper result nothing is opened.
            if (null != courierShipBean) {
                Intent intent = new Intent(this, ExpressDetailActivity.class);
                intent.putExtra("datas", courierDetails);
                intent.putExtra("headDatas", courierShipBean);
                intent.putExtra("courierNumber", selectedOrder.getReturn_order_on());
                startActivity(intent);
            }
        } else if (actionId == 243) {
            // Removes the row at selectedPosition, so that index must still point to the order the
            // request was made for.
            CommonBean common = (CommonBean) response.obj;
            ToastUtil2.show(common.getMESSAGE());
            orders.remove(selectedPosition);
            if (orders.size() <= 0) {
                blandLl.setVisibility(View.VISIBLE);
            } else {
                blandLl.setVisibility(View.GONE);
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void GoodDetailEvent(GoodDetailEvent event) {
        // Only events whose page state equals 1 remove a row here; the position comes from the
        // event, not from selectedPosition.
        eventState = 1;
        if (eventState == event.getPageState()) {
            orders.remove(event.getPosition());
            if (orders.size() <= 0) {
                blandLl.setVisibility(View.VISIBLE);
            } else {
                blandLl.setVisibility(View.GONE);
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_way_courier;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        if (null != toolbar) {
            // The toolbar becomes the action bar, with a back arrow and no system title, because
            // txtTitle shows the title.
            setSupportActionBar(toolbar);
            ActionBar supportActionBar = getSupportActionBar();
            if (supportActionBar != null) {
                supportActionBar.setDisplayHomeAsUpEnabled(true);
                supportActionBar.setDisplayShowTitleEnabled(false);
                supportActionBar.setHomeAsUpIndicator(R.mipmap.back_btn_black);
            }
        }
        txtTitle.setText("在途快递");
        adapter = new StatusAdapter(this, orders, 1);
        layoutManager = new WrapContentLinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent);
        // Moves the refresh spinner's end position to 48dp, converted to pixels for the current
        // screen density.
        swipeRefreshLayout.setProgressViewOffset(false, 0, (int) TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources()
                        .getDisplayMetrics()));

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView,
                                             int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Loads the next page only when scrolling stops with the last row visible.
                // Example: with 10 rows and last visible position 9, 9 + 1 == 10, so the next page
                // is requested with the current cursor if hasMore is set.
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && lastVisiblePosition + 1 == adapter.getItemCount()) {
                    if (hasMore) {
                        swipeRefreshLayout.setRefreshing(true);
                        presenter.searchOnTheWay(
                                Login.getInstance().getDATA().getToken(),
                                lastOrderId, pageSize);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int i, int i2) {
                super.onScrolled(recyclerView, i, i2);
                // 最后一个可见条目
                lastVisiblePosition = ((LinearLayoutManager) recyclerView.getLayoutManager())
                        .findLastVisibleItemPosition();
            }
        });

        // Refresh asks for cursor 0 but leaves lastOrderId alone until the response arrives.
        // refreshing tells onResponse to clear the list first, and showToast false turns on the
        // no-more-data and generic failure toasts.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            presenter.searchOnTheWay(
                    Login.getInstance().getDATA().getToken(), 0, pageSize);
            refreshing = true;
            showToast = false;
        });
    }

    @Override
    protected void onResumeData() {
        super.onResumeData();
    }

    /**
     * Asks for confirmation first; the dialog's OK button then sends confirmGetGoods with the selected
     * order_id.
     */
    public void confirmComplete(int position) {
        selectedPosition = position;
        selectedOrder = orders.get(selectedPosition);
        showConfirmDialog(4, "是否完成订单?");
    }

    /**
     * Starts the detail chain with the order's return_order_on; the loading indicator stays up
     * until a response or failure dismisses it.
     */
    public void completeOrder(int position) {
        selectedPosition = position;
        selectedOrder = orders.get(selectedPosition);
        showLoading();
        presenter.getCourierDetails(selectedOrder.getReturn_order_on(), 2);
    }

    public void confirmCall(int position) {
        selectedPosition = position;
        selectedOrder = orders.get(selectedPosition);
        showConfirmDialog(7, "是否拨打联系人电话?");
    }

    //显示对话框
    private void showConfirmDialog(int action, String message) {
        // The dialog view is inflated once and reused. The listeners are set again on every call,
        // so the OK button acts on the action passed this time.
        if (null == dialogView) {
            dialogView = LayoutInflater.from(this).inflate(
                    R.layout.version_dialog, null, false);
        }
        TextView tvTitle = dialogView.findViewById(R.id.tv_title);
        tvTitle.setVisibility(View.GONE);
        TextView tvMessage = dialogView.findViewById(R.id.tv_hint);
        TextView ok = dialogView.findViewById(R.id.btnOK);
        ok.setText("确定");
        tvMessage.setText(message);
        tvMessage.setTextColor(0xff333333);
        dialogView.findViewById(R.id.btnCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != dialog && dialog.isShowing())
                    dialog.dismiss();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != dialog && dialog.isShowing()) {
                    if (action == 4) {
                        showLoading();
                        presenter.confirmGetGoods(Login.getInstance().getDATA().getToken(),
                                selectedOrder.getOrder_id());
                    } else if (action == 7) {
                        // Request code 4 pairs this request with onRequestPermissionsResult, which
                        // passes the result to PermissionUtil; if permission is denied, the app
                        // settings screen is opened.
                        PermissionUtil.requestPermission(WayCourierActivity.this, 4, new String[]{Manifest.permission.CALL_PHONE}, new PermissionUtil.PermissionCallback() {
                            @Override
                            public void onGranted() {
                                callPhone(selectedOrder.getPhone());
                            }

                            @Override
                            public void onDenied() {
                                PermissionUtil.openAppSettings(WayCourierActivity.this);
                            }
                        });
                    }
                }
                dialog.dismiss();
            }
        });
        // The dialog is created once and cannot be dismissed by the back key or by outside
        // touches, so only its two buttons close it.
        if (null == dialog) {
            dialog = new AlertDialog.Builder(this, R.style.loading_dialog).create();
            dialog.setCancelable(false);
        }
        dialog.setView(dialogView);
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
    }

    /**
     * ACTION_CALL places the call directly and needs CALL_PHONE; without that permission the
     * method returns and nothing happens.
     */
    private void callPhone(String phoneNumber) {
        Intent intent = new Intent(Intent.ACTION_CALL,
                Uri.parse("tel:" + phoneNumber));
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        startActivity(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwards the result to PermissionUtil so it can match request code 4 and run the
        // callback given in showConfirmDialog.
        PermissionUtil.onResult(requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the guarded register in onCreate, so the bus keeps no reference to a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
