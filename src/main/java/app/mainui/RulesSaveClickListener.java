package app.mainui;

import android.app.Dialog;
import android.view.View;

import com.braravik.magicanvil.Kologin;

/** Accepting the rules on the login screen: stores the version read and closes the dialog. */
public class RulesSaveClickListener implements View.OnClickListener {

	public final Kologin activity;

	public final Dialog dialog;

	public RulesSaveClickListener(final Kologin activity, final Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		activity.gamePrefsEditor.putString("kurallariokudum", "2.496");
		activity.gamePrefsEditor.commit();
		dialog.dismiss();
	}
}
