/*
 * Uploads a contract file tied to a contract id and an order number, relaying the result to the
 * constructor's callback.
 */
package com.evdalor.app.presenter;

import android.content.Context;

import java.io.File;

public class AttachmentRequest extends BaseRequest {
    public AttachmentRequest(RequestCallback callback, Context context) {
        super(callback, context);
    }
    
    public void submitContract(File file, String token, int cid, String order_sn) {
        client.submitContract(resultListener, file, token, cid, order_sn);
    }
}
