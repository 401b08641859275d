/*
 * Attaches a badge to the top end corner of a view through the QBadgeView library, showing either
 * a number or a text.
 */
package com.syvolin.times.Util;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import q.rorbin.badgeview.QBadgeView;

public class BadgeUtil {
    public static void setNum(Context context, View view, int num){
        // Each call builds a new badge view bound to the target, and the gravity offset shifts it
        // 10 along the horizontal only.
        new QBadgeView(context)
                .bindTarget(view)
                .setBadgeNumber(num)
                .setBadgeGravity(Gravity.END | Gravity.TOP)
                .setGravityOffset(10, 0, true);
    }

    public static  void setText(Context context,View view,String text){
        new QBadgeView(context)
                .bindTarget(view)
                .setBadgeText(text)
                .setBadgeGravity(Gravity.END | Gravity.TOP)
                .setGravityOffset(10, 0, true);
    }
}
