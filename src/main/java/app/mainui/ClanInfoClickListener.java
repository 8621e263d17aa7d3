package app.mainui;

import android.view.View;

import com.braravik.magicanvil.MainActivity;

/**
 * Shows fixed clan ranking text in a message dialog; nothing here is read from live data.
 */
public class ClanInfoClickListener implements View.OnClickListener {

	public final MainActivity activity;

	public ClanInfoClickListener(final MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.showMessageDialog("- Clan sıralaması, her 30 dakikada bir yenilenir.\n- Clanın bilgilerini görmek için ismine dokun.", "Tamam", 1, 1, 0);
	}
}
