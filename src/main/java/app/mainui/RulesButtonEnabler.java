package app.mainui;

import android.widget.Button;

import com.braravik.magicanvil.Kologin;

/** Turns on the rules dialog's accept button once the reading time is over. */
public class RulesButtonEnabler implements Runnable {

	public final Button button;

	public RulesButtonEnabler(final Kologin activity, final Button button) {
		this.button = button;
	}

	@Override
	public void run() {
		button.setEnabled(true);
	}
}
