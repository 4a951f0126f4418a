/*
 * Drives the trading screen against orders placed through Traders: a resting bid, a resting sell
 * and a buy that meets part of that sell. The test waits until both order pages show the right
 * remainders. It then reads the latest price, the buyer's two balances and the newest row of the
 * deals page. A second test checks that the birdseed card on the nest screen starts the trading
 * screen.
 */
package com.evdalor.app.view.activity.home.transaction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.evdalor.app.R;
import com.evdalor.app.SignedInUser;
import com.evdalor.app.model.entity.Login;
import com.evdalor.app.view.activity.wealth.BirdNestActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TransactionActivityTest {

    @Test
    public void showsTheLatestPriceTheUsersFiguresTheOpenOrdersAndTheLatestDeals() throws Exception {
        Login seller = Traders.newTrader("10", "0");
        Login bidder = Traders.newTrader("0", "10");
        Login buyer = Traders.newTrader("0", "10");
        Traders.placed(seller, "4", "1.37", "2");
        Traders.placed(bidder, "3", "0.37", "1");
        // dealt with 2 of the seller's 4, at 1.37
        Traders.placed(buyer, "2", "1.37", "1");
        Login.setInstance(buyer);

        TransactionActivity activity = Robolectric.buildActivity(TransactionActivity.class).setup().get();
        RecyclerView buyOrders = Traders.page(activity, "1").getView().findViewById(R.id.recycler);
        RecyclerView sellOrders = Traders.page(activity, "2").getView().findViewById(R.id.recycler);
        // Rows are matched by their last fields. The sell keeps 4 − 2 = 2.0000 at 1.37, totalling
        // 2 × 1.37 = 2.7400. The untouched bid is still 3.0000 at 0.37, totalling 3 × 0.37 =
        // 1.1100.
        SignedInUser.idleUntil(() -> Traders.rows(buyOrders).stream().anyMatch(row -> row.endsWith("|3.0000|0.37|1.1100"))
                && Traders.rows(sellOrders).stream().anyMatch(row -> row.endsWith("|2.0000|1.37|2.7400")));
        Traders.idleFor(300);

        // The latest price is the dealt 1.37. The buyer started with 0 and 10, so now holds the
        // 2.0000 bought and 10 − 2.74 = 7.26 left, which is shown with six decimals.
        assertEquals("1.37", activity.nowValue.getText().toString());
        assertEquals("2.0000", activity.usableE.getText().toString());
        assertEquals("7.260000", activity.shopGold.getText().toString());

        // Tab index 2 is the page that Traders finds by "3". The deals are read only after the
        // select, so the wait follows it.
        activity.tablayout.getTabAt(2).select();
        RecyclerView deals = Traders.page(activity, "3").getView().findViewById(R.id.recycler);
        SignedInUser.idleUntil(() -> !Traders.rows(deals).isEmpty());
        String latest = Traders.rows(deals).get(0);
        assertTrue(latest, latest.endsWith("|兑入|1.37|2.0000"));
    }

    @Test
    public void theNestsBirdseedCardOpensIt() throws Exception {
        // Only a signed-in user is needed here, with both balances zero.
        Login.setInstance(Traders.newTrader("0", "0"));
        BirdNestActivity nest = Robolectric.buildActivity(BirdNestActivity.class).setup().get();
        nest.findViewById(R.id.car_birdseed).performClick();
        // Runs the work that the click posted to the main looper before the next started intent is
        // read.
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(nest).getNextStartedActivity();
        assertEquals(TransactionActivity.class.getName(), next.getComponent().getClassName());
    }
}
