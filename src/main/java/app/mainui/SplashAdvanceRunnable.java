package app.mainui;

import android.os.Handler;

import com.braravik.magicanvil.Kologin;

/**
 * Moves the splash on by one stage every 3 s until stage 3, after which the logo that is showing
 * fades out into the server list. Kologin posts the first one 3 s after the splash starts.
 */
public class SplashAdvanceRunnable implements Runnable {

	public final Kologin act;

	public SplashAdvanceRunnable(final Kologin act) {
		this.act = act;
	}

	@Override
	public void run() {
		if (act.splashStage < 3 && ++act.splashStage < 3) {
			new Handler().postDelayed(new SplashAdvanceRunnable(act), 3000);
		}
	}
}
