/*
 * Uploads identity card photos with their form data and covers bank card calls: yidiRecharge, card
 * lookup, card history, getBankHtml and getBankOpenBack, each passing its map unchanged with
 * results going to the callback.
 */
package com.evdalor.app.presenter;

import android.content.Context;

import java.io.File;
import java.util.HashMap;
import java.util.List;

public class PhotoRequest extends BaseRequest {
    public PhotoRequest(RequestCallback callback, Context context) {
        super(callback, context);
    }
    
    /**
     * photoData and photoFiles travel together in one uploadIdentityCard call rather than as
     * separate uploads.
     */
    public void uploadPhotos(HashMap<String, Object> photoData, List<File> photoFiles) {
        client.uploadIdentityCard(resultListener, photoData, photoFiles);
    }
    
    public void yidiRecharge(HashMap<String, Object> params) {
        client.yidiRecharge(resultListener, params);
    }
    
    public void queryBankCard(HashMap<String, Object> params) {
        client.queryBankCard(resultListener, params);
    }
    
    public void queryBankHistory(HashMap<String, Object> params) {
        client.queryBankHistory(resultListener, params);
    }
    
    public void getBankHtml(HashMap<String, Object> params) {
        client.getBankHtml(resultListener, params);
    }
    
    public void getBankOpenBack(HashMap<String, Object> params) {
        client.getBankOpenBack(resultListener, params);
    }
}
