/*
 * On click, dismisses the dialog and disconnects each SessionHolder socket that is set and still
 * connected. It then finishes the login activity.
 */
package app.mainui;

import android.app.Dialog;
import android.view.View;

import com.braravik.magicanvil.Kologin;

public class ExitClickListener implements View.OnClickListener {

	public final Kologin activity;

	public final Dialog dialog;

	@Override
	public void onClick(View view) {
		dialog.dismiss();
		// Close any open sockets before leaving
		if (SessionHolder.primarySocket != null) {
			if (SessionHolder.primarySocket.connected()) {
				SessionHolder.primarySocket.disconnect();
			}
		}
		if (SessionHolder.secondarySocket != null) {
			if (SessionHolder.secondarySocket.connected()) {
				SessionHolder.secondarySocket.disconnect();
			}
		}

		activity.finish();
	}

	public ExitClickListener(final Kologin activity, final Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}
}
