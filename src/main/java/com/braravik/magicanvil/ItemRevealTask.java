/*
 * Reveals the card the player picked in activity.cardDialog and then starts the timed reveal of
 * the other cards. The picked ImageView gets the sanskartidrop image. Its icon, name and count
 * views are made visible, flipped in over 1500 ms, and then pulsed. After 1500 ms,
 * DelayedRevealTask waits a further 550 ms before RevealItemsTask shows the rest. The remaining
 * cards therefore start flipping about 2050 ms after this runs.
 */
package com.braravik.magicanvil;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import common.ui.view.helper.UiHelper;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

public class ItemRevealTask implements Runnable {

    public final MainActivity activity;
    public final ImageView view;
    /**
     * Card slot number. RevealItemsTask walks slots 1 to 4 and skips the slot equal to this value.
     */
    public final int index;

    public ItemRevealTask(MainActivity activity, ImageView view, int index) {
        this.activity = activity;
        this.view = view;
        this.index = index;
    }

    @Override
    public void run() {
        UiHelper.setDrawable(activity, R.drawable.sanskartidrop, view);
        // View names are built from "item", the index and a suffix, and looked up as ids inside
        // cardDialog. The same three names are used for every step below.
        UiHelper.findDialogView(activity, activity.getResources(), UiHelper.appendIndex(UiHelper.builderOf("item"), index, "_icon"), "id", activity.cardDialog).setVisibility(View.VISIBLE);
        UiHelper.findDialogView(activity, activity.getResources(), UiHelper.appendIndex(UiHelper.builderOf("item"), index, "_itemname"), "id", activity.cardDialog).setVisibility(View.VISIBLE);
        UiHelper.findDialogView(activity, activity.getResources(), UiHelper.appendIndex(UiHelper.builderOf("item"), index, "_itemcount"), "id", activity.cardDialog).setVisibility(View.VISIBLE);
        YoYo.with(Techniques.FlipInY).duration(1500).playOn(UiHelper.findDialogView(activity, activity.getResources(), UiHelper.appendIndex(UiHelper.builderOf("item"), index, "_icon"), "id", activity.cardDialog));
        YoYo.with(Techniques.FlipInY).duration(1500).playOn(UiHelper.findDialogView(activity, activity.getResources(), UiHelper.appendIndex(UiHelper.builderOf("item"), index, "_itemname"), "id", activity.cardDialog));
        YoYo.with(Techniques.FlipInY).duration(1500).playOn(UiHelper.findDialogView(activity, activity.getResources(), UiHelper.appendIndex(UiHelper.builderOf("item"), index, "_itemcount"), "id", activity.cardDialog));
        // The 1500 ms delay matches the flip duration, so the pulses start when the flip ends.
        // repeat(2) is passed to the library as given.
        YoYo.with(Techniques.Pulse).repeat(2).delay(1500).playOn(UiHelper.findDialogView(activity, activity.getResources(), UiHelper.appendIndex(UiHelper.builderOf("item"), index, "_icon"), "id", activity.cardDialog));
        YoYo.with(Techniques.Pulse).repeat(2).delay(1500).playOn(UiHelper.findDialogView(activity, activity.getResources(), UiHelper.appendIndex(UiHelper.builderOf("item"), index, "_itemname"), "id", activity.cardDialog));
        YoYo.with(Techniques.Pulse).repeat(2).delay(1500).playOn(UiHelper.findDialogView(activity, activity.getResources(), UiHelper.appendIndex(UiHelper.builderOf("item"), index, "_itemcount"), "id", activity.cardDialog));

        // The follow-up task is posted at 1500 ms, when the flip ends, and runs at the same time
        // as the pulses.
        new Handler().postDelayed(new DelayedRevealTask(this), 1500);
    }
}
