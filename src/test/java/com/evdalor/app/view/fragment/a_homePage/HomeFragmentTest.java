/*
 * Drives HomeFragment in a bare AppCompatActivity under Robolectric, with StandInBackend answering
 * its requests and an empty Login installed so that no user is signed in. The test waits for the
 * banner's pager to hold two pictures and for the latest dialog to appear. It then clicks that
 * dialog's picture and checks the extras of the IndexZxDetail intent. Finally it clicks the send
 * button and expects LoginActivity to start.
 */
package com.evdalor.app.view.fragment.a_homePage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import com.evdalor.app.R;
import com.evdalor.app.SignedInUser;
import com.evdalor.app.StandInBackend;
import com.evdalor.app.model.entity.Login;
import com.evdalor.app.view.activity.LoginActivity;
import com.evdalor.app.view.activity.home.IndexZxDetail;
import com.youth.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    @Test
    public void theOldHomePageShowsBannerAndTheHomeNoticeAndSendsAnUnsignedUserToSignIn() throws Exception {
        StandInBackend.use();
        // nobody signed in, as MainActivity leaves it
        Login nobody = new Login();
        // A DATABean with no fields set is the signed-out state. It is installed before the
        // fragment is attached, so anything the fragment reads from Login while it is created
        // already sees this user.
        nobody.setDATA(new Login.DATABean());
        Login.setInstance(nobody);
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new HomeFragment()).commitNow();

        // Banner keeps its ViewPager as child 0. The test waits until that pager's adapter holds
        // exactly two pages.
        ViewPager pictures = (ViewPager) ((Banner) activity.findViewById(R.id.banner)).getChildAt(0);
        SignedInUser.idleUntil(() -> pictures.getAdapter().getCount() == 2);
        // the newest home notice pops up; its picture opens it
        SignedInUser.idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog popUp = ShadowDialog.getLatestDialog();
        popUp.findViewById(R.id.bg_img).performClick();
        // getNextStartedActivity consumes the recorded intent, so the later check after the send
        // click sees only the intent started by that click.
        Intent notice = shadowOf(activity).getNextStartedActivity();
        assertEquals(IndexZxDetail.class.getName(), notice.getComponent().getClassName());
        assertEquals("Evdalor同城急送上线", notice.getStringExtra("title"));
        assertEquals("同城急送已在本市开通，一小时上门取件。", notice.getStringExtra("content"));

        // Runs tasks posted by the picture click before the send button is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.txtSend).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Drains work posted by the send click so that none of it runs after the test ends.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
