/*
 * Runs the Alipay SDK's payV2 on a bare Robolectric activity and checks how PayResult reads the
 * map it returns. With no payment completed, the status must be 6001 rather than 9000, and the
 * result string must be empty.
 */
package com.evdalor.app.model.entity.alipay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PayResultTest {

    @Test
    public void anAlipayOrderComesBackUnpaid() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        // As the pay screens do: payV2 on the order string, then PayResult over the returned map.
        Map<String, String> result = new PayTask(activity).payV2("app_id=1&biz_content={}&sign=x", true);
        PayResult payResult = new PayResult(result);

        assertFalse(TextUtils.equals(payResult.getResultStatus(), "9000"));
        assertEquals("6001", payResult.getResultStatus());
        assertEquals("", payResult.getResult());
    }
}
