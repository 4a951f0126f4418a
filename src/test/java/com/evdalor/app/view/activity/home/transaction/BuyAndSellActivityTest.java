/*
 * Tests the E-point trading screen with users from Traders.newTrader, each set as the signed-in
 * Login before the activity is built. The first test works the buy page against 5 in money. An
 * order of 0.50 × 12 = 6 is refused, while 0.50 × 10 = 5 uses all the money, leaving 0 and
 * clearing the number field. The sell page then refuses 4 points when the user holds 3. The second
 * test opens the activity as a book row does and expects a filled, submittable sell page. The
 * helpers find a page by its fragment class and run the type, submit and confirm steps.
 */
package com.evdalor.app.view.activity.home.transaction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evdalor.app.R;
import com.evdalor.app.SignedInUser;
import com.evdalor.app.model.entity.Login;
import com.evdalor.app.view.fragment.b_wealthPage.transaction.BuyFragment;
import com.evdalor.app.view.fragment.b_wealthPage.transaction.SellFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BuyAndSellActivityTest {

    @Test
    public void anOrderOverTheMoneyOrThePointsIsRefusedAndOneWithinTheMoneyHoldsIt() throws Exception {
        // The trader has 3 points and 5 in money.
        Login.setInstance(Traders.newTrader("3", "5"));
        BuyAndSellActivity activity = Robolectric.buildActivity(BuyAndSellActivity.class).setup().get();
        View buy = page(activity, BuyFragment.class);
        TextView usableGold = buy.findViewById(R.id.usable_gold);
        // Ordering starts only after the page has loaded the money, shown to six decimals, so the
        // refusal is checked against 5.
        SignedInUser.idleUntil(() -> usableGold.getText().toString().equals("商城补贴金 ￥:5.000000"));

        order(buy, R.id.submit_buy, "0.50", "12", "兑入");
        // 0.50 × 12 = 6.00, which is more than 5, so this order is refused.
        SignedInUser.idleUntil(() -> "商城补贴金不足".equals(ShadowToast.getTextOfLatestToast()));

        // 0.50 × 10 = 5.00 equals the money exactly and is accepted.
        order(buy, R.id.submit_buy, "0.50", "10", "兑入");
        SignedInUser.idleUntil(() -> "委托成功".equals(ShadowToast.getTextOfLatestToast()));
        // The open order holds all 5, so the usable amount drops to 0.
        SignedInUser.idleUntil(() -> usableGold.getText().toString().equals("商城补贴金 ￥:0.000000"));
        assertEquals("", ((EditText) buy.findViewById(R.id.num)).getText().toString());

        // The view with id logistics switches the screen to the sell page.
        activity.findViewById(R.id.logistics).performClick();
        View sell = page(activity, SellFragment.class);
        assertEquals("可用E积分:3.0000", ((TextView) sell.findViewById(R.id.usable_e)).getText().toString());
        // 4 points is more than the 3 the trader holds.
        order(sell, R.id.submit_sell, "0.50", "4", "兑出");
        SignedInUser.idleUntil(() -> "E积分不足".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aRowOfTheBookOpensTheSellSideWithItsPriceAndQuantityReadyToSubmit() throws Exception {
        Login.setInstance(Traders.newTrader("3", "5"));
        // as TransactionRecordViewHolder opens it: page 1, the row's price and number as doubles
        Intent row = new Intent(RuntimeEnvironment.getApplication(), BuyAndSellActivity.class)
                .putExtra("page", 1).putExtra("price", "0.5").putExtra("num", "2.0");
        // "page" 1 opens the sell side.
        BuyAndSellActivity activity = Robolectric.buildActivity(BuyAndSellActivity.class, row).setup().get();
        View sell = page(activity, SellFragment.class);

        assertEquals("0.5", ((EditText) sell.findViewById(R.id.price)).getText().toString());
        assertEquals("2.0", ((EditText) sell.findViewById(R.id.num)).getText().toString());
        // 0.5 × 2.0 gives 1.000000, computed from the extras without any typing.
        assertEquals("兑换额:1.000000", ((TextView) sell.findViewById(R.id.all_price)).getText().toString());
        assertTrue(sell.findViewById(R.id.submit_sell).isClickable());
    }

    private static View page(BuyAndSellActivity activity, Class<?> type) {
        // Both pages are present in the fragment manager, so the first fragment of the asked class
        // is taken.
        return activity.getSupportFragmentManager().getFragments().stream()
                .filter(type::isInstance).findFirst().get().getView();
    }

    /** Types price and number, submits and confirms. */
    private static void order(View page, int submit, String price, String num, String side) {
        ((EditText) page.findViewById(R.id.price)).setText(price);
        ((EditText) page.findViewById(R.id.num)).setText(num);
        // Clicking submit shows a confirm dialog before anything is sent.
        page.findViewById(submit).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The title repeats the price and number exactly as typed, for example "0.50" and "12" for
        // the refused buy.
        assertEquals("是否委托以" + price + "的价格" + side + num + "个E积分?",
                ((TextView) confirm.findViewById(R.id.tv_title)).getText().toString());
        // The order is sent only when OK is pressed in the dialog.
        confirm.findViewById(R.id.btnOK).performClick();
    }
}
