package com.evdalor.app.view.activity.home;

import com.evdalor.app.StandInBackend.Answer;
import com.evdalor.app.model.entity.Address;
import com.evdalor.app.model.entity.logistics.SearchOrderCursorBean;
import com.evdalor.app.model.entity.logistics.SendGoodsOrderJTBean;
import com.evdalor.app.model.entity.me.SearchAddressNew;
import com.evdalor.app.presenter.EvaluationRequest;
import com.evdalor.app.presenter.RecordQueryRequest;
import com.evdalor.app.presenter.RecordRequest;

import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.List;

/** Sends parcels and lists the ones waiting for a rating on the backend stand-in, through the presenters the logistics screens use. */
final class Parcels {

    private Parcels() {
    }

    /** Sends a parcel of that weight with that company (its enterprise user id); the answer is the stored order. */
    static SendGoodsOrderJTBean send(String token, String weight, int company) throws InterruptedException {
        return send(token, 1, 2, weight, company);
    }

    /** The same, between those two addresses of the user (their ids). */
    static SendGoodsOrderJTBean send(String token, int senderId, int recipId, String weight, int company) throws InterruptedException {
        Answer sent = new Answer();
        new EvaluationRequest(sent, RuntimeEnvironment.getApplication())
                .sendGoodsOrderJT(token, senderId, recipId, "文件", weight, "合同", "", 0, company);
        return sent.success(228, SendGoodsOrderJTBean.class);
    }

    /** Stores an address of that name in Shenzhen's district as the address form does; the answer is the stored one. */
    static Address address(String token, String name, String county) throws InterruptedException {
        HashMap<String, Object> form = new HashMap<>();
        form.put("address_id", 0);
        form.put("token", token);
        form.put("name", name);
        form.put("phone", "13800138000");
        form.put("province", "广东省");
        form.put("city", "深圳市");
        form.put("county", county);
        form.put("detail", "1号");
        Answer saved = new Answer();
        new RecordRequest(saved, RuntimeEnvironment.getApplication()).addAddress(form);
        List<Address> list = saved.success(402, SearchAddressNew.class).getDATA();
        return list.get(list.size() - 1);
    }

    /** The user's orders that wait for a rating, newest first. */
    static List<SearchOrderCursorBean.DATABean> waitingForRating(String token) throws InterruptedException {
        Answer listed = new Answer();
        new RecordQueryRequest(listed, RuntimeEnvironment.getApplication()).searchNotEvaluate(token, 0, 10);
        return listed.success(230, SearchOrderCursorBean.class).getDATA();
    }
}
