/*
 * Builds a code entry dialog at click time from the message_box layout, inserting an EditText
 * between the message text and the button row with RelativeLayout rules. Sending requires
 * non-blank input, shows the shared loading dialog, emits the trimmed code as "epinkodu" on the
 * primary socket, then closes both the code dialog and the store dialog passed in. Cancelling
 * closes only the code dialog.
 */
package app.mainui;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.view.Window;

import org.json.JSONException;
import org.json.JSONObject;

import com.braravik.magicanvil.MainActivity;
import com.braravik.magicanvil.R;

/**
 * The store's code button: asks for an E-PIN code (the one Shopier mails), sends it and closes the
 * store, whose balance changes once the server takes the code.
 */
public class RedeemCodeClickListener implements View.OnClickListener {

	public final MainActivity activity;
	public final Dialog dialog;

	public RedeemCodeClickListener(final MainActivity activity, final Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		// A new dialog and field are built on every tap, so no text carries over from an earlier
		// attempt.
		final Dialog codeDialog = new Dialog(activity);
		codeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		codeDialog.setContentView(R.layout.message_box);
		codeDialog.setCancelable(true);
		final TextView text = (TextView) codeDialog.findViewById(R.id.textYazi);
		text.setText("E-PIN kodunu yaz.");
		final EditText code = new EditText(activity);
		// A generated id lets the button row's BELOW rule refer to the new field;
		// View.generateViewId needs API 17 or later.
		code.setId(View.generateViewId());
		// the field goes under the text, the buttons under the field
		RelativeLayout.LayoutParams under = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		under.addRule(RelativeLayout.BELOW, R.id.textYazi);
		((RelativeLayout) text.getParent()).addView(code, 1, under);
		Button ok = (Button) codeDialog.findViewById(R.id.tamam);
		((RelativeLayout.LayoutParams) ((View) ok.getParent()).getLayoutParams()).addRule(RelativeLayout.BELOW, code.getId());
		Button cancel = (Button) codeDialog.findViewById(R.id.iptal);
		ok.setText("Gönder");
		cancel.setText("Vazgeç");
		cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				codeDialog.dismiss();
			}
		});
		ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Blank or spaces-only input only shows a toast, leaving the dialog open with
				// nothing sent.
				if (code.getText().toString().trim().equals("")) {
					Toast.makeText(activity, "Kodu yaz.", Toast.LENGTH_SHORT).show();
					return;
				}
				JSONObject data = new JSONObject();
				try {
					data.put("epinkodu", code.getText().toString().trim());
				} catch (JSONException e) {
					e.printStackTrace();
				}
				// The activity check avoids showing a dialog for an activity that is finishing.
				if (!activity.loadingDialog.isShowing() && !activity.isFinishing()) {
					activity.loadingDialog.show();
				}
				SessionHolder.primarySocket.emit(SessionHolder.mainSession.b(""), data);
				codeDialog.dismiss();
				dialog.dismiss();
			}
		});
		codeDialog.show();
	}
}
