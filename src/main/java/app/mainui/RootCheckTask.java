package app.mainui;

import android.os.Handler;
import android.widget.Toast;

import com.braravik.magicanvil.MainActivity;

public class RootCheckTask implements Runnable {

	public final MainActivity activity;

	@Override
	public void run() {
		// Both conditions must hold to finish; otherwise it rechecks every 3 s until the screen finishes.
		if (MainActivity.isDeviceRooted() && this.activity.autoSave) {
			Toast.makeText(this.activity, "Disconnected From Server! Root algılandı.", Toast.LENGTH_LONG).show();
			if (!this.activity.isFinishing()) {
				this.activity.finish();
			}
		} else if (!this.activity.isFinishing()) {
			new Handler().postDelayed(new RootCheckTask(this.activity), 3000L);
		}
	}

	public RootCheckTask(final MainActivity activity) {
		this.activity = activity;
	}
}
