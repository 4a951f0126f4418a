/*
 * Shows one bidder for a pending order, with avatar, name, address and offered price read from the
 * entity and its EdEP object. The contact and invite buttons are wired once in initView and call
 * showCallDialog and showAcceptDialog on the hosting OffererPageActivity with the row position.
 * The holder therefore needs its context to be an OffererPageActivity.
 */
package com.evdalor.app.view.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.evdalor.app.R;
import com.evdalor.app.model.entity.logistics.SearchPendOrderCursorBean;
import com.evdalor.app.util.RoundedImage.RoundedImageView;
import com.evdalor.app.view.activity.home.OffererPageActivity;
import com.evdalor.app.view.adapter.address.BaseListAdapter;
import com.evdalor.app.view.adapter.address.BaseViewHolder;

public class OffererViewHolder extends BaseViewHolder<SearchPendOrderCursorBean.DATABean.EdEPOPLBean> {

    private RoundedImageView avatarImage;
    private TextView nameText;
    private TextView priceText;
    private TextView addressText;
    private Button contactsButton;
    private Button inviteButton;

    public OffererViewHolder(Context context, ViewGroup parent, BaseListAdapter adapter, int position) {
        super(context, parent, adapter, position, R.layout.item_offerer_layout);
    }

    @Override
    public void initView(View convertView) {
        avatarImage = (RoundedImageView) convertView.findViewById(R.id.before_image_upload_im);
        nameText = (TextView) convertView.findViewById(R.id.name_tv);
        addressText = (TextView) convertView.findViewById(R.id.address_tv);
        priceText = (TextView) convertView.findViewById(R.id.price);
        contactsButton = (Button) convertView.findViewById(R.id.contacts_btn);
        inviteButton = (Button) convertView.findViewById(R.id.invite_btn);
        // Listeners are attached here, once per holder, rather than on every bind.
        bindListeners();
    }

    /**
     * The handlers read the inherited position field at click time and cast context to
     * OffererPageActivity, so any other host would throw ClassCastException on click.
     */
    private void bindListeners() {
        contactsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((OffererPageActivity)context).showCallDialog(position);

            }
        });
        inviteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((OffererPageActivity)context).showAcceptDialog(position);
            }
        });
    }

    @Override
    protected void onBind(SearchPendOrderCursorBean.DATABean.EdEPOPLBean entity, int position) {
        // A null entity skips binding; otherwise getEdEP() must return an object, since every
        // field but the price is read from it.
        if (entity == null)
            return;
        Glide.with(context)
                .load("https://server.example/enterprise_image/authen/" + entity.getEdEP().getAvatars()).into(avatarImage);
        nameText.setText(entity.getEdEP().getUsername());
        addressText.setText(entity.getEdEP().getDetailedAddress());
        // The offer is appended right after the fixed quote prefix, e.g. an offer_price of 30
        // follows "报价￥:".
        priceText.setText("报价￥:" + entity.getOffer_price());
    }
}
