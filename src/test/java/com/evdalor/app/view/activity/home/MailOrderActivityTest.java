/*
 * Drives MailOrderActivity's pager against orders the tests create. Tab 0 lists the unpaid order,
 * tab 1 the one waiting for offers, and tab 2 shows its blank view when empty. Other tests cover
 * deleting an unpaid row, the sender and recipient on the details screen, and MailOldActivity
 * showing the company when an order is modified. The helpers rows and firstRow are shared with
 * other test classes: rows waits for a tab's fragment view, and firstRow forces a layout so a row
 * exists to read.
 */
package com.evdalor.app.view.activity.home;

import static com.evdalor.app.SignedInUser.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.evdalor.app.R;
import com.evdalor.app.SignedInUser;
import com.evdalor.app.model.entity.Address;
import com.evdalor.app.view.adapter.FragmentTabsAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** My logistics orders: the tabs of MailOrderActivity (MailAllFragment) list the user's stored orders by state. */
@RunWith(RobolectricTestRunner.class)
public class MailOrderActivityTest {

    @Test
    public void theTabsListTheStoredOrdersByState() throws Exception {
        String token = SignedInUser.signUpAndIn("secret1").getDATA().getToken();
        // 2 kg with company 16 is expected unpaid at 13.0; 1 kg with company 0 waits for offers.
        // Each should land on its own tab.
        Parcels.send(token, "2", 16);
        Parcels.send(token, "1", 0);

        MailOrderActivity activity = Robolectric.buildActivity(MailOrderActivity.class).setup().get();
        RecyclerView toPay = rows(activity, 0);
        idleUntil(() -> toPay.getAdapter().getItemCount() == 1);
        View paying = firstRow(toPay);
        assertEquals("待支付", ((TextView) paying.findViewById(R.id.txtPlayStatus)).getText().toString());
        assertEquals("￥13.0", ((TextView) paying.findViewById(R.id.offer)).getText().toString());

        ((ViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(1);
        RecyclerView waiting = rows(activity, 1);
        idleUntil(() -> waiting.getAdapter().getItemCount() == 1);
        assertEquals("待抢单", ((TextView) firstRow(waiting).findViewById(R.id.txtPlayStatus)).getText().toString());
        assertEquals("1kg", ((TextView) firstRow(waiting).findViewById(R.id.txtWeight)).getText().toString());

        ((ViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(2);
        RecyclerView accepted = rows(activity, 2);
        // bland_ll sits two levels above the list in the page's layout. Its becoming visible marks
        // the empty tab as loaded.
        View blank = ((View) accepted.getParent().getParent()).findViewById(R.id.bland_ll);
        idleUntil(() -> blank.getVisibility() == View.VISIBLE);
        assertEquals(0, accepted.getAdapter().getItemCount());
        // Drains leftover main-thread tasks before the test ends.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void deletingAnUnpaidOrderTakesItOffTheList() throws Exception {
        String token = SignedInUser.signUpAndIn("secret1").getDATA().getToken();
        Parcels.send(token, "2", 16);

        MailOrderActivity activity = Robolectric.buildActivity(MailOrderActivity.class).setup().get();
        RecyclerView toPay = rows(activity, 0);
        idleUntil(() -> toPay.getAdapter().getItemCount() == 1);
        firstRow(toPay).findViewById(R.id.delete_btn).performClick();
        // Deleting asks for confirmation, and only its btnOK sends the request. The list then
        // drops to zero rows.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOK).performClick();
        idleUntil(() -> toPay.getAdapter().getItemCount() == 0);
    }

    @Test
    public void aRowsDetailsShowTheSenderAndTheRecipientOfItsAddresses() throws Exception {
        String token = SignedInUser.signUpAndIn("secret1").getDATA().getToken();
        // Parcels.address stores an address for the given name and district. The details screen
        // joins it as "name phone" and "province city district detail", with single spaces.
        Address from = Parcels.address(token, "张三", "罗湖区");
        Address to = Parcels.address(token, "李四", "福田区");
        Parcels.send(token, from.getAddress_id(), to.getAddress_id(), "2", 16);

        MailOrderActivity activity = Robolectric.buildActivity(MailOrderActivity.class).setup().get();
        RecyclerView toPay = rows(activity, 0);
        idleUntil(() -> toPay.getAdapter().getItemCount() == 1);
        firstRow(toPay).performClick();
        // The row click starts the details screen through queued work, so the looper is drained
        // before reading the intent.
        shadowOf(Looper.getMainLooper()).idle();

        Intent details = shadowOf(activity).getNextStartedActivity();
        GoodsDetailsPageAcitivity shown = Robolectric.buildActivity(GoodsDetailsPageAcitivity.class, details).setup().get();
        assertEquals("张三 13800138000", ((TextView) shown.findViewById(R.id.name_phone)).getText().toString());
        assertEquals("广东省 深圳市 罗湖区 1号", ((TextView) shown.findViewById(R.id.place)).getText().toString());
        assertEquals("李四 13800138000", ((TextView) shown.findViewById(R.id.take_name_phone)).getText().toString());
    }

    @Test
    public void modifyingAnOrderShowsItsCompany() throws Exception {
        String token = SignedInUser.signUpAndIn("secret1").getDATA().getToken();
        Parcels.send(token, Parcels.address(token, "张三", "罗湖区").getAddress_id(), Parcels.address(token, "李四", "福田区").getAddress_id(), "2", 16);

        // as 修改 on a row of the finished tab hands the order on
        Intent modify = new Intent(RuntimeEnvironment.getApplication(), MailOldActivity.class)
                .putExtra("dataBean", Parcels.waitingForRating(token).get(0)).putExtra("modification", 1);
        // With "modification" 1 and the order as dataBean, the form opens prefilled, and
        // goods_price_select is expected to show 极兔速递 for company 16.
        MailOldActivity form = Robolectric.buildActivity(MailOldActivity.class, modify).setup().get();
        assertEquals("极兔速递", ((TextView) form.findViewById(R.id.goods_price_select)).getText().toString());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The list of that tab, once the pager made its page. */
    static RecyclerView rows(MailOrderActivity activity, int tab) throws InterruptedException {
        // Casting to FragmentTabsAdapter means this helper works only when the pager uses that
        // adapter.
        ViewPager pager = activity.findViewById(R.id.viewPager);
        Fragment page = ((FragmentTabsAdapter) pager.getAdapter()).getItem(tab);
        // A page's view exists only after the pager has created that page, so the wait comes
        // before findViewById.
        idleUntil(() -> page.getView() != null);
        return page.getView().findViewById(R.id.recyclerView);
    }

    /** The first row, with the list laid out as the next frame would (rows come with notifyItemRangeInserted). */
    static View firstRow(RecyclerView list) {
        // Rows added by notifyItemRangeInserted become children only after a layout pass, so an
        // exact 480×1600 layout is forced here. If the list is empty, getChildAt(0) returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        return list.getChildAt(0);
    }
}
