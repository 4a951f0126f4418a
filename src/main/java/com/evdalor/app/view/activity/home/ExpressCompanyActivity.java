/*
 * Shows a titled list of express companies with a back arrow; the list starts with an empty
 * adapter, and this class never adds items.
 */
package com.evdalor.app.view.activity.home;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindView;

import com.evdalor.app.R;
import com.evdalor.app.view.activity.SwipeBackAppCompatActivity;
import com.evdalor.app.view.adapter.ExpressCompanyAdapter;

import java.util.ArrayList;

/*
快递公司
 */
public class ExpressCompanyActivity extends SwipeBackAppCompatActivity {

    /**
     * Bound in the base onCreate before initView runs.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_express_company;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        txtTitle.setText("快递公司");
        // Action-bar setup is skipped when no toolbar is bound.
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setDisplayShowTitleEnabled(false);
                // The base class handles the home click from this back arrow by finishing the
                // activity.
                actionBar.setHomeAsUpIndicator(R.mipmap.back_btn_black);
            }
        }
        // Uses a vertical linear layout; the adapter receives this activity and a new empty list.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new ExpressCompanyAdapter(this, new ArrayList<>()));
    }
}
