/*
 * Checks load-more on RefreshRecyclerView inside an activity layout, using thirty rows of 100 px,
 * a footer layout and a listener that counts its calls. A partial scroll must not ask for more.
 * Scrolling to the end must ask once and add the footer as an extra item. Scrolling again while
 * loading must not ask again, and loadMoreComplete removes the footer.
 */
package com.evdalor.app.util.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evdalor.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RefreshRecyclerViewTest {
    /**
     * Counts how often the load-more listener ran; it is a field because the lambda cannot change
     * a local variable.
     */
    private int loadMoreCalls;

    @Test
    public void asksForMoreOnceWhenScrolledToTheLastRowAndShowsTheFooterUntilLoaded() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RefreshRecyclerView recyclerView = new RefreshRecyclerView(activity, null);
        recyclerView.setLoadMoreEnable(true);
        recyclerView.setFooterResource(R.layout.view_footer);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(new RowsAdapter(30));
        recyclerView.setOnLoadMoreListener(() -> loadMoreCalls++);
        // Putting the view in the activity gives it a size, so layout and scrolling work once the
        // looper is idled.
        activity.setContentView(recyclerView);
        shadowOf(Looper.getMainLooper()).idle();

        // 300 px moves past three rows of 100 px, far from the thirtieth row, so no request is
        // made.
        recyclerView.scrollBy(0, 300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, loadMoreCalls);

        // A scroll larger than the 3000 px of content stops at the last row, which triggers the
        // single request; the footer then counts as item 31.
        recyclerView.scrollBy(0, 100000);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, loadMoreCalls);
        assertEquals(31, recyclerView.getAdapter().getItemCount());

        // Reaching the end again before loadMoreComplete must not fire the listener a second time.
        recyclerView.scrollBy(0, 100000);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, loadMoreCalls);

        recyclerView.loadMoreComplete();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(30, recyclerView.getAdapter().getItemCount());
    }

    /**
     * An adapter with a fixed number of text rows, each 100 px high, so scroll distances translate
     * directly into rows.
     */
    private static class RowsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final int count;

        RowsAdapter(int count) {
            this.count = count;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView row = new TextView(parent.getContext());
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText("行" + position);
        }

        @Override
        public int getItemCount() {
            return count;
        }
    }
}
