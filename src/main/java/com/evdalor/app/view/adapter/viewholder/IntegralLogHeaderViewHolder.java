/*
 * Binds a points-log entry row that can also show a head line above it. The showHeader flag is
 * fixed when the holder is built. Each bind first shows or hides the head line from that flag,
 * then fills the formatted date and the points amount.
 */
package com.evdalor.app.view.adapter.viewholder;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evdalor.app.R;
import com.evdalor.app.model.entity.GetIntegralLogBean;
import com.evdalor.app.util.DateUtil;
import com.evdalor.app.view.adapter.IntegralLogAdapter;
import com.evdalor.app.view.adapter.address.BaseViewHolder;

public class IntegralLogHeaderViewHolder extends BaseViewHolder<GetIntegralLogBean.DataBean.BalanceLogBean> {
    private View headLineView;
    private TextView dateView;
    private TextView integralView;
    /**
     * This value is set once in the constructor, so whether the head line shows depends on how the
     * adapter built this holder, not on the bound item.
     */
    private boolean showHeader;

    public IntegralLogHeaderViewHolder(Context context, ViewGroup parent, IntegralLogAdapter adapter, int position, boolean showHeader) {
        super(context, parent, adapter, position, R.layout.intergral_log_hear);
        this.showHeader = showHeader;
    }

    @Override
    public void initView(View view) {
        headLineView = view.findViewById(R.id.line_head);
        dateView = (TextView) view.findViewById(R.id.txtDate);
        integralView = (TextView) view.findViewById(R.id.txtIntegral);
    }

    @Override
    protected void onBind(GetIntegralLogBean.DataBean.BalanceLogBean balanceLogBean, int position) {
        if (showHeader) headLineView.setVisibility(View.VISIBLE);
        else headLineView.setVisibility(View.GONE);
        // For a null entry only the head line is updated, and the date and points text keep their
        // earlier values.
        if (balanceLogBean != null) {
            // DateUtil.formatTime turns the raw createTime string into the displayed date, and the
            // raw value is logged next.
            dateView.setText(DateUtil.formatTime(balanceLogBean.getCreateTime()));
            Log.e("时间", balanceLogBean.getCreateTime());
            // The amount always gets a leading plus sign, so an integral of 20 shows as "+20".
            integralView.setText("+" + String.valueOf(balanceLogBean.getIntegral()));
        }
    }
}
