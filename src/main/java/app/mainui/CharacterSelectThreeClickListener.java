package app.mainui;

import android.view.View;

import com.braravik.magicanvil.MainActivity;

public class CharacterSelectThreeClickListener implements View.OnClickListener {

	public final MainActivity activity;

	@Override
	public void onClick(View view) {
		// A lookup failure throwing e.b.b_2 is only logged; the click then does nothing.
		try {
			this.activity.showPlayerMenu(this.activity.thirdRank.a("strCharID").toString());
		} catch (e.b.b_2 ex) {
			ex.printStackTrace();
		}
	}

	public CharacterSelectThreeClickListener(final MainActivity activity) {
		this.activity = activity;
	}
}
