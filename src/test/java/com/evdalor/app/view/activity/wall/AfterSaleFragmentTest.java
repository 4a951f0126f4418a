/*
 * Exercises MyOrderActivity's order tabs against the mall area. Placing an order lowers stock, and
 * deleting it from the first tab's list restores that stock. Reselecting the unpaid tab reloads it
 * without repeating rows, and under a German default locale the pay dialog still shows the wallet
 * balance with a decimal point. Fragments are picked by their index in the support fragment
 * manager, so the tab order matters.
 */
package com.evdalor.app.view.activity.wall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.evdalor.app.R;
import com.evdalor.app.SignedInUser;
import com.evdalor.app.StandInBackend;
import com.evdalor.app.view.activity.me.MyOrderActivity;
import com.evdalor.backend.MallArea;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

/** The order pages of MyOrderActivity: an unpaid order is listed (once, however often its tab is shown), and deleting it gives its goods back to the stock. */
@RunWith(RobolectricTestRunner.class)
public class AfterSaleFragmentTest {

    @Test
    public void anUnpaidOrderIsListedAndDeletingItReturnsItsGoodsToTheStock() throws Exception {
        SignedInUser.signUpAndIn("secret1");
        MallArea mall = StandInBackend.use().area(MallArea.class);
        // Stock is read before the order is placed, so the checks hold whatever the seed starts
        // with.
        int stock = mall.stock(112);
        String orderNo = MallOrders.place(1, 101, 11, 112, 2);
        // The last argument of place, 2, must already have come off stock 112.
        assertEquals(stock - 2, mall.stock(112));

        MyOrderActivity activity = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
        // Index 0 is the first tab's fragment, whose list is expected to include the unpaid order.
        Fragment all = activity.getSupportFragmentManager().getFragments().get(0);
        RecyclerView list = all.getView().findViewById(R.id.recyclerView);
        // The adapter fills asynchronously, so the test waits for a row before touching it.
        SignedInUser.idleUntil(() -> list.getAdapter().getItemCount() > 0);
        // Measuring and laying out in a 1080 by 1920 frame makes the RecyclerView create its child
        // views, and without that getChildAt(0) returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // btn1 on the first row starts the delete, which the dialog's positive button then
        // confirms.
        list.getChildAt(0).findViewById(R.id.btn1).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        // Waiting until the backend no longer has the order makes sure the delete request finished
        // before stock is read.
        SignedInUser.idleUntil(() -> mall.order(orderNo) == null);

        assertNull(MallOrders.find(orderNo));
        // Stock back at its starting value means deleting returned both units.
        assertEquals(stock, mall.stock(112));
    }

    @Test
    public void switchingBackToTheUnpaidTabListsEachUnpaidOrderOnce() throws Exception {
        SignedInUser.signUpAndIn("secret1");
        MallOrders.place(1, 101, 11, 111, 1);
        MyOrderActivity activity = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
        TabLayout tabs = activity.findViewById(R.id.tl_mall);
        // Index 1 is the unpaid tab's fragment. Its list is captured once and read across the tab
        // switches.
        RecyclerView unpaid = activity.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.recyclerView);
        tabs.getTabAt(1).select();
        SignedInUser.idleUntil(() -> unpaid.getAdapter().getItemCount() > 0);
        // The second order is placed after the first load, so it can only appear if reselecting
        // the tab reloads the list.
        MallOrders.place(1, 101, 11, 111, 1);

        tabs.getTabAt(0).select();
        // Idling one second after each switch lets any load started by the switch run before the
        // next switch.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        tabs.getTabAt(1).select();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        SignedInUser.idleUntil(() -> unpaid.getAdapter().getItemCount() > 1);

        // Exactly 2, not 3, shows that the reload replaced the earlier row rather than adding to
        // it.
        assertEquals(2, unpaid.getAdapter().getItemCount());
    }

    @Test
    public void thePayDialogOfAnUnpaidOrderOpensWhereNumbersTakeADecimalComma() throws Exception {
        SignedInUser.signUpAndIn("secret1");
        // The second argument, 500.00, is the balance the pay dialog is expected to show.
        MallOrders.wallet("246810", "500.00");
        MallOrders.place(1, 101, 11, 111, 1);
        // The default locale is saved and restored in finally, so later tests keep their own
        // number formatting.
        Locale locale = Locale.getDefault();
        // Germany's locale writes decimals with a comma, yet the dialog must still show 500.00
        // with a point.
        Locale.setDefault(Locale.GERMANY);
        try {
            MyOrderActivity activity = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
            RecyclerView list = activity.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recyclerView);
            SignedInUser.idleUntil(() -> list.getAdapter().getItemCount() > 0);
            list.measure(0, 0);
            list.layout(0, 0, 1080, 1920);
            list.getChildAt(0).findViewById(R.id.btn3).performClick(); // 立即支付
            // The balance view may appear after a request returns, so the wait checks for both the
            // dialog and that view.
            SignedInUser.idleUntil(() -> ShadowDialog.getLatestDialog() != null
                    && ShadowDialog.getLatestDialog().findViewById(R.id.balance_gold) != null);

            assertEquals("可用500.00", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.balance_gold)).getText().toString());
        } finally {
            Locale.setDefault(locale);
        }
    }
}
