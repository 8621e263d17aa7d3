package com.google.android.gms.ads;

import android.util.Log;

/** Stand-in for the ads library's logger. */
public class AdsLog {
	public static void error(String message, Throwable error) {
		Log.e("Ads", message, error);
	}
}
