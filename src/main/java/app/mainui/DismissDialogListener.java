/*
 * Dismisses its dialog when clicked; only the dialog is kept, the activity argument is dropped.
 */
package app.mainui;

import android.app.Dialog;
import android.view.View;

import com.braravik.magicanvil.MainActivity;

public class DismissDialogListener implements View.OnClickListener {

	public final Dialog dialog;

	@Override
	public void onClick(View view) {
		dialog.dismiss();
	}

	public DismissDialogListener(final MainActivity act, final Dialog dialog) {
		this.dialog = dialog;
	}

}
