// Stand-in for the ad SDK (com.bytedance.sdk.openadsdk, not served): it loads no ad and answers
// every request through the caller's error callback, so each ad screen ends and the flow goes on.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public interface TTRewardVideoAd {
    interface RewardAdInteractionListener {
        void onAdClose();
    }

    void setRewardAdInteractionListener(RewardAdInteractionListener listener);

    void showRewardVideoAd(Activity activity);
}
