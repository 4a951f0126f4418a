/*
 * Review screen for the goods in one order, opened through start with an Order and a type. With
 * type 1 it only displays existing reviews: initData requests them by order id, and the code-123
 * reply copies each review onto the order line with the same detail id before showing a read-only
 * list. Otherwise it shows an editable list, and the submit button gathers each line's review,
 * compresses any attached pictures with Tiny, and uploads the files together with the reviews as
 * JSON. A code-121 reply with CODE 201 announces the change on EventBus and closes the screen, and
 * leaving editable mode first asks for confirmation.
 */
package com.evdalor.app.view.activity.wall;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.evdalor.app.R;
import com.evdalor.app.presenter.ShopRequest;
import com.evdalor.app.application.MyApplication;
import com.evdalor.app.model.entity.Bean;
import com.evdalor.app.model.entity.Login;
import com.evdalor.app.model.entity.Order;
import com.evdalor.app.model.entity.wall.Appraises;
import com.evdalor.app.model.entity.wall.AppraisesSend;
import com.evdalor.app.util.ToastUtil2;
import com.evdalor.app.view.activity.SwipeBackAppCompatActivity;
import com.evdalor.app.view.adapter.GoodsAppraisesrAdapter;
import com.zxy.tiny.Tiny;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 评价商品
 */
public class AppraisesActivity extends SwipeBackAppCompatActivity {
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    private GoodsAppraisesrAdapter adapter;
    private ShopRequest presenter;
    /**
     * Compressed picture files from every order line, collected across compression callbacks and
     * sent as the file part of the upload.
     */
    private List<File> selectedImages = new ArrayList<>();

    private Order order = null;//订单数据
    /**
     * Any value other than 1 opens the editable mode; the extra defaults to 0 when absent.
     */
    private int type = 0;//1=只查看已有评价

    private List<Order.DateilnListBean> orderDetails = new ArrayList<>();
    /**
     * Review payloads in the same order as the order's dateiln_list, so index i of this list and
     * of allFiles refer to the same order line.
     */
    private List<AppraisesSend> appraisesSends = new ArrayList<>();

    private String imagesString = "";
    /**
     * Counts pictures still waiting for compression; it starts at the total over all lines and
     * drops by one for each compressed output file.
     */
    int pendingImageCount = 0;//上传商品图片时，用于统计

    private Boolean submitting = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_appraises;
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

        txtTitle.setText("评论");

