/*
 * Shows the rules layout with a title and a back arrow; tapping the arrow finishes the activity
 * through the base class's home handling.
 */
package com.evdalor.app.view.activity;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindView;

import com.evdalor.app.R;

/*
签到规则
 */
public class RuleActivity extends SwipeBackAppCompatActivity {

    /**
     * Filled by ButterKnife.bind in the base onCreate, which runs before initView.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.txtTitle)
    TextView txtTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rule;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        txtTitle.setText("规则");
        // Skips the action-bar setup when no toolbar is bound.
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setDisplayShowTitleEnabled(false);
                actionBar.setHomeAsUpIndicator(R.mipmap.back_btn_black);
            }
        }
    }
}
