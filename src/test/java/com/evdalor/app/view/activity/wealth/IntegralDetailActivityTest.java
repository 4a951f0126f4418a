/*
 * Opens the points history for the seeded user and waits until the adapter-bound rows include the
 * registration gift record. It then checks that the buy and sell records are listed as well.
 */
package com.evdalor.app.view.activity.wealth;

import static org.junit.Assert.assertTrue;

import com.evdalor.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The points history lists the seeded user's points records of the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class IntegralDetailActivityTest {

    @Test
    public void listsThePointsRecords() throws Exception {
        WealthUsers.signInSeeded();
        IntegralDetailActivity activity = Robolectric.buildActivity(IntegralDetailActivity.class).setup().get();
        // rows binds every adapter item, so the check works before the list has drawn any row.
        WealthUsers.until(() -> WealthUsers.rows(activity.findViewById(R.id.recyclerView)).contains("注册赠送"));

        List<String> texts = WealthUsers.rows(activity.findViewById(R.id.recyclerView));
        assertTrue(texts.toString(), texts.contains("买入积分") && texts.contains("卖出积分"));
    }
}
