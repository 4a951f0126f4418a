/*
 * Runs the profile page: it shows the signed-in user's avatar, name, ID, level and real-name
 * state, fetches the points balance and sign-in state through BriefRequest, and sends taps to
 * other screens. A user counts as signed in when Login.getInstance().getDATA().getUsername() is
 * not null. onResume repaints every field from that singleton on each return, and the fetched
 * balance arrives later in onSuccess. Most tap targets send a signed-out user to LoginActivity
 * instead of their own screen. The share row opens a bottom dialog whose two buttons call
 * WxShareHelper.share.
 */
package com.evdalor.app.view.fragment.d_mePage;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.aiitec.zqy.wxapi.WxShareHelper;
import com.evdalor.app.R;
import com.evdalor.app.application.MyApplication;
import com.evdalor.app.model.entity.GetIntegralBean;
import com.evdalor.app.model.entity.Login;
import com.evdalor.app.presenter.BriefRequest;
import com.evdalor.app.util.RoundedImage.RoundedImageView;
import com.evdalor.app.util.ToastUtil2;
import com.evdalor.app.view.activity.LddActivity;
import com.evdalor.app.view.activity.LoginActivity;
import com.evdalor.app.view.activity.home.CustomerActivity;
import com.evdalor.app.view.activity.home.MsgActivity;
import com.evdalor.app.view.activity.home.RecruitCourierActivity;
import com.evdalor.app.view.activity.me.AddressMegActivity;
import com.evdalor.app.view.activity.me.CertificationActivity;
import com.evdalor.app.view.activity.me.CertificationSuccessActivity;
import com.evdalor.app.view.activity.me.FriendsCircleAcitivity;
import com.evdalor.app.view.activity.me.MessageActivity;
import com.evdalor.app.view.activity.me.MyEaringActivity;
import com.evdalor.app.view.activity.me.MyOrderActivity;
import com.evdalor.app.view.activity.me.MyPagerActivity;
import com.evdalor.app.view.activity.me.MyShareZxingActivity;
import com.evdalor.app.view.activity.me.SetActivity;
import com.evdalor.app.view.activity.wealth.ContractActivity;
import com.evdalor.app.view.fragment.BaseFragment;

