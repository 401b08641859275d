// Stand-in for the ad SDK (com.qq.e, not served): it loads no ad and answers every request
// through the caller's error callback, so each ad screen ends and the flow goes on.
package com.qq.e.ads.rewardvideo;

import android.content.Context;

import com.qq.e.comm.util.AdError;

public class RewardVideoAD {
    private final String posId;
    private final RewardVideoADListener listener;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        listener.onError(new AdError(5004, "no ad: " + posId));
    }

    public void showAD() {
    }
}
