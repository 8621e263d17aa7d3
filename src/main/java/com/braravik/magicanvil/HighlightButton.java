/*
 * First step of a button flash. It tints the CircleDisplay translucent white (alpha 100 of 255)
 * and then posts EnableButtonTask 100 ms later. That task reads activity, display, itemKey and
 * button back from this object.
 */
package com.braravik.magicanvil;

import android.graphics.Color;
import android.os.Handler;
import android.widget.Button;

public class HighlightButton implements Runnable {

    public final MainActivity activity;
    public final CircleDisplay display;
    public final String itemKey;
    public final Button button;

    public HighlightButton(MainActivity activity, CircleDisplay display, String itemKey, Button button) {
        this.activity = activity;
        this.display = display;
        this.itemKey = itemKey;
        this.button = button;
    }

    @Override
    public void run() {
        display.setColor(Color.argb(100, 255, 255, 255));
        new Handler().postDelayed(new EnableButtonTask(this), 100L);
    }
}
