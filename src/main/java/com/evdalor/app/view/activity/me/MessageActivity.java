/*
 * Runs a feedback screen that sends a text, a phone number and optional photos through
 * RecordRequest. initData seeds photoItems with one trailing placeholder item, and
 * EvaluationAdapter shows that same list in a four-column grid. onActivityResult inserts picked
 * photos from the application's item list just before the placeholder. The send button validates
 * the input, compresses any photo paths with Tiny, and then calls saveComplain. The loading
 * indicator shown before sending is hidden in onRequestSuccess and onRequestError, and the static
 * MyApplication.selectedIndex is set, decreased and reset across the screen's lifetime.
 */
package com.evdalor.app.view.activity.me;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.evdalor.app.R;
import com.evdalor.app.application.MyApplication;
import com.evdalor.app.model.entity.Bean;
import com.evdalor.app.presenter.RecordRequest;
import com.evdalor.app.util.AmountValidator;
import com.evdalor.app.util.PhotoItem;
import com.evdalor.app.util.ToastUtil2;
import com.evdalor.app.util.view.ClearEditText;
import com.evdalor.app.view.activity.SwipeBackAppCompatActivity;
import com.evdalor.app.view.adapter.EvaluationAdapter;
import com.zxy.tiny.Tiny;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Relies on initData having run before initView, because the adapter built in initView wraps the
 * photoItems list that initData fills.
 */
public class MessageActivity extends SwipeBackAppCompatActivity {
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.remark)
    ClearEditText remark;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_version)
    ClearEditText tvVersion;
    @BindView(R.id.layout_version)
    LinearLayout layoutVersion;
    @BindView(R.id.btn_send)
    TextView btnSend;
    private MyApplication app;
    private EvaluationAdapter adapter;
    /**
     * Holds the compressed output files collected in the Tiny callback; the same list is handed to
     * saveComplain, including when it is empty.
     */
    private List<File> imageFiles = new ArrayList<>();
    private List<String> imagePaths = new ArrayList<>();
    /**
     * The same list instance is given to EvaluationAdapter, so changes made here appear after
     * notifyDataSetChanged; its last element is always the add-photo placeholder.
     */
    private List<PhotoItem> photoItems = new ArrayList<>();
    private RecordRequest feedbackRequester;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    protected void initData() {
        feedbackRequester=new RecordRequest(this,this);
        app=(MyApplication)context.getApplicationContext();
        // On a fresh activity the list is empty, so the else branch adds one blank PhotoItem as
        // the placeholder; if the list already held items, the last one is appended again and the
        // same instance sits in two slots.
        if (photoItems!=null&&photoItems.size() > 0) {
            PhotoItem photoItem=photoItems.get(photoItems.size() -1);
            photoItems.add(photoItem);
        } else {
            PhotoItem photoItem=new PhotoItem();
            photoItems.add(photoItem);
        }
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
        txtTitle.setText("投诉与建议");
        // selectedIndex is static state shared through MyApplication: it is set to 3 here, reduced
        // in onActivityResult by the number of picked items, and set to -1 in onDestroy.
        MyApplication.selectedIndex=3;
        GridLayoutManager layoutManager = new GridLayoutManager(MyApplication.getAppContext(), 4);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new EvaluationAdapter(this, photoItems);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        // Checks run in order: an empty remark is rejected first, then a phone number that fails
        // AmountValidator.isMobileNumber; photos are gathered only when both checks pass.
        btnSend.setOnClickListener(v -> {
            if(remark.getText().toString().equals("")){
                ToastUtil2.show("建议不能为空");
            }else if(!AmountValidator.isMobileNumber(tvVersion.getText().toString())){
                ToastUtil2.show("请输入正确的手机号码");
            }else{
                imagePaths.clear();
                imageFiles = new ArrayList<>();
                List<PhotoItem> items=adapter.getPhotos();
                // the last item is the "add photo" placeholder
                String[] paths = new String[items.size()-1];
                for (int i = 0; i < items.size()-1; i++) {
                    paths[i]=items.get(i).getPath();
                }
                // With only the placeholder present there is nothing to compress, so the request
                // is sent at once with the current imageFiles.
                if (paths.length>0){
                    Tiny.FileCompressOptions options=new Tiny.FileCompressOptions();
                    // When isSuccess is false the callback only shows a message, so no loading
                    // indicator is shown and no request is sent.
                    Tiny.getInstance().source(paths).batchAsFile().withOptions(options).batchCompress((isSuccess, outFiles, error) -> {
                        if (isSuccess){
                            for (String path:outFiles){
                                imageFiles.add(new File(path));
                            }

                            // Loading is shown just before the request; both result callbacks call
                            // dismissLoading.
                            showLoading();
                            HashMap<String, Object> feedbackParams = new HashMap<>();
                            feedbackParams.put("content",remark.getText().toString());
                            feedbackParams.put("phone",tvVersion.getText().toString());
                            feedbackParams.put("token", "");
                            // The remark text travels twice: under the "content" key and again as
                            // the third argument.
                            feedbackRequester.saveComplain(imageFiles, feedbackParams,remark.getText().toString());
                        }else{
                            ToastUtil2.show("图片压缩失败");
                        }
                    });
                }else{
                    showLoading();
                    HashMap<String, Object> feedbackParams = new HashMap<>();
                    feedbackParams.put("content",remark.getText().toString());
                    feedbackParams.put("phone",tvVersion.getText().toString());
                    feedbackParams.put("token", "");
                    feedbackRequester.saveComplain(imageFiles, feedbackParams, remark.getText().toString());
                }

            }
        });
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, MessageActivity.class));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request codes 0 and 1 take the same path and all other codes only reach super;
        // resultCode and data are ignored, because the picks are read from app.getItems().
        switch (requestCode) {
            case 0:
            case 1:
                if (app. getItems().size() > 0) {
                    imagePaths.clear();
                    imagePaths = new ArrayList<>();
                    for (PhotoItem item : app.getItems()) {
                        imagePaths.add(item.getPath());
                        try{
                            // Only items whose path exists on disk are added to the grid, but
                            // every path is still recorded in imagePaths.
                            if (new File(item.getPath()).exists()) {
                                try{
                                    // Inserting at size-1 keeps the placeholder last: [P] becomes
                                    // [A, P], and a second pick makes [A, B, P].
                                    int pos= photoItems.size();
                                    if (pos>0){
                                        photoItems.add(pos-1,item);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                    // Subtracts the full picked count, including items skipped because their file
                    // was missing; for example, 3 with two picks becomes 1.
                    MyApplication.selectedIndex-=app.getItems().size();
                }
                // Runs even when nothing was picked, so the grid is always redrawn after
                // returning.
                adapter.notifyDataSetChanged();
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyApplication.selectedIndex=-1;
    }
    @Override
    public void onRequestError(int requestCode, String msg) {
        super.onRequestError(requestCode, msg);
        // Shows the error message and hides the loading indicator; the form keeps its content so
        // it can be sent again.
        ToastUtil2.show(this, msg);
        dismissLoading();
    }

    @Override
    public void onRequestSuccess(int requestCode, Message msg) {
        super.onRequestSuccess(requestCode, msg);
        // Only requestCode 412 with CODE "201" shows the server message and closes the screen; any
        // other result just hides loading and leaves the form open.
        if (requestCode == 412) {
            Bean bean = (Bean) msg.obj;

            if (bean != null && bean.getCODE().equals("201")) {
                ToastUtil2.show(bean.getMESSAGE());
                finish();
            }
        }
        dismissLoading();
    }
}
