/*
 * On click shows a fixed Turkish text about ranking refresh timing, point awards and weekly
 * rewards through showMessageDialog, with one button and fixed numeric arguments.
 */
package app.mainui;

import android.view.View;

import com.braravik.magicanvil.MainActivity;

public class RankingInfoClickListener implements View.OnClickListener {

	public final MainActivity act;

	public RankingInfoClickListener(final MainActivity act) {
		this.act = act;
	}

	@Override
	public void onClick(View view) {
		act.showMessageDialog("- Sıralama, her 30 dakikada bir yenilenir.\n- (+2) takı 1, (+3) takı 3\n(+8) silah/kıyafet 1, (+9) silah/kıyafet 2 ve (+10) silah/kıyafet 5 Magic Anvil Point kazandırır.\n - Her pazartesi saat 00:01:00'da ilk 10'da olan oyunculara özel ödüller verilir ve sıralama sıfırlanır.", "Tamam", 1, 1, 0);
	}
}
