/*
 * Reports whether the app was built debuggable by testing the FLAG_DEBUGGABLE bit of its
 * application info; any exception during the check leaves the answer false.
 */
package com.syvolin.times.Util;

import android.content.Context;
import android.content.pm.ApplicationInfo;

public class DebugUtli {
    public static boolean isDebugVersion(Context context) {
        boolean bDebug = false;
        try {
            if ((context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0)
                bDebug = true;
            else
                bDebug = false;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bDebug;
    }

}
