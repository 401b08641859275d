/*
 * Holds app-wide data in two ways: static fields shared in memory across the app, and a private
 * preferences file named by TAG that stores a user ID and one boolean flag. The static fields keep
 * their values only while the process runs.
 */
package com.syvolin.times.Util;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;

import com.syvolin.times.TimesBean.Sql.TodoBean;
import com.youyi.yyhttplibrary.Bean.AppInfoBean;

import java.util.ArrayList;

/**
 * 数据存储
 *
 */
public class DataUtil {

    public static Bitmap resultBitmap;
    public static String resultPath;
    public static ArrayList<TodoBean> showList;

    private static final String TAG = "DataUtil_1";

    public static void setBooleanData(Context context, boolean isOk) {
        SharedPreferences preferences = context.getSharedPreferences(TAG, Context.MODE_PRIVATE);
        // commit writes before returning, and each setter's key must match the key its getter
        // reads.
        preferences.edit().putBoolean("setBooleanData", isOk).commit();
    }

    public static void setUserID(Context context, String data) {
        SharedPreferences preferences = context.getSharedPreferences(TAG, Context.MODE_PRIVATE);
        preferences.edit().putString("getUserID", data).commit();
    }

    public static String getUserID(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(TAG, Context.MODE_PRIVATE);
        // Returns null until setUserID has stored a value.
        return preferences.getString("getUserID", null);
    }

    public static boolean getBooleanData(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(TAG, Context.MODE_PRIVATE);
        return preferences.getBoolean("setBooleanData", false);
    }

    public static AppInfoBean nowNoicBean;
    //必备bean
}
