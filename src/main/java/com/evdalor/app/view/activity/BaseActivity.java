package com.evdalor.app.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.evdalor.app.presenter.RequestCallback;

/**
 * activity基类
 * onCreate: setContentView(getLayoutId()) -> ButterKnife.bind -> 数据 -> 控件 -> 监听
 */
public abstract class BaseActivity extends AppCompatActivity implements RequestCallback {

    protected Context context;
    protected final String className = this.getClass().getSimpleName();

    private MaterialDialog activeDialog;
    private MaterialDialog.Builder dialogBuilder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        // 数据
        initData();
        loadData();
        // 控件
        initView(savedInstanceState);
        initViews(savedInstanceState);
        initViewsAndData(savedInstanceState);
        // 监听
        initListener();
        release();
    }

    protected abstract int getLayoutId();

    protected void initData() {
    }

    protected void loadData() {
    }

    protected void initView(Bundle savedInstanceState) {
    }

    protected void initViews(Bundle savedInstanceState) {
    }

    protected void initViewsAndData(Bundle savedInstanceState) {
    }

    protected void initListener() {
    }

    protected void release() {
    }

    public void showLoading() {
        if (dialogBuilder == null) {
            dialogBuilder = new MaterialDialog.Builder(context);
            dialogBuilder.cancelable(false);
            dialogBuilder.title("等一下");
            dialogBuilder.content("正在请求数据...").progress(true, 0);
        }
        activeDialog = dialogBuilder.show();
    }

    public void showLoading(String message) {
        if (dialogBuilder == null) {
            dialogBuilder = new MaterialDialog.Builder(context);
            dialogBuilder.cancelable(false);
            dialogBuilder.title("等一下");
        }
        dialogBuilder.content(message).progress(true, 0);
        activeDialog = dialogBuilder.show();
    }

    public void hideLoading() {
        if (activeDialog != null) {
            activeDialog.dismiss();
        }
    }

    /**
     * 请求成功，交给子类的处理方法
     */
    @Override
    public void onSuccess(int code, Message msg) {
        handleMessage(code, msg);
    }

    /**
     * 请求失败，交给子类的处理方法
     */
    @Override
    public void onFailure(int code, String error) {
        handleError(code, error);
        onError(code, error);
    }

    public void handleMessage(int code, Message msg) {
    }

    public void handleError(int code, String error) {
    }

    public void onError(int code, String error) {
    }
}
