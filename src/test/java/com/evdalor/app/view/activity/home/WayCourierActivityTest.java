/*
 * Gives a new user two parcels, with companies 16 and 17, and pays only the first from the wallet.
 * It then expects WayCourierActivity to list just that one. The wallet is set directly in the
 * backend's WalletArea with a balance of 20 and a payment password encrypted by PasswordUtil. The
 * payment call then sends the plain password. The single row is measured and laid out by hand so
 * that its child views exist to be read.
 */
package com.evdalor.app.view.activity.home;

import static com.evdalor.app.SignedInUser.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.evdalor.app.R;
import com.evdalor.app.SignedInUser;
import com.evdalor.app.StandInBackend;
import com.evdalor.app.StandInBackend.Answer;
import com.evdalor.app.model.entity.Login;
import com.evdalor.app.model.entity.wall.ShoppingPay;
import com.evdalor.app.presenter.DetailRequest;
import com.evdalor.app.util.PasswordUtil;
import com.evdalor.backend.WalletArea;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.math.BigDecimal;

/** Parcels on the way: WayCourierActivity lists the user's orders that a company took (paid), with the company, and not the others. */
@RunWith(RobolectricTestRunner.class)
public class WayCourierActivityTest {

    @Test
    public void aPaidParcelIsListedAsTakenByItsCompany() throws Exception {
        Login login = SignedInUser.signUpAndIn("secret1");
        String token = login.getDATA().getToken();
        WalletArea.Wallet wallet = StandInBackend.use().area(WalletArea.class).wallet(login.getDATA().getId());
        wallet.balance = new BigDecimal("20");
        // The password is stored in the form PasswordUtil.encrypt produces, while the payment
        // request below sends "123456" in plain text.
        wallet.paymentPassword = PasswordUtil.encrypt("123456");
        Parcels.send(token, "2", 16);
        // The id is read while this is the user's only order, so it belongs to the parcel sent
        // with company 16.
        int paidId = Parcels.waitingForRating(token).get(0).getId();
        Parcels.send(token, "1", 17);
        Answer paid = new Answer();
        new DetailRequest(paid, RuntimeEnvironment.getApplication()).payOrderByWallet(token, "4", "物流/快递支付", "", "123456", String.valueOf(paidId));
        paid.success(239, ShoppingPay.class);

        WayCourierActivity activity = Robolectric.buildActivity(WayCourierActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Exactly one row shows that the unpaid parcel with company 17 is left out.
        idleUntil(() -> list.getAdapter().getItemCount() == 1);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        // Laying the list out at 480 by 1600 creates the row views that getChildAt reads.
        list.layout(0, 0, 480, 1600);
        View row = list.getChildAt(0);
        // This is the same company name that MailPriceActivityTest finds at id 16.
        assertEquals("极兔速递", ((TextView) row.findViewById(R.id.txtName)).getText().toString());
        assertEquals("已接单", ((TextView) row.findViewById(R.id.txtPlayStatus)).getText().toString());
        assertEquals("2kg", ((TextView) row.findViewById(R.id.txtWeight)).getText().toString());
        // Only the label and the date part are fixed; whatever follows the date may be any time.
        assertTrue(((TextView) row.findViewById(R.id.txtTime)).getText().toString().matches("接单时间:\\d{4}-\\d{2}-\\d{2} .*"));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
