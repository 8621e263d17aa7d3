package app.mainui;

import android.view.View;

import com.braravik.magicanvil.MainActivity;

/**
 * Cancel button of the job confirmation: closes it, nothing is sent, and the bought job change goes back to its choice.
 */
public class CancelJobListener implements View.OnClickListener {

	public final MainActivity activity;

	public CancelJobListener(final MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.jobConfirmDialog.dismiss();
		MainActivity.showJobChoice(activity);
	}
}
