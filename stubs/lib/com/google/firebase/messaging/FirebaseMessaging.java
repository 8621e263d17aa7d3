package com.google.firebase.messaging;

import android.content.SharedPreferences;

import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.DataCollectionDefaultChange;
import com.google.firebase.FirebaseApp;
import com.google.firebase.events.EventHandler;
import com.google.firebase.events.Subscriber;
import com.google.firebase.iid.FirebaseInstanceId;

import java.util.concurrent.Executor;

/**
 * Stand-in for Firebase messaging: keeps the auto-init setting ("auto_init" in the
 * "com.google.firebase.messaging" preferences) and fetches the token while it is on.
 */
public class FirebaseMessaging {
	private static FirebaseMessaging instance;

	public final FirebaseApp app;

	public final AutoInit autoInit = new AutoInit();

	/** the executor the token fetch runs on */
	public final Executor executor = TaskExecutors.MAIN_THREAD;

	private FirebaseMessaging(FirebaseApp app) {
		this.app = app;
	}

	public static synchronized FirebaseMessaging getInstance(FirebaseApp app) {
		if (instance == null || instance.app != app) instance = new FirebaseMessaging(app);
		return instance;
	}

	/** Auto-init: on, off, or (null) following the data-collection default. */
	public class AutoInit {
		/** the event subscriber */
		public final Subscriber subscriber = new Subscriber();

		/** handler of data-collection default changes, registered while the setting is unset */
		public EventHandler changeHandler;

		/** the setting; null while unset */
		public Boolean enabled;

		private boolean initialized;

		/** reads the stored setting, or waits for the data-collection default */
		public synchronized void initialize() {
			if (initialized) return;
			SharedPreferences prefs = app.applicationContext.getSharedPreferences("com.google.firebase.messaging", 0);
			if (prefs.contains("auto_init")) {
				enabled = prefs.getBoolean("auto_init", false);
			} else {
				changeHandler = new EventHandler() {
					@Override
					public void handle(Object event) {
						fetchTokenIfEnabled();
					}
				};
				subscriber.subscribe(DataCollectionDefaultChange.class, changeHandler);
			}
			initialized = true;
		}

		/** fetches the token while auto-init is on */
		public void fetchTokenIfEnabled() {
			if (Boolean.TRUE.equals(enabled)) FirebaseInstanceId.getInstance(app).getInstanceId();
		}
	}
}
