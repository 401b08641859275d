/*
 * Sends the login type and the device id from PhoneUtil to SignInStandIn.regist on the caller's
 * thread, then posts the outcome to the main looper so the listener always runs there. A null user
 * id reports failure; any other id is first stored through DataUtil and then passed to the
 * listener as success.
 */
package com.syvolin.times.wxapi;

import android.os.Handler;
import android.os.Looper;

import com.syvolin.times.AD.MyApp;
import com.syvolin.times.AD.OnBasicListener;
import com.syvolin.times.Util.DataUtil;

import standin.SignInStandIn;

/** Registers the login ("wx" or "phone") with the sign-in service and stores the user it gives. */
public class HttpUtilXYPro {
    private static final HttpUtilXYPro ourInstance = new HttpUtilXYPro();

    public static HttpUtilXYPro getInstance() {
        return ourInstance;
    }

    public void regist(final String type, final OnBasicListener listener) {
        final String userId = SignInStandIn.regist(type, PhoneUtil.getIMEI(MyApp.getContext()));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (userId == null) {
                    listener.result(false, "登录失败");
                } else {
                    // The id is stored before the listener runs, so a checkLogin call made from
                    // the callback already finds it.
                    DataUtil.setUserID(MyApp.getContext(), userId);
                    listener.result(true, userId);
                }
            }
        });
    }
}
