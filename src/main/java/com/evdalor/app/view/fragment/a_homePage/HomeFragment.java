/*
 * Home screen: it inflates its layout once, wires the banner and the entry buttons, and creates an
 * IndexRequest presenter that reports back through onSuccess and onFailure. On first view creation
 * it asks for the banner images and the notice list; on every resume it asks for the badge counts
 * for the current user. Results are routed by their integer tag: the banner gets image URLs, the
 * newest notice may open a one-time pop-up dialog, and two badges show or hide by their counts.
 * Several buttons first check for a logged-in username and send the user to LoginActivity
 * otherwise.
 */
package com.evdalor.app.view.fragment.a_homePage;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.aiitec.zqy.wxapi.WxShareHelper;
import com.evdalor.app.R;
import com.evdalor.app.presenter.IndexRequest;
import com.evdalor.app.application.MyApplication;
import com.evdalor.app.model.entity.HomeCountNum;
import com.evdalor.app.model.entity.Login;
import com.evdalor.app.model.entity.SearchNoticeListAppBean;
import com.evdalor.app.model.entity.mainpage.HomeBannerBean;
import com.evdalor.app.util.PreferenceUtil;
import com.evdalor.app.util.ToastUtil2;
import com.evdalor.app.util.image.BannerImageLoader;
import com.evdalor.app.view.activity.LddActivity;
import com.evdalor.app.view.activity.LoginActivity;
import com.evdalor.app.view.activity.me.About2Activity;
import com.evdalor.app.view.activity.home.BeEvaluatedActivity;
import com.evdalor.app.view.activity.home.CheckActivity;
import com.evdalor.app.view.activity.home.CustomerActivity;
import com.evdalor.app.view.activity.home.IndexZxDetail;
import com.evdalor.app.view.activity.home.MailOldActivity;
import com.evdalor.app.view.activity.home.MailOrderActivity;
import com.evdalor.app.view.activity.home.MsgActivity;
import com.evdalor.app.view.activity.home.RecruitCourierActivity;
import com.evdalor.app.view.activity.home.WayCourierActivity;
import com.evdalor.app.view.fragment.BaseFragment;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 首页
 *
 */
