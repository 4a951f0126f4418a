/*
 * Covers the express order on HomeNewFragment against StandInBackend. A certified, signed-in user
 * picks the sender and receiver, which arrive as EventBus Address events, and types a weight on
 * MailLogistisWeightActivity. The shown price must equal what EvaluationRequest returns when asked
 * directly for the same route and weight. The main test then picks a goods type on
 * HomeMailContentActivity, ticks img_check and submits. It expects AllMailOrderActivity and
 * exactly one stored order at the quoted price, read back through RecordQueryRequest. The helpers
 * build the screens and query the backend outside the UI.
 */
package com.evdalor.app.view.fragment.a_homePage;

import static com.evdalor.app.SignedInUser.click;
import static com.evdalor.app.SignedInUser.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.evdalor.app.R;
import com.evdalor.app.SignedInUser;
import com.evdalor.app.StandInBackend;
import com.evdalor.app.StandInBackend.Answer;
import com.evdalor.app.model.entity.Address;
import com.evdalor.app.model.entity.Login;
import com.evdalor.app.model.entity.WuliuPrice;
import com.evdalor.app.model.entity.logistics.SearchOrderCursorBean;
import com.evdalor.app.presenter.EvaluationRequest;
import com.evdalor.app.presenter.RecordQueryRequest;
import com.evdalor.app.view.activity.home.AllMailOrderActivity;
import com.evdalor.app.view.activity.home.HomeMailContentActivity;
import com.evdalor.app.view.activity.home.MailLogistisWeightActivity;
import com.evdalor.app.view.activity.me.AddressMegActivity;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.List;

/** The home tab: from, to and weight show the stand-in's express price, and submitting stores the order at that price. */
@RunWith(RobolectricTestRunner.class)
public class HomeNewFragmentTest {

    @Test
    public void fromToAndWeightShowThePriceAndSubmitStoresTheOrder() throws Exception {
        // A freshly signed-up user, so the later count of exactly one order can only come from
        // this test's submit. The token is needed by the quote and orders helpers.
        Login login = SignedInUser.signUpCertifiedAndIn("secret1");
        String token = login.getDATA().getToken();
        AppCompatActivity activity = fromToAndWeight("2");

        // Both addresses are in 广东省 and 深圳市, so the route is "广东省,深圳市" at each end. The typed "2"
        // becomes 2.0 here and "2.0kg" on the label.
        WuliuPrice.DATABean quote = quote(token, "广东省,深圳市", "广东省,深圳市", 2.0);
        TextView price = activity.findViewById(R.id.tv_price);
        // The price arrives asynchronously, so it is awaited. For example, a sta_price of 12.0
        // must show as ￥12.0.
        idleUntil(() -> ("￥" + quote.getSta_price()).equals(price.getText().toString()));
        assertEquals("2.0kg", ((TextView) activity.findViewById(R.id.goods_weight_select)).getText().toString());
        assertEquals(quote.getExpress_name(), ((TextView) activity.findViewById(R.id.goods_price_select)).getText().toString());

        // the goods type, on the goods screen
        click(activity, R.id.goods_type);
        Intent goods = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeMailContentActivity.class.getName(), goods.getComponent().getClassName());
        // Robolectric records the started intent without launching it, so the goods screen is
        // built from that intent here.
        HomeMailContentActivity content = Robolectric.buildActivity(HomeMailContentActivity.class, goods).setup().get();
        RecyclerView types = content.findViewById(R.id.ryView);
        // Height is checked before the manual measure and layout below, so it proves that setup
        // alone laid the list out.
        assertTrue("the goods types are shown", types.getHeight() > 0);
        // An explicit measure and a 1080 by 1920 layout make sure child 0 exists as a view before
        // its goods_type is clicked.
        types.measure(0, 0);
        types.layout(0, 0, 1080, 1920);
        types.getChildAt(0).findViewById(R.id.goods_type).performClick();
        // After submit, the test waits for the label of the type in row 0. It then waits for the
        // price again, which must be the same quote as before the type was chosen.
        content.findViewById(R.id.submit).performClick();
        TextView type = activity.findViewById(R.id.goods_type_select);
        idleUntil(() -> "文件文档".equals(type.getText().toString()));
        idleUntil(() -> ("￥" + quote.getSta_price()).equals(price.getText().toString()));

        ((CheckBox) activity.findViewById(R.id.img_check)).setChecked(true);
        click(activity, R.id.submit_btn);
        idleUntil(() -> {
            // peek leaves the intent in place. The condition holds only once an
            // AllMailOrderActivity intent is at the head.
            Intent next = shadowOf(activity).peekNextStartedActivity();
            return next != null && AllMailOrderActivity.class.getName().equals(next.getComponent().getClassName());
        });

