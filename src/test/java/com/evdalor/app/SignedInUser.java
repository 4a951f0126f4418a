package com.evdalor.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import com.evdalor.app.StandInBackend.Answer;
import com.evdalor.app.model.entity.Login;
import com.evdalor.app.model.entity.PhoneCode;
import com.evdalor.app.model.entity.Register;
import com.evdalor.app.presenter.LoginRequest;
import com.evdalor.app.presenter.PhoneRequest;
import com.evdalor.app.presenter.RecordRequest;
import com.evdalor.app.util.PasswordUtil;

import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.function.BooleanSupplier;

/** Signs a new user up and in on the backend stand-in through the presenters, as the account screens do, for screens that need a signed-in user. */
public final class SignedInUser {

    private SignedInUser() {
    }

    /** Signs a new phone up with that password, signs it in and makes it the app's Login. */
    public static Login signUpAndIn(String password) throws Exception {
        return signUpAndIn(password, "6000001");
    }

    /** The same, invited by the user of that invitation code. */
    public static Login signUpAndIn(String password, String invitationCode) throws Exception {
        Login login = signUp(password, invitationCode);
        Login.setInstance(login);
        return login;
    }

    /** Signs a new phone up with that password, invited by the user of that invitation code, and signs it in; not yet the app's Login. */
    public static Login signUp(String password, String invitationCode) throws Exception {
        StandInBackend.use();
        Context context = RuntimeEnvironment.getApplication();
        String phone = StandInBackend.newPhone();

        Answer sent = new Answer();
        new PhoneRequest(sent, context).verifyPhone(codeRequest(phone, 1));
        PhoneCode code = sent.success(302, PhoneCode.class);
        HashMap<String, Object> form = new HashMap<>();
        form.put("phone", phone);
        form.put("scode", code.getDATA());
        form.put("scode_id", code.getScode_id());
        form.put("password", PasswordUtil.encrypt(password));
        form.put("cfm_password", PasswordUtil.encrypt(password));
        form.put("invitation_id", invitationCode);
        Answer registered = new Answer();
        new PhoneRequest(registered, context).registerPhone(form);
        assertNotNull(registered.success(301, Register.class).getMESSAGE());
        return signIn(phone, password).success(300, Login.class);
    }

    /** A new user, certified under a real name (express parcels and the courier form need it), signed in again and made the app's Login. */
    public static Login signUpCertifiedAndIn(String password) throws Exception {
        Login login = signUpAndIn(password);
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", login.getDATA().getToken());
        map.put("username", "张三");
        map.put("idcard", "11010519491231002X");
        map.put("type", 2);
        Answer certifying = new Answer();
        new RecordRequest(certifying, RuntimeEnvironment.getApplication()).changeIsRealName(map);
        certifying.await();
        Login certified = signIn(login.getDATA().getPhone(), password).success(300, Login.class);
        assertEquals(1, certified.getDATA().getIs_real_name());
        Login.setInstance(certified);
        return certified;
    }

    /** Signs in with phone and password as LoginActivity does; the answer tells success (300) or the refusal. */
    public static Answer signIn(String phone, String password) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        params.put("password", PasswordUtil.encode(password));
        params.put("scode", "");
        params.put("scode_id", "");
        Answer answer = new Answer();
        new LoginRequest(answer, RuntimeEnvironment.getApplication()).loginByPhone(params);
        return answer;
    }

    /** Runs the main looper (where Retrofit answers) until the condition holds, for at most 10 s. */
    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("condition not met within 10 s", System.currentTimeMillis() < deadline);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** Clicks a view once the clicks before it are done (ButterKnife lets one click through per main looper turn). */
    public static void click(Activity activity, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(id).performClick();
    }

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
