package com.google.firebase;

import android.app.ActivityThread;
import android.content.Context;

/** Stand-in for FirebaseApp: the default app, over the running application's context. */
public class FirebaseApp {
	private static FirebaseApp instance;

	/** the application context */
	public final Context applicationContext;

	private FirebaseApp(Context context) {
		applicationContext = context;
	}

	/** the default app of the running application */
	public static synchronized FirebaseApp getInstance() {
		Context context = ActivityThread.currentApplication();
		if (instance == null || instance.applicationContext != context) instance = new FirebaseApp(context);
		return instance;
	}

	public void checkNotDeleted() {
		if (applicationContext == null) throw new IllegalStateException("FirebaseApp has no running application");
	}
}
