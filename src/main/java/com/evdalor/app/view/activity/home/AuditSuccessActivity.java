/*
 * Shows a fixed "审核成功" screen whose return icon finishes the activity and whose back button is
 * hidden. It holds a DefaultRequest presenter tied to itself. When a message of type 244 arrives
 * carrying a GetVersionBean, it opens that data's URL in whatever app handles a VIEW intent.
 * Errors are shown to the user as a toast after the base class has handled them.
 */
package com.evdalor.app.view.activity.home;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.evdalor.app.R;
import com.evdalor.app.presenter.DefaultRequest;
import com.evdalor.app.model.entity.logistics.GetVersionBean;
import com.evdalor.app.util.ToastUtil2;
import com.evdalor.app.view.activity.SwipeBackAppCompatActivity;

public class AuditSuccessActivity extends SwipeBackAppCompatActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_audit_success;
    }

    @BindView(R.id.img_return)
    ImageView imgReturn;
    @BindView(R.id.text_tile)
    TextView textTile;
    @BindView(R.id.text_submit)
    TextView textSubmit;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.back_btn)
    TextView backBtn;




    private DefaultRequest presenter;

    @Override
    protected void initData() {
        presenter = new DefaultRequest(this, this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        textTile.setText("审核成功");
        imgReturn.setOnClickListener(v -> {
            finish();
        });
        backBtn.setVisibility(View.GONE);
    }

    @Override
    public void showError(int messageType, String message) {
        super.showError(messageType, message);
        // Shows the raw message text after the base class's own error handling.
        ToastUtil2.show(message);
    }

    @Override
    public void onMessageReceived(int messageType, Message message) {
        super.onMessageReceived(messageType, message);
        // Only type 244 is handled, and its payload is cast to GetVersionBean, so any other object
        // under this type throws ClassCastException.
        if (messageType == 244) {
            GetVersionBean data = (GetVersionBean) message.obj;
            if (data != null) {
                data.getDATA().getVersion();
                String url = data.getDATA().getUrl();
                Intent intent = new Intent();
                // This string is the value of Intent.ACTION_VIEW, so the system picks the handler
                // by the URL, for example a browser for an http link.
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse(url);
                intent.setData(content_url);
                startActivity(intent);
            }

        }
    }
}
