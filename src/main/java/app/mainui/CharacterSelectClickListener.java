package app.mainui;

import android.view.View;

import org.json.JSONException;

import com.braravik.magicanvil.MainActivity;

public class CharacterSelectClickListener implements View.OnClickListener {

	public final MainActivity activity;

	@Override
	public void onClick(View view) {
		// A lookup failure throwing JSONException is only logged; the click then does nothing.
		try {
			this.activity.showPlayerMenu(this.activity.firstRank.get("strCharID").toString());
		} catch (JSONException ex) {
			ex.printStackTrace();
		}
	}

	public CharacterSelectClickListener(final MainActivity activity) {
		this.activity = activity;
	}
}
