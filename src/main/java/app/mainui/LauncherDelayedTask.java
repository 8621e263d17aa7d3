package app.mainui;

import com.braravik.magicanvil.Launcher;
import com.braravik.magicanvil.R;

/**
 * Runs a while after the launcher starts: when the login server has not answered by then (the start
 * button still off and no status shown), the launcher says that the connection failed.
 */
public class LauncherDelayedTask implements Runnable {
	public final Launcher launcher;

	public LauncherDelayedTask(Launcher launcher) {
		this.launcher = launcher;
	}

	@Override
	public void run() {
		if (launcher.isFinishing() || launcher.oynatcik.isEnabled() || launcher.oyunekran.length() > 0) return;
		launcher.oyunekran.setText("LogIn Server Connection failed! Please retry connecting!");
		launcher.loadingBar.setBackgroundDrawable(launcher.getResources().getDrawable(R.drawable.launcher_loading_normal));
	}
}
