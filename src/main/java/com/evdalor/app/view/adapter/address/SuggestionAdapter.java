/*
 * Lists search suggestions from the map SDK's SuggestionResult in a RecyclerView. Each row shows
 * the key on the first line and city, district and key joined on the second. A row click hands
 * that SuggestionInfo to the OnSuggestionClickListener if one is set. The adapter reads the list
 * it was given, held by reference.
 */
package com.evdalor.app.view.adapter.address;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.mapapi.search.sug.SuggestionResult;
import com.evdalor.app.R;

import java.util.List;

/**
 * title ：使用recycleView完成列表
 */
public class SuggestionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<SuggestionResult.SuggestionInfo> suggestions;
    private LayoutInflater inflater;
    private OnSuggestionClickListener listener;
    private Context context;

    class SuggestionViewHolder extends RecyclerView.ViewHolder {
        TextView keyText;
        TextView addressText;

        public SuggestionViewHolder(View v) {
            super(v);
            keyText = v.findViewById(R.id.text1);
            addressText = v.findViewById(R.id.text2);
        }
    }

    public SuggestionAdapter(Context c, List<SuggestionResult.SuggestionInfo> b) {
        this.context = c;
        suggestions = b;
        this.inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        View item = inflater.inflate(R.layout.item_popupwindow, parent, false);
        SuggestionViewHolder holder = new SuggestionViewHolder(item);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {

        SuggestionViewHolder holder = (SuggestionViewHolder) viewHolder;
        holder.keyText.setText(suggestions.get(position).key);
        // The fields are joined with no separator, and a null field appears as the text "null".
        // For example, city "A", district null and key "B" give "AnullB".
        holder.addressText.setText(suggestions.get(position).city + suggestions.get(position).district + suggestions.get(position).key);
        // A new click listener is set on every bind, and it captures the position at bind time.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is checked at click time, so one set after the rows were bound
                // still receives clicks.
                if (listener != null) {
                    listener.onSuggestionClick(suggestions.get(position));
                }
            }
        });
    }

    public interface OnSuggestionClickListener {
        void onSuggestionClick(SuggestionResult.SuggestionInfo info);
    }


    public void setOnSuggestionClickListener(OnSuggestionClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return suggestions == null ? 0 : suggestions.size();
    }


}
