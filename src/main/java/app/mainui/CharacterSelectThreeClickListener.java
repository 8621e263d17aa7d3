package app.mainui;

import android.view.View;

import org.json.JSONException;

import com.braravik.magicanvil.MainActivity;

public class CharacterSelectThreeClickListener implements View.OnClickListener {

	public final MainActivity activity;

	@Override
	public void onClick(View view) {
		// A lookup failure throwing JSONException is only logged; the click then does nothing.
		try {
			this.activity.showPlayerMenu(this.activity.thirdRank.get("strCharID").toString());
		} catch (JSONException ex) {
			ex.printStackTrace();
		}
	}

	public CharacterSelectThreeClickListener(final MainActivity activity) {
		this.activity = activity;
	}
}
