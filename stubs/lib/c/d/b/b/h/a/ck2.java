package c.d.b.b.h.a;

import android.content.Context;

/** Stand-in for the ads library's request parcel: an ad request with the context it is made in. */
public class ck2 {
	public final Context context;
	public final gn2 request;

	public ck2(Context context, gn2 request) {
		this.context = context;
		this.request = request;
	}

	public static ck2 a(Context context, gn2 request) {
		return new ck2(context, request);
	}
}
