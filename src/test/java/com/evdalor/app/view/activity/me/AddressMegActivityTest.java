/*
 * Adds two delivery addresses through the add form and checks the address list. Each address is
 * filled in as if its place came from the map search. The list must show the default address
 * first. Deleting that default must leave the other address marked default. After each add the
 * activity is paused and resumed, and the test waits for the list to reach the new count. The rows
 * are then read back through a forced layout.
 */
package com.evdalor.app.view.activity.me;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.Signature;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.evdalor.app.R;
import com.evdalor.app.SignedInUser;
import com.evdalor.app.model.entity.me.ExpressDetailAddressEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AddressMegActivityTest {

    @Test
    public void addedAddressesAreListedTheDefaultFirstAndDeletingTheDefaultPassesItOn() throws Exception {
        SignedInUser.signUpAndIn("secret1");
        // an installed app is signed; the form reads its certificate's SHA-1
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new Signature[]{new Signature(new byte[]{1, 2, 3})};
        ActivityController<AddressMegActivity> controller = Robolectric.buildActivity(AddressMegActivity.class).setup();
        AddressMegActivity activity = controller.get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);

        add(activity, "张三", "罗湖区", "东门步行街", false);
        // The list only grows after this pause and resume, so the test waits on the item count
        // right after it.
        controller.pause().resume();
        SignedInUser.idleUntil(() -> list.getAdapter().getItemCount() == 1);
        add(activity, "李四", "福田区", "市民中心", true);
        controller.pause().resume();
        SignedInUser.idleUntil(() -> list.getAdapter().getItemCount() == 2);
        // 李四 was added second but is the default, so it is listed first.
        assertEquals("李四 默认, 张三", items(list));

        // The first row is the default. A long click opens a confirm dialog, and its OK button
        // deletes that address.
        list.getChildAt(0).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOK).performClick();
        SignedInUser.idleUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("张三 默认", items(list));
    }

    /** Adds an address through the "add" button's form, as if the place was picked on the map search. */
    private static void add(AddressMegActivity list, String name, String district, String place, boolean isDefault) throws Exception {
        list.findViewById(R.id.tv_add_address).performClick();
        // The form is built from the very intent the add button started, so it gets whatever
        // extras the list passes.
        Intent intent = shadowOf(list).getNextStartedActivity();
        ActivityController<AddAddressActivity> controller = Robolectric.buildActivity(AddAddressActivity.class, intent).setup();
        AddAddressActivity form = controller.get();
        // Stands in for the map search's answer: the place name, the province, city and district
        // line, and a longitude and latitude.
        EventBus.getDefault().post(new ExpressDetailAddressEvent(place, "广东省 深圳市 " + district, 114.05, 22.54));
        ((EditText) form.findViewById(R.id.tv_name)).setText(name);
        ((EditText) form.findViewById(R.id.tv_phone)).setText("13800138000");
        ((EditText) form.findViewById(R.id.tv_address_more)).setText("1号");
        ((CheckBox) form.findViewById(R.id.checkbox_default)).setChecked(isDefault);
        form.findViewById(R.id.tv_submit).performClick();
        // The form closes itself once the save succeeds.
        SignedInUser.idleUntil(form::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // Tears the form down before the next add builds a new one.
        controller.pause().stop().destroy();
    }

    /** The names shown in the list, each followed by the default mark where it shows. */
    private static String items(RecyclerView list) {
        shadowOf(Looper.getMainLooper()).idle();
        // The rows exist as child views only after a measure and a layout. Measuring with 0, 0
        // leaves the size unconstrained, and the layout then gives the list 1080 × 1920.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        StringBuilder items = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            View item = list.getChildAt(i);
            items.append(i == 0 ? "" : ", ").append(((TextView) item.findViewById(R.id.tv_name)).getText());
            // A row counts as default only while its tv_default view is visible.
            if (item.findViewById(R.id.tv_default).getVisibility() == View.VISIBLE) {
                items.append(" 默认");
            }
        }
        return items.toString();
    }
}
