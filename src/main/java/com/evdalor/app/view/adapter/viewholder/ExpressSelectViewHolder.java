/*
 * Shows one logistics enterprise row in a single-choice list: name, address, circular avatar,
 * check icon and divider. The adapter's selectedPosition holds the chosen row, or -1 when none is
 * chosen. A tap toggles that value, redraws the list and passes the new value to
 * MailPriceActivity.selectItem. While the activity's selected flag is true, every row shows the
 * unchecked icon whatever selectedPosition holds.
 */
package com.evdalor.app.view.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.evdalor.app.R;
import com.evdalor.app.model.entity.logistics.LogisticsGetEnterpriseBean;
import com.evdalor.app.util.CircleCropTransformation;
import com.evdalor.app.view.activity.home.MailPriceActivity;
import com.evdalor.app.view.adapter.SelectableEnterpriseAdapter;
import com.evdalor.app.view.adapter.address.BaseListAdapter;
import com.evdalor.app.view.adapter.address.BaseViewHolder;

public class ExpressSelectViewHolder extends BaseViewHolder<LogisticsGetEnterpriseBean.DATABean> {
    private TextView nameView;
    private ImageView checkIcon;
    private TextView lineView;
    private ImageView avatarView;
    private TextView addressView;

    public ExpressSelectViewHolder(Context context, ViewGroup parent, BaseListAdapter<LogisticsGetEnterpriseBean.DATABean> adapter, int position) {
        super(context, parent, adapter, position, R.layout.item_expressage_select);
    }


    @Override
    public void initView(View view) {
        nameView = view.findViewById(R.id.expressage_name);
        checkIcon = view.findViewById(R.id.optional);
        lineView = view.findViewById(R.id.line);
        avatarView = view.findViewById(R.id.imgHead);
        addressView = view.findViewById(R.id.expressage_address);
    }

    @Override
    protected void onItemClick(View view, int position, LogisticsGetEnterpriseBean.DATABean bean) {
        // Tapping the chosen row clears the choice, and tapping another row moves it there. For
        // example, with selectedPosition 2, tapping row 2 gives -1 and tapping row 4 gives 4.
        if (((SelectableEnterpriseAdapter)adapter).selectedPosition == position) {
            ((SelectableEnterpriseAdapter)adapter).selectedPosition = -1;
        } else {
            ((SelectableEnterpriseAdapter)adapter).selectedPosition = position;
        }
        ((SelectableEnterpriseAdapter)adapter).notifyDataSetChanged();
        ((MailPriceActivity) context).selectItem(((SelectableEnterpriseAdapter)adapter).selectedPosition);
    }

    @Override
    protected void onBind(LogisticsGetEnterpriseBean.DATABean bean,int position) {
        nameView.setText(bean.getUsername());
        addressView.setText(bean.getEp_address());
        // The avatar file name is appended to a fixed base path, and the image is cropped to a
        // circle by CircleCropTransformation before it is shown.
        Glide.with(context).load("https://files.app.example/enterprise_image/authen/" + bean.getAvatars())
                .transform(new com.bumptech.glide.load.resource.bitmap.BitmapTransformation[]{new CircleCropTransformation(context)})
                .into(avatarView);
        // In this branch the divider visibility is not set, so a recycled row keeps whatever
        // visibility its previous bind gave it.
        if (((MailPriceActivity) context).selected) {
            checkIcon.setBackgroundResource(R.mipmap.checkbox1);
        } else {
            if (((SelectableEnterpriseAdapter)adapter).selectedPosition == position)
                checkIcon.setBackgroundResource(R.drawable.check_selected_icon);
            else checkIcon.setBackgroundResource(R.mipmap.checkbox1);
            // Only the last row hides its divider, so no line is drawn under the end of the list.
            if (position == adapter.items.size() - 1) lineView.setVisibility(View.GONE);
            else lineView.setVisibility(View.VISIBLE);
        }
    }
}
