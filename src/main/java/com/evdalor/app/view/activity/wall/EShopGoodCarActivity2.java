/*
 * Shows the shopping cart, lets the user change item quantities and select items, then place an
 * order or, in edit mode, delete the chosen items. Each server call goes through the ShopRequest
 * presenter after showLoading. Replies arrive in handleMessage keyed by a code: 124 rebuilds the
 * cart list, 126 applies a quantity change and recomputes totals, 127 reloads after deletion, and
 * 109 opens a goods page. cartItems is the one list shared with ShopCarAdapter. Every change of
 * mode or selection builds a new adapter over it, after which setListeners reattaches the quantity
 * callbacks.
 */
package com.evdalor.app.view.activity.wall;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.evdalor.app.R;
import com.evdalor.app.model.entity.Bean;
import com.evdalor.app.model.entity.EvenBusGoods;
import com.evdalor.app.model.entity.Login;
import com.evdalor.app.model.entity.ShoppingCar;
import com.evdalor.app.model.entity.greendao.ShopCarBean;
import com.evdalor.app.model.entity.wall.MallTypeGoods;
import com.evdalor.app.model.entity.wall.ShopCarBeanNew;
import com.evdalor.app.presenter.ShopRequest;
import com.evdalor.app.util.ToastUtil2;
import com.evdalor.app.view.activity.SwipeBackAppCompatActivity;
import com.evdalor.app.view.adapter.ShopCarAdapter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 购物车界面
 */
