/*
 * Fills the cart through ShopRequest.addToCart, opens the cart with the login as an extra, orders
 * from it and follows the started GoodsOrderActivity intent to place the order. It then checks the
 * placed order's state, price, rows and stock, and that the cart shows its empty view after
 * pausing and resuming. The default address is saved first because the order screen is expected to
 * show its receiver.
 */
package com.evdalor.app.view.activity.wall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.evdalor.app.R;
import com.evdalor.app.SignedInUser;
import com.evdalor.app.StandInBackend;
import com.evdalor.app.StandInBackend.Answer;
import com.evdalor.app.model.entity.Login;
import com.evdalor.app.model.entity.Order;
import com.evdalor.app.model.entity.Bean;
import com.evdalor.app.presenter.ShopRequest;
import com.evdalor.backend.MallArea;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.List;

/** Ordering the cart: the order is placed for the default address with the cart's goods, and the cart is emptied. */
@RunWith(RobolectricTestRunner.class)
public class EShopGoodCarActivity2Test {

    @Test
    public void theCartIsOrderedAndThenEmpty() throws Exception {
        Login login = SignedInUser.signUpAndIn("secret1");
        MallOrders.saveDefaultAddress("张三", "13800000000");
        MallArea mall = StandInBackend.use().area(MallArea.class);
        // Stock 211 is read before anything is added, so the later check counts what the cart and
        // the order took together, 2 units.
        int stock = mall.stock(211);
        addToCart(101, 111, 1);
        addToCart(201, 211, 2);

        ActivityController<EShopGoodCarActivity2> controller = Robolectric.buildActivity(EShopGoodCarActivity2.class,
                new Intent(RuntimeEnvironment.getApplication(), EShopGoodCarActivity2.class).putExtra("login", login)).setup();
        EShopGoodCarActivity2 cart = controller.get();
        RecyclerView rows = cart.findViewById(R.id.car_items_rv);
        // The two rows are the two goods added, and the selected count of 3 is their counts, 1
        // plus 2.
        SignedInUser.idleUntil(() -> rows.getAdapter().getItemCount() == 2);
        List<String> shown = MallScreens.shown(cart);
        assertTrue(shown.toString(), shown.contains("蓝牙耳机 Pro"));
        assertTrue(shown.toString(), shown.contains("赣南脐橙 5斤"));
        assertEquals("已选择(3)", ((TextView) cart.findViewById(R.id.select_num)).getText().toString());

        // Clicking order starts GoodsOrderActivity, and the intent taken from the shadow is used
        // to build that screen.
        cart.findViewById(R.id.order).performClick();
        Intent orderIntent = shadowOf(cart).getNextStartedActivity();
        assertEquals(GoodsOrderActivity.class.getName(), orderIntent.getComponent().getClassName());
        GoodsOrderActivity order = Robolectric.buildActivity(GoodsOrderActivity.class, orderIntent).setup().get();
        TextView receiver = order.findViewById(R.id.user_name);
        // The receiver fills in after the address request returns, so the wait comes before the
        // total is checked.
        SignedInUser.idleUntil(() -> "张三".equals(receiver.getText().toString()));
        assertEquals("330.8", ((TextView) order.findViewById(R.id.all_e)).getText().toString());
        ((CheckBox) order.findViewById(R.id.img_check)).setChecked(true);
        order.findViewById(R.id.pay).performClick();
        // once the order is placed, the screen asks how to pay it
        SignedInUser.idleUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.btn_submit) != null);

        // get(0) relies on the newly signed-up user having only this order.
        Order placed = MallOrders.orders().get(0);
        // The order is still unpaid, because the pay dialog is left open.
        assertEquals(MallArea.UNPAID, placed.getOrder_state());
        assertEquals(330.8, placed.getOrder_price(), 0.001);
        assertEquals(2, placed.getDateiln_list().size());
        assertEquals(stock - 2, mall.stock(211));

        // Pausing and resuming the cart makes it load again, and by then the ordered goods should
        // be gone.
        controller.pause().resume();
        SignedInUser.idleUntil(() -> cart.findViewById(R.id.bland_ll).getVisibility() == View.VISIBLE);
        assertEquals(0, rows.getAdapter().getItemCount());
        // With the cart empty, its bottom bar is hidden.
        assertEquals(View.GONE, cart.findViewById(R.id.bottom).getVisibility());
    }

    /** Adds count of a seeded goods' spec (its stock id) to the cart, as the goods page does. */
    private static void addToCart(int cId, int stockId, int count) throws Exception {
        // Each call sends the current token, so a user must be signed in before this helper runs.
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", Login.getInstance().getDATA().getToken());
        params.put("c_id", cId);
        params.put("s_id", stockId);
        params.put("order_detail_num", count);
        Answer answer = new Answer();
        new ShopRequest(answer, RuntimeEnvironment.getApplication()).addToCart(params);
        // The answer is read as a Bean, and a CODE other than 201 fails the test before the cart
        // opens.
        assertEquals("201", answer.success(125, Bean.class).getCODE());
    }
}
