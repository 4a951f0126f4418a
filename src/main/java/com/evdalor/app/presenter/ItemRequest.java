/*
 * Wraps wallet and payment calls: balance and its detail, recharge records, finding a friend's id
 * and transferring to them, subsidy transfer, the bank list, getWechatUnifiedOrder, the payment
 * gateway and a bank payment with attached files. Maps go to the client unchanged and results
 * reach the constructor's callback.
 */
package com.evdalor.app.presenter;

import android.content.Context;

import java.io.File;
import java.util.HashMap;
import java.util.List;

public class ItemRequest extends BaseRequest {
    public ItemRequest(RequestCallback callback, Context context) {
        super(callback, context);
    }

    public void getBalance(HashMap<String, Object> params) {
        client.getBalance(resultListener, params);
    }

    public void getBalanceDetail(HashMap<String, Object> params) {
        client.getBalanceDetail(resultListener, params);
    }

    public void getRechargeList(HashMap<String, Object> data) {
        client.getRechargeList(resultListener, data);
    }

    public void getFriendsId(HashMap<String, Object> data) {
        client.getFriendsId(resultListener, data);
    }

    public void friendsTransfer(HashMap<String, Object> data) {
        client.friendsTransfer(resultListener, data);
    }

    public void transmitSubsidyMoney(HashMap<String, Object> params) {
        client.transmitSubsidyMoney(resultListener, params);
    }

    /**
     * Takes no parameters; only the listener is handed to the client.
     */
    public void getBankList() {
        client.getBankList(resultListener);
    }

    public void getWechatUnifiedOrder(HashMap<String, Object> params) {
        client.getWechatUnifiedOrder(resultListener, params);
    }

    public void payGateway(HashMap<String, Object> params) {
        client.payGateway(resultListener, params);
    }
    
    /**
     * Sends the form map and the file list together in one client call.
     */
    public void saveBankPay(HashMap<String, Object> data, List<File> files) {
        client.saveBankPay(resultListener, data, files);
    }
}
