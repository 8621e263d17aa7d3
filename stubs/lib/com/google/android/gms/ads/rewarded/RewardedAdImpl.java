package com.google.android.gms.ads.rewarded;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.AdRequestParcel;

/** Stand-in for the ads library's rewarded-ad implementation: its loader reaches no ad network, so no ad ever loads. */
public class RewardedAdImpl {
	/** The ad loader. */
	public static class Loader {
		public final String adUnitId;

		public Loader(String adUnitId) {
			this.adUnitId = adUnitId;
		}

		/** load an ad: there is no ad network here, so the request goes nowhere and the callback never hears back */
		public void loadAd(AdRequestParcel request, RewardedAdLoadCallbackWrapper callback) throws RemoteException {
		}
	}

	public final Loader loader;
	public final Context context;

	public RewardedAdImpl(Context context, String adUnitId) {
		this.context = context;
		loader = new Loader(adUnitId);
	}
}
