/*
 * Each test swaps one endpoint's handler on the shared backend for a lambda with a fixed JSON
 * reply, calls the presenter method a screen would call, and reads what reaches an Answer.
 * backend.on returns the handler it replaced, and the finally block puts that one back, so later
 * tests in the same JVM see the backend's own routes again. Each handler copies a request
 * parameter into its reply, which shows the presenter sent that parameter under that name. The
 * sign-out test first signs in through the backend's normal login route, so there is a token to
 * lose.
 */
package com.evdalor.app.model.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.evdalor.app.StandInBackend;
import com.evdalor.app.StandInBackend.Answer;
import com.evdalor.app.model.entity.Login;
import com.evdalor.app.model.entity.WechatBean;
import com.evdalor.app.model.entity.alipay.AlipayBean;
import com.evdalor.app.model.entity.mainpage.CourierDetailsBean;
import com.evdalor.app.model.entity.wall.ShoppingPay;
import com.evdalor.app.presenter.ItemRequest;
import com.evdalor.app.presenter.LoginRequest;
import com.evdalor.app.presenter.PhotoRequest;
import com.evdalor.app.presenter.TimeRequest;
import com.evdalor.app.util.PasswordUtil;
import com.evdalor.app.util.cache.DataCache;
import com.evdalor.backend.Backend;
import com.evdalor.backend.Handler;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;

/**
 * The reply shapes other than STATUS that ProtocolClient parses, each as the endpoint that uses it answers,
 * and the sign-out on CODE 408. The stand-in has no area for these endpoints yet, so each test routes the
 * endpoint's path to a handler of its own and restores the route afterwards.
 */
@RunWith(RobolectricTestRunner.class)
public class ReplyShapesTest {

    /**
     * One backend for the whole JVM: StandInBackend.use starts it only on the first call.
     */
    private Backend backend;
    private Context context;

    @Before
    public void setUp() throws Exception {
        // Runs before each test; after the first test it only returns the running backend and
        // leaves ApiClient2's service as it is.
        backend = StandInBackend.use();
        context = RuntimeEnvironment.getApplication();
    }

    @Test
    public void codeAndMsgShapeWithCode2000ReachesOnSuccessWithItsData() throws Exception {
        Answer answer = new Answer();
        // The previous handler is kept so the finally block can restore it even when an assertion
        // fails.
        Handler previous = backend.on("/ApiService/api/integral/getCourierDetails", request -> json(
                "{'code':2000,'msg':'ok','data':{'courierInfo':[{'AcceptTime':'2026-01-02 10:00','AcceptStation':'揽收 "
                        + request.param("courierNumber") + "'}]}}"));
        try {
            // The handler copies courierNumber into AcceptStation, so the expected text 揽收
            // SF1234567 proves the number was sent under that name.
            new TimeRequest(answer, context).getCourierDetails("SF1234567", 2);
            // success fails the test if onFailure came instead, or if the request id is not 201.
            CourierDetailsBean details = answer.success(201, CourierDetailsBean.class);
            assertEquals("揽收 SF1234567", details.getData().getCourierInfo().get(0).getAcceptStation());
        } finally {
            backend.on("/ApiService/api/integral/getCourierDetails", previous);
        }
    }

    @Test
    public void wechatOrderShapeWithResultCodeFailReachesOnFailureWithItsMsg() throws Exception {
        Answer answer = new Answer();
        Handler previous = backend.on("/Mall/pay/getUnifiedOrder.do", request -> json(
                "{'return_code':'SUCCESS','result_code':'FAIL','appid':'wx0','msg':'金额 " + request.param("total_fee") + " 无效'}"));
        try {
            // payment("0") sends total_fee 0, and the handler builds msg from it. The failure text
            // 金额 0 无效 shows the field arrived, and that result_code FAIL goes to onFailure with
            // msg even though return_code is SUCCESS.
            new ItemRequest(answer, context).getWechatUnifiedOrder(payment("0"));
            // failure also asserts that onSuccess never came and that the request id is 312.
            assertEquals("金额 0 无效", answer.failure(312));
        } finally {
            backend.on("/Mall/pay/getUnifiedOrder.do", previous);
        }
    }

