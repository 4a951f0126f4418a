/*
 * Shows a list of Address entries in a RecyclerView, one item_address_meg row each, and reports
 * row clicks, long clicks and edit-icon clicks to optional listeners. onCreateViewHolder inflates
 * the row and wraps it in AddressVH, whose fields ButterKnife fills. onBindViewHolder chooses the
 * full or compact style from mode and attaches whichever listeners are set at that moment. The
 * list is kept by reference, so changes to it appear only after the adapter is notified.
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

import com.evdalor.app.R;
import com.evdalor.app.model.entity.Address;

import java.util.List;

public class AddressMegAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<Address> addresses;
    private OnItemClickListener clickListener;
    private OnItemLongClickListener longClickListener;
    private OnEditClickListener editListener;
    protected LayoutInflater inflater;
    private Context context;
    /**
     * onBindViewHolder treats 0 as full binding and every other value as compact binding.
     */
    private int mode = 0; // 0: default, 1: compact

    public AddressMegAdapter(Context context, List<Address> list) {
        this.context = context;
        this.addresses = list;
        this.inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing attachToRoot false lets RecyclerView add the row itself while the row still gets
        // layout params from parent.
        View itemView = inflater.inflate(R.layout.item_address_meg, parent, false);
        return new AddressVH(itemView);
    }

    /**
     * 绑定Address
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // In full mode the whole row is clickable. In compact mode only the ly_content child takes
        // the click; that child must exist in the row, or findViewById returns null and the call
        // throws.
        if (mode == 0) {
            ((AddressVH) holder).bindAddress(addresses.get(position));
            if (clickListener != null) {
                // Listeners are attached at bind time, so a listener set later reaches only rows
                // that are bound afterwards.
                holder.itemView.setOnClickListener(v -> clickListener.onItemClick(v, position));
            }
        } else {
            ((AddressVH) holder).bindAddressCompact(addresses.get(position));
            if (clickListener != null) {
                holder.itemView.findViewById(R.id.ly_content).setOnClickListener(v -> clickListener.onItemClick(v, position));
            }
        }

        if (longClickListener != null) {
            holder.itemView.setOnLongClickListener(v -> {
                longClickListener.onItemLongClick(v, position);
                // Returning true consumes the long press, so a plain click is not also delivered
                // for the same touch.
                return true;
            });
        }

        // The edit icon reports the Address object itself rather than its position.
        if (editListener != null) {
            ((AddressVH) holder).imgEdit.setOnClickListener(v -> editListener.onEditClick(v, addresses.get(position)));
        }
    }


    public void setOnItemClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    public void setOnEditClickListener(OnEditClickListener editListener) {
        this.editListener = editListener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of throwing.
        return addresses == null ? 0 : addresses.size();
    }

    /**
     * Holder for one address row. ButterKnife fills the annotated fields through
     * AddressMegAdapter$AddressVH_ViewBinding.
     */
    class AddressVH extends RecyclerView.ViewHolder {

        @BindView(R.id.img_default)
        ImageView imgDefault;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_phone)
        TextView tvPhone;
        @BindView(R.id.tv_default)
        TextView tvDefault;
        @BindView(R.id.tv_province)
        TextView tvProvince;
        @BindView(R.id.tv_city)
        TextView tvCity;
        @BindView(R.id.tv_area)
        TextView tvArea;
        @BindView(R.id.tv_address_more)
        TextView tvAddressMore;
        @BindView(R.id.img_edit)
        ImageView imgEdit;

        View rootView;

        public AddressVH(View itemView) {
            super(itemView);
            rootView = itemView;
            ButterKnife.bind(this, itemView);
        }

        public void bindAddress(Address address) {
            // Only is_default equal to 1 marks the default address; any other value is treated as
            // not default.
            if (address.getIs_default() == 1) {
                tvDefault.setVisibility(View.VISIBLE);
                imgDefault.setVisibility(View.VISIBLE);
            } else {
                tvDefault.setVisibility(View.GONE);
                // Full style hides the default icon with INVISIBLE, so the icon keeps its space
                // and the text starts at the same place as in default rows.
                imgDefault.setVisibility(View.INVISIBLE);
            }
            // Example: province A, city B, county C, detail D and supplementary E give "A B C,DE".
            // Through string concatenation, a null part appears as the text null.
            tvAddressMore.setText(address.getProvince() + " " + address.getCity()+" "+address.getCounty()+","+ address.getDetail()+address.getSupplementary());
            tvName.setText(address.getName());
            tvPhone.setText(address.getPhone());
        }

        public void bindAddressCompact(Address address) {
            if (address.getIs_default() == 1) {
                tvDefault.setVisibility(View.VISIBLE);
                imgDefault.setVisibility(View.VISIBLE);
            } else {
                tvDefault.setVisibility(View.GONE);
                // Compact style differs from full style only here: GONE removes the icon's space
                // entirely.
                imgDefault.setVisibility(View.GONE);
            }
            tvAddressMore.setText(address.getProvince() + " " + address.getCity()+" "+address.getCounty()+","+ address.getDetail()+address.getSupplementary());
            tvName.setText(address.getName());
            tvPhone.setText(address.getPhone());
        }

    }

    /**
     * Receives the clicked view and the position captured when the row was bound.
     */
    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(View v, int position);
    }

    public interface OnEditClickListener {
        void onEditClick(View v, Address address);
    }
}
