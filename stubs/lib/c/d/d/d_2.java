package c.d.d;

import android.app.ActivityThread;
import android.content.Context;

/** Stand-in for FirebaseApp: the default app, over the running application's context. */
public class d_2 {
	private static d_2 instance;

	/** the application context */
	public final Context a;

	private d_2(Context context) {
		a = context;
	}

	/** getInstance: the default app of the running application */
	public static synchronized d_2 c() {
		Context context = ActivityThread.currentApplication();
		if (instance == null || instance.a != context) instance = new d_2(context);
		return instance;
	}

	/** checkNotDeleted */
	public void a() {
		if (a == null) throw new IllegalStateException("FirebaseApp has no running application");
	}
}
