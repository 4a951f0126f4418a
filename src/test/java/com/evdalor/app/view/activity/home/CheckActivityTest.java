/*
 * Tests the tracking-number lookup in CheckActivity. A known number starts ExpressDetailActivity
 * with the order's steps and is saved in the local history behind LogisticsHistoryManager. An
 * unknown number only raises a toast and is not saved. The clear-history dialog then empties the
 * store. The before-hook clears the cached manager instances so each test starts as on a fresh app
 * start.
 */
package com.evdalor.app.view.activity.home;

import static com.evdalor.app.SignedInUser.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evdalor.app.R;
import com.evdalor.app.SignedInUser;
import com.evdalor.app.model.entity.mainpage.CourierDetailsBean;
import com.evdalor.app.util.dao.DaoManager;
import com.evdalor.app.util.dao.LogisticsHistoryManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class CheckActivityTest {

    @Before
    public void freshAppStart() throws Exception {
        // Sets the static field instance of both managers to null by reflection. Each class must
        // declare a field with exactly that name, or getDeclaredField throws NoSuchFieldException.
        for (Class<?> manager : new Class<?>[]{DaoManager.class, LogisticsHistoryManager.class}) {
            Field instance = manager.getDeclaredField("instance");
            instance.setAccessible(true);
            // The first null is the receiver, which a static field ignores; the second is the
            // value stored.
            instance.set(null, null);
        }
    }

    @Test
    public void numberOfAParcelSentShowsItsStepsAndStaysInTheHistoryAndAnUnknownOneIsRefused() throws Exception {
        String token = SignedInUser.signUpAndIn("secret1").getDATA().getToken();
        Parcels.send(token, "2", 16);
        String number = Parcels.waitingForRating(token).get(0).getReturn_order_on();

        CheckActivity activity = Robolectric.buildActivity(CheckActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.edt_num)).setText(number);
        activity.findViewById(R.id.btnCheck).performClick();
        // peekNextStartedActivity does not consume the intent, so getNextStartedActivity below
        // still receives it.
        idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);

        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(ExpressDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The steps travel as the serializable extra "datas". The first step is expected to record
        // that the order was placed with 极兔速递.
        CourierDetailsBean steps = (CourierDetailsBean) detail.getSerializableExtra("datas");
        assertTrue(steps.getData().getCourierInfo().get(0).getAcceptStation().contains("极兔速递】已下单"));
        ExpressDetailActivity shown = Robolectric.buildActivity(ExpressDetailActivity.class, detail).setup().get();
        assertEquals(number, ((TextView) shown.findViewById(R.id.txtNumber)).getText().toString());
        assertEquals("极兔速递", ((TextView) shown.findViewById(R.id.txtCompany)).getText().toString());

        // The looked-up number becomes the first history entry, and the screen's history list
        // shows that one row.
        assertEquals(number, LogisticsHistoryManager.getInstance().loadAll().get(0).getMun());
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter().getItemCount());

        ((EditText) activity.findViewById(R.id.edt_num)).setText("JTSD0000000000");
        activity.findViewById(R.id.btnCheck).performClick();
        // JTSD0000000000 matches no order, so the toast 无法识别该单号 is awaited. The history size
        // staying at 1 shows that a failed lookup is not recorded.
        idleUntil(() -> "无法识别该单号".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, LogisticsHistoryManager.getInstance().loadAll().size());

        activity.findViewById(R.id.txtClearHistory).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View clear = ShadowDialog.getLatestDialog().findViewById(R.id.text_photo);
        // A nonzero size shows the dialog's text_photo view was laid out and can take the click.
        assertTrue(clear.getWidth() > 0 && clear.getHeight() > 0);
        clear.performClick();
        // Checked right after the click with no wait, so the history is expected to be deleted
        // synchronously.
        assertEquals(0, LogisticsHistoryManager.getInstance().loadAll().size());
    }
}
