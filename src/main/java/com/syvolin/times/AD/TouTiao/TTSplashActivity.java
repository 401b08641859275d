/*
 * Shows a full-screen splash ad through the openadsdk, then reports back through
 * ADSDK.mOnADResultListener and finishes. onCreate builds the TTAdNative and calls loadSplashAd,
 * which requests an ad sized to the screen. The load callback puts the splash view into
 * mSplashContainer. The render callback attaches the interaction, download and click-eye
 * listeners. A load or render failure, an ad close, or returning to the activity after it has been
 * stopped all end in goToMainActivity. The click-eye path hands the splash view to
 * SplashClickEyeManager, and that manager animates the view once the ad reports it is ready.
 */
package com.syvolin.times.AD.TouTiao;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.syvolin.times.AD.ADSDK;
import com.syvolin.times.AD.MyApp;
import com.syvolin.times.R;

import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;

public class TTSplashActivity extends Activity {

    private static final String TAG = "TTSplashActivity";
    /**
     * Timeout in milliseconds passed as the last argument of mTTAdNative.loadSplashAd.
     */
    private static final int AD_TIME_OUT = 3000;

    private FrameLayout mSplashContainer;
    private TTAdNative mTTAdNative;
    private CSJSplashAd mSplashAd;
    /**
     * Set in onStop and read in onResume, so the splash is never shown again after the activity
     * has left the screen once.
     */
    private boolean mForceGoMain;
    private SplashClickEyeManager mSplashClickEyeManager;
    private CSJSplashAd.SplashClickEyeListener mSplashClickEyeListener;
    private FrameLayout mSplashSplashContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requestWindowFeature has to run before setContentView, or Android throws; the fullscreen
        // flag is set here too.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.ad_splash_tt);
        mSplashContainer = (FrameLayout) findViewById(R.id.splash_container);


        //step2:创建TTAdNative对象,用于调用广告请求接口
        mTTAdNative = TTAdManagerHolder.get().createAdNative(this);

