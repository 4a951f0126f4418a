/*
 * Shows a web page in a WebView, loading the URL from the "url" extra under a header taken from
 * the optional "title" extra. When the title is missing or empty, the page's own title replaces
 * the header each time the page reports one. Back moves through the WebView history before closing
 * the screen.
 */
package com.evdalor.app.view.activity.me;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.evdalor.app.R;
import com.evdalor.app.view.activity.SwipeBackAppCompatActivity;

/**
 * 网页文档（用户协议、说明），标题为空时用网页的标题
 */
public class About2Activity extends SwipeBackAppCompatActivity {
    private TextView txtTitle;
    private WebView webView;

    /**
     * Passes only the url, so pages started this way always take their header from the page title.
     */
    public static void start(Context context, String url) {
        context.startActivity(new Intent(context, About2Activity.class).putExtra("url", url));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about2;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        txtTitle = (TextView) findViewById(R.id.txtTitle);
        webView = (WebView) findViewById(R.id.webView);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setHomeAsUpIndicator(R.mipmap.back_btn_black);
        }
        // title is never reassigned, which lets the anonymous client below read it when later page
        // titles arrive.
        String title = getIntent().getStringExtra("title");
        txtTitle.setText(title);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing the
        // URL to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                if (title == null || title.isEmpty()) {
                    txtTitle.setText(pageTitle);
                }
            }
        });
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onBackPressed() {
        // Back walks the WebView history first. After following two links it takes two presses to
        // reach the first page again and a third to close the screen.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }
}
