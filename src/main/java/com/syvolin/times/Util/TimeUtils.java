package com.syvolin.times.Util;

import android.content.Context;
import android.content.pm.PackageManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats the current time in the fixed patterns that the screens cut and compare. The patterns
 * do not depend on the device locale.
 */
public class TimeUtils {

    private static String now(String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date());
    }

    /** "yyyy年MM月dd日": year at 0-4, month at 5-7, day at 8-10. */
    public static String getTime() {
        return now("yyyy年MM月dd日");
    }

    /** "yyyy年MM月dd日 HH:mm:ss": the first 11 characters are the date. */
    public static String getDateTime() {
        return now("yyyy年MM月dd日 HH:mm:ss");
    }

    /** "yyyy-MM-dd". */
    public static String getDay() {
        return now("yyyy-MM-dd");
    }

    /** "HH:mm:ss". */
    public static String getClockTime() {
        return now("HH:mm:ss");
    }

    /** "yyyy-MM-dd HH:mm:ss": the first 10 characters are the date; day plans are keyed by it. */
    public static String getCurrentTime() {
        return now("yyyy-MM-dd HH:mm:ss");
    }

    /** "yyyyMMddHHmmssSSS": sorts by time, the first 8 characters are the date. */
    public static String createID() {
        return now("yyyyMMddHHmmssSSS");
    }

    /** Whole days since the app was installed. */
    public static int getAPKTime(Context context) {
        try {
            long installed = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).firstInstallTime;
            return (int) ((System.currentTimeMillis() - installed) / (24L * 60 * 60 * 1000));
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
