// Stand-in for the ad SDK (com.bytedance.sdk.openadsdk, not served): it loads no ad and answers
// every request through the caller's error callback, so each ad screen ends and the flow goes on.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {
    private static final int NO_AD = 20001;

    private static final TTAdNative NATIVE = new TTAdNative() {
        @Override
        public void loadSplashAd(AdSlot adSlot, CSJSplashAdListener listener, int timeout) {
            listener.onSplashLoadFail(new CSJAdError(NO_AD, "no ad: " + adSlot.getCodeId()));
        }

        @Override
        public void loadRewardVideoAd(AdSlot adSlot, RewardVideoAdListener listener) {
            listener.onError(NO_AD, "no ad: " + adSlot.getCodeId());
        }
    };

    private static final TTAdManager MANAGER = new TTAdManager() {
        @Override
        public TTAdNative createAdNative(Context context) {
            return NATIVE;
        }
    };

    public static void init(Context context, TTAdConfig config) {
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
