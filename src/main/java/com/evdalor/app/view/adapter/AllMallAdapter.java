/*
 * Shows a list of strings as a single-choice menu with one highlighted row at a time.
 * selectedPosition decides the highlight whenever a row is bound. selectedItem, selectedLeft and
 * selectedContent hold the views of the highlighted row, so a click can restyle the old and new
 * rows directly without rebinding. The first row starts selected, and clicks change the selection
 * only when an OnItemSelectedListener has been set.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evdalor.app.R;

import java.util.List;

public class AllMallAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<String> items;
    private Context context;
    private LayoutInflater inflater;
    private OnItemSelectedListener listener;

    /**
     * Views of the highlighted row. They are captured in onBindViewHolder when the selected
     * position is bound and replaced on each click.
     */
    private LinearLayout selectedItem = null;
    private TextView selectedLeft = null;
    private TextView selectedContent = null;
    /**
     * Starts at 0, so the first row is highlighted before any click.
     */
    private int selectedPosition = 0;

    public AllMallAdapter(Context context, List<String> items){
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.layout_all_mall_item, parent, false);
        return new itemVH(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((itemVH)holder).tvContent.setText(items.get(position));
        // Each bind sets one of the two styles explicitly, because a recycled holder may still
        // carry the highlight from another position.
        if (position == selectedPosition) {
            selectedItem = ((itemVH) holder).lyItem;
            selectedLeft = ((itemVH) holder).tvLeft;
            selectedContent = ((itemVH) holder).tvContent;
            ((itemVH) holder).tvLeft.setBackgroundColor(context.getResources().getColor(R.color.colorAccent));
            ((itemVH) holder).lyItem.setBackgroundColor(context.getResources().getColor(R.color.item_line));
            ((itemVH) holder).tvContent.setTextColor(context.getResources().getColor(R.color.colorAccent));
        }else{
            ((itemVH) holder).tvLeft.setBackgroundColor(context.getResources().getColor(R.color.white));
            ((itemVH) holder).lyItem.setBackgroundColor(context.getResources().getColor(R.color.white));
            ((itemVH) holder).tvContent.setTextColor(context.getResources().getColor(R.color.gray));
        }

        ((itemVH) holder).lyItem.setOnClickListener(v -> {
            // Without a listener a click does nothing, not even move the highlight.
            if(listener != null){
                // The previous row is un-highlighted first. If the same row is clicked again, it
                // is reset and then re-highlighted in the same pass.
                selectedLeft.setBackgroundColor(context.getResources().getColor(R.color.white));
                selectedItem.setBackgroundColor(context.getResources().getColor(R.color.white));
                selectedContent.setTextColor(context.getResources().getColor(R.color.gray));
                ((itemVH)holder).tvLeft.setBackgroundColor(context.getResources().getColor(R.color.colorAccent));
                ((itemVH)holder).lyItem.setBackgroundColor(context.getResources().getColor(R.color.item_line));
                ((itemVH)holder).tvContent.setTextColor(context.getResources().getColor(R.color.colorAccent));
                selectedItem = ((itemVH) holder).lyItem;
                selectedLeft = ((itemVH) holder).tvLeft;
                selectedContent = ((itemVH) holder).tvContent;
                // Example: clicking row 2 while row 0 is selected turns row 0 white and gray,
                // turns row 2 accent, then records 2 here so later binds agree.
                selectedPosition = position;
                listener.onItemSelected(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }

    class itemVH extends RecyclerView.ViewHolder{

        @BindView(R.id.tv_left)
        TextView tvLeft;
        @BindView(R.id.ly_item)
        LinearLayout lyItem;
        @BindView(R.id.tv_content)
        TextView tvContent;

        public itemVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener){
        this.listener = listener;
    }

    public interface OnItemSelectedListener {
        void onItemSelected(int position);
    }
}
