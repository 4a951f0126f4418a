/*
 * Sets a balance and a payment password, places an unpaid order through MallOrders, then opens its
 * details, where the third button pays through the pay sheet. It checks the success screen, the
 * order's paid state on the backend and the deducted balance.
 */
package com.evdalor.app.view.activity.wall;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import com.evdalor.app.R;
import com.evdalor.app.SignedInUser;
import com.evdalor.app.StandInBackend;
import com.evdalor.backend.MallArea;
import com.evdalor.backend.WalletArea;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.math.BigDecimal;

/** Paying an unpaid order from its details with the balance and the payment password. */
@RunWith(RobolectricTestRunner.class)
public class OrderPaymentTest {

    @Test
    public void anUnpaidOrderIsPaidFromTheBalanceWithThePaymentPassword() throws Exception {
        SignedInUser.signUpAndIn("secret1");
        // This is the wallet object the backend changes, so its balance is read directly at the
        // end.
        WalletArea.Wallet wallet = MallOrders.wallet("246810", "500.00");
        String orderNo = MallOrders.place(1, 101, 11, 111, 1);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailsActivity.class)
                .putExtra("order_no", orderNo);
        OrderDetailsActivity activity = Robolectric.buildActivity(OrderDetailsActivity.class, intent).setup().get();
        TextView number = activity.findViewById(R.id.tv_order_no);
        SignedInUser.idleUntil(() -> orderNo.equals(number.getText().toString()));
        Button pay = activity.findViewById(R.id.btn3);
        // An unpaid order shows the pay-now label on the same button that a shipped order uses for
        // receipt.
        assertEquals("立即支付", pay.getText().toString());

        pay.performClick();
        MallOrders.payWithBalance("246810");
        // The screen finishes after the payment is answered, and it starts the success screen
        // before that.
        SignedInUser.idleUntil(activity::isFinishing);

        assertEquals(OrderSucceedActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Read from the backend's own order record rather than from the order list.
        assertEquals(MallArea.PAID, StandInBackend.use().area(MallArea.class).order(orderNo).state);
        // 500.00 less this order's 259.00 leaves 241.00, written with two decimals because
        // BigDecimal.equals compares scale.
        assertEquals(new BigDecimal("241.00"), wallet.balance);
    }
}
