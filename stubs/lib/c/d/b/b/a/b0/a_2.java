package c.d.b.b.a.b0;

import android.content.Context;

import c.d.b.b.h.a.xh;

/** Stand-in for the ads library's rewarded ad: an ad that never loads. */
public class a_2 {
	/** the ad's implementation */
	public final xh a;

	public a_2(Context context, String adUnitId) {
		a = new xh(context, adUnitId);
	}
}
