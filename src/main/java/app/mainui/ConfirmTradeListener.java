package app.mainui;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;

import org.json.JSONException;
import org.json.JSONObject;

import com.braravik.magicanvil.MainActivity;

/**
 * OK button of the trade confirmation: disables both buttons so the trade is sent once, sends the
 * item given, the item wanted and the coins asked, then closes the confirmation while the loading
 * dialog waits for the server's answer.
 */
public class ConfirmTradeListener implements View.OnClickListener {

	public final MainActivity activity;
	public final Button okButton;
	public final Button cancelButton;
	/** The item given up. */
	public final String givenItem;
	/** The item received. */
	public final String wantedItem;
	public final long coins;
	public final Dialog dialog;

	public ConfirmTradeListener(final MainActivity activity, final Button okButton, final Button cancelButton, final String givenItem, final String wantedItem, final long coins, final Dialog dialog) {
		this.activity = activity;
		this.okButton = okButton;
		this.cancelButton = cancelButton;
		this.givenItem = givenItem;
		this.wantedItem = wantedItem;
		this.coins = coins;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		okButton.setEnabled(false);
		cancelButton.setEnabled(false);
		JSONObject data = new JSONObject();
		try {
			data.put("verilenitem", givenItem);
			data.put("takasitem", wantedItem);
			data.put("coins", coins);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		if (!activity.loadingDialog.isShowing() && !activity.isFinishing()) {
			activity.loadingDialog.show();
		}
		SessionHolder.primarySocket.emit(SessionHolder.mainSession.b(""), data);
		dialog.dismiss();
	}
}
