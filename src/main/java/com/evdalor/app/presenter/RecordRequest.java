package com.evdalor.app.presenter;

import android.content.Context;

import java.io.File;
import java.util.HashMap;
import java.util.List;

public class RecordRequest extends BaseRequest {
    public RecordRequest(RequestCallback callback, Context context) {
        super(callback, context);
    }
    
    public void addRecord(HashMap<String, Object> params) {
        client.resetPayPassword(resultListener, params);
    }
    
    public void editRecord(HashMap<String, Object> params) {
        client.getAddressList(resultListener, params);
    }
    
    public void removeRecord(HashMap<String, Object> params) {
        client.addAddress(resultListener, params);
    }
    
    public void queryDetail(HashMap<String, Object> params) {
        client.deleteAddress(resultListener, params);
    }
    
    public void uploadImage(File file, String token) {
        client.uploadUserPhoto(resultListener, file, token);
    }
    
    public void queryStatus(HashMap<String, Object> params) {
        client.updateUserPhone(resultListener, params);
    }
    
    public void submitReview(HashMap<String, Object> params) {
        client.submitBusinessInfo(resultListener, params);
    }
    
    public void queryReviews(HashMap<String, Object> params) {
        client.submitCompanyInfo(resultListener, params);
    }
    
    public void likeReview(HashMap<String, Object> params) {
        client.changeIsRealName(resultListener, params);
    }
    
    public void uploadFile(File file) {
        client.uploadImage(resultListener, file);
    }
    
    public void queryTags(HashMap<String, Object> params) {
        client.saveUserAuthen(resultListener, params);
    }
    
    public void uploadFilesWithKey(List<File> files, HashMap<String, Object> params, String token) {
        client.saveComplain(resultListener, files, params, token);
    }
    
    public void queryRanking(HashMap<String, Object> params) {
        client.updateEmail(resultListener, params);
    }
    
    public void queryTrend(HashMap<String, Object> params) {
        client.searchUserAuthenStatus(resultListener, params);
    }
}
