/*
 * Uploads one logistics image or a list of them, and fetches a source by sg_xh, relaying every
 * outcome to the constructor's callback.
 */
package com.evdalor.app.presenter;

import android.content.Context;

import java.io.File;
import java.util.List;

public class FileRequest extends BaseRequest {
    public FileRequest(RequestCallback callback, Context context) {
        super(callback, context);
    }
    
    public void uploadFileItem(File file) {
        client.uploadLogisticsImage(resultListener, file);
    }
    
    /**
     * The list goes to a separate client method from the single-file upload, not through repeated
     * calls to it.
     */
    public void uploadFileList(List<File> files) {
        client.uploadLogisticsImages(resultListener, files);
    }
    
    public void getWuliuSource(int sg_xh) {
        client.getWuliuSource(resultListener, sg_xh);
    }
}
