// Stand-in for okhttputils' OkHttpUtils (com.lzy, not served): starts requests that the served OkHttp carries out.
package com.lzy.okhttputils;

import android.os.Handler;
import android.os.Looper;

import okhttp3.OkHttpClient;

public class OkHttpUtils {

    private static OkHttpClient client;
    private static Handler delivery;

    /** A GET request of that URL. */
    public static com.lzy.okhttputils.request.GetRequest get(String url) {
        return new com.lzy.okhttputils.request.GetRequest(url);
    }

    public static OkHttpClient getOkHttpClient() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }

    /** The main thread's handler, where callbacks are delivered. */
    public static Handler getDelivery() {
        if (delivery == null) {
            delivery = new Handler(Looper.getMainLooper());
        }
        return delivery;
    }
}
