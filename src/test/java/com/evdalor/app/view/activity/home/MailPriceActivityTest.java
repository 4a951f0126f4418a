/*
 * Tests the company chooser that MailPriceActivity opens for a sending state. State 1 lists two
 * companies and state 0 lists one, and picking a row records that company's enterprise user id.
 * Prices are then fetched by sending parcels through Parcels.send with that id, once at 1 kg and
 * once at 3.2 kg. Each test signs up and in first. The list is read only after its adapter has
 * been attached, because the companies arrive after setup returns.
 */
package com.evdalor.app.view.activity.home;

import static com.evdalor.app.SignedInUser.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.evdalor.app.R;
import com.evdalor.app.SignedInUser;
import com.evdalor.app.view.adapter.SelectableEnterpriseAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MailPriceActivityTest {

    @Test
    public void listsTheExpressCompaniesAndTheChosenOnesPriceGrowsWithTheWeight() throws Exception {
        // The token is kept only for the direct price calls below; the chooser's intent carries no
        // token.
        String token = SignedInUser.signUpAndIn("secret1").getDATA().getToken();
        MailPriceActivity activity = open(1);
        SelectableEnterpriseAdapter companies = companies(activity);
        assertEquals(2, companies.getItemCount());
        assertEquals("极兔速递", companies.items.get(0).getUsername());
        // selectItem(0) stores the first row's id in enterpriseUserId, and the price calls below
        // reuse that same id.
        activity.selectItem(0);
        assertEquals(16, activity.enterpriseUserId);

        // Both parcels go to the same company, so only the weight differs. The 1 kg price is
        // pinned at 10, while the 3.2 kg price only has to be higher, so the rate per kilogram is
        // left free.
        double light = Double.parseDouble(Parcels.send(token, "1", activity.enterpriseUserId).getDATA().getExpress_price());
        double heavy = Double.parseDouble(Parcels.send(token, "3.2", activity.enterpriseUserId).getDATA().getExpress_price());
        assertEquals(10.0, light, 0.001);
        assertTrue("heavier parcel costs more: " + heavy, heavy > light);
    }

    @Test
    public void logisticsListsTheLogisticsCompanies() throws Exception {
        SignedInUser.signUpAndIn("secret1");
        SelectableEnterpriseAdapter companies = companies(open(0));
        assertEquals(1, companies.getItemCount());
        assertEquals("德邦物流", companies.items.get(0).getUsername());
    }

    /** The chooser as the home form opens it for a way of sending (1 express, 0 logistics). */
    private static MailPriceActivity open(int state) {
        // Sender 1 and recipient 2 are the same address ids that the short Parcels.send overload
        // uses.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MailPriceActivity.class)
                .putExtra("state", state).putExtra("sender_id", 1).putExtra("recip_id", 2);
        // setup() runs create, start and resume, so the RecyclerView exists by the time
        // companies() looks it up.
        return Robolectric.buildActivity(MailPriceActivity.class, intent).setup().get();
    }

    /** The companies listed once the stand-in answered. */
    private static SelectableEnterpriseAdapter companies(MailPriceActivity activity) throws InterruptedException {
        RecyclerView list = activity.findViewById(R.id.expressage_rv);
        // Until the answer arrives the adapter is null, and the cast and getItemCount below would
        // fail on it.
        idleUntil(() -> list.getAdapter() != null);
        return (SelectableEnterpriseAdapter) list.getAdapter();
    }
}
