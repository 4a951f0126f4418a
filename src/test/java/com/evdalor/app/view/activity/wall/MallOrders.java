package com.evdalor.app.view.activity.wall;

import android.app.Dialog;
import android.widget.EditText;

import com.evdalor.app.R;
import com.evdalor.app.SignedInUser;
import com.evdalor.app.StandInBackend;
import com.evdalor.app.StandInBackend.Answer;
import com.evdalor.app.model.entity.Login;
import com.evdalor.app.model.entity.Order;
import com.evdalor.app.model.entity.me.SearchAddressNew;
import com.evdalor.app.model.entity.wall.AllOrder;
import com.evdalor.app.model.entity.wall.SaveOrderNew;
import com.evdalor.app.presenter.RecordRequest;
import com.evdalor.app.presenter.ShopRequest;
import com.evdalor.app.util.PasswordUtil;
import com.evdalor.app.util.view.PayPwdEditText;
import com.evdalor.backend.MallArea;
import com.evdalor.backend.WalletArea;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;

/** Orders of the signed-in user on the backend stand-in, placed through the presenter as GoodsOrderActivity does, for the mall screens that show an order. */
final class MallOrders {

    private MallOrders() {
    }

    /** Orders num of a seeded good's spec for the app's Login and returns the order number. */
    static String place(int ctId, int cId, int specId, int detailId, int num) throws Exception {
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", Login.getInstance().getDATA().getToken());
        params.put("address_id", 1);
        params.put("order_data", "{\"" + ctId + "\":[{\"c_id\":\"" + cId + "\",\"spec_id\":\"" + specId
                + "\",\"detail_id\":\"" + detailId + "\",\"num\":\"" + num + "\"}]}");
        params.put("order_remarks", "");
        Answer answer = new Answer();
        new ShopRequest(answer, RuntimeEnvironment.getApplication()).saveOrder(params);
        return answer.success(120, SaveOrderNew.class).getDATA().getOrder_no();
    }

    /** Pays the order from the balance with the payment password, and the seller ships it. */
    static void payAndShip(String orderNo) throws Exception {
        wallet("123456", "1000");
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", Login.getInstance().getDATA().getToken());
        params.put("order_no", orderNo);
        params.put("pt_zf_fs", "4");
        params.put("security_password", PasswordUtil.encode("123456"));
        Answer answer = new Answer();
        new ShopRequest(answer, RuntimeEnvironment.getApplication()).payOrder(params);
        answer.await();
        StandInBackend.use().area(MallArea.class).ship(orderNo);
    }

    /** The order as the order list delivers it. */
    static Order find(String orderNo) throws Exception {
        for (Order order : orders()) {
            if (order.getOrder_no().equals(orderNo)) {
                return order;
            }
        }
        return null;
    }

    /** The user's orders, newest first, as the order list gets them. */
    static List<Order> orders() throws Exception {
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", Login.getInstance().getDATA().getToken());
        params.put("state", 0);
        params.put("rownum", 0);
        params.put("pagesize", 100);
        Answer answer = new Answer();
        new ShopRequest(answer, RuntimeEnvironment.getApplication()).queryOrders(params);
        return answer.success(113, AllOrder.class).getDATA();
    }

    /** Adds an address as the address form does; the first one is the default. */
    static void saveDefaultAddress(String name, String phone) throws Exception {
        HashMap<String, Object> params = new HashMap<>();
        params.put("address_id", 0);
        params.put("token", Login.getInstance().getDATA().getToken());
        params.put("name", name);
        params.put("phone", phone);
        params.put("province", "广东省");
        params.put("city", "深圳市");
        params.put("county", "福田区");
        params.put("town", "");
        params.put("detail", "东门步行街");
        params.put("supplementary", "1号");
        params.put("longitude", 114.05);
        params.put("latitude", 22.54);
        params.put("is_default", 1);
        Answer answer = new Answer();
        new RecordRequest(answer, RuntimeEnvironment.getApplication()).addAddress(params);
        answer.success(402, SearchAddressNew.class);
    }

    /** Gives the app's signed-in user that payment password and balance, and returns the wallet. */
    static WalletArea.Wallet wallet(String paymentPassword, String balance) throws Exception {
        WalletArea.Wallet wallet = StandInBackend.use().area(WalletArea.class).wallet(Login.getInstance().getDATA().getId());
        wallet.paymentPassword = PasswordUtil.encode(paymentPassword);
        wallet.balance = new BigDecimal(balance);
        return wallet;
    }

    /** Waits for the screen's pay sheet, pays with the balance and enters the payment password. */
    static void payWithBalance(String paymentPassword) throws Exception {
        SignedInUser.idleUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.balance_optional) != null);
        Dialog ways = ShadowDialog.getLatestDialog();
        ways.findViewById(R.id.balance_optional).performClick();
        ways.findViewById(R.id.btn_submit).performClick();
        Dialog password = ShadowDialog.getLatestDialog();
        PayPwdEditText digits = password.findViewById(R.id.pay_pwd_edit);
        ((EditText) digits.getChildAt(1)).setText(paymentPassword);
        password.findViewById(R.id.btn_confirm).performClick();
    }
}
