/*
 * Submits a user registration application with three image files and queries an existing
 * registration from a parameter map; both calls pass the inherited relay listener, so results
 * reach the constructor's callback.
 */
package com.evdalor.app.presenter;

import android.content.Context;

import java.io.File;
import java.util.HashMap;

public class ApplicationRequest extends BaseRequest {
    public ApplicationRequest(RequestCallback callback, Context context) {
        super(callback, context);
    }
    
    /**
     * Each argument goes to submitUserRegistration in the position it arrives, so this parameter
     * order must stay aligned with the client's.
     */
    public void submitApplication(String user_name, String user_phone, String cert_number, String unique_code, int dispa_tool, String token, int type, File cert_license, File card_front_path, File card_reverse_path) {
        client.submitUserRegistration(resultListener, user_name, user_phone, cert_number, unique_code, dispa_tool, token, type, cert_license, card_front_path, card_reverse_path);
    }
    
    public void queryApplication(HashMap<String, Object> params) {
        client.getRegUserInfo(resultListener, params);
    }
}
