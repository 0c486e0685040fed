// Stand-in for the ads SDK's RewardItem; not the real SDK.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
}
