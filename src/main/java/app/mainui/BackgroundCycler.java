package app.mainui;

import android.os.Handler;

import com.braravik.magicanvil.Kologin;
import com.braravik.magicanvil.R;

public class BackgroundCycler implements Runnable {

	public final Kologin act;

	@Override
	public void run() {
		// A finished login screen stops the loop.
		if (act.isFinishing()) return;
		// Frames run sac1, sac2, sac3, sac4, sac3, sac2: 400 ms on sac1 and sac4, 170 ms
		// otherwise, 1480 ms per loop.
		if (act.screenMode == 1) {
			act.bannerDelay = 400;
			act.screenMode = 2;
			act.humanSacImage.setBackgroundDrawable(act.getResources().getDrawable(R.drawable.sac1));
		} else if (act.screenMode == 2) {
			act.bannerDelay = 170;
			act.screenMode = 3;
			act.humanSacImage.setBackgroundDrawable(act.getResources().getDrawable(R.drawable.sac2));
		} else if (act.screenMode == 3) {
			act.bannerDelay = 170;
			act.screenMode = 4;
			act.humanSacImage.setBackgroundDrawable(act.getResources().getDrawable(R.drawable.sac3));
		} else if (act.screenMode == 4) {
			act.bannerDelay = 400;
			act.screenMode = 5;
			act.humanSacImage.setBackgroundDrawable(act.getResources().getDrawable(R.drawable.sac4));
		} else if (act.screenMode == 5) {
			act.bannerDelay = 170;
			act.screenMode = 6;
			act.humanSacImage.setBackgroundDrawable(act.getResources().getDrawable(R.drawable.sac3));
		} else if (act.screenMode == 6) {
			act.bannerDelay = 170;
			// The same screenMode and bannerDelay fields drive TopBannerCycler.
			act.screenMode = 1;
			act.humanSacImage.setBackgroundDrawable(act.getResources().getDrawable(R.drawable.sac2));
		}
		// Posts a fresh instance, so the loop runs until the screen finishes. A screenMode outside 1–6 just
		// reposts.
		new Handler().postDelayed(new BackgroundCycler(act), act.bannerDelay);
	}

	public BackgroundCycler(final Kologin act) {
		this.act = act;
	}
}
