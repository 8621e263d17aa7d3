/*
 * Shows layoutSlot014 once an animation ends and schedules ShowViewTask to start the stored
 * animation on it again 4 seconds later. When this listener is registered on that same animation,
 * the result is a repeating animation separated by 4-second pauses.
 */
package com.braravik.magicanvil;

import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;

public class AnimationEndListener implements Animation.AnimationListener {

    public final MainActivity activity;
    public final Animation animation;

    public AnimationEndListener(MainActivity activity, Animation animation) {
        this.activity = activity;
        this.animation = animation;
    }

    @Override
    public void onAnimationStart(Animation arg0) {
    }

    @Override
    public void onAnimationRepeat(Animation arg0) {
    }

    @Override
    public void onAnimationEnd(Animation arg0) {
        activity.layoutSlot014.setVisibility(View.VISIBLE);
        // The 4000 ms gap is measured from the end of the animation. new Handler() binds to the
        // calling thread's looper, so ShowViewTask runs on the same thread as this callback.
        new Handler().postDelayed(new ShowViewTask(this), 4000L);
    }
}
