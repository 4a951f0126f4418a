/*
 * Base of every request class here: it builds its own ApiClient from the given Context and holds a
 * listener that forwards each success and failure, with the same request code, to the stored
 * callback.
 */
package com.evdalor.app.presenter;

import android.content.Context;
import android.os.Message;

import com.evdalor.app.model.api.ApiClient;
import com.evdalor.app.model.api.ProtocolClient;

public class BaseRequest {
    public RequestCallback callback;
    public ApiClient client;
    /**
     * Reads callback when a result arrives, not when the request starts, so reassigning the public
     * field redirects any later result.
     */
    public ProtocolClient.ResultCallback resultListener = new ProtocolClient.ResultCallback() {
        @Override
        public void onSuccess(int requestCode, Message response) {
            callback.onSuccess(requestCode, response);
        }
        
        @Override
        public void onFailure(int requestCode, String error) {
            callback.onFailure(requestCode, error);
        }
    };
    
    public BaseRequest(RequestCallback callback, Context context) {
        this.callback = callback;
        this.client = new ApiClient(context);
    }
}
