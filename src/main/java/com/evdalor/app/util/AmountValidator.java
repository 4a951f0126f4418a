/*
 * Checks user input strings against regular expressions. The phone and email checks trim the input
 * and guard against null; the amount, price and count checks test the raw text. Several methods
 * are plain aliases that forward to one implementation. checkPassword also shows a toast when the
 * password fails.
 */
package com.evdalor.app.util;

import android.text.TextUtils;

/**
 * 输入校验：手机号、邮箱、密码、金额、价格和数量
 */
public class AmountValidator {
    /** 11位手机号 */
    private static final String PHONE_REGEX = "^1\\d{10}$";
    private static final String EMAIL_REGEX = "^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$";
    /** 6-20位字母或数字 */
    private static final String PASSWORD_REGEX = "^[A-Za-z0-9]{6,20}$";
    /** 金额，最多两位小数 */
    private static final String AMOUNT_REGEX = "^\\d+(\\.\\d{1,2})?$";
    /** 输入中的价格，最多两位小数 */
    private static final String PRICE_REGEX = "^\\d+(\\.\\d{0,2})?$";
    /** 输入中的数量，最多四位小数 */
    private static final String NUM_REGEX = "^\\d+(\\.\\d{0,4})?$";

    public static boolean isPhone(String phone) {
        // Trimming first means " 13800000000 " passes; null returns false instead of throwing.
        return phone != null && phone.trim().matches(PHONE_REGEX);
    }

    public static boolean isPhoneNumber(String phone) {
        return isPhone(phone);
    }

    public static boolean isMobileNumber(String phone) {
        return isPhone(phone);
    }

    public static boolean isValidPhone(String phone) {
        return isPhone(phone);
    }

    public static boolean isEmail(String email) {
        return email != null && email.trim().matches(EMAIL_REGEX);
    }

    /**
     * 校验密码，不符合时提示
     *
     * @param password 密码
     * @return 是否符合
     */
    public static boolean checkPassword(String password) {
        // The password is not trimmed, unlike phone and email, so a trailing space makes it fail
        // the pattern.
        if (password == null || !password.matches(PASSWORD_REGEX)) {
            ToastUtil2.show("密码须为6-20位字母或数字");
            return false;
        }
        return true;
    }

    public static boolean isValidPassword(String password) {
        return checkPassword(password);
    }

    /**
     * 有内容：不为空，也不是表示没有的"0"
     */
    public static boolean isNotEmpty(String str) {
        // "0" counts as empty, so isNotEmpty("0") is false while "00" or "0.0" is true.
        return !TextUtils.isEmpty(str) && !"0".equals(str);
    }

    /**
     * 充值金额：空的留给调用方提示，否则最多两位小数
     */
    public static boolean isValidAmount(String amount) {
        // Empty or null input returns true; "12.5" and "12.50" pass, while "12." and "12.505"
        // fail.
        return TextUtils.isEmpty(amount) || amount.matches(AMOUNT_REGEX);
    }

    public static boolean isValid(String amount) {
        return isValidAmount(amount);
    }

    /**
     * 正在输入的价格（可以以小数点结尾），最多两位小数
     */
    public static boolean isValidPrice(String price) {
        // Allows a trailing dot, so "12." passes while the user is still typing; null throws
        // NullPointerException, unlike isValidAmount.
        return price.matches(PRICE_REGEX);
    }

    /**
     * 正在输入的数量（可以以小数点结尾），最多四位小数
     */
    public static boolean isValidNum(String num) {
        // Same shape as the price pattern but with up to four decimals: "3.1415" passes and
        // "3.14159" fails; null throws here too.
        return num.matches(NUM_REGEX);
    }
}
