/*
 * Shows a store page with a toolbar title, a vertical list of shopping items and a cart button.
 * initData sets up the toolbar and adds 20 default-constructed StoreShopping entries to
 * shoppingList. initViews gives that same list object to the adapter and wires pull-to-refresh. It
 * also adds a scroll listener that turns the refresh spinner on at the end of the list when
 * hasMore is set, and links the cart button and item clicks to other screens.
 */
package com.evdalor.app.view.activity.wall;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.evdalor.app.R;
import com.evdalor.app.model.entity.Login;
import com.evdalor.app.model.entity.StoreShopping;
import com.evdalor.app.view.activity.SwipeBackAppCompatActivity;
import com.evdalor.app.view.adapter.HomeStoreShoppingAdapter;

import java.util.ArrayList;
import java.util.List;

public class StoreActivity extends SwipeBackAppCompatActivity {
    @BindView(R.id.img_store)
    ImageView imgStore;
    @BindView(R.id.tv_guanzhu)
    TextView tvGuanzhu;
    @BindView(R.id.divider)
    View divider;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.btn_shop_sar)
    FloatingActionButton btnShopSar;
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Created in initViews over shoppingList; the scroll listener compares the last visible
     * position with this adapter's item count.
     */
    private HomeStoreShoppingAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_store;
    }

    @Override
    protected void initData() {

        // The action bar is replaced only when the layout supplies a toolbar, and the up arrow is
        // styled only if getSupportActionBar returns one.
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                // 给左上角图标的左边加上一个返回的图标
                actionBar.setDisplayHomeAsUpEnabled(true);
                // 不显示标题文字
                actionBar.setDisplayShowTitleEnabled(false);
                // 如果不加这句代码，使用默认箭头图标
                actionBar.setHomeAsUpIndicator(R.mipmap.back_btn_black);
            }
        }
        txtTitle.setText("xxxx店铺");
        // Adds 20 entries built with the no-argument constructor, so the list shows 20 rows with
        // whatever defaults StoreShopping has.
        for (int i = 0; i < 20; i++) {
            StoreShopping storeShopping = new StoreShopping();
            shoppingList.add(storeShopping);
        }

    }

    /**
     * Shared state: initData adds items to this list, and the adapter built in initViews is handed
     * this same list object.
     */
    List<StoreShopping> shoppingList = new ArrayList<>();

    @Override
    protected void initViews(Bundle savedInstanceState) {
        adapter = new HomeStoreShoppingAdapter(this, shoppingList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent);
        // Converts 48 dp to pixels for the screen's density, for example 96 px at density 2.0, so
        // the spinner comes to rest that far from the top.
        swipeRefreshLayout.setProgressViewOffset(false, 0, (int) TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources()
                        .getDisplayMetrics()));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Positions are zero-based, so with 20 items the last visible position must be 19
                // for 19 + 1 to equal getItemCount() once scrolling has stopped.
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && lastVisibleItem + 1 == adapter.getItemCount()) {
                    //加我自己的判断，是否存在下一页
                    if (hasMore) {
                        swipeRefreshLayout.setRefreshing(true);
                    }

                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Recorded on every scroll so the idle check above sees the latest value; the cast
                // holds because a LinearLayoutManager is set in initViews.
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
            }
        });
        // A pull gesture only sets the isRefreshing flag; this listener loads nothing.
        swipeRefreshLayout.setOnRefreshListener(() -> isRefreshing = true);

        // Opens the cart screen with the shared Login instance.
        btnShopSar.setOnClickListener(v->  EShopGoodCarActivity2.start(StoreActivity.this, Login.getInstance()));
        // The clicked position is ignored: every item opens the same goods screen, passing null.
        adapter.setItemClickListener((view, i) -> GoodsActivity.start4(StoreActivity.this,null));

    }
    /**
     * Starts this screen with no extras, since nothing here reads the intent.
     */
    public static void launch(Context context) {

        Intent intent = new Intent(context, StoreActivity.class);
        context.startActivity(intent);
    }
}
