package com.braravik.magicanvil;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The notification service the launcher keeps running. Messages reach the app through
 * {@link MyFirebaseMessagingService}; this service only stays started.
 */
public class BildirimServis extends Service {

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		return START_STICKY;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
