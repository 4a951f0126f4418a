/*
 * Shows a paged two-column grid of mall goods and lets a signed-in user pick spec options and a
 * quantity in a bottom dialog, then either order or add to cart. List pages arrive as result code
 * 105. A pull-to-refresh or a tap on the blank view replaces the list, while load-more appends to
 * it and moves the rownum cursor. Tapping an item's child view requests spec data. The 117 result
 * then stores the stock entries and requests the spec list, and the 116 result reads those
 * entries, presets single-option groups and opens showSpecDialog. The result handlers and the
 * dialog's listeners share state through fields such as selectedDetailIds, stockCount and
 * quantity.
 */
package com.evdalor.app.view.fragment.c_mallPage;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.evdalor.app.model.entity.wall.GoodsType;
import com.evdalor.app.model.entity.wall.Inventory;
import com.evdalor.app.model.entity.wall.MallTypeGoods;
import com.evdalor.app.model.entity.wall.Spec;
import com.evdalor.app.util.ShoppingSelect.ShoppingSelectView;
import com.evdalor.app.util.ShoppingSelect.OnSelectedListener;
import com.evdalor.app.util.ToastUtil2;
import com.evdalor.app.util.dao.DaoManager;
import com.evdalor.app.util.view.RefreshRView;
import com.evdalor.app.view.activity.LoginActivity;
import com.evdalor.app.view.activity.wall.GoodsActivity;
import com.evdalor.app.view.activity.wall.GoodsOrderActivity;
import com.evdalor.app.view.adapter.HomeStoreShoppingAdapter;
import com.evdalor.app.view.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * State lives in fields rather than locals because network results reach onSuccess and onFailure
 * separately from the clicks that asked for them, and the dialog listeners read and change the
 * same values.
 */
public class MallShoppingFragment extends BaseFragment {
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RefreshRView recyclerView;
    @BindView(R.id.blank_img)
    ImageView blankImg;
    @BindView(R.id.bland_ll)
    LinearLayout blandLl;
    /**
     * The adapter wraps goodsList itself, so the handlers change that list in place and then call
     * the adapter's notify methods.
     */
    private HomeStoreShoppingAdapter adapter;
    /**
     * Read from the arguments; when present, list requests filter by its c_type_id instead of by
     * c_show_where.
     */
    private GoodsType.DATABean goodsType;
    /**
     * One flag per spec group, true while the user still has to pick a detail in that group; it is
     * cleared once the group is counted in selectedSpecCount.
     */
    private boolean[] needSpecSelection;
    //定义一个选择数量的对话框
    AlertDialog numPickerDialog;
    /**
     * Built anew on every showSpecDialog call, and cancelled after a successful order start or
     * cart add.
     */
    private Dialog selectionDialog;
    private ImageView goodsImage;
    private TextView stockText;
    private ImageView subtractButton;
    private ImageView addButton;
    private TextView numText;
    private ImageView deleteButton;
    private String mainId;
    /**
     * One entry per spec group holding the chosen detail id, or -1 while unchosen; isSpecSelected
     * and the stock filter both treat -1 as "not chosen".
     */
    private int[] selectedDetailIds;
    /**
     * The spec id of each group, filled alongside selectedDetailIds and joined with commas into
     * the order item.
     */
    private int[] selectedSpecIds;
    /**
     * Display name chosen per group, joined with "; " into selectedSpecText once every group is
     * set.
     */
    private String[] selectedSpecNames;

    private Spec spec;
    List<StoreShopping> storeList = new ArrayList<>();
    /**
     * Obtained in initData from the shared DAO session.
     */
    private ShopCarBeanDao shopCarBeanDao;
    /**
     * 判断所选规格是否齐全
     ***/
    private boolean specSelected = false;
    /**
     * 网络请求**
     */
    private ShopRequest presenter;
    /**
     * 分页**
     */
    private int pageNo = 1;
    private int pageOffset = 0;

    /**
     * 商品**
     */
    private List<StoreShopping> goodsList = new ArrayList<>();
    private GoodsAllAppraises allAppraises = null;
    private GoodsAppraises appraises = null;

    /**
     * 规格**
     */
    private Boolean defaultSpecSelected = false;
    /**
     * One entry is appended per spec group each time a 116 result is handled; entries are read and
     * written by group index.
     */
    List<Spec.DATABean.DetailListBean> specDetails = new ArrayList<>();
    /**
     * The s_id of the single stock entry matching the current choices, sent as s_id when adding to
     * cart; 0 when none matched.
     */
    private int stockId = 0;
    private int savedCount = 0;
    /**
     * The goods item whose child view was tapped; every dialog handler and the cart and order
     * requests read it.
     */
    private StoreShopping selectedGoods = null;

