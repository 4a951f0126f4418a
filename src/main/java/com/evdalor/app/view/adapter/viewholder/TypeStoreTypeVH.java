/*
 * Shows one store category tile: its type text as the title and its image, loaded from a fixed
 * base URL plus getImg. The constructor binds both views through ButterKnife before bindType can
 * use them.
 */
package com.evdalor.app.view.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.image.loader.ImageLoader;
import com.evdalor.app.R;
import com.evdalor.app.model.entity.StoreType;

public class TypeStoreTypeVH extends BaseViewHolder2<StoreType> {
    @BindView(R.id.img_home)
    ImageView imgHome;
    @BindView(R.id.tv_home_title)
    TextView tvHomeTitle;

    public TypeStoreTypeVH(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bindType(Context mContext, StoreType type){
        // There is no null check, so type must be non-null or this line throws
        // NullPointerException.
        tvHomeTitle.setText(type.getType());
        ImageLoader.with(mContext).load("http://203.0.113.10:8080/Mall_Image/image/" + type.getImg())
                .into(imgHome);
    }
}
