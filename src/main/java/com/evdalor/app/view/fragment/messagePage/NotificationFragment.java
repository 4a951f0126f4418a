/*
 * Loads page 1 of a notice list and shows it in a vertical RecyclerView. The notice type sent with
 * the request comes from noticeType(), which subclasses override to reuse the whole screen for
 * another kind of notice. RangeRequest replies through onSuccess or onFailure.
 */
package com.evdalor.app.view.fragment.messagePage;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evdalor.app.R;
import com.evdalor.app.model.entity.SearchNoticeListAppBean;
import com.evdalor.app.presenter.RangeRequest;
import com.evdalor.app.util.ToastUtil2;
import com.evdalor.app.view.adapter.NoticeListAdapter;
import com.evdalor.app.view.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/*
消息-通知
 */
public class NotificationFragment extends BaseFragment {

    private RecyclerView recycler;
    /**
     * The adapter shares this object, so updates change it in place.
     */
    private List<SearchNoticeListAppBean.DATABean> notices = new ArrayList<>();
    private NoticeListAdapter adapter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_notification, container, false);
        recycler = rootView.findViewById(R.id.recycler);
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new NoticeListAdapter(getContext(), notices);
        recycler.setAdapter(adapter);
        // noticeType() is called here, so a subclass's value already applies to the first and only
        // request.
        new RangeRequest(this, getContext()).getNoticeList(1, noticeType());
        return rootView;
    }

    /** 公告类型：2 通知，3 活动 */
    protected int noticeType() {
        return 2;
    }

    @Override
    public void onSuccess(int tag, Message message) {
        // Only responses tagged 242 are applied; others are ignored.
        if (tag == 242) {
            List<SearchNoticeListAppBean.DATABean> data = ((SearchNoticeListAppBean) message.obj).getDATA();
            // A null DATA leaves the notices already shown in place instead of emptying the list.
            if (data != null) {
                notices.clear();
                notices.addAll(data);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onFailure(int tag, String error) {
        ToastUtil2.show(error);
    }
}
