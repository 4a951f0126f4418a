/*
 * Customer service screen with a paged notice list from RangeRequest and a call button. Pages are
 * requested with getNoticeList(page, 1), and every reply comes back to handleResult, which appends
 * the page and advances pageIndex. Pull-to-refresh sets refreshing so that the next reply empties
 * the list and restarts from page 1. Scrolling to the last row while hasMore is set asks for page
 * pageIndex. Calling needs a confirmation and the CALL_PHONE permission, requested through
 * PermissionUtil.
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
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.evdalor.app.R;
import com.evdalor.app.model.entity.SearchNoticeListAppBean;
import com.evdalor.app.presenter.RangeRequest;
import com.evdalor.app.util.PermissionUtil;
import com.evdalor.app.util.ToastUtil2;
import com.evdalor.app.view.activity.SwipeBackAppCompatActivity;
import com.evdalor.app.view.adapter.NoticeListAdapter;

import java.util.ArrayList;
import java.util.List;

public class CustomerActivity extends SwipeBackAppCompatActivity {

    @BindView(R.id.img_return)
    ImageView imgReturn;
    @BindView(R.id.text_tile)
    TextView textTile;
    @BindView(R.id.text_submit)
    TextView textSubmit;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.btn_call)
    RelativeLayout btnCall;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * While true, an empty page shows no toast; the first pull-to-refresh sets it false for good.
     */
    boolean firstLoad = true;
    /**
     * Passed to the adapter and only edited in place afterwards, with each edit followed by a
     * notify call.
     */
    List<SearchNoticeListAppBean.DATABean> notices;
    private NoticeListAdapter adapter;
    private RangeRequest presenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        notices = new ArrayList<>();
        presenter = new RangeRequest(this, this);
        // Loads page 1 at start; firstLoad is still true, so an empty reply stays silent.
        showLoading();
        presenter.getNoticeList(1, 1);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_customer;
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        textTile.setText("客服");
        recycler.setLayoutManager(new LinearLayoutManager(this));
        adapter = new NoticeListAdapter(this, notices);
        recycler.setAdapter(adapter);
        imgReturn.setOnClickListener(view -> finish());
        btnCall.setOnClickListener(view -> {
            // The grant answer arrives through onRequestPermissionsResult, which forwards it to
            // PermissionUtil.
            MaterialDialog.Builder build = new MaterialDialog.Builder(context).content("是否拨打给客服")
                    .positiveText("确定").negativeText("取消")
                    .onPositive((materialDialog, action) -> PermissionUtil.requestPermissions(this, 4, new String[]{Manifest.permission.CALL_PHONE}, new PermissionUtil.PermissionCallback() {
                        @Override
                        public void onGranted() {
                            callPhone("4000000000");
                        }

                        @Override
                        public void onDenied() {
                            PermissionUtil.onPermissionDenied(CustomerActivity.this);
                        }
                    }));
            build.show();
        });


        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent);
// 把刷新标识往下移动一点
        swipeRefreshLayout.setProgressViewOffset(false, 0, (int) TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, this.getResources()
                        .getDisplayMetrics()));
        recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Loads more once scrolling stops on the last row while hasMore is set. With 20
                // rows, a last visible index of 19 gives 19 + 1 == 20, so page pageIndex is
                // requested with the refresh spinner on.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisiblePosition + 1 == adapter.getItemCount() && hasMore) {
                    swipeRefreshLayout.setRefreshing(true);
                    presenter.getNoticeList(pageIndex, 1);

                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Kept current on every scroll so that the idle check above sees the final
                // position.
                lastVisiblePosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
            }
        });
        swipeRefreshLayout.setOnRefreshListener(() -> {
            // refreshing is set after the request is sent, because the flag is read only when the
            // reply is handled.
            presenter.getNoticeList(1, 1);
            refreshing =true;
            firstLoad= false;
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        PermissionUtil.onRequestPermissionsResult(requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private void callPhone(String number) {
        Intent intent = new Intent("android.intent.action.CALL", Uri.parse("tel:" + number));
        // ACTION_CALL needs CALL_PHONE at the moment it starts, so the grant is checked again and
        // a denial is reported instead of starting the call.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            PermissionUtil.onPermissionDenied(this);
            return;
        }
        startActivity(intent);
    }

    @Override
    public void showError(int errorCode, String msg) {
        super.showError(errorCode, msg);
        hideLoading();
        ToastUtil2.show(msg);
    }

    @Override
    public void handleResult(int requestId, Message msg) {
        super.handleResult(requestId, msg);
        // The loading indicator is hidden on any reply, whatever its id.
        hideLoading();

        if (requestId==242){
            SearchNoticeListAppBean searchNoticeListAppBean = (SearchNoticeListAppBean) msg.obj;
            List<SearchNoticeListAppBean.DATABean> notices = searchNoticeListAppBean.getDATA();
            // A refresh reply replaces the list: the list is emptied and pageIndex reset to 1,
            // then raised to 2 below once page 1 is added.
            if (refreshing) {
                refreshing = false;
                pageIndex = 1;
                this.notices.clear();
                adapter.notifyDataSetChanged();
            }
            // An empty or missing page clears hasMore, which stops further scroll loads until a
            // refresh brings data.
            if (notices == null || notices.size() == 0) {
                hasMore = false;
                // 第一次进入的时候，不提示
                if (!firstLoad) {
                    ToastUtil2.show("没有更多数据了");
                }
            } else {
                hasMore = true;
                // New rows go after the existing ones: with 10 rows shown and 10 received, rows 10
                // to 19 are announced and pageIndex goes from 2 to 3.
                int positionStart = this.notices.size();
                this.notices.addAll(notices);
                adapter.notifyItemRangeInserted(positionStart, notices.size());
                //累加一页
                ++pageIndex;
            }
            // Stops the spinner started by a pull or by a scroll load.
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setRefreshing(false);
            }
        }
    }

}
