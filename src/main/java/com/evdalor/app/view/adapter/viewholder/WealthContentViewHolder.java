/*
 * Binds one notice entry into a list row showing its cover image, title, source name and formatted
 * update time. Tapping the row opens IndexZxDetail with the entry's content and title. The divider
 * line shows only on the last row of the adapter's items.
 */
package com.evdalor.app.view.adapter.viewholder;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.evdalor.app.R;
import com.evdalor.app.model.entity.SearchNoticeListAppBean;
import com.evdalor.app.util.DateUtil;
import com.evdalor.app.view.activity.home.IndexZxDetail;
import com.evdalor.app.view.adapter.NoticeTypeAdapter;
import com.evdalor.app.view.adapter.address.BaseViewHolder;

public class WealthContentViewHolder extends BaseViewHolder<SearchNoticeListAppBean.DATABean> {
    private ImageView coverImage;
    private TextView titleText;
    private TextView placeText;
    private TextView timeText;

    private View dividerView;

    public WealthContentViewHolder(Context context, ViewGroup parent, NoticeTypeAdapter adapter, int position) {
        // Creates the row through the base holder using the items_wealth_content_layout layout.
        super(context, parent, adapter, position, R.layout.items_wealth_content_layout);
    }

    @Override
    public void initView(View itemView) {
        coverImage = itemView.findViewById(R.id.img);
        titleText = itemView.findViewById(R.id.title);
        placeText = itemView.findViewById(R.id.place);
        timeText = itemView.findViewById(R.id.time);

        dividerView = itemView.findViewById(R.id.line);

    }


    @Override
    protected void onItemClick(View v, int pos, SearchNoticeListAppBean.DATABean bean) {
        // Base click handling runs first, then the detail screen starts; the article text travels
        // in the intent extra itself, not as an id.
        super.onItemClick(v, pos, bean);
        Intent intent = new Intent(context, IndexZxDetail.class);
        intent.putExtra("content", bean.getContent());
        intent.putExtra("title", bean.getTitle());
        context.startActivity(intent);
    }

    @Override
    protected void onBind(SearchNoticeListAppBean.DATABean bean, final int pos) {
        String url = "https://images.example/Mall_File/" + bean.getHead_img();
        // If the cover fails to load, Glide shows default_cover instead.
        Glide.with(context).load(url).error(R.mipmap.default_cover).into(coverImage);
        titleText.setText(bean.getTitle());
        placeText.setText(bean.getGs_name());
        timeText.setText(DateUtil.formatTime(bean.getUpdate_time()));
        // Only the last row shows the divider: with 5 items, pos 4 shows it and pos 0 to 3 hide
        // it. The else branch resets rows that are reused.
        if (pos == adapter.items.size() - 1) {
            dividerView.setVisibility(View.VISIBLE);
        } else {
            dividerView.setVisibility(View.GONE);
        }
    }
}