        loadSplashAd();

    }

    @Override
    protected void onResume() {
        // After any onStop, for example when an ad click opened another screen, coming back leaves
        // the splash at once instead of showing it again.
        if (mForceGoMain) {
            goToMainActivity();
        }
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mForceGoMain = true;
    }

    private void loadSplashAd() {

        // Click-eye support starts off for every load; only onSplashClickEyeReadyToShow turns it
        // on again.
        SplashClickEyeManager.getInstance().setSupportSplashClickEye(false);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getRealMetrics(dm);
        // 按屏幕尺寸设置广告大小
        float expressViewWidth = UIUtils.getScreenWidthDp(this);
        int imgWidth = UIUtils.getScreenWidthInPx(this);
        int imgHigh = UIUtils.getScreenHeight(this);
        // The express size is given in dp and the image size in pixels, so the screen height in
        // pixels is converted here for the express height.
        float expressViewHeight = (float) UIUtils.px2dip(this, imgHigh);
        //step3:创建开屏广告请求参数AdSlot,具体参数含义参考文档
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(ADSDK.getT_SPLASH_ID(MyApp.getContext()))
                .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight)
                .setImageAcceptedSize(imgWidth, imgHigh)
                .build();
        // The interaction listener is built before the request but is attached only in
        // onSplashRenderSuccess.
        final CSJSplashAd.SplashAdListener listener = new SplashAdListener(this);
        //step4:请求广告，对请求回调的广告作渲染处理
        mTTAdNative.loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashLoadSuccess(CSJSplashAd ad) {
                Log.e(TAG, "CSJActivity-onSplashLoadSuccess");
                if (ad == null) {
                    return;
                }
                // Keeping the ad in a field lets onSplashRenderSuccess use mSplashAd, so it relies
                // on load success arriving before render success.
                mSplashAd = ad;
                //展示SplashView
                mSplashAd.showSplashView(mSplashContainer);
            }

            @Override
            public void onSplashLoadFail(CSJAdError error) {
                Log.e(TAG, "CSJActivity-onSplashLoadFail, errorCode: " + error.getCode() + ", errorMsg: " + error.getMsg());
                showToast(error.getMsg());
                goToMainActivity();
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd ad) {
                Log.e(TAG, "CSJActivity-onSplashRenderSuccess");
                //设置SplashView的交互监听器
                mSplashAd.setSplashAdListener(listener);

                // The download listener is attached only when the interaction type equals 4; other
                // ads get none.
                if (ad.getInteractionType() == 4) {
                    SplashDownloadListener downloadListener = new SplashDownloadListener();
                    mSplashAd.setDownloadListener(downloadListener);
                }
                // The click-eye setup needs both the ad and its splash view;
                // initSplashClickEyeData does nothing if either is null.
                initSplashClickEyeData(mSplashAd, ad.getSplashView());
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd ad, CSJAdError error) {
                Log.e(TAG, "CSJActivity-onSplashRenderFail, errorCode: " + error.getCode() + ", errorMsg: " + error.getMsg());
                showToast(error.getMsg());
                goToMainActivity();

            }
        }, AD_TIME_OUT);
    }

    /**
     * Despite its name, this only writes the message to the debug log; no toast is shown.
     */
    private void showToast(String msg) {
        Log.d(TAG, "ADSDK=" + msg);
    }

    /**
     * Every exit path reports true with an empty message to the registered listener, whether the
     * ad was shown or failed. It then empties the container and finishes the activity.
     */
    private void goToMainActivity() {
        //广告展示完成后,进入您的应用
        if (ADSDK.mOnADResultListener != null) {
            ADSDK.mOnADResultListener.result(true, "");
        }
        if (mSplashContainer != null) {
            mSplashContainer.removeAllViews();
        }
        finish();
    }

    public class SplashAdListener implements CSJSplashAd.SplashAdListener {

        /**
         * Only used to check that the activity is still reachable before logging; closing goes
         * through the outer activity directly.
         */
        public WeakReference<Activity> mContextRef;

        public SplashAdListener(Activity context) {
            mContextRef = new WeakReference<Activity>(context);
        }

        @Override
        public void onSplashAdShow(CSJSplashAd ad) {
            Log.d(TAG, "onAdShow");
            showToast(mContextRef.get(), "开屏广告展示");
        }

        @Override
        public void onSplashAdClick(CSJSplashAd ad) {
            Log.d(TAG, "onAdClicked");
            showToast(mContextRef.get(), "开屏广告点击");
        }

        @Override
        public void onSplashAdClose(CSJSplashAd ad, int closeType) {
            // Close types 1, 2 and 3 each log their own text and any other value logs nothing, but
            // every close ends in goToMainActivity.
            if (closeType == 1) {
                showToast(mContextRef.get(), "开屏广告点击跳过 ");
            } else if (closeType == 2) {
                showToast(mContextRef.get(), "开屏广告点击倒计时结束");
            } else if (closeType == 3) {
                showToast(mContextRef.get(), "点击跳转");
            }
            goToMainActivity();
        }

        private void showToast(Context context, String tip) {
            // A tip is logged only while the referenced activity is still reachable and the tip is
            // not empty.
            if (context != null && !TextUtils.isEmpty(tip)) {
                Log.d(TAG, "ADSDK=" + tip);
            }
        }
    }

    /**
     * 初始化开屏点睛时的数据
     */
    private void initSplashClickEyeData(CSJSplashAd bean, View splashView) {
        if (bean == null || splashView == null) {
            return;
        }
        // The listener is kept in a field so the activity holds a reference to it for as long as
        // the ad does.
        mSplashClickEyeListener = new SplashClickEyeListener(this, bean, mSplashContainer, splashView);
        bean.setSplashClickEyeListener(mSplashClickEyeListener);
        mSplashClickEyeManager = SplashClickEyeManager.getInstance();
        // The decor view is passed along with the splash view so the manager has the activity's
        // whole window available.
        mSplashClickEyeManager.setCSJSplashInfo(bean, splashView, getWindow().getDecorView());
    }


    /**
     * 开屏点睛监听
     */
    public static class SplashClickEyeListener implements CSJSplashAd.SplashClickEyeListener {
        private CSJSplashAd mSplashAd;
        /**
         * A soft reference, so this listener does not keep the activity alive;
         * startSplashAnimationStart checks it before animating.
         */
        private SoftReference<Activity> mActivity;
        private ViewGroup mSplashContainer;
        private View mSplashView;

        public SplashClickEyeListener(Activity activity, CSJSplashAd bean, ViewGroup splashContainer, View splashView) {
            this.mActivity = new SoftReference<>(activity);
            this.mSplashAd = bean;
            this.mSplashContainer = splashContainer;
            this.mSplashView = splashView;
        }

        @Override
        public void onSplashClickEyeClose() {
            Log.d("TTSplashActivity", "onSplashClickEyeClose");
            SplashClickEyeManager splashClickEyeManager = SplashClickEyeManager.getInstance();
            splashClickEyeManager.isSupportSplashClickEye();
            // When the click-eye view closes, the manager's stored splash data is cleared.
            splashClickEyeManager.clearCSJSplashStaticData();
        }

        @Override
        public void onSplashClickEyeClick() {
            Log.d("TTSplashActivity", "onSplashClickEyeClick 点睛点击");
        }

        /**
         * 点睛广告ready
         */
        @Override
        public void onSplashClickEyeReadyToShow(CSJSplashAd bean) {
            Log.d("TTSplashActivity", "onSplashClickEyeCanShow ");
            //设置可以点睛
            SplashClickEyeManager.getInstance().setSupportSplashClickEye(true);
            startSplashAnimationStart(bean);
        }

        /**
         * 开始点睛动画
         */
        private void startSplashAnimationStart(CSJSplashAd bean) {
            // If the activity has been collected, or the ad or container is missing, no animation
            // runs and the click-eye view is never shown.
            if (mActivity.get() == null || bean == null || mSplashContainer == null) {
                return;
            }
            SplashClickEyeManager splashClickEyeManager = SplashClickEyeManager.getInstance();
            //调用点睛动画
            splashClickEyeManager.startSplashClickEyeAnimation(mSplashView, mSplashContainer, new SplashClickEyeManager.AnimationCallBack() {
                @Override
                public void animationStart(int animationTime) {

                }

                @Override
                public void animationEnd() {
                    //点睛动画结束后，显示点睛视图
                    bean.showSplashClickEyeView(mSplashContainer);
                    // The click-eye view goes into the same container after the animation ends,
                    // and the manager's shared data is released after that.
                    SplashClickEyeManager.getInstance().clearCSJSplashStaticData();
                }
            });
        }

        private void finishActivity() {
            if (mActivity.get() == null) {
                return;
            }
            mActivity.get().finish();
        }
    }


    /**
     * 开屏时屏蔽返回键和Home键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back and Home return false without calling super, so the activity's default handling is
        // skipped for these keys.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    public static class SplashDownloadListener implements TTAppDownloadListener {

        /**
         * Makes the downloading message appear only on the first onDownloadActive call, however
         * many progress updates follow.
         */
        private boolean hasShow = false;

        @Override
        public void onIdle() {

        }

        @Override
        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
            if (!hasShow) {
                Log.d(TAG, "下载中...");
                hasShow = true;
            }
        }

        @Override
        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
            Log.d(TAG, "下载暂停...");
        }

        @Override
        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
            Log.d(TAG, "下载失败...");
        }

        @Override
        public void onDownloadFinished(long totalBytes, String fileName, String appName) {
            Log.d(TAG, "下载完成...");
        }

        @Override
        public void onInstalled(String fileName, String appName) {
            Log.d(TAG, "安装完成...");
        }
    }
}
