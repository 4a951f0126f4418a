/*
 * Creates one process-wide MallApi proxy on first request and returns it afterwards. The proxy
 * runs on an OkHttp client with a 10 MiB disk cache, 20-second connect and read timeouts, and a
 * chain of interceptors. On each call the header interceptor adds fixed headers, the cache-control
 * interceptor rewrites caching headers based on connectivity, and the last interceptor buffers the
 * body; the cache-control interceptor also runs a second time at the network stage. The
 * application context must be ready before the first getApi() call, because the cache directory
 * and the connectivity checks both use it.
 */
package com.evdalor.app.model.api;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import com.evdalor.app.application.MyApplication;
import com.evdalor.app.util.NetworkUtil;

import java.io.File;
import java.util.concurrent.TimeUnit;

public class ApiClient2 {

    /**
     * volatile lets the double-checked lock in getApi publish a fully built proxy to other
     * threads.
     */
    private static volatile MallApi apiService;
    private static OkHttpClient.Builder httpClientBuilder;


    /**
     * 设置缓存
     */
    protected static Interceptor cacheControlInterceptor = chain -> {
        Request request = chain.request();

        okhttp3.CacheControl.Builder cacheBuilder = new okhttp3.CacheControl.Builder();
        cacheBuilder.maxAge(0, TimeUnit.SECONDS);
        // While offline, max-age=0 with a 365-day max-stale lets the cache answer with a stored
        // response that is up to a year past its freshness.
        cacheBuilder.maxStale(365, TimeUnit.DAYS);
        okhttp3.CacheControl cacheControl = cacheBuilder.build();
        /** 判断网络连接 **/
        if (!NetworkUtil.isNetworkConnected(MyApplication.getAppContext())) {
            request = request.newBuilder()
                    .cacheControl(cacheControl)
                    .build();
        }
        Response originalResponse = chain.proceed(request);
        // Connectivity is checked again after the call, so the header rewrite below follows the
        // state at response time, not the state at request time.
        if (NetworkUtil.isNetworkConnected(MyApplication.getAppContext())) {
            int maxAge = 0;
            return originalResponse.newBuilder()
                    .removeHeader("Pragma")
                    .header("Cache-Control", "public ,max-age=" + maxAge)
                    .build();
        } else {
            // 60 * 60 * 24 * 28 = 2,419,200 seconds, which is 28 days.
            int maxStale = 60 * 60 * 24 * 28; //无网络时允许使用28天内的缓存
            return originalResponse
                    .newBuilder()
                    .removeHeader("Pragma")
                    .header("Cache-Control", "public, only-if-cached, max-stale=" + maxStale)
                    .build();
        }
    };

    private static Interceptor networkInterceptor = chain -> {
        //请求之前的时间戳

        long t1 = System.currentTimeMillis();
        Request request = chain.request();//拿到request对象
        Response response = chain.proceed(request);//进行网络请求
        long t2 = System.currentTimeMillis();
        MediaType mediaType = response.body().contentType();  //获取MediaType信息
        // string() reads the whole body into memory and closes it, so a new body built from the
        // same text and media type must replace it for later readers.
        String bodyString = response.body().string();        //获取String格式正文
        return response.newBuilder()                       //重新构建
                .body(ResponseBody.create(mediaType, bodyString))  //传入MediaType和String
                .build();

    };

    /**
     * addHeader appends rather than replaces, so a header the caller has already set is sent with
     * both values.
     */
    private static Interceptor headerInterceptor = chain -> {
        Request request = chain.request();
        Request.Builder requestBuilder = request.newBuilder();
        requestBuilder.addHeader("User-Agent", "Mozilla/5.0 (Windows NT 6.1; WOW64) AppleWebKit/537.36 " +
                "(KHTML, like Gecko) Chrome/47.0.2526"
                + ".108 Safari/537.36 2345Explorer/8.0.0.13547");
        requestBuilder.addHeader("Cache-Control", "max-age=0");
        requestBuilder.addHeader("Upgrade-Insecure-Requests", "1");
        requestBuilder.addHeader("X-Requested-With", "XMLHttpRequest");
        requestBuilder.addHeader("Cookie",
                "uuid=\"YOUR_UUID\"; __tasessionId=YOUR_SESSION_ID; csrftoken=YOUR_CSRF_TOKEN; tt_webid=YOUR_WEBID");

        return chain.proceed(requestBuilder.build());
    };

    private static Retrofit createRetrofit() {
        File cacheDir = MyApplication.getAppContext().getCacheDir();
        File cacheFile = new File(cacheDir, "responses");
        // 10 * 1024 * 1024 = 10,485,760 bytes, stored under the "responses" subfolder of the app
        // cache directory.
        okhttp3.Cache cache = new okhttp3.Cache(cacheFile, 10 * 1024 * 1024); //10Mb

        httpClientBuilder = new OkHttpClient.Builder()
                .cache(cache)
                .addNetworkInterceptor(cacheControlInterceptor)     //缓存拦截器
                .addInterceptor(headerInterceptor)
                .addInterceptor(cacheControlInterceptor)
                .addInterceptor(networkInterceptor)
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS);
        // The evdalor.api.base system property can override the base URL. The scalars converter is
        // listed first and takes String and primitive types, so JsonObject and entity types fall
        // through to Gson.
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("evdalor.api.base", "https://mall.example"))
                .addConverterFactory(retrofit2.converter.scalars.ScalarsConverterFactory.create())
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                .client(httpClientBuilder.build())
                .build();
    }

    public static MallApi getApi() {
        if (apiService == null) {
            synchronized (ApiClient2.class) {
                if (apiService == null) {
                    apiService = createRetrofit().create(MallApi.class);
                }
            }
        }
        return apiService;
    }
}
