/*
 * Binds one plain row in the points log: the formatted date, the points amount with a leading
 * plus, and a divider that the last row hides. Unlike the header variant it has no head line, and
 * a null entry leaves every view in the row untouched.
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

public class IntegralLogViewHolder extends BaseViewHolder<GetIntegralLogBean.DataBean.BalanceLogBean> {
    private TextView dateView;
    private TextView integralView;
    private View lineView;

    public IntegralLogViewHolder(Context context, ViewGroup parent, IntegralLogAdapter adapter, int position) {
        super(context, parent, adapter, position, R.layout.item_ldd_adapter);
    }

    @Override
    public void initView(View view) {
        dateView = (TextView) view.findViewById(R.id.txtDate);
        integralView = (TextView) view.findViewById(R.id.txtIntegral);
        lineView = view.findViewById(R.id.line);
    }

    @Override
    protected void onBind(GetIntegralLogBean.DataBean.BalanceLogBean balanceLogBean, int position) {
        if (balanceLogBean != null) {
            // Hiding the divider on the final item leaves no line below the end of the list.
            if (position == adapter.items.size() - 1)
                lineView.setVisibility(View.GONE);
            else lineView.setVisibility(View.VISIBLE);

            // The raw createTime is formatted by DateUtil.formatTime, and both the formatted and
            // the raw value are logged for comparison.
            dateView.setText(DateUtil.formatTime(balanceLogBean.getCreateTime()));
            Log.e("时间转换", DateUtil.formatTime(balanceLogBean.getCreateTime()));
            Log.e("时间2", balanceLogBean.getCreateTime());
            // The plus sign is joined before valueOf is applied, so an integral of 15 displays as
            // "+15".
            integralView.setText(String.valueOf("+" + balanceLogBean.getIntegral()));
        }
    }
}
