package com.google.firebase.messaging;

import android.os.Bundle;

/** Stand-in for Firebase's RemoteMessage, read from the delivered intent's extras. */
public class RemoteMessage {
	private final Bundle extras;

	public RemoteMessage(Bundle extras) {
		this.extras = extras;
	}

	/** the notification part, null when the message has none */
	public Notification getNotification() {
		String title = extras.getString("gcm.notification.title");
		String body = extras.getString("gcm.notification.body");
		return title == null && body == null ? null : new Notification(title, body);
	}

	/** A message's notification part. */
	public static class Notification {
		private final String title;
		private final String body;

		public Notification(String title, String body) {
			this.title = title;
			this.body = body;
		}

		public String getTitle() {
			return title;
		}

		public String getBody() {
			return body;
		}
	}
}
