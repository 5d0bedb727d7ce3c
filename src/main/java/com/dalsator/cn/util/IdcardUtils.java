/*
 * Validates mainland Chinese resident ID numbers and reads the gender digit from them.
 * validateCard normalizes the input, then checks the digit pattern, the two-digit province prefix
 * against PROVINCES, the embedded birth date through isBirthday and, for 18-digit numbers only,
 * the check character. isMan reads only the sequence digit and validates nothing, so callers that
 * need both should call validateCard first.
 */
package com.dalsator.cn.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 中国居民身份证号校验(GB 11643-1999): 18 位(含校验位)和旧的 15 位号码
 */
public class IdcardUtils {

    /**
     * Each of the first 17 digits is multiplied by the weight at its position, and the sum modulo
     * 11 indexes CHECK_CODES, so a remainder of 2 requires a final 'X'.
     */
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};
    /** 省级行政区代码 */
    private static final String PROVINCES = ",11,12,13,14,15,21,22,23,31,32,33,34,35,36,37,41,42,43,44,45,46,"
            + "50,51,52,53,54,61,62,63,64,65,71,81,82,91,";

    /**
     * 号码是否有效: 省份代码、出生日期、18 位号码的校验位
     */
    public static boolean validateCard(String idCard) {
        if (idCard == null) {
            return false;
        }
        // Uppercasing lets a lowercase trailing x pass both the pattern and the check-character
        // comparison.
        String card = idCard.trim().toUpperCase(Locale.ROOT);
        if (card.length() == 15) {
            // 15-digit numbers have no check character and a two-digit year, so "19" is prefixed
            // to the YYMMDD at indices 6 to 11 to form yyyyMMdd.
            return card.matches("\\d{15}") && isProvince(card) && isBirthday("19" + card.substring(6, 12));
        }
        if (card.length() != 18 || !card.matches("\\d{17}[\\dX]")) {
            return false;
        }
        if (!isProvince(card) || !isBirthday(card.substring(6, 14))) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (card.charAt(i) - '0') * WEIGHTS[i];
        }
        return CHECK_CODES[sum % 11] == card.charAt(17);
    }

    /**
     * 按顺序码判断性别: 18 位看第 17 位, 15 位看第 15 位, 奇数为男
     */
    public static boolean isMan(String idCard) {
        if (idCard == null) {
            return false;
        }
        String card = idCard.trim();
        int index = card.length() == 18 ? 16 : card.length() == 15 ? 14 : -1;
        if (index < 0 || !Character.isDigit(card.charAt(index))) {
            return false;
        }
        return (card.charAt(index) - '0') % 2 == 1;
    }

    private static boolean isProvince(String card) {
        return PROVINCES.contains("," + card.substring(0, 2) + ",");
    }

    /** yyyyMMdd 是否为真实存在且不晚于今天的日期 */
    private static boolean isBirthday(String yyyyMMdd) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.ROOT);
        // Non-lenient parsing rejects impossible dates such as "20230230" instead of rolling them
        // into the next month, and a new formatter per call avoids sharing the non-thread-safe
        // SimpleDateFormat.
        format.setLenient(false);
        try {
            Date date = format.parse(yyyyMMdd);
            return date.getTime() <= System.currentTimeMillis() && yyyyMMdd.compareTo("1900") > 0;
        } catch (ParseException e) {
            return false;
        }
    }
}
