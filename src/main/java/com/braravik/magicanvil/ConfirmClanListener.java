package com.braravik.magicanvil;

import android.app.Dialog;
import android.view.View;

public class ConfirmClanListener implements View.OnClickListener {

    public final ClanNameConfirmListener clickListener;
    public final Dialog dialog;

    public ConfirmClanListener(ClanNameConfirmListener clickListener, Dialog dialog) {
        this.clickListener = clickListener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // newClanName is set before showBuyConfirm is called, because that call receives only the
        // three parts values.
        clickListener.activity.newClanName = clickListener.nameField.getText().toString().trim();
        dialog.dismiss();
        clickListener.activity.showBuyConfirm(clickListener.parts[0], clickListener.parts[1], clickListener.parts[2]);
    }
}
