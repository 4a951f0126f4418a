/*
 * Lists mall goods in a two-column grid, loads them from the server ten at a time, and lets a
 * logged-in user pick product specifications in a bottom dialog before moving on to the order
 * screen. The initial load, pull-to-refresh, load-more and the blank-view retry all send one
 * shared params map; its "rownum" is reset to 0 on refresh and set to the last loaded row number
 * on load-more. Server replies arrive in onSuccess, keyed by a request code. The 117 branch stores
 * inventory and then requests the spec list for the same goods. The 116 branch reads that
 * inventory, so it depends on 117 having been handled first; it then builds the selection arrays
 * and opens the dialog, whose listeners share the selection arrays, stock count, price and image
 * fields.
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
 * Uses the inherited rootView, loadingDialog, hasLoaded, pageNumber and isCancelable as state
 * shared between the listeners and the response handlers.
 */
public class MallShoppingFragmentAll extends BaseFragment {
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RefreshRView recyclerView;
    private HomeStoreShoppingAdapter adapter;
    @BindView(R.id.blank_img)
    ImageView blankImg;
    @BindView(R.id.bland_ll)
    LinearLayout blandLl;
    /**
     * Category read from the "goodsType" argument; when it is null the query filters by
     * c_show_where instead of c_type_id.
     */
    private GoodsType.DATABean goodsType;
    List<StoreShopping> storeList = new ArrayList<>();
    //获取规格返回数据
    private Spec spec;
    /**
     * True once every spec group has an option; isSpecSelected clears it when any detailIds entry
     * is -1, and onSelected clears it when the matched stock is zero.
     */
    private boolean hasSelectedSpec = false;
    private ShopRequest shopCarPresenter;
    private int pageNumber2 = 1;
    private int pageOffset = 0;

