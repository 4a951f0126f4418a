/*
 * Loads two selection lists, getFourForSelect and getFiveForSelect, each from a caller-built map
 * passed unchanged; results go to the one constructor callback.
 */
package com.evdalor.app.presenter;

import android.content.Context;

import java.util.HashMap;

public class RatingRequest extends BaseRequest {
    public RatingRequest(RequestCallback callback, Context context) {
        super(callback, context);
    }
    
    public void getFourForSelect(HashMap<String, Object> params) {
        client.getFourForSelect(resultListener, params);
    }
    
    public void getFiveForSelect(HashMap<String, Object> params) {
        client.getFiveForSelect(resultListener, params);
    }
}
