// Stand-in for the ads SDK's RewardedAd; not the real SDK and no ad server: an ad unit id loads an
// ad, an empty one fails, and showing an ad grants its reward at once.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public class RewardedAd {
    private final String adUnitId;

    private RewardedAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback callback) {
        if (adUnitId == null || adUnitId.isEmpty()) {
            callback.onAdFailedToLoad(new LoadAdError("Invalid ad unit id"));
        } else {
            callback.onAdLoaded(new RewardedAd(adUnitId));
        }
    }

    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        Log.i("Ads", "show rewarded ad " + adUnitId);
        listener.onUserEarnedReward(new RewardItem() {
        });
    }
}
