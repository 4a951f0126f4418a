/*
 * Checks that ExpressEvaluateActivity stores a rating both ways it can be opened. One intent
 * carries an "orderId" string plus "is_evaluate". The other carries the whole order under
 * "searchOrderDataBean" plus its list "position". Each test sends a parcel, hands the chosen
 * intent to rate, and then expects the backend's waiting-for-rating list to be empty.
 */
package com.evdalor.app.view.activity.home;

import static com.evdalor.app.SignedInUser.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import com.evdalor.app.R;
import com.evdalor.app.SignedInUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ExpressEvaluateActivityTest {

    @Test
    public void ratingIsStoredAndTheOrderLeavesTheWaitingList() throws Exception {
        String token = SignedInUser.signUpAndIn("secret1").getDATA().getToken();
        Parcels.send(token, "1", 17);
        int orderId = Parcels.waitingForRating(token).get(0).getId();

        // orderId is passed as a String made from the int id.
        rate(new Intent(RuntimeEnvironment.getApplication(), ExpressEvaluateActivity.class)
                .putExtra("orderId", String.valueOf(orderId)).putExtra("is_evaluate", 0));

        assertTrue(Parcels.waitingForRating(token).isEmpty());
    }

    @Test
    public void anOrderHandedOnAsTheOrderListsRowIsRated() throws Exception {
        String token = SignedInUser.signUpAndIn("secret1").getDATA().getToken();
        Parcels.send(token, "1", 17);

        rate(new Intent(RuntimeEnvironment.getApplication(), ExpressEvaluateActivity.class)
                .putExtra("searchOrderDataBean", Parcels.waitingForRating(token).get(0)).putExtra("position", 0));

        assertTrue(Parcels.waitingForRating(token).isEmpty());
    }

    /** Gives four stars and the first tag on the screen that intent opens, and submits. */
    private static void rate(Intent intent) throws Exception {
        ExpressEvaluateActivity activity = Robolectric.buildActivity(ExpressEvaluateActivity.class, intent).setup().get();
        ((LinearLayout) activity.findViewById(R.id.Star)).getChildAt(3).performClick();
        RecyclerView tags = activity.findViewById(R.id.rv);
        // Clicks the tv view of the tag list's first row, whose tag 安全快捷 becomes the first
        // selected tag.
        tags.getChildAt(0).findViewById(R.id.tv).performClick();
        assertEquals(4, activity.starCount);
        assertEquals("安全快捷", activity.selectedTags.get(0));

        activity.findViewById(R.id.submit_btn).performClick();
        // The rating is stored asynchronously, so the helper returns only once the screen is
        // finishing.
        idleUntil(activity::isFinishing);
    }
}
