package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import c.d.d.a0.u;

/**
 * Stand-in for Firebase's messaging service: a started service that hands a delivered message
 * (the intent's extras) to {@link #e}, and a new token (action NEW_TOKEN, extra "token") to
 * {@link #g}.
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
				g(intent.getStringExtra("token"));
			} else {
				Bundle extras = intent.getExtras();
				e(new u(extras != null ? extras : new Bundle()));
			}
		}
		stopSelf(startId);
		return START_NOT_STICKY;
	}

	/** onNewToken */
	public void g(String token) {
	}

	/** onMessageReceived */
	public void e(u message) {
	}
}
