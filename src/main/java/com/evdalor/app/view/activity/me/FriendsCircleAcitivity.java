/*
 * Shows the current user's friend circle: initData fetches it through QuotaRequest with the login
 * token, and onRequestSuccess splits the reply into an optional header entry and a list fed to
 * FriendsCircleAdapter. When started with a "page" extra equal to pickMode, tapping the header or
 * a list row returns that user id to the caller as result code 1 and closes the screen. The call
 * button and showCallDialog share one reusable confirmation dialog. It asks for CALL_PHONE through
 * PermissionUtil before dialing either the header phone or the friend at selectedIndex.
 */
package com.evdalor.app.view.activity.me;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.evdalor.app.R;
import com.evdalor.app.presenter.QuotaRequest;
import com.evdalor.app.model.entity.Login;
import com.evdalor.app.model.entity.transaction.SearchFriendsCircleBean;
import com.evdalor.app.util.PermissionUtil;
import com.evdalor.app.util.ToastUtil2;
import com.evdalor.app.util.view.ScrollViewListView;
import com.evdalor.app.view.activity.SwipeBackAppCompatActivity;
import com.evdalor.app.view.adapter.FriendsCircleAdapter;

import java.util.ArrayList;
import java.util.List;

public class FriendsCircleAcitivity extends SwipeBackAppCompatActivity implements View.OnClickListener {

