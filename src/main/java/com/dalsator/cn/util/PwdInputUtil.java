/*
 * Static validators for phone numbers, passwords, e-mail addresses, names and character classes,
 * plus an InputFilter for alphanumeric-only fields and a date formatter. Each validator returns
 * false for null and must match the whole string, because String.matches anchors the pattern at
 * both ends.
 */
package com.dalsator.cn.util;

import android.text.InputFilter;
import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 输入校验: 手机号、密码、邮箱、姓名等
 */
public class PwdInputUtil {

    /**
     * 只允许输入字母和数字(密码、证件号)
     */
    public static final InputFilter inputFilter = (source, start, end, dest, dstart, dend) -> {
        StringBuilder kept = new StringBuilder();
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            if ((c >= '0' && c <= '9') || (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z')) {
                kept.append(c);
            }
        }
        // Returning null keeps the typed text as it is; otherwise only the kept characters are
        // inserted, so pasting "a-1" inserts "a1".
        return kept.length() == end - start ? null : kept.toString();
    };

    /** 11 位手机号码, 号段 13x-19x */
    public static boolean isMobileNO(String mobile) {
        // The second digit must be 3 to 9, so "12345678901" fails here but passes
        // isMobileStartWithOne.
        return mobile != null && mobile.matches("1[3-9]\\d{9}");
    }

    /** 以 1 开头的 11 位号码 */
    public static boolean isMobileStartWithOne(String mobile) {
        return mobile != null && mobile.matches("1\\d{10}");
    }

    /** 密码: 6 到 16 位, 只有字母和数字, 且两种都有 */
    public static boolean isPassWord(String password) {
        // The two lookaheads require at least one digit and at least one letter anywhere in the
        // string, so "abc123" passes and "abcdef" fails.
        return password != null && password.matches("(?=.*\\d)(?=.*[A-Za-z])[A-Za-z\\d]{6,16}");
    }

    /** 只有字母和数字, 且两种都有(长度由调用处判断) */
    public static boolean isLetterDigit(String str) {
        return str != null && str.matches("(?=.*\\d)(?=.*[A-Za-z])[A-Za-z\\d]+");
    }

    public static boolean isEmail(String email) {
        // Requires a final domain label of at least two letters after the last dot.
        return email != null && email.matches("[\\w.+-]+@[A-Za-z\\d-]+(\\.[A-Za-z\\d-]+)*\\.[A-Za-z]{2,}");
    }

    /** 全部是汉字(不能为空) */
    public static boolean isAllChinese(String str) {
        return str != null && str.matches("[\\u4e00-\\u9fa5]+");
    }

    /** 中文姓名: 全部是汉字(不能为空) */
    public static boolean checkNameChese(String name) {
        return isAllChinese(name);
    }

    /** 全部是数字(不能为空) */
    public static boolean isAllNumber(String str) {
        return str != null && str.matches("\\d+");
    }

    /** 全部是英文字母(不能为空) */
    public static boolean isAllLetter(String str) {
        return str != null && str.matches("[A-Za-z]+");
    }

    /** 全部是大写字母(不能为空) */
    public static boolean isAllCap(String str) {
        return str != null && str.matches("[A-Z]+");
    }

    /**
     * 格式化日期, format 为空时为 yyyy-MM-dd
     */
    public static String getDateStr(Date date, String format) {
        String pattern = TextUtils.isEmpty(format) ? "yyyy-MM-dd" : format;
        // A fresh formatter is built on every call, using the device's default locale.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }
}
