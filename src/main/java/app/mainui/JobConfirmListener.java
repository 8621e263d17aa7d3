package app.mainui;

import android.view.View;
import android.widget.Button;

import org.json.JSONException;
import org.json.JSONObject;

import com.braravik.magicanvil.MainActivity;

/**
 * OK button of the job choice: disables both buttons so the choice is sent once, sends the chosen
 * job and closes the confirmation while the loading dialog waits for the server's answer.
 */
public class JobConfirmListener implements View.OnClickListener {

	public final MainActivity activity;
	public final Button okButton;
	public final Button cancelButton;
	public final int job;

	public JobConfirmListener(final MainActivity activity, final Button okButton, final Button cancelButton, final int job) {
		this.activity = activity;
		this.okButton = okButton;
		this.cancelButton = cancelButton;
		this.job = job;
	}

	@Override
	public void onClick(View view) {
		okButton.setEnabled(false);
		cancelButton.setEnabled(false);
		JSONObject data = new JSONObject();
		try {
			data.put("secilenjob", job);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		if (!activity.loadingDialog.isShowing() && !activity.isFinishing()) {
			activity.loadingDialog.show();
		}
		SessionHolder.primarySocket.emit(SessionHolder.mainSession.b(""), data);
		activity.jobConfirmDialog.dismiss();
	}
}
