/*
 * One static helper: for example " ab " becomes "ab", and null becomes "".
 */
package com.evdalor.app.util;

public class TextUtil {

    /**
     * 提交前整理输入的文字：null转为空串，去掉首尾空白
     */
    public static String convert(String text) {
        return text == null ? "" : text.trim();
    }
}
