/*
 * Cart row holder for one StoreShopping item, with its views bound by ButterKnife in the
 * constructor. bind loads the product picture by appending the item's picture name to a fixed
 * image base URL, shows the name and price, and swaps the decrement icon when the quantity text is
 * not "1". The check, decrement, count and increment views are public, so code outside this class
 * can reach them.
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
import com.evdalor.app.model.entity.StoreShopping;

public class TypeGoodsCarOneVH extends BaseViewHolder2<StoreShopping> {
    @BindView(R.id.img_check)
    public ImageView imgCheck;
    @BindView(R.id.img_store)
    ImageView imgStore;
    @BindView(R.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R.id.tv_space)
    TextView tvSpace;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.img_del)
    public ImageView imgDel;
    @BindView(R.id.tv_num)
    public TextView tvNum;
    @BindView(R.id.img_add)
    public ImageView imgAdd;

    public TypeGoodsCarOneVH(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bind(Context context, StoreShopping storeShopping) {
        ImageLoader.with(context).load("http://203.0.113.10:8080/Mall_Image/image/" + storeShopping.getC_pic()).into(imgStore);
        tvStoreName.setText(storeShopping.getC_name());
        // Prepending an empty string turns the price into a String, so setText shows it as text.
        tvPrice.setText("" + storeShopping.getC_price());
        // The quantity is read back from tvNum's current text, which bind itself never sets.
        if (!tvNum.getText().toString().equals("1")) {
            ImageLoader.with(context).load(R.mipmap.good_subtract).into(imgDel);
        }

    }

}
