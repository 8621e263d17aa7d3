/*
 * Maps each technique to property animators on the given view, which the composer plays together;
 * this stub defines only six techniques, far fewer than the library.
 */
package com.daimajia.androidanimations.library;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

/** Small replacement for the view-animations library's techniques: the ones the code names, each a set of property animators. */
public enum Techniques {
	FlipInY, Pulse, BounceInUp, TakingOff, Swing, ZoomOut;

	Animator[] animators(View v) {
		switch (this) {
			case FlipInY:
				return new Animator[] {ObjectAnimator.ofFloat(v, "rotationY", 90, -15, 15, 0), ObjectAnimator.ofFloat(v, "alpha", 0.25f, 0.5f, 0.75f, 1)};
			case Pulse:
				return new Animator[] {ObjectAnimator.ofFloat(v, "scaleX", 1, 1.1f, 1), ObjectAnimator.ofFloat(v, "scaleY", 1, 1.1f, 1)};
			case BounceInUp:
				return new Animator[] {ObjectAnimator.ofFloat(v, "alpha", 0, 1, 1, 1), ObjectAnimator.ofFloat(v, "translationY", v.getMeasuredHeight(), -30, 10, 0)};
			case TakingOff:
				return new Animator[] {ObjectAnimator.ofFloat(v, "scaleX", 1, 1.5f), ObjectAnimator.ofFloat(v, "scaleY", 1, 1.5f), ObjectAnimator.ofFloat(v, "alpha", 1, 0)};
			case Swing:
				return new Animator[] {ObjectAnimator.ofFloat(v, "rotation", 0, 10, -10, 6, -6, 3, -3, 0)};
			default: // ZoomOut
				return new Animator[] {ObjectAnimator.ofFloat(v, "alpha", 1, 0, 0), ObjectAnimator.ofFloat(v, "scaleX", 1, 0.3f, 0), ObjectAnimator.ofFloat(v, "scaleY", 1, 0.3f, 0)};
		}
	}
}
