package com.google.firebase.iid;

import c.d.b.b.m.d0;
import c.d.b.b.m.i;
import c.d.d.d_2;
import c.d.d.w.o;
import c.d.d.w.w;

/** Stand-in for Firebase instance id: answers the app's stored token with a completed task. */
public class FirebaseInstanceId {
	/** the token store of the current instance */
	public static w i;

	private static FirebaseInstanceId instance;

	private final d_2 app;

	private FirebaseInstanceId(d_2 app) {
		this.app = app;
	}

	public static synchronized FirebaseInstanceId getInstance(d_2 app) {
		if (instance == null || instance.app != app) {
			instance = new FirebaseInstanceId(app);
			i = new w(app.a);
		}
		return instance;
	}

	/** getInstanceId */
	public i<o> f() {
		app.a();
		d0<o> task = new d0<>();
		task.c(new o(i.a()));
		return task;
	}
}