    /**
     * 商品规格资源**
     **/
    private Inventory inventory = null;
    /**
     * Upper bound for quantity; both the add button and the order and cart checks refuse when it
     * is 0 or exceeded.
     */
    private int stockCount = 0;
    private List<ShopCarBean> cartItems = new ArrayList<>();
    //当前选择规格总价格
    private String selectedPrice = "0";
    /**
     * Shared by the first load, refresh and load-more; only rownum changes between them, and
     * pagesize stays 10.
     */
    private HashMap<String, Object> requestParams = new HashMap<>();
    /**
     * Carries the tapped image view and picture path, and is posted on EventBus after a successful
     * cart add.
     */
    private EvenBusCar eventBusCar = new EvenBusCar();
    //类型
    private int fragmentType = 0;
    /**
     * Set only by a child-view tap and cleared by an item tap.
     */
    private ImageView selectedImageView;
    /**
     * Empty means "use the goods' own c_pic"; otherwise it holds the s_url of the matched stock
     * entry.
     */
    private String imageUrl = "";
    /**
     * Starts at 1 for each dialog; the buttons keep it at 1 or more and below stockCount.
     */
    private int quantity = 1;
    /**
     * 标记选中的规格数量
     **/
    private int selectedSpecCount = 0;
    /**
     * Rebuilt for each 116 result and cleared with setLength(0) before the names are joined again.
     */
    private StringBuffer selectedSpecText;
    /**
     * Price shown in the dialog; it starts as the goods price and is replaced only by non-zero
     * detail prices.
     */
    private String unitPrice = "0";