    @BindView(R.id.img_return)
    ImageView imgReturn;//返回
    @BindView(R.id.text_tile)
    TextView textTile;//标题
    @BindView(R.id.text_submit)
    TextView textSubmit;
    @BindView(R.id.img_tile)
    ImageView imgTile;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.id_tv)
    TextView idTv;
    @BindView(R.id.line)
    TextView line;
    @BindView(R.id.parent_ll)
    LinearLayout parentLl;
    @BindView(R.id.shape_node)
    LinearLayout shapeNode;
    @BindView(R.id.my_shape_rv)
    ScrollViewListView myShapeRv;
    @BindView(R.id.my_node)
    LinearLayout myShapNode;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.btn_call)
    ImageView btnCall;


    /**
     * Session token read from the Login singleton in initData and passed to the friends request.
     */
    private String token;
    private FriendsCircleAdapter adapter;
    /**
     * Backing list shared with the adapter; list positions and selectedIndex both index into it.
     * Created in initData and only appended to afterwards.
     */
    private List<SearchFriendsCircleBean.DATABean> friends;


    /**
     * Mode taken from the launching Intent's "page" extra; only a value equal to pickMode turns
     * header and row taps into returning a friend id.
     */
    private int page;
    /**
     * Static, so it keeps the last index set by showCallDialog across instances; it is read only
     * when the dialog is confirmed with type 1.
     */
    private static int selectedIndex;//选择的的拨打电话index
    AlertDialog dialog;
    private View dialogView;
    private int pickMode = 1;
    /**
     * Compared with the first reply entry's fx_type to decide whether that entry fills the header
     * panel.
     */
    private int fxTypeFilter = 1;

    @Override
    protected void initView(Bundle savedInstanceState) {

        textTile.setText("好友圈");
        line.setVisibility(View.GONE);

        // The list is made non-focusable so it does not take focus when the screen opens.
        myShapeRv.setFocusable(false);
        setupListeners();
    }

    private void setupListeners() {
        imgReturn.setOnClickListener(this);
        parentLl.setOnClickListener(this);
        btnCall.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // Assumes a logged-in session: getDATA() must be non-null here or this line throws.
        token = Login.getInstance().getDATA().getToken();
        // The loading indicator stays up until onRequestSuccess or onRequestError hides it.
        showLoading();
        presenter = new QuotaRequest(this, this);
        presenter.getFriendsCircle(token);
        // Defaults to 0 when the extra is absent, which means normal, non-picking mode.
        page = getIntent().getIntExtra("page", 0);
        friends = new ArrayList<>();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_shape;
    }

    private QuotaRequest presenter;

    @Override
    public void onRequestError(int code, String msg) {
        // Shows the server message as a toast when one is given; a null message only hides the
        // loader.
        super.onRequestError(code, msg);
        hideLoading();
        if (msg != null) {
            ToastUtil2.show(msg);
        }
    }

    @Override
    public void onRequestSuccess(int code, Message msg) {
        super.onRequestSuccess(code, msg);
        hideLoading();
        // Only result code 219 is handled; any other code just clears the loading indicator.
        switch (code) {
            case 219:
                SearchFriendsCircleBean bean = (SearchFriendsCircleBean) msg.obj;
                if (bean != null) {
                    if (bean != null && bean.getDATA() != null) {
                        List<SearchFriendsCircleBean.DATABean> beans = bean.getDATA();
                        if (beans.size() > 0) {//关联信息
                            // If the first entry's fx_type matches fxTypeFilter, it fills the top
                            // panel and is removed so it never appears as a row. For example, a
                            // reply of three entries whose first has fx_type 1 gives one header
                            // and two rows; if the first entry does not match, all three become
                            // rows.
                            if (beans.get(0).getFx_type() == fxTypeFilter) {
                                nameTv = (TextView) findViewById(R.id.name_tv);
                                idTv = (TextView) findViewById(R.id.id_tv);
                                // Absolute avatar URLs load directly; anything else is treated as
                                // a path under a fixed file-server base. The default user picture
                                // shows if loading fails.
                                if (beans.get(0).getAvatars().startsWith("http")){
                                    Glide.with(this).load(beans.get(0).getAvatars())
                                            .error(R.mipmap.main_pic_user_fefault).into(imgTile);
                                }else {
                                    Glide.with(this).load("https://files.example/Mall_File/"+beans.get(0).getAvatars())
                                            .error(R.mipmap.main_pic_user_fefault).into(imgTile);
                                }
                                nameTv.setText(beans.get(0).getUsername());
                                idTv.setText(beans.get(0).getUser_id());
                                phone.setText(beans.get(0).getPhone());
                                shapeNode.setVisibility(View.VISIBLE);
                                // This removes the entry from the reply's own list before the rest
                                // is copied into friends.
                                beans.remove(0);
                            }
                            if (beans.size() > 0) {//好友列表
                                // Appends rather than replaces, then builds a fresh adapter over
                                // the whole list.
                                friends.addAll(beans);
                                setupFriendsList();
                                myShapNode.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
                break;
        }
    }

    private void setupFriendsList() {

        // A new adapter is created on each call, bound to the same friends list.
        adapter = new FriendsCircleAdapter(this, friends);
        myShapeRv.setAdapter(adapter);
        myShapeRv.setOnItemClickListener((parent, view, position, id) -> {
            // In pick mode the row's user id is returned and the screen closes. Otherwise the id
            // is only set as the pending result under extra user_Id, and the screen stays open.
            if (page == pickMode) {
                finishWithFriendId(friends.get(position).getUser_id());
            } else {
                Intent intent = new Intent();
                intent.putExtra("user_Id", friends.get(position).getUser_id());
                FriendsCircleAcitivity.this.setResult(1, intent);
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_return:
                this.finish();
                break;
            case R.id.parent_ll:
                if (page == pickMode) {
                    // Returns the id currently shown in the header, so it is only meaningful after
                    // the header has been filled.
                    finishWithFriendId(idTv.getText().toString());
                }
                break;
            case R.id.btn_call:
                // Type 0 means the confirmation dials the header phone number.
                showCallConfirmDialog(0);//拨打电话
                break;
        }
    }

    /**
     * Result code 1 with extra friends_id carries the picked id back to the caller.
     */
    public void finishWithFriendId(String friendId) {
        Intent intent = new Intent();
        intent.putExtra("friends_id", friendId);
        this.setResult(1, intent);
        this.finish();
    }

    /**
     * Starts without a page extra, so the screen opens in normal mode.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, FriendsCircleAcitivity.class);
        context.startActivity(intent);
    }

    /**
     * Stores the row index in selectedIndex before opening the dialog with type 1, so confirming
     * dials that friend's phone.
     */
    public void showCallDialog(int index) {
        this.selectedIndex = index;
        showCallConfirmDialog(1);//拨打电话
    }

    /**
     * 显示拨打电话dialog
     *
     */
    private void showCallConfirmDialog(int type) {
        // The dialog view is inflated once and reused. The button listeners below are reattached
        // on every call so that they capture the current type.
        if (dialogView == null) {
            dialogView = LayoutInflater.from(this).inflate(R.layout.version_dialog, null, false);
        }
        TextView tvTitle = (TextView) dialogView.findViewById(R.id.tv_title);
        tvTitle.setVisibility(View.GONE);
        TextView tvHint = (TextView) dialogView.findViewById(R.id.tv_hint);
        TextView tvOk = (TextView) dialogView.findViewById(R.id.btnOK);
        tvOk.setText("确定");
        tvHint.setText("是否拨打对方电话号码？");
        tvHint.setTextColor(0xff333333);
        dialogView.findViewById(R.id.btnCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null && dialog.isShowing())
                    dialog.dismiss();
            }
        });
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null && dialog.isShowing()) {
                    // Request code 4 identifies this request when results come back through
                    // onRequestPermissionsResult. On grant, type 0 dials the header phone and any
                    // other type dials the friend at selectedIndex.
                    PermissionUtil.requestPermission(FriendsCircleAcitivity.this, 4, new String[]{Manifest.permission.CALL_PHONE},
                            new PermissionUtil.PermissionCallback() {
                                @Override
                                public void onGranted() {
                                    if (type == 0) {
                                        callPhone(phone.getText().toString());
                                    } else {
                                        callPhone(friends.get(selectedIndex).getPhone());
                                    }
                                }

                                @Override
                                public void onDenied() {
                                    PermissionUtil.handlePermissionDenied(FriendsCircleAcitivity.this);
                                }
                            });
                }
                dialog.dismiss();
            }
        });
        // The AlertDialog is built once and cannot be cancelled with the back button or an outside
        // touch. It receives the shared view each time it is shown.
        if (dialog == null) {
            dialog = new AlertDialog.Builder(FriendsCircleAcitivity.this, R.style.loading_dialog)
                    .create();
            dialog.setCancelable(false);
        }
        dialog.setView(dialogView);
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
    }

    /**
     * 拨打电话
     *
     */
    private void callPhone(String telphone) {
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + telphone));
        // Checks CALL_PHONE again; if the permission is not held, the method returns and no call
        // intent is started.
        if (ActivityCompat.checkSelfPermission(FriendsCircleAcitivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        startActivity(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Hands the results to PermissionUtil before the default handling.
        PermissionUtil.onRequestPermissionsResult(requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields to this activity's views after the superclass has set up the
        // activity.
        ButterKnife.bind(this);
    }
}
