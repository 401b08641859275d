/*
 * Shows one GDT reward video and reports how it ended. onCreate picks the ad id from a stored
 * counter that runs 1 to 5 and back to 1, then builds and loads the ad. Once the ad loads, the
 * listener shows it. On close or on error it calls end, which passes the outcome to
 * ADSDK.mOnADResultListener when one is set and closes the screen.
 */
package com.syvolin.times.AD.GDT;

import android.app.Activity;
import android.os.Bundle;

import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;
import com.syvolin.times.AD.ADSDK;
import com.syvolin.times.AD.MyApp;

/**
 * GDT reward video: asks for the ad under the next of the five stored reward ids, shows it, and
 * ends by reporting to ADSDK.mOnADResultListener.
 */
public class GdtRewardVideoActivity extends Activity {
    /**
     * Kept as a field because onADLoad must call showAD on this same object; it is assigned before
     * loadAD runs.
     */
    private RewardVideoAD mRewardVideoAD;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int num = ADSDK.getGDTRewardNum(MyApp.getContext());
        // The counter moves on before the load, so a failed load still gives the next opening the
        // next id: a stored 5 is saved as 5 % 5 + 1 = 1, and a stored 2 as 3.
        ADSDK.setGDTRewardNum(MyApp.getContext(), num % 5 + 1);
        String posId;
        switch (num) {
            case 2:
                posId = ADSDK.getG_REWARD_VIDEO_ID2(MyApp.getContext());
                break;
            case 3:
                posId = ADSDK.getG_REWARD_VIDEO_ID3(MyApp.getContext());
                break;
            case 4:
                posId = ADSDK.getG_REWARD_VIDEO_ID4(MyApp.getContext());
                break;
            case 5:
                posId = ADSDK.getG_REWARD_VIDEO_ID5(MyApp.getContext());
                break;
            default:
                posId = ADSDK.getG_REWARD_VIDEO_ID1(MyApp.getContext());
        }
        mRewardVideoAD = new RewardVideoAD(this, posId, new RewardVideoADListener() {
            @Override
            public void onADLoad() {
                mRewardVideoAD.showAD();
            }

            @Override
            public void onADClose() {
                end(true, "close");
            }

            @Override
            public void onError(AdError error) {
                end(false, error.getErrorMsg());
            }
        });
        mRewardVideoAD.loadAD();
    }

    private void end(boolean isSuccess, String backType) {
        if (ADSDK.mOnADResultListener != null) {
            ADSDK.mOnADResultListener.result(isSuccess, backType);
        }
        finish();
    }
}
