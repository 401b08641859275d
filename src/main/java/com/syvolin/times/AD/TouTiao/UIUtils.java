/*
 * Reads the screen size in pixels from the display metrics and converts widths to dp by dividing
 * by the density, so 1080 px at density 3.0 is 360 dp.
 */
package com.syvolin.times.AD.TouTiao;

import android.content.Context;

/** Screen sizes for the ad slots. */
public class UIUtils {

    public static int getScreenWidthInPx(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static float getScreenWidthDp(Context context) {
        return px2dip(context, getScreenWidthInPx(context));
    }

    public static float px2dip(Context context, int px) {
        return px / context.getResources().getDisplayMetrics().density;
    }
}
