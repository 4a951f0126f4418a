package com.evdalor.app.presenter;

import android.content.Context;

public class DetailRequest extends BaseRequest {
    public DetailRequest(RequestCallback callback, Context context) {
        super(callback, context);
    }
    
    public void queryTriple(String status, int type, int count, int limit) {
        client.getOrderCursorByState(resultListener, status, type, count, limit);
    }
    
    public void queryByTypeTime(int type, String status, long time) {
        client.revokeExpressOrder(resultListener, type, status, time);
    }
    
    public void queryWeighted(String status, int type, int count, double amount) {
        client.offerPrice(resultListener, status, type, count, amount);
    }
    
    public void queryCountBy(String status, int type) {
        client.deleteExpressOrder(resultListener, status, type);
    }
    
    public void queryByKind(String status, int type) {
        client.cancelExpressOrder(resultListener, status, type);
    }
    
    public void queryFlag(String status, int type) {
        client.getCourierDetails(resultListener, status, type);
    }
    
    public void queryName(String code) {
        client.getCourierShipperCode(resultListener, code);
    }
    
    public void queryCode(String code) {
        client.searchLogisticsUserMoney(resultListener, code);
    }
    
    public void submitDetail(String status, String orderId, String amount, String payType, String remark, String account) {
        client.payOrderByWallet(resultListener, status, orderId, amount, payType, remark, account);
    }
    
    public void queryLimit(String code, long time) {
        client.confirmGetGoods(resultListener, code, time);
    }
    
    public void queryPaged(String status, int page, int type) {
        client.getUnpaidCursor(resultListener, status, page, type);
    }
    
    public void queryPagedAlt(String status, int page, int type) {
        client.getUnpaidCursorNext(resultListener, status, page, type);
    }
}
