/*
 * Covers the shop screens: navigation, banners, goods by type, goods details with banners, specs
 * and stock, appraisals, the cart, and order saving, payment, listing, receipt and deletion. Every
 * method forwards to one client call with the shared relay listener, and maps pass through
 * untouched. Several methods are aliases reaching the same client call, so a change to that client
 * call affects every alias that uses it.
 */
package com.evdalor.app.presenter;

import android.content.Context;

import java.io.File;
import java.util.HashMap;
import java.util.List;

public class ShopRequest extends BaseRequest {
    public ShopRequest(RequestCallback callback, Context context) {
        super(callback, context);
    }
    
    /**
     * getCommodityNav and getGoodsType take no parameters; only the listener is handed to the
     * client.
     */
    public void getCommodityNav() {
        client.getCommodityNav(resultListener);
    }
    
    public void queryBanner(HashMap<String, Object> params) {
        client.queryBanner(resultListener, params);
    }
    
    public void queryMallTypeGoods(HashMap<String, Object> params) {
        client.queryMallTypeGoods(resultListener, params);
    }
    
    public void getGoodsType() {
        client.getGoodsType(resultListener);
    }
    
    /**
     * queryOrders and getAllOrders both call client.getAllOrders with the map as given.
     */
    public void queryOrders(HashMap<String, Object> orderParams) {
        client.getAllOrders(resultListener, orderParams);
    }
    
    public void getMallGoods(HashMap<String, Object> params) {
        client.getMallGoods(resultListener, params);
    }
    
    /**
     * getGoodsAppraises, queryComments and getAppraises all call client.getGoodsAppraises with the
     * map as given.
     */
    public void getGoodsAppraises(HashMap<String, Object> params) {
        client.getGoodsAppraises(resultListener, params);
    }
    
    public void queryComments(HashMap<String, Object> commentParams) {
        client.getGoodsAppraises(resultListener, commentParams);
    }
    
    /**
     * loadMoreComments and getGoodsAppraisesPage both go to client.getGoodsAppraisesPage.
     */
    public void loadMoreComments(HashMap<String, Object> commentParams) {
        client.getGoodsAppraisesPage(resultListener, commentParams);
    }
    
    public void getGoodsBanner(HashMap<String, Object> goodsParams) {
        client.getGoodsBanner(resultListener, goodsParams);
    }
    
    /**
     * getAllAppraises and getAllGoodsAppraises share client.getAllGoodsAppraises.
     */
    public void getAllAppraises(HashMap<String, Object> goodsParams) {
        client.getAllGoodsAppraises(resultListener, goodsParams);
    }
    
    public void getAppraises(HashMap<String, Object> commentParams) {
        client.getGoodsAppraises(resultListener, commentParams);
    }
    
    /**
     * getSpec and getSpecificationSelectList both call client.getSpec.
     */
    public void getSpec(HashMap<String, Object> goodsParams) {
        client.getSpec(resultListener, goodsParams);
    }
    
    /**
     * getInventory and getSpecificationSelect both call client.getInventory.
     */
    public void getInventory(HashMap<String, Object> specParams) {
        client.getInventory(resultListener, specParams);
    }
    
    /**
     * getCartCount and getGoodsNumOfCart share client.getGoodsNumOfCart.
     */
    public void getCartCount(HashMap<String, Object> cartParams) {
        client.getGoodsNumOfCart(resultListener, cartParams);
    }
    
    /**
     * addToCart and addGoodsToCart both call client.addGoodsToCart.
     */
    public void addToCart(HashMap<String, Object> cartData) {
        client.addGoodsToCart(resultListener, cartData);
    }
    
    public void getAllGoodsAppraises(HashMap<String, Object> params) {
        client.getAllGoodsAppraises(resultListener, params);
    }
    
    public void getGoodsAppraisesPage(HashMap<String, Object> params) {
        client.getGoodsAppraisesPage(resultListener, params);
    }
    
    public void getSpecificationSelectList(HashMap<String, Object> params) {
        client.getSpec(resultListener, params);
    }
    
    public void getSpecificationSelect(HashMap<String, Object> params) {
        client.getInventory(resultListener, params);
    }
    
    public void getEshopUserMoney(HashMap<String, Object> params) {
        client.getEshopUserMoney(resultListener, params);
    }
    
    /**
     * saveOrder and payOrder are separate requests; this class does not chain one after the other.
     */
    public void saveOrder(HashMap<String, Object> params) {
        client.saveOrder(resultListener, params);
    }
    
    public void payOrder(HashMap<String, Object> params) {
        client.payOrder(resultListener, params);
    }
    
    public void getAllOrders(HashMap<String, Object> params) {
        client.getAllOrders(resultListener, params);
    }
    
    public void confirmReceiving(HashMap<String, Object> params) {
        client.confirmReceiving(resultListener, params);
    }
    
    /**
     * Sends the file list and the map together through uploadFilesWithJson, with the list taken
     * first here.
     */
    public void uploadFiles(List<File> files, HashMap<String, Object> params) {
        client.uploadFilesWithJson(resultListener, files, params);
    }
    
    /**
     * getOrderAppraises calls client.getAppraises, not getGoodsAppraises.
     */
    public void getOrderAppraises(HashMap<String, Object> params) {
        client.getAppraises(resultListener, params);
    }
    
    /**
     * getOrderList is a separate client call from getAllOrders and queryOrders.
     */
    public void getOrderList(HashMap<String, Object> params) {
        client.getOrderList(resultListener, params);
    }
    
    public void deleteOrder(HashMap<String, Object> params) {
        client.deleteOrder(resultListener, params);
    }
    
    public void addGoodsToCart(HashMap<String, Object> params) {
        client.addGoodsToCart(resultListener, params);
    }
    
    public void editGoodsOfCart(HashMap<String, Object> params) {
        client.editGoodsOfCart(resultListener, params);
    }
    
    public void getShoppingCar(HashMap<String, Object> params) {
        client.getShoppingCar(resultListener, params);
    }
    
    public void getGoodsNumOfCart(HashMap<String, Object> params) {
        client.getGoodsNumOfCart(resultListener, params);
    }
    
    public void deleteCartSelectedGoods(HashMap<String, Object> params) {
        client.deleteCartSelectedGoods(resultListener, params);
    }
}
