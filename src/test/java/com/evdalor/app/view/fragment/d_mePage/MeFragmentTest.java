/*
 * Adds MeFragment to a bare activity and checks the profile texts. A new user shows the phone,
 * "ID:" plus the id, 未实名, an empty level, 未签到 and "0 个". The address row opens AddressMegActivity.
 * A second test signs in the seeded phone 13800000001 with password 123456 and expects "LV 3".
 */
package com.evdalor.app.view.fragment.d_mePage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.evdalor.app.R;
import com.evdalor.app.SignedInUser;
import com.evdalor.app.StandInBackend;
import com.evdalor.app.model.entity.Login;
import com.evdalor.app.view.activity.me.AddressMegActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MeFragmentTest {

    @Test
    public void theMeTabShowsTheSignedInUserAndOpensTheirAddresses() throws Exception {
        Login login = SignedInUser.signUpAndIn("secret1");
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MeFragment()).commitNow();

        // These texts are read right after commitNow with no wait. Only tv_share below is awaited.
        assertEquals(login.getDATA().getPhone(), text(activity, R.id.tv_username));
        assertEquals("ID:" + login.getDATA().getId(), text(activity, R.id.tv_userId));
        assertEquals("未实名", text(activity, R.id.tv_rel_name));
        // AccountArea gives a new user an empty cate_id, so nothing follows "LV ".
        assertEquals("LV ", text(activity, R.id.tv_rank));
        SignedInUser.idleUntil(() -> "未签到".equals(text(activity, R.id.tv_share)));
        assertEquals("0 个", text(activity, R.id.tv_integral));

        activity.findViewById(R.id.ly_address).performClick();
        // Idles before reading the intent, so a start posted by the click has been recorded.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(AddressMegActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theMeTabShowsTheLevelOfAUserWhoHasOne() throws Exception {
        StandInBackend.use();
        // The seeded user's entry carries a cate_id, and the parsed sign-in reply is installed as
        // the current Login before the fragment is added.
        Login.setInstance(SignedInUser.signIn("13800000001", "123456").success(300, Login.class));
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MeFragment()).commitNow();

        assertEquals("LV 3", text(activity, R.id.tv_rank));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(AppCompatActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
