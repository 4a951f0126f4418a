/*
 * Keeps the Context and VoiceSession passed to the constructor; release() has an empty body, so
 * repeated calls have no effect.
 */
package com.evdalor.app.util.voice;

import android.content.Context;

/**
 * 语音识别器（识别不可用：没有要释放的资源）
 */
public class VoiceHelper {

    private Context context;
    private VoiceSession session;

    public VoiceHelper(Context context, VoiceSession session) {
        this.context = context;
        this.session = session;
    }

    public void release() {
    }
}
