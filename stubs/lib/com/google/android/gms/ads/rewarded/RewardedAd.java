package com.google.android.gms.ads.rewarded;

import android.content.Context;

/** Stand-in for the ads library's rewarded ad: an ad that never loads. */
public class RewardedAd {
	/** the ad's implementation */
	public final RewardedAdImpl impl;

	public RewardedAd(Context context, String adUnitId) {
		impl = new RewardedAdImpl(context, adUnitId);
	}
}
