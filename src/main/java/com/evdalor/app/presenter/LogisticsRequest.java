/*
 * Places a buy or sell order for integral, with count, price and business type as Strings, and
 * loads the page info for that trade; results go to the callback.
 */
package com.evdalor.app.presenter;

import android.content.Context;

public class LogisticsRequest extends BaseRequest {
    public LogisticsRequest(RequestCallback callback, Context context) {
        super(callback, context);
    }
    
    public void buyOrSellIntegral(String integral_num, String integral_price, String business_type, String token) {
        client.buyOrSellIntegral(resultListener, integral_num, integral_price, business_type, token);
    }
    
    public void getBuyAndSellPageInfo(String token) {
        client.getBuyAndSellPageInfo(resultListener, token);
    }
}
