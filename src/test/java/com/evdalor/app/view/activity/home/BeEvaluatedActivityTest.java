/*
 * Follows the rating flow from the list side. A parcel sent with "1" and company 17 appears in
 * BeEvaluatedActivity's list under 中通快递. Its evaluate button starts ExpressEvaluateActivity, where
 * five stars are given and submitted. The list and the rating screen do not call each other here;
 * the backend is their common state. So the test waits for the rating screen to finish before
 * expecting the list to reload to zero rows.
 */
package com.evdalor.app.view.activity.home;

import static com.evdalor.app.SignedInUser.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evdalor.app.R;
import com.evdalor.app.SignedInUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** What waits for rating: BeEvaluatedActivity lists the order, its rating button opens the rating screen, and the rated order leaves the list. */
@RunWith(RobolectricTestRunner.class)
public class BeEvaluatedActivityTest {

    @Test
    public void anOrderWaitingForRatingIsListedAndLeavesTheListOnceRated() throws Exception {
        String token = SignedInUser.signUpAndIn("secret1").getDATA().getToken();
        Parcels.send(token, "1", 17);

        BeEvaluatedActivity activity = Robolectric.buildActivity(BeEvaluatedActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Orders arrive asynchronously, and one row means exactly the parcel sent above.
        idleUntil(() -> list.getAdapter().getItemCount() == 1);
        // the list adds its rows with notifyItemRangeInserted: lay it out as the next frame would
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        // txtName shows the company name, so company 17 is expected to read 中通快递.
        assertEquals("中通快递", ((TextView) list.getChildAt(0).findViewById(R.id.txtName)).getText().toString());

        // Drains queued main-thread work so the click acts on a settled screen.
        shadowOf(Looper.getMainLooper()).idle();
        list.getChildAt(0).findViewById(R.id.evaluate_btn).performClick();
        Intent rating = shadowOf(activity).getNextStartedActivity();
        assertEquals(ExpressEvaluateActivity.class.getName(), rating.getComponent().getClassName());
        ExpressEvaluateActivity evaluate = Robolectric.buildActivity(ExpressEvaluateActivity.class, rating).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((LinearLayout) evaluate.findViewById(R.id.Star)).getChildAt(4).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        evaluate.findViewById(R.id.submit_btn).performClick();
        // Submitting is asynchronous, so the wait ends only when the rating screen is finishing
        // after submit.
        idleUntil(evaluate::isFinishing);

        // The list picks up the change without any further call from the test. Zero rows together
        // with a visible bland_ll is its empty state.
        idleUntil(() -> list.getAdapter().getItemCount() == 0);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.bland_ll).getVisibility());
        assertTrue(Parcels.waitingForRating(token).isEmpty());
        // Drains leftover main-thread tasks so none run after the test ends.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
