/*
 * Puts a consumer gold balance directly into a fresh user's wallet, opens the screen, waits for
 * the ticker to show that balance and checks the instructions link.
 */
package com.evdalor.app.view.activity.wealth;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.evdalor.app.R;
import com.evdalor.app.model.entity.Login;
import com.evdalor.app.view.activity.wall.InstructionActivity;
import com.robinhood.ticker.TickerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;

/** The consumer gold screen shows the user's consumer gold from the backend stand-in and opens its instructions. */
@RunWith(RobolectricTestRunner.class)
public class ConsumerGoldActivityTest {

    @Test
    public void showsTheAvailableConsumerGoldAndOpensTheInstructions() throws Exception {
        Login user = WealthUsers.signIn();
        // The screen's available total shows balanceC, and 12.5 is expected back unchanged.
        WealthUsers.wallet(user).balanceC = new BigDecimal("12.5");
        ConsumerGoldActivity activity = Robolectric.buildActivity(ConsumerGoldActivity.class).setup().get();
        TickerView available = activity.findViewById(R.id.available_total);
        // TickerView animates its text, so this polls until the full amount is shown.
        WealthUsers.until(() -> "12.5".equals(available.getText()));

        // bland_ll, which the search screen shows for an empty list, is also expected visible here
        // for the fresh user.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.bland_ll).getVisibility());
        activity.findViewById(R.id.txtInstructions).performClick();
        assertEquals(InstructionActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
