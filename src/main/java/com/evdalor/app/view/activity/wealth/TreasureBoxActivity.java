/*
 * Swipe-back activity that returns 0 as its layout id and leaves data and view setup empty, so it
 * adds no behaviour of its own.
 */
package com.evdalor.app.view.activity.wealth;

import android.os.Bundle;

import com.evdalor.app.view.activity.SwipeBackAppCompatActivity;

public class TreasureBoxActivity extends SwipeBackAppCompatActivity {
    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }
}
