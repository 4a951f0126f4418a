/*
 * Pays for one parcel through the UI. On the backend the wallet gets a balance and a payment
 * password. In the app, the to-pay row's btn_open1 opens the pay dialog, and choosing the balance
 * and submitting leads to a password dialog; confirming takes the row off the list. The backend
 * must then hold the order in state 2 and paid, with the balance lowered by the price. Finally
 * MailOrderActivity's accepted tab must show when the order was taken.
 */
package com.evdalor.app.view.activity.home;

import static com.evdalor.app.SignedInUser.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evdalor.app.R;
import com.evdalor.app.SignedInUser;
import com.evdalor.app.StandInBackend;
import com.evdalor.app.model.entity.Login;
import com.evdalor.app.util.PasswordUtil;
import com.evdalor.app.util.view.PayPwdEditText;
import com.evdalor.backend.WalletArea;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

/** Paying a parcel from the "to pay" tab of AllMailOrderActivity (MailOrderFragment) with the wallet's balance. */
@RunWith(RobolectricTestRunner.class)
public class MailOrderPayTest {

    @Test
    public void payingWithTheBalanceLowersItAndTheOrderIsPaid() throws Exception {
        // a parcel of 2 kg (13.0 with 极兔速递), paid from the to-pay tab with the balance and its password
        Login login = SignedInUser.signUpAndIn("secret1");
        // The test keeps the backend's own wallet object, so the balance read after payment is the
        // one the payment changed.
        WalletArea.Wallet wallet = StandInBackend.use().area(WalletArea.class).wallet(login.getDATA().getId());
        wallet.balance = new BigDecimal("20");
        // The password is stored in the form PasswordUtil.encrypt produces, while the test types
        // the plain 123456 into the dialog.
        wallet.paymentPassword = PasswordUtil.encrypt("123456");
        Parcels.send(login.getDATA().getToken(), "2", 16);

        AllMailOrderActivity activity = Robolectric.buildActivity(AllMailOrderActivity.class).setup().get();
        RecyclerView toPay = activity.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recyclerView);
        idleUntil(() -> toPay.getAdapter().getItemCount() == 1);
        toPay.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        toPay.layout(0, 0, 480, 800);
        toPay.getChildAt(0).findViewById(R.id.btn_open1).performClick();

        // Earlier dialogs lack balance_rl, so the wait ends only on the pay dialog.
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.balance_rl) != null);
        Dialog payDialog = ShadowDialog.getLatestDialog();
        payDialog.findViewById(R.id.balance_rl).performClick();
        payDialog.findViewById(R.id.btn_submit).performClick();

        // The password dialog is taken as the latest dialog straight after submit, with no wait.
        Dialog passwordDialog = ShadowDialog.getLatestDialog();
        PayPwdEditText pwd = passwordDialog.findViewById(R.id.pay_pwd_edit);
        // PayPwdEditText holds its digits in child views, and each EditText child gets the whole
        // password.
        for (int i = 0; i < pwd.getChildCount(); i++) {
            if (pwd.getChildAt(i) instanceof EditText) {
                ((EditText) pwd.getChildAt(i)).setText("123456");
            }
        }
        passwordDialog.findViewById(R.id.btn_confirm).performClick();

        idleUntil(() -> toPay.getAdapter().getItemCount() == 0);
        assertTrue(ShadowToast.showedToast("支付成功"));
        // 20 minus 13.0 leaves 7. compareTo ignores scale, so 7 equals 7.0 even though equals
        // would not.
        assertEquals(0, new BigDecimal("7").compareTo(wallet.balance));
        String token = login.getDATA().getToken();
        // After payment the order still comes back from waitingForRating, now with state 2 and
        // pay_status 1.
        assertEquals(2, Parcels.waitingForRating(token).get(0).getState());
        assertEquals(1, Parcels.waitingForRating(token).get(0).getPay_status());

        // the accepted tab's row tells when the company took it
        MailOrderActivity orders = Robolectric.buildActivity(MailOrderActivity.class).setup().get();
        ((ViewPager) orders.findViewById(R.id.viewPager)).setCurrentItem(2);
        RecyclerView accepted = MailOrderActivityTest.rows(orders, 2);
        idleUntil(() -> accepted.getAdapter().getItemCount() == 1);
        String taken = ((TextView) MailOrderActivityTest.firstRow(accepted).findViewById(R.id.txtTime)).getText().toString();
        // Only the date part of the take time is checked, as four, two and two digits.
        assertTrue(taken, taken.matches("接单时间:\\d{4}-\\d{2}-\\d{2} .*"));
        // Drains leftover main-thread tasks before the test ends.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
