/*
 * Checks that CustomerActivity, once StandInBackend.use() has run, titles itself 客服 and shows both
 * answers in NoticeListAdapter, in order.
 */
package com.evdalor.app.view.activity.home;

import static com.evdalor.app.SignedInUser.idleUntil;
import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.evdalor.app.R;
import com.evdalor.app.StandInBackend;
import com.evdalor.app.view.adapter.NoticeListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CustomerActivityTest {

    @Test
    public void customerServiceListsItsAnswers() throws Exception {
        // Runs before the activity is built, so the screen's first request already goes to the
        // backend that use() sets up.
        StandInBackend.use();
        CustomerActivity activity = Robolectric.buildActivity(CustomerActivity.class).setup().get();
        assertEquals("客服", ((TextView) activity.findViewById(R.id.text_tile)).getText().toString());

        NoticeListAdapter answers = (NoticeListAdapter) ((RecyclerView) activity.findViewById(R.id.recycler)).getAdapter();
        // The answers load asynchronously, so the test waits for the count of 2 before reading the
        // adapter's items list directly.
        idleUntil(() -> answers.getItemCount() == 2);
        assertEquals("如何查询快递单号？", answers.items.get(0).getTitle());
        assertEquals("下单后如何取消？", answers.items.get(1).getTitle());
    }
}
