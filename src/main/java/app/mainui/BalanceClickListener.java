package app.mainui;

import android.view.View;

import com.braravik.magicanvil.MainActivity;

/**
 * Tapping the credit balance of the store explains it, with the amount from prefs "magiccash".
 */
public class BalanceClickListener implements View.OnClickListener {

	public final MainActivity activity;

	public BalanceClickListener(final MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.showMessageDialog("Oyun kredin: " + activity.prefs.getInt("magiccash", 0) + "\nSatın alırken oyun kredin ve bonus oyun kredin birlikte kullanılır.", "Tamam", 1, 1, 0);
	}
}
