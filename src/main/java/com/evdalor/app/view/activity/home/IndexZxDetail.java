/*
 * Shows a detail page inside a WebView. The title and content arrive as intent extras, and a
 * bundled HTML asset is loaded with JavaScript enabled. When that page finishes loading, both
 * values are escaped and passed into its initDataPage function. A missing or empty title closes
 * the screen with a toast instead. When the CustomerActivity extra is present, an empty string is
 * sent in place of the title.
 */
package com.evdalor.app.view.activity.home;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evdalor.app.R;
import com.evdalor.app.view.activity.SwipeBackAppCompatActivity;

import java.text.SimpleDateFormat;
import java.util.regex.Pattern;

public class IndexZxDetail extends SwipeBackAppCompatActivity {
  @BindView(R.id.img_return) ImageView imgReturn;
  @BindView(R.id.text_tile) TextView textTile;
  @BindView(R.id.text_submit) TextView textSubmit;
  @BindView(R.id.webView) WebView webView;
  String title;
  String content;
  private int customerType;
  Pattern imgPattern = Pattern.compile("<img\\s[^>]+/>", Pattern.CASE_INSENSITIVE);
  SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
  /**
   * The API level is read once and checked in the page callback to choose between loadUrl and
   * evaluateJavascript.
   */
  int sdkVersion = Build.VERSION.SDK_INT;

  @Override protected int getLayoutId() {
    return R.layout.activity_inde_zdetail;
  }

  @SuppressLint("SetJavaScriptEnabled") @Override protected void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    ButterKnife.bind(this);
  }

  @Override protected void initData() {
    content = getIntent().getStringExtra("content");
    title = getIntent().getStringExtra("title");
    Log.e("输出", String.valueOf(title));
    Log.e("输出内容", String.valueOf(content));
    // -1 marks the extra as absent; any other value makes the page call send an empty title.
    customerType = getIntent().getIntExtra("CustomerActivity", -1);
  }

  @Override protected void initView(Bundle bundle) {
    imgReturn.setOnClickListener(view -> finish());
    textTile.setText("示例应用");
    WebSettings seting = webView.getSettings();
    DisplayMetrics metrics = new DisplayMetrics();
    getWindowManager().getDefaultDisplay().getMetrics(metrics);
    // Zoom is picked from the screen density. For example 240, 320 (DENSITY_XHIGH) and 213
    // (DENSITY_TV) give FAR, 160 gives MEDIUM and 120 gives CLOSE. Any other value, such as 480,
    // falls through to MEDIUM.
    int densityDPI = metrics.densityDpi;
    if (densityDPI == 240) {
      seting.setDefaultZoom(WebSettings.ZoomDensity.FAR);
    } else if (densityDPI == 160) {
      seting.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
    } else if (densityDPI == 120) {
      seting.setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
    } else if (densityDPI == DisplayMetrics.DENSITY_XHIGH) {
      seting.setDefaultZoom(WebSettings.ZoomDensity.FAR);
    } else if (densityDPI == DisplayMetrics.DENSITY_TV) {
      seting.setDefaultZoom(WebSettings.ZoomDensity.FAR);
    } else {
      seting.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
    }
    seting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
    // JavaScript must be on for the later javascript: URL or evaluateJavascript call to run
    // initDataPage in the loaded asset.
    seting.setJavaScriptEnabled(true);
    webView.loadUrl("file:///android_asset/zx_detail.html");
    webView.setWebViewClient(new WebViewClient() {

      @Override public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // A title that is null or empty is treated as a failed load: a toast is shown and the
        // activity finishes without calling the page script.
        if (title == null || title.length() == 0) {
          Toast.makeText(IndexZxDetail.this, "网络连接失败..", Toast.LENGTH_LONG).show();
          finish();
        } else {
          // Posting defers the script call to a later pass of the UI message queue, after
          // onPageFinished has returned.
          webView.post(new Runnable() {
            @SuppressLint("NewApi") @Override public void run() {
              if (sdkVersion < 19) {// evaluateJavascript is not available before API 19
                if (customerType != -1) {
                  webView.loadUrl("javascript:initDataPage('','" + escapeJs(content) + "')", null);
                } else {
                  // For example, title A and content B with no CustomerActivity extra produce
                  // initDataPage('A','B'); with the extra the call becomes initDataPage('','B').
                  webView.loadUrl("javascript:initDataPage('" + escapeJs(title) + "','" + escapeJs(content) + "')", null);
                }
              } else {
                if (customerType != -1) {
                  webView.evaluateJavascript("javascript:initDataPage('','" + escapeJs(content) + "')", null);
                } else {
                  webView.evaluateJavascript("javascript:initDataPage('" + escapeJs(title) + "','" + escapeJs(content) + "')", null);
                }
              }
            }
          });
        }
      }
    });
  }

  // Escapes a value for use inside a single-quoted JavaScript string
  private static String escapeJs(String value) {
    // A null value is returned unchanged rather than escaped.
    if (value == null) {
      return null;
    }
    // Backslashes are doubled first so the backslashes added for quotes and line breaks are not
    // doubled again. For example, it's followed by a newline becomes it\'s\n, with a literal
    // backslash and n, which keeps the quoted argument on one line.
    return value.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r");
  }
}
