/*
 * When a fade animation ends, hides the logo view and gives it the stored drawable. After 200 ms
 * it either starts another logo animation or shows the server list.
 */
package app.mainui;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;

import com.braravik.magicanvil.Kologin;

public class BackgroundFadeListener implements Animation.AnimationListener {

	public final Kologin act;

	public BackgroundFadeListener(final Kologin owner, final Drawable drawable) {
		act = owner;
		background = drawable;
	}

	public final Drawable background;

	@Override
	public void onAnimationEnd(Animation animation) {
		act.logoImage.setVisibility(View.GONE);
		act.logoImage.setBackgroundDrawable(background);
		new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					// A splashStage below 3 runs another logo animation; from 3 upward the server
					// list is shown instead.
					if (act.splashStage < 3) {
						Kologin.startLogoAnimation(act);
					} else {
						act.showServerList();
					}
				}
			}, 200L);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}
}
