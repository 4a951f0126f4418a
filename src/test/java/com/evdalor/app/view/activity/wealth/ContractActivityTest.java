/*
 * Drives ContractActivity in the two modes that the tests choose with the "type" extra. Type 2
 * lists the contracts on offer in a LinearLayout, and type 1 lists the user's orders in a
 * RecyclerView. The confirm helper buys a contract through SignActivity: it waits for the loaded
 * balance, posts a picked region on EventBus, fills the address and enters the payment password.
 * The caller must therefore sign in and put exactly 10000 in the wallet first. The orders helper
 * reads the resulting orders back from the AccountArea and ContractArea of StandInBackend, so the
 * tests can compare backend state with the screens. Every wait goes through WealthUsers.until,
 * because answers arrive off the main thread.
 */
package com.evdalor.app.view.activity.wealth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evdalor.app.R;
import com.evdalor.app.StandInBackend;
import com.evdalor.app.model.entity.Login;
import com.evdalor.app.model.entity.city.AddressMessageEvent;
import com.evdalor.app.util.view.PayPwdEditText;
import com.evdalor.app.view.activity.home.SignActivity;
import com.evdalor.app.view.fragment.contract.SignatureUserActivity;
import com.evdalor.app.view.fragment.contract.SignatureView;
import com.evdalor.backend.AccountArea;
import com.evdalor.backend.ContractArea;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.util.List;

