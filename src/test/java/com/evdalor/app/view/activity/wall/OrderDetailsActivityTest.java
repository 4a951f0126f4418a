/*
 * Places and pays an order through the presenter and has it shipped, then opens its details,
 * confirms receipt through the dialog, and checks the state that the order list reports
 * afterwards.
 */
package com.evdalor.app.view.activity.wall;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.evdalor.app.R;
import com.evdalor.app.SignedInUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class OrderDetailsActivityTest {

    @Test
    public void aShippedOrdersDetailsOfferTheReceiptWhichTheBackendThenRecords() throws Exception {
        SignedInUser.signUpAndIn("secret1");
        // Places count one of detail 211 of good 201, the same item the goods page test buys.
        String orderNo = MallOrders.place(2, 201, 21, 211, 1);
        // Also gives the wallet its own payment password and enough balance to pay.
        MallOrders.payAndShip(orderNo);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailsActivity.class)
                .putExtra("order_no", orderNo);
        OrderDetailsActivity activity = Robolectric.buildActivity(OrderDetailsActivity.class, intent).setup().get();
        TextView number = activity.findViewById(R.id.tv_order_no);
        // Details load asynchronously, and the order number appearing shows that the order is
        // bound.
        SignedInUser.idleUntil(() -> orderNo.equals(number.getText().toString()));
        Button receipt = activity.findViewById(R.id.btn3);
        // For a shipped order, the third button carries the receipt label.
        assertEquals("确认收货", receipt.getText().toString());

        receipt.performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        // The screen finishes once the backend has accepted the receipt, so the order is read
        // again only after that.
        SignedInUser.idleUntil(activity::isFinishing);

        assertEquals(4, MallOrders.find(orderNo).getOrder_state());
    }
}
