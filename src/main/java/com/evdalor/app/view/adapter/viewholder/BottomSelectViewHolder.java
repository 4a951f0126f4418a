/*
 * Shows one text option in a bottom selection list and reports taps back to the hosting
 * MailOldActivity. The adapter's title string picks the behavior. For "goods_type" a tap calls
 * selectGoodsType; for "goods_weight" it calls selectGoodsWeight. Either way the tapped position
 * is stored in one of the adapter's position fields, the activity's payDialog is dismissed and the
 * whole list is redrawn. Binding highlights the option whose text equals the adapter's hint, so
 * the look of a row follows the hint string and not the stored positions.
 */
package com.evdalor.app.view.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evdalor.app.R;
import com.evdalor.app.view.activity.home.MailOldActivity;
import com.evdalor.app.view.adapter.TextTagAdapter;
import com.evdalor.app.view.adapter.address.BaseListAdapter;
import com.evdalor.app.view.adapter.address.BaseViewHolder;

public class BottomSelectViewHolder extends BaseViewHolder {
    /**
     * The single label of the row; it is found in initView and written on every bind.
     */
    private TextView typeView;

    public BottomSelectViewHolder(Context context, ViewGroup parent, BaseListAdapter adapter, int position) {
        super(context, parent, adapter, position, R.layout.bottom_seleter_items);
    }

    @Override
    public void initView(View view) {
        typeView = (TextView) view.findViewById(R.id.goods_type);
    }

    @Override
    protected void onItemClick(View view, int position, Object data) {
        if (context instanceof MailOldActivity) {
            // A title other than "goods_type" or "goods_weight" changes no selection and only
            // reaches the list refresh below.
            if (((TextTagAdapter) adapter).title.equals("goods_type")) {
                ((MailOldActivity) context).selectGoodsType(position);
                // When currentType is 0 the tap is kept in selectedPosition, and for any other
                // value in lastPosition, so each type mode remembers its own choice.
                if (((MailOldActivity) context).currentType == 0)
                    ((TextTagAdapter) adapter).selectedPosition = position;
                else ((TextTagAdapter) adapter).lastPosition = position;
                ((MailOldActivity) context).payDialog.dismiss();
            } else if (((TextTagAdapter) adapter).title.equals("goods_weight")) {
                ((MailOldActivity) context).selectGoodsWeight(position);
                ((TextTagAdapter) adapter).defaultPosition = position;
                ((MailOldActivity) context).payDialog.dismiss();
            }
            // Redrawing every row lets onBind recolor both the newly chosen option and the one it
            // replaced.
            adapter.notifyDataSetChanged();
        } else {
            if (((TextTagAdapter) adapter).title.equals("goods_type")) {
                ((MailOldActivity) context).selectGoodsType(position);
                if (((MailOldActivity) context).currentType == 0)
                    ((TextTagAdapter) adapter).selectedPosition = position;
                else ((TextTagAdapter) adapter).lastPosition = position;
                ((MailOldActivity) context).payDialog.dismiss();
            } else if (((TextTagAdapter) adapter).title.equals("goods_weight")) {
                ((MailOldActivity) context).selectGoodsWeight(position);
                ((TextTagAdapter) adapter).defaultPosition = position;
                ((MailOldActivity) context).payDialog.dismiss();
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onBind(Object data, int position) {
        // The text is read from adapter.items at this position through toString, not from the data
        // argument.
        typeView.setText(adapter.items.get(position).toString());
        // With any other context only the text is set, and the colors stay as a previous bind on
        // this recycled view left them.
        if (context instanceof MailOldActivity) {
            if (((TextTagAdapter) adapter).title.equals("goods_type")) {
                if (((MailOldActivity) context).currentType == 0) {
                    // The match is exact string equality with the hint. For example, with hint
                    // "Documents" only the row reading "Documents" gets white text on
                    // submit_btn_bg_01, and every other row gets the fixed text color on
                    // bottom_item_bg2.
                    if (((TextTagAdapter) adapter).hint.equals(adapter.items.get(position).toString())) {
                        typeView.setTextColor(context.getResources().getColor(R.color.white));
                        typeView.setBackgroundResource(R.drawable.submit_btn_bg_01);
                    } else {
                        typeView.setTextColor(0xff333333);
                        typeView.setBackgroundResource(R.drawable.bottom_item_bg2);
                    }
                } else {
                    if (((TextTagAdapter) adapter).hint.equals(adapter.items.get(position).toString())) {
                        typeView.setTextColor(context.getResources().getColor(R.color.white));
                        typeView.setBackgroundResource(R.drawable.submit_btn_bg_01);
                    } else {
                        typeView.setTextColor(0xff333333);
                        typeView.setBackgroundResource(R.drawable.bottom_item_bg2);
                    }
                }
            } else {
                if (((TextTagAdapter) adapter).hint.equals(adapter.items.get(position).toString())) {
                    typeView.setTextColor(context.getResources().getColor(R.color.white));
                    typeView.setBackgroundResource(R.drawable.submit_btn_bg_01);
                } else {
                    typeView.setTextColor(0xff333333);
                    typeView.setBackgroundResource(R.drawable.bottom_item_bg2);
                }
            }
        }
    }
}
