package c.d.d.a0;

import android.os.Bundle;

/** Stand-in for Firebase's RemoteMessage, read from the delivered intent's extras. */
public class u {
	private final Bundle extras;

	public u(Bundle extras) {
		this.extras = extras;
	}

	/** getNotification: the notification part, null when the message has none */
	public a_2 Q() {
		String title = extras.getString("gcm.notification.title");
		String body = extras.getString("gcm.notification.body");
		return title == null && body == null ? null : new a_2(title, body);
	}

	/** A message's notification part: title {@link #a}, body {@link #b}. */
	public static class a_2 {
		public final String a;
		public final String b;

		public a_2(String title, String body) {
			a = title;
			b = body;
		}
	}
}
