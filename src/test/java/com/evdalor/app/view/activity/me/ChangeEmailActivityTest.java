/*
 * Sets the user's email on ChangeEmailActivity, started with the extra "str" set to "1". After
 * submitting, the test checks that the email is stored in MeArea under the user's id. It also
 * checks that the same email is kept in the current login.
 */
package com.evdalor.app.view.activity.me;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;

import com.evdalor.app.R;
import com.evdalor.app.SignedInUser;
import com.evdalor.app.StandInBackend;
import com.evdalor.app.model.entity.Login;
import com.evdalor.backend.MeArea;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ChangeEmailActivityTest {

    @Test
    public void theEmailSetIsStoredForTheUserAndKeptInTheLogin() throws Exception {
        MeArea me = StandInBackend.use().area(MeArea.class);
        Login login = SignedInUser.signUpAndIn("secret1");
        // The activity is started with this extra, as it is read on start.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChangeEmailActivity.class).putExtra("str", "1");
        ChangeEmailActivity activity = Robolectric.buildActivity(ChangeEmailActivity.class, intent).setup().get();

        ((EditText) activity.findViewById(R.id.et_text)).setText("me@example.com");
        activity.findViewById(R.id.tv_submit).performClick();
        // The screen closes after a successful save, so the checks below run once it has finished.
        SignedInUser.idleUntil(activity::isFinishing);

        assertEquals("me@example.com", me.email(login.getDATA().getId()));
        assertEquals("me@example.com", Login.getInstance().getDATA().getEmail());
    }
}
