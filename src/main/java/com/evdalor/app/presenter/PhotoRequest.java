package com.evdalor.app.presenter;

import android.content.Context;

import java.io.File;
import java.util.HashMap;
import java.util.List;

public class PhotoRequest extends BaseRequest {
    public PhotoRequest(RequestCallback callback, Context context) {
        super(callback, context);
    }
    
    public void uploadPhotos(HashMap<String, Object> photoData, List<File> photoFiles) {
        client.uploadIdentityCard(resultListener, photoData, photoFiles);
    }
    
    public void queryPhotos(HashMap<String, Object> params) {
        client.yidiRecharge(resultListener, params);
    }
    
    public void deletePhoto(HashMap<String, Object> deleteData) {
        client.queryBankCard(resultListener, deleteData);
    }
    
    public void sharePhoto(HashMap<String, Object> shareData) {
        client.queryBankHistory(resultListener, shareData);
    }
    
    public void queryComments(HashMap<String, Object> commentParams) {
        client.getBankHtml(resultListener, commentParams);
    }
    
    public void postComment(HashMap<String, Object> commentData) {
        client.getBankOpenBack(resultListener, commentData);
    }
}
