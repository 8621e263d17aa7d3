/*
 * Adds a further 550 ms delay after ItemRevealTask and then starts RevealItemsTask.
 * RevealItemsTask reads the picked card's index and the activity back through reveal.
 */
package com.braravik.magicanvil;

import android.os.Handler;

public class DelayedRevealTask implements Runnable {

    public final ItemRevealTask reveal;

    public DelayedRevealTask(ItemRevealTask reveal) {
        this.reveal = reveal;
    }

    @Override
    public void run() {
        new Handler().postDelayed(new RevealItemsTask(this), 550);
    }
}
