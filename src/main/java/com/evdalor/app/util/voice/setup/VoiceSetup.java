/*
 * init(Context) has an empty body, so calling it changes nothing.
 */
package com.evdalor.app.util.voice.setup;

import android.content.Context;

/**
 * 语音识别初始化（识别不可用：无需初始化）
 */
public class VoiceSetup {

    public static void init(Context context) {
    }
}
