package com.evdalor.app.util;

public class NumberUtil {

    /**
     * 文字转double，不是数字时为0
     */
    public static double toDouble(String value) {
        try {
            return Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
