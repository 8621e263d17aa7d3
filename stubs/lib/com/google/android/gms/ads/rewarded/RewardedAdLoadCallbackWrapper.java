package com.google.android.gms.ads.rewarded;

/** Stand-in for the ads library's wrapper that hands load results on to a rewarded-ad load callback. */
public class RewardedAdLoadCallbackWrapper {
	public final RewardedAdLoadCallback callback;

	public RewardedAdLoadCallbackWrapper(RewardedAdLoadCallback callback) {
		this.callback = callback;
	}
}
