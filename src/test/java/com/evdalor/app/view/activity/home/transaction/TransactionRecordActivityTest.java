/*
 * Checks the trading records screen for a buyer who has one cancelled order and one deal. It waits
 * on the item counts of two pages: the page found by "3" lists both records and the page found by
 * "1" lists only the deal. Rows must come newest first, with their price, amount and total.
 */
package com.evdalor.app.view.activity.home.transaction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.evdalor.app.R;
import com.evdalor.app.SignedInUser;
import com.evdalor.app.model.entity.Login;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TransactionRecordActivityTest {

    @Test
    public void listsTheUsersDealsAndCancelledOrdersNewestFirst() throws Exception {
        Login seller = Traders.newTrader("1", "0");
        Login buyer = Traders.newTrader("0", "10");
        Traders.placed(buyer, "2", "0.60", "1");
        // The buyer's 2 at 0.60 never dealt, so it appears only as a cancelled record with a total
        // of 2 × 0.6 = 1.2000.
        Traders.cancelNewest(buyer);
        Traders.placed(seller, "1", "1.29", "2");
        // This buy meets the seller's 1 at 1.29 and forms the one deal, 1 × 1.29 = 1.2900.
        Traders.placed(buyer, "1", "1.29", "1");
        Login.setInstance(buyer);

        TransactionRecordActivity activity = Robolectric.buildActivity(TransactionRecordActivity.class).setup().get();
        assertEquals("记录", ((TextView) activity.findViewById(R.id.txtTitle)).getText().toString());
        RecyclerView all = Traders.page(activity, "3").getView().findViewById(R.id.rv);
        RecyclerView dealt = Traders.page(activity, "1").getView().findViewById(R.id.rv);
        // Both counts are needed, because either page may fill first.
        SignedInUser.idleUntil(() -> all.getAdapter().getItemCount() == 2 && dealt.getAdapter().getItemCount() == 1);

        List<String> rows = Traders.rows(all);
        // The deal was made after the cancellation, so it leads the list. The time field between
        // the direction and the state is matched with .*, and the cancelled price is shown as 0.6,
        // not 0.60.
        assertTrue(rows.get(0), rows.get(0).matches("兑入\\|.*\\|交易成功\\|价格\\|1.29\\|成交量\\|1.0000\\|总额\\|1.2900"));
        assertTrue(rows.get(1), rows.get(1).matches("兑入\\|.*\\|已撤销\\|价格\\|0.6\\|成交量\\|2.0000\\|总额\\|1.2000"));
        // The dealt page must hold exactly the first row of the full list.
        assertEquals(rows.subList(0, 1), Traders.rows(dealt));
    }
}
