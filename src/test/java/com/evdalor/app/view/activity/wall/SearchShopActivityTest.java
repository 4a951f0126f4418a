/*
 * Covers the search screen three ways: starting it from the mall tab's field, searching again from
 * its own field, and paging by dragging the list. Results arrive asynchronously, so each step
 * waits on the adapter count, the shown texts or the empty view before it asserts. The paging test
 * wraps the backend's search handler to count requests and puts the handler back afterwards.
 */
package com.evdalor.app.view.activity.wall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.evdalor.app.R;
import com.evdalor.app.SignedInUser;
import com.evdalor.app.StandInBackend;
import com.evdalor.app.view.fragment.c_mallPage.MallFragmentNew;
import com.evdalor.backend.Backend;
import com.evdalor.backend.Handler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/** Searching the mall's goods by a part of their name from the mall tab's search field. */
@RunWith(RobolectricTestRunner.class)
public class SearchShopActivityTest {

    @Test
    public void theMallTabsSearchFindsTheGoodsByName() throws Exception {
        SignedInUser.signUpAndIn("secret1");
        // A bare activity hosts the mall fragment, because the test only needs the fragment's
        // search field and icon.
        AppCompatActivity mall = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so its views can be found on the next
        // line.
        mall.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MallFragmentNew()).commitNow();
        ((EditText) mall.findViewById(R.id.etShopping)).setText("耳机");
        mall.findViewById(R.id.imgSearch).performClick();
        // The fragment starts the search from its host, so the intent comes from the host's shadow
        // and carries the typed text.
        Intent search = shadowOf(mall).getNextStartedActivity();
        assertEquals(SearchShopActivity.class.getName(), search.getComponent().getClassName());

        SearchShopActivity found = Robolectric.buildActivity(SearchShopActivity.class, search).setup().get();
        RecyclerView list = found.findViewById(R.id.recyclerView);
        SignedInUser.idleUntil(() -> list.getAdapter().getItemCount() > 0);
        // The list binds its rows only after layout, which is why shown lays out the window first;
        // the good that doesn't match must be absent.
        List<String> shown = MallScreens.shown(found);
        assertTrue(shown.toString(), shown.contains("蓝牙耳机 Pro"));
        assertFalse(shown.toString(), shown.contains("快充充电宝"));
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void aNewSearchReplacesTheResultsOfTheLast() throws Exception {
        SignedInUser.signUpAndIn("secret1");
        // Starts with the text extra that the mall tab would pass, skipping the fragment.
        Intent search = new Intent().putExtra("text", "蓝牙");
        SearchShopActivity found = Robolectric.buildActivity(SearchShopActivity.class, search).setup().get();
        RecyclerView list = found.findViewById(R.id.recyclerView);
        SignedInUser.idleUntil(() -> list.getAdapter().getItemCount() > 0);

        ((EditText) found.findViewById(R.id.etShopping)).setText("充电");
        SignedInUser.click(found, R.id.imgSearch);
        // Waits on a shown text rather than the count, because the old results also give a nonzero
        // count.
        SignedInUser.idleUntil(() -> MallScreens.shown(found).contains("快充充电宝"));
        assertEquals(1, list.getAdapter().getItemCount());

        ((EditText) found.findViewById(R.id.etShopping)).setText("手机");
        SignedInUser.click(found, R.id.imgSearch);
        // A search with no match shows bland_ll and leaves the list with no items.
        SignedInUser.idleUntil(() -> found.findViewById(R.id.bland_ll).getVisibility() == View.VISIBLE);
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void oneDragAtTheEndAsksForTheNextPageOnceAndTheNextDragAgain() throws Exception {
        SignedInUser.signUpAndIn("secret1");
        Backend backend = StandInBackend.use();
        AtomicInteger nextPages = new AtomicInteger();
        // Keeps the current handler, which the wrapper delegates to and the finally block puts
        // back so that later tests get the plain one.
        Handler search = backend.on("/Mall/storeapp/searchCommoditys.do", null);
        backend.on("/Mall/storeapp/searchCommoditys.do", request -> {
            // The first load asks for rownum 0, so only requests for later pages are counted.
            if (!"0".equals(request.param("rownum"))) nextPages.incrementAndGet();
            return search.handle(request);
        });
        try {
            SearchShopActivity found = Robolectric.buildActivity(SearchShopActivity.class, new Intent().putExtra("text", "蓝牙")).setup().get();
            RecyclerView list = found.findViewById(R.id.recyclerView);
            SwipeRefreshLayout refresh = found.findViewById(R.id.swipeRefreshLayout);
            SignedInUser.idleUntil(() -> list.getAdapter().getItemCount() > 0);

            dragUp(list);
            // Also waits for the refresh indicator to stop, so the second drag doesn't start while
            // the first page is still loading.
            SignedInUser.idleUntil(() -> nextPages.get() > 0 && !refresh.isRefreshing());
            // Exactly one request per drag; a second request from the same drag would show up as a
            // count of 2 here.
            assertEquals(1, nextPages.get());

            dragUp(list);
            SignedInUser.idleUntil(() -> nextPages.get() > 1 && !refresh.isRefreshing());
            assertEquals(2, nextPages.get());
        } finally {
            backend.on("/Mall/storeapp/searchCommoditys.do", search);
        }
    }

    /**
     * A touch drag from y 400 to y 100 over 500 ms is an upward swipe that scrolls the list toward
     * its end, where the next page is requested.
     */
    private static void dragUp(View view) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50, 400, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 500, MotionEvent.ACTION_MOVE, 50, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 1000, MotionEvent.ACTION_UP, 50, 100, 0));
    }
}
