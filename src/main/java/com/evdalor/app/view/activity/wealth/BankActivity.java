/*
 * Shows the co-branded card screen in one of two states, chosen by whether a NewBankEnity extra
 * arrived. Without it, an apply panel is shown, whose button opens BankOpenningActivity and closes
 * this screen. With it, the card panel is filled from the entity's DATA. start opens the screen
 * with the matching extra key.
 */
package com.evdalor.app.view.activity.wealth;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.evdalor.app.R;
import com.evdalor.app.model.entity.NewBankEnity;
import com.evdalor.app.view.activity.SwipeBackAppCompatActivity;
import com.evdalor.app.view.activity.wall.BankCardActivity;

/**
 * 联名卡：未申请时去申请，已申请时显示卡的状态
 */
public class BankActivity extends SwipeBackAppCompatActivity {
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ly_apply)
    LinearLayout lyApply;
    @BindView(R.id.btn_apply)
    Button btnApply;
    @BindView(R.id.ly_card)
    LinearLayout lyCard;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_card)
    TextView tvCard;
    @BindView(R.id.tv_money)
    TextView tvMoney;

    /**
     * Read from the "newBankEnity" extra in initData; null selects the apply panel.
     */
    private NewBankEnity bankInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bank;
    }

    @Override
    protected void initData() {
        // The cast expects a NewBankEnity; start writes it under this same key.
        bankInfo = (NewBankEnity) getIntent().getSerializableExtra("newBankEnity");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setDisplayShowTitleEnabled(false);
                actionBar.setHomeAsUpIndicator(R.mipmap.back_btn_black);
            }
        }
        txtTitle.setText("联名卡");
        if (bankInfo == null) {
            lyApply.setVisibility(View.VISIBLE);
            lyCard.setVisibility(View.GONE);
            btnApply.setOnClickListener(v -> {
                // Passes 0 and null to the opening screen, then finishes this one so it leaves the
                // back stack.
                BankOpenningActivity.start(BankActivity.this, 0, null);
                finish();
            });
        } else {
            lyApply.setVisibility(View.GONE);
            lyCard.setVisibility(View.VISIBLE);
            // Only card_state 2 and card_state 3 set a label. Any other value leaves tvState with
            // its layout text, and only state 3 makes a tap on the card panel open
            // BankCardActivity.
            NewBankEnity.DATABean card = bankInfo.getDATA();
            if (card.getCard_state() == 2) {
                tvState.setText("审核中");
            } else if (card.getCard_state() == 3) {
                tvState.setText("已开通");
                lyCard.setOnClickListener(v -> BankCardActivity.start(BankActivity.this, bankInfo));
            }
            // The user_name, e_protocol_ac_no and card_money values are shown for every state,
            // passed straight to setText.
            tvName.setText(card.getUser_name());
            tvCard.setText(card.getE_protocol_ac_no());
            tvMoney.setText(card.getCard_money());
        }
    }

    public static void start(Context context, NewBankEnity newBankEnity) {
        Intent intent = new Intent(context, BankActivity.class);
        intent.putExtra("newBankEnity", newBankEnity);
        context.startActivity(intent);
    }
}