        tvSubmit.setOnClickListener(v -> {
            showLoading();

            // Clearing the collections and the counter first means a repeated tap starts from an
            // empty state instead of appending to the previous attempt.
            selectedImages.clear();
            appraisesSends.clear();
            pendingImageCount = 0;
            // Example: two lines with 2 and 1 pictures give a starting count of 3.
            for (int i = 0; i < order.getDateiln_list().size(); i++) {
                pendingImageCount = pendingImageCount + order.getDateiln_list().get(i).getImgPath().size();
            }
            boolean noPic = true;
            List<String[]> allFiles = new ArrayList<>();
            for (Order.DateilnListBean detailBean : order.getDateiln_list()) {
                ArrayList<String> images = detailBean.getImgPath();
                imagesString = "";
                // Copies the line's picture paths into an array for the batch compression below; a
                // line with no pictures yields an empty array.
                String[] filesTemp = new String[images.size()];
                if (images.size() > 0) {
                    noPic = false;
                }
                for (int i = 0; i < images.size(); i++) {
                    filesTemp[i] = images.get(i);
                }
                allFiles.add(filesTemp);

                // Every payload is first stamped with an empty images string and the order, detail
                // and goods ids; picture names are filled in later for each line.
                detailBean.getAppraisesSend().setImages(imagesString);
                detailBean.getAppraisesSend().setOrder_id(order.getOrder_id());
                detailBean.getAppraisesSend().setOrder_detail_id(detailBean.getOrder_detail_id());
                detailBean.getAppraisesSend().setGoods_id(detailBean.getC_id());
                appraisesSends.add(detailBean.getAppraisesSend());
            }

            // With no pictures on any line there is nothing to compress, so the reviews are
            // uploaded at once with an empty file list.
            if (noPic) {
                Gson gsonAddressSelect = new Gson();
                String json = gsonAddressSelect.toJson(appraisesSends);
                HashMap<String, Object> map2 = new HashMap<>();
                map2.put("token", Login.getInstance().getDATA().getToken());
                map2.put("json", json);
                presenter.uploadFiles(selectedImages,map2);
            } else {
                for (int i = 0; i < allFiles.size(); i++) {
                    imagesString = "";
                    if (allFiles.get(i).length > 0) {
                        // The loop index is copied into an effectively final local so the
                        // asynchronous callback can name the payload for this line.
                        int index = i;//供异步回调使用的下标
                        Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
                        options.size = 180.0F;
                        // Each line is compressed in its own batch, which is why the shared
                        // counter, not the loop, decides when to upload.
                        Tiny.getInstance().source(allFiles.get(i)).batchAsFile().withOptions(options).batchCompress(new com.zxy.tiny.callback.FileBatchCallback() {
                            @Override
                            public void callback(boolean isSuccess, String[] outfile, Throwable t) {
                                if (isSuccess) {
                                    String names = "";
                                    for (int j = 0; j < outfile.length; j++) {
                                        final File file1 = new File(outfile[j]);
                                        selectedImages.add(file1);
                                        // Names are joined with a trailing comma: outputs a.jpg
                                        // and b.jpg give "a.jpg,b.jpg,". Only file names, not
                                        // paths, go into the payload.
                                        names = names + file1.getName() + ",";
                                        pendingImageCount--;
                                    }
                                    appraisesSends.get(index).setImages(names);

                                    // Only the callback that brings the count to 0 uploads.
                                    // Continuing the example, the first line's 2 outputs leave 1,
                                    // and the second line's single output reaches 0.
                                    if (pendingImageCount == 0) {
                                        Gson gsonAddressSelect = new Gson();
                                        String json = gsonAddressSelect.toJson(appraisesSends);
                                        HashMap<String, Object> map2 = new HashMap<>();
                                        map2.put("token", Login.getInstance().getDATA().getToken());
                                        map2.put("json", json);
                                        presenter.uploadFiles(selectedImages,map2);
                                    }
                                } else {
                                    // On a failed compression the loading indicator is hidden and
                                    // this callback makes no upload.
                                    hideLoading();
                                    ToastUtil2.show("图片压缩失败");
                                }
                            }
                        });
                    } else {
                        // A line without pictures keeps an empty images string. It uploads only if
                        // the counter is already 0, that is, if every compression has already
                        // reported back.
                        appraisesSends.get(i).setImages("");
                        if (pendingImageCount == 0) {
                            Gson gsonAddressSelect = new Gson();
                            String json = gsonAddressSelect.toJson(appraisesSends);
                            HashMap<String, Object> map2 = new HashMap<>();
                            map2.put("token", Login.getInstance().getDATA().getToken());
                            map2.put("json", json);
                            presenter.uploadFiles(selectedImages,map2);
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void initData() {
        order = (Order) getIntent().getSerializableExtra("order");
        type = getIntent().getIntExtra("type", 0);
        presenter = new ShopRequest(this, this);
        // View-only mode fetches the stored reviews with the user's token and order id and hides
        // the submit button; the list is built when code 123 arrives.
        if (type == 1) {
            showLoading();
            HashMap<String, Object> map = new HashMap<>();
            map.put("token", Login.getInstance().getDATA().getToken());
            map.put("order_id", order.getOrder_id());
            presenter.getOrderAppraises(map);

            tvSubmit.setVisibility(View.GONE);
        } else {
            // Editable mode hands the adapter the order's dateiln_list, the same line objects
            // whose AppraisesSend the submit handler later reads; it passes 0 here and 1 in
            // view-only mode.
            adapter = new GoodsAppraisesrAdapter(this, order.getDateiln_list(), 0);
            recyclerView.setLayoutManager(new LinearLayoutManager(AppraisesActivity.this));
            recyclerView.setAdapter(adapter);
        }
    }

    public static void start(Context fromActivity, Order bean, int type) {
        fromActivity.startActivity(new Intent(fromActivity, AppraisesActivity.class)
                .putExtra("order", bean)
                .putExtra("type", type)
        );
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets the application-wide static selectedIndex, which outlives this activity, to -1.
        MyApplication.selectedIndex = -1;
    }

    @Override
    public void handleMessage(int ServerTime, Message msg) {
        super.handleMessage(ServerTime, msg);
        switch (ServerTime) {
            case 123://查看评论信息
            {
                Appraises bean = (Appraises) msg.obj;
                // Any CODE other than 200 leaves the list unset, though the loading indicator is
                // still hidden below.
                if (bean.getCODE().equals("200")) {
                    // Lines come from detail_list when the order has one and from dateiln_list
                    // otherwise; both branches do the same matching.
                    if (order.getDetail_list() == null) {
                        for (Order.DateilnListBean detailBean : order.getDateiln_list()) {
                            for (Appraises.DATABean appraiseBean : bean.getDATA()) {
                                // Each line takes the first review whose order_detail_id equals
                                // its own; lines with no match keep their existing AppraisesSend.
                                if (detailBean.getOrder_detail_id() == appraiseBean.getOrder_detail_id()) {
                                    AppraisesSend appraisesSend = new AppraisesSend();
                                    appraisesSend.setImages(appraiseBean.getImages());
                                    appraisesSend.setContent(appraiseBean.getContent());
                                    appraisesSend.setGoods_score(appraiseBean.getGoods_score());
                                    detailBean.setAppraisesSend(appraisesSend);
                                    break;
                                }
                            }
                        }
                        adapter = new GoodsAppraisesrAdapter(AppraisesActivity.this, order.getDateiln_list(), 1);
                    } else {
                        for (Order.DateilnListBean detailBean : order.getDetail_list()) {
                            for (Appraises.DATABean appraiseBean : bean.getDATA()) {
                                if (detailBean.getOrder_detail_id() == appraiseBean.getOrder_detail_id()) {
                                    AppraisesSend appraisesSend = new AppraisesSend();
                                    appraisesSend.setImages(appraiseBean.getImages());
                                    appraisesSend.setContent(appraiseBean.getContent());
                                    appraisesSend.setGoods_score(appraiseBean.getGoods_score());
                                    detailBean.setAppraisesSend(appraisesSend);
                                    break;
                                }
                            }
                        }
                        adapter = new GoodsAppraisesrAdapter(AppraisesActivity.this, order.getDetail_list(), 1);
                    }
                    recyclerView.setLayoutManager(new LinearLayoutManager(AppraisesActivity.this));
                    recyclerView.setAdapter(adapter);
                }
            }
            break;
            case 121://提交评价
            {
                Bean b = (Bean) msg.obj;
                // Only CODE 201 counts as a successful submission; other codes leave the screen
                // open with the loading indicator hidden.
                if (b.getCODE().equals("201")) {
                    ToastUtil2.show(b.getMESSAGE());
                    // Posts the string "order" on the default EventBus so subscribers listening
                    // for it can react to the new review.
                    EventBus.getDefault().post("order");
                    finish();
                }
            }
            break;
            default:
                break;
        }
        // Runs after every message, whichever case matched.
        hideLoading();
    }

    @Override
    public void handleError(int serverTime, String errorMsg) {
        super.handleError(serverTime, errorMsg);
        ToastUtil2.show(errorMsg);
        hideLoading();
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar's up arrow closes view-only mode at once but asks for confirmation
            // before discarding an unfinished review.
            if (type == 1) {
                finish();
            } else {
                new MaterialDialog.Builder(context).
                        content( "是否取消评论？").
                        positiveText("确定").
                        negativeText("取消").
                        onPositive((dialog, which) -> {
                            finish();
                        }).show();
            }
            // Returning true consumes the up action so the superclass does not also handle it.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key follows the same rule as the up arrow and is consumed; all other keys go to
        // the superclass.
        if (keyCode == android.view.KeyEvent.KEYCODE_BACK) {
            if (type == 1) {
                finish();
            } else {
                new MaterialDialog.Builder(context).
                        content( "是否取消评论？").
                        positiveText("确定").
                        negativeText("取消").
                        onPositive((dialog, which) -> {
                            finish();
                        }).show();
            }
            return true;
        } else
            return super.onKeyDown(keyCode, event);
    }
}
