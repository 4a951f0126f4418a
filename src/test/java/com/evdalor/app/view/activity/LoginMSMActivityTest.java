/*
 * Signs a user up, then drives LoginMSMActivity through requesting a code, entering a wrong code
 * and then the texted one. The wrong code is refused on screen and no login is saved. The right
 * code finishes the activity, stores a token for that phone, uses the code up and opens
 * MainActivity.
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
import com.evdalor.app.util.cache.DataCache;
import com.evdalor.backend.AccountArea;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginMSMActivityTest {

    @Test
    public void theTextedCodeSignsInAndAWrongCodeIsRefused() throws Exception {
        AccountArea accounts = StandInBackend.use().area(AccountArea.class);
        String phone = SignedInUser.signUpAndIn("secret1").getDATA().getPhone();
        LoginMSMActivity activity = Robolectric.buildActivity(LoginMSMActivity.class).setup().get();

        ((EditText) activity.findViewById(R.id.edit_message_phone)).setText(phone);
        activity.findViewById(R.id.btn_code).performClick();
        SignedInUser.idleUntil(() -> "验证码已发送，注意查收!".equals(ShadowToast.getTextOfLatestToast()));
        // The account area reports which code was texted to the phone.
        String code = accounts.textedCode(phone);
        ((EditText) activity.findViewById(R.id.edit_approve_code)).setText(code.equals("000000") ? "111111" : "000000");
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.btn_login).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The mismatch toast is expected after only idling the main looper, and nothing has been
        // saved in DataCache.
        assertEquals("输入验证码与短信验证码不一致！", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertNull(DataCache.read(Login.sharedPreferences));

        ((EditText) activity.findViewById(R.id.edit_approve_code)).setText(code);
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.btn_login).performClick();
        SignedInUser.idleUntil(activity::isFinishing);

        String token = ((Login) DataCache.read(Login.sharedPreferences)).getDATA().getToken();
        assertEquals(phone, accounts.user(token).phone);
        // After a successful login, the backend no longer holds a code for this phone.
        assertNull("the code is used up", accounts.textedCode(phone));
        // The next started activity is the main screen.
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
