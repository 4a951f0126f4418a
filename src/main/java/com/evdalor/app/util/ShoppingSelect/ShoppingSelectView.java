/*
 * Builds one row per spec group: a title, then a horizontal RadioGroup with one button per detail,
 * so only one detail per group can be checked. bind rebuilds all rows from the Spec and preselects
 * buttons. Each tap reports the group index, detail name, detail index and detail id to the
 * listener.
 */
package com.evdalor.app.util.ShoppingSelect;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.evdalor.app.model.entity.wall.Spec;

import java.util.List;

/**
 * 商品规格选择：每个规格一行标题和一组明细，每组选一个
 */
public class ShoppingSelectView extends LinearLayout {

    private OnSelectedListener listener;

    public ShoppingSelectView(Context context) {
        this(context, null);
    }

    public ShoppingSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setOnSelectedListener(OnSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * @param spec              商品的规格
     * @param selectedDetailIds 已选的规格明细id，每个规格一个，未选为-1
     */
    public void bind(Spec spec, int[] selectedDetailIds) {
        // Clearing first lets bind run again for a new spec without stacking the old rows under
        // the new ones.
        removeAllViews();
        List<Spec.DATABean> groups = spec.getDATA();
        for (int i = 0; i < groups.size(); i++) {
            final int groupPosition = i;
            final Spec.DATABean group = groups.get(i);
            TextView title = new TextView(getContext());
            title.setText(group.getC_spec_name());
            addView(title);
            RadioGroup details = new RadioGroup(getContext());
            details.setOrientation(HORIZONTAL);
            for (int j = 0; j < group.getDetail_list().size(); j++) {
                final int position = j;
                final Spec.DATABean.DetailListBean detail = group.getDetail_list().get(j);
                // Detail ids arrive as strings and are parsed here, so a non-numeric id throws
                // NumberFormatException and stops the build.
                final int detailId = Integer.parseInt(detail.getC_spec_detail_id());
                RadioButton button = new RadioButton(getContext());
                button.setId(View.generateViewId());
                button.setText(detail.getC_spec_detail_name());
                details.addView(button);
                // selectedDetailIds needs at least one entry per group. -1 matches no button
                // unless a detail's own id is -1.
                if (selectedDetailIds[i] == detailId) {
                    button.setChecked(true);
                }
                // This is a click listener, not a check listener, so the preselection above is
                // never reported and only taps are. The listener must be set before the user taps.
                button.setOnClickListener(v -> listener.onSelected(groupPosition, detail.getC_spec_detail_name(), position, detailId));
            }
            addView(details);
        }
    }
}
