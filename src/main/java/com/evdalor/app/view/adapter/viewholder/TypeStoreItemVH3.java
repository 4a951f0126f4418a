/*
 * Shows one product card from a StoreShopping, using the same view IDs and the same bindShopping
 * steps as TypeStoreItemVH: picture, name, description, price and a struck-through c_price_yh. The
 * constructor binds the views through ButterKnife, and a null item leaves them unchanged.
 */
package com.evdalor.app.view.adapter.viewholder;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.image.loader.ImageLoader;
import com.evdalor.app.R;
import com.evdalor.app.model.entity.StoreShopping;

public class TypeStoreItemVH3 extends BaseViewHolder2<StoreShopping> {
    @BindView(R.id.imgStore)
    public ImageView imgStore;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_goods_details)
    TextView tvGoodsDetails;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_old_price)
    TextView tvOldPrice;
    @BindView(R.id.rl_old_price)
    RelativeLayout rlOldPrice;
    @BindView(R.id.img_car)
    ImageView imgCar;
    @BindView(R.id.rl_main)
    RelativeLayout rlMain;

    public TypeStoreItemVH3(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bindShopping(Context mContext, StoreShopping shopping){
        // A null item skips every update, so the card keeps its earlier content.
        if (shopping!=null){
            // The picture path is c_pic appended to a fixed image base URL, with
            // default_cover_transverse given as the placeholder.
            ImageLoader.with(mContext)
                    .load("http://203.0.113.10:8080/Mall_Image/image/"+shopping.getC_pic())
                    .placeholder(R.mipmap.default_cover_transverse).into(imgStore);
            tvPrice.setText(""+shopping.getC_price());
            // Strike-through is ORed into the existing paint flags, so repeated binds keep it set
            // and leave other flags as they are.
            tvOldPrice.getPaint().setFlags(tvOldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            // The struck-through view shows c_price_yh, while tvPrice shows c_price; ""+ turns
            // either value into text.
            tvOldPrice.setText(""+shopping.getC_price_yh());
            tvGoodsDetails.setText(""+shopping.getC_describe());
            tvGoodsName.setText(""+shopping.getC_name());
        }
    }
}
