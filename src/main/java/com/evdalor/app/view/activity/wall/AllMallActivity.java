/*
 * Mall screen listing goods categories on the left and one goods page per category in a view
 * pager. initView asks ShopRequest for the category list, and the reply arrives in handleMessage
 * under code 107. That reply fills the category names, builds one MallShoppingFragmentAll per
 * category through loadFragments, and ties list selection to the pager page and title. A search
 * button opens SearchShopActivity with the typed text, and errors are shown as toasts.
 */
package com.evdalor.app.view.activity.wall;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evdalor.app.R;
import com.evdalor.app.presenter.ShopRequest;
import com.evdalor.app.model.entity.wall.GoodsType;
import com.evdalor.app.util.ToastUtil2;
import com.evdalor.app.util.view.ClearEditText;
import com.evdalor.app.util.view.NoScrollViewPager;
import com.evdalor.app.view.activity.SwipeBackAppCompatActivity;
import com.evdalor.app.view.adapter.AllMallAdapter;
import com.evdalor.app.view.adapter.FragmentTabsAdapter;
import com.evdalor.app.view.fragment.c_mallPage.MallShoppingFragmentAll;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 商城--查看全部分类和商品
 */
public class AllMallActivity extends SwipeBackAppCompatActivity {
    @BindView(R.id.recyclerView_left)
    RecyclerView recyclerViewLeft;
    @BindView(R.id.etShopping)
    ClearEditText etShopping;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.viewpager)
    NoScrollViewPager viewpager;
    private FragmentTabsAdapter pagerAdapter;
    @BindView(R.id.imgSearch)
    ImageView imgSearch;
    @BindView(R.id.img_type)
    ImageView imgType;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Category names for the left list; index i names the page at index i of fragments, since both
     * are filled from the same DATA list in the same order.
     */
    private List<String> typeNames = new ArrayList<>();
    private ArrayList<Fragment> fragments = new ArrayList<>();

    private AllMallAdapter typeAdapter;
    private GoodsType goodsType;
    private ShopRequest presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_all_mall;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Starts the category request; its reply comes back to handleMessage with code 107, or to
        // handleError.
        presenter.getGoodsType();
        imgType.setOnClickListener(v -> {
            finish();
        });

        imgSearch.setOnClickListener(v -> {
            // Empty or null input shows a toast saying the search may not be empty, and opens
            // nothing.
            if (TextUtils.isEmpty(etShopping.getText())) {
                ToastUtil2.show("搜索不能为空");
                return;
            }
            SearchShopActivity.start(this, etShopping.getText().toString());
        });
    }

    @Override
    protected void initData() {
        presenter = new ShopRequest(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, AllMallActivity.class));
    }

    @Override
    public void handleMessage(int ServerTime, Message msg) {
        super.handleMessage(ServerTime, msg);
        switch (ServerTime) {
            case 107:
                goodsType = (GoodsType) msg.obj;
                // A null DATA list leaves typeNames unchanged. Names are appended, never replaced,
                // so each 107 reply adds to what earlier replies added.
                if (goodsType.getDATA() != null) {
                    for (GoodsType.DATABean dataBean : goodsType.getDATA()) {
                        typeNames.add(dataBean.getC_type_name());
                    }
                }
                typeAdapter = new AllMallAdapter(this, typeNames);
                recyclerViewLeft.setLayoutManager(new LinearLayoutManager(this));
                recyclerViewLeft.setAdapter(typeAdapter);
                // The title is set to the first category only when at least one exists; with none
                // it is left unchanged.
                if (!typeNames.isEmpty()) {
                    tvTitle.setText(typeNames.get(0));
                }
                // loadFragments reads the goodsType just stored, so it must run after that
                // assignment and before the pager adapter is built from fragments.
                loadFragments();
                pagerAdapter = new FragmentTabsAdapter(getSupportFragmentManager(), fragments);
                viewpager.setAdapter(pagerAdapter);
                viewpager.setCurrentItem(0);
                // A tap on category i switches the pager to page i and shows its name, which
                // relies on typeNames and fragments sharing order. Example: with categories A, B,
                // C, tapping index 2 shows page 2 and title C.
                typeAdapter.setOnItemSelectedListener(i -> {
                    viewpager.setCurrentItem(i);
                    tvTitle.setText(typeNames.get(i));
                });
                break;
            default:
                break;
        }
    }

    /**
     * 加载fragment
     */
    private void loadFragments() {
        // Returns without adding pages when no reply or no DATA is present.
        if (goodsType == null) {
            return;
        }
        if (goodsType.getDATA() == null) {
            return;
        }
        for (int i = 0; i < goodsType.getDATA().size(); i++) {
            MallShoppingFragmentAll mallShoppingFragment = new MallShoppingFragmentAll();
            Bundle bundle = new Bundle();
            // Each page receives its own category entry under the key goodsType, cast to
            // Serializable for the bundle.
            bundle.putSerializable("goodsType", (Serializable) goodsType.getDATA().get(i));
            mallShoppingFragment.setArguments(bundle);
            fragments.add(mallShoppingFragment);
        }
    }

    @Override
    public void handleError(int serverTime, String errorMsg) {
        super.handleError(serverTime, errorMsg);
        // Shows the error text and hides any loading indicator.
        ToastUtil2.show(errorMsg);
        hideLoading();
    }
}
