/*
 * Animates the login screen's top banner one frame per run, then reposts itself with a delay set
 * by the step. Frames go top1, top2, top3, top4, top3, top2, so the sequence bounces. The delay is
 * 400 ms after top1 and top4 and 170 ms after the others. screenMode and bannerDelay live on the
 * activity, so any other runnable that changes them also shifts this cycle.
 */
package app.mainui;

import android.os.Handler;

import com.braravik.magicanvil.Kologin;
import com.braravik.magicanvil.R;

public class TopBannerCycler implements Runnable {

	public final Kologin act;

	@Override
	public void run() {
		// A finished login screen stops the cycle.
		if (act.isFinishing()) return;
		// A full pass takes 400+170+170+400+170+170 = 1480 ms. A screenMode outside 1–6 matches no
		// branch, so the frame stays and the repost uses the current bannerDelay.
		if (act.screenMode == 1) {
			act.bannerDelay = 400;
			act.screenMode = 2;
			act.karusTopImage.setBackgroundDrawable(act.getResources().getDrawable(R.drawable.top1));
		} else if (act.screenMode == 2) {
			act.bannerDelay = 170;
			act.screenMode = 3;
			act.karusTopImage.setBackgroundDrawable(act.getResources().getDrawable(R.drawable.top2));
		} else if (act.screenMode == 3) {
			act.bannerDelay = 170;
			act.screenMode = 4;
			act.karusTopImage.setBackgroundDrawable(act.getResources().getDrawable(R.drawable.top3));
		} else if (act.screenMode == 4) {
			act.bannerDelay = 400;
			act.screenMode = 5;
			act.karusTopImage.setBackgroundDrawable(act.getResources().getDrawable(R.drawable.top4));
		} else if (act.screenMode == 5) {
			act.bannerDelay = 170;
			act.screenMode = 6;
			act.karusTopImage.setBackgroundDrawable(act.getResources().getDrawable(R.drawable.top3));
		} else if (act.screenMode == 6) {
			act.bannerDelay = 170;
			// The same screenMode and bannerDelay fields drive BackgroundCycler.
			act.screenMode = 1;
			act.karusTopImage.setBackgroundDrawable(act.getResources().getDrawable(R.drawable.top2));
		}
		// Posts a fresh instance each step, so the cycle runs until the screen finishes.
		new Handler().postDelayed(new TopBannerCycler(act), act.bannerDelay);
	}

	public TopBannerCycler(final Kologin act) {
		this.act = act;
	}
}
