package app.mainui;

import android.app.Dialog;
import android.view.View;

import com.braravik.magicanvil.MainActivity;

/**
 * The store's close button (puskapat): closes the Power Up Store.
 */
public class PurchaseButtonListener implements View.OnClickListener {

	public final MainActivity activity;
	public final Dialog dialog;

	public PurchaseButtonListener(final MainActivity activity, final Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		dialog.dismiss();
	}
}
