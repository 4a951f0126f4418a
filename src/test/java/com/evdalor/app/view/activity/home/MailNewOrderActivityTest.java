/*
 * Checks the prices MailNewOrderActivity computes for a 2 kg 文件 parcel from a fixed point in
 * Shenzhen. In state 1 the screen lists express companies' prices, read from the first row of
 * recyclerViewPrice. In state 0 it prices a trip within the city once a vehicle is picked from the
 * goods_price dialog. The goods reach the screen through an EventBus post, and each helper tears
 * its activity down before returning.
 */
package com.evdalor.app.view.activity.home;

import static com.evdalor.app.SignedInUser.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.evdalor.app.R;
import com.evdalor.app.SignedInUser;
import com.evdalor.app.model.entity.Address;
import com.evdalor.app.model.entity.MailHomeEnity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MailNewOrderActivityTest {

    /** An address of the user's list as the address screens hand it over (read from the backend's JSON). */
    private static Address address(String province, String city, String latitude, String longitude) {
        // Gson maps these properties onto Address by name, so each must match a field of Address
        // to be carried over.
        JsonObject json = new JsonObject();
        json.addProperty("name", "张三");
        json.addProperty("phone", "13800000000");
        json.addProperty("province", province);
        json.addProperty("city", city);
        json.addProperty("county", "");
        json.addProperty("detail", "1号");
        json.addProperty("latitude", latitude);
        json.addProperty("longitude", longitude);
        return new Gson().fromJson(json, Address.class);
    }

    /** The first express company's price that the screen lists for 2 kg from Shenzhen to that city. */
    private static double priceTo(String province, String city, String latitude, String longitude) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MailNewOrderActivity.class)
                .putExtra("state", 1)
                .putExtra("startAddress", address("广东省", "深圳市", "22.5431", "114.0579"))
                .putExtra("endAddress", address(province, city, latitude, longitude));
        // setup brings the activity to resumed before the goods are posted.
        ActivityController<MailNewOrderActivity> controller = Robolectric.buildActivity(MailNewOrderActivity.class, intent).setup();
        MailNewOrderActivity activity = controller.get();
        MailHomeEnity goods = new MailHomeEnity();
        goods.setTypeName("文件");
        goods.setWeight("2kg");
        // The posted goods make the screen request prices, and the test then waits for two company
        // rows.
        EventBus.getDefault().post(goods);

        RecyclerView prices = activity.findViewById(R.id.recyclerViewPrice);
        idleUntil(() -> prices.getAdapter().getItemCount() == 2);
        // findViewHolderForAdapterPosition returns null for rows that were never laid out, so the
        // list gets an exact 480×800 layout first.
        prices.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        prices.layout(0, 0, 480, 800);
        RecyclerView.ViewHolder first = prices.findViewHolderForAdapterPosition(0);
        assertEquals("极兔速递", ((TextView) first.itemView.findViewById(R.id.tvName)).getText().toString());
        // tvPrice must hold a plain number, or parseDouble throws NumberFormatException.
        double price = Double.parseDouble(((TextView) first.itemView.findViewById(R.id.tvPrice)).getText().toString());
        // Tears the screen down so the next helper call starts on a new one.
        controller.pause().stop().destroy();
        return price;
    }

    /** The price in the city that the screen shows for 2 kg by 电瓶车 from a point in Shenzhen to that point. */
    private static String cityPriceTo(String latitude, String longitude) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MailNewOrderActivity.class)
                .putExtra("state", 0)
                .putExtra("startAddress", address("广东省", "深圳市", "22.5431", "114.0579"))
                .putExtra("endAddress", address("广东省", "深圳市", latitude, longitude));
        ActivityController<MailNewOrderActivity> controller = Robolectric.buildActivity(MailNewOrderActivity.class, intent).setup();
        MailNewOrderActivity activity = controller.get();
        MailHomeEnity goods = new MailHomeEnity();
        goods.setTypeName("文件");
        goods.setWeight("2kg");
        // Unlike priceTo, the goods here also carry a price of "0".
        goods.setPrice("0");
        EventBus.getDefault().post(goods);
        activity.findViewById(R.id.goods_price).performClick();
        ListView tools = ShadowDialog.getLatestDialog().findViewById(R.id.company_list);
        // Picks position 1, with id 1, in the dialog's company_list.
        tools.performItemClick(null, 1, 1);

        TextView price = activity.findViewById(R.id.tv_price);
        // The price text starts with ￥ only once the price has loaded.
        idleUntil(() -> price.getText().toString().startsWith("￥"));
        controller.pause().stop().destroy();
        return price.getText().toString();
    }

    @Test
    public void thePricesGrowWithTheRouteAndTheDistance() throws Exception {
        SignedInUser.signUpAndIn("secret1");

        // The first destination is a second point in Shenzhen, the second is Beijing, in another
        // province.
        double sameCity = priceTo("广东省", "深圳市", "22.5500", "114.0600");
        double otherProvince = priceTo("北京市", "北京市", "39.9042", "116.4074");
        assertEquals(13.0, sameCity, 0.001);
        // The message shows both prices if the same-city one is not strictly lower.
        assertTrue(sameCity + " < " + otherProvince, sameCity < otherProvince);

        // Two city trips of the same 2 kg: the nearer point costs ￥33.0 and the farther point at
        // 22.7200, 114.2500 costs ￥36.0, so the price grows with distance.
        assertEquals("￥33.0", cityPriceTo("22.5500", "114.0600"));
        assertEquals("￥36.0", cityPriceTo("22.7200", "114.2500"));
    }
}
