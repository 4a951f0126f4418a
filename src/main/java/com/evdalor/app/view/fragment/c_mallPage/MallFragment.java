/*
 * Builds the mall home screen: a banner, a tab strip over a ViewPager of product pages plus one
 * category page, a cart-count badge, a queue of short cart notices and an add-to-cart fly
 * animation. onCreateView inflates the layout once, and initView reads the local cart count from
 * the database, starts the banner and navigation requests and wires the click listeners. Responses
 * arrive in onSuccess by request code: 104 banner images, 107 goods categories, 128 cart count and
 * 129 navigation tabs. EventBus events, registered in onCreate, switch pages, queue notices,
 * refresh the cart count or start the fly animation. titles, fragments and storeTypes are shared
 * lists that initTabs rebuilds.
 */
package com.evdalor.app.view.fragment.c_mallPage;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.Glide;
import com.belroria.greendao.gen.ShopCarBeanDao;
import com.evdalor.app.R;
import com.evdalor.app.presenter.ShopRequest;
import com.evdalor.app.application.MyApplication;
import com.evdalor.app.model.entity.EvenBusCar;
import com.evdalor.app.model.entity.EvenBusShop;
import com.evdalor.app.model.entity.EventBusEnity.EventStoreType;
import com.evdalor.app.model.entity.Login;
import com.evdalor.app.model.entity.ShopNumber;
import com.evdalor.app.model.entity.StoreType;
import com.evdalor.app.model.entity.greendao.ShopCarBean;
import com.evdalor.app.model.entity.wall.BanderEnity;
import com.evdalor.app.model.entity.wall.CommodityNav;
import com.evdalor.app.model.entity.wall.GoodsType;
import com.evdalor.app.util.CircleCropTransformation;
import com.evdalor.app.util.ToastUtil2;
import com.evdalor.app.util.image.BannerImageLoader;
import com.evdalor.app.util.dao.DaoManager;
import com.evdalor.app.view.activity.LoginActivity;
import com.evdalor.app.view.activity.wall.EShopGoodCarActivity2;
import com.evdalor.app.view.adapter.ClickableTagAdapter;
import com.evdalor.app.view.adapter.FragmentTabsAdapter;
import com.evdalor.app.view.fragment.BaseFragment;
import com.youth.banner.Banner;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MallFragment extends BaseFragment {

    @BindView(R.id.bankLy)
    LinearLayout bankLy;
    @BindView(R.id.ly_tab)
    LinearLayout lyTab;
    @BindView(R.id.car_img)
    ImageView carImg;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.coordinator)
    CoordinatorLayout coordinator;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.vp_mall)
    public ViewPager vpMall;
    @BindView(R.id.tl_mall)
    TabLayout tlMall;
    @BindView(R.id.takeImage)
    ImageView takeImage;
    @BindView(R.id.ly)
    LinearLayout ly;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.shop_car)
    RelativeLayout shopCar;
    @BindView(R.id.tvAllType)
    TextView tvAllType;
    @BindView(R.id.tv_select_count)
    TextView tvSelectCount;

    /**
     * Categories from the code-107 response; passed to the category page as its "typeList"
     * argument.
     */
    private List<StoreType> storeTypes;
    /**
     * Tab titles shared with the pager adapter and the type dialog; after initTabs, index i
     * matches fragments.get(i).
     */
    private ArrayList<String> titles;
    /**
     * Pending notice texts; showNextNotice takes them from the front, one every 2000 ms.
     */
    private List<String> noticeQueue;
    private boolean noticeRunning;
    private ArrayList<Fragment> fragments;
    private ClickableTagAdapter typeAdapter;
    private RecyclerView typeRecycler;
    private FragmentTabsAdapter pagerAdapter;
    private ShopRequest mallPresenter;
    private GoodsType goodsType;
    private Dialog typeDialog;
    private TextView cancel;
    /**
     * Measures the current fly path; position is a reusable (x, y) buffer that getPosTan fills on
     * each animation frame.
     */
    private PathMeasure pathMeasure;
    private float position[] = new float[2];
    private CommodityNav commodityNav;
    private List<ShopCarBean> shopCarList;
    private ShopCarBeanDao shopCarDao;

    @BindView(R.id.teSwitcher)
    TextSwitcher teSwitcher;//切换商品小广播

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The guard stops a second registration of the same subscriber, which EventBus rejects
        // with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }


    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        try {

            // rootView outlives view recreation, so initView runs only on the first inflation; the
            // later bind calls reattach the annotated fields to the kept views.
            if (rootView == null) {
                rootView = inflater.inflate(R.layout.fragment_mall_new, container, false);
                ButterKnife.bind(this, rootView);
                initView();
            }
            ButterKnife.bind(this, rootView);

        }catch (Exception e){
            e.printStackTrace();
        }
        ButterKnife.bind(this, rootView);
        return rootView;
    }


    /**
     * Shows the head of the queue, removes it, and after 2000 ms either shows the next entry or
     * hides the switcher to end the chain. The caller must make sure the queue is not empty,
     * because get(0) runs even when it is. ChangeCar adds an entry before calling.
     */
    public void showNextNotice() {
        if (noticeQueue.size() > 0)
            teSwitcher.setVisibility(View.VISIBLE);
        else
            teSwitcher.setVisibility(View.GONE);
        teSwitcher.setText(noticeQueue.get(0));
        noticeQueue.remove(0);

        Runnable showNext = new Runnable() {
            @Override
            public void run() {
                // Once the fragment is detached, getActivity returns null and the chain stops
                // without touching the views.
                if (getActivity() != null) {
                    if (noticeQueue.size() > 0) {
                        showNextNotice();
                    } else {
                        teSwitcher.setVisibility(View.GONE);
                        noticeRunning = false;
                    }
                }
            }
        };
        teSwitcher.postDelayed(showNext, 2000);
    }

    private void initTabs() {
        // Runs only after a successful navigation response. It clears and rebuilds titles and
        // fragments together: one MallShoppingFragment per navigation entry, with "type" set to
        // the entry's id, then a final category tab. For example, 3 entries give 4 titles and 4
        // fragments, with the category page at index 3.
        if (commodityNav != null && commodityNav.getCODE().equals("200")) {
            fragments.clear();
            titles.clear();
            for (int i = 0; i < commodityNav.getDATA().size(); i++) {
                titles.add(commodityNav.getDATA().get(i).getNav_name());
                MallShoppingFragment fragment = new MallShoppingFragment();
                Bundle fragmentArgs = new Bundle();
                fragmentArgs.putSerializable("goodsType", null);
                fragmentArgs.putInt("type", commodityNav.getDATA().get(i).getId());
                fragment.setArguments(fragmentArgs);

                fragments.add(fragment);
            }

            titles.add("商品分类");
            MallTypeFragment typeFragment = new MallTypeFragment();
            Bundle args = new Bundle();
            // storeTypes is always the ArrayList created in initView, so the Serializable cast
            // holds.
            args.putSerializable("typeList", (Serializable) storeTypes);
            typeFragment.setArguments(args);
            fragments.add(typeFragment);
        }
    }

    private void showTypeDialog(List<String> tags, String checkType) {

        // The dialog is pinned to the top of the window, just below the tab bar, instead of rising
        // from the bottom.
        typeDialog = new Dialog(getActivity(), R.style.ActionSheetDialogAnimationTop);
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.bottom_seleter_type_new, null);
        typeRecycler = inflate.findViewById(R.id.type_rv);
        cancel = inflate.findViewById(R.id.cancel);
        ImageView imageTake = inflate.findViewById(R.id.takeImage);

        typeDialog.setContentView(inflate);
        Window window = typeDialog.getWindow();
        window.setGravity(Gravity.TOP);
        WindowManager.LayoutParams lp = window.getAttributes();
        int[] location = new int[2];
        lyTab.getLocationInWindow(location);
        Log.e("提示框", "" + location[1] + lyTab.getHeight() + "40");
        // Vertical offset = the tab bar's window y minus its height plus 45; for example, a tab
        // top at 600 px and a height of 120 gives y = 525.
        lp.y = location[1] - lyTab.getHeight() + 45;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);


        // Dismissing the dialog brings back the tab strip, hides the "all types" label and resets
        // the toggle arrow.
        typeDialog.setOnDismissListener(dialog -> {
            tlMall.setVisibility(View.VISIBLE);
            tvAllType.setVisibility(View.GONE);
            Glide.with(getActivity()).load(R.mipmap.takeup_btn).into(takeImage);
        });
        typeDialog.setCancelable(true);
        typeDialog.setCanceledOnTouchOutside(true);
        typeDialog.show();

        imageTake.setOnClickListener(v -> typeDialog.dismiss());

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                typeDialog.dismiss();
            }
        });

        // A position of -1 (no tab selected) or one past the list falls back to an empty title;
        // the adapter gets the current tab's title so it can mark it.
        int selectedTab = tlMall.getSelectedTabPosition();
        String tab = selectedTab >= 0 && selectedTab < titles.size() ? titles.get(selectedTab) : "";

        typeAdapter = new ClickableTagAdapter(getActivity(), tags, checkType, tab);

        typeRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        typeRecycler.setAdapter(typeAdapter);
        // A tag's position is used directly as a pager index; this works because the tags passed
        // in are the titles list, which matches the pages one to one.
        typeAdapter.setItemClickListener((view, position) -> {
            vpMall.setCurrentItem(position);
            typeDialog.dismiss();
        });
    }


    private void initView() {
        shopCarDao = DaoManager.getInstance().getDaoSession().getShopCarBeanDao();
        Login login = Login.getInstance();
        // Without a logged-in user, rows for user id 0 are counted. This local count stays on the
        // badge until a code-128 response replaces it.
        shopCarList = shopCarDao.queryBuilder().where(ShopCarBeanDao.Properties.UserId.eq(login.getDATA() == null ? 0 : login.getDATA().getId())).list();
        tvSelectCount.setText(String.valueOf(shopCarList.size()));

        storeTypes = new ArrayList<>();
        titles = new ArrayList<>();
        noticeQueue = new ArrayList<>();
        fragments = new ArrayList<>();

        // commodityNav has not been set by any response yet at this point, so this call builds no
        // tabs; the tabs appear once code 129 arrives.
        initTabs();
        mallPresenter = new ShopRequest(this, getContext());

        WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        RelativeLayout.LayoutParams bannerLp = (RelativeLayout.LayoutParams) banner.getLayoutParams();
        // The banner height is the screen width divided by 2.5, so a 1080 px wide screen gives 432
        // px.
        bannerLp.height = (int) (width / 2.5);
        banner.setBannerStyle(2);
        banner.setBannerTitles(MyApplication.titles)
                .setImageLoader(new BannerImageLoader())
                .setDelayTime(4000)
                .start();

        shopCar.setOnClickListener(v -> {
            // A null username means no one is logged in, so the tap opens login instead of the
            // cart.
            if (Login.getInstance().getDATA().getUsername() == null)
                LoginActivity.start(getActivity());
            else
                EShopGoodCarActivity2.start(getContext(),login);
        });

        HashMap<String, Object> bannerQuery = new HashMap<>();
        bannerQuery.put("ads_type", 1);
        // The loading dialog is dismissed in onSuccess or onFailure.
        loadingDialog.show();
        mallPresenter.queryBanner(bannerQuery);
        mallPresenter.getCommodityNav();

        takeImage.setOnClickListener(v -> {

            showTypeDialog(titles, "goods_type");

        });

        appBar.addOnOffsetChangedListener((AppBarLayout appBarLayout, int verticalOffset) -> {
            int[] locat = new int[2];
            lyTab.getLocationOnScreen(locat);
            Log.e(tag, "initView: " + verticalOffset+"dddd"+locat[1]);
        });

        initNotice();
        // The retry bar sends both start-up requests again; onSuccess hides it once categories
        // arrive.
        bankLy.setOnClickListener(v -> {
            loadingDialog.show();
            mallPresenter.getCommodityNav();
            mallPresenter.queryBanner(bannerQuery);
        });
    }

    private void initNotice() {

        teSwitcher.setInAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.face_in));
        teSwitcher.setFactory(new ViewSwitcher.ViewFactory() {

            @Override
            public View makeView() {
                // 实例化一个TextView并且返回
                TextView textView = new TextView(getContext());
                // Each view created for the switcher gets the same white 12 sp text on the button
                // background.
                textView.setBackgroundResource(R.drawable.shop_btn_bg);
                textView.setTextColor(getResources().getColor(android.R.color.white));
                textView.setTextSize(12f);
                return textView;
            }
        });


    }

    @Override
    public void onResume() {
        super.onResume();
        try {

            // Without a logged-in user the badge is reset to 0 and no request is made; any
            // exception, such as missing login data, is caught and printed.
            if (Login.getInstance().getDATA().getUsername() == null) {
                tvSelectCount.setText("0");
                return;
            }
            HashMap<String, Object> selectCountQuery = new HashMap<>();
            selectCountQuery.put("token", Login.getInstance().getDATA().getToken());
            mallPresenter.getGoodsNumOfCart(selectCountQuery);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void StoreType(EventStoreType eventStoreType) {
        // The event's type is used directly as the pager index.
        vpMall.setCurrentItem(eventStoreType.getType());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ChangeCar(EvenBusShop shopCar) {
        if (shopCar != null) {
            // The notice is always queued, but a new display chain starts only while the switcher
            // is GONE, which means no chain is running; a running chain picks up the new entry
            // itself.
            noticeQueue.add(shopCar.getMessage());
            if(teSwitcher.getVisibility()==View.GONE)
                showNextNotice();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ChangeCar(String message) {
        // The plain string "car" signals a cart change and triggers a fresh count from the server.
        if (message.equals("car")) {
            if (Login.getInstance().getDATA().getUsername() == null) {
                tvSelectCount.setText("0");
                return;
            }
            HashMap<String, Object> selectCountQuery = new HashMap<>();
            selectCountQuery.put("token", Login.getInstance().getDATA().getToken());
            mallPresenter.getGoodsNumOfCart(selectCountQuery);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ChangeCar(EvenBusCar evenBusCar) {
        flyToCart(evenBusCar);
    }

    //抛物线
    private void flyToCart(EvenBusCar evenBusCar) {
        ImageView view = evenBusCar.getImageView();
        final ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        Glide.with(this).load("https://mall.example/Mall_Image/image/" + evenBusCar.getImgPath())
                .transform(new BitmapTransformation[]{new CircleCropTransformation(getContext())})
                .placeholder(R.mipmap.default_cover)
                .error(R.mipmap.default_cover)
                .into(imageView);
        // A 120×120 px overlay with no layout rules sits at the top-left of rl, so translation
        // values are positions inside rl.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(120, 120);
        rl.addView(imageView, params);
        int parentLocat[] = new int[2];
        rl.getLocationInWindow(parentLocat);
        int startLoc[] = new int[2];
        view.getLocationInWindow(startLoc);
        int endLoc[] = new int[2];
        carImg.getLocationInWindow(endLoc);
        // Window coordinates are made relative to rl. The start is the source image's horizontal
        // centre, one third down; the end is one sixth across the cart icon, at its top. For
        // example, a source at window x 300 with width 200 and rl at x 0 gives startX = 400.
        float startX = startLoc[0] - parentLocat[0] + view.getWidth() / 2;
        float startY = startLoc[1] - parentLocat[1] + view.getHeight() / 3;
        float toX = endLoc[0] - parentLocat[0] + carImg.getWidth() / 6;
        float toY = endLoc[1] - parentLocat[1];
        //开始绘制贝塞尔曲线
        Path path = new android.graphics.Path();
        //移动到起始点（贝塞尔曲线的起点）
        path.moveTo(startX, startY);
        //使用二阶贝塞尔曲线：注意第一个起始坐标越大，贝塞尔曲线的横向距离就会越大，一般按照下面的式子取即可
        path.quadTo((startX + toX) / 2, startY, toX, toY);
        //pathMeasure用来计算贝塞尔曲线的曲线长度和贝塞尔曲线中间插值的坐标，
        // 如果是true，path会形成一个闭环
        pathMeasure = new PathMeasure(path, false);

        //属性动画实现（从0到贝塞尔曲线的长度之间进行插值计算，获取中间过程的距离值）
        final ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, pathMeasure.getLength());
        // The distance runs linearly from 0 to the path length over 800 ms, so the image moves at
        // a constant speed along the curve.
        valueAnimator.setDuration(800);
        // 匀速线性插值器
        valueAnimator.setInterpolator(new LinearInterpolator());

        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // getPosTan 传入一个距离distance(0<=distance<=getLength())，然后会计算当前距
                //离的坐标点和切线，pos会自动填充上坐标
                float value = (Float) animation.getAnimatedValue();
                // getPosTan writes the point at the given distance into position, which then
                // becomes the overlay's translation.
                pathMeasure.getPosTan(value, position, null);
                //将坐标点的值 赋值给view就移动界面上了
                imageView.setTranslationX(position[0]);
                imageView.setTranslationY(position[1]);
            }
        });

        //开始执行动画
        valueAnimator.start();

        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                Log.e("动画", "开始");
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // When the flight finishes, the server cart count is requested and the overlay is
                // removed; a cancelled flight only removes the overlay.
                HashMap<String, Object> selectCountQuery = new HashMap<>();
                selectCountQuery.put("token", Login.getInstance().getDATA().getToken());
                mallPresenter.getGoodsNumOfCart(selectCountQuery);
                rl.removeView(imageView);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                rl.removeView(imageView);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binds again here so the fields point at this view when the saved rootView is returned.
        ButterKnife.bind(this, view);
    }

    @Override
    public void onFailure(int code, String msg) {
        super.onFailure(code, msg);
        // Banner (104) and category (107) failures show the retry bar; every failure shows the
        // message and closes the loading dialog.
        if (code == 104 || code == 107) {
            bankLy.setVisibility(View.VISIBLE);
        }
        ToastUtil2.show(msg);
        loadingDialog.dismiss();
    }

    @Override
    public void onSuccess(int code, Message msg) {
        super.onSuccess(code, msg);

        if (code == 104) {
            BanderEnity banderEnity = (BanderEnity) msg.obj;
            List<String> bannerData = new ArrayList<>();
            // Each ad becomes a full image URL built from a fixed base plus its ads_url.
            for (BanderEnity.DATABean datum : banderEnity.getDATA()) {
                bannerData.add("http://203.0.113.10:8080/Mall_Image/image/" + datum.getAds_url());
            }
            banner.update(bannerData);
        } else if (code == 107) {
            goodsType = (GoodsType) msg.obj;
            // Each category name is added to both titles and storeTypes, one StoreType per entry.
            for (GoodsType.DATABean dataBean : goodsType.getDATA()) {
                titles.add(dataBean.getC_type_name());
                StoreType storeType = new StoreType();
                storeType.setType(dataBean.getC_type_name());
                storeTypes.add(storeType);
            }

            initTabs();
            // The pager adapter is rebuilt from the current lists, and setupWithViewPager makes
            // the tabs from its titles.
            pagerAdapter = new FragmentTabsAdapter(getFragmentManager(), titles, fragments);

            vpMall.setAdapter(pagerAdapter);
            tlMall.setupWithViewPager(vpMall);
            // The retry bar is hidden only when at least one category arrived.
            if (storeTypes.size() > 0) {
                bankLy.setVisibility(View.GONE);
            } else
                bankLy.setVisibility(View.VISIBLE);

        } else if (code == 128) {
            ShopNumber shopNumber = (ShopNumber) msg.obj;
            // The badge changes only when the body's CODE is "200".
            if (shopNumber.getCODE().equals("200"))
                tvSelectCount.setText(shopNumber.getDATA().getOrder_detail_num() + "");
        } else if (code == 129) {
            commodityNav = (CommodityNav) msg.obj;
            // When CODE is "200", initTabs clears titles and rebuilds them from commodityNav, so
            // the names added in this loop are replaced by the same names plus the category tab.
            if (commodityNav.getCODE().equals("200")) {
                for (CommodityNav.DATABean datum : commodityNav.getDATA()) {
                    titles.add(datum.getNav_name());
                }
                initTabs();
                pagerAdapter = new FragmentTabsAdapter(getFragmentManager(), titles, fragments);
                vpMall.setAdapter(pagerAdapter);
                tlMall.setupWithViewPager(vpMall);
            }

        }

        // Runs for every success code, closing the dialog shown before the requests.
        loadingDialog.dismiss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Leaves the switcher GONE, so the next notice event can start a fresh chain.
        teSwitcher.setVisibility(View.GONE);
    }
}
