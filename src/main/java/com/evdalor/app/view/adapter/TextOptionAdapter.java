/*
 * Lists text options in a RecyclerView, each in layout_check_item, and reports a tap by its index
 * through an optional listener. The last option is drawn in appTextGray and the others in
 * colorAccent.
 */
package com.evdalor.app.view.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evdalor.app.R;

import java.util.List;

public class TextOptionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	private Context context;
	private LayoutInflater inflater;

	private List<String> items;
	private OnOptionSelectedListener listener;


	public TextOptionAdapter(Context context, List<String> items) {
		this.context = context;
		this.items = items;

		this.inflater = LayoutInflater.from(context);
	}

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
		View view = inflater.inflate(R.layout.layout_check_item, null, false);
		return new OptionHolder(view);
	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
		// For a list of three, index 2 gets the gray color and 0 and 1 get the accent; the color
		// is set on every bind because holders are reused.
		if(i == items.size() - 1){
			((OptionHolder) viewHolder).textView.setTextColor(context.getResources().getColor(R.color.appTextGray));
		}else {
			((OptionHolder) viewHolder).textView.setTextColor(context.getResources().getColor(R.color.colorAccent));
		}

		((OptionHolder) viewHolder).textView.setText(items.get(i));
		((OptionHolder) viewHolder).textView.setOnClickListener((v)->{
			// Checked at click time, so a listener set after binding still receives taps; the
			// index is the position captured at bind time.
			if(listener != null){
				listener.onOptionSelected(i);
			}
		});
	}

	@Override
	public int getItemCount() {
		return items == null ? 0 : items.size();
	}

	public void setListener(OnOptionSelectedListener listener) {
		this.listener = listener;
	}

	class OptionHolder extends RecyclerView.ViewHolder {

		public TextView textView;

		public OptionHolder(View view) {
			super(view);

			// The layout must contain a TextView with id text_one.
			textView = view.findViewById(R.id.text_one);
		}
	}

	public interface OnOptionSelectedListener {

		void onOptionSelected(int option);
	}
}
