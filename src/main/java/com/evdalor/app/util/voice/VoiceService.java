package com.evdalor.app.util.voice;

/**
 * 语音服务
 */
public interface VoiceService {
}
