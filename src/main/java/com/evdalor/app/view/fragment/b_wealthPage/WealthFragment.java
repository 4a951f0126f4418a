/*
 * Builds a screen with a rotating image banner, a paged, pull-to-refresh list of notices and four
 * text entries that open other screens. On first creation it inflates the layout, binds the views
 * and configures the widgets, then asks a RangeRequest for the first notice page and for the
 * banner images. Replies come back through onSuccess or onFailure, keyed by an integer tag. The
 * paging state (pageNumber, hasLoaded, isCancelable, pageIndex) is shared between the scroll
 * listener, the refresh listener and those handlers. The bank card entry sends a separate
 * PhotoRequest, and its reply also arrives in onSuccess.
 */
package com.evdalor.app.view.fragment.b_wealthPage;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evdalor.app.R;
import com.evdalor.app.presenter.RangeRequest;
import com.evdalor.app.presenter.PhotoRequest;
import com.evdalor.app.application.MyApplication;
import com.evdalor.app.model.entity.Login;
import com.evdalor.app.model.entity.NewBankEnity;
import com.evdalor.app.model.entity.SearchNoticeListAppBean;
import com.evdalor.app.model.entity.mainpage.HomeBannerBean;
import com.evdalor.app.util.WrapContentLinearLayoutManager;
import com.evdalor.app.util.ToastUtil2;
import com.evdalor.app.util.image.BannerImageLoader;
import com.evdalor.app.view.activity.LoginActivity;
import com.evdalor.app.view.activity.wealth.BankActivity;
import com.evdalor.app.view.activity.wealth.BirdNestActivity;
import com.evdalor.app.view.activity.wealth.WalletActivity;
import com.evdalor.app.view.adapter.NoticeTypeAdapter;
import com.evdalor.app.view.fragment.BaseFragment;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class WealthFragment extends BaseFragment {

    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.banner)
    Banner banner;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.txtWallet)
    TextView txtWallet;
    @BindView(R.id.txtIntegral)
    TextView txtIntegral;
    @BindView(R.id.txtContract)
    TextView txtContract;
    @BindView(R.id.tvTransaction)
    TextView tvTransaction;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Notices shown in the list. The list is given to the adapter in initViews and is then only
     * cleared or appended to, and each change is followed by an adapter notification.
     */
    private List<SearchNoticeListAppBean.DATABean> notices = new ArrayList<>();

    /**
     * Set in loadData and reused by the scroll and refresh listeners to ask for more pages.
     */
    private RangeRequest presenter;
    private NoticeTypeAdapter adapter;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        try {
            // Setup and loading run only for the first inflation. Later calls reuse rootView, so
            // the notices and paging state are kept and no duplicate requests are sent.
            if (rootView == null) {
                rootView = inflater.inflate(R.layout.fragment_wealth, container, false);
                ButterKnife.bind(this, rootView);
                initViews();
                loadData();
            }
            // Binds again on every call, so the view fields point into rootView even when it is
            // reused.
            ButterKnife.bind(this, rootView);
        } catch (Exception e) {
            // Any setup exception is printed and swallowed, and whatever rootView holds, possibly
            // null, is returned.
            e.printStackTrace();
        }
        return rootView;
    }

    private void loadData() {
        presenter = new RangeRequest(this, getContext());
        // onSuccess handles tag 242 as a notice page and tag 202 as banner data.
        presenter.getNoticeList(pageNumber, 2);
        presenter.getHomeBanner(3);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initViews() {
        txtTitle.setText("财富");
        banner.setBannerStyle(2);
        // Slides change every 6000 ms. The images arrive later through banner.update when the
        // banner reply is handled.
        banner.setDelayTime(6000)
                .setBannerTitles(MyApplication.titles)
                .setImageLoader(new BannerImageLoader())
                .start();// banner设置方法全部调用完毕时最后调用

        adapter = new NoticeTypeAdapter(getActivity(),notices);
        layoutManager = new WrapContentLinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent);
        // The spinner is switched on at the end of this block for the first page load, and the 242
        // branches of onSuccess and onFailure switch it off. The 48 dp offset is converted to
        // pixels; for example, at density 3.0 it becomes 144 px.
        swipeRefreshLayout.setRefreshing(false);
        swipeRefreshLayout.setNestedScrollingEnabled(false);
        swipeRefreshLayout.setProgressViewOffset(true, 0, (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,48,getResources().getDisplayMetrics()));
        swipeRefreshLayout.setRefreshing(true);

        //监听加载布局
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Loads more when scrolling stops on the last item. For example, with 20 items and
                // a last visible position of 19, 19 + 1 == 20 triggers a request. isCancelable
                // stops paging after an empty page, and the isRefreshing check stops a second
                // request while one is pending.
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && pageIndex + 1 == adapter.getItemCount()) {
                    if (isCancelable && !swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(true);
                        presenter.getNoticeList(pageNumber,2);
                    }
                }
            }

            /**
             * 记录最后一个可见项的位置
             * @param recyclerView
             * @param dx
             * @param dy
             */
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Updated on every scroll so that onScrollStateChanged can compare it with the
                // item count.
                pageIndex = ((LinearLayoutManager) recyclerView.getLayoutManager())
                        .findLastVisibleItemPosition();
            }
        });

        // Asks for page 1 and sets hasLoaded, so the next notice reply clears the old list before
        // appending.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            hasLoaded = true;
            presenter.getNoticeList(1, 2);
        });
    }

    @Override
    public void onSuccess(int what, Message message){
        super.onSuccess(what, message);
        // 公告列表
        if(what == 242){
            swipeRefreshLayout.setRefreshing(false);
            SearchNoticeListAppBean bean = (SearchNoticeListAppBean)message.obj;
            List<SearchNoticeListAppBean.DATABean> lists = bean.getDATA();
            // After a refresh, pageNumber is reset to 1 and then becomes 2 if the page has items,
            // so the next scroll load asks for page 2.
            if (hasLoaded) {
                hasLoaded = false;
                pageNumber = 1;
                notices.clear();
                adapter.notifyDataSetChanged();
            }
            //判断有无数据
            if (lists == null || lists.size() == 0) {
                isCancelable = false;
                ToastUtil2.show("没有更多数据了");
            } else {
                isCancelable =true;
                // New rows are announced from the old size. For example, with 10 existing and 10
                // new items, positions 10 to 19 are inserted.
                int pastSize = notices.size();
                notices.addAll(lists);
                adapter.notifyItemRangeInserted(pastSize,lists.size());
                pageNumber += 1;
            }

        }
        // 轮播图
        else if (what == 202){
            // Each ads_url is prefixed with a fixed server path, in reply order, and the resulting
            // list replaces the banner images.
            HomeBannerBean bannerBean = (HomeBannerBean) message.obj;
            List<String> imgs = new ArrayList<>();
            for(int i =0;i < bannerBean.getDATA().size();i++){
                imgs.add("http://203.0.113.10:8080/Mall_Image/image/" + bannerBean.getDATA().get(i).getAds_url());
            }
            banner.update(imgs);
        }
        // 银行卡信息
        else if (what == 319){
            // Closes the loading dialog that onViewClicked opened before the bank card query.
            dismissLoading();
            NewBankEnity enity = (NewBankEnity) message.obj;
            // CODE "201", or "200" with card_state 1, opens BankActivity without data. States 2
            // and 3 pass the entity. Any other code or state opens nothing.
            if (enity.getCODE().equals("201")){
                BankActivity.start(getActivity(), null);
            }else if(enity.getCODE().equals("200")){
                if (enity.getDATA().getCard_state() == 1){
                    BankActivity.start(getActivity(), null);
                }
                else if (enity.getDATA().getCard_state() == 2){
                    BankActivity.start(getActivity(), enity);
                }
                else if (enity.getDATA().getCard_state() == 3){
                    BankActivity.start(getActivity(), enity);
                }

            }

        }
    }

    @Override
    public void onFailure(int what, String strMsg){
        super.onFailure(what, strMsg);
        // On a failed notice load the spinner stops and hasLoaded is cleared, so a failed refresh
        // does not empty the list on a later reply. Every failure shows its message.
        if (what == 242){
            swipeRefreshLayout.setRefreshing(false);
            hasLoaded  = false;
        }else if (what == 319){
            dismissLoading();
        }
        ToastUtil2.show(strMsg);
    }


    /**
     * The wallet, contract and transaction entries need a username on the shared Login; without
     * one they open LoginActivity and return. The integral entry only shows a toast.
     */
    @OnClick({R.id.txtWallet, R.id.txtIntegral, R.id.txtContract, R.id.tvTransaction})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txtWallet:
                if(Login.getInstance().getDATA().getUsername()==null){
                    LoginActivity.start(getActivity());
                    return;
                }
                startActivity(new Intent(getActivity(), WalletActivity.class));
                break;
            case R.id.txtIntegral:
                ToastUtil2.show("后期开放");
                break;
            case R.id.txtContract:
                if (Login.getInstance().getDATA().getUsername()==null){
                    LoginActivity.start(getActivity());
                    return;
                }
                // The dialog shown here is dismissed by the tag 319 branch of onSuccess or
                // onFailure. The query sends the login token as its only parameter.
                showLoading();
                HashMap<String, Object> params = new HashMap<>();
                params.put("token", Login.getInstance().getDATA().getToken());
                PhotoRequest photoRequest = new PhotoRequest(this, getActivity());
                photoRequest.queryBankCard(params);
                break;
            case R.id.tvTransaction:
                if (Login.getInstance().getDATA().getUsername()==null){
                    LoginActivity.start(getActivity());
                    return;
                }
                BirdNestActivity.start(getActivity());
                break;
        }
    }

}
