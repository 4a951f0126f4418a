/*
 * Sends a feedback message and a contact phone on MessageActivity. The screen must close, and
 * MeArea must gain exactly one entry with that text, that phone and no photos. Entries are counted
 * before and after, so feedback stored by other tests does not matter.
 */
package com.evdalor.app.view.activity.me;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.evdalor.app.R;
import com.evdalor.app.SignedInUser;
import com.evdalor.app.StandInBackend;
import com.evdalor.backend.MeArea;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MessageActivityTest {

    @Test
    public void aFeedbackMessageIsStoredWithItsPhone() throws Exception {
        MeArea me = StandInBackend.use().area(MeArea.class);
        int before = me.feedback().size();
        MessageActivity activity = Robolectric.buildActivity(MessageActivity.class).setup().get();

        ((EditText) activity.findViewById(R.id.remark)).setText("希望增加夜间配送");
        ((EditText) activity.findViewById(R.id.tv_version)).setText("13800000001");
        activity.findViewById(R.id.btn_send).performClick();
        SignedInUser.idleUntil(activity::isFinishing);

        assertEquals(before + 1, me.feedback().size());
        // The new entry is appended, so it sits at the old size as index.
        MeArea.Feedback stored = me.feedback().get(before);
        assertEquals("希望增加夜间配送", stored.content);
        assertEquals("13800000001", stored.phone);
        assertEquals(0, stored.photos);
    }
}
