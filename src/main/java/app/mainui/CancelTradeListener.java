package app.mainui;

import android.app.Dialog;
import android.view.View;

import com.braravik.magicanvil.MainActivity;

/**
 * Cancel button of the trade confirmation: closes it, nothing is sent.
 */
public class CancelTradeListener implements View.OnClickListener {

	public final MainActivity activity;
	public final Dialog dialog;

	public CancelTradeListener(final MainActivity activity, final Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		dialog.dismiss();
	}
}
