// Stand-in for the ad SDK (com.qq.e, not served): it loads no ad and answers every request
// through the caller's error callback, so each ad screen ends and the flow goes on.
package com.qq.e.ads.splash;

import com.qq.e.comm.util.AdError;

public interface SplashADListener {
    void onADDismissed();

    void onNoAD(AdError error);
}
