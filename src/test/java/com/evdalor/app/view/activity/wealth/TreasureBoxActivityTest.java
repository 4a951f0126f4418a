package com.evdalor.app.view.activity.wealth;

import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Nothing opens the treasure box: its manifest entry starts it, and it stays open. */
@RunWith(RobolectricTestRunner.class)
public class TreasureBoxActivityTest {

    @Test
    public void startsFromItsManifestEntry() {
        TreasureBoxActivity activity = Robolectric.buildActivity(TreasureBoxActivity.class).setup().get();

        assertFalse(activity.isFinishing());
    }
}
