package com.evdalor.app.presenter;

import android.content.Context;

import java.io.File;
import java.util.HashMap;
import java.util.List;

public class ItemRequest extends BaseRequest {
    public ItemRequest(RequestCallback callback, Context context) {
        super(callback, context);
    }

    public void queryList(HashMap<String, Object> params) {
        client.getBalance(resultListener, params);
    }

    public void queryItem(HashMap<String, Object> params) {
        client.getBalanceDetail(resultListener, params);
    }

    public void createItem(HashMap<String, Object> data) {
        client.getRechargeList(resultListener, data);
    }

    public void updateItem(HashMap<String, Object> data) {
        client.getFriendsId(resultListener, data);
    }

    public void removeItem(HashMap<String, Object> data) {
        client.friendsTransfer(resultListener, data);
    }

    public void queryStatistics(HashMap<String, Object> params) {
        client.transmitSubsidyMoney(resultListener, params);
    }

    public void refreshItems() {
        client.getBankList(resultListener);
    }

    public void queryOptions(HashMap<String, Object> params) {
        client.getWechatUnifiedOrder(resultListener, params);
    }

    public void queryItemHistory(HashMap<String, Object> params) {
        client.payGateway(resultListener, params);
    }
    
    public void uploadBatch(HashMap<String, Object> data, List<File> files) {
        client.saveBankPay(resultListener, data, files);
    }
}
