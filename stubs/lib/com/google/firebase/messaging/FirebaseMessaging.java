package com.google.firebase.messaging;

import android.content.SharedPreferences;

import c.d.d.d_2;

import com.google.firebase.iid.FirebaseInstanceId;

import java.util.concurrent.Executor;

/**
 * Stand-in for Firebase messaging: keeps the auto-init setting ("auto_init" in the
 * "com.google.firebase.messaging" preferences) and fetches the token while it is on.
 */
public class FirebaseMessaging {
	private static FirebaseMessaging instance;

	/** the app */
	public final d_2 b;

	/** auto-init */
	public final a_2 d = new a_2();

	/** the executor the token fetch runs on */
	public final Executor e = c.d.b.b.m.k.a;

	private FirebaseMessaging(d_2 app) {
		b = app;
	}

	public static synchronized FirebaseMessaging getInstance(d_2 app) {
		if (instance == null || instance.b != app) instance = new FirebaseMessaging(app);
		return instance;
	}

	/** Auto-init: on, off, or (null) following the data-collection default. */
	public class a_2 {
		/** the event subscriber */
		public final c.d.d.u.d a = new c.d.d.u.d();

		/** handler of data-collection default changes, registered while the setting is unset */
		public c.d.d.u.b_2 c;

		/** the setting; null while unset */
		public Boolean d;

		private boolean initialized;

		/** initialize: reads the stored setting, or waits for the data-collection default */
		public synchronized void a() {
			if (initialized) return;
			SharedPreferences prefs = b.a.getSharedPreferences("com.google.firebase.messaging", 0);
			if (prefs.contains("auto_init")) {
				d = prefs.getBoolean("auto_init", false);
			} else {
				c = new c.d.d.u.b_2() {
					@Override
					public void a(Object event) {
						b();
					}
				};
				a.a(c.d.d.a_2.class, c);
			}
			initialized = true;
		}

		/** fetches the token while auto-init is on */
		public void b() {
			if (Boolean.TRUE.equals(d)) FirebaseInstanceId.getInstance(FirebaseMessaging.this.b).f();
		}
	}
}
