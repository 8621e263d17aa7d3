/*
 * Cancel handler for the player-name confirmation box that NameConfirmClickListener builds. It
 * reaches the activity through that listener, so the cleared field is the one ConfirmNameListener
 * would otherwise fill.
 */
package com.braravik.magicanvil;

import android.app.Dialog;
import android.view.View;

/**
 * Cancel clears newPlayerName and closes the confirmation. No request is sent.
 */
public class CancelNameListener implements View.OnClickListener {

    public final NameConfirmClickListener clickListener;
    public final Dialog dialog;

    public CancelNameListener(NameConfirmClickListener clickListener, Dialog dialog) {
        this.clickListener = clickListener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        clickListener.activity.newPlayerName = "";
        dialog.dismiss();
    }
}
