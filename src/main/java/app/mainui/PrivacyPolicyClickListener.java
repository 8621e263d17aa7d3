/*
 * On click, starts an ACTION_VIEW intent for a fixed PDF address; if no app can handle it,
 * startActivity throws ActivityNotFoundException.
 */
package app.mainui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.braravik.magicanvil.MainActivity;

public class PrivacyPolicyClickListener implements View.OnClickListener {

	public final MainActivity act;

	public PrivacyPolicyClickListener(final MainActivity act) {
		this.act = act;
	}

	@Override
	public void onClick(View view) {
		act.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.game-site.example/gizlilik.pdf")));
	}
}
