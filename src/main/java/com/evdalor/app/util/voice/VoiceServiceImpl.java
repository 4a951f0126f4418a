/*
 * Implements the empty VoiceService interface and only keeps the Context passed to its
 * constructor.
 */
package com.evdalor.app.util.voice;

import android.content.Context;

public class VoiceServiceImpl implements VoiceService {

    private Context context;

    public VoiceServiceImpl(Context context) {
        this.context = context;
    }
}
