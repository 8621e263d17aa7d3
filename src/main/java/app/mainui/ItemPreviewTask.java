package app.mainui;

import android.app.Dialog;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braravik.magicanvil.MainActivity;
import com.braravik.magicanvil.R;

import common.ui.view.helper.UiHelper;

/**
 * Re-enables the main screen's controls, then opens a preview dialog for the stored item at one
 * level above its saved count.
 */
public class ItemPreviewTask implements Runnable {

	public final MainActivity act;

	@Override
	public void run() {
		act.layoutG7.setEnabled(true);
		act.avatarViewThree.setVisibility(View.INVISIBLE);
		UiHelper.setDrawable(act, R.drawable.itembasmanormal, act.avatarViewOne);
		if (act.selectedIndex == 1) {
			act.trinaSelectedIcon.setVisibility(View.VISIBLE);
		}
		if (act.selectedCount == 1) {
			act.busSelectedIcon.setVisibility(View.VISIBLE);
		}
		act.closeButton.setEnabled(true);
		act.categoryTabButton.setEnabled(true);
		act.buttonSlot26.setEnabled(true);
		act.dayImageG.setVisibility(View.VISIBLE);
		act.labelSlot050.setVisibility(View.VISIBLE);
		act.labelSlot070.setVisibility(View.VISIBLE);
		// Each run replaces itemDetailDialog with a new Dialog; the close button below dismisses
		// only this newest one.
		act.itemDetailDialog = new Dialog(act);
		// requestWindowFeature must come before setContentView, or Android throws an exception.
		act.itemDetailDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		act.itemDetailDialog.setContentView(R.layout.itemdetay);
		act.itemDetailDialog.setCancelable(true);
		act.itemDetailDialog.show();
		Button button = (Button) act.itemDetailDialog.findViewById(R.id.detaykapa);
		TextView textView = (TextView) act.itemDetailDialog.findViewById(R.id.itemtur);
		TextView textView2 = (TextView) act.itemDetailDialog.findViewById(R.id.itemismi);
		TextView textView3 = (TextView) act.itemDetailDialog.findViewById(R.id.normalozellik);
		TextView textView4 = (TextView) act.itemDetailDialog.findViewById(R.id.ekstraozellik);
		TextView textView5 = (TextView) act.itemDetailDialog.findViewById(R.id.istenenozellik);
		TextView textView6 = (TextView) act.itemDetailDialog.findViewById(R.id.verilenozellik);
		ImageView imageView = (ImageView) act.itemDetailDialog.findViewById(R.id.itemicon);
		((RelativeLayout) act.itemDetailDialog.findViewById(R.id.rlitemdetay)).setBackgroundColor(Color.parseColor("#000000"));
		final Resources resources = act.getResources();
		final Resources resources2 = act.appContext.getResources();
		// If the key is unset, the literal "null" is used as the drawable name.
		final String tmpLabel = act.prefs.getString(act.upgradeSlotKey, "null");
		imageView.setImageDrawable(UiHelper.drawableByName(act.appContext,  resources2, tmpLabel, "drawable", resources));
		button.setText("Önizlemeyi Kapat");
		button.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					act.itemDetailDialog.dismiss();
				}
			});
		// Item data is keyed by item name plus the next upgrade level
		String[] split = ((String) act.itemData.get(act.prefs.getString(act.upgradeSlotKey, "null") + "" + (act.prefs.getInt(act.upgradeSlotKey + "count", 0) + 1))).split("#");
		String string = "";
		// Records are '#'-separated and need at least nine fields, because fields 0–4 and 6–8 are
		// read. With a saved count of 2, the lookup key ends in "3" and the title shows "(+3)".
		textView2.setText(split[4].toString() + " (+" + (act.prefs.getInt(act.upgradeSlotKey + "count", 0) + 1) + ")");
		textView.setText("Önizleme alanıdır. (" + split[3].toString() + " Item)");
		// A '&' inside a field becomes a line break in the shown text.
		textView3.setText("Önizleme alanıdır.\n" + split[0].replaceAll("&", "\n"));
		textView4.setText(split[1].replaceAll("&", "\n"));
		textView5.setText(split[2].replaceAll("&", "\n") + "\nÖnizleme alanıdır.");
		textView.setTextColor(Color.parseColor("#f4f4f4"));
		String s = "";
		// Field 6 is a job code; anything outside 1–6 leaves the label empty.
		if (split[6].equals("1")) {
			s = "Warrior";
		} else if (split[6].equals("2")) {
			s = "Rogue";
		} else if (split[6].equals("3")) {
			s = "Mage";
		} else if (split[6].equals("4")) {
			s = "Priest";
		} else if (split[6].equals("5")) {
			s = "Warrior & Priest";
		} else if (split[6].equals("6")) {
			s = "Tüm Joblar";
		} else {
			s = "";
		}
		// Field 7 is a slot code; 3, 6, 12 and unknown codes give an empty label.
		if (split[7].equals("1")) {
			string = "Küpe";
		} else if (split[7].equals("2")) {
			string = "Kafalık";
		} else if (split[7].equals("4")) {
			string = "Kolye";
		} else if (split[7].equals("5")) {
			string = "Göğüslük";
		} else if (split[7].equals("7")) {
			string = "Sadece Sağ El";
		} else if (split[7].equals("8")) {
			string = "Kemer";
		} else if (split[7].equals("9")) {
			string = "Sadece Sol El";
		} else if (split[7].equals("10")) {
			string = "Yüzük";
		} else if (split[7].equals("11")) {
			string = "Donluk";
		} else if (split[7].equals("13")) {
			string = "Kolluk";
		} else if (split[7].equals("14")) {
			string = "Ayaklık";
		} else if (split[7].equals("15")) {
			string = "Çift El";
		} else if (split[7].equals("16")) {
			string = "Çift El [Sadece Sağ]";
		} else if (split[7].equals("17")) {
			string = "Çift El [Sadece Sol]";
		} else {
			string = "";
		}
		textView6.setText("[" + s + "] - [" + string + "]\nTecrübe Puanı: " + split[8]);
		// Only the exact string "Unique" recolours the name; otherwise the layout's color stays.
		if (split[3].toString().equals("Unique")) {
			textView2.setTextColor(Color.parseColor("#DEC77B"));
		}

	}

	public ItemPreviewTask(final MainActivity act) {
		this.act = act;
	}

}
