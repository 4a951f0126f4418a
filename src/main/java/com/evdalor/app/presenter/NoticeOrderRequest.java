/*
 * Reads the user's contract money and confirms a contract, sending the contract id, security
 * password, zfFs, price, address, a HeTong object and partnerPercent. Both calls pass the
 * inherited resultListener, so successes and failures reach the callback.
 */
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
    
    public void getContractUserMoney(String token) { client.getContractUserMoney(resultListener, token); }
    
    /**
     * price and partnerPercent arrive as Strings and are passed through with no parsing or checks
     * here; the HeTong object is handed over as the same reference.
     */
    public void confirmContract(String token, int cid, String security_password, String zfFs, String price, String address, HeTong heTong, String partnerPercent) {
        client.confirmContract(resultListener, token, cid, security_password, zfFs, price, address, heTong, partnerPercent);
    }
}
