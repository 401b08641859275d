package com.syvolin.times.AD.TouTiao;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

/**
 * Keeps the splash ad that may shrink into a small window ("click eye") after the splash screen
 * closes, and plays that shrinking.
 */
public class SplashClickEyeManager {

    public interface AnimationCallBack {
        void animationStart(int animationTime);

        void animationEnd();
    }

    private static final int ANIMATION_TIME = 300;
    private static final SplashClickEyeManager ourInstance = new SplashClickEyeManager();

    private boolean mSupportSplashClickEye;
    private CSJSplashAd mSplashAd;
    private View mSplashView;
    private View mDecorView;

    public static SplashClickEyeManager getInstance() {
        return ourInstance;
    }

    public void setSupportSplashClickEye(boolean support) {
        mSupportSplashClickEye = support;
    }

    public boolean isSupportSplashClickEye() {
        return mSupportSplashClickEye;
    }

    public void setCSJSplashInfo(CSJSplashAd splashAd, View splashView, View decorView) {
        mSplashAd = splashAd;
        mSplashView = splashView;
        mDecorView = decorView;
    }

    public void clearCSJSplashStaticData() {
        mSplashAd = null;
        mSplashView = null;
        mDecorView = null;
    }

    /** Shrinks splashView to a third of its size in the lower right corner of container. */
    public void startSplashClickEyeAnimation(View splashView, ViewGroup container, final AnimationCallBack callBack) {
        callBack.animationStart(ANIMATION_TIME);
        splashView.setPivotX(container.getWidth());
        splashView.setPivotY(container.getHeight());
        splashView.animate().scaleX(1 / 3f).scaleY(1 / 3f).setDuration(ANIMATION_TIME).withEndAction(new Runnable() {
            @Override
            public void run() {
                callBack.animationEnd();
            }
        }).start();
    }
}
