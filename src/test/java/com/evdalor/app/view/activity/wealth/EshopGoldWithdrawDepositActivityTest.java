/*
 * Walks a shop gold withdrawal. The test puts 25 in subsidyMoney, waits for EshopGoldActivity to
 * show it, and follows the withdraw button's intent into EshopGoldWithdrawDepositActivity. It then
 * withdraws 10 through a confirmation dialog followed by the password dialog. Finally it checks
 * both wallet fields in StandInBackend and the record screen that opens when the withdrawal
 * finishes.
 */
package com.evdalor.app.view.activity.wealth;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.evdalor.app.R;
import com.evdalor.app.model.entity.Login;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;

/** Withdrawing shop gold into the balance, from the shop gold screen, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class EshopGoldWithdrawDepositActivityTest {

    @Test
    public void aWithdrawalLowersTheShopGoldRaisesTheBalanceAndOpensTheRecord() throws Exception {
        Login user = WealthUsers.signIn();
        // subsidyMoney is the wallet field shown as shop gold, displayed with six decimals as
        // 25.000000.
        WealthUsers.wallet(user).subsidyMoney = new BigDecimal("25");
        EshopGoldActivity gold = Robolectric.buildActivity(EshopGoldActivity.class).setup().get();
        WealthUsers.until(() -> "25.000000".equals(((android.widget.TextView) gold.findViewById(R.id.text_money)).getText().toString()));
        // The withdrawal screen is built from the intent this button starts, as the system would
        // start it.
        gold.findViewById(R.id.withdraw_deposit_ll).performClick();
        Intent opened = shadowOf(gold).getNextStartedActivity();
        EshopGoldWithdrawDepositActivity activity = Robolectric.buildActivity(EshopGoldWithdrawDepositActivity.class, opened).setup().get();

        ((EditText) activity.findViewById(R.id.gold_mun)).setText("10");
        activity.findViewById(R.id.next_bnt).performClick();
        // The first latest dialog is the confirmation, and its submit opens the password dialog,
        // which becomes the next latest one.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_submit).performClick();
        Dialog password = ShadowDialog.getLatestDialog();
        ((EditText) password.findViewById(R.id.edit_password)).setText("123456");
        password.findViewById(R.id.btnOK).performClick();
        // The screen finishing is the sign that the backend accepted the withdrawal.
        WealthUsers.until(activity::isFinishing);

        // 25 minus 10 leaves 15 of shop gold, and the 10 withdrawn ends up as the balance.
        assertEquals(0, new BigDecimal("15").compareTo(WealthUsers.wallet(user).subsidyMoney));
        assertEquals(0, new BigDecimal("10").compareTo(WealthUsers.wallet(user).balance));
        assertEquals(TransactConsumeDetailActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
