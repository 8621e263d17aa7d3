package app.mainui;

import android.view.View;

import com.braravik.magicanvil.MainActivity;

public class CharacterSelectFourClickListener implements View.OnClickListener {

	public final MainActivity activity;

	@Override
	public void onClick(View view) {
		// A lookup failure throwing e.b.b_2 is only logged; the click then does nothing.
		try {
			this.activity.showPlayerMenu(this.activity.fourthRank.a("strCharID").toString());
		} catch (e.b.b_2 ex) {
			ex.printStackTrace();
		}
	}

	public CharacterSelectFourClickListener(final MainActivity activity) {
		this.activity = activity;
	}
}
