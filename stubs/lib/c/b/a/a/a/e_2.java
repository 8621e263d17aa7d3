package c.b.a.a.a;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/** Stand-in for the in-app billing library's purchase info: the store's purchase data, parsed (its signature is checked before, by b.f.b.b_2.q0). */
public class e_2 {
	/** The fields of the store's purchase data. */
	public static class Data {
		/** order id */
		public String c_4;
		/** purchase time */
		public Date f;
		/** purchase token */
		public String i;
	}

	/** parsed purchase data; null when it is not JSON */
	public final Data e;

	public e_2(String responseData, String signature) {
		Data data = null;
		try {
			JSONObject o = new JSONObject(responseData);
			data = new Data();
			data.c_4 = o.optString("orderId");
			data.f = new Date(o.optLong("purchaseTime"));
			data.i = o.optString("purchaseToken");
		} catch (JSONException e) {
		}
		this.e = data;
	}
}
