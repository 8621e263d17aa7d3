package com.google.android.gms.ads.rewarded;

/** Stand-in for the ads library's rewarded-ad load callback: since no ad ever loads, it is never called. */
public abstract class RewardedAdLoadCallback {
}
