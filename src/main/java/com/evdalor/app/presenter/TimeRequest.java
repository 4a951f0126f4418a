/*
 * Serves in-transit orders: pages them from a long order id with a page size, gets shipper codes
 * and courier details for tracking, and confirms receipt of goods. Every result goes to the
 * constructor's callback.
 */
package com.evdalor.app.presenter;

import android.content.Context;

public class TimeRequest extends BaseRequest {
    public TimeRequest(RequestCallback callback, Context context) {
        super(callback, context);
    }
    
    public void searchOnTheWay(String token, long orderId, int pageSize) {
        client.searchOnTheWay(resultListener, token, orderId, pageSize);
    }
    
    public void getCourierDetails(String LogisticCode, int ShipperCode) {
        client.getCourierDetails(resultListener, LogisticCode, ShipperCode);
    }
    
    public void getCourierShipperCode(String LogisticCode) {
        client.getCourierShipperCode(resultListener, LogisticCode);
    }
    
    public void confirmGetGoods(String token, long orderId) {
        client.confirmGetGoods(resultListener, token, orderId);
    }
}
