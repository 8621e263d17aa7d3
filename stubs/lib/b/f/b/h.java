package b.f.b;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

/** Stand-in for the support library's NotificationCompat.Builder, over android.app.Notification.Builder. */
public class h {
	private final Context context;
	private CharSequence title;
	private CharSequence text;
	private g_2 style;

	/** holds the small icon and the time */
	public Notification r = new Notification();

	/** content intent */
	public PendingIntent f;

	/** channel id */
	public String p;

	/** priority */
	public int i;

	public h(Context context, String channelId) {
		this.context = context;
		this.p = channelId;
		r.when = System.currentTimeMillis();
	}

	/** setContentTitle */
	public h e(CharSequence title) {
		this.title = title;
		return this;
	}

	/** setContentText */
	public h d(CharSequence text) {
		this.text = text;
		return this;
	}

	/** setStyle */
	public h g(g_2 style) {
		this.style = style;
		return this;
	}

	/** setAutoCancel */
	public h c(boolean autoCancel) {
		if (autoCancel) r.flags |= Notification.FLAG_AUTO_CANCEL;
		else r.flags &= ~Notification.FLAG_AUTO_CANCEL;
		return this;
	}

	/** build */
	public Notification a() {
		Notification.Builder builder = new Notification.Builder(context, p)
				.setContentTitle(title)
				.setContentText(text)
				.setSmallIcon(r.icon)
				.setWhen(r.when)
				.setAutoCancel((r.flags & Notification.FLAG_AUTO_CANCEL) != 0)
				.setContentIntent(f)
				.setPriority(i);
		if (style != null) builder.setStyle(style.a());
		return builder.build();
	}
}
