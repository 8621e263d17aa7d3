package app.mainui;

import android.os.Handler;

import com.braravik.magicanvil.Kologin;
import com.braravik.magicanvil.R;

public class BackgroundCycler implements Runnable {

	public final Kologin act;

	@Override
	public void run() {
		// Frames run sac1, sac2, sac3, sac4, sac3, sac2: 400 ms on sac1 and sac4, 170 ms
		// otherwise, 1480 ms per loop.
		if (act.modeFlag == 1) {
			act.splashDelay = 400;
			act.modeFlag = 2;
			act.humanSacImage.setBackgroundDrawable(act.getResources().getDrawable(R.drawable.sac1));
		} else if (act.modeFlag == 2) {
			act.splashDelay = 170;
			act.modeFlag = 3;
			act.humanSacImage.setBackgroundDrawable(act.getResources().getDrawable(R.drawable.sac2));
		} else if (act.modeFlag == 3) {
			act.splashDelay = 170;
			act.modeFlag = 4;
			act.humanSacImage.setBackgroundDrawable(act.getResources().getDrawable(R.drawable.sac3));
		} else if (act.modeFlag == 4) {
			act.splashDelay = 400;
			act.modeFlag = 5;
			act.humanSacImage.setBackgroundDrawable(act.getResources().getDrawable(R.drawable.sac4));
		} else if (act.modeFlag == 5) {
			act.splashDelay = 170;
			act.modeFlag = 6;
			act.humanSacImage.setBackgroundDrawable(act.getResources().getDrawable(R.drawable.sac3));
		} else if (act.modeFlag == 6) {
			act.splashDelay = 170;
			// The same modeFlag and splashDelay fields drive TopBannerCycler.
			act.modeFlag = 1;
			act.humanSacImage.setBackgroundDrawable(act.getResources().getDrawable(R.drawable.sac2));
		}
		final Kologin kologin = this.act;
		// Posts a fresh instance, so the loop never stops on its own. A modeFlag outside 1–6 just
		// reposts.
		new Handler().postDelayed(new BackgroundCycler(kologin), act.splashDelay);
	}

	public BackgroundCycler(final Kologin act) {
		this.act = act;
	}
}