/** Partner contracts on offer, confirmed and paid (SignActivity), listed as mine and signed (SignatureUserActivity), against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ContractActivityTest {

    /**
     * The tests use type 2 for the contracts on offer and type 1 for the user's own contracts.
     */
    private static Intent contracts(int type) {
        return new Intent(RuntimeEnvironment.getApplication(), ContractActivity.class).putExtra("type", type);
    }

    /**
     * Resolves the user from the Login's token, then asks ContractArea for that user's orders. The
     * tests read get(0) as the one order placed by confirm(), since each test signs in a new user.
     */
    private static List<ContractArea.Order> orders(Login login) throws Exception {
        AccountArea.User user = StandInBackend.use().area(AccountArea.class).user(login.getDATA().getToken());
        return StandInBackend.use().area(ContractArea.class).orders(user);
    }

    /** As the contract book's consent button: SignActivity for the first contract on offer, its region picked, paid from the balance with the payment password. */
    private static SignActivity confirm() throws Exception {
        // The cid 1 and price 5000.00 extras match the first contract in the offer list, which is
        // what the book receives when that row is tapped.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SignActivity.class)
                .putExtra("cid", 1).putExtra("order_price", "5000.00").putExtra("PERCENT", true).putExtra("PARTNERPERCENT", 30);
        SignActivity activity = Robolectric.buildActivity(SignActivity.class, intent).setup().get();
        TextView balance = activity.findViewById(R.id.balance_tv);
        // Matches only when the screen shows exactly 10000.00, so confirm() depends on the calling
        // test having set the wallet balance to 10000.
        WealthUsers.until(() -> balance.getText().toString().equals("可用10000.00"));
        // what CityCheckFiveDialog posts once a region is picked
        AddressMessageEvent region = new AddressMessageEvent("南山区", "广东省", "深圳市", "南山区");
        // Sets all four region ids, with oneId equal to the district id in dId.
        region.setOneId("440305");
        region.setpId("440000");
        region.setcId("440300");
        region.setdId("440305");
        EventBus.getDefault().post(region);
        ((EditText) activity.findViewById(R.id.etAddress)).setText("深圳市南山区科技园1号");
        // The payment dialog is read right after the click, so it has to be shown synchronously by
        // the submit.
        activity.findViewById(R.id.tv_submit).performClick();
        Dialog pay = ShadowDialog.getLatestDialog();
        PayPwdEditText pwd = pay.findViewById(R.id.pay_pwd_edit);
        // PayPwdEditText is a ViewGroup. Each EditText child gets the whole six-digit password,
        // and any other child is skipped.
        for (int i = 0; i < pwd.getChildCount(); i++) {
            View child = pwd.getChildAt(i);
            if (child instanceof EditText) {
                ((EditText) child).setText("123456");
            }
        }
        // The payment outcome arrives later, so callers wait for the activity that SignActivity
        // starts next.
        pay.findViewById(R.id.btn_confirm).performClick();
        return activity;
    }

    @Test
    public void theContractsOnOfferAreListedAndOneOpensItsBook() throws Exception {
        WealthUsers.signIn();
        ContractActivity activity = Robolectric.buildActivity(ContractActivity.class, contracts(2)).setup().get();
        // Polls until both offered contracts are laid out as children, and the null check allows
        // for the list view not being found yet.
        WealthUsers.until(() -> activity.findViewById(R.id.lyContracts) != null
                && ((LinearLayout) activity.findViewById(R.id.lyContracts)).getChildCount() == 2);
        LinearLayout list = activity.findViewById(R.id.lyContracts);

        // The texts are flattened row by row, giving a name and then a price for each of the two
        // contracts.
        assertEquals("[区级事业合伙人合同, 5000.00, 市级事业合伙人合同, 20000.00]", WealthUsers.texts(list).toString());
        list.getChildAt(0).performClick();
        // getNextStartedActivity removes the intent it returns, so each started activity can be
        // read only once.
        Intent book = shadowOf(activity).getNextStartedActivity();
        assertEquals(AuthorizationBookActivity.class.getName(), book.getComponent().getClassName());
        assertEquals(1, book.getIntExtra("cid", -1));
        assertEquals("5000.00", book.getStringExtra("order_price"));
    }

    @Test
    public void theBookDownloadsTheContractsDocumentAndShowsIt() throws Exception {
        WealthUsers.signIn();
        // Opens the second contract, at 20000.00 and without a percentage, so the generated
        // document names contract 2.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AuthorizationBookActivity.class)
                .putExtra("cid", 2).putExtra("order_price", "20000.00").putExtra("PERCENT", false).putExtra("PARTNERPERCENT", 0);
        Robolectric.buildActivity(AuthorizationBookActivity.class, intent).setup();
        // Waits until none of the dialogs shown so far is still showing, and treats that as the
        // download having ended.
        WealthUsers.until(() -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));

        // Reads the saved file as ASCII, which is enough to check the PDF header and the literal
        // text line inside it.
        String document = new String(Files.readAllBytes(new File(Environment.getExternalStorageDirectory(), "temp/展示的合同.pdf").toPath()), "US-ASCII");
        assertTrue(document, document.startsWith("%PDF") && document.contains("(Partner contract 2, price 20000.00)"));
        // No toast means no error was reported while the document was downloaded or shown.
        assertTrue(ShadowToast.getTextOfLatestToast() == null);
    }

    @Test
    public void aConfirmedContractIsPaidListedAsMineUnsignedAndSignedFromThere() throws Exception {
        Login login = WealthUsers.signIn();
        // Sets the 10000 balance that confirm() waits for before paying.
        WealthUsers.wallet(login).balance = new BigDecimal("10000");
        SignActivity sign = confirm();
        // The peek leaves the intent queued, so the getNext call below still finds it.
        WealthUsers.until(() -> shadowOf(sign).peekNextStartedActivityForResult() != null);

        Intent next = shadowOf(sign).getNextStartedActivityForResult().intent;
        assertEquals(SignatureUserActivity.class.getName(), next.getComponent().getClassName());
        // 10000 minus the 5000 price leaves 5000. compareTo ignores scale, so 5000.00 still
        // matches.
        assertEquals(0, new BigDecimal("5000").compareTo(WealthUsers.wallet(login).balance));
        // The signing screen receives the order number of the order that was just created.
        assertEquals(orders(login).get(0).orderSn, next.getStringExtra("order_sn"));

        ContractActivity mine = Robolectric.buildActivity(ContractActivity.class, contracts(1)).setup().get();
        WealthUsers.until(() -> mine.findViewById(R.id.recycler) != null
                && ((RecyclerView) mine.findViewById(R.id.recycler)).getAdapter().getItemCount() == 1);
        RecyclerView list = mine.findViewById(R.id.recycler);
        // Binds every item into a fresh holder. Index 1 is the status and index 2 is the contract
        // name of the only order.
        List<String> rows = WealthUsers.rows(list);
        assertEquals("未签名", rows.get(1));
        assertEquals("区级事业合伙人合同", rows.get(2));
        // Clicking needs a laid-out child, so the test also waits for the layout pass.
        WealthUsers.until(() -> list.getChildCount() == 1);

        list.getChildAt(0).performClick();
        Intent details = shadowOf(mine).getNextStartedActivity();
        // Builds the details screen from the intent the row click started.
        BeginSignActivity begin = Robolectric.buildActivity(BeginSignActivity.class, details).setup().get();
        assertEquals("未签名", ((TextView) begin.findViewById(R.id.txtStatus)).getText().toString());
        begin.findViewById(R.id.btnSign).performClick();
        Intent signing = shadowOf(begin).getNextStartedActivityForResult().intent;
        SignatureUserActivity signature = Robolectric.buildActivity(SignatureUserActivity.class, signing).setup().get();
        SignatureView pad = signature.findViewById(R.id.signatureView);
        // The touch points below only land inside the pad once it has been measured to a non-zero
        // width.
        WealthUsers.until(() -> pad.getWidth() > 0);
        long now = SystemClock.uptimeMillis();
        // A down, move and up sequence from (20,20) to (80,60) draws one stroke, which gives the
        // signature non-empty bytes.
        pad.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 20, 20, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, 80, 60, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, 80, 60, 0));
        signature.findViewById(R.id.btnSubmit).performClick();
        // The screen finishing after submit is taken as the signature having been accepted.
        WealthUsers.until(signature::isFinishing);

        assertEquals(ContractArea.SIGNED, orders(login).get(0).state);
        assertTrue(orders(login).get(0).signature.length > 0);
        // Calling rows rebinds the adapter's current data, so the status changes once the list
        // holds the signed order.
        WealthUsers.until(() -> WealthUsers.rows(list).get(1).equals("已签名"));
    }
}
