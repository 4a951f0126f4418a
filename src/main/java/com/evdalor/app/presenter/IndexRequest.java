/*
 * Fetches home screen data: a notice list by page size and type, a banner by ad type, and counts
 * from a parameter map. All three calls pass the inherited resultListener, so successes and
 * failures both reach the callback.
 */
package com.evdalor.app.presenter;

import android.content.Context;
import android.os.Message;

import com.evdalor.app.model.api.ProtocolClient;

import java.util.HashMap;

public class IndexRequest extends BaseRequest {
    // Forwards only failures to the callback; successes are ignored.
    public ProtocolClient.ResultCallback listener = new ProtocolClient.ResultCallback() {
        @Override
        public void onSuccess(int requestCode, Message response) {}
        
        @Override
        public void onFailure(int requestCode, String error) {
            callback.onFailure(requestCode, error);
        }
    };
    
    public IndexRequest(RequestCallback callback, Context context) {
        super(callback, context);
    }
    
    /**
     * getNoticeList and getHomeBanner make the same client calls as those of RangeRequest.
     */
    public void getNoticeList(int page_size, int type) {
        client.getNoticeList(resultListener, page_size, type);
    }
    
    public void getHomeBanner(int ads_type) {
        client.getHomeBanner(resultListener, ads_type);
    }
    
    public void getHomeCount(HashMap<String, Object> params) {
        client.getHomeCount(resultListener, params);
    }
}
