/*
 * Shows AddressForNet.DATABean entries in a RecyclerView with single selection. Each row shows the
 * bean's name, in the accent color when its isCheck is 1 and in black otherwise. A click marks
 * only the clicked bean as checked, clears all others and redraws the list, then reports the
 * position to the registered OnItemClickListener. The adapter keeps a reference to the caller's
 * list, so these isCheck writes land in that same list.
 */
package com.evdalor.app.view.adapter.address;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evdalor.app.R;
import com.evdalor.app.model.entity.AddressForNet;

import java.util.List;

/**
 * title ：使用recycleView完成列表
 */
public class AddressListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<AddressForNet.DATABean> beans;
    private LayoutInflater inflater;
    private OnItemClickListener listener;
    private Context context;

    class BeanViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;

        public BeanViewHolder(View v) {
            super(v);
            nameText = v.findViewById(R.id.address_tv);
        }

        public void bind(AddressForNet.DATABean bean) {
            nameText.setText(bean.getName());
            if (bean.getIsCheck()==1){
                nameText.setTextColor(context.getResources().getColor(R.color.colorAccent));
            }else {
                nameText.setTextColor(context.getResources().getColor(R.color.textBlack));
            }
        }
    }

    public AddressListAdapter(Context c, List<AddressForNet.DATABean> beans) {
        this.beans = beans;
        this.context = c;
        this.inflater = LayoutInflater.from(c);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View item = inflater.inflate(R.layout.addressrv_items, parent, false);
        //创建一个viewholder
        BeanViewHolder holder = new BeanViewHolder(item);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ((BeanViewHolder) holder).bind(beans.get(position));

        // Click handling is attached only when a listener is already set at bind time. Rows bound
        // while no listener is set get no click handler until they are bound again.
        if (listener != null) {
            holder.itemView.setOnClickListener(v -> {
                // The lambda uses the position captured at bind time. For example, clicking row 2
                // of 4 leaves the isCheck values as 0, 0, 1, 0.
                for (int i = 0; i < beans.size(); i++) {
                    if (i == position) {
                        beans.get(i).setIsCheck(1);
                    } else {
                        beans.get(i).setIsCheck(0);
                    }
                }
                // A full refresh is needed so that the previously checked row returns to black as
                // well as the new row turning accent.
                notifyDataSetChanged();
                //添加了监听器
                listener.onItemClick(position);
            });
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows instead of failing.
        return beans == null ? 0 : beans.size();
    }


    public interface OnItemClickListener {

        void onItemClick(int position);
    }
}
