/*
 * Submits real-name certification twice: first with an ID number whose check character is wrong,
 * then with the corrected one. The refusal must keep the screen open. The accepted number must
 * mark the login as certified and store the name with the account, which a fresh sign-in confirms.
 * The success screen started next must show the name and a masked ID number.
 */
package com.evdalor.app.view.activity.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.evdalor.app.R;
import com.evdalor.app.SignedInUser;
import com.evdalor.app.StandInBackend;
import com.evdalor.app.model.entity.Login;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CertificationActivityTest {

    @Test
    public void aNumberThatFailsTheCheckIsRefusedAndAValidOneCertifiesTheUser() throws Exception {
        StandInBackend.use();
        String phone = SignedInUser.signUpAndIn("secret1").getDATA().getPhone();
        CertificationActivity activity = Robolectric.buildActivity(CertificationActivity.class).setup().get();

        ((EditText) activity.findViewById(R.id.et_real_name)).setText("张三");
        ((EditText) activity.findViewById(R.id.etIdCard)).setText("110105194912310021");
        activity.findViewById(R.id.btn_send).performClick();
        SignedInUser.idleUntil(() -> "身份证信息不匹配".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());

        ((EditText) activity.findViewById(R.id.etIdCard)).setText("11010519491231002X");
        activity.findViewById(R.id.btn_send).performClick();
        SignedInUser.idleUntil(activity::isFinishing);
        assertEquals(1, Login.getInstance().getDATA().getIs_real_name());
        // A fresh sign-in proves that the real name and the flag were stored with the account, not
        // only in the local login.
        Login again = SignedInUser.signIn(phone, "secret1").success(300, Login.class);
        assertEquals("张三", again.getDATA().getUsername());
        assertEquals(1, again.getDATA().getIs_real_name());

        Intent next = shadowOf(activity).getNextStartedActivity();
        // The success screen is built from the intent the form started, so the name and number
        // reach it through that intent.
        CertificationSuccessActivity success = Robolectric.buildActivity(CertificationSuccessActivity.class, next).setup().get();
        assertEquals("张三", ((TextView) success.findViewById(R.id.tv_real_name)).getText().toString());
        // Only the first and last of the 18 characters show; the other 16 become asterisks.
        assertEquals("1****************X", ((TextView) success.findViewById(R.id.tv_real_id)).getText().toString());
    }
}