public class MeFragment extends BaseFragment {
    /**
     * Holds the Unbinder from the last bind in onCreateView; onDestroyView releases it.
     */
    Unbinder unbinder;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.txtSetting)
    TextView txtSetting;
    @BindView(R.id.img_head)
    RoundedImageView imgHead;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.tv_userId)
    TextView tvUserId;
    @BindView(R.id.tv_integral)
    TextView tvIntegral;
    @BindView(R.id.ly_integral)
    LinearLayout lyIntegral;
    @BindView(R.id.tv_rank)
    TextView tvRank;
    @BindView(R.id.tv_rel_name)
    TextView tvRelName;
    @BindView(R.id.ly_rel_name)
    LinearLayout lyRelName;
    @BindView(R.id.ly_my_order)
    LinearLayout lyMyOrder;
    @BindView(R.id.ly_my_dnf)
    LinearLayout lyMyDnf;
    @BindView(R.id.ly_my_contract)
    LinearLayout lyMyContract;
    @BindView(R.id.ly_address)
    LinearLayout lyAddress;
    @BindView(R.id.ly_my_friend)
    LinearLayout lyMyFriend;
    @BindView(R.id.ly_my_inform)
    LinearLayout lyMyInform;
    @BindView(R.id.ly_advice)
    LinearLayout lyAdvice;
    @BindView(R.id.ly_my)
    LinearLayout lyMy;
    @BindView(R.id.tv_share)
    TextView tvShare;
    /**
     * A new instance is made for each balance request.
     */
    private BriefRequest userPresenter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        try {
            //不创建新的实例，提高页面加载速度
            if (rootView == null) {
                rootView = inflater.inflate(R.layout.fragment_me, container, false);
                ButterKnife.bind(this, rootView);
                // Runs only when the layout is first inflated; onResume issues its own request
                // every time it runs.
                loadUserInfo();
            }
            ButterKnife.bind(this, rootView);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The Unbinder kept is the one from this final bind, made after the earlier binds of the
        // same view.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }


    private void loadUserInfo() {
        // A signed-out user triggers no request, so the balance stays as onResume wrote it.
        if (Login.getInstance().getDATA().getUsername() != null) {

            userPresenter = new BriefRequest(this, getContext());
            userPresenter.getIntegral(Login.getInstance().getDATA().getId(),
                    Login.getInstance().getDATA().getToken());

        }

    }

    @Override
    public void onViewCreated(@Nullable View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
    }

    @Override
    public void onSuccess(int msgWhat, Message msg) {
        super.onSuccess(msgWhat, msg);
        // Only replies tagged 224 are read; other tags are left to the base class.
        if (msgWhat == 224) {

            GetIntegralBean getIntegralBean = (GetIntegralBean) msg.obj;
            if (getIntegralBean != null) {
                if (getIntegralBean.getData() != null) {

                    // The balance is shown with a space and the 个 suffix, so 120 becomes "120 个".
                    String s = String.valueOf(getIntegralBean.getData().getBalance().getBalance());

                    tvIntegral.setText(s + " " + "个");
                    // A balance type of 1 shows 已签到; any other value shows 未签到.
                    if (getIntegralBean.getData().getBalance().getType() == 1) {
                        tvShare.setText("已签到");
                    } else {
                        tvShare.setText("未签到");
                    }

                }
            }

        }

    }

    @Override
    public void onFailure(int msgWhat, String error) {
        super.onFailure(msgWhat, error);
        // Every failure is shown as a toast, whatever its tag.
        ToastUtil2.show(error);
    }


    @OnClick({R.id.tvDL, R.id.tvHT, R.id.ly_my_order, R.id.tvKD, R.id.ly_my_dnf, R.id.tvKF, R.id.ly_my_contract,
            R.id.ly_address, R.id.ly_my_friend, R.id.ly_my_inform, R.id.ly_advice, R.id.txtSetting, R.id.imageZxing,
            R.id.ly_integral, R.id.ly_my, R.id.ly_rel_name, R.id.ly_integral2,R.id.lyShare})
    public void onViewClicked(View view) {
        // Read once for the is_real_name check; the sign-in test in each case reads the singleton
        // again.
        Login login = Login.getInstance();
        switch (view.getId()) {
            // This case uses the inherited context field, as showShareDialog does, while the other
            // cases use getContext().
            case R.id.lyShare:
                if (Login.getInstance().getDATA().getUsername() == null) {
                    LoginActivity.start(context);
                } else {
                    showShareDialog();
                }
                break;
            // tvDL opens ContractActivity with 2, while tvHT and ly_my_contract pass 1.
            case R.id.tvDL:
                if (Login.getInstance().getDATA().getUsername() == null) {
                    LoginActivity.start(getContext());
                } else {
                    ContractActivity.start(getContext(), 2);
                }
                break;
            case R.id.tvHT:
                if (Login.getInstance().getDATA().getUsername() == null) {
                    LoginActivity.start(getContext());
                } else {
                    ContractActivity.start(getContext(), 1);
                }
                break;
            case R.id.ly_my:
                if (Login.getInstance().getDATA().getUsername() == null) {
                    LoginActivity.start(getContext());
                } else {
                    MyPagerActivity.start(getContext());
                }
                break;
            case R.id.ly_rel_name:
                if (Login.getInstance().getDATA().getUsername() == null) {
                    LoginActivity.start(getContext());
                } else {
                    // An is_real_name of 1 opens the success screen; any other value opens the
                    // certification form.
                    if (login.getDATA().getIs_real_name() == 1) {
                        CertificationSuccessActivity.start(getContext());
                    } else {
                        CertificationActivity.start(getContext());
                    }
                }
                break;
            case R.id.imageZxing:
                if (Login.getInstance().getDATA().getUsername() == null) {
                    LoginActivity.start(getContext());
                } else {
                    // Enables the avatar's drawing cache so getDrawingCache returns its current
                    // pixels, which are copied into a new Bitmap and handed to
                    // MyShareZxingActivity.
                    imgHead.setDrawingCacheEnabled(true);
                    Bitmap bitmap = Bitmap.createBitmap(imgHead.getDrawingCache());
                    Log.e("输出", bitmap.toString());
                    MyShareZxingActivity.start(getContext(), bitmap);
                }
                break;
            case R.id.ly_my_order:
                if (Login.getInstance().getDATA().getUsername() == null) {
                    LoginActivity.start(getContext());
                } else {
                    // The order list opens with 0 as its argument.
                    MyOrderActivity.start(getContext(), 0);
                }
                break;
            // Opens a fixed web address through a VIEW intent and does not require sign-in.
            case R.id.ly_my_dnf:
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse("http://www.portal.example/");
                intent.setData(content_url);
                startActivity(intent);
                break;
            // tvKD, tvKF, ly_advice and txtSetting also open their screens without a sign-in
            // check.
            case R.id.tvKD:
                RecruitCourierActivity.start(getContext());
                break;

            case R.id.ly_integral2:
                if (Login.getInstance().getDATA().getUsername() == null) {
                    LoginActivity.start(getContext());
                } else {
                    MyEaringActivity.start(getContext());
                }
                break;
            case R.id.ly_integral:
                if (Login.getInstance().getDATA().getUsername() == null) {
                    LoginActivity.start(getContext());
                } else {
                    // Starts LddActivity with an explicit Intent instead of a start helper.
                    startActivity(new Intent(getActivity(), LddActivity.class));

                }
                break;
            case R.id.tvKF:
                startActivity(new Intent(getContext(), CustomerActivity.class));
                break;

            case R.id.ly_my_contract:
                if (Login.getInstance().getDATA().getUsername() == null) {
                    LoginActivity.start(getContext());
                } else {
                    ContractActivity.start(getActivity(), 1);
                }
                break;
            case R.id.ly_address:
                if (Login.getInstance().getDATA().getUsername() == null) {
                    LoginActivity.start(getContext());
                } else {
                    AddressMegActivity.start(getContext());
                }
                break;
            case R.id.ly_my_friend:
                if (Login.getInstance().getDATA().getUsername() == null) {
                    LoginActivity.start(getContext());
                } else {
                    FriendsCircleAcitivity.start(getContext());
                }
                break;
            case R.id.ly_my_inform:
                if (Login.getInstance().getDATA().getUsername() == null) {
                    LoginActivity.start(getContext());
                } else {
                    // This row opens SetActivity through launch rather than start.
                    SetActivity.launch(getContext());
                }
                break;
            //消息
            case R.id.ly_advice:
                MessageActivity.start(getContext());
                break;
            case R.id.txtSetting:
                // txtSetting opens MsgActivity.
                startActivity(new Intent(getActivity(), MsgActivity.class));

                break;
        }
    }

    private void showShareDialog() {
        // A new dialog is built on each tap; every button in it ends by dismissing it.
        final Dialog dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        View view = LayoutInflater.from(context).inflate(R.layout.bottom_share_dialog, null);
        TextView tvWx = (TextView) view.findViewById(R.id.tvWeixin);
        TextView tvWxfriend = (TextView) view.findViewById(R.id.tvFriends);
        Button btnCancel = (Button) view.findViewById(R.id.btnCancel);
        dialog.setContentView(view);

        // Bottom gravity, y of 0, full width and content height make the dialog sit flush along
        // the bottom edge.
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.y = 0;
        lp.width = WindowManager.LayoutParams.FILL_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        dialog.setCancelable(true);
        dialog.show();
        // Each button creates its own WxShareHelper; when isWeChatInstalled returns false it shows
        // a toast, closes the dialog and skips sharing.
        tvWx.setOnClickListener((View v) -> {
            WxShareHelper shareHelper = new WxShareHelper(context);
            MyApplication.getInstance().isWeChatInstalled(context);
            if (!MyApplication.getInstance().isWeChatInstalled(context)) {
                ToastUtil2.show("请先安装微信");
                dialog.dismiss();
                return;
            }
            // The tvWeixin button passes 0 and the tvFriends button passes 1.
            shareHelper.share(0);
            dialog.dismiss();
        });
        tvWxfriend.setOnClickListener((View v) -> {
            WxShareHelper shareHelper = new WxShareHelper(context);
            MyApplication.getInstance().isWeChatInstalled(context);
            if (!MyApplication.getInstance().isWeChatInstalled(context)) {
                ToastUtil2.show("请先安装微信");
                dialog.dismiss();
                return;
            }
            shareHelper.share(1);
            dialog.dismiss();
        });
        btnCancel.setOnClickListener((View v) -> {
            dialog.dismiss();
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Repaints on every resume, so a sign-in or status change made on another screen shows
        // when the user returns here.
        Login login = Login.getInstance();
        if (login.getDATA().getUsername() != null) {
            tvRank.setVisibility(View.VISIBLE);
            String url = login.getDATA().getAvatars();
            // url_http always gets the prefix and is used only in the log below.
            String url_http = login.getUrl() + url;
            // A relative avatar path gets the base from login.getUrl(), so "/a.png" becomes
            // getUrl() + "/a.png"; a path containing http is loaded unchanged.
            if (!url.contains("http")) {
                url = login.getUrl() + url;
            }
            Glide.with(getActivity())// 上下文
                    .load(url)//加载图片的url地址
                    .error(R.mipmap.default_headportrait) //No.2 加载失败后显示的图片
                    .placeholder(R.mipmap.default_headportrait) //No.3 加载过程中图片
                    .into(imgHead);//填充的控件View必须是一个ImageView
            Log.e(tag, "onResume: " + url_http);
            tvUsername.setText(login.getDATA().getUsername());
            tvUserId.setVisibility(View.VISIBLE);
            tvUserId.setText(String.valueOf("ID:" + login.getDATA().getId()));
            // The level line is "LV " plus cate_id, so a cate_id of 3 reads "LV 3".
            tvRank.setText(String.valueOf("LV " + login.getDATA().getCate_id()));
            if (login.getDATA().getIs_real_name() == 1) {
                tvRelName.setText("已实名");
            } else {
                tvRelName.setText("未实名");
            }
            // After a signed-out resume tvShare reads 未登录, which this check detects.
            if (tvShare.getText().toString().trim().equals("未登录")) {
                userPresenter = new BriefRequest(this, getContext());
                userPresenter.getIntegral(Login.getInstance().getDATA().getId(),
                        Login.getInstance().getDATA().getToken());

            }
            // A balance request goes out on each resume while signed in; its reply updates
            // tvIntegral and tvShare in onSuccess.
            userPresenter = new BriefRequest(this, getContext());
            userPresenter.getIntegral(Login.getInstance().getDATA().getId(),
                    Login.getInstance().getDATA().getToken());

        } else {
            // Signed-out state shows fixed placeholders, including 未登录 in tvShare, which the check
            // above looks for on a later resume.
            tvRank.setVisibility(View.GONE);
            imgHead.setImageResource(R.mipmap.default_headportrait);
            tvUsername.setText("点击登录");
            tvUserId.setVisibility(View.GONE);
            tvRank.setText("lv0");
            tvIntegral.setText("0 个");
            tvShare.setText("未登录");
            tvRelName.setText("未登录");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the Unbinder stored in onCreateView.
        unbinder.unbind();
    }
}
