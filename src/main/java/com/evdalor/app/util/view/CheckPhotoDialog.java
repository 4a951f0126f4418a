/*
 * Bottom-anchored dialog that inflates dialog_picture with three text options, stretches the
 * window to full width with content height, and reacts to taps through onViewClicked. Only the
 * cancel option has an effect: it dismisses the dialog. The two other options fall through without
 * doing anything. The fields are filled, and the click handler is wired, by
 * CheckPhotoDialog_ViewBinding.
 */
package com.evdalor.app.util.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evdalor.app.R;

public class CheckPhotoDialog extends Dialog{

    @BindView(R.id.text_one)
    TextView textOne;
    @BindView(R.id.text_photo)
    TextView textPhoto;
    @BindView(R.id.text_cance)
    TextView textCance;

    protected Context context;


    protected CheckPhotoDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View root =LayoutInflater.from(context).inflate(R.layout.dialog_picture, null); //自定义布局应该在这里添加，要在window设置之前
        setContentView(root);
        ButterKnife.bind(this, root);
        Window window=getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.x=0;
        layoutParams.gravity = Gravity.BOTTOM;
        //设置窗口宽度铺满、高度为包裹内容
        layoutParams.width=ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height=ViewGroup.LayoutParams.WRAP_CONTENT;
        // Hands the edited attributes back through the dialog's attribute-change callback, not
        // through Window.setAttributes.
        onWindowAttributesChanged(layoutParams);

    }

    /**
     * One handler serves all three views, and it tells them apart by view id.
     */
    @OnClick({R.id.text_one, R.id.text_photo, R.id.text_cance})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.text_one:
                break;
            case R.id.text_photo:
                break;
            case R.id.text_cance:
                CheckPhotoDialog.this.dismiss();
                break;
        }
    }
}
