/*
 * Fetches two data sets, getBirdEnity and getBirdPlume, each from a caller-built map passed on
 * unchanged; both results reach the single constructor callback.
 */
package com.evdalor.app.presenter;

import android.content.Context;

import java.util.HashMap;

public class CategoryRequest extends BaseRequest {
    public CategoryRequest(RequestCallback callback, Context context) {
        super(callback, context);
    }
    
    public void getBirdEnity(HashMap<String, Object> params) {
        client.getBirdEnity(resultListener, params);
    }
    
    public void getBirdPlume(HashMap<String, Object> params) {
        client.getBirdPlume(resultListener, params);
    }
}
