/*
 * Runs a product search and lists the matching shop goods in a paged list, with a bottom-sheet
 * dialog for choosing a product's specifications, quantity and checkout path. The search term
 * comes from the launching intent or the search box. It is sent through the ShopRequest presenter,
 * and results come back asynchronously to handleMessage, keyed by message type. Tapping an item's
 * add button starts a chain: an inventory result (117) triggers the specification request, and the
 * specification result (116) builds the selection arrays and opens the dialog. The selection
 * arrays, stock figures, price and quantity are activity fields shared by the handlers, the dialog
 * listeners and addToCart.
 */
package com.evdalor.app.view.activity.wall;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.belroria.greendao.gen.ShopCarBeanDao;
import com.evdalor.app.R;
import com.evdalor.app.presenter.ShopRequest;
import com.evdalor.app.model.entity.Bean;
import com.evdalor.app.model.entity.EvenBusCar;
import com.evdalor.app.model.entity.Login;
import com.evdalor.app.model.entity.StoreShopping;
import com.evdalor.app.model.entity.greendao.ShopCarBean;
import com.evdalor.app.model.entity.wall.GoodsAllAppraises;
import com.evdalor.app.model.entity.wall.GoodsAppraises;
import com.evdalor.app.model.entity.wall.Inventory;
import com.evdalor.app.model.entity.wall.MallTypeGoods;
import com.evdalor.app.model.entity.wall.Spec;
import com.evdalor.app.util.ShoppingSelect.ShoppingSelectView;
import com.evdalor.app.util.ShoppingSelect.OnSelectedListener;
import com.evdalor.app.util.WrapContentLinearLayoutManager;
import com.evdalor.app.util.ToastUtil2;
import com.evdalor.app.util.dao.DaoManager;
import com.evdalor.app.util.view.ClearEditText;
import com.evdalor.app.util.view.RefreshRView;
import com.evdalor.app.view.activity.LoginActivity;
import com.evdalor.app.view.activity.SwipeBackAppCompatActivity;
import com.evdalor.app.view.adapter.HomeStoreShoppingAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The fields below are rebuilt for each product whose dialog is opened. The parallel arrays are
 * indexed by specification group position, and they are read by the dialog listeners after
 * showSpecDialog returns.
 */
public class SearchShopActivity extends SwipeBackAppCompatActivity {


    /**
     * The search term travels as the "text" extra, which initData puts into the search box before
     * the first query.
     */
    public static void start(Context context,String search) {
        Intent starter = new Intent(context, SearchShopActivity.class);
        starter.putExtra("text",search);
        context.startActivity(starter);
    }

