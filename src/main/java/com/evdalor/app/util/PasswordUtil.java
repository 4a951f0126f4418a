/*
 * Hashes passwords to the lowercase hex MD5 of their UTF-8 bytes and supplies a default value for
 * empty strings. encrypt and encode produce the same result. decode only returns the value or the
 * default; no decoding happens.
 */
package com.evdalor.app.util;

import android.text.TextUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 密码摘要和字符串默认值
 */
public class PasswordUtil {

    // 密码只以摘要发给服务器且从不读回（登录用encode、注册和修改用encrypt，须得到同一结果），故用MD5十六进制小写
    public static String encode(String password) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] bytes = digest.digest(password.getBytes(Charset.forName("UTF-8")));
            StringBuilder builder = new StringBuilder();
            for (byte b : bytes) {
                // Masking with 0xff turns negative bytes into 0..255, so each prints as exactly
                // two hex digits, giving 32 characters in all.
                builder.append(String.format("%02x", b & 0xff));
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this branch is not expected to run.
            throw new IllegalStateException(e);
        }
    }

    public static String encrypt(String password) {
        return encode(password);
    }

    /**
     * 读取缓存的值（手机号按输入原样缓存），没有时返回默认值
     *
     * @param value        缓存的值
     * @param defaultValue 默认值
     */
    public static String decode(String value, String defaultValue) {
        return valueOrDefault(value, defaultValue);
    }

    /**
     * 为空时返回默认值
     */
    public static String valueOrDefault(String value, String defaultValue) {
        // Both null and empty count as missing; whitespace does not.
        return TextUtils.isEmpty(value) ? defaultValue : value;
    }
}
