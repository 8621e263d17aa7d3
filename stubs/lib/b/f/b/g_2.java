package b.f.b;

import android.app.Notification;

/** Stand-in for the support library's NotificationCompat.BigTextStyle, over the platform's. */
public class g_2 {
	private CharSequence text;

	/** bigText */
	public g_2 b(CharSequence text) {
		this.text = text;
		return this;
	}

	/** the platform style */
	Notification.Style a() {
		return new Notification.BigTextStyle().bigText(text);
	}
}
