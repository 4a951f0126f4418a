/*
 * Shows orders in a RecyclerView with two layouts chosen by how many entries an order's
 * getDateiln_list holds: one entry uses item_order_one with TypeOrderOneVH, more use
 * item_order_much with TypeOrderMuchVH. Callers register up to three button listeners and a row
 * listener. onBindViewHolder wires each non-null one to the bound holder's buttons or to the view
 * with id ly, and every callback receives the Order at the bound position.
 */
package com.evdalor.app.view.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evdalor.app.R;
import com.evdalor.app.model.entity.Order;
import com.evdalor.app.view.adapter.viewholder.TypeOrderMuchVH;
import com.evdalor.app.view.adapter.viewholder.TypeOrderOneVH;

import java.util.List;

public class OrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	List<Order> orders;

	protected Context context;
	protected LayoutInflater inflater;
	/**
	 * These values are what getItemViewType returns and what onCreateViewHolder matches on.
	 */
	private final int TYPE_ONE = 0;
	private final int TYPE_MUCH = 1;

	private OnButton1ClickListener button1Listener;
	private OnButton2ClickListener button2Listener;
	private OnButton3ClickListener button3Listener;
	private OnRowClickListener rowListener;

	public OrderAdapter(Context context, List<Order> orders) {
		this.context = context;
		this.orders = orders;
		this.inflater = LayoutInflater.from(context);
	}

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup,
			int viewType) {
		if (viewType == TYPE_ONE) {
			View view = inflater.inflate(R.layout.item_order_one, viewGroup, false);
			return new TypeOrderOneVH(view);
		} else if (viewType == TYPE_MUCH) {
			View view = inflater.inflate(R.layout.item_order_much, viewGroup, false);
			return new TypeOrderMuchVH(view);
		}

		return null;
	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {

		// The casts match the holder built for the same view type, so getItemViewType must give
		// the same answer at create and at bind time.
		if (getItemViewType(i) == TYPE_ONE) {
			TypeOrderOneVH vh = (TypeOrderOneVH) viewHolder;

			vh.bindOrder(context, orders.get(i));

			if (button1Listener != null) {
				// The lambda captures i, the position at bind time, and looks the order up again
				// when clicked.
				vh.btn1.setOnClickListener((view) -> {
					button1Listener.onClick(view, orders.get(i));
				});
			}
			if (button2Listener != null) {
				vh.btn2.setOnClickListener((view) -> {
					button2Listener.onClick(view, orders.get(i));
				});
			}
			if (button3Listener != null) {
				vh.btn3.setOnClickListener((view) -> {
					button3Listener.onClick(view, orders.get(i));
				});
			}
		} else if (getItemViewType(i) == TYPE_MUCH) {
			TypeOrderMuchVH vh = (TypeOrderMuchVH) viewHolder;

			vh.bind(context, orders.get(i));

			if (button1Listener != null) {
				vh.btn1.setOnClickListener((view) -> {
					button1Listener.onClick(view, orders.get(i));
				});
			}

			if (button2Listener != null) {
				vh.btn2.setOnClickListener((view) -> {
					button2Listener.onClick(view, orders.get(i));
				});
			}

			if (button3Listener != null) {
				vh.btn3.setOnClickListener((view) -> {
					button3Listener.onClick(view, orders.get(i));
				});
			}
		}

		// Runs for both layouts, so each must contain a view with id ly.
		if (rowListener != null) {
			viewHolder.itemView.findViewById(R.id.ly).setOnClickListener((view) -> {
				rowListener.onClick(view, orders.get(i));
			});
		}
	}

	@Override
	public int getItemViewType(int position) {

		// One entry gives TYPE_ONE; 3 entries fail the first test, pass the second and give
		// TYPE_MUCH; an empty list falls through to TYPE_ONE.
		if(orders.get(position).getDateiln_list().size() == 1){
			return TYPE_ONE;
		}else if(orders.get(position).getDateiln_list().size() >= 1){
			return TYPE_MUCH;
		}

		return TYPE_ONE;
	}

	@Override
	public int getItemCount() {
		return orders == null ? 0 : orders.size();
	}

	/**
	 * Setters only store the listener; rows already bound keep their old click handlers until they
	 * are bound again.
	 */
	public void setButton1Listener(OnButton1ClickListener listener) {
		this.button1Listener = listener;
	}

	public void setButton2Listener(OnButton2ClickListener listener) {
		this.button2Listener = listener;
	}

	public void setButton3Listener(OnButton3ClickListener listener) {
		this.button3Listener = listener;
	}

	public void setRowListener(OnRowClickListener rowListener) {
		this.rowListener = rowListener;
	}

	public interface OnButton1ClickListener {

		void onClick(View view, Order order);
	}

	public interface OnButton2ClickListener {

		void onClick(View view, Order order);
	}

	public interface OnButton3ClickListener {

		void onClick(View view, Order order);
	}

	public interface OnRowClickListener {

		void onClick(View view, Order order);
	}
}
