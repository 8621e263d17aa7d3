package c.b.a.a.a;

import java.util.HashMap;

/** Stand-in for the in-app billing library's purchase cache, kept in memory only: empty unless a caller puts a purchase in. */
public class b_2 {
	/** product id to purchase */
	public final HashMap<String, e_2> b = new HashMap<>();

	/** reload if stale: the cache lives in memory only, so it is never stale */
	public void j() {
	}

	/** flush: the cache lives in memory only, so there is nothing to write */
	public void e() {
	}

	/** put a purchase */
	public void i(String productId, String purchaseData, String signature) {
		if (!b.containsKey(productId)) {
			b.put(productId, new e_2(purchaseData, signature));
			e();
		}
	}
}
