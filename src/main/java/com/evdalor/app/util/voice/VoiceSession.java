package com.evdalor.app.util.voice;

/**
 * 一次语音识别的会话
 */
public class VoiceSession {
}
