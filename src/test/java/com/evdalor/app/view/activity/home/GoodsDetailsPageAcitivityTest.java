/*
 * Opens GoodsDetailsPageAcitivity for orders in three states. A paid order hides its refund-time
 * and waiting rows. An order sent with company 0 answers an invitation with a 暂无报价 toast. An
 * unpaid order reached from MailOrderActivity's to-pay tab asks for 13.0 when paid. The helper
 * send places an order between two stored addresses and returns its id; open builds the screen for
 * that id and waits until the order has loaded.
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
import android.widget.TextView;

import com.evdalor.app.R;
import com.evdalor.app.SignedInUser;
import com.evdalor.app.StandInBackend.Answer;
import com.evdalor.app.model.entity.Login;
import com.evdalor.app.model.entity.wall.ShoppingPay;
import com.evdalor.app.presenter.DetailRequest;
import com.evdalor.app.view.activity.wealth.WealthUsers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

/** The details of a logistics order that GoodsDetailsPageAcitivity loads by its id. */
@RunWith(RobolectricTestRunner.class)
public class GoodsDetailsPageAcitivityTest {

    /** Sends a parcel between two stored addresses with that company (0: waiting for offers); the answer is its id. */
    private static int send(String token, int company) throws Exception {
        // Both addresses are stored first so their ids can be passed. The id in DATA comes back as
        // a String, hence parseInt.
        return Integer.parseInt(Parcels.send(token, Parcels.address(token, "张三", "罗湖区").getAddress_id(),
                Parcels.address(token, "李四", "福田区").getAddress_id(), "2", company).getDATA().getId());
    }

    private static GoodsDetailsPageAcitivity open(int orderId) throws Exception {
        // The id is carried as an int extra under "order_id".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailsPageAcitivity.class).putExtra("order_id", orderId);
        GoodsDetailsPageAcitivity activity = Robolectric.buildActivity(GoodsDetailsPageAcitivity.class, intent).setup().get();
        TextView orderNumber = activity.findViewById(R.id.order_tv);
        // A non-empty order_tv marks that the details arrived, so callers read the other views
        // only after this wait.
        idleUntil(() -> orderNumber.getText().length() > 0);
        return activity;
    }

    @Test
    public void aPaidOrderShowsNoRefundTime() throws Exception {
        Login login = WealthUsers.signIn();
        // A balance of 20 is more than the 13.0 this 2 kg order with company 16 costs.
        WealthUsers.wallet(login).balance = new BigDecimal("20");
        String token = login.getDATA().getToken();
        int id = send(token, 16);
        Answer paid = new Answer();
        // Pays through DetailRequest directly instead of the UI, with the order id as the last
        // argument.
        new DetailRequest(paid, RuntimeEnvironment.getApplication()).payOrderByWallet(token, "4", "", "", "123456", String.valueOf(id));
        // Reading the answer before open means the details load an order the backend already holds
        // as paid.
        paid.success(239, ShoppingPay.class);

        GoodsDetailsPageAcitivity activity = open(id);
        assertEquals(View.GONE, activity.findViewById(R.id.pay_time_rl).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.Wait_ll).getVisibility());
    }

    @Test
    public void acceptingAnInvitationWithoutOffersSaysSo() throws Exception {
        String token = SignedInUser.signUpAndIn("secret1").getDATA().getToken();
        GoodsDetailsPageAcitivity activity = open(send(token, 0));

        activity.findViewById(R.id.invite_btn).performClick();
        // Confirms the invitation dialog. The toast appears only after queued main-thread work
        // runs, hence the idle.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOK).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowToast.showedToast("暂无报价"));
    }

    @Test
    public void payingAnOrderOpenedFromTheToPayTabAsksForItsPrice() throws Exception {
        send(SignedInUser.signUpAndIn("secret1").getDATA().getToken(), 16);
        MailOrderActivity orders = Robolectric.buildActivity(MailOrderActivity.class).setup().get();
        // Reuses MailOrderActivityTest's helpers to reach the to-pay tab's list and lay out its
        // first row.
        RecyclerView toPay = MailOrderActivityTest.rows(orders, 0);
        idleUntil(() -> toPay.getAdapter().getItemCount() == 1);
        MailOrderActivityTest.firstRow(toPay).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The details open with the very intent the row click started, so the extras are the ones
        // the app passes.
        GoodsDetailsPageAcitivity activity = Robolectric.buildActivity(GoodsDetailsPageAcitivity.class,
                shadowOf(orders).getNextStartedActivity()).setup().get();

        activity.findViewById(R.id.pay_btn).performClick();
        // Earlier dialogs lack balance_rl, so the wait ends only on the pay dialog. 应付合计:13.0 is
        // the 2 kg, company 16 price.
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.balance_rl) != null);
        assertEquals("应付合计:13.0", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.pay_money)).getText().toString());
    }
}
