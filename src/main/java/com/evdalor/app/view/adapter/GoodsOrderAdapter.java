/*
 * Lists the goods of an order, showing each one's image, title, quantity, price and detail name.
 * An optional AfterSaleListener, set through setAfterSaleListener, receives the ShopCarBean of a
 * row whose after-sale text is tapped.
 */
package com.evdalor.app.view.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.evdalor.app.R;
import com.evdalor.app.model.entity.greendao.ShopCarBean;

import java.util.List;

public class GoodsOrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<ShopCarBean> items;
    private LayoutInflater inflater;
    /**
     * Optional; while it is null, rows get no after-sale click handler.
     */
    private AfterSaleListener afterSaleListener;

    public GoodsOrderAdapter(Context context, List<ShopCarBean> items) {
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.good_order_lv_layout, parent, false);
        return new OrderVH(v);
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        OrderVH cHolder = (OrderVH) holder;
        cHolder.bindOrder(items.get(position));

        // Only rows bound after the listener is set get a handler, so set it before the list is
        // shown or rebind the rows afterwards.
        if (afterSaleListener != null) {
            cHolder.tvAfterSale.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the position captured at bind time, so it reports whatever item sits at
                    // that index in items when the tap happens.
                    afterSaleListener.onAfterSale(items.get(position));
                }
            });
        }
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }

    public void setAfterSaleListener(AfterSaleListener afterSaleListener) {
        this.afterSaleListener = afterSaleListener;
    }

    class OrderVH extends RecyclerView.ViewHolder {
        @BindView(R.id.good_img)
        ImageView goodImg;
        @BindView(R.id.good_title)
        TextView goodTitle;
        @BindView(R.id.num)
        TextView num;
        @BindView(R.id.good_type)
        TextView goodType;
        @BindView(R.id.e)
        TextView price;
        @BindView(R.id.tvAfterSale)
        public TextView tvAfterSale;

        public OrderVH(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bindOrder(ShopCarBean order) {
            // The URL is a fixed base path plus the item's image name; a default cover is shown if
            // loading fails.
            Glide.with(context).load("http://203.0.113.10:8080/Mall_Image/image/" + order.getImgUrl())
                    .error(R.mipmap.default_cover)
                    .into(goodImg);
            goodTitle.setText(order.getGoodTitle());
            num.setText("X" + order.getOrder_detail_num());
            price.setText("￥ " + order.getOrder_detail_price());
            goodType.setText(order.getC_detail_name());
        }
    }

    /**
     * Implemented by the screen that handles after-sale requests for a single item.
     */
    public interface AfterSaleListener {
        public void onAfterSale(ShopCarBean bean);
    }
}
