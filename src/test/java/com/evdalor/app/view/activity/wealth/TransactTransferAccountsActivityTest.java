/*
 * Transfers shop gold to a friend by invitation code and then checks the record. The friend is
 * created first with signUp, and the sender last with signIn, which makes the sender the app's
 * signed-in user for the screen. The flow goes from amount and code, to a confirmation dialog
 * showing the friend's id, to the password dialog. On finishing, the screen starts
 * TransactConsumeDetailActivity, which is built and checked for the debit line.
 */
package com.evdalor.app.view.activity.wealth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;

/** A shop gold transfer to a friend, by the friend's invitation code, then its record, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class TransactTransferAccountsActivityTest {

    @Test
    public void aTransferMovesTheShopGoldAndTheRecordListsIt() throws Exception {
        Login friend = WealthUsers.signUp();
        Login user = WealthUsers.signIn();
        // 40 of shop gold, matching the money extra that the screen is opened with.
        WealthUsers.wallet(user).subsidyMoney = new BigDecimal("40");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TransactTransferAccountsActivity.class)
                .putExtra("money", "40.000000");
        TransactTransferAccountsActivity activity = Robolectric.buildActivity(TransactTransferAccountsActivity.class, intent).setup().get();
        // The invitation code is 6000000 plus the user id, so id 5 gives 6000005.
        String friendCode = String.valueOf(6000000 + friend.getDATA().getId());

        ((EditText) activity.findViewById(R.id.gold_mun)).setText("12.5");
        ((EditText) activity.findViewById(R.id.user_id)).setText(friendCode);
        activity.findViewById(R.id.next_bnt).performClick();
        // The confirmation appears only after the friend lookup answers, so the test waits for a
        // dialog that has the submit button.
        WealthUsers.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.btn_submit) != null);
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The dialog shows the friend's plain id rather than the invitation code.
        assertEquals(String.valueOf(friend.getDATA().getId()), WealthUsers.texts(confirm.findViewById(R.id.tv_id)).get(0));
        confirm.findViewById(R.id.btn_submit).performClick();
        Dialog password = ShadowDialog.getLatestDialog();
        ((EditText) password.findViewById(R.id.edit_password)).setText("123456");
        password.findViewById(R.id.btnOK).performClick();
        // The screen finishing is the sign that the transfer was accepted.
        WealthUsers.until(activity::isFinishing);

        // 40 minus 12.5 leaves 27.5 for the sender, and the friend's shop gold goes from 0 to
        // 12.5.
        assertEquals(0, new BigDecimal("27.5").compareTo(WealthUsers.wallet(user).subsidyMoney));
        assertEquals(0, new BigDecimal("12.5").compareTo(WealthUsers.wallet(friend).subsidyMoney));
        Intent record = shadowOf(activity).getNextStartedActivity();
        assertEquals(TransactConsumeDetailActivity.class.getName(), record.getComponent().getClassName());
        TransactConsumeDetailActivity detail = Robolectric.buildActivity(TransactConsumeDetailActivity.class, record).setup().get();
        // The record loads asynchronously and lists the amount as a negative debit.
        WealthUsers.until(() -> WealthUsers.texts(detail.findViewById(R.id.rv)).contains("-12.5"));
        assertTrue(WealthUsers.texts(detail.findViewById(R.id.rv)).contains("转账给" + friend.getDATA().getUsername()));
    }
}
