/*
 * Subclasses the swipe-back activity base, returning 0 from getLayoutId and leaving initView and
 * initData empty, so all behaviour comes from the base class.
 */
package com.evdalor.app.view.activity.wall;

import android.os.Bundle;

import com.evdalor.app.view.activity.SwipeBackAppCompatActivity;

public class AferSaleActivity extends SwipeBackAppCompatActivity {
    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {

    }
}
