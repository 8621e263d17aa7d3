/*
 * Restores a group of the activity's buttons, icons and labels, then opens a cancelable dialog
 * previewing the item saved under the activity's upgrade-slot preference at its next level. The
 * preview text comes from a '#'-separated record in itemData. Fields 0–4 fill the stat, type and
 * name views, and fields 6–8 give the job label, slot label and experience value. Unique items get
 * a recolored name.
 */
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

public class ItemPreviewTask implements Runnable {

	public final MainActivity act;

	@Override
	public void run() {
		act.layoutG7.setEnabled(true);
		act.avatarViewThree.setVisibility(View.INVISIBLE);
		UiHelper.setDrawable(act, R.drawable.itembasmanormal, act.avatarViewOne);
		// The two selection icons come back only when selectedIndex or selectedCount is exactly 1;
		// otherwise they keep their current visibility.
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
		// Each run builds a new Dialog and overwrites itemDetailDialog; it is shown before its
		// child views are looked up and filled.
		act.itemDetailDialog = new Dialog(act);
		act.itemDetailDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		act.itemDetailDialog.setContentView(R.layout.itemdetay);
		act.itemDetailDialog.setCancelable(true);
		act.itemDetailDialog.show();
		Button previewCloseButton = (Button) act.itemDetailDialog.findViewById(R.id.detaykapa);
		TextView typeText = (TextView) act.itemDetailDialog.findViewById(R.id.itemtur);
		TextView nameText = (TextView) act.itemDetailDialog.findViewById(R.id.itemismi);
		TextView normalStatsText = (TextView) act.itemDetailDialog.findViewById(R.id.normalozellik);
		TextView extraStatsText = (TextView) act.itemDetailDialog.findViewById(R.id.ekstraozellik);
		TextView requiredStatsText = (TextView) act.itemDetailDialog.findViewById(R.id.istenenozellik);
		TextView grantedStatsText = (TextView) act.itemDetailDialog.findViewById(R.id.verilenozellik);
		ImageView iconView = (ImageView) act.itemDetailDialog.findViewById(R.id.itemicon);
		((RelativeLayout) act.itemDetailDialog.findViewById(R.id.rlitemdetay)).setBackgroundColor(Color.parseColor("#000000"));
		final Resources resources = act.getResources();
		final Resources appResources = act.appContext.getResources();
		// With no item saved for the slot this falls back to the text "null", which is then used
		// as the drawable name.
		final String itemName = act.prefs.getString(act.upgradeSlotKey, "null");
		iconView.setImageDrawable(UiHelper.drawableByName(act.appContext,  appResources, itemName, "drawable", resources));
		previewCloseButton.setText("Önizlemeyi Kapat");
		// The handler reads act.itemDetailDialog at click time, so if another run has replaced the
		// field it dismisses the newer dialog.
		previewCloseButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					act.itemDetailDialog.dismiss();
				}
			});
		// Item data is keyed by item name plus the next upgrade level
		String[] split = act.itemData.get(act.prefs.getString(act.upgradeSlotKey, "null") + (act.prefs.getInt(act.upgradeSlotKey + "count", 0) + 1)).split("#");
		String slotName = "";
		// The name shows the same next level, so a count of 2 shows "(+3)".
		nameText.setText(split[4] + " (+" + (act.prefs.getInt(act.upgradeSlotKey + "count", 0) + 1) + ")");
		typeText.setText("Önizleme alanıdır. (" + split[3] + " Item)");
		// Inside a field '&' separates lines; replaceAll turns every '&' into a newline, since '&'
		// has no special meaning in a regex.
		normalStatsText.setText("Önizleme alanıdır.\n" + split[0].replaceAll("&", "\n"));
		extraStatsText.setText(split[1].replaceAll("&", "\n"));
		requiredStatsText.setText(split[2].replaceAll("&", "\n") + "\nÖnizleme alanıdır.");
		typeText.setTextColor(Color.parseColor("#f4f4f4"));
		String jobName = "";
		// Field 6 picks the job label from codes 1 to 6; any other value leaves the label empty.
		if (split[6].equals("1")) {
			jobName = "Warrior";
		} else if (split[6].equals("2")) {
			jobName = "Rogue";
		} else if (split[6].equals("3")) {
			jobName = "Mage";
		} else if (split[6].equals("4")) {
			jobName = "Priest";
		} else if (split[6].equals("5")) {
			jobName = "Warrior & Priest";
		} else if (split[6].equals("6")) {
			jobName = "Tüm Joblar";
		} else {
			jobName = "";
		}
		// Field 7 picks the slot label from the listed codes only; unlisted values such as 3, 6 or
		// 12 give an empty label.
		if (split[7].equals("1")) {
			slotName = "Küpe";
		} else if (split[7].equals("2")) {
			slotName = "Kafalık";
		} else if (split[7].equals("4")) {
			slotName = "Kolye";
		} else if (split[7].equals("5")) {
			slotName = "Göğüslük";
		} else if (split[7].equals("7")) {
			slotName = "Sadece Sağ El";
		} else if (split[7].equals("8")) {
			slotName = "Kemer";
		} else if (split[7].equals("9")) {
			slotName = "Sadece Sol El";
		} else if (split[7].equals("10")) {
			slotName = "Yüzük";
		} else if (split[7].equals("11")) {
			slotName = "Donluk";
		} else if (split[7].equals("13")) {
			slotName = "Kolluk";
		} else if (split[7].equals("14")) {
			slotName = "Ayaklık";
		} else if (split[7].equals("15")) {
			slotName = "Çift El";
		} else if (split[7].equals("16")) {
			slotName = "Çift El [Sadece Sağ]";
		} else if (split[7].equals("17")) {
			slotName = "Çift El [Sadece Sol]";
		} else {
			slotName = "";
		}
		// Produces "[job] - [slot]" and then the field 8 value on a second line.
		grantedStatsText.setText("[" + jobName + "] - [" + slotName + "]\nTecrübe Puanı: " + split[8]);
		// Only the exact type "Unique" changes the name color; other types keep the layout
		// default.
		if (split[3].equals("Unique")) {
			nameText.setTextColor(Color.parseColor("#DEC77B"));
		}

	}

	public ItemPreviewTask(final MainActivity act) {
		this.act = act;
	}

}
