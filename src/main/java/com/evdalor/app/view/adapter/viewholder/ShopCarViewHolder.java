/*
 * Binds one shopping-cart line and keeps the cart totals and the activity's selection lists in
 * step with taps on it. Rows are grouped by ct_id: the first row of each group gets a top gap and
 * no divider. EShopGoodCarActivity2.isEditing picks between two tap behaviors. In edit mode, the
 * base class's checked state, adapter.cartSize and selectedQuantity track the marked rows and feed
 * checkedGoods. Otherwise, the bean's selectState, adapter.totalPrice and selectedCount track the
 * chosen rows and feed selectedGoods. When ShopCarAdapter.mode is 1 the quantity stepper is
 * enabled, with its buttons limited by updateStepperState.
 */
package com.evdalor.app.view.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.evdalor.app.R;
import com.evdalor.app.model.entity.greendao.ShopCarBean;
import com.evdalor.app.util.DensityUtil;
import com.evdalor.app.view.activity.wall.EShopGoodCarActivity2;
import com.evdalor.app.view.adapter.ShopCarAdapter;
import com.evdalor.app.view.adapter.address.BaseListAdapter;
import com.evdalor.app.view.adapter.address.BaseViewHolder;

/**
 * 购物车的ViewHolder适配器
 */
public class ShopCarViewHolder extends BaseViewHolder {

    /**
     * Holds the unit price as text, and the tap handler parses it back with Float.parseFloat, so
     * it must always contain a plain number.
     */
    public TextView needEView;
    public ImageView subtractView;
    public TextView numView;
    public ImageView addView;
    public LinearLayout headLayout;
    /**
     * It starts as adapter.totalCount on each bind and is then overwritten with this bean's
     * quantity in both branches. After binding it holds the row's own count, which the subtract
     * button passes to updateStepperState.
     */
    public int quantity;
    private TextView goodNameView;
    private TextView selectInfoView;
    private ImageView goodImg;
    private LinearLayout itemLayout;
    private ImageView selectImg;
    private View divider;
    private TextView typeView;

    public ShopCarViewHolder(Context context, ViewGroup parent, BaseListAdapter adapter, int position) {
        super(context, parent, adapter, position, R.layout.car_items_layout);

    }

    @Override
    public void initView(View view) {
        headLayout = (LinearLayout) view.findViewById(R.id.head_view);
        itemLayout = (LinearLayout) view.findViewById(R.id.ll);
        selectImg = (ImageView) view.findViewById(R.id.select_img);
        goodImg = (ImageView) view.findViewById(R.id.good_img);
        goodNameView = (TextView) view.findViewById(R.id.good_name);
        selectInfoView = (TextView) view.findViewById(R.id.select_info);
        needEView = (TextView) view.findViewById(R.id.need_e);
        subtractView = (ImageView) view.findViewById(R.id.subtract);
        numView = (TextView) view.findViewById(R.id.num);
        addView = (ImageView) view.findViewById(R.id.add);
        typeView = (TextView) view.findViewById(R.id.tvType);
        divider = view.findViewById(R.id.line);
    }

