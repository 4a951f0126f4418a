/*
 * Resets a password across two screens. FindPasswordActivity texts a code to a signed-up phone
 * and, once the code is entered, starts ResetLoginPasswordActivity, which sets the new password.
 * The test then signs in directly with the old password and with the new one.
 */
package com.evdalor.app.view.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.evdalor.app.R;
import com.evdalor.app.SignedInUser;
import com.evdalor.app.StandInBackend;
import com.evdalor.app.model.entity.Login;
import com.evdalor.backend.AccountArea;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ResetLoginPasswordActivityTest {

    @Test
    public void aPasswordResetByTextedCodeSignsInAndTheOldOneNoLonger() throws Exception {
        AccountArea accounts = StandInBackend.use().area(AccountArea.class);
        String phone = SignedInUser.signUpAndIn("secret1").getDATA().getPhone();
        FindPasswordActivity find = Robolectric.buildActivity(FindPasswordActivity.class).setup().get();

        ((EditText) find.findViewById(R.id.edit_phone)).setText(phone);
        find.findViewById(R.id.btn_code).performClick();
        SignedInUser.idleUntil(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) find.findViewById(R.id.edit_verify_code)).setText(accounts.textedCode(phone));
        find.findViewById(R.id.btn_next).performClick();
        // The reset screen is only requested by intent, so the test builds it from that same
        // intent.
        Intent next = shadowOf(find).getNextStartedActivity();
        assertEquals(ResetLoginPasswordActivity.class.getName(), next.getComponent().getClassName());

        ResetLoginPasswordActivity reset = Robolectric.buildActivity(ResetLoginPasswordActivity.class, next).setup().get();
        ((EditText) reset.findViewById(R.id.edit_input_password)).setText("secret2");
        reset.findViewById(R.id.btn_ok).performClick();
        // The reset counts as done once the backend no longer holds the texted code.
        SignedInUser.idleUntil(() -> accounts.textedCode(phone) == null);

        // The old password is now refused with the wrong-password message.
        assertEquals("密码错误", SignedInUser.signIn(phone, "secret1").failure(300));
        // The new password signs in and returns a Login for the same phone.
        assertEquals(phone, SignedInUser.signIn(phone, "secret2").success(300, Login.class).getDATA().getPhone());
    }
}
