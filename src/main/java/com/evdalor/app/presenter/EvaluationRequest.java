package com.evdalor.app.presenter;

import android.content.Context;

import java.util.HashMap;

public class EvaluationRequest extends BaseRequest {
    public EvaluationRequest(RequestCallback callback, Context context) {
        super(callback, context);
    }
    
    public void submitFullEvaluation(String orderId, int startId, int endId, String senderName, String senderPhone, String senderAddress, String receiverName, String receiverPhone, int goodsType, int packageType, String receiverAddress, int count, String goodsName, int length, int width, int height, String remark, String picture, String pickupTime, int payType, int deliveryType, double weight) {
        client.updateExpressOrder(resultListener, orderId, startId, endId, senderName, senderPhone, senderAddress, receiverName, receiverPhone, goodsType, packageType, receiverAddress, count, goodsName, length, width, height, remark, picture, pickupTime, payType, deliveryType, weight);
    }
    
    public void submitEvaluationDetail(String orderId, int startId, int endId, String senderName, String receiverName, int length, int width, int height, String picture, String remark, double weight) {
        client.sendGoodsOrderWithSize(resultListener, orderId, startId, endId, senderName, receiverName, length, width, height, picture, remark, weight);
    }
    
    public void submitEvaluation(String orderId, int startId, int endId, String picture, String senderName, String receiverName, String remark, double weight, int count) {
        client.sendGoodsOrderJT(resultListener, orderId, startId, endId, picture, senderName, receiverName, remark, weight, count);
    }
    
    public void submitEvaluationWithCount(String orderId, int startId, int endId, String picture, String senderName, String receiverName, String remark, double weight, int count, int distance) {
        client.createCityWideOrder(resultListener, orderId, startId, endId, picture, senderName, receiverName, remark, weight, count, distance);
    }
    
    public void queryEvaluation(HashMap<String, Object> params) {
        client.searchSenderAddress(resultListener, params);
    }
    
    public void submitComment(String type, String orderId, String account, String amount, String remark, String state) {
        client.payOrderByWallet(resultListener, type, orderId, account, amount, remark, state);
    }
    
    public void queryCommentById(String type) {
        client.searchLogisticsUserMoney(resultListener, type);
    }
    
    public void queryEvaluationScore(String startCity, String endCity, double weight, int count, int distance) {
        client.getCityWidePrice(resultListener, startCity, endCity, weight, count, distance);
    }
    
    public void ignoreEvaluation(HashMap<String, Object> params) {
    }
    
    public void queryEvalList(HashMap<String, Object> params) {
        client.getWuliuPrice(resultListener, params);
    }
    
    public void deleteEval(HashMap<String, Object> params) {
        client.getMailOrderList(resultListener, params);
    }
    
    public void likeEval(HashMap<String, Object> params) {
        client.getMyOrderDetails(resultListener, params);
    }
    
    public void reportEval(HashMap<String, Object> params) {
        client.getCenterOrder(resultListener, params);
    }
    
    public void replyEval(HashMap<String, Object> params) {
        client.getMyOrderDetailsById(resultListener, params);
    }
    
    public void queryEvalReplies(HashMap<String, Object> params) {
        client.getLogisticsPrice(resultListener, params);
    }
}
