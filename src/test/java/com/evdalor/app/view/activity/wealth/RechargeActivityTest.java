package com.evdalor.app.view.activity.wealth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.evdalor.app.R;
import com.evdalor.app.model.entity.Login;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;

/** Recharge by bank shows the company account of the backend stand-in; recharge by Alipay answers unpaid and leaves the balance. */
@RunWith(RobolectricTestRunner.class)
public class RechargeActivityTest {

    @Test
    public void theBankTabShowsTheCompanyAccount() throws Exception {
        WealthUsers.signIn();
        RechargeActivity activity = Robolectric.buildActivity(RechargeActivity.class).setup().get();
        activity.findViewById(R.id.txtBank).performClick();
        WealthUsers.until(() -> activity.findViewById(R.id.edit_public_number) != null
                && "4000023409200123456".equals(((EditText) activity.findViewById(R.id.edit_public_number)).getText().toString()));

        assertEquals("Evdalor科技有限公司", ((EditText) activity.findViewById(R.id.edit_company)).getText().toString());
    }

    @Test
    public void tappingTheBankTransfersAmountAsksForItByItsHintAndShowsIt() throws Exception {
        WealthUsers.signIn();
        RechargeActivity activity = Robolectric.buildActivity(RechargeActivity.class).setup().get();
        activity.findViewById(R.id.txtBank).performClick();
        activity.findViewById(R.id.edit_money).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog input = ShadowDialog.getLatestDialog();
        EditText amount = input.findViewById(R.id.edit);
        assertEquals("汇款金额", amount.getHint().toString());
        amount.setText("500");
        input.findViewById(R.id.btn_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("500", ((TextView) activity.findViewById(R.id.edit_money)).getText().toString());
    }

    @Test
    public void anAlipayRechargeLeftUnpaidKeepsTheBalance() throws Exception {
        Login user = WealthUsers.signIn();
        WealthUsers.wallet(user).balance = new BigDecimal("5");
        RechargeActivity activity = Robolectric.buildActivity(RechargeActivity.class).setup().get();

        activity.findViewById(R.id.layout_alipay).performClick();
        ((EditText) activity.findViewById(R.id.edit_approve_code)).setText("20");
        activity.findViewById(R.id.btnRecharge).performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        WealthUsers.until(() -> !loading.isShowing());
        // the Alipay stand-in answers on the pay thread, then the screen's handler reads it
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(activity.isFinishing());
        assertEquals(0, new BigDecimal("5").compareTo(WealthUsers.wallet(user).balance));
    }
}
