package com.google.android.gms.ads;

import java.util.HashSet;
import java.util.Set;

/** Stand-in for the ads library's ad request, built from its builder. */
public class AdRequest {
	public final Set<String> testDevices;

	public AdRequest(Builder builder) {
		testDevices = new HashSet<>(builder.testDevices);
	}

	/** Stand-in for the ads library's ad request builder. */
	public static class Builder {
		public final HashSet<String> testDevices = new HashSet<>();
	}
}
