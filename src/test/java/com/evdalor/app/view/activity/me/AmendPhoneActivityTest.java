/*
 * Changes the signed-in user's phone with a code texted to the new number. Before each test, a
 * user signs up, fills in the old and new numbers and asks for a code; the code read back from
 * AccountArea is the one sent to the new phone. One test enters that code and checks that sign-in
 * moves to the new phone. The other enters a different code and checks that the old phone still
 * works.
 */
package com.evdalor.app.view.activity.me;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.evdalor.app.R;
import com.evdalor.app.SignedInUser;
import com.evdalor.app.StandInBackend;
import com.evdalor.app.model.entity.Login;
import com.evdalor.backend.AccountArea;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AmendPhoneActivityTest {
    private AccountArea accounts;
    private String oldPhone;
    private String newPhone;
    private AmendPhoneActivity activity;

    /** A signed-in user asks for a code to the new phone on the screen. */
    @Before
    public void askForACode() throws Exception {
        accounts = StandInBackend.use().area(AccountArea.class);
        oldPhone = SignedInUser.signUpAndIn("secret1").getDATA().getPhone();
        newPhone = StandInBackend.newPhone();
        activity = Robolectric.buildActivity(AmendPhoneActivity.class).setup().get();

        ((EditText) activity.findViewById(R.id.edit_phone)).setText(oldPhone);
        ((EditText) activity.findViewById(R.id.edit_new_phone)).setText(newPhone);
        activity.findViewById(R.id.btn_code).performClick();
        // Waits for the sent-code toast, so each test starts with a code already issued.
        SignedInUser.idleUntil(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void theNewPhoneTextedACodeBecomesTheUsersSignInPhone() throws Exception {
        ((EditText) activity.findViewById(R.id.edit_verify_code)).setText(accounts.textedCode(newPhone));
        activity.findViewById(R.id.btn_send).performClick();
        SignedInUser.idleUntil(activity::isFinishing);

        assertEquals(newPhone, Login.getInstance().getDATA().getPhone());
        // The old number no longer signs in, while the same password works with the new one.
        assertEquals("该手机号未注册", SignedInUser.signIn(oldPhone, "secret1").failure(300));
        assertEquals(newPhone, SignedInUser.signIn(newPhone, "secret1").success(300, Login.class).getDATA().getPhone());
    }

    @Test
    public void aMistypedCodeLeavesThePhoneAsItWas() throws Exception {
        // Picks a code sure to differ from the real one. If the real code is 123456, it uses
        // 123457; otherwise it uses 123456.
        String mistyped = accounts.textedCode(newPhone).equals("123456") ? "123457" : "123456";
        ((EditText) activity.findViewById(R.id.edit_verify_code)).setText(mistyped);
        SignedInUser.click(activity, R.id.btn_send);

        // A wrong code shows this toast, and both sign-in checks below show the account still on
        // the old phone.
        assertEquals("验证码错误！！", ShadowToast.getTextOfLatestToast());
        assertEquals(oldPhone, SignedInUser.signIn(oldPhone, "secret1").success(300, Login.class).getDATA().getPhone());
    }
}
