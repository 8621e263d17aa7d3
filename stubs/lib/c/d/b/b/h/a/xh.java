package c.d.b.b.h.a;

import android.content.Context;
import android.os.RemoteException;

/** Stand-in for the ads library's rewarded-ad implementation: its loader reaches no ad network, so no ad ever loads. */
public class xh {
	/** The ad loader. */
	public static class Loader {
		public final String adUnitId;

		public Loader(String adUnitId) {
			this.adUnitId = adUnitId;
		}

		/** load an ad: there is no ad network here, so the request goes nowhere and the callback never hears back */
		public void O0(ck2 request, ai callback) throws RemoteException {
		}
	}

	public final Loader a;
	public final Context b;

	public xh(Context context, String adUnitId) {
		b = context;
		a = new Loader(adUnitId);
	}
}
