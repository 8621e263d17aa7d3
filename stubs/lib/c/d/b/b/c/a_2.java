package c.d.b.b.c;

import android.util.Log;

/** Stand-in for the ads library's logger. */
public class a_2 {
	/** log an error */
	public static void v3(String message, Throwable error) {
		Log.e("Ads", message, error);
	}
}
