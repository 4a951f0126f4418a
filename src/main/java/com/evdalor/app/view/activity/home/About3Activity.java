/*
 * Reuses About2Activity with a launcher that lets the caller set both the page address and the
 * title.
 */
package com.evdalor.app.view.activity.home;

import android.content.Context;
import android.content.Intent;

import com.evdalor.app.view.activity.me.About2Activity;

/**
 * 网页（快递员答题）：About2Activity 带标题
 */
public class About3Activity extends About2Activity {

    public static void start(Context context, String url, String title) {
        context.startActivity(new Intent(context, About3Activity.class).putExtra("url", url).putExtra("title", title));
    }
}
