/*
 * Handles the first step of a player rename: a click checks the length of the text field and then
 * replaces the entry dialog with a second confirm/cancel dialog. The two buttons of that dialog
 * receive CancelNameListener and ConfirmNameListener, built around this instance. Those listeners
 * read activity, nameField and parts from it. The new name is only staged on the activity when
 * Onayla is pressed.
 */
package com.braravik.magicanvil;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import common.ui.view.helper.UiHelper;

/**
 * Validates the new name, then opens a confirm/cancel box. parts supplies the three arguments
 * later passed to showBuyConfirm.
 */
public class NameConfirmClickListener implements View.OnClickListener {

    public final MainActivity activity;
    public final EditText nameField;
    public final Dialog dialog;
    public final String[] parts;

    public NameConfirmClickListener(MainActivity activity, EditText nameField, Dialog d, String[] parts) {
        this.activity = activity;
        this.nameField = nameField;
        this.dialog = d;
        this.parts = parts;
    }

    public void onClick(View v) {
        // The range is inclusive: a 2-character name gets the toast, and names of 3 through 21
        // characters pass.
        if (UiHelper.textLength(nameField) >= 3 && UiHelper.textLength(nameField) <= 21) {
            // The entry dialog is closed before the confirmation opens, so only one dialog is
            // visible at a time.
            dialog.dismiss();
            Dialog confirmDialog = new Dialog(activity);
            Button tamam = (Button) UiHelper.setUpDialog(confirmDialog, Window.FEATURE_NO_TITLE, R.layout.message_box, false, R.id.tamam);
            Button iptal = (Button) confirmDialog.findViewById(R.id.iptal);
            TextView txt = (TextView) confirmDialog.findViewById(R.id.textYazi);
            // The prompt quotes the raw text, while ConfirmNameListener stores the trimmed form.
            txt.setText(UiHelper.builderOf("Yeni isminin ").append(nameField.getText().toString()).append(" olmasını onaylıyor musun?").toString());
            tamam.setText("Onayla");
            iptal.setText("Vazgeç");
            // Both listeners dismiss confirmDialog, since the entry dialog is already closed by
            // this point.
            iptal.setOnClickListener(new CancelNameListener(this, confirmDialog));
            tamam.setOnClickListener(new ConfirmNameListener(this, confirmDialog));
        } else {
            Toast.makeText(activity, "Yeni ismin 3 karakterden az veya 21 karakterden uzun olamaz.", Toast.LENGTH_LONG).show();
        }
    }
}
