// Stand-in for Google Mobile Ads (not served here in a fitting version): a rewarded ad never
// fills, so every load reports "no fill" and no RewardedAd exists to show.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public abstract class RewardedAd {
    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback callback) {
        // Fails before load returns, while real loads answer later.
        callback.onAdFailedToLoad(new LoadAdError(3, "No fill"));
    }

    public abstract void show(Activity activity, OnUserEarnedRewardListener listener);
}
