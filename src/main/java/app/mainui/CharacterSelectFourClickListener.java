package app.mainui;

import android.view.View;

import org.json.JSONException;

import com.braravik.magicanvil.MainActivity;

public class CharacterSelectFourClickListener implements View.OnClickListener {

	public final MainActivity activity;

	@Override
	public void onClick(View view) {
		// A lookup failure throwing JSONException is only logged; the click then does nothing.
		try {
			this.activity.showPlayerMenu(this.activity.fourthRank.get("strCharID").toString());
		} catch (JSONException ex) {
			ex.printStackTrace();
		}
	}

	public CharacterSelectFourClickListener(final MainActivity activity) {
		this.activity = activity;
	}
}
