/*
 * Final step of the card reveal chain. For slots 1 to 4, except the one the player picked, it
 * makes the icon, name and count views visible. It sets each card's background to sanskartidrop
 * and flips all four views in over 1500 ms. It then re-enables the yeniOyun button in cardDialog
 * and clears activity.isBusy. The chain therefore ends about 2050 ms after ItemRevealTask runs.
 */
package com.braravik.magicanvil;

import android.view.View;

import common.ui.view.helper.UiHelper;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

public class RevealItemsTask implements Runnable {

    private final DelayedRevealTask delayed;

    public RevealItemsTask(DelayedRevealTask delayed) {
        this.delayed = delayed;
    }

    @Override
    public void run() {
        // Reveal the remaining cards that were not picked
        for (int z = 1; z < 5; z++) {
            // Example: with index 3, slots 1, 2 and 4 are revealed. An index outside 1 to 4 would
            // reveal all four slots.
            if (z != delayed.reveal.index) {
                UiHelper.findDialogView(delayed.reveal.activity, delayed.reveal.activity.getResources(), UiHelper.indexedName("item", z, "_icon"), "id", delayed.reveal.activity.cardDialog).setVisibility(View.VISIBLE);
                UiHelper.findDialogView(delayed.reveal.activity, delayed.reveal.activity.getResources(), UiHelper.indexedName("item", z, "_itemname"), "id", delayed.reveal.activity.cardDialog).setVisibility(View.VISIBLE);
                UiHelper.findDialogView(delayed.reveal.activity, delayed.reveal.activity.getResources(), UiHelper.indexedName("item", z, "_itemcount"), "id", delayed.reveal.activity.cardDialog).setVisibility(View.VISIBLE);
                // The other cards get the image as the background of their kart view, whereas
                // ItemRevealTask sets it on the picked ImageView directly.
                UiHelper.findDialogView(delayed.reveal.activity, delayed.reveal.activity.getResources(), UiHelper.indexedKey("kart", z), "id", delayed.reveal.activity.cardDialog).setBackgroundDrawable(delayed.reveal.activity.getResources().getDrawable(R.drawable.sanskartidrop));
                YoYo.with(Techniques.FlipInY).duration(1500).playOn(UiHelper.findDialogView(delayed.reveal.activity, delayed.reveal.activity.getResources(), UiHelper.indexedKey("kart", z), "id", delayed.reveal.activity.cardDialog));
                YoYo.with(Techniques.FlipInY).duration(1500).playOn(UiHelper.findDialogView(delayed.reveal.activity, delayed.reveal.activity.getResources(), UiHelper.indexedName("item", z, "_icon"), "id", delayed.reveal.activity.cardDialog));
                YoYo.with(Techniques.FlipInY).duration(1500).playOn(UiHelper.findDialogView(delayed.reveal.activity, delayed.reveal.activity.getResources(), UiHelper.indexedName("item", z, "_itemname"), "id", delayed.reveal.activity.cardDialog));
                YoYo.with(Techniques.FlipInY).duration(1500).playOn(UiHelper.findDialogView(delayed.reveal.activity, delayed.reveal.activity.getResources(), UiHelper.indexedName("item", z, "_itemcount"), "id", delayed.reveal.activity.cardDialog));
            }
        }

        // The button is enabled only here, at the end of the chain, after the last flips have been
        // started.
        delayed.reveal.activity.cardDialog.findViewById(R.id.yeniOyun).setEnabled(true);

        // In the shown code, isBusy is set back to false only here, once the reveal chain has
        // finished.
        delayed.reveal.activity.isBusy = false;
    }
}
