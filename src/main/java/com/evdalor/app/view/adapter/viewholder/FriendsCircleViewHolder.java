/*
 * Builds and fills one contact row in the friends circle list: avatar, name, user id, phone,
 * divider and a call button. It extends ItemViewHolder, so it inflates its own layout and finds
 * its views in createView, then fills them in bindData. The call button passes the row position to
 * FriendsCircleAcitivity.showCallDialog.
 */
package com.evdalor.app.view.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.evdalor.app.R;
import com.evdalor.app.model.entity.transaction.SearchFriendsCircleBean;
import com.evdalor.app.util.RoundedImage.RoundedImageView;
import com.evdalor.app.view.activity.me.FriendsCircleAcitivity;
import com.evdalor.app.view.adapter.FriendsCircleAdapter;

public class FriendsCircleViewHolder extends ItemViewHolder<SearchFriendsCircleBean.DATABean> {

    private TextView nameView;
    private TextView idView;
    private RoundedImageView avatarView;
    private ImageView callButton;
    private TextView lineView;
    private TextView phoneView;
    /**
     * Holds the item from the latest bind; bindData reads the row's fields from it.
     */
    private SearchFriendsCircleBean.DATABean bean;

    public FriendsCircleViewHolder(Context context, ViewGroup parent, FriendsCircleAdapter adapter, int position, SearchFriendsCircleBean.DATABean bean) {
        super(context, parent, adapter, position, bean);

    }

    @Override
    public View createView(Context context, ViewGroup parent) {
        // Inflating with a null root means the layout_ attributes on the XML root are not applied
        // against a parent at this point.
        View view = View.inflate(context, R.layout.my_shape_items, null);
        avatarView = view.findViewById(R.id.img_tile);
        nameView = view.findViewById(R.id.name_tv);
        idView = view.findViewById(R.id.id_tv);
        lineView = view.findViewById(R.id.line);
        phoneView = view.findViewById(R.id.phone);
        callButton = view.findViewById(R.id.btn_call);
        return view;
    }

    @Override
    protected void bindData(SearchFriendsCircleBean.DATABean bean, int position) {
        // The last row hides its divider.
        if (position == adapter.items.size() - 1) lineView.setVisibility(View.GONE);
        else lineView.setVisibility(View.VISIBLE);
        this.bean = bean;
        // getAvatars must be non-null here because startsWith is called on it. A value starting
        // with "http" is loaded as a full URL, and any other value is treated as a file name under
        // a fixed base path. If either load fails, the default user image is shown.
        if (this.bean.getAvatars().startsWith("http")) {
            Glide.with(context).load(this.bean.getAvatars())
                    .error(R.mipmap.main_pic_user_fefault)
                    .into(avatarView);
        }else {
            Glide.with(context).load("https://files.app.example/Mall_File/" + this.bean.getAvatars())
                    .error(R.mipmap.main_pic_user_fefault)
                    .into(avatarView);
        }
        nameView.setText(this.bean.getUsername());
        idView.setText(this.bean.getUser_id());
        phoneView.setText(this.bean.getPhone());
        // A new listener is set on each bind and captures that bind's position, so a recycled row
        // reports the position it currently shows.
        callButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((FriendsCircleAcitivity) context).showCallDialog(position);
            }
        });
    }
}
