package app.mainui;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import com.braravik.magicanvil.Kologin;
import com.braravik.magicanvil.R;

/**
 * Follows the splash logo's fade-in: the logo stays for the stage's time, then fades out, and
 * BackgroundFadeListener puts in the picture of the stage reached by then (splash1-3 for stages
 * 0-2; from stage 3 on the picture is kept, the server list comes next).
 */
public class LogoAnimationListener implements Animation.AnimationListener {

	public final Kologin act;

	public final int duration;

	public LogoAnimationListener(final Kologin act, final int duration) {
		this.act = act;
		this.duration = duration;
	}

	@Override
	public void onAnimationStart(Animation animation) {
		act.logoImage.setVisibility(View.VISIBLE);
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				// A skipped splash has shown the server list already
				if (act.splashSkipped != 0) return;
				int[] pictures = {R.drawable.splash1, R.drawable.splash2, R.drawable.splash3};
				Drawable next = act.splashStage < 3 ? act.getResources().getDrawable(pictures[act.splashStage]) : act.logoImage.getBackground();
				AlphaAnimation fadeOut = new AlphaAnimation(1.0F, 0.0F);
				fadeOut.setInterpolator(new AccelerateInterpolator());
				fadeOut.setDuration(300);
				fadeOut.setAnimationListener(new BackgroundFadeListener(act, next));
				act.logoImage.startAnimation(fadeOut);
			}
		}, duration);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}
}
