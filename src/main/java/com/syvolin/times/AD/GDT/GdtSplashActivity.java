/*
 * Shows one full-screen GDT splash ad in the layout's splash_container and reports the outcome. A
 * dismissal ends as success with "close", and a failure to get an ad ends with its error message;
 * either way end passes the result to ADSDK.mOnADResultListener when one is set and finishes the
 * screen.
 */
package com.syvolin.times.AD.GDT;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.syvolin.times.AD.ADSDK;
import com.syvolin.times.AD.MyApp;
import com.syvolin.times.R;

/** GDT splash ad under the stored splash id; ends by reporting to ADSDK.mOnADResultListener. */
public class GdtSplashActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so the no-title and fullscreen
        // steps come first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.ad_splash_tt);
        FrameLayout container = (FrameLayout) findViewById(R.id.splash_container);
        new SplashAD(this, ADSDK.getG_SPLASH_ID(MyApp.getContext()), new SplashADListener() {
            @Override
            public void onADDismissed() {
                end(true, "close");
            }

            @Override
            public void onNoAD(AdError error) {
                end(false, error.getErrorMsg());
            }
        }, 3000).fetchAndShowIn(container);
    }

    /**
     * Both callbacks end here: the result is sent before finish, and a missing listener only skips
     * the report.
     */
    private void end(boolean isSuccess, String backType) {
        if (ADSDK.mOnADResultListener != null) {
            ADSDK.mOnADResultListener.result(isSuccess, backType);
        }
        finish();
    }
}
