/*
 * Writes debug logs only when the app's flags mark it debuggable, checked again on every call.
 */
package com.syvolin.times.AD;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;

// 日志工具类
public final class LogUtil {

    // 打印debug日志
    public static void d(String tag, String msg) {
        // Before MyApp.onCreate stores the context it is null, so the flag lookup throws, is
        // caught, and nothing is logged.
        if (isDebugVersion(MyApp.getContext())) {
            Log.d(tag, msg);
        }
    }

    //判断应用是开发版本还是发布版本
    public static boolean isDebugVersion(Context ctx) {
        try {
            ApplicationInfo info = ctx.getApplicationInfo();
            return (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

}
