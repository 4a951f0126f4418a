/*
 * Displays a static about screen: a toolbar with a back arrow, a fixed header, and the version
 * label followed by whatever getVersionName returns.
 */
package com.evdalor.app.view.activity.me;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.evdalor.app.R;
import com.evdalor.app.view.activity.SwipeBackAppCompatActivity;

/**
 * 关于我们
 */
public class AboutActivity extends SwipeBackAppCompatActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, AboutActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // The toolbar becomes the action bar so the up arrow can be set. Its built-in title is
        // hidden because the layout's txtTitle carries the header.
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setHomeAsUpIndicator(R.mipmap.back_btn_black);
        }
        ((TextView) findViewById(R.id.txtTitle)).setText("关于我们");
        ((TextView) findViewById(R.id.tv_version)).setText("版本 " + getVersionName());
    }
}
