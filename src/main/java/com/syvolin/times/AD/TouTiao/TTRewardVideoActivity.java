/*
 * Shows one TT reward video and reports how it ended. A stored counter that runs 1 to 5 and back
 * picks which of the five stored ids becomes the slot's code id, and the ad native loads that
 * slot. On load, the close listener is attached before the ad is shown, so closing the ad reports
 * success with "close"; a load error reports its message.
 */
package com.syvolin.times.AD.TouTiao;

import android.app.Activity;
import android.os.Bundle;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.syvolin.times.AD.ADSDK;
import com.syvolin.times.AD.MyApp;

/**
 * TT reward video: asks for the ad under the next of the five stored reward ids, shows it, and
 * ends by reporting to ADSDK.mOnADResultListener.
 */
public class TTRewardVideoActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int num = ADSDK.getTTRewardNum(MyApp.getContext());
        // Advanced before the load, so the next opening uses the next id even if this load fails;
        // for example, 5 is saved as 1 and 3 as 4.
        ADSDK.setTTRewardNum(MyApp.getContext(), num % 5 + 1);
        String codeId;
        switch (num) {
            case 2:
                codeId = ADSDK.getT_REWARD_VIDEO_ID2(MyApp.getContext());
                break;
            case 3:
                codeId = ADSDK.getT_REWARD_VIDEO_ID3(MyApp.getContext());
                break;
            case 4:
                codeId = ADSDK.getT_REWARD_VIDEO_ID4(MyApp.getContext());
                break;
            case 5:
                codeId = ADSDK.getT_REWARD_VIDEO_ID5(MyApp.getContext());
                break;
            default:
                codeId = ADSDK.getT_REWARD_VIDEO_ID1(MyApp.getContext());
        }
        AdSlot adSlot = new AdSlot.Builder().setCodeId(codeId).build();
        TTAdManagerHolder.get().createAdNative(this).loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // The numeric error code is dropped; only the message reaches the result listener.
                end(false, message);
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                ad.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdClose() {
                        end(true, "close");
                    }
                });
                ad.showRewardVideoAd(TTRewardVideoActivity.this);
            }
        });
    }

    private void end(boolean isSuccess, String backType) {
        if (ADSDK.mOnADResultListener != null) {
            ADSDK.mOnADResultListener.result(isSuccess, backType);
        }
        finish();
    }
}
