/*
 * Signs a new account up through SignedInUser, then drives LoginActivity by filling the phone and
 * password fields and clicking login. It checks the wrong-password toast first, then the signed-in
 * state in Login and in DataCache. The second test toggles password visibility with the eye icon.
 */
package com.evdalor.app.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.text.method.PasswordTransformationMethod;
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
public class LoginActivityTest {

    @Test
    public void theRightPasswordSignsInAndIsStoredTheWrongOneIsRefused() throws Exception {
        // The account area is kept so the issued token can be mapped back to a phone number.
        AccountArea accounts = StandInBackend.use().area(AccountArea.class);
        String phone = SignedInUser.signUpAndIn("secret1").getDATA().getPhone();
        Login signedOut = new Login();
        signedOut.setDATA(new Login.DATABean());
        // Replacing the signed-in Login with one whose data is empty makes the activity start
        // signed out, with a null token.
        Login.setInstance(signedOut);
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();

        ((EditText) activity.findViewById(R.id.edit_phone)).setText(phone);
        ((EditText) activity.findViewById(R.id.edit_password)).setText("secret2");
        activity.findViewById(R.id.btn_login).performClick();
        // The refusal shows as a toast; the activity stays open and no token is stored.
        SignedInUser.idleUntil(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        assertNull(Login.getInstance().getDATA().getToken());

        ((EditText) activity.findViewById(R.id.edit_password)).setText("secret1");
        activity.findViewById(R.id.btn_login).performClick();
        // A successful login closes the screen, and waiting for that means the token has been set.
        SignedInUser.idleUntil(activity::isFinishing);

        String token = Login.getInstance().getDATA().getToken();
        // The token the app holds must belong to the account with this phone.
        assertEquals(phone, accounts.user(token).phone);
        // The same token is also persisted, and can be read back from DataCache under Login's
        // preferences key.
        assertEquals(token, ((Login) DataCache.read(Login.sharedPreferences)).getDATA().getToken());
        assertNotNull(Login.getInstance().getDATA().getUsername());
    }

    @Test
    public void theEyeShowsATypedPasswordAndHidesItAgain() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText password = activity.findViewById(R.id.edit_password);
        password.setText("secret1");

        // The first click shows the text in plain form, and the second puts the password
        // transformation back.
        activity.findViewById(R.id.iv_password_show).performClick();
        assertFalse(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        activity.findViewById(R.id.iv_password_show).performClick();
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
    }
}
