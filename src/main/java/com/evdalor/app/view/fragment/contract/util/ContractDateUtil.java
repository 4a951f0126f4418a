package com.evdalor.app.view.fragment.contract.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 合同时间：服务器给的是毫秒时间戳
 */
public class ContractDateUtil {

    /**
     * 时间戳转成yyyy-MM-dd HH:mm
     */
    public static String formatDate(String time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(Long.parseLong(time)));
    }
}
