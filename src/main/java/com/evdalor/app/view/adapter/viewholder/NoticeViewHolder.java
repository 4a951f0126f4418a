/*
 * Row of the notice list: it shows the notice title and hides the divider under the last row. A
 * tap opens IndexZxDetail with the notice's content and title and a CustomerActivity flag of 1.
 */
package com.evdalor.app.view.adapter.viewholder;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evdalor.app.R;
import com.evdalor.app.model.entity.SearchNoticeListAppBean;
import com.evdalor.app.view.activity.home.IndexZxDetail;
import com.evdalor.app.view.adapter.NoticeListAdapter;
import com.evdalor.app.view.adapter.base.BaseItemViewHolder;

/**
 * 消息
 */
public class NoticeViewHolder extends BaseItemViewHolder<SearchNoticeListAppBean.DATABean> {

    private TextView titleTv;
    private View lineView;
    public NoticeViewHolder(Context context, ViewGroup parent, NoticeListAdapter adapter, int position) {
        super(context, parent, adapter, position, R.layout.items_customer_layout);
    }

    @Override
    public void findViews(View view) {
        titleTv = view.findViewById(R.id.title);
        lineView = view.findViewById(R.id.line);
    }

    @Override
    protected void onItemClick(View view, int position, SearchNoticeListAppBean.DATABean data) {
        // The base click handling runs first, then the detail screen starts.
        super.onItemClick(view, position, data);
        Intent intent = new Intent(context, IndexZxDetail.class);
        intent.putExtra("content",data.getContent());
        intent.putExtra("title",data.getTitle());
        intent.putExtra("CustomerActivity",1);
        context.startActivity(intent);

    }

    @Override
    protected void bindItem(SearchNoticeListAppBean.DATABean data, int position) {
        titleTv.setText(data.getTitle());

        // The last row is the one at items.size() - 1, e.g. with 5 items position 4 hides the
        // line. Both branches set visibility, so a reused row never keeps a hidden divider by
        // mistake.
        if(position==adapter.items.size()-1){
            lineView.setVisibility(View.GONE);
        }else {
            lineView.setVisibility(View.VISIBLE);
        }
    }

}
