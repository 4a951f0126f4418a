/*
 * Keeps process-wide state: static handles to this object and its context, plus a photo list and a
 * check map that screens share through getInstance(). onCreate must run before any static getter
 * is used, because until then instance and appContext are null. It also offers two device checks,
 * one scanning installed packages and one reading the app's notification permission.
 */
package com.evdalor.app.application;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.support.v4.app.NotificationManagerCompat;

import com.evdalor.app.util.PhotoItem;
import com.evdalor.app.util.ToastUtil;
import com.evdalor.app.util.voice.VoiceController;
import com.zxy.tiny.Tiny;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 全局Application
 */
public class MyApplication extends Application {

    private static MyApplication instance;
    public static Context appContext;
    private static Activity mainActivity;

    // 还能选择的图片数，-1表示不限制
    public static int selectedIndex = -1;
    // 轮播图的标题和图片地址
    public static List<String> titles = new ArrayList<>();
    public static List<String> urls = new ArrayList<>();

    // 已选择（或拍照得到）的图片
    private List<PhotoItem> items = new ArrayList<>();
    // 选图页面的选中状态
    private HashMap<Integer, Boolean> checkedMap = new HashMap<>();
    // 拍照保存的文件路径
    private String token;
    // 语音识别页面使用的识别请求
    private VoiceController voiceController;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        appContext = getApplicationContext();
        // ToastUtil gets the value appContext holds at this moment, so this line must stay after
        // the assignment above.
        ToastUtil.context = appContext;
        Tiny.getInstance().init(this);
    }

    /**
     * Returns null if called before onCreate has run.
     */
    public static MyApplication getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static void setMainActivity(Activity activity) {
        mainActivity = activity;
    }

    public List<PhotoItem> getItems() {
        // Returns the live list, not a copy, so a change made by one screen is seen by every other
        // caller.
        return items;
    }

    public HashMap<Integer, Boolean> getCheckedMap() {
        // Also returned live; keys are Integer positions and stay until a caller removes them.
        return checkedMap;
    }

    public void setVoiceController(VoiceController voiceController) {
        this.voiceController = voiceController;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * 是否安装了微信
     */
    public boolean isWeChatInstalled(Context context) {
        // Flag 0 asks for plain package entries; the list is scanned linearly for an exact
        // package-name match.
        List<PackageInfo> packages = context.getPackageManager().getInstalledPackages(0);
        // A null list is treated like an empty one, and the method returns false.
        if (packages != null) {
            for (PackageInfo info : packages) {
                if ("com.tencent.mm".equals(info.packageName)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 是否开启了通知
     */
    public boolean isNotificationEnabled(Context context) {
        // Reads the current setting on every call, so a change the user makes in system settings
        // shows up on the next check.
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }
}
