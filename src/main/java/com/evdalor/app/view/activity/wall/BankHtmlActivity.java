/*
 * Shows a bank account-opening web page inside a WebView, with a toolbar and a loading bar.
 * readIntentExtras reads no extras: it loads the fixed url field, turns on JavaScript and zoom,
 * and installs a WebViewClient and a WebChromeClient that drive the progress bar and log
 * navigation. When a page finishes, the client runs a script in the page that asks it to load two
 * page paths, and it logs what the script returns. initViews only sets up the toolbar and the
 * title.
 */
package com.evdalor.app.view.activity.wall;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.evdalor.app.R;
import com.evdalor.app.view.activity.SwipeBackAppCompatActivity;

public class BankHtmlActivity extends SwipeBackAppCompatActivity {


    /**
     * Fixed start address; nothing in this class assigns it, so the empty check below matters only
     * if this value is edited.
     */
    private String url = "https://www.mszxyh.com/wapserver/outer/index.html?ChannelId=YOUR_CHANNEL_ID&seq=DZZH_20180720136743&Page=index";


    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.progress)
    ProgressBar mProgress;

    @Override
    protected void readIntentExtras() {
        // With an empty address the user sees a toast, and the WebView is left unconfigured.
        if (TextUtils.isEmpty(url)) {
            Toast.makeText(this, "网址出错", Toast.LENGTH_SHORT).show();
        } else {
            //安卓和网页的交互
            webview.loadUrl(url);
            webview.getSettings().setJavaScriptEnabled(true);
            // Pinch zoom stays available while the on-screen zoom buttons are hidden.
            webview.getSettings().setBuiltInZoomControls(true);
            webview.getSettings().setDisplayZoomControls(false);
            webview.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    view.loadUrl(url);
                    return true;
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    // Hides the bar that onPageStarted showed, so it is visible only while a page
                    // is loading.
                    mProgress.setVisibility(View.GONE);
                    Log.e("输出","加载结束");
                    // evaluateJavascript hands the script's result to the callback as a
                    // JSON-encoded string, and logResult writes that string to the log.
                    webview.evaluateJavascript("javascript:MyAccountCtrl.scope.loadPage('htmls/MyAccountWap/MyAccountWap.html','htmls/Login/Login.html')", new ValueCallback() {
                        @Override
                        public void onReceiveValue(Object value) {
                             logResult((String) value);
                        }

                        public void logResult(String value) {
                            Log.e("输出", value);
                        }
                    });
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    mProgress.setVisibility(View.VISIBLE);
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {

                    // Links with the js scheme are only logged; each request, js or not, is then
                    // left to the superclass's default handling.
                    Uri uri = request.getUrl();
                    //根据uri进行判断,协议和参数
                    if (uri.getScheme().equals("js")) {
                        Log.e("输出", uri.toString());
                    }
                    return super.shouldOverrideUrlLoading(view, request);
                }

                @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                @Override
                public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                    Log.e("输出shouldInter", request.getUrl().toString());
                    return super.shouldInterceptRequest(view, request);
                }


            });
            webview.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    // WebView reports progress from 0 to 100, while the activity's own progress
                    // scale runs to 10000, so 45 becomes 4500; the layout's bar receives the raw
                    // 45.
                    BankHtmlActivity.this.setProgress(newProgress * 100);
                    mProgress.setProgress(newProgress);
                }
            });

        }
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

        if (toolbar != null) {
            setSupportActionBar(toolbar);
            ActionBar bar = getSupportActionBar();
            if (bar != null) {
                bar.setDisplayHomeAsUpEnabled(true); // 设置返回键可用
                bar.setDisplayShowTitleEnabled(false);
                bar.setHomeAsUpIndicator(R.mipmap.back_btn_black); // 设置返回键图标
            }
        }
        // The title text means bank card opening.
        txtTitle.setText("银行开卡");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bank_html;
    }
}
