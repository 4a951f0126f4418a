/*
 * Gathers account settings calls: pay password reset, address list and edits, profile photo and
 * phone, business and company info, the real-name flag, authentication save and status, complaints
 * with files, and email. Each method passes its arguments unchanged to one client call with the
 * shared relay listener, so every result reaches the constructor's callback.
 */
package com.evdalor.app.presenter;

import android.content.Context;

import java.io.File;
import java.util.HashMap;
import java.util.List;

public class RecordRequest extends BaseRequest {
    public RecordRequest(RequestCallback callback, Context context) {
        super(callback, context);
    }
    
    public void resetPayPassword(HashMap<String, Object> params) {
        client.resetPayPassword(resultListener, params);
    }
    
    public void getAddressList(HashMap<String, Object> params) {
        client.getAddressList(resultListener, params);
    }
    
    public void addAddress(HashMap<String, Object> params) {
        client.addAddress(resultListener, params);
    }
    
    public void deleteAddress(HashMap<String, Object> params) {
        client.deleteAddress(resultListener, params);
    }
    
    /**
     * The names cross here: uploadImage maps to the client's uploadUserPhoto with a token, while
     * uploadFile below maps to the client's uploadImage without one.
     */
    public void uploadImage(File file, String token) {
        client.uploadUserPhoto(resultListener, file, token);
    }
    
    public void updateUserPhone(HashMap<String, Object> params) {
        client.updateUserPhone(resultListener, params);
    }
    
    public void submitBusinessInfo(HashMap<String, Object> params) {
        client.submitBusinessInfo(resultListener, params);
    }
    
    public void submitCompanyInfo(HashMap<String, Object> params) {
        client.submitCompanyInfo(resultListener, params);
    }
    
    public void changeIsRealName(HashMap<String, Object> params) {
        client.changeIsRealName(resultListener, params);
    }
    
    public void uploadFile(File file) {
        client.uploadImage(resultListener, file);
    }
    
    public void saveUserAuthen(HashMap<String, Object> params) {
        client.saveUserAuthen(resultListener, params);
    }
    
    /**
     * Files come first, then the map and the token, the same order the client call takes.
     */
    public void saveComplain(List<File> files, HashMap<String, Object> params, String token) {
        client.saveComplain(resultListener, files, params, token);
    }
    
    public void updateEmail(HashMap<String, Object> params) {
        client.updateEmail(resultListener, params);
    }
    
    public void searchUserAuthenStatus(HashMap<String, Object> params) {
        client.searchUserAuthenStatus(resultListener, params);
    }
}
