/*
 * Places one buy order for a new trader through Traders.placed, for 3 points at 1.11 with type
 * "1". It then signs that trader in and opens EntrustActivity on the page whose state is "0". The
 * single row must read as a buy with price 1.11, quantity 3.0000 and total 3.3300. Clicking the
 * row asks to cancel it, and after confirming, the list is empty and the blank view is shown.
 */
package com.evdalor.app.view.activity.home.transaction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.evdalor.app.R;
import com.evdalor.app.SignedInUser;
import com.evdalor.app.model.entity.Login;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EntrustActivityTest {

    @Test
    public void aBuyOrderIsListedAsEntrustedAndGoneOnceCancelled() throws Exception {
        Login trader = Traders.newTrader("0", "10");
        // The order is placed with the trader's token directly, so it already exists when the
        // activity first loads.
        Traders.placed(trader, "3", "1.11", "1");
        Login.setInstance(trader);

        EntrustActivity activity = Robolectric.buildActivity(EntrustActivity.class).setup().get();
        View all = Traders.page(activity, "0").getView();
        RecyclerView list = all.findViewById(R.id.rv);
        SignedInUser.idleUntil(() -> list.getAdapter().getItemCount() > 0);
        // The extra 300 ms lets any later refresh settle before the rows are read.
        Traders.idleFor(300);
        List<String> rows = Traders.rows(list);
        assertEquals(1, rows.size());
        assertTrue(rows.get(0), rows.get(0).startsWith("兑入|"));
        // 3 × 1.11 gives 3.33, shown to four decimals as 3.3300.
        assertTrue(rows.get(0), rows.get(0).contains("|价格|1.11|数量|3.0000|总额|3.3300"));

        list.getChildAt(0).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("是否撤销该订单?", ((TextView) confirm.findViewById(R.id.tv_title)).getText().toString());
        confirm.findViewById(R.id.btnOK).performClick();
        SignedInUser.idleUntil(() -> "撤销成功".equals(ShadowToast.getTextOfLatestToast()));

        // rows() measures and lays the list out again, so it reflects the list after the cancel.
        assertEquals(0, Traders.rows(list).size());
        assertEquals(View.VISIBLE, all.findViewById(R.id.bland_ll).getVisibility());
    }
}
