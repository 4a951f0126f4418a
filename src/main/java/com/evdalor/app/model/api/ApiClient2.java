package com.evdalor.app.model.api;

import a.aa;
import a.ac;
import a.ad;
import a.u;
import a.v;
import a.x;

import c.m;

import com.evdalor.app.application.MyApplication;
import com.evdalor.app.util.NetworkUtil;

import java.io.File;
import java.util.concurrent.TimeUnit;

public class ApiClient2 {

    private static MallApi apiService;
    private static x.a_2 httpClientBuilder;


    /**
     * 设置缓存
     */
    protected static u cacheControlInterceptor = chain -> {
        aa request = chain.a();

        a.d.a_2 cacheBuilder = new a.d.a_2();
        cacheBuilder.a(0, TimeUnit.SECONDS);
        cacheBuilder.b(365, TimeUnit.DAYS);
        cacheBuilder.c();
        /** 判断网络连接 **/
        MyApplication.getInstance();
        if (!NetworkUtil.isNetworkConnected(MyApplication.getAppContext())) {
            request = request.e()
                    .b();
        }
        ac originalResponse = chain.a(request);
        MyApplication.getInstance();
        if (NetworkUtil.isNetworkConnected(MyApplication.getAppContext())) {
            int maxAge = 0;
            return originalResponse.i()
                    .b("Pragma")
                    .a("Cache-Control", "public ,max-age=" + maxAge)
                    .a();
        } else {
            int maxStale = 60 * 60 * 24 * 28; //无网络时允许使用28天内的缓存
            return originalResponse
                    .i()
                    .b("Pragma")
                    .a("Cache-Control", "public, only-if-cached, max-stale=" + maxStale)
                    .a();
        }
    };

    private static u networkInterceptor = chain -> {
        //请求之前的时间戳

        long t1 = System.currentTimeMillis();
        aa request = chain.a();//拿到request对象
        ac response = chain.a(request);//进行网络请求
        long t2 = System.currentTimeMillis();
        v mediaType = response.h().a();  //获取MediaType信息
        String bodyString = response.h().f();        //获取String格式正文
        return response.i()                       //重新构建
                .a(ad.a(mediaType, bodyString))  //传入MediaType和String
                .a();

    };

    private static u headerInterceptor = chain -> {
        aa request = chain.a();
        aa.a_2 requestBuilder = request.e();
        requestBuilder.b("User-Agent", "Mozilla/5.0 (Windows NT 6.1; WOW64) AppleWebKit/537.36 " +
                "(KHTML, like Gecko) Chrome/47.0.2526"
                + ".108 Safari/537.36 2345Explorer/8.0.0.13547");
        requestBuilder.b("Cache-Control", "max-age=0");
        requestBuilder.b("Upgrade-Insecure-Requests", "1");
        requestBuilder.b("X-Requested-With", "XMLHttpRequest");
        requestBuilder.b("Cookie",
                "uuid=\"YOUR_UUID\"; __tasessionId=YOUR_SESSION_ID; csrftoken=YOUR_CSRF_TOKEN; tt_webid=YOUR_WEBID");

        return chain.a(requestBuilder.b());
    };

    private static m createRetrofit() {
        MyApplication.getInstance();
        File cacheDir = MyApplication.getAppContext().getCacheDir();
        File cacheFile = new File(cacheDir, "responses");
        a.c_2 cache = new a.c_2(cacheFile, 10 * 1024 * 1024); //10Mb

        httpClientBuilder = new x.a_2()
                .b(cacheControlInterceptor)     //缓存拦截器
                .a(headerInterceptor)
                .a(networkInterceptor)
                .a(20, TimeUnit.SECONDS)
                .b(20, TimeUnit.SECONDS);
        return new m.a_2()
                .a("https://mall.example")
                .a(c.a.b.c_2.a())
                .a(c.a.a.a_2.a())
                .a(httpClientBuilder.a())
                .a();
    }

    public static MallApi getApi() {
        if (apiService == null) {
            synchronized (ApiClient2.class) {
                apiService = createRetrofit().a(MallApi.class);
            }
        }
        return apiService;
    }
}
