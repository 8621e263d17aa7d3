package com.google.android.gms.ads;

import android.content.Context;

/** Stand-in for the ads library's request parcel: an ad request with the context it is made in. */
public class AdRequestParcel {
	public final Context context;
	public final AdRequest request;

	public AdRequestParcel(Context context, AdRequest request) {
		this.context = context;
		this.request = request;
	}

	public static AdRequestParcel create(Context context, AdRequest request) {
		return new AdRequestParcel(context, request);
	}
}
