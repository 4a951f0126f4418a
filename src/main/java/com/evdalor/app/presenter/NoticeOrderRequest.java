package com.evdalor.app.presenter;

import android.content.Context;
import android.os.Message;

import com.evdalor.app.model.api.ProtocolClient;
import com.evdalor.app.model.entity.HeTong;

public class NoticeOrderRequest extends BaseRequest {
    // Forwards only failures to the callback; successes are ignored.
    public ProtocolClient.ResultCallback listener = new ProtocolClient.ResultCallback() {
        @Override
        public void onSuccess(int requestCode, Message response) {}
        
        @Override
        public void onFailure(int requestCode, String error) {
            callback.onFailure(requestCode, error);
        }
    };
    
    public NoticeOrderRequest(RequestCallback callback, Context context) {
        super(callback, context);
    }
    
    public void queryNotice(String duanxin) { client.getContractUserMoney(resultListener, duanxin); }
    
    public void submitOrder(String orderId, int type, String account, String name, String phone, String remark, HeTong ht, String signature) {
        client.confirmContract(resultListener, orderId, type, account, name, phone, remark, ht, signature);
    }
}
