/*
 * Covers the bank tab and the Alipay option of RechargeActivity. The type helper taps a field,
 * appends text in the input dialog it opens and confirms. It returns what the dialog opened with,
 * so a test can check that the dialog starts from the field's current value. The photo step puts a
 * picked photo on the application and then calls onActivityResult on BankFragment directly. The
 * Alipay test waits out the loading dialog and then the pay thread before checking that the wallet
 * is unchanged.
 */
package com.evdalor.app.view.activity.wealth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.EditText;
import android.widget.TextView;

import com.evdalor.app.PickedPhotos;
import com.evdalor.app.R;
import com.evdalor.app.application.MyApplication;
import com.evdalor.app.model.entity.Login;
import com.evdalor.app.view.fragment.rechargePage.BankFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

/** Recharge by bank shows the company account of the backend stand-in and sends a remittance as typed; recharge by Alipay answers unpaid and leaves the balance. */
@RunWith(RobolectricTestRunner.class)
public class RechargeActivityTest {

    @Test
    public void theBankTabShowsTheCompanyAccount() throws Exception {
        WealthUsers.signIn();
        RechargeActivity activity = Robolectric.buildActivity(RechargeActivity.class).setup().get();
        // The bank tab fills the company account from an asynchronous answer, so the check below
        // polls and allows for the field not being present yet.
        activity.findViewById(R.id.txtBank).performClick();
        WealthUsers.until(() -> activity.findViewById(R.id.edit_public_number) != null
                && "4000023409200123456".equals(((EditText) activity.findViewById(R.id.edit_public_number)).getText().toString()));

        assertEquals("Evdalor科技有限公司", ((EditText) activity.findViewById(R.id.edit_company)).getText().toString());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aBankTransfersDialogsOpenOnWhatWasTypedAndTheRemittanceGoesWithAPhoto() throws Exception {
        WealthUsers.signIn();
        RechargeActivity activity = Robolectric.buildActivity(RechargeActivity.class).setup().get();
        activity.findViewById(R.id.txtBank).performClick();
        // The first opening starts empty, and the 500 typed into the dialog is copied into the
        // field on confirm.
        assertEquals("", type(activity, R.id.edit_money, "500"));
        // The latest dialog is still the amount input, and its hint names what is being asked for.
        assertEquals("汇款金额", ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.edit)).getHint().toString());
        assertEquals("500", ((TextView) activity.findViewById(R.id.edit_money)).getText().toString());
        // Reopening starts from 500, and appending nothing leaves the field as it was.
        assertEquals("500", type(activity, R.id.edit_money, ""));
        type(activity, R.id.edit_card_number, "6222020200112233445");
        type(activity, R.id.edit_name, "张三");
        type(activity, R.id.edit_ID, "110101199003077777");
        // Puts the named photo on the application before the fragment's result callback runs.
        PickedPhotos.pick((MyApplication) activity.getApplication(), "receipt.jpg");
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof BankFragment) {
                // Passes request code 0, result code -1 (Activity.RESULT_OK) and no data to each
                // BankFragment present.
                fragment.onActivityResult(0, -1, null);
            }
        }
        // The toast appears only once the remittance answer arrives, so the test polls for it.
        activity.findViewById(R.id.btnCommit).performClick();
        WealthUsers.until(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("提交成功，请等待审核", ShadowToast.getTextOfLatestToast());
    }

    /** Taps the field, adds the text to what its dialog opens on and confirms; answers what the dialog opened on. */
    private static String type(RechargeActivity activity, int field, String text) {
        activity.findViewById(field).performClick();
        // Idling runs the work posted by the click, so the input dialog is showing before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog input = ShadowDialog.getLatestDialog();
        EditText edit = input.findViewById(R.id.edit);
        String opened = edit.getText().toString();
        // Appending rather than setting keeps whatever the dialog opened with. That is why
        // reopening with an empty string returns the earlier value.
        edit.append(text);
        input.findViewById(R.id.btn_ok).performClick();
        // Idles again so that the field holds the confirmed text when the caller reads it.
        shadowOf(Looper.getMainLooper()).idle();
        return opened;
    }

    @Test
    public void anAlipayRechargeLeftUnpaidKeepsTheBalance() throws Exception {
        Login user = WealthUsers.signIn();
        // A balance of 5 that any paid recharge would have changed.
        WealthUsers.wallet(user).balance = new BigDecimal("5");
        RechargeActivity activity = Robolectric.buildActivity(RechargeActivity.class).setup().get();

        activity.findViewById(R.id.layout_alipay).performClick();
        ((EditText) activity.findViewById(R.id.edit_approve_code)).setText("20");
        activity.findViewById(R.id.btnRecharge).performClick();
        // The loading dialog is captured now, so the wait below is not confused by dialogs shown
        // later.
        Dialog loading = ShadowDialog.getLatestDialog();
        WealthUsers.until(() -> !loading.isShowing());
        // the Alipay stand-in answers on the pay thread, then the screen's handler reads it
        Thread.sleep(300);
        // The sleep gives the pay thread time to answer, and idling then runs the message on the
        // main looper.
        shadowOf(Looper.getMainLooper()).idle();

        // The screen stays open and the balance is still 5, so the unpaid answer changed nothing.
        assertFalse(activity.isFinishing());
        assertEquals(0, new BigDecimal("5").compareTo(WealthUsers.wallet(user).balance));
    }
}
