package c.d.d.a0;

import com.google.firebase.messaging.FirebaseMessaging;

/** Stand-in for Firebase messaging's auto-init task: fetches the token if auto-init is on. */
public class k implements Runnable {
	private final FirebaseMessaging.a_2 autoInit;

	public k(FirebaseMessaging.a_2 autoInit) {
		this.autoInit = autoInit;
	}

	@Override
	public void run() {
		autoInit.b();
	}
}
