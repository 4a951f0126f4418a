/*
 * Groups the calls an express order detail screen uses: paging orders by completion state or
 * unpaid status, revoking, cancelling, deleting, offering a price, confirming receipt, tracking a
 * shipment and paying from the wallet. Every method forwards its arguments unchanged to one client
 * call with the shared relay listener, so all results return through the one constructor callback
 * and callers must tell them apart by the request code it receives.
 */
package com.evdalor.app.presenter;

import android.content.Context;

public class DetailRequest extends BaseRequest {
    public DetailRequest(RequestCallback callback, Context context) {
        super(callback, context);
    }
    
    public void getOrderCursorByState(String token, int complete_state, int id, int pageSize) {
        client.getOrderCursorByState(resultListener, token, complete_state, id, pageSize);
    }
    
    /**
     * The order id is a long here and in confirmGetGoods, while deleteExpressOrder and
     * cancelExpressOrder take an int id.
     */
    public void revokeExpressOrder(int userId, String token, long orderId) {
        client.revokeExpressOrder(resultListener, userId, token, orderId);
    }
    
    public void offerPrice(String token, int id, int oplId, double offerPrice) {
        client.offerPrice(resultListener, token, id, oplId, offerPrice);
    }
    
    public void deleteExpressOrder(String token, int id) {
        client.deleteExpressOrder(resultListener, token, id);
    }
    
    public void cancelExpressOrder(String token, int id) {
        client.cancelExpressOrder(resultListener, token, id);
    }
    
    public void getCourierDetails(String LogisticCode, int ShipperCode) {
        client.getCourierDetails(resultListener, LogisticCode, ShipperCode);
    }
    
    /**
     * getCourierDetails needs an int ShipperCode besides the LogisticCode; this call takes the
     * LogisticCode alone.
     */
    public void getCourierShipperCode(String LogisticCode) {
        client.getCourierShipperCode(resultListener, LogisticCode);
    }
    
    public void searchLogisticsUserMoney(String token) {
        client.searchLogisticsUserMoney(resultListener, token);
    }
    
    /**
     * The payment fields and the security password pass as Strings unchanged; EvaluationRequest
     * has a method with the same signature and client call.
     */
    public void payOrderByWallet(String token, String zfFs, String bodyDesc, String attach, String security_password, String order_no) {
        client.payOrderByWallet(resultListener, token, zfFs, bodyDesc, attach, security_password, order_no);
    }
    
    public void confirmGetGoods(String token, long orderId) {
        client.confirmGetGoods(resultListener, token, orderId);
    }
    
    /**
     * getUnpaidCursor and getUnpaidCursorNext take the same arguments and differ only in which
     * client method they call.
     */
    public void getUnpaidCursor(String token, int id, int pageSize) {
        client.getUnpaidCursor(resultListener, token, id, pageSize);
    }
    
    public void getUnpaidCursorNext(String token, int id, int pageSize) {
        client.getUnpaidCursorNext(resultListener, token, id, pageSize);
    }
}