public class HomeFragment extends BaseFragment {
    @BindView(R.id.txtLDD)
    TextView txtLDD;
    @BindView(R.id.txtShare)
    TextView txtShare;
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.txtCourier)
    TextView txtCourier;
    @BindView(R.id.txtEvaluated)
    TextView txtEvaluated;
    @BindView(R.id.txtMessage)
    TextView txtMessage;
    @BindView(R.id.txtCheck)
    TextView txtCheck;
    @BindView(R.id.txtSend)
    TextView txtSend;
    @BindView(R.id.txtOrders)
    TextView txtOrders;
    @BindView(R.id.txtService)
    TextView txtService;
    @BindView(R.id.txtProxy)
    TextView txtProxy;
    @BindView(R.id.txtRecruit)
    TextView txtRecruit;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_select_count1)
    TextView tvSelectCount1;
    @BindView(R.id.tv_select_count2)
    TextView tvSelectCount2;
    @BindView(R.id.tv_select_count3)
    TextView tvSelectCount3;
    /**
     * Created in initPresenter during the first onCreateView, before onResume first uses it for
     * the count request.
     */
    private IndexRequest dataPresenter;
    /**
     * Holds the notice pop-up so the image tap, the close icon and onDestroyView can dismiss it.
     */
    AlertDialog popUpDialog;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        try {
            // The root view is kept across view recreations, so inflating and initViews, with its
            // listeners and network requests, run only the first time.
            if (rootView == null) {
                rootView = inflater.inflate(R.layout.fragment_home, container, false);
                ButterKnife.bind(this, rootView);
                initViews();
            }
            // Binding again on every call points the view fields at the reused root view.
            ButterKnife.bind(this, rootView);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return rootView;
    }

    private void initViews() {
        txtTitle.setText("速达驿站");
        //设置banner样式
        banner.setBannerStyle(2);
        // Titles come from MyApplication; the images arrive later through update in onSuccess, and
        // pages turn every 4000 ms.
        banner.setBannerTitles(MyApplication.titles)
                //设置图片加载器
                .setImageLoader(new BannerImageLoader())
                .setDelayTime(4000)
                //banner设置方法全部调用完毕时最后调用
                .start();
        initPresenter();

        initClickListeners();
    }
    @Override
    public void onResume() {
        super.onResume();
        HashMap<String, Object> map = new HashMap<>();
        // When no login data is loaded the user id sent is 0; otherwise it is the logged-in user's
        // id.
        map.put("user_id", null==Login.getInstance().getDATA() ? 0 : Login.getInstance().getDATA().getId());
        // Asked on every resume, so the badges refresh after returning from another screen.
        dataPresenter.getHomeCount(map);
    }

    private void initPresenter() {
        // Passing this as the callback routes every reply into onSuccess or onFailure below.
        dataPresenter = new IndexRequest(this, getActivity());
        //请求首页Banner
        dataPresenter.getHomeBanner(2);
        //首页弹窗提醒
        dataPresenter.getNoticeList(1, 7);
    }

    /**
     * Runs on each presenter reply; the tag selects how message.obj is cast, and unknown tags are
     * ignored.
     */
    @Override
    public void onSuccess(int tag, Message message) {
        super.onSuccess(tag, message);
        switch (tag) {
            case 202:
                //首页Banner广告
                HomeBannerBean homeBannerBean = (HomeBannerBean) message.obj;
                List<String> mList = new ArrayList<>();
                for (int i = 0; i < homeBannerBean.getDATA().size(); i++) {
                    // Tag 202 carries a HomeBannerBean; each ad path is appended to a fixed image
                    // base, so an entry with ads_url "b1.jpg" becomes that base followed by
                    // "b1.jpg", and the list keeps the server's order when it replaces the
                    // banner's images.
                    mList.add("http://203.0.113.10:8080/Mall_Image/image/" + homeBannerBean.getDATA().get(i).getAds_url());
                    Log.e("输出", mList.get(i));
                }
                banner.update(mList);
                break;
            // Tag 242 carries the notice list; only the first entry is considered, and an empty or
            // missing list shows nothing.
            case 242:
                SearchNoticeListAppBean searchNoticeListAppBean = (SearchNoticeListAppBean) message.obj;
                if (null != searchNoticeListAppBean && null != searchNoticeListAppBean.getDATA() && searchNoticeListAppBean.getDATA().size() > 0) {
                    SearchNoticeListAppBean.DATABean myMessageBeanData = searchNoticeListAppBean.getDATA().get(0);
                    // The first notice's update time is compared with the one stored under
                    // "pup_up"; it is saved before the pop-up opens, so the same notice pops up
                    // once and a notice with a new update time pops up again.
                    if (!PreferenceUtil.getString("pup_up", "").equals(myMessageBeanData.getUpdate_time())) {
                        PreferenceUtil.putString("pup_up", myMessageBeanData.getUpdate_time());
                        showPopUp(myMessageBeanData);
                    }

                }
                break;
            // Tag 245 carries the badge counts; a CODE other than "200" hides both badges.
            case 245:
                HomeCountNum count = (HomeCountNum) message.obj;
                if (count.getCODE().equals("200")) {
                    // A count of 0 hides its badge, while a count of 3 shows the text "3"; the
                    // second badge follows the same rule with dpj_num.
                    if(count.getDATA().getZt_num() == 0){
                        tvSelectCount1.setVisibility(View.GONE);
                    }else {
                        tvSelectCount1.setVisibility(View.VISIBLE);
                        tvSelectCount1.setText(count.getDATA().getZt_num() + "");
                    }
                    if(count.getDATA().getDpj_num() == 0){
                        tvSelectCount2.setVisibility(View.GONE);
                    }else {
                        tvSelectCount2.setVisibility(View.VISIBLE);
                        tvSelectCount2.setText(count.getDATA().getDpj_num() + "");
                    }

                } else {
                    tvSelectCount1.setVisibility(View.GONE);
                    tvSelectCount2.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }

    }

    @Override
    public void onFailure(int tag, String error) {
        super.onFailure(tag, error);
        // Every failed request, whatever its tag, shows its error text as a toast.
        ToastUtil2.show(error);
    }

    private void showPopUp(SearchNoticeListAppBean.DATABean myMessageBeanData) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.pop_up_layout, null, false);
        TextView titleTv = view.findViewById(R.id.title_tv);
        // Title and content views are hidden, so the dialog shows only the loaded image and the
        // close icon.
        titleTv.setVisibility(View.GONE);
        TextView contentTv = view.findViewById(R.id.content_tv);
        contentTv.setVisibility(View.GONE);
        ImageView delete = view.findViewById(R.id.delete);
        ImageView bgImg = view.findViewById(R.id.bg_img);
        titleTv.setText(myMessageBeanData.getTitle());
        contentTv.setText(myMessageBeanData.getTitle());
        // The image path is joined to a fixed file base before Glide loads it into the background
        // view.
        Glide.with(context).load("https://api.example/Mall_File/" + myMessageBeanData.getHead_img()).into(bgImg);
        // Tapping the image opens IndexZxDetail with the notice's content and title as extras,
        // then closes the pop-up.
        bgImg.setOnClickListener((v) -> {
            Intent intent = new Intent(getContext(), IndexZxDetail.class);
            intent.putExtra("content", myMessageBeanData.getContent());
            intent.putExtra("title", myMessageBeanData.getTitle());
            startActivity(intent);
            popUpDialog.dismiss();
        });
        delete.setOnClickListener((v) -> {
            if (null != popUpDialog && popUpDialog.isShowing()) {
                popUpDialog.dismiss();
            }
        });

        // The listeners above read popUpDialog only when tapped, so assigning it after them is
        // fine.
        popUpDialog = new AlertDialog.Builder(context, R.style.loading_dialog).setView(view).create();
        popUpDialog.show();
        // Outside touches do not close it; the image, the close icon or the back key do.
        popUpDialog.setCanceledOnTouchOutside(false);
    }


    /**
     * Entries below with a username check go to LoginActivity when Login has no username,
     * otherwise to their screen; message, check, proxy, recruit and service open without that
     * check.
     */
    private void initClickListeners() {
        txtLDD.setOnClickListener(o -> {
            if (null == Login.getInstance().getDATA().getUsername()) {
                LoginActivity.start(context);
            } else {
                startActivity(new Intent(context, LddActivity.class));
            }

        });
        //分享
        txtShare.setOnClickListener(o -> {
            if (null == Login.getInstance().getDATA().getUsername()) {
                LoginActivity.start(context);
            } else {
                showShareDialog();
            }
        });
        //快递员接单
        txtCourier.setOnClickListener(o -> {
            if (null == Login.getInstance().getDATA().getUsername()) {
                LoginActivity.start(context);
            } else {
                startActivity(new Intent(context, WayCourierActivity.class));
            }
        });
        //快递员点评
        txtEvaluated.setOnClickListener(o -> {
            if (null == Login.getInstance().getDATA().getUsername()) {
                LoginActivity.start(context);
            } else {
                startActivity(new Intent(context, BeEvaluatedActivity.class));
            }

        });
        //消息
        txtMessage.setOnClickListener(o -> startActivity(new Intent(context, MsgActivity.class)));
        //核验
        txtCheck.setOnClickListener(o -> startActivity(new Intent(context, CheckActivity.class)));
        // Opens About2Activity with a fixed page address in the "url" extra.
        txtProxy.setOnClickListener(o -> {
            Intent intent = new Intent(getContext(),About2Activity.class);
            intent.putExtra("url","https://api.example/Mall/app_html/index.html");
            startActivity(intent);
        });
        //加入快递员
        txtRecruit.setOnClickListener(o -> RecruitCourierActivity.start(getContext()));
        //寄件
        txtSend.setOnClickListener(o -> {
            if (null == Login.getInstance().getDATA().getUsername()) {
                LoginActivity.start(context);
            } else {
                MailOldActivity.startMailOldActivity(getContext());
            }
        });

        //我的订单
        txtOrders.setOnClickListener(o -> {
            if (null == Login.getInstance().getDATA().getUsername()) {
                LoginActivity.start(context);
            } else {
                MailOrderActivity.start(getContext(), 0);
            }
        });
        //联系客服
        txtService.setOnClickListener(o -> startActivity(new Intent(getContext(), CustomerActivity.class)));
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
    }

    /**
     * Builds a bottom sheet for sharing: the window is pinned to the bottom at full width and
     * content height, and the back key closes it.
     */
    private void showShareDialog() {
        final Dialog dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        View view = LayoutInflater.from(context).inflate(R.layout.bottom_share_dialog, null);
        TextView tvWeixin = (TextView) view.findViewById(R.id.tvWeixin);
        TextView tvFriends = (TextView) view.findViewById(R.id.tvFriends);
        Button btnCancel = (Button) view.findViewById(R.id.btnCancel);
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // A y offset of 0 keeps the sheet flush with the bottom edge.
        lp.y = 0;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        dialog.setCancelable(true);
        dialog.show();
        tvWeixin.setOnClickListener(view1 -> {
            WxShareHelper helper = new WxShareHelper(context);
            MyApplication myApplication = MyApplication.getInstance();
            myApplication.isWeChatInstalled(context);
            // Without WeChat installed a toast appears, the sheet closes and nothing is shared.
            if(!MyApplication.getInstance().isWeChatInstalled(context)){
                ToastUtil2.show("请先安装微信");
                dialog.dismiss();
                return;
            }
            // The argument 0 here and 1 in the friends handler are the only difference between the
            // two share buttons.
            helper.share(0);
            dialog.dismiss();
        });
        tvFriends.setOnClickListener(view12 -> {
            WxShareHelper helper = new WxShareHelper(context);
            MyApplication myApplication = MyApplication.getInstance();
            myApplication.isWeChatInstalled(context);
            if(!MyApplication.getInstance().isWeChatInstalled(context)){
                ToastUtil2.show("请先安装微信");
                dialog.dismiss();
                return;
            }
            helper.share(1);
            dialog.dismiss();
        });
        btnCancel.setOnClickListener(view13 -> {
            dialog.dismiss();
        });
    }

    @Override
    public void onDestroyView() {
        // Dismissing here keeps the pop-up from outliving the view it was shown over; the
        // isShowing check skips one already closed.
        if (null != popUpDialog && popUpDialog.isShowing()) {
            popUpDialog.dismiss();
        }
        super.onDestroyView();
    }
}