    @Test
    public void resultCodeAndDataShapeWithSuccessReachesOnSuccessWithItsData() throws Exception {
        Answer answer = new Answer();
        Handler previous = backend.on("/Mall/pay/gateway.do", request -> json(
                "{'result_code':'SUCCESS','data':'total_amount=" + request.param("total_fee") + "&sign=x'}"));
        try {
            // With total_fee 12.50 the handler answers total_amount=12.50&sign=x, a plain string
            // that must come through unchanged as AlipayBean's data.
            new ItemRequest(answer, context).payGateway(payment("12.50"));
            assertEquals("total_amount=12.50&sign=x", answer.success(313, AlipayBean.class).getData());
        } finally {
            backend.on("/Mall/pay/gateway.do", previous);
        }
    }

    @Test
    public void payShapeOfType1DeliversTheWechatFieldsOfDataAsData1() throws Exception {
        Answer answer = new Answer();
        // The keys are upper-case CODE, MESSAGE and DATA, with type 1; prepayid is wx followed by
        // order_no, so order_no 42 gives wx42.
        Handler previous = backend.on("/Mall/card/yidiRecharge.do", request -> json(
                "{'CODE':200,'type':1,'MESSAGE':'ok','DATA':{'appid':'wx0','noncestr':'n1','package':'Sign=WXPay',"
                        + "'partnerid':'p1','sign':'s1','timestamp':'1700000000','prepayid':'wx" + request.param("order_no")
                        + "','result_code':'SUCCESS','return_code':'SUCCESS'}}"));
        try {
            HashMap<String, Object> params = new HashMap<>();
            params.put("order_no", "42");
            new PhotoRequest(answer, context).yidiRecharge(params);
            // The pay fields are read from getDATA1, not from DATA, and timestamp stays the string
            // 1700000000.
            ShoppingPay pay = answer.success(317, ShoppingPay.class);
            assertEquals(1, pay.getType());
            assertEquals("wx42", pay.getDATA1().getPrepayid());
            assertEquals("1700000000", pay.getDATA1().getTimestamp());
        } finally {
            backend.on("/Mall/card/yidiRecharge.do", previous);
        }
    }

    @Test
    public void statusFalseWithCode408SignsTheUserOutAndReachesOnFailure() throws Exception {
        // Password sign-in with empty scode and scode_id; its success requires the backend to
        // accept 13800000001 with 123456.
        HashMap<String, Object> params = new HashMap<>();
        params.put("phone", "13800000001");
        params.put("password", PasswordUtil.encode("123456"));
        params.put("scode", "");
        params.put("scode_id", "");
        Answer signedIn = new Answer();
        new LoginRequest(signedIn, context).loginByPhone(params);
        // Puts the user into the Login singleton and into its SharedPreferences cache, so the test
        // can later see both cleared.
        Login.getInstance().setDATA(signedIn.success(300, Login.class).getDATA());
        DataCache.save(Login.sharedPreferences, Login.getInstance());

        Answer answer = new Answer();
        // STATUS false with CODE 408 is the shape under test; this handler ignores the request.
        Handler previous = backend.on("/Mall/user/getUserBalance.do", request -> json(
                "{'STATUS':false,'CODE':408,'MESSAGE':'登录已过期，请重新登录'}"));
        try {
            HashMap<String, Object> token = new HashMap<>();
            token.put("token", Login.getInstance().getDATA().getToken());
            // Sends the token stored above; getBalance reports with request id 304.
            new ItemRequest(answer, context).getBalance(token);
            assertEquals("登录已过期，请重新登录", answer.failure(304));
            // The token has to be gone both from the singleton and from what DataCache reads back
            // from Login.sharedPreferences.
            assertNull(Login.getInstance().getDATA().getToken());
            assertNull(((Login) DataCache.read(Login.sharedPreferences)).getDATA().getToken());
        } finally {
            backend.on("/Mall/user/getUserBalance.do", previous);
        }
    }

    /**
     * Both pay endpoints get the amount in total_fee; user_id goes in as an Integer and zf_fs as a
     * String.
     */
    private static HashMap<String, Object> payment(String amount) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("total_fee", amount);
        params.put("user_id", 1);
        params.put("zf_fs", "1");
        return params;
    }

    /**
     * Lets replies be written with single quotes inside Java strings: every ' becomes ", so a
     * reply text cannot hold an apostrophe of its own, and getAsJsonObject throws if the text is
     * not a JSON object.
     */
    private static JsonObject json(String singleQuoted) {
        return new JsonParser().parse(singleQuoted.replace('\'', '"')).getAsJsonObject();
    }
}
