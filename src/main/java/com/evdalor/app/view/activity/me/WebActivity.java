/*
 * Full-screen web page host: onCreate reads the "url" extra, binds the WebView and progress bar,
 * configures the WebView and loads the page. InternalWebViewClient keeps http and https links
 * inside the WebView and hands other schemes to the system. ProgressWebChromeClient drives the
 * progress bar and title, and turns certain JavaScript alerts into a jump to AddressMegActivity.
 * Address events posted on EventBus are fed back into the page as a JavaScript call. File inputs
 * use the system chooser: the pending callback is stored in filePathCallback and answered in
 * onActivityResult.
 */
package com.evdalor.app.view.activity.me;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.evdalor.app.R;
import com.evdalor.app.model.entity.Address;

import java.lang.reflect.Method;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WebActivity extends AppCompatActivity implements View.OnClickListener {
    private WebView webView;
    private ProgressBar progressBar;
    private Context context;
    private InputMethodManager inputMethodManager;
    private long lastPressTime = 0;
    /**
     * Page address from the launching intent; an intent without the extra leaves it null.
     */
    private String url = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so getAddressEvent receives events only
        // while the activity exists.
        EventBus.getDefault().register(this);
        // The keyboard stays hidden on entry, and the window pans rather than resizes when it
        // opens.
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN |
                        WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        setContentView(R.layout.activity_web);
        url = getIntent().getStringExtra("url");
        context  = this;
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        bindViews();
        initWebView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getAddressEvent(Address address) {
        // Builds a javascript: URL that calls add_id_fct in the loaded page; an address_id of 12
        // gives javascript:add_id_fct('12'). The subscription runs on the main thread because
        // WebView calls must happen there.
        String url = String.format("javascript:add_id_fct('%s')","" + address.getAddress_id());
        webView.loadUrl(url);
    }

    private void bindViews() {
        webView = (WebView) findViewById(R.id.webView);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        webView.setWebViewClient(new InternalWebViewClient());
        webView.setWebChromeClient(new ProgressWebChromeClient());
        WebSettings settings = webView.getSettings();

        settings.setJavaScriptEnabled(true);//开启js
        // Appends " mkBrowser/" and the app version to the default agent, e.g. "...
        // mkBrowser/1.0", or "mkBrowser/unKnow" when the version cannot be read.
        settings.setUserAgentString(settings.getUserAgentString() + " mkBrowser/"
                + getAppVersion(context));
        settings.setUseWideViewPort(true);//setUseWideViewPort 方法设置webview推荐使用的窗口，使html界面自适应屏幕
        settings.setLoadWithOverviewMode(true);

        settings.setSupportZoom(true); // 设置可以支持缩放
        settings.setBuiltInZoomControls(true);//设置出现缩放工具
        settings.setDisplayZoomControls(false);//隐藏缩放控件
        //缓存模式如下：
        //LOAD_CACHE_ONLY: 不使用网络，只读取本地缓存数据
        //LOAD_DEFAULT: （默认）根据cache-control决定是否从网络上取数据。
        //LOAD_NO_CACHE: 不使用缓存，只从网络获取数据.
        //LOAD_CACHE_ELSE_NETWORK，只要本地有，无论是否过期，或者no-cache，都使用缓存中的数据。
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);

        settings.setAllowFileAccess(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setDomStorageEnabled(true);
        settings.setPluginState(WebSettings.PluginState.ON);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From Lollipop on, https pages may also load http resources.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        // Replaces the client set above. Being a subclass of ProgressWebChromeClient, it keeps the
        // progress, title and alert handling and adds the file chooser.
        webView.setWebChromeClient(new ProgressWebChromeClient(){
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public boolean onShowFileChooser(
                    WebView webView, ValueCallback<Uri[]> callback,
                    WebChromeClient.FileChooserParams fileChooserParams) {
                // A chooser still pending gets null first, so the page learns the earlier request
                // ended and only one callback is open at a time.
                if( WebActivity.this.filePathCallback != null ){
                    WebActivity.this.filePathCallback.onReceiveValue(null);
                    WebActivity.this.filePathCallback = null;
                }
                WebActivity.this.filePathCallback = callback;
                Intent fileIntent = fileChooserParams.createIntent();
                try {
                    // onActivityResult matches request code 5174 to route the picked files back to
                    // filePathCallback.
                    startActivityForResult( fileIntent,  5174 );
                } catch (ActivityNotFoundException e ) {
                    WebActivity.this.filePathCallback = null;
                    // Returning false with the callback cleared tells the WebView no chooser was
                    // shown. Returning true means the callback will be answered later.
                    return false;
                }
                return true;
            }
        });

        webView.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        // Back steps through page history first, and closes the activity only when there is
        // nothing to go back to.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public void onClick(View v) {

    }

    private class InternalWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true in every branch means this client handles each navigation itself. A
            // null url is ignored, and a non-http scheme such as tel:123 goes to an ACTION_VIEW
            // intent. If that intent cannot start, the failure is ignored and the page stays.
            if (url == null)
                return true;
            if (!url.startsWith("http://") && !url.startsWith("https://")) {// 非http开头的url.不使用WebView打开
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                } catch (Exception e) {
                }
                return true;
            } else {
                // http and https pages are loaded into the same WebView instead of using the
                // default handling.
                view.loadUrl(url);
                return true;
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // The bar is reset to 0 and shown at each page start; onPageFinished hides it and
            // takes the page title as the activity title.
            progressBar.setProgress(0);
            progressBar.setVisibility(View.VISIBLE);
        }


        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            progressBar.setVisibility(View.INVISIBLE);
            setTitle(webView.getTitle());
        }


    }

    private class ProgressWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            progressBar.setProgress(newProgress);

            // A progress of 0 leaves visibility as it is. 100 hides the bar, and any value in
            // between shows it, e.g. 45 shows the bar at 45.
            if (newProgress > 0) {
                if (newProgress == 100) {
                    progressBar.setVisibility(View.INVISIBLE);
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                }
            }
        }

        @Override
        public void onReceivedIcon(WebView view, Bitmap icon) {
            super.onReceivedIcon(view, icon);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            setTitle(title);
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            Log.e("message", message);
            // An alert whose text contains 地址 (address) opens AddressMegActivity with the extra
            // finish set to 1. It returns true so no alert dialog is shown, while other alerts use
            // the default handling.
            if (message.contains("地址")) {
                Intent intent = new Intent(WebActivity.this, AddressMegActivity.class);
                intent.putExtra("finish", 1);
                startActivity(intent);
                return true;
            }

            return super.onJsAlert(view, url, message, result);

        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            // The WebView's own onPause and onResume are called by reflection. Any failure is only
            // logged, and the activity lifecycle still proceeds.
            Method webViewPause = webView.getClass().getMethod("onPause");
            webViewPause.invoke(webView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            Method webViewResume = webView.getClass().getMethod("onResume");
            webViewResume.invoke(webView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super stops event delivery before the activity is torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private static String getAppVersion(Context context) {
        // Falls back to "unKnow" when the package info cannot be found.
        String version = "unKnow";
        try {
            PackageManager manager = context.getPackageManager();
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            version = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }


    private ValueCallback<Uri> uploadCallback;
    private ValueCallback<Uri[]> filePathCallback;

    @Override
    @SuppressLint("NewApi")
    protected void onActivityResult( int requestCode, int resultCode, Intent intent ) {
        super.onActivityResult(requestCode, resultCode, intent);
        if( requestCode == 5173 ){
            if( uploadCallback == null )
                return;
            Uri result = intent == null || resultCode != RESULT_OK ? null
                    : intent.getData();
            uploadCallback.onReceiveValue(result);
            uploadCallback = null;
        }else if(requestCode == 5174){
            // A result with no pending callback is ignored. parseResult turns the chooser result
            // into a Uri array, or null when cancelled, and the callback is then cleared so each
            // request is answered once.
            if( filePathCallback == null )
                return;
            filePathCallback.onReceiveValue(
                    WebChromeClient.FileChooserParams.parseResult(resultCode, intent));
            filePathCallback = null;
        }
    }
}
