/*
 * Formats contract timestamps by passing the string unchanged to DateUtil.formatTime.
 */
package com.evdalor.app.view.fragment.contract.util;

import com.evdalor.app.util.DateUtil;

/**
 * 合同时间：服务器给的是毫秒时间戳
 */
public class ContractDateUtil {

    /**
     * 时间戳转成yyyy-MM-dd HH:mm
     */
    public static String formatDate(String time) {
        return DateUtil.formatTime(time);
    }
}
