/*
 * Follows an order through payment, shipping and receipt to a review, then checks that the review
 * text appears in the goods' comment list. ShopRequest is called directly with an Answer that is
 * awaited. The review screen gets the order as an intent extra after each of its rows has its spec
 * parsed. Order state 4 is checked after receipt and state 5 after the review.
 */
package com.evdalor.app.view.activity.wall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.evdalor.app.R;
import com.evdalor.app.SignedInUser;
import com.evdalor.app.StandInBackend.Answer;
import com.evdalor.app.model.entity.Login;
import com.evdalor.app.model.entity.Order;
import com.evdalor.app.model.entity.StoreShopping;
import com.evdalor.app.model.entity.wall.OrderSpec;
import com.evdalor.app.presenter.ShopRequest;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppraisesActivityTest {

    @Test
    public void aReviewOfAReceivedGoodIsStoredAndReadBackAmongTheGoodsComments() throws Exception {
        SignedInUser.signUpAndIn("secret1");
        String orderNo = MallOrders.place(1, 102, 12, 121, 2);
        MallOrders.payAndShip(orderNo);
        Order order = MallOrders.find(orderNo);
        HashMap<String, Object> receipt = new HashMap<>();
        receipt.put("token", Login.getInstance().getDATA().getToken());
        receipt.put("order_id", order.getOrder_id());
        Answer received = new Answer();
        // confirmReceiving takes the session token and the order's order_id, which is read from
        // the order found by its order number.
        new ShopRequest(received, RuntimeEnvironment.getApplication()).confirmReceiving(receipt);
        // await blocks until the answer arrives, so the reload below sees the new state.
        received.await();
        order = MallOrders.find(orderNo);
        assertEquals(4, order.getOrder_state());
        // as the order list does before it opens the review
        for (Order.DateilnListBean row : order.getDateiln_list()) {
            // Wrapping the stored spec text as the data field of a JSON object lets Gson read it
            // into the OrderSpec that each row carries into the review screen.
            row.setSpec(new Gson().fromJson("{\"data\":" + row.getOrder_detail_spec() + "}", OrderSpec.class));
        }

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AppraisesActivity.class)
                .putExtra("order", order).putExtra("type", 0);
        AppraisesActivity review = Robolectric.buildActivity(AppraisesActivity.class, intent).setup().get();
        ((EditText) review.findViewById(R.id.remark)).setText("充电很快，做工不错");
        review.findViewById(R.id.tv_submit).performClick();
        // The screen finishes after submitting, so waiting on it lets the review request complete
        // before the order is read again.
        SignedInUser.idleUntil(review::isFinishing);

        assertEquals(5, MallOrders.find(orderNo).getOrder_state());
        // Only c_id 102, the goods reviewed above, is set on the StoreShopping passed to the
        // comment screen.
        StoreShopping good = new Gson().fromJson("{\"c_id\":102}", StoreShopping.class);
        Intent comments = new Intent(RuntimeEnvironment.getApplication(), CommentActivity.class)
                .putExtra("storeShopping", good);
        CommentActivity activity = Robolectric.buildActivity(CommentActivity.class, comments).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        SignedInUser.idleUntil(() -> list.getAdapter().getItemCount() > 0);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        List<String> texts = new ArrayList<>();
        // Only children that were laid out are read, so the review must be among the rows that fit
        // in the 1080 by 1920 frame.
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_comment_text)).getText().toString());
        }
        assertTrue(texts.toString(), texts.contains("充电很快，做工不错"));
    }
}
