/*
 * Supplies only its layout, activity_recruit_succeed, to the swipe-back base activity; both setup
 * hooks are empty, so code fills in nothing.
 */
package com.evdalor.app.view.activity.home;

import android.os.Bundle;

import com.evdalor.app.R;
import com.evdalor.app.view.activity.SwipeBackAppCompatActivity;

public class RecruitSucceedActivity extends SwipeBackAppCompatActivity {

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recruit_succeed;
    }

    @Override
    protected void initData() {

    }
}
