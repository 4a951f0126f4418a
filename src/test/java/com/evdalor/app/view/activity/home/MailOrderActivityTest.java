package com.evdalor.app.view.activity.home;

import static com.evdalor.app.SignedInUser.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.evdalor.app.R;
import com.evdalor.app.SignedInUser;
import com.evdalor.app.StandInBackend.Answer;
import com.evdalor.app.model.entity.WuliuPrice;
import com.evdalor.app.model.entity.logistics.SendGoodsOrderJTBean;
import com.evdalor.app.model.entity.me.SearchAddressNew;
import com.evdalor.app.presenter.EvaluationRequest;
import com.evdalor.app.presenter.RecordRequest;
import com.evdalor.app.view.adapter.FragmentTabsAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;

/** My logistics orders: the tabs of MailOrderActivity (MailAllFragment) list the user's stored orders by state. */
@RunWith(RobolectricTestRunner.class)
public class MailOrderActivityTest {

    @Test
    public void theTabsListTheStoredOrdersByState() throws Exception {
        String token = SignedInUser.signUpAndIn("secret1").getDATA().getToken();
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
        View blank = ((View) accepted.getParent().getParent()).findViewById(R.id.bland_ll);
        idleUntil(() -> blank.getVisibility() == View.VISIBLE);
        assertEquals(0, accepted.getAdapter().getItemCount());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theStoredPriceOfAnOrderIsTheQuoteForItsRoute() throws Exception {
        String token = SignedInUser.signUpAndIn("secret1").getDATA().getToken();
        int from = saveAddress(token, "广东省", "深圳市");
        int to = saveAddress(token, "北京市", "北京市");
        Answer sent = new Answer();
        new EvaluationRequest(sent, RuntimeEnvironment.getApplication())
                .submitEvaluation(token, from, to, "文件", "2", "合同", "", 0, 16);
        sent.success(228, SendGoodsOrderJTBean.class);
        double quoted = quote(token, "广东省,深圳市", "北京市,北京市", 2.0);

        MailOrderActivity activity = Robolectric.buildActivity(MailOrderActivity.class).setup().get();
        RecyclerView toPay = rows(activity, 0);
        idleUntil(() -> toPay.getAdapter().getItemCount() == 1);
        assertEquals("￥" + quoted, ((TextView) firstRow(toPay).findViewById(R.id.offer)).getText().toString());
        // 10 the first kg, then 3 for the second kg and for each of the two steps to another province
        assertEquals(19.0, quoted, 0.001);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The list of that tab, once the pager made its page. */
    private static RecyclerView rows(MailOrderActivity activity, int tab) throws InterruptedException {
        ViewPager pager = activity.findViewById(R.id.viewPager);
        Fragment page = ((FragmentTabsAdapter) pager.getAdapter()).getItem(tab);
        idleUntil(() -> page.getView() != null);
        return page.getView().findViewById(R.id.recyclerView);
    }

    /** The first row, with the list laid out as the next frame would (rows come with notifyItemRangeChanged). */
    private static View firstRow(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        return list.getChildAt(0);
    }

    /** Stores an address of the user through the presenter the address screen uses; its id. */
    private static int saveAddress(String token, String province, String city) throws InterruptedException {
        HashMap<String, Object> map = new HashMap<>();
        map.put("address_id", 0);
        map.put("token", token);
        map.put("name", "张三");
        map.put("phone", "13800138000");
        map.put("province", province);
        map.put("city", city);
        map.put("county", "");
        map.put("town", "");
        map.put("detail", "1号");
        map.put("supplementary", "");
        map.put("longitude", "114.0579");
        map.put("latitude", "22.5431");
        map.put("is_default", 0);
        Answer saved = new Answer();
        new RecordRequest(saved, RuntimeEnvironment.getApplication()).removeRecord(map);
        SearchAddressNew list = saved.success(402, SearchAddressNew.class);
        int newest = 0;
        for (int i = 0; i < list.getDATA().size(); i++) {
            newest = Math.max(newest, list.getDATA().get(i).getAddress_id());
        }
        return newest;
    }

    /** The stand-in's price of 极兔速递 for that route and weight, as the home tab asks it. */
    private static double quote(String token, String from, String to, double weight) throws InterruptedException {
        HashMap<String, Object> map = new HashMap<>();
        map.put("start_address", from);
        map.put("end_address", to);
        map.put("weight", weight);
        map.put("token", token);
        Answer quoted = new Answer();
        new EvaluationRequest(quoted, RuntimeEnvironment.getApplication()).queryEvalList(map);
        for (WuliuPrice.DATABean price : quoted.success(253, WuliuPrice.class).getDATA()) {
            if ("极兔速递".equals(price.getExpress_name())) {
                return price.getSta_price();
            }
        }
        throw new AssertionError("no quote of 极兔速递");
    }
}
