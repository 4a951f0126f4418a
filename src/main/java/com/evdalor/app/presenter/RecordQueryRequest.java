/*
 * Pages orders still awaiting evaluation from a long order id with a page size, and tracks
 * shipments by getting a shipper code for a logistic code and courier details for both values.
 */
package com.evdalor.app.presenter;

import android.content.Context;

public class RecordQueryRequest extends BaseRequest {
    public RecordQueryRequest(RequestCallback callback, Context context) {
        super(callback, context);
    }
    
    public void searchNotEvaluate(String token, long orderId, int pageSize) {
        client.searchNotEvaluate(resultListener, token, orderId, pageSize);
    }
    
    public void getCourierDetails(String LogisticCode, int ShipperCode) {
        client.getCourierDetails(resultListener, LogisticCode, ShipperCode);
    }
    
    public void getCourierShipperCode(String LogisticCode) {
        client.getCourierShipperCode(resultListener, LogisticCode);
    }
}