    /**
     * Backing list handed to the adapter; it is changed in place so notifyDataSetChanged and
     * notifyItemRangeInserted describe the same list the adapter holds.
     */
    private List<StoreShopping> goodsList = new ArrayList<>();
    private GoodsAllAppraises allAppraises = null;
    private GoodsAppraises appraises = null;
    private Dialog selectionDialog;
    /**
     * Set only when the 116 branch preselects every group, so the dialog can show a chosen-spec
     * label straight away.
     */
    private Boolean specComplete = false;
    List<Spec.DATABean.DetailListBean> detailBeans = new ArrayList<>();
    private ImageView deleteBtn, addBtn = null;
    /**
     * Per group, true while the user still has to choose an option; onSelected flips it to false
     * so that selectedSpecCount counts each group only once, however often the user changes that
     * group.
     */
    private boolean[] multiSpec;
    /**
     * s_id of the matched inventory row, sent to addGoodsToCart; 0 when no row is matched.
     */
    private int stockId = 0;
    private int zeroCount = 0;
    private StoreShopping selectedGoods = null;
    private Inventory inventory = null;
    /**
     * Stock of the matched inventory row; a value of 0 makes the add button refuse and makes both
     * order paths show the out-of-stock toast.
     */
    private int stockCount = 0;//库存量
    private List<ShopCarBean> carBeans = new ArrayList<>();
    /**
     * Unit price put on the cart line; it is copied from priceText only when the last group gets
     * its option, so until then it keeps its previous value.
     */
    private String price = "0";
    /**
     * Paging query for the goods list; listeners that need other parameters build their own local
     * map so this one keeps its filter and rownum.
     */
    private HashMap<String, Object> params = new HashMap<>();
    /**
     * Filled with the tapped image and picture path on each child click, and posted on EventBus
     * when the 125 reply has code "201".
     */
    private EvenBusCar carEvent = new EvenBusCar();
    private int showType = 0;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates and initialises only on the first call, so returning to this fragment reuses
        // the cached view and the loaded list. initView runs before initData so that the adapter
        // and views exist before the first query is sent.
        try {
            if (rootView == null) {
                rootView = inflater.inflate(R.layout.fragment_mall_shopping, container, false);
                ButterKnife.bind(this, rootView);
                initView();
                initData();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Binds again on every call so the view fields point into the cached rootView; any setup
        // exception is only printed, and the view is still returned.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    /**
     * Reads the filter from the arguments, which must not be null, opens the cart DAO, creates the
     * presenter and requests the first page (rownum 0, pagesize 10).
     */
    private void initData() {
        shopCarDao = DaoManager.getInstance().getDaoSession().getShopCarBeanDao();
        Bundle bundle = getArguments();
        goodsType = (GoodsType.DATABean) bundle.getSerializable("goodsType");
        showType = bundle.getInt("type", 0);
        // Only one filter key is set: with no category, the int "type" argument (default 0) is
        // sent as c_show_where.
        if (goodsType == null) {
            params.put("c_show_where", showType);
        } else {
            params.put("c_type_id", goodsType.getC_type_id());
        }
        params.put("rownum", 0);
        params.put("pagesize", 10);

        ShopCarBean carBean = new ShopCarBean();
        // Created after initView has registered its listeners; those listeners reach the presenter
        // only when they fire.
        shopCarPresenter = new ShopRequest(this, getContext());

        shopCarPresenter.queryMallTypeGoods(params);
    }

    /**
     * Groups that currently have an option; the selection is complete when this equals
     * spec.getDATA().size().
     */
    private int selectedSpecCount = 0;
    /**
     * Chosen option names joined with "; ", for example "Red; M", later stored as the cart line's
     * detail name.
     */
    private StringBuffer detailNameBuf;
    private TextView numText;
    /**
     * Price shown in the dialog; showSelectionDialog falls back to the goods price when it is null
     * or zero, and only nonzero option prices overwrite it.
     */
    private String priceText = "0";//记录每次选中价格
    private String[] detailNames;
    private ImageView goodsImage;
    private TextView stockText;
    private int quantity = 1;
    /**
     * detailIds holds the chosen option id per group, with -1 for a group still unchosen; specIds
     * holds that group's spec id at the same index, and both are joined into comma strings for the
     * order.
     */
    private int[] detailIds, specIds;
    private String mainId;
    private ShopCarBeanDao shopCarDao;
    /**
     * s_url of the matched inventory row; when empty, the goods picture c_pic is used for the
     * dialog image and for the cart line.
     */
    private String imageUrl = "";//实时记录规格对应的图片url
    private ImageView subtractBtn;

    /**
     * Sets up the two-column staggered grid and the refresh, load-more and click listeners;
     * showLoading turns the refresh spinner on until the first reply arrives.
     */
    private void initView() {
        showLoading();
        adapter = new HomeStoreShoppingAdapter(getContext(), goodsList, 1);
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        recyclerView.setAdapter(adapter);
        swipeRefreshLayout.setRefreshing(false);//先将刷新取消
        swipeRefreshLayout.setNestedScrollingEnabled(false);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent);
        // Offsets the spinner by 48dp converted to pixels with the screen density; at density 3.0
        // that is 144 px.
        swipeRefreshLayout.setProgressViewOffset(false, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics()));
        swipeRefreshLayout.setRefreshing(true);
        recyclerView.setLoadMoreEnable(true);
        // Load-more continues from pageNumber, which holds the rownum of the last item loaded, so
        // the next page starts after it.
        recyclerView.setOnLoadMoreListener(new RefreshRView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                swipeRefreshLayout.setRefreshing(true);
                params.put("rownum", pageNumber);
                params.put("pagesize", 10);
                shopCarPresenter.queryMallTypeGoods(params);
            }
        });
        // Sets hasLoaded so that the 105 branch replaces the list instead of appending, restarts
        // at rownum 0, and posts the "car" string on EventBus.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            hasLoaded = true;
            params.put("rownum", 0);
            EventBus.getDefault().post("car");
            shopCarPresenter.queryMallTypeGoods(params);
        });
        // A plain item tap opens the goods detail screen and clears clickedImage.
        adapter.setItemClickListener((view, position) -> {
            clickedImage = null;
            StoreShopping goods = goodsList.get(position);
            GoodsActivity.start4(getContext(), goods);
        });
        //选择规格
        adapter.setChildClickListener((view, position) -> {
            // The child view is cast to ImageView, so the adapter's child click must come from an
            // image; the event is filled before the login check runs.
            clickedImage = (ImageView) view;
            carEvent.setImageView(clickedImage);
            carEvent.setImgPath(goodsList.get(position).getC_pic());
            // A user counts as logged in only when Login.getInstance() is non-null and has a
            // username; otherwise the login screen opens and no request is sent.
            if (Login.getInstance() != null && Login.getInstance().getDATA().getUsername() != null) {
                selectedGoods = goodsList.get(position);
                hasSelectedSpec = false;
                stockCount = 0;
                selectedSpecCount = 0;
            } else {
                LoginActivity.start(getActivity());
                return;
            }
            loadingDialog.show();
            // This local map shadows the paging params field, so the spec request leaves the list
            // query unchanged.
            HashMap<String, Object> params = new HashMap<>();
            params.put("c_id", selectedGoods.getC_id());
            shopCarPresenter.getSpecificationSelect(params);
        });
        // The blank placeholder acts as a retry, resetting to the first page the same way
        // pull-to-refresh does.
        blandLl.setOnClickListener(view -> {
            hasLoaded = true;
            params.put("rownum", 0);
            EventBus.getDefault().post("car");
            shopCarPresenter.queryMallTypeGoods(params);
        });
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
    }

    AlertDialog numDialog;

    @Override
    public void onSuccess(int what, Message obj) {
        super.onSuccess(what, obj);
        if (what == 105) {
            MallTypeGoods data = (MallTypeGoods) obj.obj;
            List<StoreShopping> goods = data.getDATA();
            // After a refresh the list is replaced and pageNumber becomes the last item's rownum;
            // for example, items with rownum 1 to 10 set pageNumber to 10, and the next load-more
            // sends rownum 10.
            if (hasLoaded) {
                hasLoaded = false;
                goodsList.clear();
                Log.e("商城数据刷新", "走这里" + goods.size());
                goodsList.addAll(goods);
                if (goods.size() > 0) {
                    pageNumber = data.getDATA().get(data.getDATA().size() - 1).getRownum();
                }
                adapter.notifyDataSetChanged();
            } else if (goods != null && goods.size() != 0) {
                isCancelable = true;
                int oldSize = goodsList.size();
                goodsList.addAll(goods);
                Log.e("商城数据加载更多", "走这里" + goodsList.size());
                adapter.notifyItemRangeInserted(oldSize, goods.size());
                pageNumber = data.getDATA().get(data.getDATA().size() - 1).getRownum();
            } else {
                isCancelable = false;
            }
            loadingDialog.dismiss();
            // The blank placeholder shows only when the adapter has no items after this reply.
            if (adapter.getItemCount() > 0) {
                blandLl.setVisibility(View.GONE);
            } else {
                blandLl.setVisibility(View.VISIBLE);
            }
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setRefreshing(false);
            }
            // Always ends the load-more state so the list can trigger the next page.
            recyclerView.loadMoreComplete();
        } else if (what == 116) {//分类商品规格返回数据
            spec = (Spec) obj.obj;
            // Proceeds only on code "200"; otherwise just the loading dialog is dismissed.
            if (spec != null && spec.getCODE().equals("200")) {
                // Resets the per-dialog selection state for the newly tapped goods; priceText is
                // set to null so that only an option price, or later the goods price, fills it.
                quantity = 1;
                imageUrl = "";
                specComplete = false;
                priceText = null;
                detailNameBuf = new StringBuffer();
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                // Each array gets one slot per spec group.
                multiSpec = new boolean[spec.getDATA().size()];
                detailIds = new int[spec.getDATA().size()];
                detailNames = new String[spec.getDATA().size()];
                specIds = new int[spec.getDATA().size()];
                for (int i = 0; i < spec.getDATA().size(); i++) {
                    detailBeans.add(new Spec.DATABean.DetailListBean());
                    //默认选中第一个选项
                    if (spec.getDATA().get(i).getDetail_list().size() == 1) {
                        multiSpec[i] = false;
                        detailIds[i] = Integer.parseInt(spec.getDATA().get(i).getDetail_list().get(0).getC_spec_detail_id());
                        specIds[i] = spec.getDATA().get(i).getC_spec_id();
                        String c_spec_detail_id = spec.getDATA().get(i).getDetail_list().get(0).getC_spec_detail_id() + "";
                        String c_spec_detail_name = spec.getDATA().get(i).getDetail_list().get(0).getC_spec_detail_name();
                        String c_spec_detail_price = spec.getDATA().get(i).getDetail_list().get(0).getC_spec_detail_price() + "";
                        String c_spec_detail_state = spec.getDATA().get(i).getDetail_list().get(0).getC_spec_detail_state() + "";

                        String c_spec_id = spec.getDATA().get(i).getC_spec_id() + "";
                        String c_spec_name = spec.getDATA().get(i).getC_spec_name();
                        String c_spec_state = spec.getDATA().get(i).getC_spec_state() + "";
                        // A zero option price leaves priceText as it was, so a free option never
                        // replaces a real price.
                        if (!c_spec_detail_price.equals("0")) {
                            priceText = c_spec_detail_price;
                        }
                        detailNames[i] = c_spec_detail_name;
                        detailBeans.get(i).setC_main_id(mainId);
                        detailBeans.get(i).setC_spec_detail_id(c_spec_detail_id);
                        detailBeans.get(i).setC_spec_detail_name(c_spec_detail_name);
                        detailBeans.get(i).setC_spec_detail_price(c_spec_detail_price);
                        detailBeans.get(i).setC_spec_detail_state(c_spec_detail_state);
                        detailBeans.get(i).setC_spec_id(c_spec_id);
                        detailBeans.get(i).setC_spec_name(c_spec_name);
                        detailBeans.get(i).setC_spec_state(c_spec_state);
                        selectedSpecCount++;
                        // Reached only when every group so far has a single option; the price and
                        // joined names are then final without any user input.
                        if (selectedSpecCount == spec.getDATA().size()) {
                            hasSelectedSpec = true;
                            price = spec.getDATA().get(i).getDetail_list().get(0).getC_spec_detail_price() + "";
                            detailNameBuf.append(TextUtils.join("; ", detailNames));
                            specComplete = true;
                            priceText = c_spec_detail_price;
                        }
                        // Reads inventory, so it relies on the 117 reply having been stored first;
                        // the first row's image becomes the dialog image.
                        if (inventory.getDATA() != null && inventory.getDATA().size() != 0) {
                            if (inventory.getDATA().get(0).getS_url() != null) {
                                imageUrl = inventory.getDATA().get(0).getS_url() == null ? "" : inventory.getDATA().get(0).getS_url();
                            }
                        }
                    } else {
                        // Groups with several options start unchosen, marked by -1 in detailIds.
                        multiSpec[i] = true;
                        detailIds[i] = -1;
                    }
                }
                // Mode 1 opens the dialog with only the order button shown.
                showSelectionDialog(1);
            }
            loadingDialog.dismiss();
        } else if (what == 117) {//分类商品中获取库存
            inventory = (Inventory) obj.obj;
            if (inventory != null && inventory.getCODE().equals("200")) {
                // For each inventory row, joins its spec detail id fields into one comma string
                // and stores it with setSpec.
                for (int j = 0; j < inventory.getDATA().size(); j++) {
                    inventory.getDATA().get(j).setSpec(
                            inventory.getDATA().get(j).getSpec_detail_id_a() + "," +
                                    inventory.getDATA().get(j).getSpec_detail_id_b() + "," +
                                    inventory.getDATA().get(j).getSpec_detail_id_c() + "," +
                                    inventory.getDATA().get(j).getSpec_detail_id_d() + "," +
                                    inventory.getDATA().get(j).getSpec_detail_id_d());
                }
            }
            // Requests the spec list with the same goods id; its reply is handled by the 116
            // branch.
            HashMap<String, Object> params = new HashMap<>();
            params.put("c_id", selectedGoods.getC_id());
            shopCarPresenter.getSpecificationSelectList(params);
        } else if (what == 125) {//确认订单时判断是否可以购买当前商品
            Bean bean = (Bean) obj.obj;
            // Only code "201" has an effect: the message is shown, the dialog closes and carEvent
            // is posted.
            if (bean.getCODE().equals("201")) {
                ToastUtil2.show(bean.getMESSAGE());
                selectionDialog.cancel();
                loadingDialog.dismiss();
                EventBus.getDefault().post(carEvent);
            }
        }
    }

    /**
     * 底部菜单提交数据
     */
    public void submitOrder() {
        // Refuses when the quantity exceeds stock or stock is zero (stockCount 3 with quantity 4
        // shows the toast); it then checks login and sends the token, goods id, matched stock id
        // and quantity to addGoodsToCart.
        if (quantity > stockCount || stockCount == 0) {
            ToastUtil2.show("超出库存");
            return;
        }
        if (Login.getInstance().getDATA().getUsername() == null) {
            LoginActivity.start(getActivity());
            return;
        }
        if (detailIds.length == 0) {
            ToastUtil2.show("请选择规格");
        }
        loadingDialog.show();
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", Login.getInstance().getDATA().getToken());
        params.put("c_id", selectedGoods.getC_id());
        params.put("s_id", stockId);
        params.put("order_detail_num", quantity);
        shopCarPresenter.addGoodsToCart(params);
    }

    /**
     * Returns true only when detailIds is non-empty and has no -1; for example, {7, -1} gives
     * false. It also writes hasSelectedSpec, except in the null or empty case, which returns false
     * and leaves the flag as it was.
     */
    public boolean isSpecSelected() {
        if (detailIds != null && detailIds.length != 0) {
            for (int detailId : detailIds) {
                if (detailId == -1) {
                    hasSelectedSpec = false;
                    return false;
                }
            }
        } else {
            return false;
        }
        hasSelectedSpec = true;
        return true;
    }

    @Override
    public void onFailure(int what, String error) {
        // For a failed page load, restores the same placeholder, spinner and load-more state as a
        // successful one.
        super.onFailure(what, error);
        if (what == 105) {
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
        // Every failure, whatever its code, shows the error text and closes both loading
        // indicators.
        ToastUtil2.show(error);
        dismissLoading();
        loadingDialog.dismiss();
    }

    private ImageView clickedImage;

    @Override
    public void showLoading() {
        swipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void dismissLoading() {
        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * 显示规格的商品选择
     */
    private void showSelectionDialog(int mode) {
        // Builds a new dialog on every call and reassigns the shared view fields (goodsImage,
        // stockText, numText and the quantity buttons) to it, so listeners from an earlier dialog
        // now write into the new one.
        selectionDialog = new Dialog(getActivity(), R.style.ActionSheetDialogStyle);
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.shopping_selection_layout, null);
        goodsImage = (ImageView) inflate.findViewById(R.id.goods_img);
        TextView goodPriceText = (TextView) inflate.findViewById(R.id.good_price);
        TextView goodInfoText = (TextView) inflate.findViewById(R.id.good_info);
        TextView goodColorText = (TextView) inflate.findViewById(R.id.good_color);
        TextView goodSizeText = (TextView) inflate.findViewById(R.id.good_size);
        TextView goodStyleText = (TextView) inflate.findViewById(R.id.good_styp);
        stockText = (TextView) inflate.findViewById(R.id.good_kucun);
        ShoppingSelectView shoppingSelect = (ShoppingSelectView) inflate.findViewById(R.id.shopping_select);
        subtractBtn = (ImageView) inflate.findViewById(R.id.subtract);
        numText = (TextView) inflate.findViewById(R.id.num);
        addBtn = (ImageView) inflate.findViewById(R.id.add);
        TextView submitCar = (TextView) inflate.findViewById(R.id.submit_car);
        TextView submitOder = (TextView) inflate.findViewById(R.id.submit_order);
        TextView yixuan = (TextView) inflate.findViewById(R.id.good_selected_tv);
        TextView submitBtn = (TextView) inflate.findViewById(R.id.submit_btn);
        LinearLayout linearLayout = (LinearLayout) inflate.findViewById(R.id.good_info_ll);//规格选择容器
        // Must run after subtractBtn and addBtn are assigned just above; with quantity 1 the minus
        // button starts greyed out.
        updateQuantityButtons(quantity);
        // Uses the matched inventory image when one is known, otherwise the goods picture, both
        // under the same image base URL.
        if (imageUrl.equals("")) {
            Glide.with(this).load("http://203.0.113.10:8080/Mall_Image/image/" + selectedGoods.getC_pic()).error(R.drawable.load_defeated_img).into((goodsImage));
        } else {
            Glide.with(this).load("http://203.0.113.10:8080/Mall_Image/image/" + imageUrl).error(R.drawable.load_defeated_img).into((goodsImage));
        }
        // Falls back to the goods price when no option price was set or it parses to zero, for
        // example "0.0".
        if (priceText == null || Double.parseDouble(priceText) == 0) {
            priceText = selectedGoods.getC_price() + "";
        }
        deleteBtn = (ImageView) inflate.findViewById(R.id.delete);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Creates one hidden label per group with its index as id; onSelected fills and shows the
        // label of the group that was chosen.
        TextView[] view = new TextView[spec.getDATA().size()];
        for (int i = 0; i < spec.getDATA().size(); i++) {
            view[i] = new TextView(getActivity());
            view[i].setTextSize(12);
            view[i].setTextColor(0xff999999);
            view[i].setId(i);
            view[i].setVisibility(View.GONE);
            view[i].setLayoutParams(params);
            linearLayout.addView(view[i]);
        }
        if (specComplete) {
            view[view.length - 1].setText("  " + spec.getDATA().get(0).getDetail_list().get(0).getC_spec_detail_name());
            view[view.length - 1].setVisibility(View.VISIBLE);
        }
        numText.setText(quantity + "");
        // Refreshes hasSelectedSpec from detailIds so that the "selected" texts show when all
        // groups were preselected.
        isSpecSelected();
        if (hasSelectedSpec) {
            goodInfoText.setVisibility(View.GONE);
            yixuan.setVisibility(View.VISIBLE);
            goodColorText.setVisibility(View.VISIBLE);
            goodSizeText.setVisibility(View.VISIBLE);
            goodStyleText.setVisibility(View.VISIBLE);
        }
        // Shows total stock across all inventory rows, for example rows with 2 and 5 show 7; the
        // single-option block below may replace it.
        if (inventory.getCODE().equals("200")) {
            int stock = 0;
            for (Inventory.DATABean data : inventory.getDATA()) {
                stock += data.getS_total();
            }
            stockText.setText(stock + "");
        }
        if (priceText != null) {
            goodPriceText.setText(priceText);
        } else {
            goodPriceText.setText(Double.toString(selectedGoods.getC_price()));
        }
        // Mode 1 shows only the order button; the special-goods check further down sets the
        // add-to-cart button's visibility again, overriding this.
        if (mode == 1) {
            submitBtn.setVisibility(View.GONE);
            submitCar.setVisibility(View.GONE);
            submitOder.setVisibility(View.VISIBLE);
        } else {
            submitBtn.setVisibility(View.VISIBLE);
            submitCar.setVisibility(View.VISIBLE);
            submitOder.setVisibility(View.GONE);
        }
        deleteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectionDialog.dismiss();
            }
        });
        // The quantity text opens numDialog only when that field is non-null.
        numText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (numDialog != null) {
                    numDialog.show();
                }
            }
        });
        // Lowers the quantity but never below 1, then updates the button icons.
        subtractBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (quantity > 1) {
                    quantity -= 1;
                    numText.setText(quantity + "");
                }
                updateQuantityButtons(quantity);
                if (selectedSpecCount != spec.getDATA().size()) {
                }

            }
        });
        // Raises the quantity only while it is below stockCount; for example, with stockCount 2
        // and quantity 2 the toast shows and nothing changes. updateQuantityButtons also greys the
        // plus icon at 99.
        addBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (quantity >= stockCount) {
                    ToastUtil2.show("超出库存数量");
                    return;
                }
                quantity += 1;
                numText.setText(quantity + "");
                updateQuantityButtons(quantity);
                if (selectedSpecCount != spec.getDATA().size()) {
                }

            }
        });
        // Add-to-cart goes through submitOrder, which repeats the stock and login checks.
        submitCar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!hasSelectedSpec) {
                    ToastUtil2.show("请选择合格商品规格");
                } else {
                    submitOrder();
                }
            }
        });

        // Goods with c_is_special 1 hide the add-to-cart button and disable clicks on it; other
        // goods show it.
        if (selectedGoods != null) {
            if (selectedGoods.getC_is_special() == 1) {
                submitCar.setClickable(false);
                submitCar.setVisibility(View.GONE);
                submitCar.setBackgroundResource(R.drawable.eshop_submit_btn_bg_02);
            } else {//不是特卖商品
                submitCar.setClickable(true);
                submitCar.setVisibility(View.VISIBLE);

                submitCar.setBackgroundResource(R.drawable.eshop_submit_btn_select);
            }
        }
        // Ordering builds a single cart line locally and opens the order screen without any server
        // call here.
        submitOder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isSpecSelected();
                if (!hasSelectedSpec) {
                    ToastUtil2.show("请选择商品规格");
                } else {
                    ShopCarBean carBean;
                    if (Login.getInstance().getDATA().getUsername() == null) {
                        LoginActivity.start(getActivity());
                        return;
                    }
                    if (quantity > stockCount || stockCount == 0) {
                        ToastUtil2.show("超出库存");
                        return;
                    }
                    carBean = new ShopCarBean();
                    carBean.setC_id("" + selectedGoods.getC_id());
                    carBean.setGoodTitle(selectedGoods.getC_name());
                    carBean.setC_detail_name(selectedGoods.getC_describe());
                    carBean.setCt_id(selectedGoods.getCt_id() + "");
                    if (detailIds.length == 0) {
                        ToastUtil2.show("请选择规格");
                    }
                    String ids = "";
                    String cides = "";
                    // Joins the arrays by group order; for example, detailIds {7, 9} and specIds
                    // {3, 4} give "7,9" and "3,4".
                    for (int i = 0; i < detailIds.length; i++) {
                        if (i > 0) {
                            ids = ids + "," + detailIds[i];
                            cides = cides + "," + specIds[i];
                        } else {
                            ids = ids + detailIds[i];
                            cides = cides + specIds[i];
                        }
                    }
                    carBean.setC_spec_detail_id(ids);
                    carBean.setC_spec_id(cides);
                    carBean.setOrder_detail_price(price);
                    carBean.setOrder_detail_num(quantity);
                    carBean.setUserId(Login.getInstance().getDATA().getId() + "");
                    // This second setC_detail_name call replaces the goods description set above
                    // with the joined option names.
                    carBean.setC_detail_name(detailNameBuf.toString());
                    carBean.setC_total(stockCount + "");
                    if (imageUrl.equals("")) {
                        carBean.setImgUrl(selectedGoods.getC_pic());
                    } else {
                        carBean.setImgUrl(imageUrl);
                    }
                    // This local list shadows the carBeans field, so the order screen receives
                    // only this one line.
                    List<ShopCarBean> carBeans = new ArrayList<>();
                    carBeans.add(carBean);
                    if (selectedGoods.getC_only_money() == 0) {//不仅仅是现金购买
                        GoodsOrderActivity.start(getContext(), carBeans, selectedGoods.getC_is_special(), 0);
                    } else {//仅仅是现金购买
                        GoodsOrderActivity.start(getContext(), carBeans, selectedGoods.getC_is_special(), 0);
                    }
                    selectionDialog.cancel();
                }

            }
        });
        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Mode 2 re-checks the selection before closing; mode 3 closes based on the
                // current hasSelectedSpec without re-checking.
                if (mode == 2) {
                    isSpecSelected();
                    if (!hasSelectedSpec) {
                        ToastUtil2.show("选择规格");
                    } else {
                        selectionDialog.cancel();
                    }
                } else if (mode == 3) {
                    if (!hasSelectedSpec) {
                        ToastUtil2.show("请选择规格");
                    } else {
                        selectionDialog.cancel();
                    }
                }
            }
        });
        // When the first group has a single option, the first inventory row supplies the stock,
        // stock id and image; if it has no stock, the sold-out toast shows and stockCount stays 0.
        if (spec.getDATA().get(0).getDetail_list().size() == 1) {
            if (inventory.getCODE().equals("200") && inventory.getDATA().size() > 0 && inventory.getDATA().get(0).getS_total() > 0) {
                stockText.setText(inventory.getDATA().get(0).getS_total() + "");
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
        shoppingSelect.setOnSelectedListener(
                new OnSelectedListener() {
                    @Override
                    public void onSelected(int groupPos, String text, int childPos, int specDetailId) {
                        // Records the tapped option for its group, updates the label and price,
                        // and then re-matches the inventory to find stock for the current
                        // combination.
                        yixuan.setVisibility(View.VISIBLE);//显示已选
                        String c_spec_detail_id = spec.getDATA().get(groupPos).getDetail_list().get(childPos).getC_spec_detail_id() + "";
                        String c_spec_detail_name = spec.getDATA().get(groupPos).getDetail_list().get(childPos).getC_spec_detail_name();
                        String c_spec_detail_price = spec.getDATA().get(groupPos).getDetail_list().get(childPos).getC_spec_detail_price() + "";
                        String c_spec_detail_state = spec.getDATA().get(groupPos).getDetail_list().get(childPos).getC_spec_detail_state() + "";

                        String c_spec_id = spec.getDATA().get(groupPos).getC_spec_id() + "";
                        String c_spec_name = spec.getDATA().get(groupPos).getC_spec_name();
                        String c_spec_state = spec.getDATA().get(groupPos).getC_spec_state() + "";

                        detailBeans.get(groupPos).setC_main_id(mainId);
                        detailBeans.get(groupPos).setC_spec_detail_id(c_spec_detail_id);
                        detailBeans.get(groupPos).setC_spec_detail_name(c_spec_detail_name);
                        detailBeans.get(groupPos).setC_spec_detail_price(c_spec_detail_price);
                        detailBeans.get(groupPos).setC_spec_detail_state(c_spec_detail_state);
                        detailBeans.get(groupPos).setC_spec_id(c_spec_id);
                        detailBeans.get(groupPos).setC_spec_name(c_spec_name);
                        detailBeans.get(groupPos).setC_spec_state(c_spec_state);
                        goodInfoText.setVisibility(View.GONE);
                        // Labels after the first get two leading spaces to separate them from the
                        // previous one.
                        if (groupPos > 0) {
                            view[groupPos].setText("  " + c_spec_detail_name);
                            view[groupPos].setVisibility(View.VISIBLE);
                        } else {
                            view[groupPos].setText(c_spec_detail_name);
                            view[groupPos].setVisibility(View.VISIBLE);
                        }
                        // Only a nonzero option price changes the shown price and priceText.
                        if (Double.parseDouble(c_spec_detail_price) != 0) {
                            goodPriceText.setText(c_spec_detail_price);
                            priceText = c_spec_detail_price;
                        }
                        // Counts a group the first time it gets an option; later changes to that
                        // group do not raise selectedSpecCount.
                        if (multiSpec[groupPos]) {
                            selectedSpecCount++;
                            multiSpec[groupPos] = false;
                        }
                        detailIds[groupPos] = specDetailId;
                        specIds[groupPos] = spec.getDATA().get(groupPos).getC_spec_id();
                        detailNames[groupPos] = text;

                        // Once every group is chosen, the price is fixed and the names are rebuilt
                        // from scratch, which keeps the string right after an option is changed.
                        if (selectedSpecCount == spec.getDATA().size()) {
                            hasSelectedSpec = true;
                            price = priceText;
                            detailNameBuf.setLength(0);
                            for (int i = 0; i < detailNames.length; i++) {
                                if (i > 0) {
                                    detailNameBuf.append("; " + detailNames[i]);
                                } else {
                                    detailNameBuf.append(detailNames[i]);
                                }
                            }
                            detailNameBuf.toString();
                        }

                        //判断商品库存
                        if (inventory != null && inventory.getCODE().equals("200")) {
                            List<Inventory.DATABean> rateList = new ArrayList<>();
                            rateList.addAll(inventory.getDATA());
                            // Walks the rows backwards so that removing one does not shift the
                            // rows still to be checked.
                            for (int i = rateList.size() - 1; i >= 0; i--) {
                                for (int detailId : detailIds) {
                                    if (rateList.get(i).hasSpecDetail(detailId)) {
                                    } else if (detailId != -1) {
                                        rateList.remove(i);
                                        break;
                                    }
                                }
                            }
                            // Exactly one remaining row means one stock entry matches the whole
                            // choice, so its image, total and id are used; a total of 0 makes the
                            // selection count as incomplete.
                            if (rateList.size() == 1) {
                                Glide.with(getActivity()).load("http://203.0.113.10:8080/Mall_Image/image/" + rateList.get(0).getS_url()).error(R.drawable.load_defeated_img).into((goodsImage));
                                stockText.setText(rateList.get(0).getS_total() + "");
                                imageUrl = rateList.get(0).getS_url() == null ? "" : rateList.get(0).getS_url();
                                stockCount = rateList.get(0).getS_total();
                                stockId = rateList.get(0).getS_id();
                                if (stockCount == 0) {
                                    ToastUtil2.show("此规格无库存！请重新选择...");
                                    hasSelectedSpec = false;
                                }
                            } else {
                                // With no row or several rows left, stock is unknown, so
                                // stockCount 0 blocks ordering until a unique combination is
                                // picked.
                                stockCount = 0;
                            }
                        } else if (inventory.getCODE().equals("201")) {//查询不到库存
                            ToastUtil2.show("此规格无库存！请重新选择...");
                            hasSelectedSpec = false;
                        }

                    }
                });
        // Hands the view the spec groups and current detailIds, where -1 marks a group with no
        // option yet.
        shoppingSelect.bind(spec, detailIds);
        selectionDialog.setContentView(inflate);
        Window dialogWindow = selectionDialog.getWindow();
        // Anchors the dialog at the bottom of the screen, full width, with its height fitting the
        // content.
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.y = 0;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        selectionDialog.onWindowAttributesChanged(lp);
        dialogWindow.setAttributes(lp);
        selectionDialog.setCancelable(true);
        selectionDialog.show();
    }

    /**
     * Greys out and disables minus at quantity 1 or below and plus at 99 or above, and re-enables
     * each otherwise; it needs both buttons assigned.
     */
    private void updateQuantityButtons(int quantity) {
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

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
