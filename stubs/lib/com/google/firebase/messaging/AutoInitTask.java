package com.google.firebase.messaging;

/** Stand-in for Firebase messaging's auto-init task: fetches the token if auto-init is on. */
public class AutoInitTask implements Runnable {
	private final FirebaseMessaging.AutoInit autoInit;

	public AutoInitTask(FirebaseMessaging.AutoInit autoInit) {
		this.autoInit = autoInit;
	}

	@Override
	public void run() {
		autoInit.fetchTokenIfEnabled();
	}
}
