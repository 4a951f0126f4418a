/*
 * Shows one product's detail page from the StoreShopping passed in the launching Intent. It asks
 * ShopRequest for banner images, the rating summary and the newest review, loads the product's web
 * page, and fills the views as replies reach handleMessage, keyed by message code. Buttons that
 * need a spec call getInventory; the 0x75 handler stores the Inventory and calls getSpec, and the
 * 0x74 handler builds the per-group selection arrays and opens the bottom spec dialog. Fields such
 * as stock, quantity, selectedCount, selectedStockId and selectedImgUrl carry state between that
 * dialog, the page buttons and addToCart. A 0x7d reply with code "201" plays a fly-to-cart
 * animation, and when it ends the cart count is requested again.
 */
package com.evdalor.app.view.activity.wall;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.Glide;
import com.belroria.greendao.gen.ShopCarBeanDao;
import com.evdalor.app.R;
import com.evdalor.app.presenter.ShopRequest;
import com.evdalor.app.application.MyApplication;
import com.evdalor.app.model.entity.Bean;
import com.evdalor.app.model.entity.Comment;
import com.evdalor.app.model.entity.Login;
import com.evdalor.app.model.entity.ShopNumber;
import com.evdalor.app.model.entity.StoreShopping;
import com.evdalor.app.model.entity.greendao.ShopCarBean;
import com.evdalor.app.model.entity.wall.GoodsAllAppraises;
import com.evdalor.app.model.entity.wall.GoodsAppraises;
import com.evdalor.app.model.entity.wall.GoodsBanderEnity;
import com.evdalor.app.model.entity.wall.Inventory;
import com.evdalor.app.model.entity.wall.Spec;
import com.evdalor.app.util.ShoppingSelect.OnSelectedListener;
import com.evdalor.app.util.ShoppingSelect.ShoppingSelectView;
import com.evdalor.app.util.ToastUtil2;
import com.evdalor.app.util.CircleCropTransformation;
import com.evdalor.app.util.image.BannerImageLoader;
import com.evdalor.app.util.dao.DaoManager;
import com.evdalor.app.util.view.PullScrollView;
import com.evdalor.app.view.activity.LoginActivity;
import com.evdalor.app.view.activity.SwipeBackAppCompatActivity;
import com.evdalor.app.view.adapter.CommentImageAdapter;
import com.youth.banner.Banner;
import com.youth.banner.transformer.PlainSlideTransformer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * initView reads storeShopping and presenter, which are assigned in initData, so initData has to
 * run before initView.
 */
