/*
 * Builds the mall home page, which holds a banner, a search box, a category grid and a pager of
 * product pages, plus a cart-count badge and a queue of short popup tips. Setup runs once per
 * inflated root view, in initView. It reads the local cart rows, configures the widgets and fires
 * the banner and navigation requests, whose results come back through onSuccess and onFailure
 * keyed by an int mark. EventBus handlers, registered in onCreate, switch pages, queue tip texts,
 * refresh the cart count, or run a fly-to-cart animation that ends by asking for the count again.
 * The lists titles, fragments, storeTypes and itemImages are shared between initFragments and the
 * result handlers.
 */
package com.evdalor.app.view.fragment.c_mallPage;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.GridView;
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
import com.evdalor.app.model.entity.ItemImageEntity;
import com.evdalor.app.model.entity.Login;
import com.evdalor.app.model.entity.ShopNumber;
import com.evdalor.app.model.entity.StoreType;
import com.evdalor.app.model.entity.greendao.ShopCarBean;
import com.evdalor.app.model.entity.wall.BanderEnity;
import com.evdalor.app.model.entity.wall.CommodityNav;
import com.evdalor.app.model.entity.wall.GoodsType;
import com.evdalor.app.util.ToastUtil2;
import com.evdalor.app.util.CircleCropTransformation;
import com.evdalor.app.util.image.BannerImageLoader;
import com.evdalor.app.util.dao.DaoManager;
import com.evdalor.app.util.view.ClearEditText;
import com.evdalor.app.util.view.NoScrollViewPager;
import com.evdalor.app.view.activity.LoginActivity;
import com.evdalor.app.view.activity.wall.AllMallActivity;
import com.evdalor.app.view.activity.wall.EShopGoodCarActivity2;
import com.evdalor.app.view.activity.wall.SearchShopActivity;
import com.evdalor.app.view.adapter.MallHomeAdapter;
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

