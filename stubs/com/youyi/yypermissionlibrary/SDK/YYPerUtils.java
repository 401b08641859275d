// Stand-in for the maker's permission library (not served): answers storage requests from the
// real permission state. From Android 11 on the app's storage needs no permission, so Android
// asks nothing and the answer is yes; before, a missing permission is asked for and the answer
// is no until the user grants it.
package com.youyi.yypermissionlibrary.SDK;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

public class YYPerUtils {
    private static Context mContext;

    public static void initContext(Application application) {
        mContext = application;
    }

    private static boolean granted(Context context) {
        return Build.VERSION.SDK_INT >= 30 || context.checkSelfPermission(
                Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    public static void sd(OnPerListener listener) {
        boolean ok = granted(mContext);
        listener.result(ok, ok ? "" : "没有存储权限");
    }

    public static void sdThree(Activity activity, String explanation, OnPerListener listener) {
        if (granted(activity)) {
            listener.result(true, "");
        } else {
            activity.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            listener.result(false, explanation);
        }
    }
}
