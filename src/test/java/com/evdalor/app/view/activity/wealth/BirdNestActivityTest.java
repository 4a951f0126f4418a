/*
 * Runs two checks of the nest screen. A seeded user sees the egg and plume totals, and both cards
 * open their screens with the same data. A user without a session still gets the egg screen from
 * its card after loading has failed.
 */
package com.evdalor.app.view.activity.wealth;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.evdalor.app.R;
import com.evdalor.app.StandInBackend;
import com.evdalor.app.model.entity.Login;
import com.github.mikephil.charting.charts.BarChart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The nest shows the seeded user's egg and plumes of the backend stand-in and opens the egg and the plume chart. */
@RunWith(RobolectricTestRunner.class)
public class BirdNestActivityTest {

    @Test
    public void showsTheEggAndThePlumesAndOpensThem() throws Exception {
        // The seeded data gives the 6.5 egg and 3.9 plume totals asserted below.
        WealthUsers.signInSeeded();
        BirdNestActivity activity = Robolectric.buildActivity(BirdNestActivity.class).setup().get();
        TextView egg = activity.findViewById(R.id.tv_egg);
        // Values load asynchronously, so the egg total appearing marks the end of loading.
        WealthUsers.until(() -> "6.5".equals(egg.getText().toString()));

        assertEquals("3.9", ((TextView) activity.findViewById(R.id.tv_feathers_all)).getText().toString());
        activity.findViewById(R.id.car_egg).performClick();
        Intent eggIntent = shadowOf(activity).getNextStartedActivity();
        BirdEggActivity eggScreen = Robolectric.buildActivity(BirdEggActivity.class, eggIntent).setup().get();
        assertEquals("6.5", ((TextView) eggScreen.findViewById(R.id.tv_egg)).getText().toString());
        activity.findViewById(R.id.car_feathers).performClick();
        Intent plumeIntent = shadowOf(activity).getNextStartedActivity();
        BirdPlumeActivity plume = Robolectric.buildActivity(BirdPlumeActivity.class, plumeIntent).setup().get();
        // The plume screen's chart holds three data sets.
        assertEquals(3, ((BarChart) plume.findViewById(R.id.barChart1)).getBarData().getDataSetCount());
    }

    @Test
    public void theEggCardOpensTheEggAfterTheNestFailedToLoad() throws Exception {
        // Selects the backend without signing anyone in.
        StandInBackend.use();
        Login signedOut = new Login();
        // An empty DATA bean carries no token, so the nest's request fails and a toast reports it.
        signedOut.setDATA(new Login.DATABean());
        Login.setInstance(signedOut);
        BirdNestActivity activity = Robolectric.buildActivity(BirdNestActivity.class).setup().get();
        // Waits for that toast so that the click below happens after the failure.
        WealthUsers.until(() -> ShadowToast.getTextOfLatestToast() != null);

        activity.findViewById(R.id.car_egg).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // runs ButterKnife's re-enabling of clicks, which the click posted
        // The card opens the egg screen even though no values were loaded.
        assertEquals(BirdEggActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
