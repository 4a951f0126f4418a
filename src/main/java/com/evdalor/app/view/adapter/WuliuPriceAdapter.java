/*
 * Shows a single-choice list of name and price rows, where isCheck marks the chosen row. Binding
 * styles each row from isCheck and stores its container and two text views on the model item. A
 * click marks only the tapped position as checked, restyles every item that has stored views, and
 * calls notifyDataSetChanged to rebind visible rows. Finally, it reports the position to an
 * optional listener.
 */
package com.evdalor.app.view.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evdalor.app.R;
import com.evdalor.app.model.entity.HomeWuliuPrice;

import java.util.List;

public class WuliuPriceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<HomeWuliuPrice> prices;

    public WuliuPriceAdapter(Context context, List<HomeWuliuPrice> prices) {
        this.context = context;
        this.prices = prices;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_wuliu_price, null, false);
        return new PriceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int i) {
        ((PriceViewHolder) holder).nameView.setText(prices.get(i).getName());
        ((PriceViewHolder) holder).priceView.setText(prices.get(i).getPrice());
        // Checked rows get the pink rounded background with white text; all other rows get the
        // plain background with black text.
        if (prices.get(i).isCheck()) {
            ((PriceViewHolder) holder).container.setBackgroundResource(R.drawable.submit_round_pink);
            ((PriceViewHolder) holder).nameView.setTextColor(context.getResources().getColor(R.color.white));
            ((PriceViewHolder) holder).priceView.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            ((PriceViewHolder) holder).container.setBackgroundResource(R.drawable.bottom_item_bg2);
            ((PriceViewHolder) holder).nameView.setTextColor(context.getResources().getColor(R.color.black));
            ((PriceViewHolder) holder).priceView.setTextColor(context.getResources().getColor(R.color.black));
        }
        // The stored views belong to whichever item last bound this holder, so after recycling an
        // item can point at views now showing another item; the notifyDataSetChanged in the click
        // handler rebinds visible rows from isCheck.
        prices.get(i).setLy(((PriceViewHolder) holder).container);
        prices.get(i).setTextView1(((PriceViewHolder) holder).nameView);
        prices.get(i).setTextView2(((PriceViewHolder) holder).priceView);

        ((PriceViewHolder) holder).container.setOnClickListener(v -> {
                    // For example, with three rows and a tap on row 1, rows 0 and 2 become
                    // unchecked and row 1 checked, so exactly one item is checked afterwards,
                    // however many were checked before.
                    for (int j = 0; j < prices.size(); j++) {
                        if (j == i) {
                            prices.get(j).setCheck(true);
                        } else {
                            prices.get(j).setCheck(false);
                        }
                        if (prices.get(j).isCheck()) {
                            // Items never bound have no stored container, so they are skipped here
                            // and take their style when they are first bound; the two text views
                            // are stored alongside the container.
                            if (prices.get(j).getLy() != null) {
                                prices.get(j).getLy().setBackgroundResource(R.drawable.submit_round_pink);
                                prices.get(j).getTextView1().setTextColor(context.getResources().getColor(R.color.white));
                                prices.get(j).getTextView2().setTextColor(context.getResources().getColor(R.color.white));
                            }
                        } else {
                            if (prices.get(j).getLy() != null) {
                                prices.get(j).getLy().setBackgroundResource(R.drawable.bottom_item_bg2);
                                prices.get(j).getTextView1().setTextColor(context.getResources().getColor(R.color.black));
                                prices.get(j).getTextView2().setTextColor(context.getResources().getColor(R.color.black));
                            }
                        }
                    }
                    // Rebinds every visible row from isCheck, correcting any styling applied
                    // through reused stored views.
                    notifyDataSetChanged();
                    // Runs after the check flags have changed, so the listener observes the new
                    // selection.
                    if (listener != null) {
                        listener.onPriceSelected(i);
                    }
                }
        );

    }

    @Override
    public int getItemCount() {
        // prices must be non-null, and its size is the row count.
        return prices.size();
    }

    class PriceViewHolder extends RecyclerView.ViewHolder {

        TextView nameView;
        TextView priceView;
        LinearLayout container;

        /**
         * Looks up the three views once per holder. The lyItem view in item_wuliu_price must be a
         * LinearLayout, or the assignment throws ClassCastException.
         */
        public PriceViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tvName);
            priceView = itemView.findViewById(R.id.tvPrice);
            container = itemView.findViewById(R.id.lyItem);
        }
    }

    /**
     * Optional; while it is null, taps change only the selection and styling.
     */
    private OnPriceSelectedListener listener;

    public void setOnPriceSelectedListener(OnPriceSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnPriceSelectedListener {
        /**
         * position is the tapped adapter index, which is also the index into the prices list.
         */
        void onPriceSelected(int position);
    }
}
