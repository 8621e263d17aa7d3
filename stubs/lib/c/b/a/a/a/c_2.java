package c.b.a.a.a;

import android.content.Context;
import android.content.ServiceConnection;
import android.os.RemoteException;
import android.util.Log;

/** Stand-in for the in-app billing library's processor: no billing service is ever bound, so it answers unpaid. */
public class c_2 {
	/** The handler told of a completed purchase. */
	public interface c_3 {
		void c0(String productId, g_2 details);
	}

	/** The store's billing service, as the processor calls it. */
	public interface Service {
		/** consume a purchase; 0 is success */
		int D6(int apiVersion, String packageName, String purchaseToken) throws RemoteException;
	}

	/** context the service is bound from */
	public Context a;
	/** the bound service; null while none is bound (always, here) */
	public Service b;
	/** package name */
	public String c_4;
	/** licence key (public key, base 64) the purchases are checked against */
	public String d;
	/** cache of bought products, cache of subscriptions */
	public b_2 e = new b_2(), f = new b_2();
	/** handler */
	public c_3 g;
	/** service connection */
	public ServiceConnection h;
	/** payload of the purchase under way */
	public String payload;

	/** bought product's details from the cache, or null */
	public g_2 h(String productId, b_2 cache) {
		e_2 info = cache.b.get(productId);
		return info == null ? null : new g_2(info);
	}

	/** initialised: a service is bound */
	public boolean j() {
		return b != null;
	}

	/** purchase type of a purchase's data: subscriptions carry autoRenewing */
	public String g(e.b.c_2 purchase) {
		return purchase.i("autoRenewing") ? "subs" : "inapp";
	}

	/** report a billing error */
	public void m(int code, Throwable error) {
		Log.e("iabv3", "Billing error " + code, error);
	}

	/** keep the payload of the purchase under way */
	public void n(String payload) {
		this.payload = payload;
	}
}
