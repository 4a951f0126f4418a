/*
 * Turns a number into text with at most n decimal places, no thousands grouping and no trailing
 * zeros in the fraction, using the default locale's number format.
 */
package com.evdalor.app.util.chart;

import java.text.NumberFormat;

public class NumberFormatUtil {


    /**
     * 数据格式化
     *
     * @param number:     要格式化的数字
     * @param n:decimal digit 表示小数点后保留几位
     * @return result
     */

    public static String formatDecimal(double number, int n) {
        String result;
        NumberFormat format = NumberFormat.getNumberInstance();// 获取格式化对象
        format.setMaximumFractionDigits(n);// 设置小数位数
        format.setGroupingUsed(false);//一个布尔值，该值指定格式化输出中是否具有分组。
        result = format.format(number);//返回字符串
        // Trailing zeros are trimmed only when the text contains a dot, so in a locale that writes
        // decimals with a comma the text is returned as formatted.
        if (result.contains(".")) {
            String integerPart = result.split("\\.")[0];
            String decimalPart = result.split("\\.")[1];
            int end = 0;//最后一个非0小数位的位置，全为0时为0
            // The loop scans the fraction from its last digit leftwards, and end becomes the
            // 1-based position of the last non-zero digit: for "50" end is 1 and the result keeps
            // ".5", and for "00" end stays 0 and only the integer part is kept.
            for (int i = decimalPart.length(); i > 0; i--) {
                String subStr = decimalPart.substring(i - 1, i);//返回每位的字符串
                if (!subStr.equals("0")) {
                    end = i;
                    break;
                }
            }
            if (end > 0) {
                decimalPart = decimalPart.substring(0, end);
                result = integerPart + "." + decimalPart;
            } else {
                result = integerPart;
            }
        }
        return result;
    }
}
