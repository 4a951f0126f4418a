/*
 * Lists a product's reviews with filter tabs and paging. start passes the product and its review
 * summary, and readIntentExtras stores them and creates the request object and an adapter over the
 * shared comments list. Requests go out through ShopRequest and come back in onHandleMessage:
 * action 110 replaces the list with a fresh first page, and action 112 appends a further page.
 * onError stops the spinner. The filter chosen by the tabs and the row number of the last loaded
 * review are kept in fields that every later request reads.
 */
package com.evdalor.app.view.activity.wall;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evdalor.app.R;
import com.evdalor.app.presenter.ShopRequest;
import com.evdalor.app.model.entity.Comment;
import com.evdalor.app.model.entity.StoreShopping;
import com.evdalor.app.model.entity.wall.GoodsAllAppraises;
import com.evdalor.app.model.entity.wall.GoodsAppraises;
import com.evdalor.app.util.ToastUtil2;
import com.evdalor.app.view.activity.SwipeBackAppCompatActivity;
import com.evdalor.app.view.adapter.CommentAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class CommentActivity extends SwipeBackAppCompatActivity {


    @BindView(R.id.ratingBar)
    MaterialRatingBar ratingBar;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_img)
    TextView tvImg;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.tv_common)
    TextView tvCommon;
    @BindView(R.id.tv_negative)
    TextView tvNegative;
    @BindView(R.id.divider)
    View divider;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.blank_img)
    ImageView blankImg;
    @BindView(R.id.bland_ll)
    LinearLayout blandLl;
    @BindView(R.id.ly_blank)
    LinearLayout lyBlank;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    /**
     * The product whose reviews are shown; while it is null, neither load method sends a request.
     */
    private StoreShopping shopping;

    /**
     * Summary counts for the tab labels and the rating; they are read once, in initViews.
     */
    private GoodsAllAppraises allAppraises;

    private GoodsAppraises appraises;

    private CommentAdapter adapter;

    /**
     * This same list object is handed to the adapter, so it is only ever changed in place,
     * followed by notifyDataSetChanged.
     */
    private List<Comment> comments = new ArrayList<>();

    // 请求管理对象
    private ShopRequest requester;

    /**
     * Paging cursor: the rownum of the last review received, sent as the starting point of the
     * next page.
     */
    private int lastRownum = 0;

    /**
     * 0 means all reviews; 1 to 4 are set by the picture, good, average and bad tabs.
     */
    private int filterType = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void readIntentExtras() {
        shopping = (StoreShopping) getIntent().getSerializableExtra("storeShopping");
        allAppraises = (GoodsAllAppraises) getIntent().getSerializableExtra("goodsAllAppraises");

        // Must exist before initViews, which calls loadComments straight away.
        requester = new ShopRequest(this, this);

        adapter = new CommentAdapter(this, comments);
    }

    /**
     * 加载评论数据
     */
    public void loadComments() {
        if (shopping != null) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("c_id", shopping.getC_id());
            // type is sent only for a specific filter; with filterType 0 the key is left out.
            if (filterType != 0) {
                map.put("type", filterType);
            }
            // Always restarts from row 0 with 15 items, so a tab change or a pull-to-refresh
            // discards earlier paging.
            map.put("rownum", 0);
            map.put("pagesize", 15);

            requester.queryComments(map);
        }
    }
    /**
     * 加载更多历史评论
     */
    public void loadMoreComments() {
        if (shopping != null) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("c_id", shopping.getC_id());
            if (filterType != 0) {
                map.put("type", filterType);
            }
            // Continues after the last review received, 10 at a time; the results arrive as action
            // 112.
            map.put("rownum", lastRownum);
            map.put("pagesize", 10);

            requester.loadMoreComments(map);
        }
    }
    @Override
    protected void initViews(Bundle savedInstanceState) {

        if (toolbar!=null){
            setSupportActionBar(toolbar);
            ActionBar bar = getSupportActionBar();
            if (bar!=null){
                bar.setDisplayHomeAsUpEnabled(true);
                bar.setDisplayShowTitleEnabled(false);
                bar.setHomeAsUpIndicator(R.mipmap.back_btn_black);
            }
        }
        txtTitle.setText("评论区域");
        loadComments();
        // Counts come from the first DATA entry only; when the summary is missing or its CODE is
        // not "200", every tab shows zero.
        if (allAppraises!=null && allAppraises.getCODE().equals("200")){
            tvImg.setText("有图(" + allAppraises.getDATA().get(0).getCountPic() + ")");
            tvAll.setText("全部(" + allAppraises.getDATA().get(0).getCount() + ")");
            tvOk.setText("好评(" + allAppraises.getDATA().get(0).getCountSatisfaction() + ")");
            tvCommon.setText("一般(" + allAppraises.getDATA().get(0).getCountOrdinary() + ")");
            tvNegative.setText("差评(" + allAppraises.getDATA().get(0).getCountDejected() + ")");
            tvComment.setText( allAppraises.getDATA().get(0).getCountRate()+"%好评率");
            // The star rating follows the good-review percentage: with 5 stars and a rate of 80, 5
            // × 80 / 100f gives 4.0 stars.
            ratingBar.setRating(ratingBar.getNumStars() * allAppraises.getDATA().get(0).getCountRate() / 100f);
        }else {
            tvImg.setText("有图(0)");
            tvAll.setText("全部(0)");
            tvOk.setText("好评(0)");
            tvCommon.setText("一般(0)");
            tvNegative.setText("差评(0)");
            tvComment.setText("0%好评率");
        }
        selectTab(tvAll);
        filterType = 0;
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        //下拉刷新
        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent);
        // 48 dp is converted to pixels for the refresh spinner's resting position; on a screen
        // with density 2.0 this gives 96 px.
        swipeRefreshLayout.setProgressViewOffset(false, 0, (int) TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics()));

        //分页的处理
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // A further page is requested only when scrolling stops, the final item is visible
                // and hasMore is set. Positions start at 0, hence the + 1: with 20 items the last
                // index is 19.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisiblePosition + 1 == adapter.getItemCount() && hasMore) {
                    loadMoreComments();
                    swipeRefreshLayout.setRefreshing(true);
                }
            }
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Updated on every scroll step, so the idle check above always sees the latest
                // position.
                lastVisiblePosition = manager.findLastVisibleItemPosition();
            }
        });
        // Pull-to-refresh reloads the first page with the current filter.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            loadComments();
            refreshRequested = true;
        });
    }

    public static void start(Context context, GoodsAllAppraises goodsAllAppraises, StoreShopping storeShopping){
            context.startActivity(new Intent(context,CommentActivity.class).putExtra("goodsAllAppraises",goodsAllAppraises)
                    .putExtra("storeShopping",storeShopping));
    }


    @Override
    public void onHandleMessage(int action, Message msg) {
        super.onHandleMessage(action, msg);
        if (action == 110){

            appraises = (GoodsAppraises) msg.obj;
            // A non-empty first page replaces the list and moves the cursor to its last rownum; an
            // empty one leaves the list empty and resets the cursor to 0.
            if (appraises != null && appraises.getDATA() != null && appraises.getDATA().size() != 0) {
                comments.clear();
                comments.addAll(appraises.getDATA());
                lastRownum = appraises.getDATA().get(appraises.getDATA().size()-1).getRownum();
            } else {
                comments.clear();
                comments.addAll(comments);
                lastRownum=0;
            }
            // The blank placeholder is shown exactly when the adapter reports no items.
            if (adapter.getItemCount()>0){
                lyBlank.setVisibility(View.GONE);
            }else {
                lyBlank.setVisibility(View.VISIBLE);
            }
            adapter.notifyDataSetChanged();
            swipeRefreshLayout.setRefreshing(false);
        }else if (action == 112){ //加载更多
            appraises = (GoodsAppraises) msg.obj;
            // Only a non-empty page is appended; otherwise the list and the cursor stay as they
            // were, though the spinner is still stopped below.
            if (appraises != null && appraises.getDATA() != null && appraises.getDATA().size() != 0) {
                List<Comment> comments1 = new ArrayList<>();
                comments1.addAll(comments);
                comments.clear();
                comments.addAll(comments1);
                comments.addAll(appraises.getDATA());
                lastRownum = appraises.getDATA().get(appraises.getDATA().size()-1).getRownum();
            }
            if (adapter.getItemCount()>0){
                lyBlank.setVisibility(View.GONE);
            }else {
                lyBlank.setVisibility(View.VISIBLE);
            }
            adapter.notifyDataSetChanged();
            swipeRefreshLayout.setRefreshing(false);

        }
    }


    @Override
    public void onError(int action, String errMsg) {
        super.onError(action, errMsg);
        // Stops the spinner, so a failed refresh or page load does not leave it turning.
        ToastUtil2.show(errMsg);
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_comment;
    }


    /**
     * Resets all five tabs to the unselected style first, then highlights the one passed in, so
     * only that tab looks selected.
     */
    public void selectTab(TextView textView){

            tvAll.setBackgroundResource(R.drawable.shape_shopping);
            tvAll.setTextColor(getResources().getColor(R.color.textColorGray));
            tvCommon.setBackgroundResource(R.drawable.shape_shopping);
            tvCommon.setTextColor(getResources().getColor(R.color.textColorGray));
            tvImg.setBackgroundResource(R.drawable.shape_shopping);
            tvImg.setTextColor(getResources().getColor(R.color.textColorGray));
            tvNegative.setBackgroundResource(R.drawable.shape_shopping);
            tvNegative.setTextColor(getResources().getColor(R.color.textColorGray));
            tvOk.setBackgroundResource(R.drawable.shape_shopping);
            tvOk.setTextColor(getResources().getColor(R.color.textColorGray));
            textView.setBackgroundResource(R.drawable.shape_shopping_check);
            textView.setTextColor(getResources().getColor(R.color.white));

    }

    @OnClick({R.id.tv_all, R.id.tv_img, R.id.tv_ok, R.id.tv_common, R.id.tv_negative})
    public void onViewClicked(View v) {
        // Each tab sets its own filter and reloads from the first page through loadComments.
        switch (v.getId()) {
            case R.id.tv_all:
                selectTab(tvAll);
                filterType =  0;
                loadComments();
                break;
            case R.id.tv_img:
                selectTab(tvImg);
                filterType = 1;
                loadComments();
                break;
            case R.id.tv_ok:
                selectTab(tvOk);
                filterType = 2;
                loadComments();
                break;
            case R.id.tv_common:
                selectTab(tvCommon);
                filterType = 3;
                loadComments();
                break;
            case R.id.tv_negative:
                selectTab(tvNegative);
                filterType = 4;
                loadComments();
                break;
        }
    }
}
