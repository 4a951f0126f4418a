package com.evdalor.app.view.activity.wall;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

/** The after-sale screens that nothing opens but their manifest entries: each opens, and the toolbar's back arrow closes it. */
@RunWith(RobolectricTestRunner.class)
public class AfterSaleScreensTest {

    @Test
    public void theAfterSaleScreensOpenAndTheirBackArrowClosesThem() {
        for (Class<? extends Activity> screen : new Class[]{AferSaleActivity.class, ActivityAfterSaleExpress.class, ExchangeGoodsActivity.class}) {
            Activity activity = Robolectric.buildActivity(screen).setup().get();
            activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
            assertTrue(screen.getSimpleName(), activity.isFinishing());
        }
    }
}
