package com.evdalor.app.presenter;

import android.content.Context;

import java.io.File;
import java.util.HashMap;

public class ApplicationRequest extends BaseRequest {
    public ApplicationRequest(RequestCallback callback, Context context) {
        super(callback, context);
    }
    
    public void submitApplication(String name, String phone, String email, String address, int age, String company, int type, File f1, File f2, File f3) {
        client.submitUserRegistration(resultListener, name, phone, email, address, age, company, type, f1, f2, f3);
    }
    
    public void queryApplication(HashMap<String, Object> params) {
        client.getRegUserInfo(resultListener, params);
    }
}
