/*
 * Runs one delayed callback at a time. start cancels any pending one, builds a fresh Handler and
 * posts a callback that always reports true; stop cancels it without a replacement.
 */
package com.syvolin.times.Util;

import android.os.Handler;

public class HandlerUtil {
    private static Handler handler = new Handler();

    public interface OnTimeResult {
        void result(boolean ok);
    }

    public static void start(int msTime, final OnTimeResult timeResult) {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        // new Handler() binds to the calling thread's Looper, so start must run on a thread that
        // has one, such as the main thread.
        handler = new Handler();

        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                if (timeResult != null) {
                    timeResult.result(true);
                }
            }
        };

        handler.postDelayed(runnable, msTime);
    }

    public static void stop() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }
}
