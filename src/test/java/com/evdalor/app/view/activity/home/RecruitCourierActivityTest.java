/*
 * Tiny is initialised and NATIVE graphics are used so that the photos drawn for the form can be
 * handled as real images. The test signs in a certified user and taps submit on the recruit
 * screen, then builds the form from the intent that tap started. It fills the form step by step:
 * each picture slot starts a picker whose result is fed back by hand, a tool is picked from a
 * dialog list, the check box is ticked and a contact is typed. After the form finishes, a second
 * tap on the recruit screen must show the under-review toast.
 */
package com.evdalor.app.view.activity.home;

import static com.evdalor.app.PickedPhotos.photo;
import static com.evdalor.app.SignedInUser.click;
import static com.evdalor.app.SignedInUser.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import com.evdalor.app.R;
import com.evdalor.app.SignedInUser;
import com.zxy.tiny.Tiny;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;

/** Becoming a courier: RecruitCourierActivity opens the form, RecruitMessageActivity submits the application, and the stand-in then answers it as under review. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RecruitCourierActivityTest {

    @Test
    public void theApplicationIsSubmittedAndThenUnderReview() throws Exception {
        Tiny.getInstance().init(RuntimeEnvironment.getApplication());
        SignedInUser.signUpCertifiedAndIn("secret1");
        RecruitCourierActivity recruit = Robolectric.buildActivity(RecruitCourierActivity.class).setup().get();

        click(recruit, R.id.tv_submit);
        // The form starts only after the recruit screen's own request answers, so the test waits
        // for a started intent.
        idleUntil(() -> shadowOf(recruit).peekNextStartedActivity() != null);
        Intent form = shadowOf(recruit).getNextStartedActivity();
        assertEquals(RecruitMessageActivity.class.getName(), form.getComponent().getClassName());
        RecruitMessageActivity activity = Robolectric.buildActivity(RecruitMessageActivity.class, form).setup().get();

        // Each slot's id is also part of its file name, so the three photos never share a file.
        for (int slot : new int[]{R.id.card_front, R.id.card_reverse, R.id.license_bnt}) {
            click(activity, slot);
            // The intent the slot started is kept because receiveResult matches the result to that
            // request.
            Intent picking = shadowOf(activity).getNextStartedActivityForResult().intent;
            ArrayList<String> picked = new ArrayList<>();
            picked.add(photo(new File(activity.getFilesDir(), "photo" + slot + ".jpg"), Color.LTGRAY).getAbsolutePath());
            // The result holds one path in the select_result list, in the form the picker returns
            // it.
            shadowOf(activity).receiveResult(picking, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", picked));
        }
        click(activity, R.id.lyUtil);
        ListView tools = ShadowDialog.getLatestDialog().findViewById(R.id.company_list);
        // Position 2 with id 2 picks the third entry of the tool list.
        tools.performItemClick(null, 2, 2);
        ((CheckBox) activity.findViewById(R.id.img_check)).setChecked(true);
        ((EditText) activity.findViewById(R.id.et_other_name)).setText("李四");
        ((EditText) activity.findViewById(R.id.et_other_phone)).setText("13800138000");
        click(activity, R.id.tv_submit);
        // The form finishes once its submission is answered, and the success toast is checked
        // after that.
        idleUntil(activity::isFinishing);
        assertTrue(ShadowToast.showedToast("资料提交成功,请等待审核.."));

        // Clearing the recorded toasts ensures the check below sees only what the second tap
        // shows.
        ShadowToast.reset();
        click(recruit, R.id.tv_submit);
        idleUntil(() -> ShadowToast.showedToast("正在审核中，请耐性等待"));
        // The looper is drained so that no task is left pending when the test ends.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
