package app.mainui;

import android.os.Handler;

import com.braravik.magicanvil.MainActivity;

public class ConnectionWatchdog implements Runnable {

	public final MainActivity activity;

	@Override
	public void run() {
		// A finished game screen takes no more checks.
		if (this.activity.isFinishing()) return;
		// A check fails if either flag is false; one passing check resets the counter to zero.
		if (!SessionHolder.primarySocket.connected() || !this.activity.backgroundMusicOn) {
			final int n = this.activity.idleCounter + 1;
			this.activity.idleCounter = (short) n;
			// After five failed checks, notify the user and close the activity
			if (n >= 5) {
				// The flag chooses the message, code 10058 when set and 10059 otherwise.
				this.activity.showMessageDialog(this.activity.backgroundMusicOn
										 ? "Disconnected from server.\nSunucu ile iletişim kesildi veya bağlanılamadı. (10058)"
										 : "Disconnected from server.\nUzun süre oyun ekranı arkaplanda kaldı. (10059)", "O K", 1, 4, 0);
				// Waits 3 s so the message can be read; does nothing if already finishing.
				new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {
							if (!ConnectionWatchdog.this.activity.isFinishing()) {
								SessionHolder.primarySocket.disconnect();
								ConnectionWatchdog.this.activity.finish();
							}
						}
					}, 3000L);
			}
		} else {
			this.activity.idleCounter = 0;
		}
		// Reposts until the screen finishes, so five failed checks take about 5 × 65 = 325 s.
		new Handler().postDelayed(new ConnectionWatchdog(this.activity), 65000L);
	}

	public ConnectionWatchdog(final MainActivity activity) {
		this.activity = activity;
	}
}
