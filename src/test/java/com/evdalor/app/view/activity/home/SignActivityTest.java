/*
 * Signs in a certified user and opens SignActivity with a cid, an order price, a percent flag and
 * a partner percent. Tapping the region row shows the sheet, which is found as the first
 * DialogFragment in the fragment manager. The test waits for the sheet's province list to fill and
 * checks that the first row has a real size. It then clicks that row and waits for a second level
 * tab, with the picked province as the title of the first tab.
 */
package com.evdalor.app.view.activity.home;

import static com.evdalor.app.SignedInUser.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.evdalor.app.R;
import com.evdalor.app.SignedInUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The partner's form (SignActivity): its region row opens the region sheet, laid out at the bottom, whose province pick opens the cities. */
@RunWith(RobolectricTestRunner.class)
public class SignActivityTest {

    @Test
    public void theRegionRowOpensASheetOfProvincesAndAPickOpensItsCities() throws Exception {
        SignedInUser.signUpCertifiedAndIn("secret1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SignActivity.class)
                .putExtra("cid", 1).putExtra("order_price", "5000.00").putExtra("PERCENT", true).putExtra("PARTNERPERCENT", 30);
        SignActivity activity = Robolectric.buildActivity(SignActivity.class, intent).setup().get();
        SignedInUser.click(activity, R.id.lyAddress);
        // The sheet is added as a fragment after the click returns, so the test waits until one is
        // present.
        idleUntil(() -> activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof DialogFragment));
        View sheet = activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DialogFragment).findFirst().get().getView();
        // The province list sits inside the sheet's pager, so it is looked up through the
        // viewpager view.
        RecyclerView provinces = sheet.findViewById(R.id.viewpager).findViewById(R.id.address_rv);
        idleUntil(() -> provinces.getChildCount() > 0);

        View first = provinces.getChildAt(0);
        // A row with zero width or height would mean the sheet was not laid out where its rows can
        // be shown.
        assertTrue(first.getWidth() > 0 && first.getHeight() > 0);
        first.performClick();
        TabLayout levels = sheet.findViewById(R.id.tl_mall);
        // Picking a province adds a tab for the cities and puts the province's name on tab 0.
        idleUntil(() -> levels.getTabCount() > 1);
        assertEquals("广东省", levels.getTabAt(0).getText().toString());
    }
}
