/*
 * Checks two bank screens. BankCardActivity shows the card number, holder name and freeze period
 * from the NewBankEnity passed as its extra, and finishes when its recharge button is clicked.
 * BankHtmlActivity sets its title and loads the bank's account-opening page in its WebView.
 */
package com.evdalor.app.view.activity.wall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.evdalor.app.R;
import com.evdalor.app.model.entity.NewBankEnity;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BankCardActivityTest {

    @Test
    public void showsTheCardItWasGivenAndItsRechargeButtonGoesBack() {
        // The card is built from JSON, so Gson fills the same fields that a response would.
        NewBankEnity card = new Gson().fromJson("{\"CODE\":\"200\",\"DATA\":{\"e_protocol_ac_no\":\"6226 0000 1234 5678\","
                + "\"user_name\":\"张三\",\"freeze_time\":\"2026-01-01\",\"unfreeze_time\":\"2027-01-01\",\"card_money\":\"100.00\"}}",
                NewBankEnity.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BankCardActivity.class).putExtra("newBankEnity", card);
        BankCardActivity activity = Robolectric.buildActivity(BankCardActivity.class, intent).setup().get();

        assertEquals("6226 0000 1234 5678", ((TextView) activity.findViewById(R.id.tv_card)).getText().toString());
        assertEquals("张三", ((TextView) activity.findViewById(R.id.tv_name)).getText().toString());
        // The time line is freeze_time and unfreeze_time joined by a hyphen with a space on each
        // side.
        assertEquals("2026-01-01 - 2027-01-01", ((TextView) activity.findViewById(R.id.time)).getText().toString());
        activity.findViewById(R.id.tvRecharge).performClick();
        // Clicking recharge is expected to finish this screen rather than open another.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theBankPageOpensTheBanksAccountOpeningSite() {
        BankHtmlActivity activity = Robolectric.buildActivity(BankHtmlActivity.class).setup().get();

        assertEquals("银行开卡", ((TextView) activity.findViewById(R.id.txtTitle)).getText().toString());
        // The shadow records the last URL loaded into the WebView, and nothing is fetched over the
        // network.
        String url = shadowOf((WebView) activity.findViewById(R.id.webview)).getLastLoadedUrl();
        // startsWith lets query parameters follow the page path.
        assertTrue(url, url.startsWith("https://www.mszxyh.com/wapserver/outer/index.html"));
    }
}
