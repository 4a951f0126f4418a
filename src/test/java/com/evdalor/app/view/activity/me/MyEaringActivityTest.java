/*
 * Checks the earnings list twice. For the account with phone 13800000001, the list holds one row
 * and the blank page is hidden. For a newly signed-up user, the list is empty and the blank page
 * shows. With nothing to count, the second check waits until the refresh stops instead.
 */
package com.evdalor.app.view.activity.me;

import static org.junit.Assert.assertEquals;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.evdalor.app.R;
import com.evdalor.app.SignedInUser;
import com.evdalor.app.StandInBackend;
import com.evdalor.app.model.entity.Login;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyEaringActivityTest {

    @Test
    public void listsTheEarningsOfEachRoleOfTheUserAndShowsTheBlankPageForNone() throws Exception {
        StandInBackend.use();
        // This existing account signs in with its own password and has one earnings row.
        Login.setInstance(SignedInUser.signIn("13800000001", "123456").success(300, Login.class));
        MyEaringActivity activity = Robolectric.buildActivity(MyEaringActivity.class).setup().get();

        RecyclerView rows = (RecyclerView) activity.findViewById(R.id.recyclerView);
        SignedInUser.idleUntil(() -> rows.getAdapter().getItemCount() == 1);
        assertEquals(View.GONE, activity.findViewById(R.id.bland_ll).getVisibility());

        // Signing up makes the new user current, so the second screen loads that user's earnings.
        SignedInUser.signUpAndIn("secret1");
        MyEaringActivity none = Robolectric.buildActivity(MyEaringActivity.class).setup().get();
        // An empty result never changes the count, so the end of the refresh is the signal that
        // loading is done.
        SignedInUser.idleUntil(() -> !((SwipeRefreshLayout) none.findViewById(R.id.swipeRefreshLayout)).isRefreshing());
        assertEquals(View.VISIBLE, none.findViewById(R.id.bland_ll).getVisibility());
        assertEquals(0, ((RecyclerView) none.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }
}
