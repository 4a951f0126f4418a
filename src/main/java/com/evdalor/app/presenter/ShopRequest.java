package com.evdalor.app.presenter;

import android.content.Context;

import java.io.File;
import java.util.HashMap;
import java.util.List;

public class ShopRequest extends BaseRequest {
    public ShopRequest(RequestCallback callback, Context context) {
        super(callback, context);
    }
    
    public void fetchCartInfo() {
        client.getCommodityNav(resultListener);
    }
    
    public void submitCart(HashMap<String, Object> cartData) {
        client.queryBanner(resultListener, cartData);
    }
    
    public void updateCart(HashMap<String, Object> updateData) {
        client.queryMallTypeGoods(resultListener, updateData);
    }
    
    public void fetchHomeData() {
        client.getGoodsType(resultListener);
    }
    
    public void queryOrders(HashMap<String, Object> orderParams) {
        client.getAllOrders(resultListener, orderParams);
    }
    
    public void cancelOrder(HashMap<String, Object> orderData) {
        client.getMallGoods(resultListener, orderData);
    }
    
    public void payOrder(HashMap<String, Object> paymentData) {
        client.getGoodsAppraises(resultListener, paymentData);
    }
    
    public void queryComments(HashMap<String, Object> commentParams) {
        client.getGoodsAppraises(resultListener, commentParams);
    }
    
    public void loadMoreComments(HashMap<String, Object> commentParams) {
        client.getGoodsAppraisesPage(resultListener, commentParams);
    }
    
    public void getGoodsBanner(HashMap<String, Object> goodsParams) {
        client.getGoodsBanner(resultListener, goodsParams);
    }
    
    public void getAllAppraises(HashMap<String, Object> goodsParams) {
        client.getAllGoodsAppraises(resultListener, goodsParams);
    }
    
    public void getAppraises(HashMap<String, Object> commentParams) {
        client.getGoodsAppraises(resultListener, commentParams);
    }
    
    public void getSpec(HashMap<String, Object> goodsParams) {
        client.getSpec(resultListener, goodsParams);
    }
    
    public void getInventory(HashMap<String, Object> specParams) {
        client.getInventory(resultListener, specParams);
    }
    
    public void getCartCount(HashMap<String, Object> cartParams) {
        client.getGoodsNumOfCart(resultListener, cartParams);
    }
    
    public void addToCart(HashMap<String, Object> cartData) {
        client.addGoodsToCart(resultListener, cartData);
    }
    
    public void confirmReceipt(HashMap<String, Object> receiptData) {
        client.getAllGoodsAppraises(resultListener, receiptData);
    }
    
    public void deleteOrder(HashMap<String, Object> deleteData) {
        client.getGoodsAppraisesPage(resultListener, deleteData);
    }
    
    public void rateOrder(HashMap<String, Object> rateData) {
        client.getSpec(resultListener, rateData);
    }
    
    public void refundOrder(HashMap<String, Object> refundData) {
        client.getInventory(resultListener, refundData);
    }
    
    public void applyRefund(HashMap<String, Object> applyData) {
        client.getEshopUserMoney(resultListener, applyData);
    }
    
    public void trackLogistics(HashMap<String, Object> trackData) {
        client.saveOrder(resultListener, trackData);
    }
    
    public void queryCoupons(HashMap<String, Object> couponParams) {
        client.payOrder(resultListener, couponParams);
    }
    
    public void queryFavorites(HashMap<String, Object> favoriteParams) {
        client.getAllOrders(resultListener, favoriteParams);
    }
    
    public void queryAddress(HashMap<String, Object> addressParams) {
        client.confirmReceiving(resultListener, addressParams);
    }
    
    public void uploadFiles(List<File> files, HashMap<String, Object> params) {
        client.uploadFilesWithJson(resultListener, files, params);
    }
    
    public void saveAddress(HashMap<String, Object> addressData) {
        client.getAppraises(resultListener, addressData);
    }
    
    public void deleteAddress(HashMap<String, Object> addressData) {
        client.getOrderList(resultListener, addressData);
    }
    
    public void setDefaultAddress(HashMap<String, Object> addressData) {
        client.deleteOrder(resultListener, addressData);
    }
    
    public void queryMessages(HashMap<String, Object> messageParams) {
        client.addGoodsToCart(resultListener, messageParams);
    }
    
    public void readMessage(HashMap<String, Object> readData) {
        client.editGoodsOfCart(resultListener, readData);
    }
    
    public void queryPoints(HashMap<String, Object> pointsParams) {
        client.getShoppingCar(resultListener, pointsParams);
    }
    
    public void exchangePoints(HashMap<String, Object> exchangeData) {
        client.getGoodsNumOfCart(resultListener, exchangeData);
    }
    
    public void queryHistory(HashMap<String, Object> historyParams) {
        client.deleteCartSelectedGoods(resultListener, historyParams);
    }
}
