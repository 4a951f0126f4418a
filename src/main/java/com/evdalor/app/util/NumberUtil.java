/*
 * Lenient number helpers: converting text to a double with 0 as the fallback, and a regex test for
 * zero weights.
 */
package com.evdalor.app.util;

public class NumberUtil {

    /**
     * 文字转double，不是数字时为0
     */
    public static double toDouble(String value) {
        try {
            // Null input throws NullPointerException from trim, and that exception is not caught.
            return Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * 重量文字是否为零，如 "0"、"0.0"、"0.0kg"；"0.5kg" 不是
     */
    public static boolean isZeroWeight(String weight) {
        // Matches the whole string: "00." and "0 kg" both count as zero.
        return weight.matches("0+(\\.0*)?\\s*(kg)?");
    }
}
