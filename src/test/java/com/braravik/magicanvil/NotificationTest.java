/*
 * Checks that a push message given to MyFirebaseMessagingService posts one notification built from
 * the message, and that nothing is posted once notifications are turned off in the launcher's
 * settings. Both tests go through deliver, which starts the launcher, clicks the settings toggle
 * only when asked, and starts the service with an intent that carries the title and body as
 * gcm.notification extras. It then returns every notification that Robolectric's
 * NotificationManager shadow recorded, so the toggle has to be clicked before the service runs.
 */
package com.braravik.magicanvil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class NotificationTest {

	/** Starts the program, optionally turns notifications off in its settings, then delivers a message. */
	List<Notification> deliver(boolean turnOff) {
		StandIn.network(false);
		Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
		if (turnOff) {
			launcher.ayarlar.performClick();
			ShadowDialog.getLatestDialog().findViewById(R.id.bildirimackapa).performClick();
		}
		Context app = RuntimeEnvironment.getApplication();
		Intent message = new Intent(app, MyFirebaseMessagingService.class)
				.putExtra("gcm.notification.title", "Pazar")
				.putExtra("gcm.notification.body", "Itemin satıldı.");
		// create() and then startCommand(0, 1) hand the intent to the service as a started
		// command, with flags 0 and start id 1.
		Robolectric.buildService(MyFirebaseMessagingService.class, message).create().startCommand(0, 1);
		return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
	}

	@Test
	public void aMessagePostsANotification() {
		List<Notification> posted = deliver(false);
		assertEquals(1, posted.size());
		Notification notification = posted.get(0);
		assertEquals("Pazar", shadowOf(notification).getContentTitle());
		assertEquals("Itemin satıldı.", shadowOf(notification).getBigText());
		assertEquals("magicChannel", notification.getChannelId());
		// Equality means vibration is the only default flag set, with no default sound or lights.
		assertEquals(Notification.DEFAULT_VIBRATE, notification.defaults);
		// Touching the notification must open MainActivity, read from the intent saved in the
		// pending intent.
		Intent open = shadowOf(notification.contentIntent).getSavedIntent();
		assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
	}

	@Test
	public void nothingIsPostedWhenNotificationsAreOff() {
		assertTrue(deliver(true).isEmpty());
	}
}
