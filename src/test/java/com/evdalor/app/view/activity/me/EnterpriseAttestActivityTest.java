/*
 * Submits an enterprise certification on EnterpriseAttestActivity. First it uploads three photos:
 * the licence and both sides of the ID card. Then it fills in the company name and code and
 * submits. The test checks that MeArea stores the name and licence number and that the login is
 * marked as an enterprise. It then opens the attest screen again with stateType 0, and also
 * EnterpriseAttestFialActivity; each must load the stored values into its fields. Native graphics
 * and Tiny are set up so that the picked photos can be decoded and compressed.
 */
package com.evdalor.app.view.activity.me;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;

import com.evdalor.app.R;
import com.evdalor.app.PickedPhotos;
import com.evdalor.app.SignedInUser;
import com.evdalor.app.StandInBackend;
import com.evdalor.app.application.MyApplication;
import com.evdalor.app.model.entity.Login;
import com.evdalor.backend.MeArea;
import com.zxy.tiny.Tiny;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;


@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EnterpriseAttestActivityTest {

    @Test
    public void theLicenceAndIdCardPhotosAreUploadedAndTheCertificationIsSubmittedAndShownAgainOnBothScreens() throws Exception {
        MeArea me = StandInBackend.use().area(MeArea.class);
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        Tiny.getInstance().init(app);
        Login login = SignedInUser.signUpAndIn("secret1");
        EnterpriseAttestActivity activity = Robolectric.buildActivity(EnterpriseAttestActivity.class).setup().get();

        // Each slot is a view id. Clicking it picks which photo the next result goes to, and the
        // picked file name carries the id, so each name differs.
        for (int slot : new int[]{R.id.license_bnt, R.id.card_front, R.id.card_reverse}) {
            activity.findViewById(slot).performClick();
            PickedPhotos.pick(app, "photo" + slot + ".jpg");
            // Clears the last toast so the wait below matches only this slot's upload, not the one
            // before.
            ShadowToast.reset();
            // Feeds the picked photo back directly: request code 0, result code −1
            // (Activity.RESULT_OK) and no data.
            activity.onActivityResult(0, -1, null);
            SignedInUser.idleUntil(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
        }
        ((EditText) activity.findViewById(R.id.mane)).setText("快达物流有限公司");
        ((EditText) activity.findViewById(R.id.edit_code)).setText("91440300123456");
        activity.findViewById(R.id.submit).performClick();
        SignedInUser.idleUntil(activity::isFinishing);

        MeArea.Enterprise stored = me.enterprise(login.getDATA().getId());
        assertEquals("快达物流有限公司", stored.name);
        assertEquals("91440300123456", stored.licenseNumber);
        assertEquals(1, Login.getInstance().getDATA().getIs_enterprise());

        Intent again = new Intent(app, EnterpriseAttestActivity.class).putExtra("stateType", 0);
        EnterpriseAttestActivity shown = Robolectric.buildActivity(EnterpriseAttestActivity.class, again).setup().get();
        // The stored values load asynchronously, so the test waits for the name before reading the
        // code.
        SignedInUser.idleUntil(() -> "快达物流有限公司".equals(((EditText) shown.findViewById(R.id.mane)).getText().toString()));
        assertEquals("91440300123456", ((EditText) shown.findViewById(R.id.edit_code)).getText().toString());

        EnterpriseAttestFialActivity failed = Robolectric.buildActivity(EnterpriseAttestFialActivity.class).setup().get();
        SignedInUser.idleUntil(() -> "91440300123456".equals(((EditText) failed.findViewById(R.id.edit_code)).getText().toString()));
        assertEquals("快达物流有限公司", ((EditText) failed.findViewById(R.id.mane)).getText().toString());
    }
}
