/*
 * Cancel handler for the clan-name confirmation box that ClanNameConfirmListener builds. It
 * reaches the activity through that listener, so the cleared field is the one ConfirmClanListener
 * would otherwise fill.
 */
package com.braravik.magicanvil;

import android.app.Dialog;
import android.view.View;

/**
 * Cancel clears newClanName and closes the confirmation. No request is sent.
 */
public class CancelClanListener implements View.OnClickListener {

    public final ClanNameConfirmListener clickListener;
    public final Dialog dialog;

    public CancelClanListener(ClanNameConfirmListener clickListener, Dialog dialog) {
        this.clickListener = clickListener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        clickListener.activity.newClanName = "";
        dialog.dismiss();
    }
}
