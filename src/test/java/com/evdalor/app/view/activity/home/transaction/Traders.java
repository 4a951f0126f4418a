package com.evdalor.app.view.activity.home.transaction;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evdalor.app.SignedInUser;
import com.evdalor.app.StandInBackend;
import com.evdalor.app.StandInBackend.Answer;
import com.evdalor.app.model.entity.CommonBean;
import com.evdalor.app.model.entity.Login;
import com.evdalor.app.model.entity.transaction.BuyOrSellBean;
import com.evdalor.app.model.entity.transaction.SeasrchEntrustBean;
import com.evdalor.app.presenter.LogisticsRequest;
import com.evdalor.app.presenter.ReportRequest;
import com.evdalor.backend.AccountArea;
import com.evdalor.backend.Backend;
import com.evdalor.backend.TradeArea;

import org.robolectric.RuntimeEnvironment;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/** Users of the trade screens' tests: new users signed up and in through the presenters, with points and money in the stand-in's trade area. */
final class Traders {

    private Traders() {
    }

    /** A new user with that many E points and that much subsidy money; not yet the app's signed-in user. */
    static Login newTrader(String points, String money) throws Exception {
        Login login = SignedInUser.signUp("secret1", "6000001");
        Backend backend = StandInBackend.use();
        TradeArea.Account account = backend.area(TradeArea.class)
                .account(backend.area(AccountArea.class).user(login.getDATA().getToken()));
        account.points = new BigDecimal(points);
        account.money = new BigDecimal(money);
        return login;
    }

    /** Places an order as BuyFragment and SellFragment do (type 1 buy, 2 sell) and returns the stand-in's answer. */
    static Answer place(Login trader, String num, String price, String type) {
        Answer answer = new Answer();
        new LogisticsRequest(answer, RuntimeEnvironment.getApplication())
                .buyOrSellIntegral(num, price, type, trader.getDATA().getToken());
        return answer;
    }

    /** Places an order that must be taken. */
    static void placed(Login trader, String num, String price, String type) throws Exception {
        assertNotNull(place(trader, num, price, type).success(211, BuyOrSellBean.class).getMESSAGE());
    }

    /** Cancels the user's newest open order, found and cancelled as EntrustFragment does. */
    static void cancelNewest(Login trader) throws Exception {
        Answer listed = new Answer();
        new ReportRequest(listed, RuntimeEnvironment.getApplication()).getEntrustList("0", "0", trader.getDATA().getToken());
        SeasrchEntrustBean.DATABean order = listed.success(212, SeasrchEntrustBean.class).getDATA().get(0);
        Answer cancelled = new Answer();
        new ReportRequest(cancelled, RuntimeEnvironment.getApplication())
                .cancelBusiness(order.getIntegral_price() + "", order.getBusiness_id() + "", trader.getDATA().getToken());
        assertNotNull(cancelled.success(215, CommonBean.class).getMESSAGE());
    }

    /** Runs the main looper for a while, for answers still on their way. */
    static void idleFor(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** The fragment of a pager screen that was given that "state" argument. */
    static Fragment page(FragmentActivity activity, String state) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.getArguments() != null && state.equals(fragment.getArguments().getString("state"))) {
                return fragment;
            }
        }
        return null;
    }

    /** What each row of a list shows, its texts joined by "|", once the list is laid out on a phone-sized screen. */
    static List<String> rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(texts(list.getChildAt(i)));
        }
        return rows;
    }

    private static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder texts = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.append(i == 0 ? "" : "|").append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts.toString();
    }

}
