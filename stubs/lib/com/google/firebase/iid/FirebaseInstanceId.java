package com.google.firebase.iid;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskImpl;
import com.google.firebase.FirebaseApp;

/** Stand-in for Firebase instance id: answers the app's stored token with a completed task. */
public class FirebaseInstanceId {
	/** the token store of the current instance */
	public static TokenStore store;

	private static FirebaseInstanceId instance;

	private final FirebaseApp app;

	private FirebaseInstanceId(FirebaseApp app) {
		this.app = app;
	}

	public static synchronized FirebaseInstanceId getInstance(FirebaseApp app) {
		if (instance == null || instance.app != app) {
			instance = new FirebaseInstanceId(app);
			store = new TokenStore(app.applicationContext);
		}
		return instance;
	}

	public Task<InstanceIdResult> getInstanceId() {
		app.checkNotDeleted();
		TaskImpl<InstanceIdResult> task = new TaskImpl<>();
		task.setResult(new InstanceIdResult(store.getToken()));
		return task;
	}
}
