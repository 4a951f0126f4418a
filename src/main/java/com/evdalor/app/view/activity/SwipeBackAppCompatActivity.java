/*
 * Base activity that runs a fixed sequence of overridable hooks in onCreate, many of them
 * different names for the same step. It forwards every request result from RequestCallback to a
 * set of success or failure hooks. It also owns one loading dialog, built lazily and reused, which
 * showLoading replaces and onDestroy dismisses. Subclasses read and update its shared paging and
 * refresh fields themselves.
 */
package com.evdalor.app.view.activity;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.evdalor.app.presenter.RequestCallback;
import com.evdalor.app.util.WrapContentLinearLayoutManager;

/**
 * 大部分页面的基类
 * onCreate: setContentView(getLayoutId()) -> 状态栏 -> ButterKnife.bind -> 数据 -> 控件 -> 监听
 * 子类对同一个钩子起了不同的名字，这里都会调用，空实现的不做任何事。
 */
public abstract class SwipeBackAppCompatActivity extends AppCompatActivity implements RequestCallback {

    /**
     * Assigned at the start of onCreate, so it is null in field initializers.
     */
    protected Context context;
    /**
     * Simple name of the runtime subclass, not of this class.
     */
    protected final String className = this.getClass().getSimpleName();
    protected final String TAG = className;
    /**
     * Neither field is assigned here; subclasses set them.
     */
    protected WrapContentLinearLayoutManager layoutManager;
    protected Window activityWindow;

    // 分页：下一页页码，从1开始
    protected int pageNumber = 1;
    /**
     * The same start value under other names; this class never reads or changes any of the paging
     * fields.
     */
    protected int pageIndex = 1;
    protected int pageNum = 1;
    protected int pageNo = 1;
    protected int page = 1;
    // 分页：最后一条的rownum
    protected int lastRowNum;
    // 列表最后一个可见项，滑到底时加载下一页
    protected int lastVisiblePosition;
    protected int lastVisibleItem;
    // 下拉刷新中，下一次返回的数据替换列表
    protected boolean refreshing;
    /**
     * Alternative refresh flags, all false at first; none is read here.
     */
    protected boolean isRefreshing;
    protected boolean isRefresh;
    protected boolean needLogin;
    protected boolean refreshRequested;
    // 是否还有下一页
    protected boolean hasMore = true;
    /**
     * True by default and not read in this class.
     */
    protected boolean enableSwipe = true;

