/*
 * Starts the animation stored in AnimationEndListener on layoutSlot014 again. AnimationEndListener
 * posts this task 4 seconds after the previous run ends.
 */
package com.braravik.magicanvil;

public class ShowViewTask implements Runnable {

    private final AnimationEndListener listener;

    public ShowViewTask(AnimationEndListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.layoutSlot014.startAnimation(listener.animation);
    }
}