        // Read back with the same token: one order, with the chosen goods type and an express
        // price within 0.001 of the quote.
        List<SearchOrderCursorBean.DATABean> orders = orders(token);
        assertEquals(1, orders.size());
        assertEquals("文件文档", orders.get(0).getGoods_type());
        assertEquals(quote.getSta_price(), orders.get(0).getExpress_price(), 0.001);
    }

    @Test
    public void plusOnTheEmptyWeightOfNewGoodsMakesItOneKilogram() throws Exception {
        // No user is signed in here. The goods screen is opened directly, with extra type 1.
        StandInBackend.use();
        Intent goods = new Intent(RuntimeEnvironment.getApplication(), HomeMailContentActivity.class).putExtra("type", 1);
        HomeMailContentActivity content = Robolectric.buildActivity(HomeMailContentActivity.class, goods).setup().get();
        EditText weight = content.findViewById(R.id.weight_edt);
        assertEquals("", weight.getText().toString());

        // The field starts empty, and one press of add_img turns it into "1.0".
        click(content, R.id.add_img);
        assertEquals("1.0", weight.getText().toString());
        shadowOf(Looper.getMainLooper()).idle(); // re-arms ButterKnife's click debounce for the next test
    }

    @Test
    public void halfAKilogramGetsItsPrice() throws Exception {
        String token = SignedInUser.signUpCertifiedAndIn("secret1").getDATA().getToken();
        // "0.5" checks that a fractional weight reaches both the label and the price request.
        AppCompatActivity activity = fromToAndWeight("0.5");

        // The quote uses the same route with 0.5, and the label must read "0.5kg".
        WuliuPrice.DATABean quote = quote(token, "广东省,深圳市", "广东省,深圳市", 0.5);
        TextView price = activity.findViewById(R.id.tv_price);
        idleUntil(() -> ("￥" + quote.getSta_price()).equals(price.getText().toString()));
        assertEquals("0.5kg", ((TextView) activity.findViewById(R.id.goods_weight_select)).getText().toString());
    }

    /** The home tab with from and to picked in the address list (which comes back as its event) and the weight typed on the weight screen. */
    private static AppCompatActivity fromToAndWeight(String weightText) {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new HomeNewFragment()).commitNow();
        // The tvStart and tvEnd clicks only start AddressMegActivity. The chosen address is posted
        // on the default EventBus, so the fragment must be subscribed by this point for the post
        // to reach it.
        click(activity, R.id.tvStart);
        assertEquals(AddressMegActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Sender id 1 and receiver id 2 have different coordinates but the same province and city.
        // That is why the route is "广东省,深圳市" at both ends.
        EventBus.getDefault().post(address(1, "张三", "广东省", "深圳市", "22.5431", "114.0579"));
        click(activity, R.id.tvEnd);
        assertEquals(AddressMegActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        EventBus.getDefault().post(address(2, "李四", "广东省", "深圳市", "22.5500", "114.0600"));

        click(activity, R.id.goods_weight);
        Intent weighing = shadowOf(activity).getNextStartedActivity();
        // The weight screen is built from the intent its click recorded. Its submit is what the
        // tests later read back as the weight and price on the home tab.
        MailLogistisWeightActivity weight = Robolectric.buildActivity(MailLogistisWeightActivity.class, weighing).setup().get();
        ((EditText) weight.findViewById(R.id.weight_edt)).setText(weightText);
        weight.findViewById(R.id.submit).performClick();
        return activity;
    }

    private static Address address(int id, String name, String province, String city, String latitude, String longitude) {
        // Address is built by a Gson round trip from this map, so each key must match a name
        // Address deserializes. The county is left empty.
        HashMap<String, Object> fields = new HashMap<>();
        fields.put("address_id", id);
        fields.put("name", name);
        fields.put("phone", "13800138000");
        fields.put("province", province);
        fields.put("city", city);
        fields.put("county", "");
        fields.put("detail", "1号");
        fields.put("latitude", latitude);
        fields.put("longitude", longitude);
        Gson gson = new Gson();
        return gson.fromJson(gson.toJson(fields), Address.class);
    }

    /** The stand-in's first express price for that route and weight, through the presenter the home tab uses. */
    private static WuliuPrice.DATABean quote(String token, String from, String to, double weight) throws InterruptedException {
        // The keys of the express-price request: the route ends as "province,city" strings, the
        // weight in kilograms, and the token.
        HashMap<String, Object> map = new HashMap<>();
        map.put("start_address", from);
        map.put("end_address", to);
        map.put("weight", weight);
        map.put("token", token);
        Answer quoted = new Answer();
        new EvaluationRequest(quoted, RuntimeEnvironment.getApplication()).getWuliuPrice(map);
        // Answer collects the presenter's callback. success, given 253 and WuliuPrice.class,
        // yields the parsed reply, and its first DATA entry is the quote the label must match.
        return quoted.success(253, WuliuPrice.class).getDATA().get(0);
    }

    private static List<SearchOrderCursorBean.DATABean> orders(String token) throws InterruptedException {
        Answer listed = new Answer();
        // Lists the user's not-yet-evaluated orders with 0 and 10, where the newly submitted order
        // is expected to appear. The reply is parsed as SearchOrderCursorBean through success with
        // 230.
        new RecordQueryRequest(listed, RuntimeEnvironment.getApplication()).searchNotEvaluate(token, 0, 10);
        return listed.success(230, SearchOrderCursorBean.class).getDATA();
    }
}
