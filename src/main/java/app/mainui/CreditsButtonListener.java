/*
 * Each tap flips one boolean on the activity and derives all three visibilities and the button
 * label from its new value, so after a tap the views and the label always match the flag.
 */
package app.mainui;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;

import com.braravik.magicanvil.MainActivity;

/**
 * The store's credits button: switches between the item list and the credit packs, keeping the
 * state in the activity's creditsVisible.
 */
public class CreditsButtonListener implements View.OnClickListener {

	public final MainActivity activity;
	public final Button button;
	public final ListView list;
	public final ScrollView scroll;
	public final LinearLayout credits;
	public final Dialog dialog;

	public CreditsButtonListener(final MainActivity activity, final Button button, final ListView list, final ScrollView scroll, final LinearLayout credits, final Dialog dialog) {
		this.activity = activity;
		this.button = button;
		this.list = list;
		this.scroll = scroll;
		this.credits = credits;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		// Example from false: the tap sets it true, hiding the list, showing the scroll view and
		// the credit panel, and labelling the button "Geri"; the next tap brings back the list and
		// "Kredi Al".
		activity.creditsVisible = !activity.creditsVisible;
		list.setVisibility(activity.creditsVisible ? View.GONE : View.VISIBLE);
		scroll.setVisibility(activity.creditsVisible ? View.VISIBLE : View.GONE);
		credits.setVisibility(activity.creditsVisible ? View.VISIBLE : View.GONE);
		button.setText(activity.creditsVisible ? "Geri" : "Kredi Al");
	}
}
