/*
 * Drives a purchase end to end: the goods page opens its spec sheet, the sheet starts the order
 * screen with the chosen count, and the order screen pays through the pay sheet that MallOrders
 * operates. The wallet, default address and starting stock are set or read before any screen is
 * built, so the final asserts can compare the balance and the stock of detail 211 against them.
 */
package com.evdalor.app.view.activity.wall;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.CheckBox;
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
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;

/** Buying from a goods page: the order of the chosen count is placed for the default address and paid from the balance. */
@RunWith(RobolectricTestRunner.class)
public class GoodsOrderActivityTest {

    @Test
    public void goodsBoughtFromTheirPageAreOrderedAndPaidFromTheBalance() throws Exception {
        SignedInUser.signUpAndIn("secret1");
        // The returned wallet is the object the backend changes, so its balance can be asserted
        // after paying without another query.
        WalletArea.Wallet wallet = MallOrders.wallet("246810", "100.00");
        // Must come before the order screen is built, because that screen loads the default
        // address and shows its receiver.
        MallOrders.saveDefaultAddress("李四", "13900000000");
        MallArea mall = StandInBackend.use().area(MallArea.class);
        // Read before buying so the final assert can check that the stock drops by exactly the two
        // items bought.
        int stock = mall.stock(211);

        GoodsActivity goods = Robolectric.buildActivity(GoodsActivity.class, GoodsActivityTest.goodsPage(201)).setup().get();
        goods.findViewById(R.id.buy).performClick();
        SignedInUser.idleUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.submit_order) != null);
        Dialog specs = ShadowDialog.getLatestDialog();
        assertEquals(String.valueOf(stock), ((TextView) specs.findViewById(R.id.good_kucun)).getText().toString());
        // One press of add raises the count to two, which matches the drop of two asserted at the
        // end.
        specs.findViewById(R.id.add).performClick();
        specs.findViewById(R.id.submit_order).performClick();
        // The sheet starts the order screen from the goods activity, so the intent is taken from
        // that activity's shadow and replayed below.
        Intent orderIntent = shadowOf(goods).getNextStartedActivity();
        assertEquals(GoodsOrderActivity.class.getName(), orderIntent.getComponent().getClassName());

        GoodsOrderActivity order = Robolectric.buildActivity(GoodsOrderActivity.class, orderIntent).setup().get();
        TextView receiver = order.findViewById(R.id.user_name);
        // The order screen loads the address asynchronously, so this waits until the receiver's
        // name is shown.
        SignedInUser.idleUntil(() -> "李四".equals(receiver.getText().toString()));
        // This is the total for the two items: 100.00 less 71.80 leaves the 28.20 asserted below.
        assertEquals("71.8", ((TextView) order.findViewById(R.id.all_e)).getText().toString());
        ((CheckBox) order.findViewById(R.id.img_check)).setChecked(true);
        order.findViewById(R.id.pay).performClick();
        MallOrders.payWithBalance("246810");
        SignedInUser.idleUntil(order::isFinishing);

        assertEquals(OrderSucceedActivity.class.getName(),
                shadowOf(order).getNextStartedActivity().getComponent().getClassName());
        // BigDecimal.equals compares scale as well as value, so the expected value keeps two
        // decimals like the seeded 100.00.
        assertEquals(new BigDecimal("28.20"), wallet.balance);
        assertEquals(stock - 2, mall.stock(211));
    }
}