    /**
     * Inflates and initialises only while rootView is null, so a recreated view reuses the same
     * root, list and paging state; binding runs again afterwards so the view fields point into
     * that root.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        try {
            if (rootView == null) {
                rootView = inflater.inflate(R.layout.fragment_mall_shopping, container, false);
                ButterKnife.bind(this, rootView);
                initViews();
                initData();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    private void initData() {
        // The cart DAO comes from the app-wide DaoManager session.
        shopCarBeanDao = DaoManager.getInstance().getDaoSession().getShopCarBeanDao();

        // The arguments must be set before the view is created, since the bundle is used without a
        // null check.
        Bundle bundle = getArguments();
        goodsType = (GoodsType.DATABean) bundle.getSerializable("goodsType");

        fragmentType = bundle.getInt("type", 0);

        // Choice of filter: with no goodsType, the list is chosen by c_show_where using the "type"
        // argument (default 0).
        if (goodsType == null) {
            requestParams.put("c_show_where", fragmentType);
        } else {
            requestParams.put("c_type_id", goodsType.getC_type_id());
        }
        // A rownum of 0 asks for the first page.
        requestParams.put("rownum", 0);
        requestParams.put("pagesize", 10);

        new ShopCarBean();

        // The presenter is built with this fragment; its results are handled by the method codes
        // in onSuccess and onFailure.
        presenter = new ShopRequest(this, getContext());
        presenter.queryMallTypeGoods(requestParams);
    }

    private void initViews() {
        // showLoading drives swipeRefreshLayout, so initViews must run after ButterKnife binding.
        showLoading();
        adapter = new HomeStoreShoppingAdapter(getContext(), goodsList);
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        recyclerView.setAdapter(adapter);
        swipeRefreshLayout.setRefreshing(false);
        swipeRefreshLayout.setNestedScrollingEnabled(false);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent);
        // Converts 48dp to pixels for the spinner's end position; on a density of 3.0 that is 144
        // px.
        swipeRefreshLayout.setProgressViewOffset(false, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, this.getResources().getDisplayMetrics()));
        swipeRefreshLayout.setRefreshing(true);
        recyclerView.setLoadMoreEnable(true);
        // Load-more leaves hasLoaded unchanged, so the 105 handler appends the page instead of
        // replacing the list.
        recyclerView.setOnLoadMoreListener(new RefreshRView.LoadMoreListener() {
            @Override
            public void onLoadMore() {

                swipeRefreshLayout.setRefreshing(true);
                // pageNumber holds the rownum of the last item from the previous page and acts as
                // the cursor for the next one.
                requestParams.put("rownum", pageNumber);
                requestParams.put("pagesize", 10);
                presenter.queryMallTypeGoods(requestParams);

            }
        });
        // A refresh sets hasLoaded so the next 105 result clears the list, resets rownum to 0 and
        // posts the string "car" to EventBus subscribers.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            hasLoaded = true;
            requestParams.put("rownum", 0);
            EventBus.getDefault().post("car");
            presenter.queryMallTypeGoods(requestParams);
        });
        // A tap on the item body opens the goods page and drops any image view kept from an
        // earlier child tap.
        adapter.setItemClickListener((HomeStoreShoppingAdapter.ItemClickListener) (view, position) -> {
            selectedImageView = null;
            GoodsActivity.start4(getContext(), goodsList.get(position));
        });
        // A tap on the child view opens the spec dialog path. The image view and picture path are
        // saved first, so the cart-success event can refer to them.
        adapter.setChildClickListener((HomeStoreShoppingAdapter.ChildClickListener) (view, position) -> {
            selectedImageView = (ImageView) view;
            eventBusCar.setImageView(selectedImageView);
            eventBusCar.setImgPath(goodsList.get(position).getC_pic());
            //弹出Dialog
            if (Login.getInstance() != null && Login.getInstance().getDATA().getUsername() != null) {
                selectedGoods = goodsList.get(position);
                // Clears the selection counters from any earlier dialog before new spec data
                // arrives.
                specSelected = false;
                stockCount = 0;
                selectedSpecCount = 0;
                loadingDialog.show();
                //请求规格Id
                HashMap<String, Object> map = new HashMap<>();
                map.put("c_id", selectedGoods.getC_id());
                // Asks for this goods item's spec data. The loading dialog stays up until a 116
                // result or a failure dismisses it.
                presenter.getSpecificationSelect(map);
            } else {
                LoginActivity.start(getActivity());
            }
        });
        // The blank view works as a retry, doing exactly what a pull-to-refresh does.
        blandLl.setOnClickListener(v -> {
            hasLoaded = true;
            requestParams.put("rownum", 0);
            EventBus.getDefault().post("car");
            presenter.queryMallTypeGoods(requestParams);
        });
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binds again to the view passed in, matching the rebinding in onCreateView.
        ButterKnife.bind(this, view);
    }

    /**
     * Dispatches on the method code. Each code's result object is cast to the type that branch
     * expects.
     */
    @Override
    public void onSuccess(int method, Message msg) {
        super.onSuccess(method, msg);


        //商城列表请求数据
        if (method == 105) {
            MallTypeGoods order = (MallTypeGoods) msg.obj;
            List<StoreShopping> lists = order.getDATA();
            // With hasLoaded set (refresh or retry), the list is replaced; otherwise the page is
            // appended.
            if (hasLoaded) {
                hasLoaded = false;
                goodsList.clear();
                if (lists != null && lists.size() > 0) {
                    Log.e("商城数据刷新", "走这里" + lists.size() + "");
                    goodsList.addAll(lists);
                    // With 10 items whose last rownum is 10, pageNumber becomes 10 and the next
                    // load-more sends rownum 10.
                    pageNumber = order.getDATA().get(order.getDATA().size() - 1).getRownum();
                }
                adapter.notifyDataSetChanged();
            } else {
                // An empty appended page clears isCancelable; a non-empty one sets it.
                if (lists == null || lists.size() == 0) {
                    isCancelable = false;
                } else {
                    isCancelable = true;
                    int listSize = goodsList.size();
                    goodsList.addAll(lists);
                    Log.e("商城数据加载更多", "走这里" + "" + goodsList.size());
                    // With 20 items already shown and 10 new ones, items 20 to 29 are reported as
                    // inserted.
                    adapter.notifyItemRangeInserted(listSize, lists.size());
                    pageNumber = order.getDATA().get(order.getDATA().size() - 1).getRownum();
                }
            }

            loadingDialog.dismiss();

            // The blank view shows only when the adapter ends up with no items.
            if (adapter.getItemCount() > 0) {
                blandLl.setVisibility(View.GONE);
            } else {
                blandLl.setVisibility(View.VISIBLE);
            }

            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setRefreshing(false);
            }
            // Lets the recycler view accept another load-more trigger.
            recyclerView.loadMoreComplete();
        } else if (method == 116) {
            spec = (Spec) msg.obj;
            if (spec != null && spec.getCODE().equals("200")) {
                // Resets the per-dialog values: quantity 1, no image, and the goods price as the
                // starting price.
                quantity = 1;
                imageUrl = "";
                unitPrice = selectedGoods.getC_price() + "";
                defaultSpecSelected = false;
                selectedSpecText = new StringBuffer();
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                // All four arrays are sized to the number of spec groups and indexed by group
                // position.
                needSpecSelection = new boolean[spec.getDATA().size()];
                selectedDetailIds = new int[spec.getDATA().size()];
                selectedSpecNames = new String[spec.getDATA().size()];
                selectedSpecIds = new int[spec.getDATA().size()];

                // Groups with one detail are chosen automatically. Other groups are marked as
                // pending with -1.
                for (int x = 0; x < spec.getDATA().size(); x++) {
                    specDetails.add(new Spec.DATABean.DetailListBean());
                    //判断是否只有一个规格
                    if (spec.getDATA().get(x).getDetail_list().size() == 1) {
                        needSpecSelection[x] = false;
                        selectedDetailIds[x] = Integer.parseInt(spec.getDATA().get(x).getDetail_list().get(0).getC_spec_detail_id());
                        selectedSpecIds[x] = spec.getDATA().get(x).getC_spec_id();
                        String specDetailId = spec.getDATA().get(x).getDetail_list().get(0).getC_spec_detail_id() + "";
                        String specDetailName = spec.getDATA().get(x).getDetail_list().get(0).getC_spec_detail_name();
                        String specDetailPrice = spec.getDATA().get(x).getDetail_list().get(0).getC_spec_detail_price() + "";
                        String specDetailState = spec.getDATA().get(x).getDetail_list().get(0).getC_spec_detail_state() + "";
                        String specId = spec.getDATA().get(x).getC_spec_id() + "";
                        String specName = spec.getDATA().get(x).getC_spec_name();
                        String specState = spec.getDATA().get(x).getC_spec_state() + "";

                        // A detail price of "0" means the detail does not change the price, so the
                        // goods price is kept.
                        if (!specDetailPrice.equals("0")) {
                            unitPrice = specDetailPrice;
                        }
                        selectedSpecNames[x] = specDetailName;
                        specDetails.get(x).setC_main_id(mainId);
                        specDetails.get(x).setC_spec_detail_id(specDetailId);
                        specDetails.get(x).setC_spec_detail_name(specDetailName);
                        specDetails.get(x).setC_spec_detail_price(specDetailPrice);
                        specDetails.get(x).setC_spec_detail_state(specDetailState);
                        specDetails.get(x).setC_spec_id(specId);
                        specDetails.get(x).setC_spec_name(specName);
                        specDetails.get(x).setC_spec_state(specState);
                        selectedSpecCount++;

                        // Reached only when every group so far had one detail. The selection is
                        // then complete before the dialog opens, and its price and joined names
                        // are fixed here.
                        if (selectedSpecCount == spec.getDATA().size()) {
                            specSelected = true;
                            selectedPrice = spec.getDATA().get(x).getDetail_list().get(0).getC_spec_detail_price() + "";
                            // Names ["Red", "L"] give "Red; L".
                            selectedSpecText.append(TextUtils.join("; ", selectedSpecNames));
                            defaultSpecSelected = true;
                            unitPrice = specDetailPrice;
                        }

                        // Takes the first stock entry's image as the preview when it has one.
                        if (inventory.getDATA() != null && inventory.getDATA().size() != 0) {
                            if (inventory.getDATA().get(0).getS_url() != null) {
                                imageUrl = inventory.getDATA().get(0).getS_url() == null ? "" : inventory.getDATA().get(0).getS_url();
                            }
                        }
                    } else {
                        // -1 marks the group as unchosen for isSpecSelected and the stock filter.
                        needSpecSelection[x] = true;
                        selectedDetailIds[x] = -1;
                    }
                }
                // viewType 1 opens the dialog with only the order button.
                showSpecDialog(1);
            }
            loadingDialog.dismiss();
        } else if (method == 117) {
            //规格资源
            inventory = (Inventory) msg.obj;
            // Each stock entry gets a comma-separated string of its spec detail ids, stored
            // through setSpec.
            if (inventory != null && inventory.getCODE().equals("200")) {
                for (int i = 0; i < inventory.getDATA().size(); i++) {
                    //拼接规格字符串
                    inventory.getDATA().get(i).setSpec(
                            inventory.getDATA().get(i).getSpec_detail_id_a() + "," +
                                    inventory.getDATA().get(i).getSpec_detail_id_b() + "," +
                                    inventory.getDATA().get(i).getSpec_detail_id_c() + "," +
                                    inventory.getDATA().get(i).getSpec_detail_id_d() + "," +
                                    inventory.getDATA().get(i).getSpec_detail_id_d());

                }
            }

            // The spec list is requested only after the stock entries are stored, so the 116
            // handler can read inventory.
            HashMap<String, Object> map = new HashMap<>();
            map.put("c_id", selectedGoods.getC_id());
            presenter.getSpecificationSelectList(map);
        } else if (method == 125) {
            //添加商品到购物车
            Bean order = (Bean) msg.obj;

            // Only code "201" closes the dialog, dismisses loading and posts the cart event; any
            // other code leaves the dialog open.
            if (order.getCODE().equals("201")) {
                ToastUtil2.show(order.getMESSAGE());
                selectionDialog.cancel();
                loadingDialog.dismiss();
                // Subscribers receive the tapped image view and picture path saved at tap time.
                EventBus.getDefault().post(eventBusCar);
            }

        }
    }

    /**
     * For any failed request, shows the message and stops both loading indicators; a list failure
     * also settles the blank view and load-more state.
     */
    @Override
    public void onFailure(int method, String result) {
        super.onFailure(method, result);

        //商城列表请求失败
        if (method == 105) {
            // A failed refresh keeps items already shown and shows the blank view only if there
            // are none.
            if (adapter.getItemCount() > 0) {
                blandLl.setVisibility(View.GONE);
            } else {
                blandLl.setVisibility(View.VISIBLE);
            }

            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setRefreshing(false);
            }
            recyclerView.loadMoreComplete();
        }
        // The raw failure text is shown for every method code.
        ToastUtil2.show(result);
        dismissLoading();
        loadingDialog.dismiss();
    }

    /**
     * Loading state here is the swipe spinner, not a separate view.
     */
    @Override
    public void showLoading() {
        swipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void dismissLoading() {
        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * 规格选择弹窗
     *
     * @param viewType 为 1 时只显示立即购买按钮
     */
    private void showSpecDialog(int viewType) {

        // Every call inflates a new layout and reassigns goodsImage, stockText and the quantity
        // views, so later listeners work only on the newest dialog.
        selectionDialog = new Dialog(getActivity(), R.style.ActionSheetDialogStyle);
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.shopping_selection_layout, null);


        goodsImage = (ImageView) inflate.findViewById(R.id.goods_img);
        TextView priceText = (TextView) inflate.findViewById(R.id.good_price);
        TextView infoText = (TextView) inflate.findViewById(R.id.good_info);

        TextView colorText = (TextView) inflate.findViewById(R.id.good_color);
        TextView sizeText = (TextView) inflate.findViewById(R.id.good_size);
        TextView styleText = (TextView) inflate.findViewById(R.id.good_styp);

        stockText = (TextView) inflate.findViewById(R.id.good_kucun);
        ShoppingSelectView selectView = (ShoppingSelectView) inflate.findViewById(R.id.shopping_select);
        subtractButton = (ImageView) inflate.findViewById(R.id.subtract);
        numText = (TextView) inflate.findViewById(R.id.num);
        addButton = (ImageView) inflate.findViewById(R.id.add);
        TextView submitCarButton = (TextView) inflate.findViewById(R.id.submit_car);
        TextView submitOrderButton = (TextView) inflate.findViewById(R.id.submit_order);
        TextView submitButton = (TextView) inflate.findViewById(R.id.submit_btn);
        TextView selectedTipText = (TextView) inflate.findViewById(R.id.good_selected_tv);
        LinearLayout infoLayout = (LinearLayout) inflate.findViewById(R.id.good_info_ll);

        // Must follow the lookups of subtractButton and addButton, which it changes.
        updateQuantityButtons(quantity);

        //判断是否有默认图片显示
        if (imageUrl.equals("")) {
            // Uses the goods' own picture unless a stock entry image was chosen, and falls back to
            // load_defeated_img if loading fails.
            Glide.with(this).load("http://203.0.113.10:8080/Mall_Image/image/" + selectedGoods.getC_pic()).error(R.drawable.load_defeated_img).into(goodsImage);
        } else {
            Glide.with(this).load("http://203.0.113.10:8080/Mall_Image/image/" + imageUrl).error(R.drawable.load_defeated_img).into(goodsImage);
        }

        deleteButton = (ImageView) inflate.findViewById(R.id.delete);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        // One hidden label per spec group, with id equal to the group index; a label appears when
        // its group gets a choice.
        TextView[] textViews = new TextView[spec.getDATA().size()];
        for (int i = 0; i < spec.getDATA().size(); i++) {
            textViews[i] = new TextView(getActivity());
            textViews[i].setTextSize(12);
            textViews[i].setTextColor(0xff999999);
            textViews[i].setId(i);
            textViews[i].setVisibility(View.GONE);
            textViews[i].setLayoutParams(params);
            infoLayout.addView(textViews[i]);
        }

        // When every group had a single option, the last label shows the first group's detail
        // name.
        if (defaultSpecSelected) {
            String item_data = spec.getDATA().get(0).getDetail_list().get(0).getC_spec_detail_name();
            textViews[textViews.length-1].setText("  " + item_data);
            textViews[textViews.length-1].setVisibility(View.VISIBLE);
        }

        numText.setText(quantity + "");

        // Recomputes specSelected from selectedDetailIds before the selected-spec views are shown.
        isSpecSelected();
        if (specSelected) {
            infoText.setVisibility(View.GONE);

            selectedTipText.setVisibility(View.VISIBLE);
            colorText.setVisibility(View.VISIBLE);
            sizeText.setVisibility(View.VISIBLE);
            styleText.setVisibility(View.VISIBLE);
        }

        // Sums stock over all entries; entries with s_total 3 and 5 show 8. The single-option
        // block further down can overwrite this with the first entry's count.
        int stockTotal = 0;
        if (inventory.getCODE().equals("200")) {
            for (Inventory.DATABean inv : inventory.getDATA()) {
                stockTotal = stockTotal + inv.getS_total();
            }
            stockText.setText(stockTotal+"");
        }
        // unitPrice is always set by the 116 branch, so the goods-price fallback applies only when
        // it is null.
        if (unitPrice != null) {
            priceText.setText(unitPrice);
        } else {
            priceText.setText(Double.toString(selectedGoods.getC_price()));
        }


        // viewType 1 shows only the order button; any other value shows the confirm and cart
        // buttons instead.
        if (viewType == 1) {
            submitButton.setVisibility(View.GONE);
            submitCarButton.setVisibility(View.GONE);
            submitOrderButton.setVisibility(View.VISIBLE);
        } else {
            submitButton.setVisibility(View.VISIBLE);
            submitCarButton.setVisibility(View.VISIBLE);
            submitOrderButton.setVisibility(View.GONE);
        }
        // The close icon dismisses the dialog without touching the selection fields.
        deleteButton.setOnClickListener(v -> selectionDialog.dismiss());
        // The number text opens the picker only when numPickerDialog is set.
        numText.setOnClickListener(v -> {
            if (numPickerDialog != null) {
                numPickerDialog.show();
            }
        });

        // Stops at 1, then refreshes the button states.
        subtractButton.setOnClickListener(view -> {
            if (quantity > 1) {
                quantity--;
                numText.setText("" + quantity);
            }

            updateQuantityButtons(quantity);
            int specCount = selectedSpecCount;
            spec.getDATA().size();
        });

        // Refuses to reach stockCount or beyond; with stockCount 2 and quantity 2 the tap only
        // shows a toast, and with stockCount 0 quantity cannot grow.
        addButton.setOnClickListener(view -> {
            if (quantity >= stockCount) {
                ToastUtil2.show("超出库存数量");
                return;
            }
            quantity++;

            numText.setText("" + quantity);
            updateQuantityButtons(quantity);
            int specCount = selectedSpecCount;
            spec.getDATA().size();
        });

        // Adds to cart only after every spec group is chosen and the matched stock entry has
        // stock.
        submitCarButton.setOnClickListener(view -> {

            if (!specSelected) {
                ToastUtil2.show("请选择合格商品规格");
            } else {
                addToCart();
            }
        });

        // Runs after the viewType block, so special goods (c_is_special 1) hide the cart button
        // whatever viewType asked for.
        if (selectedGoods != null) {
            //不允许加入购物车 图形按钮
            if (selectedGoods.getC_is_special() == 1) {
                submitCarButton.setClickable(false);
                submitCarButton.setVisibility(View.GONE);
                submitCarButton.setBackgroundResource(R.drawable.eshop_submit_btn_bg_02);
            } else {
                submitCarButton.setClickable(true);
                submitCarButton.setVisibility(View.VISIBLE);
                submitCarButton.setBackgroundResource(R.drawable.eshop_submit_btn_select);
            }
        }

        // Rechecks the selection, sign-in and stock, then builds a single cart item and opens the
        // order screen with it instead of calling the server.
        submitOrderButton.setOnClickListener(view -> {
            isSpecSelected();
            if (!specSelected) {
                ToastUtil2.show("请选择商品规格");
            } else {
                if (Login.getInstance().getDATA().getUsername() == null) {
                    LoginActivity.start(getActivity());
                } else {
                    // Blocks ordering when nothing is in stock or quantity is above stockCount.
                    if (quantity > stockCount || stockCount == 0) {
                        ToastUtil2.show("超出库存");
                    } else {

                        ShopCarBean item = new ShopCarBean();
                        item.setC_id(selectedGoods.getC_id() + "");
                        item.setGoodTitle(selectedGoods.getC_name());
                        item.setC_detail_name(selectedGoods.getC_describe());

                        item.setCt_id(selectedGoods.getCt_id() + "");
                        if (selectedDetailIds.length == 0) {
                            ToastUtil2.show("请选择规格");
                        }
                        String detailIds = "";
                        String specIds = "";

                        // With detail ids [4, 7] and spec ids [1, 2], the item gets "4,7" and
                        // "1,2".
                        for (int j = 0; j < selectedDetailIds.length; j++) {
                            if (j > 0) {
                                detailIds += "," + selectedDetailIds[j];
                                specIds += "," + selectedSpecIds[j];
                            } else {
                                detailIds += selectedDetailIds[j];
                                specIds += selectedSpecIds[j];
                            }
                        }
                        item.setC_spec_detail_id(detailIds);
                        item.setC_spec_id(specIds);
                        // selectedPrice is set only once all groups are chosen, so it is the
                        // complete selection's price.
                        item.setOrder_detail_price(selectedPrice);
                        item.setOrder_detail_num(quantity);
                        item.setUserId(Login.getInstance().getDATA().getId() + "");
                        item.setC_detail_name(selectedSpecText.toString());
                        // The matched entry's stock count goes with the item.
                        item.setC_total(stockCount + "");

                        // Same fallback as the dialog preview: the stock entry image if one was
                        // matched, else the goods picture.
                        if (imageUrl.equals("")) {
                            item.setImgUrl(selectedGoods.getC_pic());
                        } else {
                            item.setImgUrl(imageUrl);
                        }
                        List<ShopCarBean> shoppingCars = new ArrayList<>();
                        shoppingCars.add(item);

                        if (selectedGoods.getC_only_money() == 0) {
                            GoodsOrderActivity.start(getContext(), shoppingCars, selectedGoods.getC_is_special(), 0);
                        } else {
                            GoodsOrderActivity.start(getContext(), shoppingCars, selectedGoods.getC_is_special(), 0);
                        }
                        // cancel closes the dialog once the order screen has been started.
                        selectionDialog.cancel();
                    }

                }
            }
        });

        // Only handles viewType 2 and 3; for 2 it rechecks specSelected first, and for 3 it uses
        // the stored flag.
        submitButton.setOnClickListener(view -> {
            if (viewType == 2) {
                isSpecSelected();
                if (!specSelected) {
                    ToastUtil2.show("选择规格");

                } else {
                    selectionDialog.cancel();
                }
            } else if (viewType == 3) {
                if (!specSelected) {
                    ToastUtil2.show("请选择规格");
                } else {
                    selectionDialog.cancel();
                }
            }


        });

        // When the first group has one option, stock, id and image come straight from the first
        // stock entry, and an empty or zero stock shows a sold-out toast.
        if (spec.getDATA().get(0).getDetail_list().size() == 1) {
            if (inventory.getCODE().equals("200") && inventory.getDATA().size() > 0 && inventory.getDATA().get(0).getS_total() > 0) {
                stockText.setText(inventory.getDATA().get(0).getS_total()+"");
                stockCount = inventory.getDATA().get(0).getS_total();
                stockId = inventory.getDATA().get(0).getS_id();
                imageUrl = inventory.getDATA().get(0).getS_url() == null ? "" : inventory.getDATA().get(0).getS_url();
            } else {
                stockText.setText("0");
                stockCount = 0;
                stockId = 0;
                ToastUtil2.show("抱歉！已经卖光！");
            }
        }

        //设置接口回调
        selectView.setOnSelectedListener(new OnSelectedListener() {
            // Called for each pick in any group. It copies the chosen detail into specDetails and
            // the selection arrays, updates the label and price, then filters the stock entries to
            // find the single matching one.
            @Override
            public void onSelected(int selectedSpecIndex, String SpecName, int selectedDetailIndex, int selectedDetailId) {
                selectedTipText.setVisibility(View.VISIBLE);

                // Indices come from the selector; they index spec.getDATA() and its detail lists
                // directly.
                String specDetailId = spec.getDATA().get(selectedSpecIndex).getDetail_list().get(selectedDetailIndex).getC_spec_detail_id() + "";
                String specDetailName = spec.getDATA().get(selectedSpecIndex).getDetail_list().get(selectedDetailIndex).getC_spec_detail_name();
                String specDetailPrice = spec.getDATA().get(selectedSpecIndex).getDetail_list().get(selectedDetailIndex).getC_spec_detail_price() + "";
                String specDetailState = spec.getDATA().get(selectedSpecIndex).getDetail_list().get(selectedDetailIndex).getC_spec_detail_state() + "";
                String specId = spec.getDATA().get(selectedSpecIndex).getC_spec_id() + "";
                String specName = spec.getDATA().get(selectedSpecIndex).getC_spec_name();
                String specState = spec.getDATA().get(selectedSpecIndex).getC_spec_state() + "";

                specDetails.get(selectedSpecIndex).setC_main_id(mainId);
                specDetails.get(selectedSpecIndex).setC_spec_detail_id(specDetailId);
                specDetails.get(selectedSpecIndex).setC_spec_detail_name(specDetailName);
                specDetails.get(selectedSpecIndex).setC_spec_detail_price(specDetailPrice);
                specDetails.get(selectedSpecIndex).setC_spec_detail_state(specDetailState);
                specDetails.get(selectedSpecIndex).setC_spec_id(specId);
                specDetails.get(selectedSpecIndex).setC_spec_name(specName);
                specDetails.get(selectedSpecIndex).setC_spec_state(specState);

                infoText.setVisibility(View.GONE);


                // Labels after the first get leading spaces so they read apart from the one
                // before.
                if (selectedSpecIndex > 0) {
                    textViews[selectedSpecIndex].setText("  " + specDetailName);
                    textViews[selectedSpecIndex].setVisibility(View.VISIBLE);
                } else {
                    textViews[selectedSpecIndex].setText(specDetailName);
                    textViews[selectedSpecIndex].setVisibility(View.VISIBLE);
                }

                // Zero-priced details keep the current price, matching the rule in the 116 branch.
                if (Double.parseDouble(specDetailPrice) != 0) {
                    priceText.setText(specDetailPrice);
                    unitPrice = specDetailPrice;
                }


                // Counts each group only once, so picking a different option in a group already
                // chosen does not move selectedSpecCount.
                if (needSpecSelection[selectedSpecIndex]) {
                    //当选择某项规格而规格只有一个的时候不起作用
                    selectedSpecCount++;
                    //标记本次已经选中了此规格
                    needSpecSelection[selectedSpecIndex] = false;
                }

                // The selector passes the actual detail id, which replaces -1 for this group.
                selectedDetailIds[selectedSpecIndex] = selectedDetailId;
                selectedSpecIds[selectedSpecIndex] = spec.getDATA().get(selectedSpecIndex).getC_spec_id();
                selectedSpecNames[selectedSpecIndex] = SpecName;

                // When every group has a choice, the price is locked into selectedPrice and the
                // names are joined again.
                if (selectedSpecCount == spec.getDATA().size()) {
                    //代表所有规格都已选中
                    specSelected = true;
                    selectedPrice = unitPrice;

                    //重新拼接规格文字前先清空
                    selectedSpecText.setLength(0);
                    // Names ["Red", "L", "Cotton"] give "Red; L; Cotton".
                    for (int i = 0; i < selectedSpecNames.length; i++) {
                        if (i > 0) {
                            selectedSpecText.append("; " + selectedSpecNames[i]);
                        } else {
                            selectedSpecText.append(selectedSpecNames[i]);
                        }
                    }

                    String selectedString = selectedSpecText.toString();
                }

                // Keeps only stock entries that contain every chosen detail id; ids of -1 are
                // skipped, so pending groups do not filter anything.
                if (inventory != null && inventory.getCODE().equals("200")) {
                    //商品库存过滤：去掉不含已选规格的库存项
                    List<Inventory.DATABean> inventoryS = new ArrayList<>();
                    inventoryS.addAll(inventory.getDATA());
                    // Walks backwards so that removing entry a does not shift entries not yet
                    // visited.
                    for (int a = inventoryS.size() - 1; a >= 0; a--) {
                        for (int j : selectedDetailIds) {
                            inventoryS.get(a).getSpec().contains(j + "");
                            if (j != -1) {
                                if (!inventoryS.get(a).hasSpecDetail(j)) {
                                    inventoryS.remove(a);
                                    break;
                                }
                            }
                        }
                    }

                    // Exactly one match pins down stock, image and s_id. With selections [5, 8]
                    // and entries holding {5,8} and {5,9}, only the first remains.
                    if (inventoryS.size() == 1) {
                        //显示商品图片
                        Glide.with(getActivity()).load("http://203.0.113.10:8080/Mall_Image/image/" + inventoryS.get(0).getS_url()).error(R.drawable.load_defeated_img).into(goodsImage);

                        stockText.setText(inventoryS.get(0).getS_total()+"");
                        imageUrl = inventoryS.get(0).getS_url() == null ? "" : inventoryS.get(0).getS_url();
                        stockCount = inventoryS.get(0).getS_total();
                        stockId = inventoryS.get(0).getS_id();


                        //判断库存是否为0
                        if (stockCount == 0) {
                            // A matched entry with zero stock undoes the complete-selection flag,
                            // so ordering and cart adds are refused until another option is
                            // chosen.
                            ToastUtil2.show("此规格无库存！请重新选择...");
                            specSelected = false;
                        }

                    } else {
                        // No match or several matches leave stockCount at 0, which blocks adding
                        // quantity and submitting.
                        stockCount = 0;
                    }
                } else if (inventory.getCODE().equals("201")) {
                    // An inventory code of "201" counts as no stock for any choice.
                    ToastUtil2.show("此规格无库存！请重新选择...");
                    specSelected = false;
                }
            }
        });
        // Hands the spec groups and the current choices, with -1 for unchosen groups, to the
        // selector after its listener is set.
        selectView.bind(spec, selectedDetailIds);

        //将布局设置给Dialog
        selectionDialog.setContentView(inflate);
        //获取当前Activity所在的窗体
        Window dialogWindow = selectionDialog.getWindow();
        //设置Dialog从窗体底部弹出
        dialogWindow.setGravity(Gravity.BOTTOM);
        //获得窗体的属性
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Bottom gravity with y 0 makes the dialog rise from the bottom edge.
        lp.y = 0;//设置Dialog距离底部的距离
        //将属性设置给窗体
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Full width, with height following the content.
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        selectionDialog.onWindowAttributesChanged(lp);
        dialogWindow.setAttributes(lp);
        // Back press and outside taps may close it; the selection fields keep their values until
        // the next 116 result.
        selectionDialog.setCancelable(true);//设置是否可以退出

        // Shown last, after the listener, content and window settings are all in place.
        selectionDialog.show();//显示对话框
    }

    /**
     * Greys out and disables minus at 1 or below and plus at 99 or above; for example, quantity 1
     * disables minus only, and 99 disables plus only.
     */
    private void updateQuantityButtons(int quantity) {
        if (quantity <= 1) {
            subtractButton.setImageResource(R.mipmap.good_subtract02);
            subtractButton.setClickable(false);
        } else {
            subtractButton.setImageResource(R.mipmap.good_subtract);
            subtractButton.setClickable(true);
        }


        // 99 is a display cap; the click handler's stockCount check is stricter whenever stock is
        // below 99.
        if (quantity >= 99) {
            addButton.setImageResource(R.mipmap.good_add02);
            addButton.setClickable(false);
        } else {
            addButton.setImageResource(R.mipmap.good_add);
            addButton.setClickable(true);
        }
    }

    /**
     * 添加到购物车
     */
    public void addToCart() {

        // With stockCount 2 and quantity 3, or with stockCount 0, only a toast is shown and no
        // request is sent.
        if (quantity > stockCount || stockCount == 0) {
            ToastUtil2.show("超出库存");
        } else {
            if (Login.getInstance().getDATA().getUsername() == null) {
                LoginActivity.start(getActivity());
            } else {
                if (selectedDetailIds.length == 0) {
                    ToastUtil2.show("请选择规格");
                }


                // The loading dialog stays until the 125 result or a failure dismisses it.
                loadingDialog.show();
                HashMap<String, Object> map = new HashMap<>();
                map.put("token", Login.getInstance().getDATA().getToken());
                map.put("c_id", selectedGoods.getC_id());
                // The server is told the matched stock entry id; the detail ids themselves are not
                // sent.
                map.put("s_id", stockId);
                map.put("order_detail_num", quantity);

                presenter.addGoodsToCart(map);
            }
        }

    }

    /**
     * 检查所有规格是否都已选择
     */
    public boolean isSpecSelected() {
        // An empty or missing array returns false without changing specSelected; otherwise the
        // flag is set to match the result.
        if (selectedDetailIds == null || selectedDetailIds.length == 0) {
            return false;
        }
        // Any -1 means a group is unchosen: [4, -1] gives false, [4, 7] gives true.
        for (int i : selectedDetailIds) {
            if (i == -1) {
                specSelected = false;
                return false;
            }
        }
        specSelected = true;
        return specSelected;

    }

    @Override
    public void onDestroyView() {
        // rootView is kept, so the next onCreateView reuses it instead of inflating again.
        super.onDestroyView();
    }
}
