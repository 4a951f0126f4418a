/*
 * Checks WealthFragment with users signed in through WealthUsers. The banner pager must reach two
 * pages, and the notice list must contain 系统维护通知. The txtContract button then opens BankActivity
 * twice: first with no newBankEnity extra, then, after switching to the seeded user, with that
 * user's card number in the extra. The second click reflects whoever is signed in at the time of
 * that click.
 */
package com.evdalor.app.view.fragment.b_wealthPage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;

import com.evdalor.app.R;
import com.evdalor.app.model.entity.NewBankEnity;
import com.evdalor.app.view.activity.wealth.BankActivity;
import com.evdalor.app.view.activity.wealth.WealthUsers;
import com.youth.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WealthFragmentTest {

    @Test
    public void theWealthTabShowsBannerAndNoticesAndOpensTheJointCardScreenWithTheUsersCard() throws Exception {
        WealthUsers.signIn();
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new WealthFragment()).commitNow();

        ViewPager pictures = (ViewPager) ((Banner) activity.findViewById(R.id.banner)).getChildAt(0);
        WealthUsers.until(() -> pictures.getAdapter().getCount() == 2);
        RecyclerView notices = activity.findViewById(R.id.recycler);
        WealthUsers.until(() -> notices.getAdapter().getItemCount() > 0);
        // The row texts are the failure message, so a miss prints every row.
        assertTrue(WealthUsers.rows(notices).toString(), WealthUsers.rows(notices).contains("系统维护通知"));

        // a user without a joint card is sent to apply for one
        activity.findViewById(R.id.txtContract).performClick();
        // next() polls, because the screen starts only after the backend has answered.
        Intent apply = next(activity);
        assertEquals(BankActivity.class.getName(), apply.getComponent().getClassName());
        assertNull(apply.getSerializableExtra("newBankEnity"));

        // the seeded user has an open one: the screen gets it
        WealthUsers.signInSeeded();
        // Lets work posted by the first click finish before the second click.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.txtContract).performClick();
        Intent card = next(activity);
        assertEquals(BankActivity.class.getName(), card.getComponent().getClassName());
        assertEquals("6226 0000 1234 5678", ((NewBankEnity) card.getSerializableExtra("newBankEnity")).getDATA().getE_protocol_ac_no());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next screen started, once the stand-in answered. */
    private static Intent next(AppCompatActivity activity) throws InterruptedException {
        Intent[] started = new Intent[1];
        // The one-element array lets the lambda keep the intent it polled. getNextStartedActivity
        // consumes each intent, so the first non-null one is the one returned.
        WealthUsers.until(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return started[0];
    }
}
