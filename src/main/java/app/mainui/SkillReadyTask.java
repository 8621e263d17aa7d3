package app.mainui;

import com.braravik.magicanvil.MainActivity;

/**
 * Runs a second after a skill is cast and lets the player cast the next one.
 */
public class SkillReadyTask implements Runnable {

	public final MainActivity activity;

	public SkillReadyTask(final MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.skillReady = true;
	}
}
