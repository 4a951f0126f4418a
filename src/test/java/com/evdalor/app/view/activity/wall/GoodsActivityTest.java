/*
 * Opens the goods page of goods 101 from an intent built by goodsPage and checks its name and
 * prices. It picks the second colour and a count of 2 in the spec dialog, adds them to the cart,
 * then follows the cart button into EShopGoodCarActivity2 to check the row, the selected count and
 * the total. goodsPage fetches the goods through ShopRequest.getMallGoods and passes the first
 * item of the answer as the storeShopping extra. Both the dialog's views and the page's views are
 * read, since choosing a spec updates both.
 */
package com.evdalor.app.view.activity.wall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.evdalor.app.R;
import com.evdalor.app.SignedInUser;
import com.evdalor.app.StandInBackend.Answer;
import com.evdalor.app.model.entity.wall.MallTypeGoods;
import com.evdalor.app.presenter.ShopRequest;
import com.evdalor.app.util.ShoppingSelect.ShoppingSelectView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.HashMap;
import java.util.List;

/** A goods page: its price with the higher old price beside it, choosing a spec and a count and adding them to the cart, which then lists them. */
@RunWith(RobolectricTestRunner.class)
public class GoodsActivityTest {

    @Test
    public void theChosenSpecAndCountAreAddedToTheCartAndShownThere() throws Exception {
        SignedInUser.signUpAndIn("secret1");
        GoodsActivity activity = Robolectric.buildActivity(GoodsActivity.class, goodsPage(101)).setup().get();
        TextView badge = activity.findViewById(R.id.tv_select_count);
        assertEquals("蓝牙耳机 Pro", ((TextView) activity.findViewById(R.id.name_tv)).getText().toString());
        // money is the current price and money2 the higher old price, both shown with one decimal
        // place.
        assertEquals("259.0", ((TextView) activity.findViewById(R.id.money)).getText().toString());
        assertEquals("299.0", ((TextView) activity.findViewById(R.id.money2)).getText().toString());

        activity.findViewById(R.id.join_car).performClick();
        // The spec dialog appears only after a request, so the wait checks for its selector view.
        SignedInUser.idleUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.shopping_select) != null);
        Dialog specs = ShadowDialog.getLatestDialog();
        ShoppingSelectView select = specs.findViewById(R.id.shopping_select);
        // Child 1 of the selector is taken to be the colour group, and its child 1 to be the
        // second colour.
        RadioGroup colours = (RadioGroup) select.getChildAt(1);
        assertEquals("白色", ((TextView) colours.getChildAt(1)).getText().toString());
        // The page's color_select and the dialog's stock view update on the click itself, without
        // idling the looper.
        colours.getChildAt(1).performClick();
        assertEquals("白色", ((TextView) activity.findViewById(R.id.color_select)).getText().toString());
        assertEquals("5", ((TextView) specs.findViewById(R.id.good_kucun)).getText().toString());
        // One tap on add raises the count from 1 to 2.
        specs.findViewById(R.id.add).performClick();
        assertEquals("2", ((TextView) specs.findViewById(R.id.num)).getText().toString());
        specs.findViewById(R.id.submit_car).performClick();
        // the goods fly to the cart before the badge counts them again
        SignedInUser.idleUntil(() -> {
            // Each pass advances the main looper by 100 ms, so the animation and the badge update
            // can run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return "2".equals(badge.getText().toString());
        });

        activity.findViewById(R.id.shop_car).performClick();
        // The shadow records the started intent, which is then used to build the cart screen.
        Intent cartIntent = shadowOf(activity).getNextStartedActivity();
        assertEquals(EShopGoodCarActivity2.class.getName(), cartIntent.getComponent().getClassName());
        EShopGoodCarActivity2 cart = Robolectric.buildActivity(EShopGoodCarActivity2.class, cartIntent).setup().get();
        RecyclerView rows = cart.findViewById(R.id.car_items_rv);
        // There is one row, because both units are the same goods with the same spec.
        SignedInUser.idleUntil(() -> rows.getAdapter().getItemCount() == 1);
        List<String> shown = MallScreens.shown(cart);
        assertTrue(shown.toString(), shown.contains("蓝牙耳机 Pro"));
        assertTrue(shown.toString(), shown.contains("白色"));
        assertEquals("2", ((TextView) rows.getChildAt(0).findViewById(R.id.num)).getText().toString());
        assertEquals("已选择(2)", ((TextView) cart.findViewById(R.id.select_num)).getText().toString());
        // 518.0 is the page price of 259.0 times the chosen count of 2.
        assertEquals("518.0", ((TextView) cart.findViewById(R.id.all_e)).getText().toString());
    }

    /** The goods page of a seeded goods, as a mall list opens it with the goods it lists. */
    static Intent goodsPage(int cId) throws Exception {
        // Only c_id is sent, and the first item of the answer is taken as the goods.
        HashMap<String, Object> params = new HashMap<>();
        params.put("c_id", cId);
        Answer answer = new Answer();
        new ShopRequest(answer, RuntimeEnvironment.getApplication()).getMallGoods(params);
        // The answer is read as MallTypeGoods, and its first DATA item becomes the storeShopping
        // extra.
        return new Intent(RuntimeEnvironment.getApplication(), GoodsActivity.class)
                .putExtra("storeShopping", answer.success(109, MallTypeGoods.class).getDATA().get(0));
    }
}