public class MallFragmentNew extends BaseFragment {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.teSwitcher)
    TextSwitcher teSwitcher;
    @BindView(R.id.ly_tab)
    LinearLayout lyTab;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.blank_img)
    ImageView blankImg;
    @BindView(R.id.bankLy)
    LinearLayout bankLy;
    @BindView(R.id.vp_mall)
    NoScrollViewPager vpMall;
    @BindView(R.id.coordinator)
    CoordinatorLayout coordinator;
    @BindView(R.id.car_img)
    ImageView carImg;
    @BindView(R.id.tv_select_count)
    TextView tvSelectCount;
    @BindView(R.id.shop_car)
    RelativeLayout shopCar;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.ly)
    LinearLayout ly;
    @BindView(R.id.gridview)
    GridView gridview;
    @BindView(R.id.img_type)
    ImageView imgType;
    @BindView(R.id.etShopping)
    ClearEditText etShopping;
    @BindView(R.id.imgSearch)
    ImageView imgSearch;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Tab titles. The mark 107 handler adds to this list, and the mark 129 handler clears it first
     * and then refills it.
     */
    private ArrayList<String> titles = new ArrayList<>();
    private FragmentTabsAdapter pagerAdapter;
    /**
     * Pages for vpMall, appended by initFragments and wiped by the mark 129 handler before each
     * rebuild.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private GoodsType goodsType;
    private ShopRequest presenter;
    private ShopCarBeanDao shopCarDao;
    private List<ShopCarBean> shopCarBeans = new ArrayList<>();
    /**
     * First-in, first-out queue of tip texts. The EvenBusShop handler fills it, and showNextTip
     * takes one text out every 2000 ms.
     */
    private List<String> pendingTips = new ArrayList<>();
    private boolean tipsRunning = true;//跑马灯是否需要运行
    /**
     * Category entries built from mark 107 data and handed to the trailing MallTypeFragment as a
     * Serializable list.
     */
    private List<StoreType> storeTypes = new ArrayList<>();
    /**
     * Latest navigation result. initFragments builds nothing while it is null or its CODE is not
     * "200".
     */
    private CommodityNav commodityNav = null;
    private MallHomeAdapter homeAdapter;
    /**
     * Cells for the three-column grid, one per navigation entry.
     */
    private List<ItemImageEntity> itemImages = new ArrayList<>();
    /**
     * Replaced on every flyToCart call and read by that animation's update listener.
     */
    private PathMeasure pathMeasure;
    /**
     * Reused buffer that getPosTan fills with the x,y point at the current distance along the
     * path.
     */
    private float[] posTan = new float[2];


    /**
     * Registration is guarded so that a repeated onCreate on the same instance does not register
     * twice, which EventBus rejects with an exception.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The inflated rootView is kept and reused when the view is recreated, so initView runs
        // only on the first call. The repeated bind calls re-attach the fields to that same root,
        // and the last one runs even if inflation or initView threw.
        try {
            if (rootView == null) {
                rootView = inflater.inflate(R.layout.fragment_mall, container, false);
                ButterKnife.bind(this, rootView);
                initView();
            }
            ButterKnife.bind(this, rootView);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    /**
     * Shows the head of pendingTips, removes it, and schedules a check 2000 ms later that shows
     * the next text or hides the switcher. For example, with tips A and B queued, A shows at 0 ms,
     * B at 2000 ms, and the switcher hides at 4000 ms.
     */
    public void showNextTip() {
        if (pendingTips.size() > 0) {
            teSwitcher.setVisibility(View.VISIBLE);
        } else {
            teSwitcher.setVisibility(View.GONE);
        }
        teSwitcher.setText(pendingTips.get(0));
        pendingTips.remove(0);
        Runnable showNext = new Runnable() {
            @Override
            public void run() {
                // Ends the chain once the fragment has no activity.
                if (getActivity() == null) {
                    return;
                }
                if (pendingTips.size() > 0) {
                    showNextTip();
                } else {
                    teSwitcher.setVisibility(View.GONE);
                    tipsRunning = false;
                }

            }
        };
        teSwitcher.postDelayed(showNext, 2000);
    }

    /**
     * Appends one MallShoppingFragment per navigation entry, passing the entry id as "type", then
     * one MallTypeFragment holding storeTypes as the last page. Page index i therefore matches
     * navigation entry i, so three entries give four pages.
     */
    private void initFragments() {
        if (commodityNav != null && commodityNav.getCODE().equals("200")) {
            for (int i = 0; i < commodityNav.getDATA().size(); i++) {
                MallShoppingFragment mallShoppingFragment = new MallShoppingFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("goodsType", null);
                bundle.putInt("type", commodityNav.getDATA().get(i).getId());
                mallShoppingFragment.setArguments(bundle);
                fragments.add(mallShoppingFragment);
            }
            MallTypeFragment mallTypeFragment = new MallTypeFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("typeList", (Serializable) storeTypes);
            mallTypeFragment.setArguments(bundle);
            fragments.add(mallTypeFragment);
        }

    }

    private void initView() {
        shopCarDao = DaoManager.getInstance().getDaoSession().getShopCarBeanDao();
        Login login = Login.getInstance();
        // Counts the cart rows stored locally for the current user id, or for user id 0 when there
        // is no login data, so the badge has a value before the server count arrives.
        shopCarBeans = shopCarDao.queryBuilder().where(ShopCarBeanDao.Properties.UserId.eq(login.getDATA() == null ? 0 : login.getDATA().getId())).list();
        tvSelectCount.setText(String.valueOf(shopCarBeans.size()));
        // commodityNav is still null at this point, so this call adds no pages. Pages come from
        // the mark 129 result.
        initFragments();
        presenter = new ShopRequest(this, getContext());
        // The banner height is the screen width divided by 2.5, so a 1080 px wide screen gives 432
        // px.
        int width = ((WindowManager) (getActivity().getSystemService(Context.WINDOW_SERVICE))).getDefaultDisplay().getWidth();
        RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) banner.getLayoutParams(); //取banner当前的布局参数
        linearParams.height = (int) (width / 2.5);
        banner.setBannerStyle(2);
        // Images are filled in later by banner.update when the mark 104 result arrives.
        banner.setBannerTitles(MyApplication.titles).setImageLoader(new BannerImageLoader()).setDelayTime(4000).start();
        // Users without a username go to login, and others go to the cart screen with the Login
        // captured above.
        shopCar.setOnClickListener(v -> {
            if (Login.getInstance().getDATA().getUsername() == null) {
                LoginActivity.start(getActivity());
            } else {
                EShopGoodCarActivity2.start(getContext(), login);
            }
        });
        // The retry click below reuses this same map.
        HashMap<String, Object> map = new HashMap<>();
        map.put("ads_type", 1);
        // Closed again in onSuccess or onFailure.
        loadingDialog.show();
        presenter.queryBanner(map);
        presenter.getCommodityNav();
        // Only logs the tab row's screen y against the offset and changes no state.
        appBar.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            int[] tabLocation = new int[2];
            lyTab.getLocationOnScreen(tabLocation);
            Log.e(tag, "initView: " + verticalOffset + "dddd" + tabLocation[1]);

        });
        teSwitcher.setInAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.face_in));
        // Each TextView the switcher creates is a white 12sp label on the button background.
        teSwitcher.setFactory(new ViewSwitcher.ViewFactory() {

            @Override
            public View makeView() {
                TextView t = new TextView(getContext());
                t.setBackgroundResource(R.drawable.shop_btn_bg);
                t.setTextColor(getResources().getColor(android.R.color.white));
                t.setTextSize(12);
                return t;
            }
        });
        // Retry layout, shown after a failed banner or navigation request. A click repeats both
        // requests.
        bankLy.setOnClickListener(v -> {
            loadingDialog.show();
            presenter.getCommodityNav();
            presenter.queryBanner(map);
        });
        imgType.setOnClickListener(v -> {
            AllMallActivity.start(getContext());
        });
        imgSearch.setOnClickListener(v -> {
            // Empty input only shows a toast. Otherwise the text is passed to the search screen.
            if (!TextUtils.isEmpty(etShopping.getText())) {
                SearchShopActivity.start(getContext(), etShopping.getText().toString());
            } else {
                ToastUtil2.show("搜索不能为空");
            }

        });
        // Pages change through setCurrentItem calls from the grid click and from the
        // EventStoreType handler.
        vpMall.setScroll(false);

    }

    /**
     * Refreshes the badge on each resume. It shows "0" when there is no username and otherwise
     * requests the cart count with the token. Any exception, such as missing login data, is
     * printed and the badge is left as it was.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            if (Login.getInstance().getDATA().getUsername() == null) {
                tvSelectCount.setText("0");
            } else {
                HashMap<String, Object> map = new HashMap<>();
                map.put("token", Login.getInstance().getDATA().getToken());
                presenter.getGoodsNumOfCart(map);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void StoreType(EventStoreType storeType) {
        // Switches the pager to the page index carried by the event.
        vpMall.setCurrentItem(storeType.getType());

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ChangeCar(EvenBusShop car) {
        if (car != null) {
            String text = car.getMessage();
            pendingTips.add(text);
            if (teSwitcher.getVisibility() == View.GONE) {
                showNextTip();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ChangeCar(String message) {
        // Only the exact string "car" refreshes the badge. Other String events are ignored.
        if (message.equals("car")) {
            if (Login.getInstance().getDATA().getUsername() == null) {
                tvSelectCount.setText("0");
            } else {
                HashMap<String, Object> map = new HashMap<>();
                map.put("token", Login.getInstance().getDATA().getToken());
                presenter.getGoodsNumOfCart(map);
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ChangeCar(EvenBusCar car) {
        // Animates from the product view carried in the event to the cart icon.
        flyToCart(car);
    }

    /**
     * 添加到购物车动画
     */
    private void flyToCart(EvenBusCar event) {
        // A 120x120 circular copy of the product image is added to rl and moved along a quadratic
        // curve from the tapped image to the cart icon over 800 ms.
        ImageView goodsIma = event.getImageView();
        ImageView goods = new ImageView(this.getContext());

        goods.setScaleType(ImageView.ScaleType.FIT_XY);
        // Loads the event's image path under a fixed base path into the copy, cropped to a circle,
        // with the default cover used as placeholder and on error.
        Glide.with(this).load("https://shop.example/Mall_Image/image/" + event.getImgPath())
                .transform(new BitmapTransformation[]{new CircleCropTransformation(getContext())})
                .placeholder(R.mipmap.default_cover)
                .error(R.mipmap.default_cover).into(goods);
        int width = 120;
        int height = 120;

        RelativeLayout.LayoutParams goodsParams = new RelativeLayout.LayoutParams(width, height);

        // The copy is added with no layout rules, so it sits at rl's top-left corner and the
        // translations set below equal its position inside rl.
        rl.addView(goods, goodsParams);

        //获取父布局的坐标,作为坐标原点
        int[] start_loc = new int[2];
        // All points are read in window coordinates and made relative to rl by subtracting its
        // origin.
        rl.getLocationInWindow(start_loc);

        //获取被点击商品的坐标
        int[] goodsIma_loc = new int[2];
        goodsIma.getLocationInWindow(goodsIma_loc);

        //获取购物车的位置
        int[] end_loc = new int[2];
        carImg.getLocationInWindow(end_loc);

        //起点的 x,y 坐标
        float startX = goodsIma_loc[0] - start_loc[0] + goodsIma.getWidth() / 2;
        // The start point is the tapped image's horizontal centre, one third down from its top.
        // For example, with rl at (0,200) and a 200x150 image at (300,800), the start is (400,
        // 650).
        float startY = goodsIma_loc[1] - start_loc[1] + goodsIma.getHeight() / 3;


        //购物车的坐标
        float endX = end_loc[0] - start_loc[0] + carImg.getWidth() / 6;
        // The end point is one sixth of the way across the cart icon, at its top edge.
        float endY = end_loc[1] - start_loc[1];

        Path path = new Path();
        path.moveTo(startX, startY);
        // The control point shares startY and sits halfway in x, so the copy leaves sideways and
        // then bends toward the cart.
        path.quadTo((startX + endX) / 2, startY, endX, endY);

        // 属性动画
        pathMeasure = new PathMeasure(path, false);
        // Animating the distance along the path with a linear interpolator keeps the speed
        // constant along the curve.
        final ValueAnimator valueAnim = ValueAnimator.ofFloat(0, pathMeasure.getLength());
        valueAnim.setDuration(800);
        valueAnim.setInterpolator(new LinearInterpolator());
        valueAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // getPosTan fills posTan with the point at that distance, and that point becomes
                // the copy's translation.
                float value = (Float) animation.getAnimatedValue();
                pathMeasure.getPosTan(value, posTan, null);
                goods.setTranslationX(posTan[0]);
                goods.setTranslationY(posTan[1]);
            }
        });


        valueAnim.start();
        // The listener is attached after start. Both the end and cancel paths remove the copy from
        // rl.
        valueAnim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                Log.e("动画", "开始");
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Once the copy lands, the badge count is requested from the server again.
                HashMap<String, Object> map = new HashMap<>();
                map.put("token", Login.getInstance().getDATA().getToken());
                presenter.getGoodsNumOfCart(map);
                rl.removeView(goods);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                rl.removeView(goods);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binds again on the created view so that the fields point at the current root.
        ButterKnife.bind(this, view);
    }

    @Override
    public void onFailure(int mark, String message) {
        super.onFailure(mark, message);
        // Marks 104 and 107 reveal the retry layout. Every failure shows the message and closes
        // the loading dialog.
        if (mark == 104 || mark == 107) {
            bankLy.setVisibility(View.VISIBLE);
        }
        ToastUtil2.show(message);
        loadingDialog.dismiss();
    }

    @Override
    public void onSuccess(int mark, Message msg) {
        super.onSuccess(mark, msg);
        // Dispatches by mark. The loading dialog is closed after any mark, known or not.
        if (mark == 104) {//首页轮播图
            BanderEnity banderEnity = (BanderEnity) msg.obj;
            List<String> dataEntities = new ArrayList<>();
            for (BanderEnity.DATABean datum : banderEnity.getDATA()) {
                // Each ads_url gets a fixed image base path in front of it, and the resulting list
                // replaces the banner images.
                dataEntities.add("http://203.0.113.10:8080/Mall_Image/image/" + datum.getAds_url());
            }
            banner.update(dataEntities);
        } else if (mark == 107) {
            // Adds titles and StoreType entries without clearing the lists first. It then rebuilds
            // the pages and sets a new adapter that is not given titles.
            goodsType = (GoodsType) msg.obj;
            for (GoodsType.DATABean datum : goodsType.getDATA()) {
                titles.add(datum.getC_type_name());
                StoreType storeType = new StoreType();
                storeType.setType(datum.getC_type_name());
                storeTypes.add(storeType);
            }
            initFragments();
            pagerAdapter = new FragmentTabsAdapter(getFragmentManager(), fragments);
            vpMall.setAdapter(pagerAdapter);
            // The retry layout stays visible when no categories came back.
            if (storeTypes.size() > 0) {
                bankLy.setVisibility(View.GONE);
            } else {
                bankLy.setVisibility(View.VISIBLE);
            }
        } else if (mark == 128) {
            ShopNumber shopNumber = (ShopNumber) msg.obj;
            // The badge updates only for CODE "200". Other codes leave it unchanged.
            if (shopNumber.getCODE().equals("200")) {
                tvSelectCount.setText("" + shopNumber.getDATA().getOrder_detail_num());
            }
        } else if (mark == 129) {
            commodityNav = (CommodityNav) msg.obj;
            // On CODE "200", titles, pages and grid cells are rebuilt from scratch. Other codes
            // keep the current pages.
            if (commodityNav.getCODE().equals("200")) {
                titles.clear();
                fragments.clear();
                itemImages.clear();
                int i = 0;
                for (CommodityNav.DATABean datum : commodityNav.getDATA()) {
                    titles.add(datum.getNav_name());
                    ItemImageEntity itemImageEntity = new ItemImageEntity();
                    // Only the first three entries get a fixed icon. Later entries carry just
                    // their name.
                    if (i == 0) {
                        itemImageEntity.setImgUrl(R.mipmap.sc_tj);
                    } else if (i == 1) {
                        itemImageEntity.setImgUrl(R.mipmap.sc_ydnc);

                    } else if (i == 2) {
                        itemImageEntity.setImgUrl(R.mipmap.sc_tszx);

                    }
                    itemImageEntity.setItemName(datum.getNav_name());
                    itemImages.add(itemImageEntity);
                    i++;
                }
                initFragments();
                // This adapter also receives titles, so the tab labels follow the navigation
                // names.
                pagerAdapter = new FragmentTabsAdapter(getFragmentManager(), titles, fragments);
                vpMall.setAdapter(pagerAdapter);
                recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
                homeAdapter = new MallHomeAdapter(getContext(), itemImages);
                recyclerView.setAdapter(homeAdapter);
                // The clicked id is used directly as the page index.
                homeAdapter.setItemClickListener(id -> vpMall.setCurrentItem(id));

            }

        }
        loadingDialog.dismiss();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Hiding the switcher means the next tip event starts a fresh chain.
        teSwitcher.setVisibility(View.GONE);

    }
}
