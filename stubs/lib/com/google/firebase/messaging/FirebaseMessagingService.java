package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

/**
 * Stand-in for Firebase's messaging service: a started service that hands a delivered message
 * (the intent's extras) to {@link #onMessageReceived}, and a new token (action NEW_TOKEN, extra "token") to
 * {@link #onNewToken}.
 */
public class FirebaseMessagingService extends Service {
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		if (intent != null) {
			if ("com.google.firebase.messaging.NEW_TOKEN".equals(intent.getAction())) {
				onNewToken(intent.getStringExtra("token"));
			} else {
				Bundle extras = intent.getExtras();
				onMessageReceived(new RemoteMessage(extras != null ? extras : new Bundle()));
			}
		}
		stopSelf(startId);
		return START_NOT_STICKY;
	}

	public void onNewToken(String token) {
	}

	public void onMessageReceived(RemoteMessage message) {
	}
}
