/*
 * Shows a fixed instructions screen whose title is set to its heading text and which closes when
 * the return image is tapped.
 */
package com.evdalor.app.view.activity.wall;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.evdalor.app.R;
import com.evdalor.app.view.activity.SwipeBackAppCompatActivity;

/**
 * 消费金使用说明
 */
public class InstructionActivity extends SwipeBackAppCompatActivity {

    @BindView(R.id.img_return)
    ImageView imgReturn;
    @BindView(R.id.text_tile)
    TextView textTile;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_instruction;
    }

    /**
     * Overridden with an empty body, so this screen loads no data.
     */
    @Override
    protected void initData() {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        textTile.setText("使用说明");
        // Tapping the return image finishes the activity, the same as a back press.
        imgReturn.setOnClickListener(v -> finish());
    }
}
