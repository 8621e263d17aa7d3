package app.mainui;

import android.view.View;

import com.braravik.magicanvil.MainActivity;

/**
 * Tapping the bonus credit balance of the store explains it, with the amount from prefs
 * "bonuscash".
 */
public class BonusClickListener implements View.OnClickListener {

	public final MainActivity activity;

	public BonusClickListener(final MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.showMessageDialog("Bonus oyun kredin: " + activity.prefs.getInt("bonuscash", 0) + "\nSatın alırken oyun kredin ve bonus oyun kredin birlikte kullanılır.", "Tamam", 1, 1, 0);
	}
}
