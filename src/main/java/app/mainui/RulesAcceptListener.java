/*
 * On click, stores a fixed value under a preference key to mark the rules as accepted, dismisses
 * the dialog, then shows a thank-you message that includes the saved user name.
 */
package app.mainui;

import android.app.Dialog;
import android.view.View;

import com.braravik.magicanvil.MainActivity;

import common.ui.view.helper.UiHelper;

public class RulesAcceptListener implements View.OnClickListener {

	public final Dialog dialog;

	public final MainActivity activity;

	public RulesAcceptListener(final MainActivity activity, final Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;

	}

	@Override
	public void onClick(View view) {
		activity.prefsEditor.putString("kurallariokudum", "2.496");
		// commit writes synchronously, so the flag is saved before the dialog closes and the
		// message appears.
		activity.prefsEditor.commit();
		this.dialog.dismiss();
		// If no user name is stored, the literal text "null" appears in the message.
		activity.showFadingMessage(UiHelper.builderOf("Oyunda huzuru sağlamak için uyguladığımız kuralları kabul ettiğin için teşekkürler ").append(activity.prefs.getString("strKnightUser", "null")).append(".").toString(), "Tamamdır", "samimi", "max_chan");
	}
}
