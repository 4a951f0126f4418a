/*
 * Displays a reason text passed in the starting Intent under the content extra, below a fixed
 * heading, with a return icon that finishes the screen.
 */
package com.evdalor.app.view.activity.home;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evdalor.app.R;
import com.evdalor.app.view.activity.SwipeBackAppCompatActivity;

public class CheckReasonActivity extends SwipeBackAppCompatActivity {

    @BindView(R.id.img_return)
    ImageView imgReturn;
    @BindView(R.id.text_tile)
    TextView textTile;
    @BindView(R.id.text_submit)
    TextView textSubmit;
    @BindView(R.id.reason_tv)
    TextView reasonTv;
    private String content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
      // Fills the four @BindView fields from this activity's view.
      ButterKnife.bind(this);
    }
    @Override
    protected void initData() {
       // Null when the extra is missing; setText then shows nothing.
       content  = getIntent().getStringExtra("content");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_check_reason;
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        // The back icon only finishes the screen; nothing is returned to the caller.
        imgReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        textTile.setText("查看原因");
        reasonTv.setText(content);
    }
}
