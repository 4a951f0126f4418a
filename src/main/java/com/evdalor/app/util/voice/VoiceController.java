/*
 * Bundles a VoiceHelper, a VoiceSession and a string-keyed parameter map in private fields set
 * once by the constructor; no method reads them back.
 */
package com.evdalor.app.util.voice;

import java.util.Map;

/**
 * 交给识别对话框的识别器、会话和参数
 */
public class VoiceController {

    private VoiceHelper helper;
    private VoiceSession session;
    private Map<String, Object> params;

    public VoiceController(VoiceHelper helper, VoiceSession session, Map<String, Object> params) {
        this.helper = helper;
        this.session = session;
        this.params = params;
    }
}
