/*
 * Drives the shopping cart list from ShopCarBean items. The constructor computes cart totals and
 * writes them straight into views of EShopGoodCarActivity2, so the context passed in must be that
 * activity. Mode 1 shows the price, points and first count views; any other mode shows the
 * alternate count view instead. The allSelected flag decides whether every row is marked checked
 * in checkedMap and copied into the activity's checkedGoods, or all rows are unchecked and that
 * list cleared. On bind, the adapter wires add, minus and header clicks, and the add and minus
 * handlers are set only outside editing.
 */
package com.evdalor.app.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evdalor.app.R;
import com.evdalor.app.model.entity.EvenBusGoods;
import com.evdalor.app.model.entity.greendao.ShopCarBean;
import com.evdalor.app.view.activity.wall.EShopGoodCarActivity2;
import com.evdalor.app.view.adapter.address.BaseListAdapter;
import com.evdalor.app.view.adapter.address.BaseViewHolder;
import com.evdalor.app.view.adapter.viewholder.ShopCarViewHolder;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class ShopCarAdapter extends BaseListAdapter {
    public int cartSize;
    public boolean allSelected;
    public int mode;
    /**
     * Sum of order_detail_num over all items, selected or not.
     */
    public int totalCount;
    public int selectedQuantity;
    private Context cartActivity;
    public int itemCount;
    /**
     * Sum of quantity times parsed price over selected items. A price string that Float.parseFloat
     * cannot parse makes the constructor throw NumberFormatException.
     */
    public float totalPrice = 0;
    /**
     * Counts selected units, not selected rows: two selected rows with quantities 2 and 3 give 5.
     */
    public int selectedCount = 0;
    /**
     * Mode value that shows the price and selection views; any other mode value takes the
     * alternate layout branch.
     */
    private int modeSelected = 1;
    private int modeEdit = 2;

    public ShopCarAdapter(Context context, List items, boolean allSelected, int mode) {
        super(context, items);
        this.mode = mode;
        this.cartActivity = context;
        // For example, quantities 2 and 1 with prices "10" and "5.5", where only the first row is
        // selected, give totalPrice 20.0, selectedCount 2 and totalCount 3.
        for (int i = 0; i < items.size(); i++) {
            if (((ShopCarBean) items.get(i)).getSelectState()) {
                totalPrice = totalPrice + ((ShopCarBean) items.get(i)).getOrder_detail_num() * Float.parseFloat(((ShopCarBean) items.get(i)).getOrder_detail_price());
                selectedCount = selectedCount + ((ShopCarBean) items.get(i)).getOrder_detail_num();
            }
            totalCount = totalCount + ((ShopCarBean) items.get(i)).getOrder_detail_num();
        }
        Log.e("购物车", "" + (selectedCount + totalPrice));
        if (mode == modeSelected) {
            ((EShopGoodCarActivity2) context).selectedGoods.clear();
            // Compares unit totals, so the select-all icon is set when every item with a nonzero
            // quantity is selected and the list is not empty.
            if ((selectedCount == totalCount) && items.size() > 0) {
                ((EShopGoodCarActivity2) context).allSelectionIcon.setImageResource(R.drawable.check_selected_icon);
            }
            ((EShopGoodCarActivity2) context).allPriceView.setVisibility(View.VISIBLE);
            ((EShopGoodCarActivity2) context).jinfenView.setVisibility(View.VISIBLE);
            ((EShopGoodCarActivity2) context).selectNum2View.setVisibility(View.GONE);
            ((EShopGoodCarActivity2) context).selectNumView.setVisibility(View.VISIBLE);
        } else {
            ((EShopGoodCarActivity2) context).allPriceView.setVisibility(View.GONE);
            ((EShopGoodCarActivity2) context).jinfenView.setVisibility(View.GONE);
            ((EShopGoodCarActivity2) context).selectNum2View.setVisibility(View.VISIBLE);
            ((EShopGoodCarActivity2) context).selectNumView.setVisibility(View.GONE);

        }
        ((EShopGoodCarActivity2) context).allPriceView.setText(totalPrice + "");
        ((EShopGoodCarActivity2) context).selectNumView.setText("已选择(" + selectedCount + ")");

        // The totals computed above have already been written to the activity's views at this
        // point; the branches below only adjust checkedMap, checkedGoods and the alternate count
        // label.
        this.allSelected = allSelected;

        if (this.allSelected) {
            ((EShopGoodCarActivity2) context).checkedGoods.clear();
            ((EShopGoodCarActivity2) context).checkedGoods.addAll(items);
            // cartSize is the number of rows copied, not a unit count.
            cartSize = ((EShopGoodCarActivity2) context).checkedGoods.size();
            for (int i = 0; i < items.size(); i++) {
                // checkedMap is inherited from BaseListAdapter and keyed by row position.
                checkedMap.put(i, true);
                ShopCarBean item = (ShopCarBean) items.get(i);
                // The label is rewritten on every pass and ends with the full unit sum; for
                // example, quantities 2 and 3 leave it at 5.
                selectedQuantity = selectedQuantity + item.getOrder_detail_num();
                ((EShopGoodCarActivity2) context).selectNum2View.setText("已选择(" + selectedQuantity + ")");
            }
        } else {
            // The counters are reset inside the loop, so with an empty list the label is not
            // rewritten and selectedQuantity and cartSize keep their default of 0.
            totalPrice = 0;
            selectedCount = 0;
            for (int i = 0; i < items.size(); i++) {
                checkedMap.put(i, false);
                selectedQuantity = 0;
                cartSize = 0;
                ((EShopGoodCarActivity2) context).selectNum2View.setText("已选择(" + selectedQuantity + ")");
            }
            ((EShopGoodCarActivity2) context).checkedGoods.clear();
        }
        // itemCount is only assigned here, so it records the row count at construction and does
        // not follow later list changes.
        if (items != null)
            itemCount = items.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int i) {
        super.onBindViewHolder(holder, i);
        // Each callback receives the row's quantity view, its second text view, the position and a
        // delta of +1 or -1, so one handler can adjust the count in place. Wiring is skipped while
        // the activity is editing or the listener is null.
        if (!((EShopGoodCarActivity2) cartActivity).isEditing && addListener != null)
            ((ShopCarViewHolder) holder).addView.setOnClickListener(v -> ShopCarAdapter.this.addListener.onAdd(((ShopCarViewHolder) holder).numView, ((ShopCarViewHolder) holder).needEView, i, 1));
        if (!((EShopGoodCarActivity2) cartActivity).isEditing && minusListener != null)
            ((ShopCarViewHolder) holder).subtractView.setOnClickListener(v -> ShopCarAdapter.this.minusListener.onMinus(((ShopCarViewHolder) holder).numView, ((ShopCarViewHolder) holder).needEView, i, -1));
        ((ShopCarViewHolder) holder).headLayout.setOnClickListener(v -> {
            // The editing flag is checked at tap time. Outside editing, the row position is posted
            // as an EvenBusGoods on the default EventBus for any registered subscriber.
            if (!((EShopGoodCarActivity2) cartActivity).isEditing) {
                EvenBusGoods evenBusGoods = new EvenBusGoods();
                evenBusGoods.setPosition(i);
                EventBus.getDefault().post(evenBusGoods);
            }
        });
    }

    @Override
    public BaseViewHolder createViewHolder(Context context, ViewGroup parent, int viewType) {
        return new ShopCarViewHolder(context, parent, this, viewType);
    }

    public void setAddListener(OnAddClickListener addListener) {
        this.addListener = addListener;
    }

    public void setMinusListener(OnMinusClickListener minusListener) {
        this.minusListener = minusListener;
    }

    /**
     * Both listeners must be set before rows bind, because onBindViewHolder skips wiring while
     * either one is null.
     */
    private OnAddClickListener addListener;
    private OnMinusClickListener minusListener;

    public interface OnAddClickListener {
        public void onAdd(TextView numView, TextView needEView, int position, int num);
    }

    public interface OnMinusClickListener {
        public void onMinus(TextView numView, TextView needEView, int position, int num);
    }
}
