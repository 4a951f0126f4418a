// Stand-in for okhttputils' request (com.lzy, not served): a GET request with a tag, executed by the served OkHttp with its answer handed to a callback on the main thread.
package com.lzy.okhttputils.g;

import com.lzy.okhttputils.b.b_2;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

public class a_2 {

    private final String url;
    private Object tag;

    public a_2(String url) {
        this.url = url;
    }

    /** tag */
    public a_2 a(Object tag) {
        this.tag = tag;
        return this;
    }

    /** execute: onBefore at once, then the download and onResponse or onError on the main thread. */
    public void a(b_2 callback) {
        callback.a(this);
        Request request = new Request.Builder().url(url).tag(tag).build();
        Call call = com.lzy.okhttputils.a_2.getOkHttpClient().newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                com.lzy.okhttputils.a_2.getDelivery().post(() -> callback.a(false, call, null, e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    File file = callback.saveFile(response);
                    com.lzy.okhttputils.a_2.getDelivery().post(() -> callback.a(false, file, request, response));
                } catch (IOException e) {
                    com.lzy.okhttputils.a_2.getDelivery().post(() -> callback.a(false, call, response, e));
                } finally {
                    response.close();
                }
            }
        });
    }
}