public class EShopGoodCarActivity2 extends SwipeBackAppCompatActivity implements View.OnClickListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    private LinearLayout selectAllLayout;
    public ImageView allSelectionIcon;
    private TextView titleView;
    private TextView rightTextView;
    private RecyclerView recyclerView;
    public TextView selectNumView, selectNum2View, jinfenView;
    private TextView orderView;
    public TextView allPriceView;
    public ShopRequest presenter;

    /**
     * Mode values passed to ShopCarAdapter: normalMode (1) for ordering, editingMode (2) while
     * isEditing is true.
     */
    private int normalMode = 1, editingMode = 2;
    /**
     * True while the right toolbar text reads 完成 and the order button deletes instead of ordering.
     */
    public boolean isEditing = false;
    private List<String> idList = new ArrayList<>();
    private ShopCarAdapter adapter;
    /**
     * Drives the select-all icon and the adapter's initial state. It is recomputed from item
     * select states when leaving edit mode and after a cart load outside edit mode.
     */
    private boolean allSelected = false;
    /**
     * The same list instance goes to every ShopCarAdapter. It is only cleared and refilled, never
     * reassigned, so each adapter sees the current items.
     */
    private List<ShopCarBean> cartItems = new ArrayList<>();
    /**
     * Rebuilt from the items' select states just before GoodsOrderActivity is started.
     */
    public List<ShopCarBean> selectedGoods = new ArrayList<>();
    /**
     * Its ids are joined and sent for deletion when the order button is pressed in edit mode.
     */
    public  List<ShopCarBean> checkedGoods = new ArrayList<>();
    private LinearLayout blankLayout;
    private RelativeLayout bottomLayout;

    /**
     * These hold the last quantity request until the 126 reply applies it. A later tap overwrites
     * them.
     */
    private TextView itemCountView,itemPriceView;//当前增减条目的控件
    private int changeDelta = 0;//获取增减变化的数值
    private int changedPosition = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_good_car;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lasts until onDestroy, so getGoodsDetail receives EvenBusGoods events for
        // the activity's whole life.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {  }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Only a non-null toolbar becomes the action bar, with its title hidden and back_btn_black
        // as the up arrow.
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            final ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setDisplayShowTitleEnabled(false);
                actionBar.setHomeAsUpIndicator(R.mipmap.back_btn_black);
            }
        }
        presenter = new ShopRequest(this, this);
        Login login = (Login) getIntent().getSerializableExtra("login");
        titleView = (TextView) findViewById(R.id.tv_title);
        rightTextView = (TextView) findViewById(R.id.txtRight);
        selectAllLayout = (LinearLayout) findViewById(R.id.ll);
        titleView.setText("购物车");
        recyclerView = (RecyclerView) findViewById(R.id.car_items_rv);
        allSelectionIcon = (ImageView) findViewById(R.id.all_selection);
        selectNumView = (TextView) findViewById(R.id.select_num);
        selectNum2View = (TextView) findViewById(R.id.select_num2);
        orderView = (TextView) findViewById(R.id.order);
        allPriceView = (TextView) findViewById(R.id.all_e);
        blankLayout = (LinearLayout) findViewById(R.id.bland_ll);
        jinfenView = (TextView) findViewById(R.id.jinfen);
        bottomLayout = (RelativeLayout) findViewById(R.id.bottom);
        bindClickListeners();
        // init recycler view
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter starts empty in normal mode. The 124 reply replaces it once the cart data
        // arrives.
        adapter = new ShopCarAdapter(this,cartItems,allSelected,normalMode);
        recyclerView.setAdapter(adapter);
        setListeners();
    }

    /**
     * Attaches the add and minus callbacks to the current adapter, so it must run again after
     * every new ShopCarAdapter. In each callback the third argument is the row index and the
     * fourth is the change. The requested quantity is the current one plus the change: a row
     * holding 3 with a change of 1 sends 4. The local count changes only when the reply arrives.
     */
    public void setListeners(){
        //添加商品数量监听
        adapter.setAddListener((tv, tv2, item, pos) -> {
            itemCountView = tv;
            itemPriceView = tv2;
            changedPosition = item;//记录当前的位置
            changeDelta = pos;
            // Both id and quantity are sent as strings; updateOrderNum parses them back to int.
            updateOrderNum(""+cartItems.get(item).getId(), "" + (cartItems.get(item).getOrder_detail_num()+pos));
        });
        //减少商品数量监听
        adapter.setMinusListener((textView, tv2, item, pos) -> {
            itemCountView = textView;
            itemPriceView = tv2;
            changedPosition = item;//记录当前的位置
            changeDelta = pos;
            updateOrderNum(""+cartItems.get(item).getId(), "" + (cartItems.get(item).getOrder_detail_num()+pos));
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The cart is reloaded on every resume. refreshView runs at once on the list as it stands,
        // and the 124 reply sets visibility again.
        loadCart();
        refreshView();
    }

    private void refreshView() {
        updateBottomVisibility();
    }

    private void bindClickListeners() {

        rightTextView.setOnClickListener(this);
        selectAllLayout.setOnClickListener(this);
        orderView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        ShopCarBean itemChoice;
        switch (view.getId()) {
            case R.id.ll:
                // In edit mode select-all only flips the flag given to the new adapter. Item
                // select states are left alone, so the ordering selection survives editing.
                if (isEditing) {
                    if (allSelected) {
                        allSelected = false;
                        allSelectionIcon.setImageResource(R.mipmap.checkbox1);
                        updateBottomVisibility();
                        adapter = new ShopCarAdapter(EShopGoodCarActivity2.this, cartItems,allSelected,editingMode);
                        recyclerView.setAdapter(adapter);
                        setListeners();
                    } else {
                        allSelected = true;
                        allSelectionIcon.setImageResource(R.drawable.check_selected_icon);
                        updateBottomVisibility();
                        adapter = new ShopCarAdapter(EShopGoodCarActivity2.this, cartItems,allSelected,editingMode);
                        recyclerView.setAdapter(adapter);
                        setListeners();
                    }
                } else {
                    // Outside edit mode select-all writes every item's select state, which the
                    // order button later reads.
                    if (allSelected) {
                        allSelectionIcon.setImageResource(R.mipmap.checkbox1);
                        for (int i = 0; i < cartItems.size(); i++) {
                            itemChoice = cartItems.get(i);
                            itemChoice.setSelectState(false);
                        }
                        allSelected = false;
                        selectedGoods.clear();//清空
                    } else {
                        allSelectionIcon.setImageResource(R.drawable.check_selected_icon);
                        for (int i = 0; i < cartItems.size(); i++) {
                            itemChoice = cartItems.get(i);
                            itemChoice.setSelectState(true);
                        }
                        allSelected = true;
                        selectedGoods.clear();//清空
                    }
                    updateBottomVisibility();
                    // A fresh adapter replaces the old one instead of being notified, so listeners
                    // are attached again right after.
                    adapter = new ShopCarAdapter(EShopGoodCarActivity2.this, cartItems,allSelected,normalMode);
                    recyclerView.setAdapter(adapter);
                    setListeners();
                }
                break;
            case R.id.txtRight:
                if (isEditing) {
                    rightTextView.setText("编辑");
                    isEditing = false;
                    // On leaving edit mode, allSelected stays true only if every item is selected.
                    // Three items with one unselected give false; an empty cart gives true.
                    allSelected = true;
                    for (ShopCarBean bean:cartItems) {
                        if (!bean.getSelectState()) {
                            allSelected = false;
                        }
                    }
                    //刷新界面
                    orderView.setText("下单");
                    updateBottomVisibility();
                    adapter = new ShopCarAdapter(EShopGoodCarActivity2.this, cartItems,allSelected,normalMode);
                    recyclerView.setAdapter(adapter);
                    setListeners();
                } else {
                    // Entering edit mode always starts with nothing marked for deletion.
                    allSelectionIcon.setImageResource(R.drawable.check_default_icon);
                    rightTextView.setText("完成");
                    isEditing = true;
                    allSelected = false;//全部设置未选择
                    orderView.setText("删除所选");
                    updateBottomVisibility();
                    adapter = new ShopCarAdapter(EShopGoodCarActivity2.this, cartItems,allSelected,editingMode);
                    recyclerView.setAdapter(adapter);
                    setListeners();
                }
                break;
            case R.id.order:
                if (isEditing) {//编辑状态
                    // Ids are joined as "5,8,". An empty string means nothing was checked.
                    // Otherwise the trailing comma is cut, giving "5,8".
                    String data = "";
                    for (ShopCarBean bean:checkedGoods) {
                        data += bean.getId()+",";
                    }
                    if (data.length() == 0) {
                        ToastUtil2.show("请至少选择一件商品");
                        return;
                    }
                    data = data.substring(0, data.length()-1);
                    showLoading();
                    HashMap<String,Object> map1 = new HashMap<>();
                    map1.put("token", Login.getInstance().getDATA().getToken());
                    map1.put("id", data);
                    presenter.deleteCartSelectedGoods(map1);
                } else {//下单状态
                    Log.e(this.className, "onClick: "+selectedGoods.size()+cartItems.size());
                    // The size check uses selectedGoods as it stands; the list is rebuilt from the
                    // select states only further down.
                    if (selectedGoods.size() == 0) {
                        ToastUtil2.show(this, "只少要选中一个商品");
                        return;
                    }
                    // Concatenates each selected item's only_money value, for example "101". A
                    // string containing both "1" and "0" means cash and regular goods are mixed,
                    // and the order is refused.
                    String onlyMoneyCode = "";
                    for (ShopCarBean bean:cartItems) {
                        if (bean.getSelectState()) {
                            onlyMoneyCode += bean.getOnly_money();
                        }
                    }
                    if (onlyMoneyCode.contains("1") && onlyMoneyCode.contains("0")) {
                        ToastUtil2.show("现金商品不能和普通商品一起下单");
                        return;
                    }
                    selectedGoods.clear();//每次赋值之前清空
                    for (ShopCarBean bean:cartItems) {
                        if (bean.getSelectState()) {
                            selectedGoods.add(bean);
                        }
                    }
                    // Any cash item in the selection opens the order screen with 3 as the third
                    // argument; otherwise it passes 0.
                    if (onlyMoneyCode.contains("1")) {//包含现金
                        GoodsOrderActivity.start(this, selectedGoods,3, 1);
                    } else {
                        GoodsOrderActivity.start(this, selectedGoods,0, 1);
                    }

                }
                break;
            default:
                break;
        }
    }

    /**
     * An empty cart hides the edit text and the bottom bar and shows the blank layout. Any items
     * do the reverse.
     */
    private void updateBottomVisibility() {
        if (cartItems.size() > 0) {
            rightTextView.setVisibility(View.VISIBLE);
            bottomLayout.setVisibility(View.VISIBLE);
            blankLayout.setVisibility(View.GONE);
        } else {
            rightTextView.setVisibility(View.GONE);
            blankLayout.setVisibility(View.VISIBLE);
            bottomLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void handleMessage(int what, Message msg) {
        super.handleMessage(what, msg);
        // cartItems is cleared before the code check, so a non-200 reply leaves the cart empty.
        if (what == 124) {//获取购物车数据
            dismissLoading();
            ShoppingCar res = (ShoppingCar) msg.obj;
            cartItems.clear();
            if (res.getCODE().equals("200")) {
                for (ShopCarBeanNew bean : res.getDATA()) {
                    ShopCarBean subBean = new ShopCarBean();
                    subBean.setId((long) bean.getId());
                    subBean.setImgUrl(bean.getS_url());
                    // A server select_state of 0 maps to selected; any other value maps to
                    // unselected.
                    subBean.setSelectState(bean.getSelect_state() == 0);//选中状态
                    subBean.setOrder_detail_num(bean.getOrder_detail_num());//数量
                    // The unit price is stored as a string and later parsed by BigDecimal for the
                    // totals.
                    subBean.setOrder_detail_price(""+ bean.getC_spec_detail_price());//商品单价
                    subBean.setC_spec_id(bean.getC_spec_id());
                    subBean.setC_detail_name(bean.getC_spec_detail_name());
                    subBean.setGoodTitle(bean.getC_name());
                    subBean.setC_id(""+bean.getC_id());
                    subBean.setC_spec_detail_id(bean.getC_spec_detail_id());
                    subBean.setCt_id(""+bean.getCt_id());
                    subBean.setS_id(""+bean.getS_id());
                    subBean.setC_total(""+ bean.getS_total());
                    subBean.setOnly_money(bean.getOnly_money());
                    cartItems.add(subBean);
                }
            }
            //刷新adapter
            updateBottomVisibility();
            if (cartItems.size() <= 0) {//恢复到默认情况
                allSelectionIcon.setImageResource(R.drawable.check_default_icon);
            }
            if (!isEditing) {
                allSelected = true;
                for (ShopCarBean bean:cartItems) {
                    if (!bean.getSelectState()) {
                        allSelected = false;
                    }
                }
            }
            // The adapter is rebuilt in either mode, but quantity listeners are reattached only
            // outside edit mode.
            if (isEditing) {
                adapter = new ShopCarAdapter(this, cartItems,allSelected,editingMode);
                recyclerView.setAdapter(adapter);
            } else {
                adapter = new ShopCarAdapter(this, cartItems,allSelected,normalMode);
                recyclerView.setAdapter(adapter);
            }
            if (!isEditing) {
                setListeners();
            }
        } else if (what == 126) {//改变订单数量
            Bean bean = (Bean) msg.obj;
            // On 201 the remembered change is applied to the remembered row. Totals are then
            // recomputed over selected items only.
            if (bean.getCODE().equals("201")) {
                cartItems.get(changedPosition).setOrder_detail_num(cartItems.get(changedPosition).getOrder_detail_num()+changeDelta);
                int total = 0;
                double price = 0;
                for (ShopCarBean sub:cartItems) {
                    if (sub.getSelectState()) {
                        total += sub.getOrder_detail_num();
                        // Price times quantity in BigDecimal, for example "12.5" × 3 = 37.5, added
                        // to the running double. That double goes back through its string form at
                        // each step.
                        BigDecimal bigDecimal = new BigDecimal(sub.getOrder_detail_price());
                        BigDecimal count = new BigDecimal("" + sub.getOrder_detail_num());
                        BigDecimal multiply = bigDecimal.multiply(count);
                        price = new BigDecimal("" + price).add(multiply).doubleValue();
                    }
                }
                // Same sum as total: the quantity of all selected items. It feeds
                // adapter.selectedCount and the 已选择 label.
                int selectedNum = 0;
                for (ShopCarBean sub:cartItems) {
                    if (sub.getSelectState()) {
                        selectedNum +=sub.getOrder_detail_num();
                    }
                }
                adapter.totalCount = total;
                allPriceView.setText("" + price);
                adapter.selectedCount = selectedNum;
                selectNumView.setText("已选择("+adapter.selectedCount+")");

                // Only the tapped row's count view is updated; the list is not rebuilt.
                itemCountView.setText(""+cartItems.get(changedPosition).getOrder_detail_num());
            }
            dismissLoading();
        } else if (what == 127){//删除购物车Id
            Bean bean = (Bean) msg.obj;
            // After a 201 the cart is reloaded, and the string "car" is posted on EventBus.
            if (bean.getCODE().equals("201")) {
                dismissLoading();
                allSelected = false;
                loadCart();
                if (cartItems.size() <= 0) {//恢复到默认情况
                    allSelectionIcon.setImageResource(R.drawable.check_default_icon);
                }
                updateBottomVisibility();
                adapter = new ShopCarAdapter(this, cartItems,allSelected,editingMode);
                recyclerView.setAdapter(adapter);
                EventBus.getDefault().post("car");
            }
        } else if (what == 109) {//获取商品详情并跳转
            // Opens the first returned goods entry. An empty list or a non-200 code shows the
            // server's message.
            MallTypeGoods goods = (MallTypeGoods) msg.obj;
            dismissLoading();
            if (goods.getCODE().equals("200")) {
                if (goods.getDATA() != null && goods.getDATA().size() > 0) {
                    GoodsActivity.start4(this, goods.getDATA().get(0));
                } else {
                    ToastUtil2.show(goods.getMESSAGE());
                }
            } else {
                ToastUtil2.show(goods.getMESSAGE());
            }
        }
        // Runs for every code, including branches that already hid the loading indicator.
        dismissLoading();
    }

    /**
     * Delivered on the main thread. The message position indexes cartItems, so it must be in range
     * for the current list. The item's c_id is sent through the presenter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getGoodsDetail(EvenBusGoods message) {
        showLoading();
        HashMap<String, Object> maps = new HashMap<>();
        maps.put("c_id", cartItems.get(message.getPosition()).getC_id());
        presenter.getMallGoods(maps);
    }

    /**
     * Both strings must be decimal ints. Integer.parseInt throws NumberFormatException otherwise,
     * for example on an id beyond int range.
     */
    public void updateOrderNum(String id,String num) {
        showLoading();
        HashMap<String,Object> map1 = new HashMap<>();
        map1.put("token", Login.getInstance().getDATA().getToken());
        map1.put("id", Integer.parseInt(id));
        map1.put("order_detail_num", Integer.parseInt(num));
        presenter.editGoodsOfCart(map1);
    }

    @Override
    public void onError(int what, String message) {
        super.onError(what, message);
        ToastUtil2.show(message);
        dismissLoading();
    }

    /**
     * Requests the cart with the login token only. The reply rebuilds cartItems in handleMessage.
     */
    private void loadCart() {
        showLoading();
        HashMap<String,Object> map1 = new HashMap<>();
        map1.put("token", Login.getInstance().getDATA().getToken());
        presenter.getShoppingCar(map1);
    }

    /**
     * Passes the Login as the serializable "login" extra.
     */
    public static void start(Context context, Login login) {
        Intent intent1 = new Intent(context, EShopGoodCarActivity2.class);
        intent1.putExtra("login", login);
        context.startActivity(intent1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
