/*
 * Row for the user's own trading records. bindItem shows the direction (1 in, 2 out) with its
 * color, the time, the price, and the quantity and total formatted with the EntrustAdapter's
 * priceFormat. Tapping any row opens a revoke-order confirm dialog. Its OK button asks the
 * adapter's EntrustFragment to cancel the last bound record.
 */
package com.evdalor.app.view.adapter.viewholder;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evdalor.app.R;
import com.evdalor.app.model.entity.transaction.SeasrchEntrustBean;
import com.evdalor.app.view.adapter.EntrustAdapter;
import com.evdalor.app.view.adapter.base.BaseItemViewHolder;
import com.evdalor.app.view.fragment.b_wealthPage.transaction.EntrustFragment;

/**
 * 交易市场 市场交易 我的交易记录item ViewHolder
 **/

public class EntrustViewHolder  extends BaseItemViewHolder<SeasrchEntrustBean.DATABean> {

    private TextView titleTv;
    private TextView timeTv;
    private TextView stateTv;
    private TextView priceTv;
    private TextView numTv;
    private TextView allTv;
    /**
     * Last bound record, read later by the dialog's OK button.
     */
    private SeasrchEntrustBean.DATABean entrustData;

    public EntrustViewHolder(Context context, ViewGroup parent, EntrustAdapter adapter, int position) {
        super(context, parent, adapter, position, R.layout.item_transaction_entrust);
    }

    @Override
    public void findViews(View view) {
        titleTv =  view.findViewById(R.id.title);
        timeTv = view.findViewById(R.id.time);
        stateTv = view.findViewById(R.id.state);
        priceTv = view.findViewById(R.id.entrust_price);
        numTv = view.findViewById(R.id.entrust_num);
        allTv = view.findViewById(R.id.entrust_all);

    }

    @Override
    protected void onItemClick(View view, int position, SeasrchEntrustBean.DATABean data) {
        showCancelDialog();
    }

    @Override
    protected void bindItem(SeasrchEntrustBean.DATABean data, int position) {
        if(data!=null){

                this.entrustData=data;
                if(entrustData!=null) {
                    // The adapter must be an EntrustAdapter, since its priceFormat is used for the
                    // quantity and the total.
                    numTv.setText(((EntrustAdapter)adapter).priceFormat.format(entrustData.getIntegral_num()));
                    // Business types other than 1 and 2 leave the title text and color unchanged.
                    if (entrustData.getBusiness_type()==1) {
                        //1兑入 2兑出
                        titleTv.setText("兑入");
                        titleTv.setTextColor(context.getResources().getColor(R.color.holo_purple_dark));
                    } else if(entrustData.getBusiness_type()==2){
                        titleTv.setText("兑出");
                        titleTv.setTextColor(context.getResources().getColor(R.color.green));
                    }
                    timeTv.setText(entrustData.getCreate_time());
                    priceTv.setText(entrustData.getIntegral_price()+"");
                    // This raw quantity is replaced at once by the formatted total below, e.g.
                    // price 2.5 and quantity 4 show priceFormat's rendering of 10.0.
                    allTv.setText(entrustData.getIntegral_num()+"");
                    String format = ((EntrustAdapter) adapter).priceFormat.format(entrustData.getIntegral_price() * entrustData.getIntegral_num());
                    allTv.setText(format);
                }

        }
        initListeners();
    }

    private void initListeners() {


    }

    /**
     * Kept as a field because the button listeners are created before the dialog exists; they run
     * only after the assignment below, so they find it set.
     */
    AlertDialog dialog;

    /**
     * 显示撤销订单的dialog
     */
    private void showCancelDialog() {

        // Inflated with a null root, so the dialog view's own layout params are not resolved
        // against a parent.
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_title_layout, null, false);
        TextView tv_title = dialogView.findViewById(R.id.tv_title);
        tv_title.setText("是否撤销该订单?");
        dialogView.findViewById(R.id.btnCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null && dialog.isShowing()) dialog.dismiss();
            }
        });
        dialogView.findViewById(R.id.btnOK).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cancel request is sent only when the dialog is showing and a record has been
                // bound; price and business id go out as Strings.
                if (dialog != null && dialog.isShowing()) {

                    // The adapter's fragment must be an EntrustFragment, otherwise this cast
                    // throws.
                    EntrustFragment entrustFragment= (EntrustFragment) adapter.fragment;
                    if(entrustData!=null){
                        entrustFragment.cancelOrder(entrustData.getIntegral_price()+"",entrustData.getBusiness_id()+"",position);
                    }
                }
                dialog.dismiss();
            }
        });
        // Not cancelable and not closing on outside touch, so only the two buttons close it.
        dialog = new AlertDialog.Builder(context, R.style.loading_dialog).setView(dialogView).setCancelable(false).create();
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);

    }

}
