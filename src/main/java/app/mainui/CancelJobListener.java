package app.mainui;

import android.view.View;

import com.braravik.magicanvil.MainActivity;

/**
 * Cancel button of the job choice: closes it, nothing is sent.
 */
public class CancelJobListener implements View.OnClickListener {

	public final MainActivity activity;

	public CancelJobListener(final MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.jobConfirmDialog.dismiss();
	}
}
