/*
 * Fetches notices by page size and type and a banner by ad type, the same two client calls
 * IndexRequest makes, with results going to the callback.
 */
package com.evdalor.app.presenter;

import android.content.Context;

public class RangeRequest extends BaseRequest {
    public RangeRequest(RequestCallback callback, Context context) {
        super(callback, context);
    }
    
    public void getNoticeList(int page_size, int type) {
        client.getNoticeList(resultListener, page_size, type);
    }
    
    public void getHomeBanner(int ads_type) {
        client.getHomeBanner(resultListener, ads_type);
    }
}
