/*
 * Second half of the button flash that HighlightButton starts. 100 ms after the tint, this task
 * re-enables the skill button and restores its drawable, chosen by itemKey, when the mana rule
 * allows it. It then plays a click sound and hides the circle overlay.
 */
package com.braravik.magicanvil;

import android.content.res.Resources;
import android.view.View;

import common.ui.view.helper.UiHelper;

public class EnableButtonTask implements Runnable {

    private final HighlightButton highlight;

    public EnableButtonTask(HighlightButton highlight) {
        this.highlight = highlight;
    }

    @Override
    public void run() {
        // Mana potions and abyssfire are always re-enabled; other skills only if the current mana covers their cost
        if (highlight.itemKey.startsWith("manapot") || highlight.itemKey.startsWith("abyssfire") || highlight.activity.prefs.getInt("currentmana", 500) >= Integer.parseInt(highlight.activity.skillData.get(highlight.itemKey).split("#")[3])) {
            // Example: a skillData entry whose fourth '#' field is "40" passes when currentmana is
            // 60, and fails at 30. When no mana is stored, the default of 500 is compared.
            highlight.button.setEnabled(true);

            Resources res = highlight.activity.getResources();
            Resources appRes = highlight.activity.appContext.getResources();
            // The drawable is looked up by name, using itemKey with the resource type "drawable".
            highlight.button.setBackgroundDrawable(UiHelper.drawableByName(highlight.activity.appContext, appRes, highlight.itemKey, "drawable", res));
        }

        // The sound and the hidden overlay happen on every run, including runs where the button
        // stays as it was.
        highlight.activity.playSound(R.raw.ui_button1);

        highlight.display.setVisibility(View.INVISIBLE);
    }
}
