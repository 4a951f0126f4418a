/*
 * Shows a list of quote entries passed in by the caller and lets the user accept one or phone its
 * contact. initData must run before initView, because the list, token and presenter it sets are
 * used to build the RecyclerView and to send requests. A row action calls showAcceptDialog or
 * showCallDialog with an index, which is kept in selectedPosition and read when the user confirms
 * in the confirm dialog. Confirming an accept sends a DetailRequest whose answer arrives in
 * onResponse; confirming a call goes through PermissionUtil and then callPhone.
 */
package com.evdalor.app.view.activity.home;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.evdalor.app.R;
import com.evdalor.app.presenter.DetailRequest;
import com.evdalor.app.model.entity.CommonBean;
import com.evdalor.app.model.entity.Login;
import com.evdalor.app.model.entity.logistics.InviteBeanEvent;
import com.evdalor.app.model.entity.logistics.SearchPendOrderCursorBean;
import com.evdalor.app.util.PermissionUtil;
import com.evdalor.app.util.ToastUtil2;
import com.evdalor.app.view.activity.SwipeBackAppCompatActivity;
import com.evdalor.app.view.adapter.PendOrderAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class OffererPageActivity extends SwipeBackAppCompatActivity {

    @BindView(R.id.img_return)
    ImageView imgReturn;
    @BindView(R.id.text_tile)
    TextView textTile;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    /**
     * Row indexes passed to the dialogs are positions in this list.
     */
    private List<SearchPendOrderCursorBean.DATABean.EdEPOPLBean> dataBeans;
    private String token;
    private DetailRequest presenter;
    private String phone;
    /**
     * Saved when a dialog opens and read when OK is pressed, so it must still point to the same
     * entry then.
     */
    private int selectedPosition;
    /**
     * The confirmation showing now; showConfirmDialog builds a new one with its own view each time.
     */
    AlertDialog dialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_offerer_page;
    }

    @Override
    protected void initData() {
        token = Login.getInstance().getDATA().getToken();
        // The list arrives as a Serializable extra under "dataBeanList" and is cast unchecked, so
        // the sender must put a List of EdEPOPLBean under that key.
        dataBeans=(List<SearchPendOrderCursorBean. DATABean.EdEPOPLBean>) getIntent().getSerializableExtra("dataBeanList");
        presenter = new DetailRequest(this, this);
    }
    @Override
    public void onError(int module, String errorInfo) {
        super.onError(module, errorInfo);
        dismissLoading();
        ToastUtil2.show(errorInfo);
    }

    @Override
    public void onResponse(int module, Message message) {
        super.onResponse(module, message);
        dismissLoading();
        // Any module other than 234 only hides the loading indicator.
        switch (module) {
            // response to accepting the invitation
            case 234:
                // Shows the server's message, posts an InviteBeanEvent on the default EventBus for
                // any subscriber, then closes this page.
                CommonBean com = (CommonBean) message.obj;
                ToastUtil2.show(com.getMESSAGE());
                EventBus.getDefault().post(new InviteBeanEvent());
                finish();
                break;
            default:break;
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
            textTile.setText("报价人员");
            imgReturn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            initRecyclerView();

    }

    private void initRecyclerView() {
        recycler.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets the same list object held in dataBeans, so positions in the adapter and
        // in the list line up.
        PendOrderAdapter adapter = new PendOrderAdapter(this,dataBeans);
        recycler.setAdapter(adapter);
    }

    /**
     * 打开接受订单二次确认dialog
     */
    public void showAcceptDialog(int position) {
        selectedPosition = position;
        showConfirmDialog(1, "是否接受邀请?");
    }

    /**
     * 显示拨打电话二次确认dialog
     */
    public void showCallDialog(int position) {
        selectedPosition = position;
        // The number is captured when the dialog opens, so callPhone later dials the entry chosen
        // here.
        phone = this.dataBeans.get(position).getEdEP().getPhone();
        showConfirmDialog(7, "是否拨打联系人电话?");
    }

    /**
     * 打开二次确认dialog
     */
    private void showConfirmDialog(final int type, String str) {
        // type picks the action on OK: 1 sends the accept request, 7 asks for the call permission,
        // and any other value only closes the dialog. A new view with fresh listeners is inflated
        // on every call, so each listener sees its own type.
        View view = LayoutInflater.from(this).inflate(R.layout.version_dialog, null, false);

        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        tv_title.setVisibility(View.GONE);

        TextView tv_hint = (TextView) view.findViewById(R.id.tv_hint);

        TextView btnOK = (TextView) view.findViewById(R.id.btnOK);
        btnOK.setText("确定");

        tv_hint.setText(str);
        tv_hint.setTextColor(0xff333333);

        View btnCancel = view.findViewById(R.id.btnCancel);

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });

        btnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Actions run only while the dialog is showing; the dismiss below runs either way.
                if (dialog != null && dialog.isShowing()) {
                    if (type == 1) {
                        showLoading();
                        // Sends the selected entry's esgo_id, opl_id and offer_price; the result
                        // comes back through onResponse or onError, both of which hide the loading
                        // indicator.
                        presenter.offerPrice(token,
                                dataBeans.get(selectedPosition).getEsgo_id(),
                                dataBeans.get(selectedPosition).getOpl_id(),
                                dataBeans.get(selectedPosition).getOffer_price());
                    }else if(type == 7){
                        // Request code 4 goes through PermissionUtil, which gets results forwarded
                        // in onRequestPermissionsResult; a denial opens the app settings instead
                        // of dialing.
                        PermissionUtil.request(OffererPageActivity.this, 4, new String[]{
                                android.Manifest.permission.CALL_PHONE
                        }, new PermissionUtil.PermissionCallback() {
                            @Override
                            public void onGranted() {
                                callPhone();
                            }

                            @Override
                            public void onDenied() {
                                PermissionUtil.openSettings(OffererPageActivity.this);
                            }
                        });
                    }
                }
                dialog.dismiss();
            }
        });

        // Built anew on every call, since a dialog once shown keeps its first view; not cancelable
        // by the back key.
        dialog = new AlertDialog.Builder(this, R.style.loading_dialog).create();
        dialog.setCancelable(false);

        dialog.setView(view);

        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
    }

    private void callPhone() {
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
        // Checked again because ACTION_CALL needs CALL_PHONE when it starts; without it the method
        // returns with no message.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        startActivity(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwards the result to PermissionUtil so the callback given in showConfirmDialog runs.
        PermissionUtil.onRequestPermissionsResult(requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
