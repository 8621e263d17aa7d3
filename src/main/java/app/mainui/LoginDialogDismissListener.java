/*
 * Dismisses the held dialog on click; the login activity handed to the constructor is discarded.
 */
package app.mainui;

import android.app.Dialog;
import android.view.View;

import com.braravik.magicanvil.Kologin;

public class LoginDialogDismissListener implements View.OnClickListener {

	public final Dialog dialog;

	@Override
	public void onClick(View view) {
		this.dialog.dismiss();
	}

	public LoginDialogDismissListener(final Kologin activity, final Dialog dialog) {
		this.dialog = dialog;
	}

}