public class GoodsActivity extends SwipeBackAppCompatActivity {

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.img_return)
    ImageView imgReturn;
    @BindView(R.id.img_share)
    ImageView imgShare;
    @BindView(R.id.img_collect)
    ImageView imgCollect;
    @BindView(R.id.img_more)
    ImageView imgMore;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.describe)
    TextView describe;
    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.money2)
    TextView money2;
    @BindView(R.id.img_head)
    ImageView imgHead;
    @BindView(R.id.ratingBar)
    RatingBar ratingBar;
    @BindView(R.id.tv_color)
    TextView tvColor;
    @BindView(R.id.tv_space)
    TextView tvSpace;
    @BindView(R.id.tv_select_count)
    TextView tvSelectCount;
    @BindView(R.id.select_type)
    TextView selectType;
    @BindView(R.id.already_select)
    TextView alreadySelect;
    @BindView(R.id.num_select)
    TextView numSelect;
    @BindView(R.id.color_select)
    TextView colorSelect;
    @BindView(R.id.size_select)
    TextView sizeSelect;
    @BindView(R.id.select)
    LinearLayout select;
    @BindView(R.id.ly_store)
    LinearLayout lyStore;
    @BindView(R.id.tv_rank)
    TextView tvRank;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.tv_comment_number)
    TextView tvCommentNumber;
    @BindView(R.id.ly_comment)
    LinearLayout lyComment;
    @BindView(R.id.comment1)
    TextView comment1;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_comment_text)
    TextView tvCommentText;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ly1)
    LinearLayout ly1;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.infp_ll)
    LinearLayout infpLl;
    @BindView(R.id.sign_compact)
    TextView signCompact;
    @BindView(R.id.my_compact)
    TextView myCompact;
    @BindView(R.id.top)
    LinearLayout topLy;
    @BindView(R.id.bottom)
    LinearLayout bottomLy;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.join_car)
    TextView joinCar;
    @BindView(R.id.buy)
    TextView buy;
    @BindView(R.id.ly)
    LinearLayout ly;
    @BindView(R.id.shop_car)
    RelativeLayout shopCar;
    @BindView(R.id.scrollview)
    PullScrollView scrollview;
    @BindView(R.id.car_img)
    ImageView carImg;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.ly_comment_head)
    RelativeLayout lyCommentHead;
    /**
     * Replaced by a new adapter each time a newest-review reply arrives.
     */
    private CommentImageAdapter commentImageAdapter;

    private ShopRequest presenter;

    /**
     * Product shown on this page, read from the Intent extra; it is null when the extra is absent,
     * and initView checks for that before using it.
     */
    private StoreShopping storeShopping;
    /**
     * Last rating-summary reply; it stays null until that reply arrives, and it is passed to
     * CommentActivity as it is at click time.
     */
    private GoodsAllAppraises allAppraises = null;
    private GoodsAppraises appraises = null;

    /**
     * Last spec reply. showSpecDialog and its listeners index into its DATA list, one entry per
     * spec group.
     */
    private Spec spec;
    /**
     * Last inventory reply. The spec handler and the dialog read it, and the 0x75 handler only
     * requests the spec after storing it, so it is set before the dialog opens.
     */
    private Inventory inventory = null;
    private Dialog specDialog;
    private ImageView subtractBtn, addBtn, deleteBtn, dialogGoodsImg;
    private TextView numText, stockText;
    /**
     * One flag per spec group, true while the user has not yet picked a value there, so
     * selectedCount rises only once per group.
     */
    private boolean[] specUnselected;
    /**
     * Set when every group had exactly one value and was picked automatically; the dialog then
     * fills its last info slot with the first group's first value name.
     */
    private Boolean specSelected = false;
    /**
     * One entry per spec group holding the fields of the chosen value; the spec handler appends
     * one entry per group each time it runs.
     */
    List<Spec.DATABean.DetailListBean> specDetails = new ArrayList<>();
    /**
     * Chosen names joined with "; ", for example "Red; XL"; it is copied into the order line and
     * the page's selection label.
     */
    private StringBuffer selectedSpecText;
    /**
     * Per-group chosen names, indexed like the spec groups; TextUtils.join or the listener loop
     * turns them into selectedSpecText.
     */
    private String[] selectedSpecNames;
    /**
     * 0 means the top tab is highlighted, 1 the bottom one; the scroll listener and both tab
     * clicks keep it in step with updateTabs.
     */
    private int tabIndex = 0;
    private int[] selectedDetailIds;
    private int[] selectedSpecIds;

    /**
     * Stock of the inventory entry matching the current choice. addToCart and the order button
     * refuse when quantity is above it or when it is 0.
     */
    private int stock = 0;

    /**
     * Cart rows stored locally for the current user id; only their count is used, as the first
     * value of the badge.
     */
    private List<ShopCarBean> shopCarBeans = new ArrayList<>();
    /**
     * s_id of the matched inventory entry, sent as "s_id" by addToCart.
     */
    private int selectedStockId = 0;
    /**
     * An empty selectedImgUrl means the order line and dialog fall back to the product's own
     * picture.
     */
    private String selectedImgUrl = "", mainId;
    /**
     * Count to buy. The spec reply resets it to 1; the minus button keeps it at 1 or more, and the
     * plus button stops at stock.
     */
    private int quantity = 1;
    /**
     * Number of spec groups with a chosen value; the spec is complete when it equals the number of
     * groups. Button paths reset it to 0 before requesting inventory.
     */
    private int selectedCount = 0;

    private ShopCarBeanDao shopCarDao;

    /**
     * Shown when the quantity text in the dialog is tapped, but only if it has been set.
     */
    AlertDialog numDialog;
    /**
     * Price text for the dialog. It starts as the product price and is replaced by any chosen
     * value whose price is not zero.
     */
    private String currentPrice = "0";
    /**
     * 测量出执行过程中的坐标值
     */
    private PathMeasure pm;

    /**
     * 封装移动执行中的点坐标的变量
     */
    private float[] mCurrentPosition = new float[2];

    /**
     * Puts the product under the key "storeShopping", which initData reads back with
     * getSerializableExtra.
     */
    public static void start4(Context context, StoreShopping storeShopping) {
        Intent starter = new Intent(context, GoodsActivity.class);
        starter.putExtra("storeShopping", storeShopping);
        context.startActivity(starter);
    }

    @Override
    protected void initData() {
        // The cast needs the extra to be a StoreShopping; a missing extra gives null.
        storeShopping = (StoreShopping) getIntent().getSerializableExtra("storeShopping");
        presenter = new ShopRequest(this, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (Login.getInstance().getDATA().getUsername() == null) {
            tvSelectCount.setText("0");
            return;
        }
        HashMap<String, Object> map2 = new HashMap<>();
        map2.put("token", Login.getInstance().getDATA().getToken());
        presenter.getCartCount(map2);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods;
    }

    @Override
    protected void initView(Bundle view) {

        // The DAO is used only for the local cart query below.
        shopCarDao = DaoManager.getInstance().getDaoSession().getShopCarBeanDao();
        // ORs the strike-through flag into the existing paint flags so the price in money2 shows
        // crossed out without losing other flags.
        money2.getPaint().setFlags(money2.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        // Counts local cart rows for the logged-in id, or for user id 0 when no one is logged in.
        // The badge shows this number until a server count replaces it.
        shopCarBeans = shopCarDao.queryBuilder().where(ShopCarBeanDao.Properties.UserId.eq(Login.getInstance().getDATA().getUsername() == null ? 0 : Login.getInstance().getDATA().getId())).list();

        tvSelectCount.setText(shopCarBeans.size() + "");

        if (storeShopping != null) {
            HashMap<String, Object> map = new HashMap<>();
            // The banner and rating-summary requests share this map, which holds only c_id.
            map.put("c_id", storeShopping.getC_id());
            presenter.getGoodsBanner(map);
            presenter.getAllAppraises(map);

            HashMap<String, Object> map1 = new HashMap<>();
            map1.put("c_id", storeShopping.getC_id());
            // rownum 0 with pagesize 1 asks for a single review, which the 0x6e handler shows as
            // the newest one.
            map1.put("rownum", 0);
            map1.put("pagesize", 1);
            presenter.getAppraises(map1);

            loadWebUrl("http://shop.example/Mall_Html/" + storeShopping.getC_url());
            // Appending "" turns each value into text, so a null field shows as the text "null".
            nameTv.setText(storeShopping.getC_name() + "");
            describe.setText(storeShopping.getC_describe() + "");
            money.setText(storeShopping.getC_price() + "");
            money2.setText(storeShopping.getC_price_yh() + "");
        }

        banner.setBannerStyle(2);
        //设置banner动画效果
        banner.setBannerAnimation(PlainSlideTransformer.class);
        // Shows the app-wide images and titles at first; the 0x6c reply later swaps in this
        // product's pictures through banner.update.
        banner.setImages(MyApplication.urls).isAutoPlay(false).setBannerTitles(MyApplication.titles).setImageLoader(new BannerImageLoader()).start().startAutoPlay();


        scrollview.setScaleView(banner);
        // Switches to tab 1 once the scroll top reaches bottomLy while scrolling down, and back to
        // tab 0 above it while scrolling up. For example, with bottomLy at 1200, a scroll from
        // 1190 to 1210 selects tab 1. The tabIndex checks stop the tabs being redrawn on every
        // scroll event.
        scrollview.setScrollPositionListener(new PullScrollView.ScrollPositionListener() {
            @Override
            public void onScrollChanged2(int left, int top, int oldLeft, int oldTop) {
                if (top >= bottomLy.getTop()) {
                    if (tabIndex != 1 && oldTop < top) {
                        tabIndex = 1;
                        updateTabs(tabIndex);
                    }
                } else {
                    if (tabIndex != 0 && oldTop > top) {
                        tabIndex = 0;
                        updateTabs(tabIndex);
                    }
                }
            }
        });

        imgReturn.setOnClickListener(v -> finish());
        imgShare.setOnClickListener(v -> ToastUtil2.show(this, "分享"));
        // Each tab click highlights its tab first, then scrolls to its section, so the highlight
        // does not wait for the scroll listener.
        signCompact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tabIndex = 0;
                updateTabs(tabIndex);
                scrollview.smoothScrollTo(0, topLy.getTop());

            }
        });
        myCompact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tabIndex = 1;
                updateTabs(tabIndex);
                scrollview.smoothScrollTo(0, bottomLy.getTop());
            }
        });

        if (storeShopping != null) {
            // A special product (c_is_special 1) cannot be added to the cart. The join_car click
            // handler also returns early for it, so hiding the button is not the only guard.
            if (storeShopping.getC_is_special() == 1) {
                //如果是特殊类型商品，隐藏添加购物车按钮
                joinCar.setVisibility(View.GONE);

                joinCar.setClickable(false);
                joinCar.setBackgroundResource(R.drawable.eshop_submit_btn_bg_02);
            } else {
                // Restores the clickable, normal-looking button for ordinary products.
                joinCar.setClickable(true);
                joinCar.setBackgroundResource(R.drawable.eshop_submit_btn_select);
            }
        }

    }

    private void updateTabs(int tabIndex) {
        // Index 0 highlights signCompact and clears myCompact; any other value does the reverse.
        if (tabIndex == 0) {
            signCompact.setBackground(getResources().getDrawable(R.drawable.header_seleter_bg1));
            signCompact.setTextColor(getResources().getColor(R.color.white));
            myCompact.setBackgroundColor(Color.TRANSPARENT);
            myCompact.setTextColor(getResources().getColor(R.color.colorAccent));
        } else {
            myCompact.setBackground(getResources().getDrawable(R.drawable.transaction_header_seleter_bg2));
            myCompact.setTextColor(Color.WHITE);

            signCompact.setBackgroundColor(Color.TRANSPARENT);
            signCompact.setTextColor(getResources().getColor(R.color.colorAccent));
        }
    }

    private void loadWebUrl(String url) {

        // Loading starts before the settings below are applied; zoom is enabled by pinch only
        // because the on-screen controls are hidden.
        webview.loadUrl(url);// 加载需要显示的网页
        webview.getSettings().setJavaScriptEnabled(true);
        //设置可以支持缩放
        webview.getSettings().setBuiltInZoomControls(true);
        //隐藏缩放按钮
        webview.getSettings().setDisplayZoomControls(false);
        //辅助WebView处理各种通知、请求事件

        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
            }

            @Override
            public void onPageFinished(WebView view, String url) {
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Opens every followed link inside this same WebView and returns true, so
                // navigation never leaves the page for an outside browser.
                view.loadUrl(url);
                return true;
            }
        });

        // The empty callbacks in both clients change no behaviour; only the URL override above
        // does.
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
            }
        });
    }

    @OnClick({R.id.ly_store, R.id.ly_comment, R.id.buy, R.id.join_car, R.id.select, R.id.shop_car, R.id.goods_extra_button})
    public void onViewClicked(View view) {
        // Used only by the shop_car case, which passes it to the cart screen.
        final Login instance = Login.getInstance();
        switch (view.getId()) {
            case R.id.ly_store:

                StoreActivity.launch(GoodsActivity.this);

                break;
            case R.id.ly_comment:
                // allAppraises is still null if the rating-summary reply has not arrived yet.
                CommentActivity.start(this, allAppraises, storeShopping);
                break;
            case R.id.buy:

                // A null username means no one is logged in, so the user goes to login first.
                if (Login.getInstance().getDATA().getUsername() == null) {
                    LoginActivity.start(GoodsActivity.this);
                    return;
                }
                // A hidden alreadySelect label means the spec is not complete. That starts the
                // inventory, then spec, then dialog chain, and nothing is bought on this click.
                if (alreadySelect.getVisibility() != View.VISIBLE) {
                    //没有选中规格，显示规格选择
                    selectedCount = 0;
                    showLoading();
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("c_id", storeShopping.getC_id());
                    presenter.getInventory(map);
                    return;
                }

                // With the spec complete, a single order line is built here and passed straight to
                // the order screen, skipping the cart.
                ShopCarBean shopCarBean = new ShopCarBean();
                shopCarBean.setC_id(storeShopping.getC_id() + "");
                shopCarBean.setGoodTitle(storeShopping.getC_name());
                shopCarBean.setC_detail_name(storeShopping.getC_describe());
                shopCarBean.setCt_id(storeShopping.getCt_id() + "");
                // Uses the image of the matched inventory entry when one was found, otherwise the
                // product picture.
                if (selectedImgUrl.equals("")) {
                    shopCarBean.setImgUrl(storeShopping.getC_pic());
                } else {
                    shopCarBean.setImgUrl(selectedImgUrl);
                }

                if (selectedDetailIds.length == 0) {
                    ToastUtil2.show("请选择规格");
                }

                // Joins the per-group ids with commas in group order. For example, detail ids {12,
                // 7} and spec ids {3, 4} become "12,7" and "3,4".
                String specIds = "", detailIds = "";
                for (int i = 0; i < selectedDetailIds.length; i++) {
                    if (i > 0) {
                        detailIds += "," + selectedDetailIds[i];
                        specIds += "," + selectedSpecIds[i];
                    } else {
                        detailIds += selectedDetailIds[i];
                        specIds += selectedSpecIds[i];
                    }
                }
                shopCarBean.setC_spec_detail_id(detailIds);
                shopCarBean.setC_spec_id(specIds);

                // The price comes from the page text, which the spec logic sets to the chosen
                // value's price once the selection is complete.
                shopCarBean.setOrder_detail_price(money.getText().toString());
                shopCarBean.setOrder_detail_num(quantity);
                shopCarBean.setUserId(Login.getInstance().getDATA().getId() + "");
                // Overwrites the description set a few lines above, so the line carries the chosen
                // spec names instead.
                shopCarBean.setC_detail_name(selectedSpecText.toString());
                shopCarBean.setC_total(stock + "");

                List<ShopCarBean> list = new ArrayList<>();
                list.add(shopCarBean);

                // A c_only_money of 0 passes the product's special flag as the order mode; any
                // other value passes the fixed mode 3.
                if (storeShopping.getC_only_money() == 0) {
                    GoodsOrderActivity.start(this, list, storeShopping.getC_is_special(), 0);
                } else {
                    GoodsOrderActivity.start(this, list, 3, 0);
                }

                break;
            case R.id.join_car:
                // Special products never reach the cart request from this button.
                if (storeShopping.getC_is_special() == 1) return;

                // Hides the selected labels if any group is still -1, so the visibility test below
                // reflects the real arrays rather than a stale label.
                checkSpecSelected();
                if (alreadySelect.getVisibility() != View.VISIBLE) {
                    // Stock is cleared so a value left from an earlier choice cannot allow an add
                    // before the dialog works it out again.
                    stock = 0;
                    selectedCount = 0;
                    //没有选中规格，显示规格选择
                    showLoading();
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("c_id", storeShopping.getC_id());
                    presenter.getInventory(map);
                    return;
                }
                addToCart();
                break;
            case R.id.select:
                // Tapping the selection row always reopens the dialog through the inventory and
                // spec requests, starting the count of chosen groups from zero.
                selectedCount = 0;
                showLoading();
                HashMap<String, Object> map = new HashMap<>();
                map.put("c_id", storeShopping.getC_id());
                presenter.getInventory(map);

                break;
            case R.id.shop_car:


                // The cart screen needs a login, so a logged-out user goes to login instead.
                if (Login.getInstance().getDATA().getUsername() == null) {
                    LoginActivity.start(GoodsActivity.this);
                    return;
                }
                EShopGoodCarActivity2.start(this, instance);

                break;
        }
    }

    @Override
    public void onError(int IsSuccess, String message) {
        // Hides the loading indicator that showLoading started, so a failed request does not leave
        // it on screen.
        super.onError(IsSuccess, message);
        ToastUtil2.show(message);
        hideLoading();
    }

    @Override
    public void handleMessage(int what, Message message) {
        // Each branch casts message.obj to the type its code carries: 0x6c banner, 0x6f rating
        // summary, 0x6e newest review, 0x74 spec, 0x75 inventory, 0x80 cart count, 0x7d result.
        super.handleMessage(what, message);
        if (what == 0x6c) {
            GoodsBanderEnity entity = (GoodsBanderEnity) message.obj;
            List<String> bannerList = new ArrayList<>();

            // Builds each picture address by prefixing the image server path to the detail picture
            // file name, then replaces the startup banner images.
            for (GoodsBanderEnity.DATABean databean : entity.getDATA()) {
                bannerList.add("http://203.0.113.10:8080/Mall_Image/image/" + databean.getC_detail_pic_url());
            }

            banner.update(bannerList);

        } else if (what == 0x6f) {
            allAppraises = (GoodsAllAppraises) message.obj;
            // Each early return leaves the comment header as it was; the first DATA entry holds
            // both the count and the rate. For example, count 25 and rate 96 show "25" and
            // "96%好评".
            if (allAppraises == null) return;

            if (allAppraises.getDATA() == null) return;
            if (allAppraises.getDATA().size() == 0) return;

            tvCommentNumber.setText(allAppraises.getDATA().get(0).getCount() + "");
            tvComment.setText(allAppraises.getDATA().get(0).getCountRate() + "%好评");
            this.lyCommentHead.setBackground(getResources().getDrawable(R.drawable.home_item_bg));
        } else if (what == 0x6e) {
            /**
             * 获取最新一条评论
             */
            appraises = (GoodsAppraises) message.obj;
            if (appraises == null) return;

            if (appraises.getDATA() == null) return;
            if (appraises.getDATA().size() == 0) return;

            // The review row is shown only when at least one review came back.
            ly1.setVisibility(View.VISIBLE);

            String s = appraises.getDATA().get(0).getUsername();
            // Masks the reviewer's name to its first character plus "**". For example, "abc"
            // becomes "a**"; a one-letter name "a" also gives "a**", and null gives "**".
            if (s != null && s.length() > 1) {
                s = s.substring(0, 1);
                s += "**";
            } else {
                s = (s == null ? "" : s) + "**";
            }

            tvUserName.setText(s);

            String avatars = appraises.getDATA().get(0).getAvatars();
            // Avatars that already contain "http" are loaded as they are; others get the file
            // server prefix. Either way the default head picture shows on failure.
            if (avatars.contains("http")) {
                Glide.with(this).load(appraises.getDATA().get(0).getAvatars())
                        .error(R.mipmap.default_headportrait)
                        .into(imgHead);
            } else {
                Glide.with(this).load("https://shop.example/Mall_File/" + appraises.getDATA().get(0).getAvatars())
                        .error(R.mipmap.default_headportrait)
                        .into(imgHead);
            }
            tvCommentText.setText(appraises.getDATA().get(0).getContent());
            tvRank.setText("lv" + appraises.getDATA().get(0).getCate_id());
            tvTime.setText(appraises.getDATA().get(0).getCreate_time());
            // Images come as one comma-separated string. An empty string leaves the array empty,
            // so the list shows nothing, and "a.jpg,b.jpg" gives two entries.
            String[] sImages = {};
            if (!appraises.getDATA().get(0).getImages().equals("")) {
                sImages = appraises.getDATA().get(0).getImages().split(",");
            }
            for (String sImage : sImages) {
                Log.e("评论图片地址", sImage);
            }

            ratingBar.setRating(appraises.getDATA().get(0).getGoods_score());

            // Creates a new adapter on every reply and lays the pictures out in a horizontal row.
            commentImageAdapter = new CommentImageAdapter(this, sImages);

            recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

            recyclerView.setAdapter(commentImageAdapter);

        } else if (what == 0x74) {
            spec = (Spec) message.obj;
            // Only a "200" reply rebuilds the selection. quantity goes back to 1 and every
            // per-group array is sized to the number of spec groups.
            if (spec != null && spec.getCODE().equals("200")) {
                quantity = 1;
                selectedSpecText = new StringBuffer();
                hideLoading();

                currentPrice = storeShopping.getC_price() + "";
                specUnselected = new boolean[spec.getDATA().size()];
                selectedDetailIds = new int[spec.getDATA().size()];
                selectedSpecNames = new String[spec.getDATA().size()];
                selectedSpecIds = new int[spec.getDATA().size()];

                // Groups with exactly one value are chosen automatically. Groups with several
                // values are marked unselected with detail id -1. For example, Color{Red} with
                // Size{S,M} gives detail ids {redId, -1} and selectedCount 1, so the dialog waits
                // for a size.
                for (int i = 0; i < spec.getDATA().size(); i++) {
                    specDetails.add(new Spec.DATABean.DetailListBean());
                    if (spec.getDATA().get(i).getDetail_list().size() == 1) {
                        specUnselected[i] = false;
                        selectedDetailIds[i] = Integer.parseInt(spec.getDATA().get(i).getDetail_list().get(0).getC_spec_detail_id());
                        selectedSpecIds[i] = spec.getDATA().get(i).getC_spec_id();

                        String detailIds = spec.getDATA().get(i).getDetail_list().get(0).getC_spec_detail_id() + "";
                        String detailNames = spec.getDATA().get(i).getDetail_list().get(0).getC_spec_detail_name();
                        String detailPrice = spec.getDATA().get(i).getDetail_list().get(0).getC_spec_detail_price() + "";
                        String detailState = spec.getDATA().get(i).getDetail_list().get(0).getC_spec_detail_state() + "";
                        String specid = spec.getDATA().get(i).getC_spec_id() + "";
                        String specName = spec.getDATA().get(i).getC_spec_name();
                        String specState = spec.getDATA().get(i).getC_spec_state() + "";
                        // A nonzero price on an auto-chosen value replaces the product price shown
                        // in the dialog.
                        if (!detailPrice.equals("0")) {
                            currentPrice = detailPrice;
                        }

                        selectedSpecNames[i] = detailNames;

                        specDetails.get(i).setC_main_id(mainId);
                        specDetails.get(i).setC_spec_detail_id(detailIds);
                        specDetails.get(i).setC_spec_detail_name(detailNames);
                        specDetails.get(i).setC_spec_detail_price(detailPrice);
                        specDetails.get(i).setC_spec_detail_state(detailState);
                        specDetails.get(i).setC_spec_id(specid);
                        specDetails.get(i).setC_spec_name(specName);
                        specDetails.get(i).setC_spec_state(specState);
                        selectedCount += 1;

                        // When every group had a single value, the spec counts as complete right
                        // away. The page shows "X1", the value's price and the joined names, and
                        // the flag for the dialog's info slot is set.
                        if (selectedCount == spec.getDATA().size()) {
                            numSelect.setText("X" + 1);
                            selectType.setVisibility(View.GONE);
                            numSelect.setVisibility(View.VISIBLE);
                            alreadySelect.setVisibility(View.VISIBLE);
                            money.setText(spec.getDATA().get(i).getDetail_list().get(0).getC_spec_detail_price() + "");

                            selectedSpecText.append(TextUtils.join("; ", selectedSpecNames));
                            specSelected = true;
                            colorSelect.setText(selectedSpecText.toString());
                            colorSelect.setVisibility(View.VISIBLE);

                            currentPrice = detailPrice;
                        }
                        // Takes the first inventory entry's image as the selected picture; this
                        // needs the inventory reply stored first, which the request order
                        // provides.
                        if (inventory.getDATA() != null && inventory.getDATA().size() != 0) {
                            if (inventory.getDATA().get(0).getS_url() != null) {
                                selectedImgUrl = inventory.getDATA().get(0).getS_url() == null ? "" : inventory.getDATA().get(0).getS_url();
                            }
                        }

                    } else {
                        specUnselected[i] = true;
                        selectedDetailIds[i] = -1;
                    }
                }
                // Mode 1 shows both the add-to-cart and the order button in the dialog.
                showSpecDialog(1);
            }

            // Runs on non-"200" replies too, so the loading started by the button stops either
            // way.
            hideLoading();
        } else if (what == 0x75) {
            /**
             * 通过商品id查询库存
             */
            inventory = (Inventory) message.obj;
            if (inventory != null && inventory.getCODE().equals("200")) {

                // Stores a comma-joined string of each entry's spec detail ids on that entry.
                for (int i = 0; i < inventory.getDATA().size(); i++) {
                    inventory.getDATA().get(i).setSpec(inventory.getDATA().get(i).getSpec_detail_id_a() + "," + inventory.getDATA().get(i).getSpec_detail_id_b() + "," + inventory.getDATA().get(i).getSpec_detail_id_c() + "," + inventory.getDATA().get(i).getSpec_detail_id_d() + "," + inventory.getDATA().get(i).getSpec_detail_id_d());
                }
            }
            // The spec request is sent whatever the inventory code, so the dialog chain goes on
            // even after a failed inventory reply.
            HashMap<String, Object> map = new HashMap<>();
            map.put("c_id", storeShopping.getC_id());
            presenter.getSpec(map);

        } else if (what == 0x80) {
            ShopNumber shopNumber = (ShopNumber) message.obj;
            if (shopNumber.getCODE().equals("200")) {
                hideLoading();
                // Enlarges the cart icon to 1.2 and shows the server's item count on the badge.
                shopCar.animate().scaleY(1.2f).scaleX(1.2f).setDuration(200).start();

                tvSelectCount.setText(shopNumber.getDATA().getOrder_detail_num() + "");
                // Waits 200 ms off the UI thread, then posts the shrink back to 1 through
                // runOnUiThread, since views may only be changed on the UI thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(200);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                shopCar.animate().scaleY(1f).scaleX(1f).setDuration(200).start();
                            }
                        });
                    }
                }).start();

                // Broadcasts the string "car" on the default EventBus so subscribers elsewhere can
                // refresh their cart data.
                EventBus.getDefault().post("car");
            }
        } else if (what == 0x7d) {
            hideLoading();
            Bean result = (Bean) message.obj;

            // Only a "201" result starts the fly animation, and only for a logged-in user; a
            // logged-out user's badge is set to "0".
            if (result.getCODE().equals("201")) {
                if (Login.getInstance().getDATA().getUsername() == null) {
                    hideLoading();
                    tvSelectCount.setText("0");
                } else {
                    startFlyAnimation();
                }

            }
        }
    }

    private void startFlyAnimation() {
        // Adds a 100 by 100 round copy of the product picture to rl and moves it along a curve to
        // the cart icon. All coordinates are taken relative to rl's window position, so
        // translations line up with rl's top-left corner.
        final ImageView goods = new ImageView(this);
        goods.setScaleType(ImageView.ScaleType.FIT_XY);

        Glide.with(this)
                .load("https://shop.example/Mall_Image/image/" + storeShopping.getC_pic())
                .placeholder(R.mipmap.default_cover)
                .error(R.mipmap.default_cover)
                .transform(new BitmapTransformation[]{new CircleCropTransformation(this)})
                .into(goods);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(100, 100);
        rl.addView(goods, params);


        int[] parentLocation = new int[2];
        rl.getLocationInWindow(parentLocation);

        int startLoc[] = new int[2];
        banner.getLocationInWindow(startLoc);

        int endLoc[] = new int[2];
        carImg.getLocationInWindow(endLoc);

        float startX = 0;

        // The start point is the banner's bottom edge in rl coordinates, and it is clamped to 0
        // when the banner has scrolled above rl.
        float startY = startLoc[1] - parentLocation[1] + banner.getHeight();
        if (startY <= 0) {
            startY = 0;
        }

        // Aims a sixth of the way into the cart icon. For example, rl at window (0,80) and the
        // icon at (900,1700) with width 60 give a target of (910,1620).
        float toX = endLoc[0] - parentLocation[0] + carImg.getWidth() / 6;
        float toY = endLoc[1] - parentLocation[1];


        Path path = new Path();
        path.moveTo(startX, startY);
        // The control point sits halfway across at the start height, so the picture first moves
        // sideways and then drops into the cart. From (0,600) to (910,1620) it uses control point
        // (455,600).
        path.quadTo((startX + toX) / 2, startY, toX, toY);
        pm = new PathMeasure(path, false);

        // Animates the distance along the path from 0 to its full length over 650 ms at constant
        // speed; each update asks the PathMeasure for the point at that distance.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, pm.getLength());
        valueAnimator.setDuration(650);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (Float) animation.getAnimatedValue();
                pm.getPosTan(value, mCurrentPosition, null);
                goods.setTranslationX(mCurrentPosition[0]);
                goods.setTranslationY(mCurrentPosition[1]);

            }
        });
        valueAnimator.start();
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                Log.e("动画", "开始");
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // When the flight ends, the cart count is requested again so the badge and pulse
                // follow, and the temporary view is removed.
                HashMap<String, Object> map1 = new HashMap<>();
                map1.put("token", Login.getInstance().getDATA().getToken());
                presenter.getCartCount(map1);

                rl.removeView(goods);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                // Cancelling also removes the temporary view, so it never stays on screen.
                rl.removeView(goods);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

    }

    /**
     * 显示规格弹窗
     */
    private void showSpecDialog(int mode) {
        // A new dialog and view are built on every call, and the fields pointing at its buttons
        // and texts are replaced each time.
        specDialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        View view = LayoutInflater.from(this).inflate(R.layout.shopping_selection_layout, null);

        dialogGoodsImg = (ImageView) view.findViewById(R.id.goods_img);
        TextView goodPrice = (TextView) view.findViewById(R.id.good_price);
        TextView goodInfo = (TextView) view.findViewById(R.id.good_info);

        TextView goodColor = (TextView) view.findViewById(R.id.good_color);
        TextView goodSize = (TextView) view.findViewById(R.id.good_size);
        TextView goodStyp = (TextView) view.findViewById(R.id.good_styp);

        RelativeLayout rl = (RelativeLayout) view.findViewById(R.id.rl_car);

        stockText = (TextView) view.findViewById(R.id.good_kucun);

        ShoppingSelectView shoppingSelectView = (ShoppingSelectView) view.findViewById(R.id.shopping_select);
        subtractBtn = (ImageView) view.findViewById(R.id.subtract);
        numText = (TextView) view.findViewById(R.id.num);
        addBtn = (ImageView) view.findViewById(R.id.add);
        TextView submitCar = (TextView) view.findViewById(R.id.submit_car);
        TextView submitOrder = (TextView) view.findViewById(R.id.submit_order);
        TextView goodSelectTv = (TextView) view.findViewById(R.id.good_selected_tv);

        TextView submitBtn = (TextView) view.findViewById(R.id.submit_btn);
        LinearLayout goodInfoLl = (LinearLayout) view.findViewById(R.id.good_info_ll);

        // Needs subtractBtn and addBtn, which were just assigned from the new view.
        updateQuantityButtons(quantity);

        // Uses the matched inventory picture when one is known, otherwise the product picture; a
        // failed load shows the fallback image.
        if (selectedImgUrl.equals("")) {
            Glide.with(GoodsActivity.this).load("http://203.0.113.10:8080/Mall_Image/image/" + storeShopping.getC_pic())
                    .error(R.drawable.load_defeated_img)
                    .into(dialogGoodsImg);
        } else {
            Glide.with(GoodsActivity.this).load("http://203.0.113.10:8080/Mall_Image/image/" + selectedImgUrl)
                    .error(R.drawable.load_defeated_img)
                    .into(dialogGoodsImg);
        }

        deleteBtn = (ImageView) view.findViewById(R.id.delete);


        LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Adds one hidden label per spec group with id equal to the group index. The selection
        // listener fills the label for each group as it is chosen.
        TextView[] textView = new TextView[spec.getDATA().size()];
        for (int i = 0; i < spec.getDATA().size(); i++) {
            textView[i] = new TextView(this);
            textView[i].setTextSize(12.0F);
            textView[i].setTextColor(Color.parseColor("#999999"));
            textView[i].setId(i);
            textView[i].setVisibility(View.GONE);
            textView[i].setLayoutParams(lp1);
            goodInfoLl.addView(textView[i]);
        }

        // Shows the total stock of all inventory entries at first. For example, entries of 3, 5
        // and 0 show 8, until a single match replaces it.
        if (inventory.getCODE().equals("200")) {
            int shopNum = 0;
            for (Inventory.DATABean databean : inventory.getDATA()) {
                shopNum += databean.getS_total();
            }
            //所有规格数量
            stockText.setText(shopNum + "");
        }

        if (specSelected) {
            // Shows the first group's first value name in the last slot when the spec was
            // completed automatically.
            textView[textView.length - 1].setText("  " + spec.getDATA().get(0).getDetail_list().get(0).getC_spec_detail_name());
            textView[textView.length - 1].setVisibility(View.VISIBLE);
        }
        numText.setText(quantity + "");

        // If the page already shows a complete choice, the dialog switches from the general info
        // text to the chosen-spec labels.
        if (alreadySelect.getVisibility() == View.VISIBLE) {
            goodInfo.setVisibility(View.GONE);
            goodSelectTv.setVisibility(View.VISIBLE);
            goodColor.setVisibility(View.VISIBLE);
            goodSize.setVisibility(View.VISIBLE);
            goodStyp.setVisibility(View.VISIBLE);
        }
        if (currentPrice != null) {
            goodPrice.setText(currentPrice);
        } else {
            goodPrice.setText(Double.toString(storeShopping.getC_price()));
        }

        // Mode 1 shows the cart and order buttons; other modes show one confirm button whose
        // handler reacts only to modes 2 and 3.
        if (mode == 1) {
            submitBtn.setVisibility(View.GONE);

            submitCar.setVisibility(View.VISIBLE);
            submitOrder.setVisibility(View.VISIBLE);
        } else {
            submitBtn.setVisibility(View.VISIBLE);
            submitCar.setVisibility(View.GONE);
            submitOrder.setVisibility(View.GONE);

        }

        deleteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                specDialog.dismiss();
            }
        });

        numText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (numDialog != null) {
                    numDialog.show();
                }
            }
        });
        subtractBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Keeps quantity at 1 or more. The page's "X" count changes only once every group
                // is chosen.
                if (quantity > 1) {
                    quantity--;
                    numText.setText(quantity + "");
                }
                updateQuantityButtons(quantity);
                if (selectedCount == spec.getDATA().size()) {
                    numSelect.setText("X" + quantity);
                }
            }
        });
        addBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stops at the stock of the matched entry. With stock 3 and quantity 3 the press
                // is refused, and with stock 0 every press is refused.
                if (quantity >= stock) {
                    ToastUtil2.show("超出库存数量");
                    return;
                }
                quantity++;
                numText.setText(quantity + "");
                updateQuantityButtons(quantity);
                if (selectedCount == spec.getDATA().size()) {
                    numSelect.setText("X" + quantity);
                }
            }
        });
        submitCar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Login.getInstance().getDATA().getUsername() == null) {
                    LoginActivity.start(GoodsActivity.this);
                    return;
                }
                // Checks the arrays first so the label test below sees any group still at -1. On
                // success the add request goes out and the dialog closes.
                checkSpecSelected();
                if (alreadySelect.getVisibility() != View.VISIBLE) {
                    //没有选中规格，提示选择规格
                    ToastUtil2.show("请选择合格商品规格");
                } else {
                    addToCart();
                    specDialog.cancel();
                }
            }
        });
        if (storeShopping != null) {
            // Special products get no cart button inside the dialog either.
            if (storeShopping.getC_is_special() == 1) {
                //如果是特殊类型商品，隐藏添加购物车按钮
                submitCar.setVisibility(View.GONE);

                submitCar.setClickable(false);
                submitCar.setBackgroundResource(R.drawable.eshop_submit_btn_bg_02);
            } else {
                submitCar.setClickable(true);
                submitCar.setBackgroundResource(R.drawable.eshop_submit_btn_select);
            }
        }

        submitOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Builds the same single order line as the page's buy button, but also refuses
                // when quantity is above stock or stock is 0.
                checkSpecSelected();
                if (alreadySelect.getVisibility() != View.VISIBLE) {
                    //没有选中规格，提示选择规格
                    ToastUtil2.show("请选择规格");
                } else {
                    if (Login.getInstance().getDATA().getUsername() == null) {
                        LoginActivity.start(GoodsActivity.this);
                        return;
                    }
                    if (quantity > stock || stock == 0) {
                        ToastUtil2.show("超出库存");
                        return;
                    }
                    ShopCarBean shopCarBean = new ShopCarBean();
                    shopCarBean.setC_id(storeShopping.getC_id() + "");
                    shopCarBean.setGoodTitle(storeShopping.getC_name());
                    shopCarBean.setC_detail_name(storeShopping.getC_describe());
                    shopCarBean.setCt_id(storeShopping.getCt_id() + "");
                    if (selectedImgUrl.equals("")) {
                        shopCarBean.setImgUrl(storeShopping.getC_pic());
                    } else {
                        shopCarBean.setImgUrl(selectedImgUrl);
                    }

                    // Shows a hint when there are no spec groups but still goes on building the
                    // line.
                    if (selectedDetailIds.length == 0) {
                        ToastUtil2.show("请选择规格");
                    }

                    String specIds = "", detailIds = "";
                    for (int i = 0; i < selectedDetailIds.length; i++) {
                        if (i > 0) {
                            detailIds += "," + selectedDetailIds[i];
                            specIds += "," + selectedSpecIds[i];
                        } else {
                            detailIds += selectedDetailIds[i];
                            specIds += selectedSpecIds[i];
                        }
                    }
                    shopCarBean.setC_spec_detail_id(detailIds);
                    shopCarBean.setC_spec_id(specIds);

                    shopCarBean.setOrder_detail_price(money.getText().toString());
                    shopCarBean.setOrder_detail_num(quantity);
                    shopCarBean.setUserId(Login.getInstance().getDATA().getId() + "");
                    shopCarBean.setC_detail_name(selectedSpecText.toString());
                    shopCarBean.setC_total(stock + "");

                    List<ShopCarBean> list = new ArrayList<>();
                    list.add(shopCarBean);

                    if (storeShopping.getC_only_money() == 0) {
                        GoodsOrderActivity.start(GoodsActivity.this, list, storeShopping.getC_is_special(), 0);
                    } else {
                        GoodsOrderActivity.start(GoodsActivity.this, list, 3, 0);
                    }
                    // Closes the dialog after the order screen has been started.
                    specDialog.cancel();
                }
            }
        });
        //确认按钮，根据模式，已选中规格时关闭弹窗
        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The confirm button closes the dialog only when the selection is complete.
                if (mode == 2) {
                    if (alreadySelect.getVisibility() != View.VISIBLE) {
                        ToastUtil2.show("选择规格");
                    } else {
                        specDialog.cancel();
                    }
                } else if (mode == 3) {
                    if (alreadySelect.getVisibility() != View.VISIBLE) {
                        ToastUtil2.show("请选择规格");
                    } else {
                        specDialog.cancel();
                    }
                }
            }
        });

        // When the first group has a single value, the first inventory entry is taken as the
        // match. Its stock, id and image are used if that stock is above zero; otherwise stock is
        // 0 and a sold-out message shows.
        if (spec.getDATA().get(0).getDetail_list().size() == 1) {
            if (inventory.getCODE().equals("200") && inventory.getDATA().size() > 0 && inventory.getDATA().get(0).getS_total() > 0) {
                stockText.setText(inventory.getDATA().get(0).getS_total() + "");
                selectedStockId = inventory.getDATA().get(0).getS_id();
                stock = inventory.getDATA().get(0).getS_total();
                selectedImgUrl = inventory.getDATA().get(0).getS_url() == null ? "" : inventory.getDATA().get(0).getS_url();
            } else {
                stockText.setText("0");
                stock = 0;
                ToastUtil2.show("抱歉！已经卖光！");
            }
        }

        shoppingSelectView.setOnSelectedListener(new OnSelectedListener() {
            @Override
            public void onSelected(int groupPosition, String groupName, int position, int detailId) {
                goodSelectTv.setVisibility(View.VISIBLE);

                // Copies every field of the tapped value into this group's entry in specDetails.
                String detailIds = spec.getDATA().get(groupPosition).getDetail_list().get(position).getC_spec_detail_id() + "";
                String detailNames = spec.getDATA().get(groupPosition).getDetail_list().get(position).getC_spec_detail_name();
                String detailPrice = spec.getDATA().get(groupPosition).getDetail_list().get(position).getC_spec_detail_price() + "";
                String detailState = spec.getDATA().get(groupPosition).getDetail_list().get(position).getC_spec_detail_state() + "";
                String specid = spec.getDATA().get(groupPosition).getC_spec_id() + "";
                String specName = spec.getDATA().get(groupPosition).getC_spec_name();
                String specState = spec.getDATA().get(groupPosition).getC_spec_state() + "";

                specDetails.get(groupPosition).setC_main_id(mainId);
                specDetails.get(groupPosition).setC_spec_detail_id(detailIds);
                specDetails.get(groupPosition).setC_spec_detail_name(detailNames);
                specDetails.get(groupPosition).setC_spec_detail_price(detailPrice);
                specDetails.get(groupPosition).setC_spec_detail_state(detailState);
                specDetails.get(groupPosition).setC_spec_id(specid);
                specDetails.get(groupPosition).setC_spec_name(specName);
                specDetails.get(groupPosition).setC_spec_state(specState);

                goodInfo.setVisibility(View.GONE);
                // Labels after the first get two leading spaces so the chosen names read apart
                // when shown side by side.
                if (groupPosition > 0) {
                    textView[groupPosition].setText("  " + detailNames);
                    textView[groupPosition].setVisibility(View.VISIBLE);
                } else {
                    textView[groupPosition].setText(detailNames);
                    textView[groupPosition].setVisibility(View.VISIBLE);
                }

                // A zero price keeps the previous price, so a free option does not show 0.
                if (Double.parseDouble(detailPrice) != 0.0) {
                    goodPrice.setText(detailPrice);

                    currentPrice = detailPrice;
                }

                // Counts the group only on its first pick, so choosing again in the same group
                // does not inflate selectedCount.
                if (specUnselected[groupPosition]) {
                    //记录规格的选中数量
                    selectedCount += 1;
                    specUnselected[groupPosition] = false;
                }
                selectedDetailIds[groupPosition] = detailId;
                //将选中的规格设置进数组
                selectedSpecIds[groupPosition] = spec.getDATA().get(groupPosition).getC_spec_id();

                selectedSpecNames[groupPosition] = groupName;

                // Once every group has a value, the page shows the count, price and selected
                // labels, and the spec text is rebuilt.
                if (selectedCount == spec.getDATA().size()) {
                    numSelect.setText("X" + quantity);
                    selectType.setVisibility(View.GONE);
                    numSelect.setVisibility(View.VISIBLE);
                    alreadySelect.setVisibility(View.VISIBLE);
                    money.setText(currentPrice);

                    // Clears the old text before rejoining. For example, {"Red","XL"} becomes
                    // "Red; XL".
                    selectedSpecText.setLength(0);

                    for (int i = 0; i < selectedSpecNames.length; i++) {
                        if (i > 0) {
                            selectedSpecText.append("; " + selectedSpecNames[i]);
                        } else {
                            selectedSpecText.append(selectedSpecNames[i]);
                        }
                    }
                    String string = selectedSpecText.toString();

                    colorSelect.setText(selectedSpecText.toString());
                    colorSelect.setVisibility(View.VISIBLE);

                }

                // Filters a copy of the inventory to the entries matching the choice. Walking
                // backwards keeps removals from skipping items. An entry survives only if, for
                // every chosen id, it hasSpecDetail or the id is -1, so groups not yet chosen
                // match anything.
                if (inventory != null && inventory.getCODE().equals("200")) {
                    List<Inventory.DATABean> temporaryList = new ArrayList<>();
                    temporaryList.addAll(inventory.getDATA());

                    // 去掉与已选规格不匹配的库存项
                    for (int i = temporaryList.size() - 1; i >= 0; i--) {
                        for (int id : selectedDetailIds) {
                            if (temporaryList.get(i).hasSpecDetail(id) || id == -1) {
                                continue;
                            }
                            temporaryList.remove(i);
                            break;
                        }
                    }

                    // Exactly one match fixes the picture, stock and stock id. A match with 0
                    // stock reverts the page to the unselected state.
                    if (temporaryList.size() == 1) {
                        Glide.with(GoodsActivity.this).load("http://203.0.113.10:8080/Mall_Image/image/" + temporaryList.get(0).getS_url())
                                .error(R.drawable.load_defeated_img)
                                .into(dialogGoodsImg);

                        selectedImgUrl = temporaryList.get(0).getS_url() == null ? "" : temporaryList.get(0).getS_url();

                        stockText.setText(temporaryList.get(0).getS_total() + "");
                        stock = temporaryList.get(0).getS_total();
                        selectedStockId = temporaryList.get(0).getS_id();

                        if (stock == 0) {
                            ToastUtil2.show("此规格无库存！请重新选择...");
                            selectType.setVisibility(View.VISIBLE);
                            numSelect.setVisibility(View.GONE);
                            alreadySelect.setVisibility(View.GONE);
                            colorSelect.setVisibility(View.GONE);
                        }
                    } else {
                        // With no match or several matches, stock is set to 0 so add and order
                        // refuse until the choice narrows to one entry.
                        stock = 0;
                    }
                } else if (inventory.getCODE().equals("201")) {
                    ToastUtil2.show("此规格无库存！请重新选择...");
                    selectType.setVisibility(View.VISIBLE);
                    numSelect.setVisibility(View.GONE);
                    alreadySelect.setVisibility(View.GONE);
                    colorSelect.setVisibility(View.GONE);

                }
            }
        });
        shoppingSelectView.bind(spec, selectedDetailIds);
        specDialog.setContentView(view);
        Window dialogWindow = specDialog.getWindow();
        // Pins the dialog to the bottom of the screen at full width and content height.
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.y = 0;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        specDialog.onWindowAttributesChanged(lp);
        dialogWindow.setAttributes(lp);
        specDialog.setCancelable(true);
        specDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Closing the dialog by any route checks the arrays again, so an incomplete choice
                // hides the selected labels on the page.
                checkSpecSelected();
            }
        });
        specDialog.show();
    }

    private void updateQuantityButtons(int quantity) {
        // Greys out minus at 1 or below and plus at 99 or above. For example, 1 disables minus and
        // 99 disables plus; stock is checked separately in the plus handler.
        if (quantity <= 1) {
            subtractBtn.setImageResource(R.mipmap.good_subtract02);
            subtractBtn.setClickable(false);
        } else {
            subtractBtn.setImageResource(R.mipmap.good_subtract);
            subtractBtn.setClickable(true);
        }
        if (quantity >= 99) {
            addBtn.setImageResource(R.mipmap.good_add02);
            addBtn.setClickable(false);
        } else {
            addBtn.setImageResource(R.mipmap.good_add);
            addBtn.setClickable(true);
        }
    }

    public void addToCart() {
        // Needs a login and enough stock. For example, stock 5 with quantity 6 is refused, and
        // stock 0 is always refused. It then sends token, product id, stock id and quantity.
        if (Login.getInstance().getDATA().getUsername() == null) {
            LoginActivity.start(GoodsActivity.this);
            return;
        }
        if (quantity > stock || stock == 0) {
            ToastUtil2.show("超出库存");
            return;
        }
        showLoading();
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", Login.getInstance().getDATA().getToken());
        map.put("c_id", storeShopping.getC_id());
        map.put("s_id", selectedStockId);
        map.put("order_detail_num", quantity);
        presenter.addToCart(map);

    }

    /**
     * Returns false without touching labels before any spec reply has built the arrays. Any group
     * still at -1 switches the page back to the unselected state; otherwise it returns true.
     */
    public boolean checkSpecSelected() {
        if (selectedDetailIds == null || selectedDetailIds.length == 0) {
            return false;
        }
        for (int i : selectedDetailIds) {
            if (i == -1) {
                selectType.setVisibility(View.VISIBLE);
                numSelect.setVisibility(View.GONE);
                colorSelect.setVisibility(View.GONE);
                alreadySelect.setVisibility(View.GONE);
                sizeSelect.setVisibility(View.GONE);
                return false;
            }
        }
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields after the base onCreate has run.
        ButterKnife.bind(this);
    }
}
