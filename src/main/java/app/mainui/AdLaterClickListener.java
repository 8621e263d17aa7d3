package app.mainui;

import android.app.Dialog;
import android.view.View;

import com.braravik.magicanvil.MainActivity;
import com.braravik.magicanvil.R;

/**
 * "Sonra" of the ad prompt: closes it and undoes what opening it did, so the shop can be closed
 * and the coin ad button used again.
 */
public class AdLaterClickListener implements View.OnClickListener {

	public final MainActivity activity;
	public final Dialog dialog;

	public AdLaterClickListener(final MainActivity activity, final Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		dialog.dismiss();
		activity.adWatched = 0;
		activity.itemShopDialog.findViewById(R.id.coinsekle).setEnabled(true);
		activity.itemShopDialog.findViewById(R.id.itemkazankapat).setEnabled(true);
	}
}
