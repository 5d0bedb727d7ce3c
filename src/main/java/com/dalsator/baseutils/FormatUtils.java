/*
 * Formats a millisecond timestamp with the caller's pattern, in the default locale and time zone.
 */
package com.dalsator.baseutils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class FormatUtils {

    /**
     * 按 pattern 格式化时间戳(毫秒), 如 "yyyy"、"MM"
     */
    public static String formatTime(long time, String pattern) {
        // A new formatter is built on each call because SimpleDateFormat is not thread-safe.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
    }
}
