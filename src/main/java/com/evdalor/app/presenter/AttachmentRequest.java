package com.evdalor.app.presenter;

import android.content.Context;

import java.io.File;

public class AttachmentRequest extends BaseRequest {
    public AttachmentRequest(RequestCallback callback, Context context) {
        super(callback, context);
    }
    
    public void uploadAttachment(File file, String remarks, int type, String ip) {
        client.submitContract(resultListener, file, remarks, type, ip);
    }
}
