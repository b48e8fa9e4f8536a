// Stand-in for Google Mobile Ads (not served here in a fitting version): the reward an ad pays.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
}
