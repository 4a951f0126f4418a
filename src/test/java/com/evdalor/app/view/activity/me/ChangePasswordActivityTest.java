/*
 * Resets the signed-in user's password in two steps on one screen, using the same button for both.
 * The first tap checks the code texted to the user's phone. The second tap saves the new password
 * typed twice. Afterwards the old password must be refused and the new one must sign in.
 */
package com.evdalor.app.view.activity.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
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
public class ChangePasswordActivityTest {

    @Test
    public void aNewPasswordSetWithTheTextedCodeSignsInAndTheOldOneNoLonger() throws Exception {
        AccountArea accounts = StandInBackend.use().area(AccountArea.class);
        String phone = SignedInUser.signUpAndIn("secret1").getDATA().getPhone();
        ChangePasswordActivity activity = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();

        activity.findViewById(R.id.btn_code).performClick();
        SignedInUser.idleUntil(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) activity.findViewById(R.id.edit_verify_code)).setText(accounts.textedCode(phone));
        // Lets the screen react to the typed code before the button's state is read.
        shadowOf(Looper.getMainLooper()).idle();
        // the typed code alone makes 验证 tappable: the password fields of the next step are still hidden
        assertTrue(activity.findViewById(R.id.btn_send).isClickable());
        // The first tap moves to the password step.
        activity.findViewById(R.id.btn_send).performClick();
        // Runs the posted work so the password fields are shown before they are filled.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) activity.findViewById(R.id.etPassword1)).setText("secret2");
        ((EditText) activity.findViewById(R.id.etPassword2)).setText("secret2");
        // The second tap on the same button submits the new password.
        activity.findViewById(R.id.btn_send).performClick();
        SignedInUser.idleUntil(activity::isFinishing);

        // The old password now fails with this message.
        assertEquals("密码错误", SignedInUser.signIn(phone, "secret1").failure(300));
        assertEquals(phone, SignedInUser.signIn(phone, "secret2").success(300, Login.class).getDATA().getPhone());
    }
}
