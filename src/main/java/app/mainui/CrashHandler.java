package app.mainui;

import com.braravik.magicanvil.Kologin;

/**
 * Closes the login screen when a thread dies of an uncaught error, then hands the error on to the
 * handler that was installed before.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

	public final Kologin activity;

	public final Thread.UncaughtExceptionHandler previous;

	public CrashHandler(final Kologin activity) {
		this.activity = activity;
		this.previous = Thread.getDefaultUncaughtExceptionHandler();
	}

	@Override
	public void uncaughtException(Thread thread, Throwable error) {
		error.printStackTrace();
		activity.finish();
		if (previous != null) {
			previous.uncaughtException(thread, error);
		}
	}
}
