/*
 * Shows the scan layout and sets its title; it binds only the title view and has no other logic.
 */
package com.evdalor.app.view.activity.home;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.evdalor.app.R;
import com.evdalor.app.view.activity.SwipeBackAppCompatActivity;

/*
扫描单号：没有相机扫码库，不识别任何条码，返回时不带结果
 */
public class ActivityScanerCode extends SwipeBackAppCompatActivity {

    @BindView(R.id.txtTitle)
    TextView txtTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scaner_code;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // txtTitle is already bound by the base onCreate at this point.
        txtTitle.setText("扫一扫");
    }
}
