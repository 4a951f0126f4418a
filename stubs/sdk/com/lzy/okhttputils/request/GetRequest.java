// Stand-in for okhttputils' GetRequest (com.lzy, not served): a GET request with a tag, executed by the served OkHttp with its answer handed to a callback on the main thread.
package com.lzy.okhttputils.request;

import com.lzy.okhttputils.callback.FileCallback;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

public class GetRequest {

    private final String url;
    private Object tag;

    public GetRequest(String url) {
        this.url = url;
    }

    public GetRequest tag(Object tag) {
        this.tag = tag;
        return this;
    }

    /** onBefore at once, then the download and onResponse or onError on the main thread. */
    public void execute(FileCallback callback) {
        callback.onBefore(this);
        Request request = new Request.Builder().url(url).tag(tag).build();
        Call call = com.lzy.okhttputils.OkHttpUtils.getOkHttpClient().newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                com.lzy.okhttputils.OkHttpUtils.getDelivery().post(() -> callback.onError(false, call, null, e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    File file = callback.saveFile(response);
                    com.lzy.okhttputils.OkHttpUtils.getDelivery().post(() -> callback.onResponse(false, file, request, response));
                } catch (IOException e) {
                    com.lzy.okhttputils.OkHttpUtils.getDelivery().post(() -> callback.onError(false, call, response, e));
                } finally {
                    response.close();
                }
            }
        });
    }
}
