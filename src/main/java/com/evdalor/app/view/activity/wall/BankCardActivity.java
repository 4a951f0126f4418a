/*
 * Shows one bank card record passed in by the caller. start puts a NewBankEnity into the intent
 * under "newBankEnity", and readIntentExtras takes it back out into bankInfo. initViews then fills
 * the card number, freeze period and user name from its DATA, and sets up the toolbar back arrow.
 * initViews reads bankInfo without a null check, so it relies on readIntentExtras having stored
 * the extra first.
 */
package com.evdalor.app.view.activity.wall;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evdalor.app.R;
import com.evdalor.app.model.entity.NewBankEnity;
import com.evdalor.app.view.activity.SwipeBackAppCompatActivity;

public class BankCardActivity extends SwipeBackAppCompatActivity {


    @BindView(R.id.txtDetail)
    TextView txtDetail;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvBankType)
    TextView tvBankType;
    @BindView(R.id.tvMoney)
    TextView tvMoney;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.tv_card)
    TextView tvCard;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_openTime)
    TextView tvOpenTime;
    @BindView(R.id.divider)
    View divider;
    @BindView(R.id.tvRecharge)
    TextView tvRecharge;
    @BindView(R.id.tvConsume)
    TextView tvConsume;
    @BindView(R.id.tvNeedConsume)
    TextView tvNeedConsume;
    @BindView(R.id.tvSubsidy)
    TextView tvSubsidy;
    @BindView(R.id.tvSurplusSubsidy)
    TextView tvSurplusSubsidy;
    /**
     * Set only from the intent extra, so it is null when the activity is opened without one.
     */
    private NewBankEnity bankInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
    @Override
    protected void readIntentExtras() {
        bankInfo = (NewBankEnity) getIntent().getSerializableExtra("newBankEnity");
    }
    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Every value shown here comes from getDATA(), so the entity must carry a non-null DATA
        // object.
        tvCard.setText(bankInfo.getDATA().getE_protocol_ac_no());
        // Freeze time comes first and unfreeze time second, so the two values read as the start
        // and end of one period.
        time.setText(bankInfo.getDATA().getFreeze_time()+" - "+bankInfo.getDATA().getUnfreeze_time());
        tvName.setText(bankInfo.getDATA().getUser_name());
        // card_money is parsed as text: a value such as "12.5" closes the screen, while "0" or a
        // negative amount leaves it open, and text that is not a number makes Double.valueOf
        // throw.
        tvRecharge.setOnClickListener(v->{ //充值
                if (Double.valueOf(bankInfo.getDATA().getCard_money())>0){
                    finish();
                }
        });

        // The toolbar becomes the action bar only when the layout has one, and its own title text
        // is hidden.
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            ActionBar bar = getSupportActionBar();
            if (bar != null) {
                bar.setDisplayHomeAsUpEnabled(true); // 设置返回键可用
                bar.setDisplayShowTitleEnabled(false);
                bar.setHomeAsUpIndicator(R.mipmap.left_back_icon); // 设置返回键图标
            }
        }
    }

    /**
     * Use this to open the screen, so that the extra is stored under the same key readIntentExtras
     * reads; the entity must be Serializable to travel in the intent.
     */
    public static void start(Context context, NewBankEnity newBankEnity){
        context.startActivity(new Intent(context,BankCardActivity.class).putExtra("newBankEnity",newBankEnity));
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_bank_card;
    }
}
