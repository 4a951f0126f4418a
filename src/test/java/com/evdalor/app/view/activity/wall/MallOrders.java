package com.evdalor.app.view.activity.wall;

import com.evdalor.app.StandInBackend;
import com.evdalor.app.StandInBackend.Answer;
import com.evdalor.app.model.entity.Login;
import com.evdalor.app.model.entity.Order;
import com.evdalor.app.model.entity.wall.AllOrder;
import com.evdalor.app.model.entity.wall.SaveOrderNew;
import com.evdalor.app.presenter.ShopRequest;
import com.evdalor.backend.AccountArea;
import com.evdalor.backend.MallArea;
import com.evdalor.backend.WalletArea;

import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;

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
        new ShopRequest(answer, RuntimeEnvironment.getApplication()).trackLogistics(params);
        return answer.success(120, SaveOrderNew.class).getDATA().getOrder_no();
    }

    /** Pays the order from the balance with the payment password, and the seller ships it. */
    static void payAndShip(String orderNo) throws Exception {
        AccountArea.User user = StandInBackend.use().area(AccountArea.class).user(Login.getInstance().getDATA().getToken());
        WalletArea.Wallet wallet = StandInBackend.use().area(WalletArea.class).wallet(user.id);
        wallet.paymentPassword = "e10adc3949ba59abbe56e057f20f883e";
        wallet.balance = wallet.balance.add(new java.math.BigDecimal("1000"));
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", Login.getInstance().getDATA().getToken());
        params.put("order_no", orderNo);
        params.put("pt_zf_fs", "4");
        params.put("security_password", "e10adc3949ba59abbe56e057f20f883e");
        Answer answer = new Answer();
        new ShopRequest(answer, RuntimeEnvironment.getApplication()).queryCoupons(params);
        answer.await();
        StandInBackend.use().area(MallArea.class).ship(orderNo);
    }

    /** The order as the order list delivers it. */
    static Order find(String orderNo) throws Exception {
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", Login.getInstance().getDATA().getToken());
        params.put("state", 0);
        params.put("rownum", 0);
        params.put("pagesize", 100);
        Answer answer = new Answer();
        new ShopRequest(answer, RuntimeEnvironment.getApplication()).queryOrders(params);
        for (Order order : answer.success(113, AllOrder.class).getDATA()) {
            if (order.getOrder_no().equals(orderNo)) {
                return order;
            }
        }
        return null;
    }
}
