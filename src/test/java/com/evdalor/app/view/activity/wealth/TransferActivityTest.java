/*
 * Each test starts from openWithABalanceOf100. It creates a friend and a sender, sets the sender's
 * balance to 100, and loads that balance through ItemRequest.getBalance into the "Balance" extra,
 * as WalletActivity does. The transfer helper fills the amount and the friend's id, waits for the
 * confirmation dialog held in activity.dialog, and enters the password in the payment dialog. The
 * two refusal tests skip the helper and expect a toast with activity.dialog left null.
 */
package com.evdalor.app.view.activity.wealth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evdalor.app.R;
import com.evdalor.app.StandInBackend;
import com.evdalor.app.model.entity.Balance;
import com.evdalor.app.model.entity.Login;
import com.evdalor.app.presenter.ItemRequest;
import com.evdalor.app.util.view.PayPwdEditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.HashMap;

/** A transfer to a friend from the balance, confirmed with the payment password, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class TransferActivityTest {

    /**
     * The users created before each test, and the screen opened with the sender's loaded balance.
     */
    private Login friend;
    private Login sender;
    private TransferActivity activity;

    @Before
    public void openWithABalanceOf100() throws Exception {
        friend = WealthUsers.signUp();
        // Signed in last, so the sender rather than the friend is the app's signed-in user.
        sender = WealthUsers.signIn();
        WealthUsers.wallet(sender).balance = new BigDecimal("100");
        // as WalletActivity: the balance it loaded goes with the intent
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", sender.getDATA().getToken());
        StandInBackend.Answer answer = new StandInBackend.Answer();
        // The balance request answers into the Answer, and success(304, Balance.class) then yields
        // it as a Balance.
        new ItemRequest(answer, RuntimeEnvironment.getApplication()).getBalance(map);
        Balance balance = answer.success(304, Balance.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TransferActivity.class).putExtra("Balance", balance);
        // The screen compares typed amounts against this loaded 100, as the 150 test shows.
        activity = Robolectric.buildActivity(TransferActivity.class, intent).setup().get();
    }

    private void transfer(String money, String password) throws Exception {
        ((EditText) activity.findViewById(R.id.edit_money)).setText(money);
        ((EditText) activity.findViewById(R.id.edit_ID)).setText(String.valueOf(friend.getDATA().getId()));
        activity.findViewById(R.id.btnNext).performClick();
        // activity.dialog is the screen's own confirmation dialog, and it is non-null only after
        // the transfer has been accepted for confirming.
        WealthUsers.until(() -> activity.dialog != null && activity.dialog.isShowing());
        // Committing opens the payment dialog, which is then the latest one.
        activity.dialog.findViewById(R.id.btnCommit).performClick();
        Dialog pay = ShadowDialog.getLatestDialog();
        // Each EditText child of PayPwdEditText gets the whole password string.
        PayPwdEditText pwd = pay.findViewById(R.id.pay_pwd_edit);
        for (int i = 0; i < pwd.getChildCount(); i++) {
            View child = pwd.getChildAt(i);
            if (child instanceof EditText) {
                ((EditText) child).setText(password);
            }
        }
        // The outcome arrives asynchronously, so each caller does its own waiting.
        pay.findViewById(R.id.btn_confirm).performClick();
    }

    @Test
    public void aTransferLowersTheSendersBalanceAndRaisesTheFriendsThenCloses() throws Exception {
        transfer("30", "123456");
        WealthUsers.until(activity::isFinishing);

        // 100 minus 30 leaves 70, and the friend's balance goes from 0 to 30.
        assertEquals(0, new BigDecimal("70").compareTo(WealthUsers.wallet(sender).balance));
        assertEquals(0, new BigDecimal("30").compareTo(WealthUsers.wallet(friend).balance));
    }

    @Test
    public void aWrongPaymentPasswordIsRefusedInTheDialogAndMovesNothing() throws Exception {
        transfer("30", "654321");
        Dialog pay = ShadowDialog.getLatestDialog();
        TextView error = pay.findViewById(R.id.tv_error);
        // On a wrong password the error is shown inside the payment dialog instead of closing the
        // screen.
        WealthUsers.until(() -> error.getVisibility() == View.VISIBLE);

        assertEquals("支付密码错误", error.getText().toString());
        assertEquals(0, new BigDecimal("100").compareTo(WealthUsers.wallet(sender).balance));
        // Both balances are as they were, so nothing moved.
        assertEquals(0, BigDecimal.ZERO.compareTo(WealthUsers.wallet(friend).balance));
    }

    @Test
    public void anAmountAboveTheBalanceIsRefused() throws Exception {
        ((EditText) activity.findViewById(R.id.edit_money)).setText("150");
        ((EditText) activity.findViewById(R.id.edit_ID)).setText(String.valueOf(friend.getDATA().getId()));
        activity.findViewById(R.id.btnNext).performClick();
        // Idling runs the posted work, so the toast exists before it is read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("余额不足!", ShadowToast.getTextOfLatestToast());
        // No confirmation dialog was created, so the transfer was refused before any request.
        assertTrue(activity.dialog == null);
        assertEquals(0, new BigDecimal("100").compareTo(WealthUsers.wallet(sender).balance));
    }

    @Test
    public void aLonePointAsTheAmountAsksForAnAmount() throws Exception {
        ((EditText) activity.findViewById(R.id.edit_money)).setText(".");
        ((EditText) activity.findViewById(R.id.edit_ID)).setText(String.valueOf(friend.getDATA().getId()));
        activity.findViewById(R.id.btnNext).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("请输入转账金额！", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.dialog == null);
        assertEquals(0, new BigDecimal("100").compareTo(WealthUsers.wallet(sender).balance));
    }
}
