/*
 * Tests the offers page OffererPageActivity. Each test signs up, sends one 2 kg parcel with
 * company id 0 and opens the page with one hand-built offer for that order. Accepting goes through
 * the row's invite button and the dialog's OK button, after which the activity finishes. The
 * order, read back with Parcels.waitingForRating, then carries the offer's company and price. The
 * second test first opens and cancels the contact prompt, then checks that the invite click still
 * brings up the accept prompt and that accepting works.
 */
package com.evdalor.app.view.activity.home;

import static com.evdalor.app.SignedInUser.idleUntil;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.evdalor.app.R;
import com.evdalor.app.SignedInUser;
import com.evdalor.app.model.entity.logistics.SearchOrderCursorBean;
import com.evdalor.app.model.entity.logistics.SearchPendOrderCursorBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class OffererPageActivityTest {

    @Test
    public void acceptingAnOfferGivesTheParcelThatCompanyAndPrice() throws Exception {
        String token = SignedInUser.signUpAndIn("secret1").getDATA().getToken();
        // The new user has no other orders, so get(0) on the next line is this parcel.
        Parcels.send(token, "2", 0);
        // The order's id is handed to the offer, which ties the acceptance to this order.
        OffererPageActivity activity = offerPage(Parcels.waitingForRating(token).get(0).getId());

        RecyclerView list = activity.findViewById(R.id.recycler);
        list.getChildAt(0).findViewById(R.id.invite_btn).performClick();
        // The latest dialog is the confirm dialog that the invite click just showed.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOK).performClick();
        // The page finishes only after accepting, so the orders are reread once it is done.
        idleUntil(activity::isFinishing);

        SearchOrderCursorBean.DATABean order = Parcels.waitingForRating(token).get(0);
        assertEquals("中通快递", order.getExpress_company());
        // 14 is the offer_price set in offerPage, so the order has taken the offer's price.
        assertEquals(14, order.getExpress_price(), 0.001);
    }

    @Test
    public void afterACancelledCallPromptTheAcceptPromptAsksForAndSendsTheAccept() throws Exception {
        String token = SignedInUser.signUpAndIn("secret1").getDATA().getToken();
        Parcels.send(token, "2", 0);
        OffererPageActivity activity = offerPage(Parcels.waitingForRating(token).get(0).getId());

        RecyclerView list = activity.findViewById(R.id.recycler);
        list.getChildAt(0).findViewById(R.id.contacts_btn).performClick();
        // Cancelling the contact prompt must leave the row usable for the invite click below.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnCancel).performClick();
        list.getChildAt(0).findViewById(R.id.invite_btn).performClick();
        // The hint is read from the newest dialog, which proves the invite click opened its own
        // prompt after the cancelled one.
        assertEquals("是否接受邀请?", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_hint)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOK).performClick();
        idleUntil(activity::isFinishing);
        assertEquals("中通快递", Parcels.waitingForRating(token).get(0).getExpress_company());
    }

    /** The offers page with one offer of 中通快递 at 14 for that order. */
    private static OffererPageActivity offerPage(int orderId) {
        // Only esgo_id has to match a real order, namely the one sent in the test.
        SearchPendOrderCursorBean.DATABean.EdEPOPLBean offer = new SearchPendOrderCursorBean.DATABean.EdEPOPLBean();
        offer.setEsgo_id(orderId);
        offer.setOpl_id(17);
        offer.setOffer_price(14);
        SearchPendOrderCursorBean.DATABean.EdEPOPLBean.EdEPBean company = new SearchPendOrderCursorBean.DATABean.EdEPOPLBean.EdEPBean();
        company.setUsername("中通快递");
        company.setPhone("13800138000");
        offer.setEdEP(company);
        ArrayList<SearchPendOrderCursorBean.DATABean.EdEPOPLBean> offers = new ArrayList<>();
        offers.add(offer);
        // The page receives its offers through the dataBeanList extra instead of requesting them
        // itself.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OffererPageActivity.class)
                .putExtra("dataBeanList", offers);
        return Robolectric.buildActivity(OffererPageActivity.class, intent).setup().get();
    }
}