    @Override
    protected void onBind(Object data, int position) {
        // The head layout's params are changed in place and set back, so the new top margin takes
        // effect.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) headLayout.getLayoutParams();
        quantity = ((ShopCarAdapter) adapter).totalCount;
        // For example, with ct_id values A, A, B: row 0 gets a 12 dp gap and no divider, row 1
        // gets no gap and a visible divider, and row 2 starts a new group with a gap and no
        // divider.
        if (position > 0) {
            //判断当前的item的ct_id是否与上一个item的ct_id相同
            if (((ShopCarBean) adapter.items.get(position)).getCt_id().equals(((ShopCarBean) adapter.items.get(position - 1)).getCt_id())) {
                layoutParams.setMargins(0, 0, 0, 0);
                headLayout.setLayoutParams(layoutParams);
                divider.setVisibility(View.VISIBLE);
            } else {
                // DensityUtil.dip2px converts the 12 dp gap to pixels for the device density.
                layoutParams.setMargins(0, DensityUtil.dip2px(context, 12), 0, 0);
                headLayout.setLayoutParams(layoutParams);
                divider.setVisibility(View.GONE);
            }
        } else {
            layoutParams.setMargins(0, DensityUtil.dip2px(context, 12), 0, 0);
            headLayout.setLayoutParams(layoutParams);
            divider.setVisibility(View.GONE);
        }
        // Only beans with only_money equal to 1 show typeView. INVISIBLE keeps its space, so rows
        // line up either way.
        if (((ShopCarBean) adapter.items.get(position)).getOnly_money() == 1)
            typeView.setVisibility(View.VISIBLE);
        else typeView.setVisibility(View.INVISIBLE);
        final ShopCarBean bean = (ShopCarBean) data;
        goodNameView.setText(bean.getGoodTitle());
        selectInfoView.setText(bean.getC_detail_name());
        String newPrice = bean.getOrder_detail_price();
        needEView.setText(bean.getOrder_detail_price());
        // Joining with an empty string passes text, because TextView.setText(int) would treat the
        // number as a string resource id.
        numView.setText(bean.getOrder_detail_num() + "");
        //数量tv
        int num = bean.getOrder_detail_num();
        if (((ShopCarAdapter) adapter).mode == 1) {
            //更新stepper的state
            updateStepperState(num);
        }
        Glide.with(context)
                .load("http://203.0.113.10:8080/Mall_Image/image/" + bean.getImgUrl())
                .error(R.drawable.load_defeated_img)
                .into(goodImg);
        // In edit mode the check icon follows the base class's checked state for this position,
        // not the bean's selectState.
        if (((EShopGoodCarActivity2) context).isEditing) {
            if (isChecked(position)) {
                selectImg.setBackgroundResource(R.drawable.check_selected_icon);
            } else {
                selectImg.setBackgroundResource(R.mipmap.checkbox1);
            }
            quantity = bean.getOrder_detail_num();
        } else {
            // The bean's own selectState restores the check after rebinding. The contains test
            // keeps repeated binds from adding the same bean to selectedGoods twice.
            if (bean.getSelectState()) {
                selectImg.setBackgroundResource(R.drawable.check_selected_icon);
                onSelected(bean);
                if (!((EShopGoodCarActivity2) context).selectedGoods.contains(bean))
                    ((EShopGoodCarActivity2) context).selectedGoods.add(bean);
            } else
                selectImg.setBackgroundResource(R.mipmap.checkbox1);
            quantity = bean.getOrder_detail_num();
        }
        // The listener is set on every bind and captures this bind's final bean and position.
        itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (((EShopGoodCarActivity2) context).isEditing) {
                    if (isChecked(position)) {
                        selectImg.setBackgroundResource(R.mipmap.checkbox1);
                        // Unchecking lowers cartSize by one and selectedQuantity by this row's
                        // quantity; for example, selectedQuantity 5 with quantity 3 becomes 2. It
                        // also always clears the select-all icon.
                        setChecked(position, false);
                        ((ShopCarAdapter) adapter).cartSize--;
                        ((ShopCarAdapter) adapter).selectedQuantity -= bean.getOrder_detail_num();
                        ((EShopGoodCarActivity2) context).selectNum2View.setText("已选择(" + ((ShopCarAdapter) adapter).selectedQuantity + ")");
                        ((EShopGoodCarActivity2) context).checkedGoods.remove(bean);
                        ((EShopGoodCarActivity2) context).allSelectionIcon.setImageResource(R.mipmap.checkbox1);
                    } else {
                        // Checking raises cartSize by one and selectedQuantity by this row's
                        // quantity, and records the row in checkedGoods.
                        selectImg.setBackgroundResource(R.drawable.check_selected_icon);
                        ((ShopCarAdapter) adapter).cartSize++;
                        setChecked(position, true);
                        ((ShopCarAdapter) adapter).selectedQuantity += bean.getOrder_detail_num();
                        int selectedQuantity = ((ShopCarAdapter) adapter).selectedQuantity;
                        ((EShopGoodCarActivity2) context).selectNum2View.setText("已选择(" + ((ShopCarAdapter) adapter).selectedQuantity + ")");
                        ((EShopGoodCarActivity2) context).checkedGoods.add((ShopCarBean) adapter.items.get(position));
                        // When cartSize reaches the number of rows, every row is marked, so the
                        // select-all icon turns on; for example, this happens when the fourth of
                        // four rows is checked.
                        if (adapter.items.size() == ((ShopCarAdapter) adapter).cartSize)
                            ((EShopGoodCarActivity2) context).allSelectionIcon.setImageResource(R.drawable.check_selected_icon);
                    }
                } else {
                    // In the normal path the totals are rebuilt from the texts shown in the row,
                    // not from the bean.
                    if (bean.getSelectState()) {
                        ((EShopGoodCarActivity2) context).allSelectionIcon.setImageResource(R.mipmap.checkbox1);
                        selectImg.setBackgroundResource(R.mipmap.checkbox1);
                        bean.setSelectState(false);
                        onDeselected(bean);
                        // For example, a price of "12.5" with quantity "2" takes 25.0 off
                        // totalPrice and 2 off selectedCount. Text that is not numeric makes the
                        // parse throw NumberFormatException.
                        String strNeedE = needEView.getText().toString();
                        String strNum = numView.getText().toString();
                        ((ShopCarAdapter) adapter).totalPrice -= Float.parseFloat(strNeedE) * Integer.parseInt(strNum);
                        ((ShopCarAdapter) adapter).selectedCount -= Integer.parseInt(strNum);
                        ((EShopGoodCarActivity2) context).allPriceView.setText(((ShopCarAdapter) adapter).totalPrice + "");
                        ((EShopGoodCarActivity2) context).selectNumView.setText("已选择(" + ((ShopCarAdapter) adapter).selectedCount + ")");
                        ((EShopGoodCarActivity2) context).selectedGoods.remove(bean);
                    } else {
                        selectImg.setBackgroundResource(R.drawable.check_selected_icon);
                        bean.setSelectState(true);
                        onDeselected(bean);
                        onSelected(bean);
                        // The bean is put back at its row index when selectedGoods is long enough,
                        // and appended otherwise. For example, with size 3, position 1 inserts at
                        // index 1 while position 5 appends.
                        if (((EShopGoodCarActivity2) context).selectedGoods.size() > position)
                            ((EShopGoodCarActivity2) context).selectedGoods.add(position, bean);
                        else ((EShopGoodCarActivity2) context).selectedGoods.add(bean);
                        String strNeedE = needEView.getText().toString();
                        String strNum = numView.getText().toString();
                        ((ShopCarAdapter) adapter).totalPrice += Float.parseFloat(strNeedE) * Integer.parseInt(strNum);
                        ((ShopCarAdapter) adapter).selectedCount += Integer.parseInt(strNum);
                        // Both sides of this test count item quantities, not rows, so select-all
                        // lights only when every unit in the cart is selected.
                        if (((ShopCarAdapter) adapter).selectedCount == ((ShopCarAdapter) adapter).totalCount)
                            ((EShopGoodCarActivity2) context).allSelectionIcon.setImageResource(R.drawable.check_selected_icon);
                        ((EShopGoodCarActivity2) context).allPriceView.setText(((ShopCarAdapter) adapter).totalPrice + "");
                        ((EShopGoodCarActivity2) context).selectNumView.setText("已选择(" + ((ShopCarAdapter) adapter).selectedCount + ")");
                    }
                }
            }
        });
        numView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        // Both stepper listeners are attached only when mode is 1. Subtract re-evaluates which
        // buttons accept taps from the current quantity.
        if (((ShopCarAdapter) adapter).mode == 1) {
            addView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
            subtractView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    updateStepperState(quantity);
                }
            });
        } else {
            // In other modes only focusability is turned off; clickability is left as the layout
            // set it.
            addView.setFocusable(false);
            subtractView.setFocusable(false);
        }
    }

    /**
     * 更新stepper的state
     */
    private void updateStepperState(int num) {
        // The allowed range is 1 to 99. For example, a quantity of 1 allows only add, 50 allows
        // both buttons and 99 allows only subtract.
        if (num <= 1)
            subtractView.setClickable(false);
        else subtractView.setClickable(true);
        if (num >= 99)
            addView.setClickable(false);
        else addView.setClickable(true);
    }

    private void onSelected(ShopCarBean itemModel) {

    }

    private void onDeselected(ShopCarBean goodsBean) {

    }

    /**
     * Taps on this row are handled by the listeners set in onBind, so this base hook stays empty.
     */
    @Override
    protected void onItemClick(View view, int position, Object data) {

    }
}
