/*
 * Each test takes a new phone number from StandInBackend.newPhone, so the tests here never reuse
 * an account on the shared backend. signUp chains two calls: it asks for a code, then posts the
 * form with that code and its scode_id. Sign-in then goes either by password, through
 * PasswordUtil.encode, or by SMS code, where the password field carries the code through
 * PasswordUtil.encrypt. The request ids checked are 300 for login, 301 for registration and 302
 * for a code.
 */
package com.evdalor.app.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.evdalor.app.StandInBackend;
import com.evdalor.app.StandInBackend.Answer;
import com.evdalor.app.model.entity.Login;
import com.evdalor.app.model.entity.PhoneCode;
import com.evdalor.app.model.entity.Register;
import com.evdalor.app.util.PasswordUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;

/** Sign-up, sign-in with password and with an SMS code, through the presenters as the screens call them, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountRequestsTest {

    private Context context;

    @Before
    public void setUp() throws Exception {
        // Starts the backend on first use; its handle is not kept, because these tests only reach
        // it through the presenters.
        StandInBackend.use();
        context = RuntimeEnvironment.getApplication();
    }

    @Test
    public void signUpWithTheTextedCodeThenSignInDeliversTheUser() throws Exception {
        String phone = StandInBackend.newPhone();
        signUp(phone, "secret1");

        // signIn returns the Answer without waiting; success then runs the main looper until the
        // reply arrives.
        Login login = signIn(phone, "secret1").success(300, Login.class);

        assertEquals(phone, login.getDATA().getPhone());
        // A positive id and a non-empty token are the only checks on what the backend assigned.
        assertTrue(login.getDATA().getId() > 0);
        assertFalse(login.getDATA().getToken().isEmpty());
    }

    @Test
    public void aWrongPasswordIsRefusedWithTheBackendsMessage() throws Exception {
        String phone = StandInBackend.newPhone();
        signUp(phone, "secret1");

        // Registered with secret1, signed in with secret2; the refusal comes with request id 300,
        // as a successful sign-in does, and carries the backend's message unchanged.
        assertEquals("密码错误", signIn(phone, "secret2").failure(300));
    }

    @Test
    public void smsSignInWithTheTextedCodeDeliversTheUser() throws Exception {
        String phone = StandInBackend.newPhone();
        signUp(phone, "secret1");
        Answer sent = new Answer();
        // State 2 here against state 1 in signUp; LoginRequest's code request also answers with id
        // 302.
        new LoginRequest(sent, context).requestPhoneCode(codeRequest(phone, 2));
        PhoneCode code = sent.success(302, PhoneCode.class);

        HashMap<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        params.put("scode", code.getDATA());
        params.put("scode_id", code.getScode_id());
        // The code goes through encrypt into the password field, not through encode as in signIn.
        params.put("password", PasswordUtil.encrypt(code.getDATA()));
        Answer answer = new Answer();
        new LoginRequest(answer, context).loginByPhone(params);

        assertEquals(phone, answer.success(300, Login.class).getDATA().getPhone());
    }

    /** As RegisterActivity: the code, then the form with the code typed in. */
    private void signUp(String phone, String password) throws Exception {
        Answer sent = new Answer();
        new PhoneRequest(sent, context).verifyPhone(codeRequest(phone, 1));
        PhoneCode code = sent.success(302, PhoneCode.class);

        HashMap<String, Object> form = new HashMap<>();
        form.put("phone", phone);
        form.put("scode", code.getDATA());
        form.put("scode_id", code.getScode_id());
        form.put("password", PasswordUtil.encrypt(password));
        // Both password fields get the same encrypted value.
        form.put("cfm_password", PasswordUtil.encrypt(password));
        form.put("invitation_id", "6000001");
        Answer registered = new Answer();
        new PhoneRequest(registered, context).registerPhone(form);
        // Only the presence of a MESSAGE is checked.
        assertNotNull(registered.success(301, Register.class).getMESSAGE());
    }

    /** As LoginActivity. */
    private Answer signIn(String phone, String password) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        // encode here, while the sign-up form used encrypt for the same password.
        params.put("password", PasswordUtil.encode(password));
        params.put("scode", "");
        params.put("scode_id", "");
        Answer answer = new Answer();
        new LoginRequest(answer, context).loginByPhone(params);
        return answer;
    }

    /**
     * scode and scode_id are empty because no code exists yet; action is 1 for both uses.
     */
    private static HashMap<String, Object> codeRequest(String phone, int state) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        params.put("state", state);
        params.put("action", 1);
        params.put("scode_id", "");
        params.put("scode", "");
        return params;
    }
}
