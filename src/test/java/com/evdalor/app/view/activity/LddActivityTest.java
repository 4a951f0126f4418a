package com.evdalor.app.view.activity;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.evdalor.app.R;
import com.evdalor.app.view.activity.wealth.WealthUsers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The daily sign-in adds the sign-in points once a day and logs them, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LddActivityTest {

    @Test
    public void signingInAddsThePointsOnceADay() throws Exception {
        WealthUsers.signIn();
        LddActivity activity = Robolectric.buildActivity(LddActivity.class).setup().get();
        TextView signIn = activity.findViewById(R.id.txtSignIn);
        TextView points = activity.findViewById(R.id.didi_tv);
        WealthUsers.until(() -> "未签到".equals(signIn.getText().toString()) && "0".equals(points.getText().toString()));

        signIn.performClick();
        WealthUsers.until(() -> "10".equals(points.getText().toString()));

        assertEquals("已签到", signIn.getText().toString());
        WealthUsers.until(() -> WealthUsers.rows(activity.findViewById(R.id.recyclerView)).contains("+10"));
        signIn.performClick();
        WealthUsers.until(() -> "今天已经签到，明天再来!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("10", points.getText().toString());
    }
}