    @BindView(R.id.etShopping)
    ClearEditText etShopping;
    @BindView(R.id.imgSearch)
    ImageView imgSearch;
    @BindView(R.id.img_type)
    ImageView imgType;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.recyclerView)
    RefreshRView recyclerView;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.bland_ll)
    LinearLayout blandLl;

    @BindView(R.id.blank_img)
    ImageView blankImg;
    /**
     * Used only in initView, to load the stored cart rows for the current user.
     */
    private ShopCarBeanDao shopCarDao;

    AlertDialog numDialog;
    private Spec spec;
    /**
     * One flag per specification group. A flag is cleared the first time its group gets a value,
     * so selectedSpecCount grows at most once per group.
     */
    private boolean specPending[];//当前规格是否尚未选择

    /**
     * Holds -1 for a group the user has not chosen yet. When the user chooses, it holds the chosen
     * detail id, which is also used to filter inventory rows and to build the comma-joined order
     * id string.
     */
    private int selectedDetailIds[];//选择的规格ID 未选择的时候为-1
    /**
     * Spec group id per position, filled in step with selectedDetailIds and joined the same way
     * when an order is built.
     */
    private int selectedSpecIds[];

    /**
     * Chosen option names per group, later joined with "; " into the cart description.
     */
    private String selectedDetailNames[];//选择的规格name


    private ImageView deleteBtn;

    private ImageView goodsImg;

    private ImageView subtractBtn;

    private TextView numText;

    private ImageView addBtn;

    /**
     * Text of the full selection, for example "Red; XL". It is only rebuilt once every group has a
     * value.
     */
    private StringBuffer detailNameBuilder;

    List<StoreShopping> shoppingList = new ArrayList<>();

    /*规格是否选齐*/
    private boolean specReady = false;

    private HomeStoreShoppingAdapter adapter;//适配器

    private int pageNum = 1;

    private int pageOffset = 0;

    private List<StoreShopping> shoppingItems = new ArrayList<>();


    private GoodsAllAppraises allAppraises = null;
    private GoodsAppraises appraises = null;

    /*产品规格是否选择完整*/
    private Boolean specComplete = false;

    private TextView stockText;

    /*所有产品不同规格对应选择的规格描述集合*/
    List<Spec.DATABean.DetailListBean> detailBeans = new ArrayList<>();

    /**
     * The s_id of the inventory row matching the current selection. It is sent as the stock id
     * when adding to the cart, and is 0 when no single row matches.
     */
    private int stockId = 0;

    private int pendingCount = 0;

    /**
     * The list item whose add button opened the dialog. Its id, price and picture feed the spec
     * request, the dialog and the order.
     */
    private StoreShopping selectedGoods = null;//选择的商品数据

    private Dialog specDialog;

    /**
     * Last inventory response. The spec handler and the dialog read it without a null check, so it
     * must arrive (message 117) before the spec result is handled.
     */
    private Inventory inventory = null;

    /**
     * Stock available for the current selection and the upper limit for quantity. A value of 0
     * blocks both add-to-cart and direct ordering.
     */
    private int stockTotal = 0;

    private ImageView selectedImg;

    private ShopRequest presenter;

    private List<ShopCarBean> cartBeans = new ArrayList<>();

    /**
     * Price recorded once the selection is complete. It is what an order line carries as its unit
     * price.
     */
    private String unitPrice = "0";

    /**
     * Shared query map. cName is only rewritten by a search, so refresh and load-more keep
     * querying the last searched term while changing rownum.
     */
    private HashMap<String, Object> requestParams = new HashMap<>();

    /**
     * Reused event object, posted on the EventBus after a successful cart add. It carries the
     * tapped image view and the item's picture path.
     */
    private EvenBusCar carEvent = new EvenBusCar();

    private int spareCount = 0;

    /**
     * Picture of the matched stock row. When empty, the product's own picture is used in the
     * dialog and in the order.
     */
    private String selectedImageUrl = "";

    private String mainId;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_shop;
    }

    @Override
    protected void initData() {
        // The first query starts at row 0 with a page size of 10. refreshing is not set here, so
        // the result is handled by the append branch of message 105.
        etShopping.setText(getIntent().getStringExtra("text"));
        presenter = new ShopRequest(this, this);
        showLoading();
        requestParams.put("cName", etShopping.getText().toString());
        requestParams.put("rownum", 0);
        requestParams.put("pagesize", 10);
        presenter.queryMallTypeGoods(requestParams);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Cart rows are filtered by the logged-in user's id. With no login data the id 0 is used.
        shopCarDao = DaoManager.getInstance().getDaoSession().getShopCarBeanDao();
        Login instance = Login.getInstance();
        cartBeans = shopCarDao.queryBuilder().where(ShopCarBeanDao.Properties.UserId.eq((instance.getDATA() == null) ? 0 : instance.getDATA().getId())).list();
        // An empty box only shows a toast. Otherwise refreshing is set so the result replaces the
        // list instead of appending to it.
        imgSearch.setOnClickListener(v -> {
            if (TextUtils.isEmpty(etShopping.getText())) {
                ToastUtil2.show("搜索不能为空");
                return;
            }
            showLoading();
            refreshing = true;
            requestParams.put("cName", etShopping.getText().toString());
            requestParams.put("rownum", 0);
            requestParams.put("pagesize", 10);
            presenter.queryMallTypeGoods(requestParams);
        });
        // The adapter shares the shoppingItems list, so handleMessage changes that list and then
        // notifies the adapter of the change.
        adapter = new HomeStoreShoppingAdapter(this, shoppingItems, 3);
        layoutManager = new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        //初始化刷新布局
        swipeRefreshLayout.setRefreshing(false);
        swipeRefreshLayout.setNestedScrollingEnabled(false);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent);

        // Converts 48dp to pixels so the refresh spinner sits at the same visual offset on every
        // screen density.
        swipeRefreshLayout.setProgressViewOffset(false, 0, (int) TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics()));

        //商品加载
        recyclerView.setLoadMoreEnable(true);
        // Load-more sends the rownum of the last loaded item as a cursor. For example, if the last
        // item has rownum 20, the next page asks for rows after 20. refreshing stays false, so the
        // result is appended.
        recyclerView.setOnLoadMoreListener(new RefreshRView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                swipeRefreshLayout.setRefreshing(true);
                requestParams.put("rownum", lastRowNum);
                requestParams.put("pagesize", 10);
                presenter.queryMallTypeGoods(requestParams);
            }
        });
        // Pull-to-refresh restarts at row 0 with the previous cName, and posts the string "car" on
        // the EventBus.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            refreshing = true;
            requestParams.put("rownum", 0);
            EventBus.getDefault().post("car");
            presenter.queryMallTypeGoods(requestParams);
        });

        //设置item点击事件
        adapter.setItemClickListener((view, position) -> {
            // Clears the image reference so a later cart event does not point at a row from an
            // earlier tap.
            selectedImg = null;
            GoodsActivity.start4(this,shoppingItems.get(position));
        });

        //子项的子项点击事件  加入购物车事件
        adapter.setChildClickListener((view, position) -> {
            // The clicked child view is assumed to be an ImageView. It and the item picture are
            // stored in carEvent before the login check.
            selectedImg = (ImageView) view;
            carEvent.setImageView(selectedImg);
            carEvent.setImgPath(shoppingItems.get(position).getC_pic());
            // getDATA() is dereferenced directly, so the check only tells logged-in and logged-out
            // users apart when login data exists.
            if (Login.getInstance() != null && Login.getInstance().getDATA().getUsername() != null) {
                selectedGoods = shoppingItems.get(position);
                // Resets the selection state from any earlier product before the new spec request
                // is sent.
                specReady = false;
                specComplete = false;
                stockTotal = 0;
                selectedSpecCount = 0;
                showLoading();
                HashMap<String, Object> params = new HashMap<>();
                params.put("c_id", selectedGoods.getC_id());
                presenter.getSpecificationSelect(params);
            } else {
                LoginActivity.start(this);
            }
        });
        imgType.setOnClickListener(v -> {
            finish();
        });

    }

    /**
     * Message types used here: 105 is a goods page, 116 is the spec list, 117 is inventory and 125
     * is the add-to-cart reply.
     */
    @Override
    public void handleMessage(int msgType, Message msg) {
        super.handleMessage(msgType, msg);
        switch (msgType) {
            case 105:
                MallTypeGoods goods_type = (MallTypeGoods) msg.obj;
                List<StoreShopping> data = goods_type.getDATA();
                // Refresh path: the list is replaced. lastRowNum is only updated when the page has
                // items, so an empty refresh keeps the old cursor.
                if (refreshing) {
                    refreshing = false;
                    shoppingItems.clear();
                    Log.e("商城数据刷新", "走这里" + data.size());
                    shoppingItems.addAll(data);
                    if (!data.isEmpty()) lastRowNum = data.get(data.size() - 1).getRownum();
                    adapter.notifyDataSetChanged();
                } else {// 加载更多
                    //如果数据为空
                    if (data == null || data.size() == 0) {
                        hasMore = false;
                    } else {
                        hasMore = true;
                        int lastItemCount = shoppingItems.size();
                        shoppingItems.addAll(data);
                        Log.e("商城数据加载更多", "走这里" + shoppingItems.size());
                        adapter.notifyItemRangeInserted(lastItemCount, data.size());
                        lastRowNum = goods_type.getDATA().get(goods_type.getDATA().size() - 1).getRownum();
                    }
                }
                hideLoading();
                // Shows the blank-state layout when the list ends up with no items.
                if (adapter.getItemCount() > 0) blandLl.setVisibility(View.GONE);
                else blandLl.setVisibility(View.VISIBLE);
                // 停止刷新
                if (swipeRefreshLayout != null) swipeRefreshLayout.setRefreshing(false);
                recyclerView.loadMoreComplete();
                break;
            case 116:
                spec = (Spec) msg.obj;
                if (spec != null && spec.getCODE().equals("200")) {
                    // Each spec result restarts the dialog state: quantity 1, no stock picture,
                    // and the item's list price as the starting price.
                    quantity = 1;
                    selectedImageUrl = "";
                    currentPrice = selectedGoods.getC_price() + "";
                    detailNameBuilder = new StringBuffer();
                    // All four arrays have one slot per specification group returned for this
                    // product.
                    specPending = new boolean[spec.getDATA().size()];
                    selectedDetailIds = new int[spec.getDATA().size()];
                    selectedDetailNames = new String[spec.getDATA().size()];
                    selectedSpecIds = new int[spec.getDATA().size()];
                    for (int i = 0; i < spec.getDATA().size(); i++) {
                        // Adds one empty detail bean per group. Entries are then addressed by
                        // group position here and in the dialog's selection listener.
                        detailBeans.add(new Spec.DATABean.DetailListBean());
                        // A group with a single option is selected automatically, so the user only
                        // has to choose in groups that have several options.
                        if (spec.getDATA().get(i).getDetail_list().size() == 1) {
                            specPending[i] = false;
                            selectedDetailIds[i] = Integer.parseInt(spec.getDATA().get(i).getDetail_list().get(0).getC_spec_detail_id());
                            selectedSpecIds[i] = spec.getDATA().get(i).getC_spec_id();
                            String detailId = spec.getDATA().get(i).getDetail_list().get(0).getC_spec_detail_id() + "";
                            String detailName = spec.getDATA().get(i).getDetail_list().get(0).getC_spec_detail_name();
                            String detailPrice = spec.getDATA().get(i).getDetail_list().get(0).getC_spec_detail_price() + "";
                            String detailState = spec.getDATA().get(i).getDetail_list().get(0).getC_spec_detail_state() + "";
                            String specId = spec.getDATA().get(i).getC_spec_id() + "";
                            String specName = spec.getDATA().get(i).getC_spec_name();
                            String specState = spec.getDATA().get(i).getC_spec_state() + "";

                            // A detail price of "0" keeps the earlier price. Any other value
                            // replaces it.
                            if (!detailPrice.equals("0")) {
                                currentPrice = detailPrice;
                            }
                            selectedDetailNames[i] = detailName;

                            detailBeans.get(i).setC_main_id(mainId);
                            detailBeans.get(i).setC_spec_detail_id(detailId);
                            detailBeans.get(i).setC_spec_detail_name(detailName);
                            detailBeans.get(i).setC_spec_detail_price(detailPrice);
                            detailBeans.get(i).setC_spec_detail_state(detailState);
                            detailBeans.get(i).setC_spec_id(specId);
                            detailBeans.get(i).setC_spec_name(specName);
                            detailBeans.get(i).setC_spec_state(specState);
                            selectedSpecCount++;
                            // Reached only when every group has exactly one option. The selection
                            // is then complete before the dialog opens, and the price, unit price
                            // and joined name come from the last group.
                            if (selectedSpecCount == spec.getDATA().size()) {
                                specReady = true;
                                unitPrice = spec.getDATA().get(i).getDetail_list().get(0).getC_spec_detail_price() + "";
                                detailNameBuilder.append(TextUtils.join("; ", selectedDetailNames));
                                specComplete = true;
                                currentPrice = detailPrice;
                            }
                            // The picture of the first inventory row becomes the dialog image for
                            // an auto-selected product.
                            if (inventory.getDATA() != null && inventory.getDATA().size() != 0)
                                if (inventory.getDATA().get(0).getS_url() != null) {
                                    selectedImageUrl = inventory.getDATA().get(0).getS_url() == null ? "" : inventory.getDATA().get(0).getS_url();
                                }
                        } else {
                            // Groups with several options start as pending with id -1, which
                            // isSpecSelected and the inventory filter both treat as not chosen.
                            specPending[i] = true;
                            selectedDetailIds[i] = -1;
                        }
                    }
                    // Mode 1 shows only the direct-order button, as opposed to the submit and cart
                    // buttons.
                    showSpecDialog(1);
                }
                hideLoading();
                break;
            case 117://返回库存数量接口
                inventory = (Inventory) msg.obj;
                if (inventory != null && inventory.getCODE().equals("200")) {
                    for (int i = 0; i < inventory.getDATA().size(); i++) {
                        // Builds a comma-joined string of the row's detail ids on each inventory
                        // row, so a row can later be matched against the chosen ids.
                        inventory.getDATA().get(i).setSpec(inventory.getDATA().get(i).getSpec_detail_id_a() + "," + inventory.getDATA().get(i).getSpec_detail_id_b() + "," + inventory.getDATA().get(i).getSpec_detail_id_c() + "," + inventory.getDATA().get(i).getSpec_detail_id_d() + "," + inventory.getDATA().get(i).getSpec_detail_id_d());// 自定义规格id
                    }
                }
                // After inventory is stored, the spec list is requested. Its reply (116) reads
                // this inventory, which gives the required order: inventory first, then specs.
                HashMap<String, Object> params = new HashMap<>();
                params.put("c_id", selectedGoods.getC_id());
                presenter.getSpecificationSelectList(params);
                break;
            case 125://添加购物车
                // Only CODE "201" is handled as a completed add. It closes the dialog and posts
                // carEvent. Other codes leave the dialog open.
                Bean bean = (Bean) msg.obj;
                if (bean.getCODE().equals("201")) {
                    ToastUtil2.show(bean.getMESSAGE());
                    specDialog.cancel();
                    hideLoading();
                    EventBus.getDefault().post(carEvent);
                }
                break;
        }
    }

    @Override
    public void handleError(int msgType, String error) {
        super.handleError(msgType, error);
        if (msgType == 105) {
            if (adapter.getItemCount() > 0) blandLl.setVisibility(View.GONE);
            else blandLl.setVisibility(View.VISIBLE);
            // 停止刷新
            if (swipeRefreshLayout != null) swipeRefreshLayout.setRefreshing(false);
            recyclerView.loadMoreComplete();
        }
        ToastUtil2.show(error);
        hideLoading();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields. initView and initData use them, so they must run after this
        // bind.
        ButterKnife.bind(this);

    }

    /*商品型号选择*/
    private void showSpecDialog(int state) {
        // A new dialog and view are built on every call, so the listeners below capture this
        // call's views and the current state mode.
        specDialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        View view = LayoutInflater.from(this).inflate(R.layout.shopping_selection_layout, null);
        goodsImg = view.findViewById(R.id.goods_img);
        TextView price = view.findViewById(R.id.good_price);
        TextView info = view.findViewById(R.id.good_info);
        TextView colorText = (TextView) view.findViewById(R.id.good_color);
        TextView sizeText = (TextView) view.findViewById(R.id.good_size);
        TextView styleText = (TextView) view.findViewById(R.id.good_styp);
        stockText = view.findViewById(R.id.good_kucun);
        ShoppingSelectView specSelect = view.findViewById(R.id.shopping_select);
        subtractBtn = view.findViewById(R.id.subtract);
        numText = view.findViewById(R.id.num);
        addBtn = view.findViewById(R.id.add);
        TextView submitCarBtn = view.findViewById(R.id.submit_car);
        TextView submitOrderBtn = view.findViewById(R.id.submit_order);
        TextView selectedTv = view.findViewById(R.id.good_selected_tv);
        TextView submitBtn = view.findViewById(R.id.submit_btn);
        LinearLayout infoLayout = (LinearLayout) view.findViewById(R.id.good_info_ll);
        // Sets the plus and minus buttons for the starting quantity before any text or listeners
        // are set.
        updateNumButtons(quantity);
        // Uses the stock picture when one is known, otherwise the product picture. A failed load
        // shows the placeholder drawable.
        if (selectedImageUrl.equals("")) {
            Glide.with(this)
                    .load("http://203.0.113.10:8080/Mall_Image/image/" + selectedGoods.getC_pic())
                    .error(R.drawable.load_defeated_img)
                    .into(goodsImg);
        } else {
            Glide.with(this)
                    .load("http://203.0.113.10:8080/Mall_Image/image/" + selectedImageUrl)
                    .error(R.drawable.load_defeated_img)
                    .into(goodsImg);
        }
        deleteBtn = view.findViewById(R.id.delete);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // One hidden label per group, with the group index as its id. The selection listener fills
        // and shows the label at the chosen group's position.
        TextView textView[] = new TextView[spec.getDATA().size()];
        for (int i = 0; i < spec.getDATA().size(); i++) {
            textView[i] = new TextView(SearchShopActivity.this);
            textView[i].setTextSize(12);
            textView[i].setTextColor(0xff999999);
            textView[i].setId(i);
            textView[i].setVisibility(View.GONE);
            textView[i].setLayoutParams(params);
            infoLayout.addView(textView[i]);
        }
        // When every group was auto-selected, the first group's only option name is shown in the
        // last label.
        if (specComplete) {
            textView[textView.length - 1].setText("  " + spec.getDATA().get(0).getDetail_list().get(0).getC_spec_detail_name());
            textView[textView.length - 1].setVisibility(View.VISIBLE);
        }
        numText.setText(quantity + "");
        // Recomputes specReady from selectedDetailIds, so the layout below shows the
        // selected-state views only when no group is -1.
        isSpecSelected();
        if (specReady) {
            info.setVisibility(View.GONE);
            selectedTv.setVisibility(View.VISIBLE);
            colorText.setVisibility(View.VISIBLE);
            sizeText.setVisibility(View.VISIBLE);
            styleText.setVisibility(View.VISIBLE);
        }
        // The stock label starts as the sum over all inventory rows. For example, rows with 3 and
        // 5 show 8. It is narrowed once a selection matches one row.
        if (inventory.getCODE().equals("200")) {
            int total = 0;
            for (Inventory.DATABean bean: inventory.getDATA()){
                total=total+bean.getS_total();
            }
            stockText.setText(total + "");
        }
        if (currentPrice != null) {
            price.setText(currentPrice);
        } else {
            price.setText(Double.toString(selectedGoods.getC_price()));
        }
        // Mode 1 shows only the order button. Any other mode shows the confirm and cart buttons
        // instead.
        if (state == 1) {
            submitBtn.setVisibility(View.GONE);
            submitCarBtn.setVisibility(View.GONE);
            submitOrderBtn.setVisibility(View.VISIBLE);
        } else {
            submitBtn.setVisibility(View.VISIBLE);
            submitCarBtn.setVisibility(View.VISIBLE);
            submitOrderBtn.setVisibility(View.GONE);
        }
        deleteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                specDialog.dismiss();
            }
        });
        numText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the number only opens numDialog if one has been set.
                if (numDialog != null) {
                    numDialog.show();
                }
            }
        });

        subtractBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Quantity never goes below 1. The button state is refreshed even when nothing
                // changed.
                if (quantity > 1) {
                    quantity--;
                    numText.setText(quantity + "");
                }
                updateNumButtons(quantity);
                if (selectedSpecCount == spec.getDATA().size()) {
                }
            }
        });
        addBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Quantity stops at stockTotal. For example, with 3 in stock the count can reach
                // 3, and a further tap only shows a toast. With stockTotal 0 every tap is refused.
                if (quantity >= stockTotal) {
                    ToastUtil2.show("超出库存数量");
                } else {
                    quantity++;
                    numText.setText(quantity + "");
                    updateNumButtons(quantity);
                    if (selectedSpecCount == spec.getDATA().size()) {
                    }
                }
            }
        });
        submitCarBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cart path needs a complete selection, then defers the stock and login checks
                // to addToCart.
                if (!specReady) {
                    ToastUtil2.show("请选择合格商品规格");
                } else {
                    addToCart();
                }
            }
        });
        // Special goods cannot go to the cart. The cart button is hidden and made unclickable,
        // leaving only the order path.
        if (selectedGoods != null) {
            if (selectedGoods.getC_is_special() == 1) {
                submitCarBtn.setClickable(false);
                submitCarBtn.setVisibility(View.GONE);
                submitCarBtn.setBackgroundResource(R.drawable.eshop_submit_btn_bg_02);
            } else {
                submitCarBtn.setClickable(true);
                submitCarBtn.setVisibility(View.VISIBLE);
                submitCarBtn.setBackgroundResource(R.drawable.eshop_submit_btn_select);
            }
        }

        submitOrderBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // specReady is recomputed first, so a selection later found to have no stock must
                // be fully chosen again to pass.
                isSpecSelected();
                if (!specReady) {
                    ToastUtil2.show("请选择商品规格");
                } else {
                    if (Login.getInstance().getDATA().getUsername() == null) {
                        LoginActivity.start(SearchShopActivity.this);
                    } else if (quantity > stockTotal || stockTotal == 0) {
                        ToastUtil2.show("超出库存");
                    } else {
                        ShopCarBean shopCarBean = new ShopCarBean();
                        shopCarBean.setC_id(selectedGoods.getC_id() + "");
                        shopCarBean.setGoodTitle(selectedGoods.getC_name());
                        shopCarBean.setC_detail_name(selectedGoods.getC_describe());
                        shopCarBean.setCt_id(selectedGoods.getCt_id() + "");
                        if (selectedDetailIds.length == 0) {
                            ToastUtil2.show("请选择规格");
                        }
                        String detailid = "";
                        String specid = "";
                        // Joins ids with commas in group order. For example, detail ids [12, 34]
                        // and spec ids [2, 5] give "12,34" and "2,5".
                        for (int i = 0; i < selectedDetailIds.length; i++) {
                            if (i > 0) {
                                detailid = detailid + "," + selectedDetailIds[i];
                                specid = specid + "," + selectedSpecIds[i];
                            } else {
                                detailid = detailid + selectedDetailIds[i];
                                specid = specid + selectedSpecIds[i];
                            }
                        }
                        shopCarBean.setC_spec_detail_id(detailid);
                        shopCarBean.setC_spec_id(specid);
                        shopCarBean.setOrder_detail_price(unitPrice);
                        shopCarBean.setOrder_detail_num(quantity);
                        shopCarBean.setUserId(Login.getInstance().getDATA().getId() + "");
                        // Overwrites the description set just above with the joined option names,
                        // such as "Red; XL".
                        shopCarBean.setC_detail_name(detailNameBuilder.toString());
                        shopCarBean.setC_total(stockTotal + "");
                        if (selectedImageUrl.equals("")) {
                            shopCarBean.setImgUrl(selectedGoods.getC_pic());
                        } else {
                            shopCarBean.setImgUrl(selectedImageUrl);
                        }
                        List<ShopCarBean> carBeans = new ArrayList<>();
                        carBeans.add(shopCarBean);
                        if (selectedGoods.getC_only_money() == 0) {
                            GoodsOrderActivity.start(SearchShopActivity.this, carBeans, selectedGoods.getC_is_special(), 0);
                        } else {
                            GoodsOrderActivity.start(SearchShopActivity.this, carBeans, selectedGoods.getC_is_special(), 0);
                        }
                        // The order screen receives a one-row list built from the current
                        // selection, then the dialog is closed.
                        specDialog.cancel();
                    }
                }
            }
        });

        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm-only modes: mode 2 recomputes specReady before checking, mode 3 uses the
                // current flag. Both just close the dialog once the selection is complete.
                if (state == 2) {
                    isSpecSelected();
                    if (!specReady) {
                        ToastUtil2.show("选择规格");
                    } else {
                        specDialog.cancel();
                    }
                } else if (state == 3) {
                    if (!specReady) {
                        ToastUtil2.show("请选择规格");
                    } else {
                        specDialog.cancel();
                    }
                }
            }
        });
        // When the first group has a single option, the first inventory row sets the stock, stock
        // id and picture. An empty or zero-stock first row marks the product as sold out.
        if (spec.getDATA().get(0).getDetail_list().size() == 1) {
            if (inventory.getCODE().equals("200") && inventory.getDATA().size() > 0 && inventory.getDATA().get(0).getS_total() > 0) {
                stockText.setText(inventory.getDATA().get(0).getS_total() + "");
                stockTotal = inventory.getDATA().get(0).getS_total();
                stockId = inventory.getDATA().get(0).getS_id();
                selectedImageUrl = inventory.getDATA().get(0).getS_url() == null ? "" : inventory.getDATA().get(0).getS_url();
            } else {
                stockText.setText("0");
                stockTotal = 0;
                stockId = 0;
                ToastUtil2.show("抱歉！已经卖光！");
            }
        }

        specSelect.setOnSelectedListener(new OnSelectedListener() {
            @Override
            public void onSelected(int position, String name, int index, int detailId) {
                selectedTv.setVisibility(View.VISIBLE);
                // Reads the chosen option from the spec data by group position and option index,
                // then stores it in that group's detail bean.
                String detailid = spec.getDATA().get(position).getDetail_list().get(index).getC_spec_detail_id() + "";
                String detailName = spec.getDATA().get(position).getDetail_list().get(index).getC_spec_detail_name();
                String detailPrice = spec.getDATA().get(position).getDetail_list().get(index).getC_spec_detail_price() + "";
                String detailState = spec.getDATA().get(position).getDetail_list().get(index).getC_spec_detail_state() + "";
                String specId = spec.getDATA().get(position).getC_spec_id() + "";
                String specName = spec.getDATA().get(position).getC_spec_name();
                String specState = spec.getDATA().get(position).getC_spec_state() + "";

                detailBeans.get(position).setC_main_id(mainId);
                detailBeans.get(position).setC_spec_detail_id(detailid);
                detailBeans.get(position).setC_spec_detail_name(detailName);
                detailBeans.get(position).setC_spec_detail_price(detailPrice);
                detailBeans.get(position).setC_spec_detail_state(detailState);
                detailBeans.get(position).setC_spec_id(specId);
                detailBeans.get(position).setC_spec_name(specName);
                detailBeans.get(position).setC_spec_state(specState);

                info.setVisibility(View.GONE);
                // Labels after the first get two leading spaces, so the joined labels read as
                // separate words.
                if (position > 0) {
                    textView[position].setText("  " + detailName);
                    textView[position].setVisibility(View.VISIBLE);
                } else {
                    textView[position].setText(detailName);
                    textView[position].setVisibility(View.VISIBLE);
                }

                // A zero price keeps the current price, so options without their own price do not
                // show 0.
                if (Double.parseDouble(detailPrice) != 0) {
                    price.setText(detailPrice);
                    currentPrice = detailPrice;
                }
                // Counts a group only on its first choice. Re-picking in the same group changes
                // the arrays but not the count.
                if (specPending[position]) {
                    selectedSpecCount++;
                    specPending[position] = false;
                }

                selectedDetailIds[position] = detailId;//选择的规格ID 未选择的时候为-1
                selectedSpecIds[position] = spec.getDATA().get(position).getC_spec_id();
                selectedDetailNames[position] = name;

                // When every group has a value, the current price becomes the unit price and the
                // names are re-joined from scratch with "; ".
                if (selectedSpecCount == spec.getDATA().size()) {
                    specReady = true;
                    unitPrice = currentPrice;
                    detailNameBuilder.setLength(0);
                    for (int i = 0; i < selectedDetailNames.length; i++) {
                        if (i > 0) {
                            detailNameBuilder.append("; " + selectedDetailNames[i]);
                        } else {
                            detailNameBuilder.append(selectedDetailNames[i]);
                        }
                    }
                    String names = detailNameBuilder.toString();
                }

                // Narrows inventory to rows that contain every chosen id. For example, with chosen
                // ids [12, -1], only rows that have 12 survive, because -1 groups add no
                // constraint.
                if (inventory != null && inventory.getCODE().equals("200")) {
                    // 只保留包含全部已选规格ID的库存项
                    List<Inventory.DATABean> mlist = new ArrayList<>();
                    mlist.addAll(inventory.getDATA());
                    // Walks backwards so removing a row does not shift the rows still to be
                    // checked.
                    for (int i = mlist.size() - 1; i >= 0; i--) {
                        for (int j : selectedDetailIds) {
                            boolean con = mlist.get(i).getSpec().contains(j + "");
                            if ((j != -1) && !mlist.get(i).hasSpecDetail(j)) {
                                mlist.remove(i);
                                break;
                            }
                        }
                    }
                    // Only one surviving row gives a definite stock figure, picture and stock id.
                    // A zero count there cancels readiness with a toast.
                    if (mlist.size() == 1) {
                        Glide.with(SearchShopActivity.this)
                                .load("http://203.0.113.10:8080/Mall_Image/image/" + mlist.get(0).getS_url())
                                .error(R.drawable.load_defeated_img)
                                .into(goodsImg);
                        stockText.setText(mlist.get(0).getS_total() + "");
                        selectedImageUrl = mlist.get(0).getS_url() == null ? "" : mlist.get(0).getS_url();
                        stockTotal = mlist.get(0).getS_total();
                        stockId = mlist.get(0).getS_id();
                        if (stockTotal == 0) {
                            ToastUtil2.show("此规格无库存！请重新选择...");
                            specReady = false;
                        }
                    } else {
                        // No row, or several rows, match, so stockTotal is 0 and cart or order
                        // attempts are refused until the selection narrows to one row.
                        stockTotal = 0;
                    }
                } else if (inventory.getCODE().equals("201")) {
                    ToastUtil2.show("此规格无库存！请重新选择...");
                    specReady = false;
                }
            }
        });

        // Passes the spec data and the chosen ids to the selector view, including the ids of
        // auto-selected groups.
        specSelect.bind(spec, selectedDetailIds);
        specDialog.setContentView(view);
        Window dialogWindow = specDialog.getWindow();
        // Shows the dialog as a full-width sheet pinned to the bottom of the screen, with its
        // height set by its content.
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.y = 0;//设置Dialog距离底部的距离
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        specDialog.onWindowAttributesChanged(lp);
        dialogWindow.setAttributes(lp);
        specDialog.setCancelable(true);
        specDialog.show();
    }

    /**
     * Greys out minus at 1 or below and plus at 99 or above. For example, n = 1 disables minus
     * only, and n = 99 disables plus only.
     */
    private void updateNumButtons(int n) {
        if (n <= 1) {
            subtractBtn.setImageResource(R.mipmap.good_subtract02);
            subtractBtn.setClickable(false);
        } else {
            subtractBtn.setImageResource(R.mipmap.good_subtract);
            subtractBtn.setClickable(true);
        }
        if (n >= 99) {
            addBtn.setImageResource(R.mipmap.good_add02);
            addBtn.setClickable(false);
        } else {
            addBtn.setImageResource(R.mipmap.good_add);
            addBtn.setClickable(true);
        }
    }

    /*添加购物车*/
    public void addToCart() {
        // The stock check comes first, so a user who is not logged in and has no stock gets the
        // stock toast and not the login screen.
        if (quantity > stockTotal || stockTotal == 0) {
            ToastUtil2.show("超出库存");
        } else {
            if (Login.getInstance().getDATA().getUsername() == null) {
                LoginActivity.start(SearchShopActivity.this);
                return;
            } else if (selectedDetailIds.length == 0) {
                ToastUtil2.show("请选择规格");
            }
            showLoading();
            HashMap<String, Object> addParams = new HashMap<>();
            // Only the token, goods id, stock id and quantity are sent. The reply arrives as
            // message 125.
            addParams.put("token", Login.getInstance().getDATA().getToken());
            addParams.put("c_id", selectedGoods.getC_id());
            addParams.put("s_id", stockId);//库存id
            addParams.put("order_detail_num", quantity);
            presenter.addGoodsToCart(addParams);
        }
    }


    /**
     * Count of groups with a value, compared against the number of groups to decide whether the
     * selection is complete.
     */
    private int selectedSpecCount = 0;//已选规格总数
    /**
     * Price shown in the dialog. It is replaced by any non-zero option price and copied into
     * unitPrice when the selection completes.
     */
    private String currentPrice = "0";


    /**
     * Current quantity, reset to 1 for each spec result and kept between 1 and the stock or button
     * limits.
     */
    private int quantity = 1;//当前数量

    /**
     * Sets specReady as a side effect from whether any group still holds -1. A null or empty array
     * returns false without changing specReady.
     */
    public boolean isSpecSelected() {
        if (selectedDetailIds == null || selectedDetailIds.length == 0) return false;
        for (int id : selectedDetailIds) {
            if (id == -1) {
                specReady = false;
                return false;
            }
        }
        specReady = true;
        return true;
    }
}
