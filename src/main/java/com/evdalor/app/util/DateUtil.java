/*
 * Turns server time values into display strings. parse recognises 13-digit millisecond timestamps,
 * 10-digit second timestamps, or the two text patterns, and format renders the parsed Date in the
 * requested pattern. When parsing fails, format returns the input unchanged. Each call builds its
 * own SimpleDateFormat, so no formatter state is shared between threads.
 */
package com.evdalor.app.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间格式转换
 * 服务器的时间是"yyyy-MM-dd HH:mm:ss"或"yyyy-MM-dd"的文字，或者是时间戳（10位秒或13位毫秒）
 */
public class DateUtil {
    private static final String FULL_PATTERN = "yyyy-MM-dd HH:mm:ss";

    /**
     * 当前时间，格式yyyy-MM-dd HH:mm:ss
     */
    public static String getCurrentTime() {
        return new SimpleDateFormat(FULL_PATTERN, Locale.CHINA).format(new Date());
    }

    /**
     * 列表中显示的时间，格式yyyy-MM-dd HH:mm，不能识别时原样返回
     */
    public static String formatTime(String time) {
        return format(time, "yyyy-MM-dd HH:mm");
    }

    /**
     * 图表横轴的日期，格式MM-dd，不能识别时原样返回
     */
    public static String formatDate(String time) {
        return format(time, "MM-dd");
    }

    private static String format(String time, String pattern) {
        Date date = parse(time);
        if (date == null) {
            // Null input also comes back as null.
            return time;
        }
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    private static Date parse(String time) {
        if (time == null) {
            return null;
        }
        // Digit-count checks run before text parsing; a 10-digit value is seconds and is
        // multiplied by 1000 to get milliseconds.
        if (time.matches("\\d{13}")) {
            return new Date(Long.parseLong(time));
        }
        if (time.matches("\\d{10}")) {
            return new Date(Long.parseLong(time) * 1000);
        }
        try {
            // A length over 10 selects the full pattern, and a yyyy-MM-dd value uses the date-only
            // pattern; a failed parse yields null.
            return new SimpleDateFormat(time.length() > 10 ? FULL_PATTERN : "yyyy-MM-dd", Locale.CHINA).parse(time);
        } catch (ParseException e) {
            return null;
        }
    }
}
