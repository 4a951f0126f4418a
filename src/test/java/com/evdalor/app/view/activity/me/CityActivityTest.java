/*
 * Walks the address picker from province to city to district, clicking a row by its shown name at
 * each level. A Receiver registered on the default EventBus records the AddressMessageEvent that
 * the last pick sends. The picked names are then read from AddressMessageEvent's static getters,
 * and the picker must be finishing.
 */
package com.evdalor.app.view.activity.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.evdalor.app.R;
import com.evdalor.app.model.entity.city.AddressMessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Picking a province, a city and a district of the shipped address data gives the place back and closes the picker. */
@RunWith(RobolectricTestRunner.class)
public class CityActivityTest {

    /**
     * Keeps the last AddressMessageEvent posted on the default bus, so the test can check that one
     * was sent.
     */
    public static class Receiver {
        AddressMessageEvent event;

        @Subscribe
        public void onEvent(AddressMessageEvent event) {
            this.event = event;
        }
    }

    @Test
    public void pickingProvinceCityAndDistrictGivesThePlaceBack() {
        Receiver receiver = new Receiver();
        EventBus.getDefault().register(receiver);
        try {
            CityActivity activity = Robolectric.buildActivity(CityActivity.class).setup().get();
            RecyclerView list = activity.findViewById(R.id.address_rv);

            pick(list, "广东省");
            pick(list, "深圳市");
            pick(list, "南山区");

            assertNotNull(receiver.event);
            assertEquals("广东省", AddressMessageEvent.getmCurrentProviceName());
            assertEquals("深圳市", AddressMessageEvent.getmCurrentCityName());
            assertEquals("南山区", AddressMessageEvent.getmCurrentDistrictName());
            assertTrue(activity.isFinishing());
        } finally {
            // Unregisters even when an assertion fails, so the receiver does not stay on the
            // shared default bus.
            EventBus.getDefault().unregister(receiver);
        }
    }

    /** Binds each row of the list in turn and clicks the one showing that name. */
    @SuppressWarnings("unchecked")
    private static void pick(RecyclerView list, String name) {
        // The adapter is fetched again on each pick, so the rows of the next level are read after
        // the previous click.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // The list is never laid out, so each row is created and bound by hand from its view
            // type and position.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            if (name.equals(((TextView) holder.itemView.findViewById(R.id.address_tv)).getText().toString())) {
                holder.itemView.performClick();
                return;
            }
        }
        // Fails with the missing name, for example "no row 深圳市" if the city level never appears.
        throw new AssertionError("no row " + name);
    }
}
