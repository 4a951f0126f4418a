/*
 * Gives each wallet field of a new user a different value so that every view can be traced to its
 * field: balance 88.5, commission 3, subsidyMoney 7, balanceC 2 and eIntegral 5. It waits for the
 * subsidy and balance views, checks the other amounts, then taps transfer and checks the Balance
 * extra that is handed on.
 */
package com.evdalor.app.view.activity.wealth;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.evdalor.app.R;
import com.evdalor.app.model.entity.Balance;
import com.evdalor.app.model.entity.Login;
import com.robinhood.ticker.TickerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;

/** The wallet shows the user's amounts from the backend stand-in and hands the balance to the transfer screen. */
@RunWith(RobolectricTestRunner.class)
public class WalletActivityTest {

    @Test
    public void showsTheUsersAmountsAndPassesTheBalanceToTransfer() throws Exception {
        Login user = WealthUsers.signIn();
        WealthUsers.wallet(user).balance = new BigDecimal("88.5");
        WealthUsers.wallet(user).commission = new BigDecimal("3");
        WealthUsers.wallet(user).subsidyMoney = new BigDecimal("7");
        WealthUsers.wallet(user).balanceC = new BigDecimal("2");
        WealthUsers.wallet(user).eIntegral = new BigDecimal("5");
        WalletActivity activity = Robolectric.buildActivity(WalletActivity.class).setup().get();
        TextView subsidy = activity.findViewById(R.id.tv_subsidy);
        TickerView balance = activity.findViewById(R.id.tvBalance);
        // The ticker's text is compared as a string. Amounts show with one decimal, so 7 appears
        // as 7.0.
        WealthUsers.until(() -> "7.0".equals(subsidy.getText().toString()) && "88.5".equals(balance.getText()));

        // The commission shows inside a cumulative subsidy label, with the currency sign.
        assertEquals("累计补贴:￥3.0", ((TextView) activity.findViewById(R.id.tvCommission)).getText().toString());
        assertEquals("2.0", ((TextView) activity.findViewById(R.id.tv_c_gold)).getText().toString());
        assertEquals("5.0", ((TextView) activity.findViewById(R.id.tv_c_e)).getText().toString());
        activity.findViewById(R.id.btnTransfer).performClick();
        Intent transfer = shadowOf(activity).getNextStartedActivity();
        assertEquals(TransferActivity.class.getName(), transfer.getComponent().getClassName());
        // 88.5 is exact in binary, so a delta of 0 is a strict equality check on the balance that
        // was handed on.
        assertEquals(88.5, ((Balance) transfer.getSerializableExtra("Balance")).getDATA().getBalance(), 0);
    }
}
