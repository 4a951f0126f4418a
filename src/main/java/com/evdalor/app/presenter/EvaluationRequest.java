/*
 * Collects the calls used while creating, editing and pricing express and city-wide orders, plus
 * wallet payment, sender address search and order listing. Methods either pass a caller-built map
 * through untouched or spread many typed fields across the client call in a fixed order, so these
 * parameter lists must stay aligned with the client's. Every outcome reaches the single
 * constructor callback through the inherited relay listener.
 */
package com.evdalor.app.presenter;

import android.content.Context;

import java.util.HashMap;

public class EvaluationRequest extends BaseRequest {
    public EvaluationRequest(RequestCallback callback, Context context) {
        super(callback, context);
    }
    
    /**
     * Carries the full order: sender and recipient ids, sender region with longitude and latitude
     * as Strings, weight as a String, size as int length, width and height, company, appointment
     * flag, enterprise user id and a double price, each kept in its position for the client call.
     */
    public void updateExpressOrder(String token, int id, int senderId, String senderProvince, String senderCity, String senderDistrict, String longitude, String latitude, int recipId, int expressType, String goodsType, int billingMethod, String goodsWeight, int goodsLength, int goodsWidth, int goodsHeight, String goodsDetail, String goodsImage, String expressCompany, int isAppoint, int enterpriseUserId, double expressPrice) {
        client.updateExpressOrder(resultListener, token, id, senderId, senderProvince, senderCity, senderDistrict, longitude, latitude, recipId, expressType, goodsType, billingMethod, goodsWeight, goodsLength, goodsWidth, goodsHeight, goodsDetail, goodsImage, expressCompany, isAppoint, enterpriseUserId, expressPrice);
    }
    
    /**
     * A narrower order creation that sends ids, goods fields, size and price, without region,
     * company or appointment fields.
     */
    public void sendGoodsOrderWithSize(String token, int senderId, int recipId, String goodsType, String goodsWeight, int goodsLength, int goodsWidth, int goodsHeight, String goodsDetail, String goodsImage, double expressPrice) {
        client.sendGoodsOrderWithSize(resultListener, token, senderId, recipId, goodsType, goodsWeight, goodsLength, goodsWidth, goodsHeight, goodsDetail, goodsImage, expressPrice);
    }
    
    /**
     * Like sendGoodsOrderWithSize but without dimensions, with expQtId added as the last argument.
     */
    public void sendGoodsOrderJT(String token, int senderId, int recipId, String goodsType, String goodsWeight, String goodsDetail, String goodsImage, double expressPrice, int expQtId) {
        client.sendGoodsOrderJT(resultListener, token, senderId, recipId, goodsType, goodsWeight, goodsDetail, goodsImage, expressPrice, expQtId);
    }
    
    /**
     * goodsDetail comes before goodsWeight here, unlike the other order methods, and the client
     * call keeps that same order.
     */
    public void createCityWideOrder(String token, int senderId, int recipId, String goodsType, String goodsDetail, String goodsWeight, String goodsImage, double expressPrice, int traffic_type, int goods_value) {
        client.createCityWideOrder(resultListener, token, senderId, recipId, goodsType, goodsDetail, goodsWeight, goodsImage, expressPrice, traffic_type, goods_value);
    }
    
    /**
     * The map is passed as is; no keys are added here, which also holds for the other map-based
     * methods in this class.
     */
    public void searchSenderAddress(HashMap<String, Object> params) {
        client.searchSenderAddress(resultListener, params);
    }
    
    public void payOrderByWallet(String token, String zfFs, String bodyDesc, String attach, String security_password, String order_no) {
        client.payOrderByWallet(resultListener, token, zfFs, bodyDesc, attach, security_password, order_no);
    }
    
    public void searchLogisticsUserMoney(String token) {
        client.searchLogisticsUserMoney(resultListener, token);
    }
    
    /**
     * Takes weight as a double, while the order methods pass goodsWeight as a String.
     */
    public void getCityWidePrice(String start_address, String end_address, double weight, int goods_value, int traffic_type) {
        client.getCityWidePrice(resultListener, start_address, end_address, weight, goods_value, traffic_type);
    }
    
    public void ignoreEvaluation(HashMap<String, Object> params) {
    }
    
    public void getWuliuPrice(HashMap<String, Object> params) {
        client.getWuliuPrice(resultListener, params);
    }
    
    public void getMailOrderList(HashMap<String, Object> params) {
        client.getMailOrderList(resultListener, params);
    }
    
    /**
     * getMyOrderDetails and getMyOrderDetailsById call different client methods even though both
     * take only a map.
     */
    public void getMyOrderDetails(HashMap<String, Object> params) {
        client.getMyOrderDetails(resultListener, params);
    }
    
    public void getCenterOrder(HashMap<String, Object> params) {
        client.getCenterOrder(resultListener, params);
    }
    
    public void getMyOrderDetailsById(HashMap<String, Object> params) {
        client.getMyOrderDetailsById(resultListener, params);
    }
    
    /**
     * getLogisticsPrice and getWuliuPrice both take a map but reach different client calls.
     */
    public void getLogisticsPrice(HashMap<String, Object> params) {
        client.getLogisticsPrice(resultListener, params);
    }
}
