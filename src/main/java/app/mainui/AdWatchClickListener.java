package app.mainui;

import android.app.Dialog;
import android.view.View;

import com.braravik.magicanvil.MainActivity;
import com.braravik.magicanvil.R;

/**
 * "Evet" of the ad prompt: closes it, lets the shop be closed again, holds the next ad back for 15
 * minutes (prefs "reklamizlemetarihi", which the coin ad button checks) and plays the ad. The coin
 * ad button stays disabled, as adWatched is still 1.
 */
public class AdWatchClickListener implements View.OnClickListener {

	public final MainActivity activity;
	public final Dialog dialog;

	public AdWatchClickListener(final MainActivity activity, final Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		dialog.dismiss();
		activity.itemShopDialog.findViewById(R.id.itemkazankapat).setEnabled(true);
		activity.prefsEditor.putLong("reklamizlemetarihi", System.currentTimeMillis() + 15 * 60 * 1000L);
		activity.prefsEditor.commit();
		activity.showAdDialog();
	}
}
