/*
 * Drives one unpaid parcel through the UI from list to cancel. A signed-in user sends it, and
 * AllMailOrderActivity's first fragment lists it as 待支付. Tapping the row opens
 * NewMailOrderDetailsActivity, which must show the order's number and price, and its cancel button
 * ends the order. The number is read from Parcels.waitingForRating before any screen starts and is
 * the key that ties the list, the details and the backend together. The same query coming back
 * empty at the end shows the cancel reached the backend.
 */
package com.evdalor.app.view.activity.home;

import static com.evdalor.app.SignedInUser.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.evdalor.app.R;
import com.evdalor.app.SignedInUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AllMailOrderActivityTest {

    @Test
    public void parcelToPayIsListedAndItsDetailsCancelIt() throws Exception {
        // Each test signs up a fresh user, so the lists below hold only the parcel sent here.
        String token = SignedInUser.signUpAndIn("secret1").getDATA().getToken();
        Parcels.send(token, "2", 16);
        String number = Parcels.waitingForRating(token).get(0).getReturn_order_on();

        AllMailOrderActivity activity = Robolectric.buildActivity(AllMailOrderActivity.class).setup().get();
        // Fragment 0 is the to-pay list, and its view exists only after setup(), so this lookup
        // has to follow the build.
        RecyclerView toPay = activity.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recyclerView);
        // Rows load asynchronously, so the list is read only once it holds exactly the one parcel.
        idleUntil(() -> toPay.getAdapter().getItemCount() == 1);
        assertTrue("the list takes the page's height", toPay.getHeight() > 0);
        // the list adds its rows with notifyItemRangeInserted: lay it out as the next frame would
        toPay.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        toPay.layout(0, 0, 480, 800);
        assertEquals("待支付", ((TextView) toPay.getChildAt(0).findViewById(R.id.tvType)).getText().toString());
        toPay.getChildAt(0).performClick();

        // getNextStartedActivity consumes the recorded intent, so it is read once, right after the
        // click.
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewMailOrderDetailsActivity.class.getName(), details.getComponent().getClassName());
        NewMailOrderDetailsActivity shown = Robolectric.buildActivity(NewMailOrderDetailsActivity.class, details).setup().get();
        TextView waybill = shown.findViewById(R.id.waybill_tv);
        // Waiting until the waybill equals the number also proves the intent carried this order
        // and not another.
        idleUntil(() -> number.equals(waybill.getText().toString()));
        // ￥13.0 is the price the tests expect for 2 kg with company 16, the same figure
        // MailOrderPayTest pays.
        assertEquals("￥13.0", ((TextView) shown.findViewById(R.id.pay_money)).getText().toString());

        shown.findViewById(R.id.cancel_btn).performClick();
        TextView state = shown.findViewById(R.id.tvText1);
        // The cancel goes to the backend first, and the state text 已取消 shows only after the answer
        // arrives.
        idleUntil(() -> "已取消".equals(state.getText().toString()));
        assertTrue(Parcels.waitingForRating(token).isEmpty());
    }
}
