/*
 * Runs LddActivity for a user signed in through WealthUsers, clicks the sign-in text, and polls
 * with WealthUsers.until until the screen shows each expected state. The second test first logs
 * points through BriefRequest, so the activity's log already holds an entry before the sign-in.
 */
package com.evdalor.app.view.activity;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.evdalor.app.R;
import com.evdalor.app.StandInBackend.Answer;
import com.evdalor.app.model.entity.AddIntegralBean;
import com.evdalor.app.model.entity.Login;
import com.evdalor.app.presenter.BriefRequest;
import com.evdalor.app.view.activity.wealth.WealthUsers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.stream.Collectors;

/** The daily sign-in adds the sign-in points once a day and logs them, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LddActivityTest {

    @Test
    public void signingInAddsThePointsOnceADay() throws Exception {
        WealthUsers.signIn();
        LddActivity activity = Robolectric.buildActivity(LddActivity.class).setup().get();
        TextView signIn = activity.findViewById(R.id.txtSignIn);
        TextView points = activity.findViewById(R.id.didi_tv);
        // The test waits for both the not-signed-in label and the zero count, so the click happens
        // on a fully loaded screen.
        WealthUsers.until(() -> "未签到".equals(signIn.getText().toString()) && "0".equals(points.getText().toString()));

        signIn.performClick();
        // One sign-in adds 10 points, so the counter goes from 0 to 10.
        WealthUsers.until(() -> "10".equals(points.getText().toString()));

        assertEquals("已签到", signIn.getText().toString());
        WealthUsers.until(() -> WealthUsers.rows(activity.findViewById(R.id.recyclerView)).contains("+10"));
        // A second sign-in on the same day is refused with a toast, and the count stays at 10.
        signIn.performClick();
        WealthUsers.until(() -> "今天已经签到，明天再来!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("10", points.getText().toString());
    }

    @Test
    public void pointsLoggedBeforeTodaysSignInAreListedUnderIt() throws Exception {
        Login login = WealthUsers.signIn();
        Answer earlier = new Answer();
        // Logs 5 points for this user through the request layer, outside the activity; the reply
        // goes to the Answer.
        new BriefRequest(earlier, RuntimeEnvironment.getApplication()).addIntegral(login.getDATA().getId(), login.getDATA().getToken(), 5, 2);
        // The earlier request must succeed, read as an AddIntegralBean, before the activity is
        // built, so those points are already logged when it loads.
        earlier.success(222, AddIntegralBean.class);
        LddActivity activity = Robolectric.buildActivity(LddActivity.class).setup().get();
        TextView signIn = activity.findViewById(R.id.txtSignIn);
        WealthUsers.until(() -> "未签到".equals(signIn.getText().toString()));

        signIn.performClick();
        WealthUsers.until(() -> "已签到".equals(signIn.getText().toString()));
        RecyclerView log = activity.findViewById(R.id.recyclerView);
        // Two log entries are expected: the earlier 5 points and today's 10.
        WealthUsers.until(() -> log.getAdapter().getItemCount() == 2);
        // Only rows starting with "+" are kept, and today's "+10" is listed before the earlier
        // "+5".
        assertEquals(Arrays.asList("+10", "+5"),
                WealthUsers.rows(log).stream().filter(text -> text.startsWith("+")).collect(Collectors.toList()));
    }
}
