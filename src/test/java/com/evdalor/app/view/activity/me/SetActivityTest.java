/*
 * Checks signing out from the settings screen. Confirming the dialog must end the session in the
 * backend's account area and clear the token kept in the local Login.
 */
package com.evdalor.app.view.activity.me;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.evdalor.app.R;
import com.evdalor.app.SignedInUser;
import com.evdalor.app.StandInBackend;
import com.evdalor.app.model.entity.Login;
import com.evdalor.backend.AccountArea;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SetActivityTest {

    @Test
    public void signingOutEndsTheSessionOnTheBackendAndForgetsTheUser() throws Exception {
        AccountArea accounts = StandInBackend.use().area(AccountArea.class);
        String token = SignedInUser.signUpAndIn("secret1").getDATA().getToken();
        // The token is confirmed live before signing out, so the later null shows the session was
        // ended and did not simply never exist.
        assertNotNull(accounts.user(token));
        SetActivity activity = Robolectric.buildActivity(SetActivity.class).setup().get();

        activity.findViewById(R.id.tv_break).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        // The screen finishes once signing out is done, so waiting on isFinishing lets the backend
        // call complete before the checks.
        SignedInUser.idleUntil(activity::isFinishing);

        assertNull(accounts.user(token));
        assertNull(Login.getInstance().getDATA().getToken());
    }
}
