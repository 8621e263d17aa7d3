package com.daimajia.androidanimations.library;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.view.View;

/** Small replacement for the view-animations library: plays a technique on a view with Android's animators. */
public class YoYo {
	public static AnimationComposer with(Techniques technique) {
		return new AnimationComposer(technique);
	}

	public static class AnimationComposer {
		private final Techniques technique;
		private long duration = 1000, delay;
		private int repeat;

		AnimationComposer(Techniques technique) {
			this.technique = technique;
		}

		public AnimationComposer duration(long ms) {
			duration = ms;
			return this;
		}

		public AnimationComposer delay(long ms) {
			delay = ms;
			return this;
		}

		/** how many times to play it again after the first time */
		public AnimationComposer repeat(int times) {
			repeat = times;
			return this;
		}

		public AnimatorSet playOn(View target) {
			Animator[] parts = technique.animators(target);
			for (Animator part : parts) {
				((ValueAnimator) part).setRepeatCount(repeat);
			}
			AnimatorSet set = new AnimatorSet();
			set.playTogether(parts);
			set.setDuration(duration);
			set.setStartDelay(delay);
			set.start();
			return set;
		}
	}
}
