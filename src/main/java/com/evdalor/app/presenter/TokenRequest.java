/*
 * Checks the app version with no parameters and relays the result to the constructor's callback.
 */
package com.evdalor.app.presenter;

import android.content.Context;

public class TokenRequest extends BaseRequest {
    public TokenRequest(RequestCallback callback, Context context) {
        super(callback, context);
    }
    
    public void checkAppVersion() {
        client.checkAppVersion(resultListener);
    }
}
