/*
 * Drives RegisterActivity against StandInBackend's account area. The first test checks that an
 * empty phone and a malformed phone are refused with toasts and that no code is texted. The second
 * asks for a code, submits a wrong one that the backend refuses, then submits the texted one, and
 * finally signs in with the new password.
 */
package com.evdalor.app.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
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
public class RegisterActivityTest {

    @Test
    public void anEmptyOrMalformedPhoneIsRefusedBeforeAnyCodeIsTexted() throws Exception {
        AccountArea accounts = StandInBackend.use().area(AccountArea.class);
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();

        activity.findViewById(R.id.btn_code).performClick();
        // The empty-phone check runs inside the click, so the toast is there without idling.
        assertEquals("手机号码不能为空", ShadowToast.getTextOfLatestToast());

        ((EditText) activity.findViewById(R.id.edit_phone)).setText("1390000123");
        // The number has ten digits and is refused for its format.
        activity.findViewById(R.id.btn_code).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("手机号码格式不正确", ShadowToast.getTextOfLatestToast());
        // No code was stored for the refused number.
        assertNull(accounts.textedCode("1390000123"));
    }

    @Test
    public void aWrongCodeIsRefusedByTheBackendAndTheTextedOneSignsUp() throws Exception {
        AccountArea accounts = StandInBackend.use().area(AccountArea.class);
        // A phone number that is not yet registered.
        String phone = StandInBackend.newPhone();
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();

        ((EditText) activity.findViewById(R.id.edit_phone)).setText(phone);
        activity.findViewById(R.id.btn_code).performClick();
        SignedInUser.idleUntil(() -> "验证码已发送，注意查收!".equals(ShadowToast.getTextOfLatestToast()));
        String code = accounts.textedCode(phone);
        // Picks a code that cannot be the texted one: "111111" when the real code is "000000",
        // otherwise "000000".
        String wrong = code.equals("000000") ? "111111" : "000000";
        ((EditText) activity.findViewById(R.id.edit_approve_code)).setText(wrong);
        ((EditText) activity.findViewById(R.id.edit_password)).setText("secret1");
        ((EditText) activity.findViewById(R.id.edit_verify_password)).setText("secret1");
        activity.findViewById(R.id.btn_submit).performClick();
        // This refusal arrives with the backend's reply, so the test polls for the toast instead
        // of idling once.
        SignedInUser.idleUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());

        ((EditText) activity.findViewById(R.id.edit_approve_code)).setText(code);
        activity.findViewById(R.id.btn_submit).performClick();
        SignedInUser.idleUntil(activity::isFinishing);

        // Signing in with the new account's phone and password returns a Login for that phone.
        assertEquals(phone, SignedInUser.signIn(phone, "secret1").success(300, Login.class).getDATA().getPhone());
    }
}
