/*
 * Drives the address search screen through Robolectric and the main looper. With a city and a
 * keyword set, the place list fills. Clicking a place posts an ExpressDetailAddressEvent on the
 * default EventBus and finishes the screen, and the test class subscribes itself to catch that
 * event. Tapping the position control after a search replaces the list with places around the
 * user.
 */
package com.evdalor.app.view.activity.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.evdalor.app.R;
import com.evdalor.app.model.entity.me.ExpressDetailAddressEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SearchAddressActivityTest {

    /**
     * Set by onPicked, and still null unless an event was posted while this instance was
     * registered.
     */
    private ExpressDetailAddressEvent picked;

    @Subscribe
    public void onPicked(ExpressDetailAddressEvent event) {
        picked = event;
    }

    @Test
    public void aPlaceFoundByKeywordInTheCityIsHandedBackToTheForm() {
        SearchAddressActivity activity = Robolectric.buildActivity(SearchAddressActivity.class).setup().get();
        // Registering after setup means only events posted from here on, such as the clicked
        // place, are caught.
        EventBus.getDefault().register(this);

        ((TextView) activity.findViewById(R.id.tv_city)).setText("深圳市");
        ((EditText) activity.findViewById(R.id.etAddress)).setText("步行街");
        // Idling the main looper lets the search started by the text change put its results into
        // the list before the list is read.
        shadowOf(Looper.getMainLooper()).idle();
        ListView places = (ListView) activity.findViewById(R.id.lv);
        assertEquals(2, places.getAdapter().getCount());
        // Position 1 is the second of the two results, and its detail address is the one checked
        // below.
        places.performItemClick(null, 1, 1);

        // Unregistering keeps later tests that share the default bus from calling into this
        // instance.
        EventBus.getDefault().unregister(this);
        assertTrue(activity.isFinishing());
        assertEquals("东门步行街", picked.getDetailAddress());
    }

    @Test
    public void relocatingAfterASearchListsThePlacesAroundTheUser() {
        SearchAddressActivity activity = Robolectric.buildActivity(SearchAddressActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) activity.findViewById(R.id.etAddress)).setText("步行街");
        shadowOf(Looper.getMainLooper()).idle();

        // The position click relocates, so after idling, the first row is expected to be a place
        // near the user rather than a keyword result.
        activity.findViewById(R.id.position).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ListView places = (ListView) activity.findViewById(R.id.lv);
        assertEquals("市民中心", ((PoiInfo) places.getAdapter().getItem(0)).name);
    }
}
