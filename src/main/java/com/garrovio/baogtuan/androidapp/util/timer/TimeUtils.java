/*
 * Static helpers for timing and for formatting times and durations as text. beginTime and endTime
 * store wall-clock marks in shared static fields that subTime subtracts, so calls go begin, end,
 * then subTime, and every caller shares one pair. The other methods stand alone, each building its
 * own SimpleDateFormat or doing plain arithmetic.
 */
package com.garrovio.baogtuan.androidapp.util.timer;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtils {
    public static long beginTime;
    public static long endTime;

    public static long beginTime() {
        beginTime = System.currentTimeMillis();
        return beginTime;
    }

    public static long endTime() {
        endTime = System.currentTimeMillis();
        return endTime;
    }

    /**
     * Meaningless until both marks are set; overlapping timings overwrite each other.
     */
    public static long subTime() {
        return endTime - beginTime;
    }

    public static long currentTime() {
        return System.currentTimeMillis();
    }

    /** 返回当前 时间 */
    public static String getTime() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(new Date());
    }

    /** 返回当前 时间 */
    public static String getTime(String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(new Date());
    }

    /** 返回格式化时间 */
    public static String getFormatDate(String d) {
        // Parses and reformats with the same pattern, so text after the pattern is dropped; an
        // empty string comes back if parsing fails.
        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm:ss");
        try {
            Date date = sdf.parse(d);
            return sdf.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 将日期转换成秒数
     * @param date 时间
     */
    public static long getSecondsFromDate(String date) {

        // Blank input and unparsable text both give 0; otherwise the result is the epoch seconds
        // of local midnight of that day.
        if (date == null || date.trim().equals("")) {
            return 0;
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        
        try {
            Date date2 = sdf.parse(date);
            
            return date2.getTime() / 1000;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /** 将毫秒转换成时分秒 */
    public static String getMin(long min) {
        // For example, 3723000 ms is 3723 s, giving 1小时, remainder 123 giving 2分钟, and 3秒. Zero
        // parts are omitted, so under one second gives an empty string.
        long sec = min / 1000;
        long hour = sec / 3600;
        String h = hour == 0 ? "" : "" + hour + "小时";

        long minutes = sec % 3600;
        long m = minutes / 60;
        String mm = m == 0 ? "" : "" + m + "分钟";

        long s = minutes % 60;
        String ss = s == 0 ? "" : "" + s + "秒";
        return h + mm + ss;
    }

    /** 获取当前秒&毫秒时间 */
    public static long getCurrentTimeMM() {
        // Seconds-of-minute and milliseconds joined as digits, e.g. second 7 and millisecond 45
        // give 07045, parsed as 7045; the value wraps to 0 each minute.
        String time = new SimpleDateFormat("ssSSS").format(new Date());
        long t = Long.parseLong(time);
        return t;
    }

    /** 根据：间隔11:11格式获取时间 */
    public static int getTimeMillis(String time) {
        // Returns total seconds from minutes:seconds, e.g. 11:11 gives 671; non-numeric parts
        // throw NumberFormatException.
        if (!time.contains(":")) {
            return 0;
        } else {
            int min = Integer.parseInt(time.split(":")[0]) * 60;
            int sec = Integer.parseInt(time.split(":")[1]);
            return min + sec;
        }
    }

    /**
     * 将秒转换成时分秒
     * @param time 秒
     * @param type 0小时；1分钟
     */
    public static String convertHourOrMinute(long time, int type) {

        // 小时
        long hour = 0;
        // 分钟
        long min = 0;
        // 秒
        long sec = 0;
        // Under an hour with a nonzero minute, sec is set from min % 60, so 125 gives min 2 and
        // the result 2 for type 1 or 0 for type 0. Only under a minute is the raw value returned,
        // e.g. 45 gives 45. Over an hour, 3725 gives 1 for type 0 or 2 otherwise.
        min = time / 60;
        if (min >= 60) {
            hour = min / 60;
            min = min % 60;
        } else {
            if (min != 0) {
                sec = min % 60;
            } else {
                sec = time;
            }
        }
        StringBuilder b = new StringBuilder();
        DecimalFormat df = new DecimalFormat("0");
        DecimalFormat df2 = new DecimalFormat("0");
        if (min == 0 && hour == 0 && sec > 0) {
            b.append("" + sec);
        } else {
            if (type == 0) {
                b.append(df.format(hour));
            } else {
                b.append(df2.format(min));
            }
        }
        return b.toString();
    }

    /**
     * 将秒转换成时分秒
     * @param time 秒
     */
    public static String convertHourAndMinute(long time) {
        long hour = 0;
        // 分钟
        long min = 0;
        // 秒
        long sec = 0;
        // Uses the same split as convertHourOrMinute: 3725 gives 01小时02分钟, 125 gives 00小时02分钟, 45
        // gives 45秒, and 0 gives 00小时00分钟.
        min = time / 60;
        if (min >= 60) {
            hour = min / 60;
            min = min % 60;
        } else {
            if (min != 0) {
                sec = min % 60;
            } else {
                sec = time;
            }
        }
        StringBuilder b = new StringBuilder();
        DecimalFormat df = new DecimalFormat("00小时");
        DecimalFormat df2 = new DecimalFormat("00分钟");
        if (min == 0 && hour == 0 && sec > 0) {
            b.append(sec + "秒");
        } else {
            b.append(df.format(hour));
            b.append(df2.format(min));
        }
        return b.toString();
    }

}
