/*
 * On click shows a second fixed ranking text through showMessageDialog, using the same button
 * label and numeric arguments as RankingInfoClickListener.
 */
package app.mainui;

import android.view.View;

import com.braravik.magicanvil.MainActivity;

public class RankingRefreshInfoListener implements View.OnClickListener {

	public final MainActivity act;

	public RankingRefreshInfoListener(final MainActivity act) {
		this.act = act;
	}

	@Override
	public void onClick(View view) {
		act.showMessageDialog("- Sıralama, her 3 saatte bir yenilenir.\n- Sıralamada yer alacak oyuncular 7 gün içerisinde en az 1 defa oyuna giriş yapmalıdır.", "Tamam", 1, 1, 0);
	}
}
