/*
 * Renders one tag chip in an express-evaluation tag grid, in a mode taken from the adapter's type
 * field. In type 0 the chip toggles on tap. The base class's checked state and the activity's
 * selectedTags change together, then the activity recomputes its submit state. In type 1 the chip
 * ignores taps and is highlighted when the adapter's text contains the tag's string.
 */
package com.evdalor.app.view.adapter.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evdalor.app.R;
import com.evdalor.app.view.activity.home.ExpressEvaluateActivity;
import com.evdalor.app.view.adapter.TextTypeAdapter;
import com.evdalor.app.view.adapter.address.BaseListAdapter;
import com.evdalor.app.view.adapter.address.BaseViewHolder;

public class ExpressEvaluateViewHolder extends BaseViewHolder {



    /**
     * The one TextView that shows the tag, and in type 0 receives the taps.
     */
    private TextView modeNone;
// 标签模式 选择/不可选
    private int modeNone2 = 0;
    private int modeSelect = 1;



    public ExpressEvaluateViewHolder(Context context, ViewGroup parent, BaseListAdapter adapter, int position) {
        super(context, parent, adapter, position, R.layout.express_evaluate_rv_layout);

    }

    @Override
    public void initView(View view) {
        modeNone = (TextView) view.findViewById(R.id.tv);
        // The listener is attached once, when the view is built. It reads the inherited position
        // field at tap time, so a recycled chip acts on the row it currently shows.
        if(((TextTypeAdapter)adapter).type == modeNone2){
            bindCheckClick();
        }else if(((TextTypeAdapter)adapter).type == modeSelect){
            modeNone.setClickable(false);
        }
    }


    /**
     * 对TextView的点击时间注册
     */
    private void bindCheckClick() {
        modeNone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap flips the checked state and adds or removes the tag string to match.
                // This keeps selectedTags mirroring the checked rows that onBind colors.
                if (isChecked(position)) {
                    setChecked(position, false);
                    ((ExpressEvaluateActivity)context).selectedTags.remove(adapter.items.get(position).toString());
                } else {
                    setChecked(position, true);
                    ((ExpressEvaluateActivity)context).selectedTags.add(adapter.items.get(position).toString());
                }
                ((ExpressEvaluateActivity) context).updateSubmitState();
                // Rebinding all rows makes onBind repaint the chip from its new checked state.
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void onBind(Object data, int position) {
        modeNone.setText(adapter.items.get(position).toString());
        if(((TextTypeAdapter)adapter).type == modeNone2){
            if(isChecked(position)){
                modeNone.setTextColor(Color.WHITE);
                modeNone.setBackgroundResource(R.drawable.red_bg);
            }else {
                modeNone.setTextColor(0xff333333);
                modeNone.setBackgroundResource(R.drawable.grag_line_bg_white);
            }
        }else if(((TextTypeAdapter)adapter).type == modeSelect){
            // For example, a text holding "Fast" and "Polite" highlights both of those chips and
            // leaves the others on the white outlined background.
            if(((TextTypeAdapter)adapter).text.contains(adapter.items.get(position).toString())){
                modeNone.setTextColor(Color.WHITE);
                modeNone.setBackgroundResource(R.drawable.red_bg);
            }else {
                modeNone.setTextColor(0xff333333);
                modeNone.setBackgroundResource(R.drawable.grag_line_bg_white);
            }
        }
    }

    /**
     * Taps are handled by the TextView's own listener in type 0, so this base hook does nothing.
     */
    @Override
    protected void onItemClick(View view, int position, Object data) {

    }
}
