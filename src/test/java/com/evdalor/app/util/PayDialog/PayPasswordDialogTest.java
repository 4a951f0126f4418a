/*
 * Shows a PayPasswordDialog on a bare activity before each test and records each listener callback
 * as a string in heard, so one toString comparison checks both which callbacks came and in what
 * order. type writes the digits straight into each EditText inside the PayPwdEditText instead of
 * pressing keys. The tests cover confirm, the layout of the buttons below the boxes, and the error
 * state.
 */
package com.evdalor.app.util.PayDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evdalor.app.R;
import com.evdalor.app.util.view.PayPwdEditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PayPasswordDialogTest {

    /**
     * One entry per callback; confirm with 123456 gives [input 123456].
     */
    private final List<String> heard = new ArrayList<>();
    private PayPasswordDialog dialog;

    @Before
    public void showDialog() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        dialog = new PayPasswordDialog(activity, "输入安全码", new PayPasswordDialog.PayPasswordListener() {
            @Override
            public void onPasswordInput(String password) {
                heard.add("input " + password);
            }

            @Override
            public void onPasswordCancel() {
                heard.add("cancel");
            }

            @Override
            public void onForgetPassword() {
                heard.add("forget");
            }
        });
        dialog.show();
    }

    private void type(String digits) {
        PayPwdEditText pwd = dialog.findViewById(R.id.pay_pwd_edit);
        // Every EditText child of the box gets the whole digit string, however many children there
        // are.
        for (int i = 0; i < pwd.getChildCount(); i++) {
            View child = pwd.getChildAt(i);
            if (child instanceof EditText) {
                ((EditText) child).setText(digits);
            }
        }
    }

    @Test
    public void confirmHandsTheTypedPasswordToTheListener() {
        type("123456");
        // The click runs the confirm path at once, with no looper run, since heard is checked
        // right after.
        dialog.findViewById(R.id.btn_confirm).performClick();

        assertEquals("输入安全码", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("[input 123456]", heard.toString());
    }

    @Test
    public void theBoxesLeaveRoomForForgetAndConfirm() {
        // Runs the pending layout pass first; until the dialog is measured, every height is 0.
        shadowOf(Looper.getMainLooper()).idle();

        // A height above zero means the boxes left space for these views.
        assertTrue(dialog.findViewById(R.id.tv_forget).getHeight() > 0);
        assertTrue(dialog.findViewById(R.id.btn_confirm).getHeight() > 0);
    }

    @Test
    public void anErrorShowsInTheDialogAndClearsTheTypedPassword() {
        type("111111");
        // Digits 111111 are typed before the error is shown.
        dialog.showError("安全码错误");

        TextView error = dialog.findViewById(R.id.tv_error);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals("安全码错误", error.getText().toString());
        dialog.findViewById(R.id.btn_confirm).performClick();
        dialog.findViewById(R.id.tv_forget).performClick();
        dialog.findViewById(R.id.iv_close).performClick();
        // The empty password in the first entry shows that showError cleared the typed digits;
        // forget and close then report once each, in click order.
        assertEquals("[input , forget, cancel]", heard.toString());
    }
}
