/*
 * Checks that CheckReasonActivity shows the text of its "content" extra in reason_tv, under the
 * title 查看原因, with no backend involved.
 */
package com.evdalor.app.view.activity.home;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.evdalor.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CheckReasonActivityTest {

    @Test
    public void showsTheReasonGivenInItsIntentUnderItsTitle() {
        // The key "content" must match the one the activity reads. Under any other key, reason_tv
        // would not show this text.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CheckReasonActivity.class)
                .putExtra("content", "证件照片不清晰");
        CheckReasonActivity activity = Robolectric.buildActivity(CheckReasonActivity.class, intent).setup().get();

        assertEquals("查看原因", ((TextView) activity.findViewById(R.id.text_tile)).getText().toString());
        assertEquals("证件照片不清晰", ((TextView) activity.findViewById(R.id.reason_tv)).getText().toString());
    }
}
