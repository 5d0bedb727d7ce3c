/*
 * Converts between date strings, millisecond or second timestamps and display text, and checks two
 * date-span rules. Every method is static and builds its own SimpleDateFormat or Calendar, so each
 * uses the device's default time zone and locale and shares no state. getFromDate supplies the
 * dates for dayCompare, while checkAdult takes a Date the caller has already parsed.
 */
package com.dalsator.cn.util;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 时间类的工具
 *
 */

public class TimeChangeUtils {
    private int year;
    private int month;
    private int day;

    /*
     * 将时间转换为时间戳
     */
    public static long dateToStamp(String s) throws ParseException {
        // Parses yyyy-MM-dd as local midnight and returns epoch milliseconds; a string that does
        // not match throws ParseException to the caller.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date = simpleDateFormat.parse(s);
        return date.getTime();
    }

    /*
       * 长日期转时间戳
       */
    public static long dateStamp(String s) throws ParseException {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = sdf.parse(s);
        return date.getTime();
    }

    /**
     * 时间戳转时分
     *
     * @param time
     * @return
     */
    public static String timeOfDay(long time) {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        return sdf.format(new Date(time));
    }

    /**
     * 将时间转为星期
     *
     * @param time
     * @return
     */
    public static String dateToWeek(long time) {
        String[] weekDays = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date(time)); // 时间戳转换成时间

        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 gives an index of
        // 0–6 into weekDays.
        int w = cal.get(Calendar.DAY_OF_WEEK) - 1; // 指示一个星期中的某天。

        return weekDays[w];
    }

    /**
     * 时间戳转日期
     *
     * @param time
     * @return
     */
    public static String stampToDate(long time) {
        SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日");
        return sdf.format(new Date(time));
    }

    public static String stampToDate2(long time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(new Date(time));
    }

    /**
     * 秒级时间戳转周几
     *
     * @param time
     * @return
     */

    public static String getWeekOfDate(long time) {
        String[] weekDaysName = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
        Calendar calendar = Calendar.getInstance();
        // The argument is in seconds, so it is multiplied by 1000; for example, 86400 seconds
        // becomes 86400000 ms.
        calendar.setTime(new Date(time * 1000));

        int intWeek = 0;
        int intWeek_a = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        if (intWeek_a < 0) {
            intWeek = 0;
        } else {
            intWeek = intWeek_a;
        }

        return weekDaysName[intWeek];
    }

    public static String timeDate(long date) {

        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");

        return sdf.format(new Date(date));

    }

    /**
     * Returns true when end is at least six calendar months after start, with the day of month
     * deciding in the sixth month. Returns false if either date is missing or cannot be parsed.
     */
    public static boolean dayCompare(String start, String end) {
        Date startDate = getFromDate(start);
        Date endDate = getFromDate(end);
        if (startDate == null || endDate == null) {
            return false;
        }
        Calendar calendar1 = Calendar.getInstance();
        Calendar calendar2 = Calendar.getInstance();
        calendar1.setTime(startDate);
        calendar2.setTime(endDate);
        int year1 = calendar1.get(Calendar.YEAR);

        int year2 = calendar2.get(Calendar.YEAR);

        int month1 = calendar1.get(Calendar.MONTH);

        int month2 = calendar2.get(Calendar.MONTH);

        int day1 = calendar1.get(Calendar.DAY_OF_MONTH);

        int day2 = calendar2.get(Calendar.DAY_OF_MONTH);
        // 获取月的差值
        int yearInterval = year2 * 12 + month2 - (year1 * 12 + month1);
        // The gap counts whole calendar months using zero-based months: start in March (2) and end
        // the following February (1) gives 12+1-2 = 11, which returns true at once.
        if (yearInterval > 6) {
            return true;
        }
        if (yearInterval < 6)
            return false;
        // 如果 day2<day1 为负数
        int dayInterval = day2 - day1;
        // At exactly six months the days decide: start on the 15th and end on the 14th gives -1
        // and false, while ending on the 15th or later gives true.
        if (dayInterval < 0)
            return false;
        return true;
    }
    /**
     * 解析yyyy-MM-dd格式的日期，失败返回null
     *
     * @param birthDay
     * @return
     */
    public static Date getFromDate(String birthDay){
        // Empty or null input returns null without parsing; a parse failure is logged and also
        // returns null, which callers must check.
        if (TextUtils.isEmpty(birthDay)){
            return null;
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            date = sdf.parse(birthDay);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * 判断当前日期是否为18岁成年
     *
     * @param birthDay
     * @return
     */
    public static boolean checkAdult(Date birthDay) {
        Calendar cal = Calendar.getInstance();
        Calendar b = Calendar.getInstance();
        // birthDay must not be null, because setTime reads its time value.
        b.setTime(birthDay);

        Integer yearInterval = null;
        Integer monthInterval = null;
        Integer dayInterval = null;
        // 获取年的差值
        yearInterval = cal.get(Calendar.YEAR) - b.get(Calendar.YEAR);
        // Compares year, then month, then day. For someone born on the 10th, the result turns true
        // on the 10th of the birth month eighteen years later and is false on the 9th.
        if (yearInterval > 18)
            return true;
        if (yearInterval < 18)
            return false;
        // 获取月数差值
        monthInterval = cal.get(Calendar.MONTH) - b.get(Calendar.MONTH);
        if (monthInterval > 0)
            return true;
        if (monthInterval < 0)
            return false;
        // 获取月内日期的差值
        dayInterval = cal.get(Calendar.DAY_OF_MONTH) - b.get(Calendar.DAY_OF_MONTH);
        if (dayInterval < 0)
            return false;
        return true;
    }
}
