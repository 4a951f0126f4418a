/*
 * Reuses About2Activity's screen; the static start() launches it with the caller's url and a fixed
 * lottery title.
 */
package com.evdalor.app.view.activity;

import android.content.Context;
import android.content.Intent;

import com.evdalor.app.view.activity.me.About2Activity;

/*
积分抽奖：About2Activity 带标题
 */
public class DdPrizeActivity extends About2Activity {

    public static void start(Context context, String url) {
        context.startActivity(new Intent(context, DdPrizeActivity.class).putExtra("url", url).putExtra("title", "抽奖"));
    }
}
