package com.evdalor.app.view.activity.home;

import com.evdalor.app.StandInBackend.Answer;
import com.evdalor.app.model.entity.logistics.SearchOrderCursorBean;
import com.evdalor.app.model.entity.logistics.SendGoodsOrderJTBean;
import com.evdalor.app.presenter.EvaluationRequest;
import com.evdalor.app.presenter.RecordQueryRequest;

import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Sends parcels and lists the ones waiting for a rating on the backend stand-in, through the presenters the logistics screens use. */
final class Parcels {

    private Parcels() {
    }

    /** Sends a parcel of that weight with that company (its enterprise user id); the answer is the stored order. */
    static SendGoodsOrderJTBean send(String token, String weight, int company) throws InterruptedException {
        Answer sent = new Answer();
        new EvaluationRequest(sent, RuntimeEnvironment.getApplication())
                .submitEvaluation(token, 1, 2, "文件", weight, "合同", "", 0, company);
        return sent.success(228, SendGoodsOrderJTBean.class);
    }

    /** The user's orders that wait for a rating, newest first. */
    static List<SearchOrderCursorBean.DATABean> waitingForRating(String token) throws InterruptedException {
        Answer listed = new Answer();
        new RecordQueryRequest(listed, RuntimeEnvironment.getApplication()).queryRecord(token, 0, 10);
        return listed.success(230, SearchOrderCursorBean.class).getDATA();
    }
}