    /**
     * The dialog last shown by showLoading, kept so the next show and onDestroy can dismiss it.
     */
    private MaterialDialog activeDialog;
    /**
     * Created on the first showLoading call and reused, keeping its title and latest content.
     */
    private MaterialDialog.Builder dialogBuilder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // 布局
        int layoutId = getLayoutId();
        // With 0, no content view is set here.
        if (layoutId != 0) {
            setContentView(layoutId);
        }
        // 状态栏
        setTransparentStatusBar();
        setStatusBarTransparent();
        setStatusBar();
        // Runs after setContentView so the bound views exist, and before every data and view hook
        // so those hooks can use the bound fields.
        ButterKnife.bind(this);
        // 数据
        initPresenter();
        initData();
        loadData();
        readIntentExtras();
        requestData();
        // 控件
        initToolbar(savedInstanceState);
        initView(savedInstanceState);
        initViews(savedInstanceState);
        initViewsAndData(savedInstanceState);
        initData(savedInstanceState);
        // 监听
        initListener();
        initListeners();
        setListeners();
        bindListeners();
        bindEvents();
        initEvent();
        // Called during creation like the other listener-phase hooks, not at teardown.
        release();
        initImageWatcher();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one right after onCreate.
        onResumeData();
    }

    @Override
    protected void onDestroy() {
        if (activeDialog != null) {
            // Dismissed before the window goes away so the dialog does not outlive the activity.
            activeDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // toolbar返回键
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    protected int getLayoutId() {
        // Subclasses may override either method; if they override neither, 0 is returned and no
        // layout is set.
        return getLayoutResId();
    }

    protected int getLayoutResId() {
        return 0;
    }

    public void setTransparentStatusBar() {
        // 4.4沉浸式状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            // Only API 19 and 20 get the translucent status flag; newer versions are left
            // unchanged here.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    public void setStatusBarTransparent() {
    }

    public void setStatusBar() {
    }

    protected void initPresenter() {
    }

    protected void initData() {
    }

    protected void loadData() {
    }

    protected void readIntentExtras() {
    }

    protected void requestData() {
    }

    protected void initToolbar(Bundle savedInstanceState) {
    }

    protected void initView(Bundle savedInstanceState) {
    }

    protected void initViews(Bundle savedInstanceState) {
    }

    protected void initViewsAndData(Bundle savedInstanceState) {
    }

    protected void initData(Bundle savedInstanceState) {
    }

    protected void initListener() {
    }

    protected void initListeners() {
    }

    protected void setListeners() {
    }

    protected void bindListeners() {
    }

    protected void bindEvents() {
    }

    protected void initEvent() {
    }

    protected void release() {
    }

    protected void initImageWatcher() {
    }

    protected void onResumeData() {
    }

    public void showLoading() {
        if (dialogBuilder == null) {
            dialogBuilder = new MaterialDialog.Builder(context);
            dialogBuilder.cancelable(false);
            dialogBuilder.title("等一下");
            // Content is set only when the builder is first made, so showLoading("A") followed by
            // showLoading() shows "A" again.
            dialogBuilder.content("正在请求数据...").progress(true, 0);
        }
        // Closes the previous dialog so only one is on screen.
        dismissLoading();
        activeDialog = dialogBuilder.show();
    }

    public void showLoading(String message) {
        if (dialogBuilder == null) {
            dialogBuilder = new MaterialDialog.Builder(context);
            dialogBuilder.cancelable(false);
            dialogBuilder.title("等一下");
        }
        dialogBuilder.content(message).progress(true, 0);
        dismissLoading();
        activeDialog = dialogBuilder.show();
    }

    public void showProgressDialog(String message) {
        showLoading(message);
    }

    public void dismissLoading() {
        if (activeDialog != null) {
            activeDialog.dismiss();
        }
    }

    public void hideLoading() {
        dismissLoading();
    }

    public String getVersionName() {
        try {
            // Returns versionName from this package's manifest, or an empty string if the package
            // lookup fails.
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    public int getStatusBarHeight() {
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Returns 0 when the platform has no status_bar_height dimension.
        return resourceId > 0 ? getResources().getDimensionPixelSize(resourceId) : 0;
    }

    /**
     * 请求成功，交给子类的处理方法
     */
    @Override
    public void onSuccess(int code, Message msg) {
        // Every success hook runs in this fixed order with the same code and Message, so a
        // subclass that overrides two of them gets both calls.
        handleMessage(code, msg);
        onMessageReceived(code, msg);
        onRequestSuccess(code, msg);
        onRequestSucceed(code, msg);
        onHttpSuccess(code, msg);
        handleResult(code, msg);
        onMessage(code, msg);
        onResponse(code, msg);
        onResult(code, msg);
        onDataResult(code, msg);
        onHandleMessage(code, msg);
    }

    /**
     * 请求失败，交给子类的处理方法
     */
    @Override
    public void onFailure(int code, String error) {
        // Every failure hook runs in this order with the same code and text; overriding onFailure
        // without calling super skips them all.
        showError(code, error);
        onError(code, error);
        handleError(code, error);
        handleMessageError(code, error);
        onRequestError(code, error);
        onRequestFailed(code, error);
        onHttpFailure(code, error);
        onHttpError(code, error);
        onDataError(code, error);
    }

    public void handleMessage(int code, Message msg) {
    }

    public void onMessageReceived(int code, Message msg) {
    }

    public void onRequestSuccess(int code, Message msg) {
    }

    public void onRequestSucceed(int code, Message msg) {
    }

    public void onHttpSuccess(int code, Message msg) {
    }

    public void handleResult(int code, Message msg) {
    }

    public void onMessage(int code, Message msg) {
    }

    public void onResponse(int code, Message msg) {
    }

    public void onResult(int code, Message msg) {
    }

    public void onDataResult(int code, Message msg) {
    }

    public void onHandleMessage(int code, Message msg) {
    }

    public void showError(int code, String error) {
    }

    public void onError(int code, String error) {
    }

    public void handleError(int code, String error) {
    }

    public void handleMessageError(int code, String error) {
    }

    public void onRequestError(int code, String error) {
    }

    public void onRequestFailed(int code, String error) {
    }

    public void onHttpFailure(int code, String error) {
    }

    public void onHttpError(int code, String error) {
    }

    public void onDataError(int code, String error) {
    }
}
