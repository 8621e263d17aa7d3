package com.braravik.magicanvil;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import c.b.a.a.a.c_2;
import app.mainui.l;
import java.util.Map;

/**
 * Activity that places inventory items onto a market board of eight slots, A to H, each priced by
 * the player through a two-step dialog.
 */
public class MainActivity extends Activity implements c_2.c_3, AdapterView.OnItemSelectedListener
{
	public boolean   n_bitti     = false;
	public Context appContext;
	public l       dataStore;
	public boolean running = true;
	
	public boolean autoSave       = true;
	/*
    Marketboarda eklenebilecek max pazar fiyatı. (GB olarak belirlenebilir)
    */
    
	public long  maxDeger       = 70000000000L;
	/**
	 * Each slot is four parallel fields with the same letter or number: item name, stored count,
	 * price and inventory index. A count of 0 is what marks a slot as empty.
	 */
	public String Slot1       = "", Slot2 = "", Slot3 = "", Slot4 = "", Slot5 = "", Slot6 = "", Slot7 = "", Slot8 = "";
	public int  slotCountA  = 0, slotCountB = 0, slotCountC = 0, slotCountD = 0, slotCountE = 0, slotCountF = 0, slotCountG = 0, slotCountH = 0;
	public long fSlot1      = 0, fSlot2 = 0, fSlot3 = 0, fSlot4 = 0, fSlot5 = 0, fSlot6 = 0, fSlot7 = 0, fSlot8 = 0;
	public int  slotnoA     = 0, slotnoB = 0, slotnoC = 0, slotnoD = 0, slotnoE = 0, slotnoF = 0, slotnoG = 0, slotnoH = 0;
	public int  premiumLevel = 0;
	public Animation         animation;
	public SharedPreferences prefs;
	public Dialog            dialogSlot015;
	public        Button      sellButton, buttonSlot04, buttonSlot05, backButton2, cancelButton;
	public Map<String, String> itemData;
	public TextView  labelSlot034, labelSlot036, labelSlot039, labelSlot042, labelSlot045, labelSlot048, labelSlot051, labelSlot054;
	public TextView  labelSlot087;
	public ImageView iconSlot121, iconSlot124, iconSlot128, iconSlot132, iconSlot136, iconSlot140, iconSlot144, iconSlot148;
	
	
	/**
	 * Opens the sell dialog for the inventory item whose view tag holds its index. The same tag
	 * later builds the "itemslot" preference keys and the "mitemslot" view ids.
	 */
	public void mitemsec(final View v) {
		// Ignores taps while the dialog is already up or the activity is closing, so listeners are
		// never re-bound mid-sale.
		if ( !dialogSlot015.isShowing() && !isFinishing()) {
			final String idx = v.getTag().toString();
			// All eight counts non-zero means the board is full. Premium does not matter here; the
			// premium rule is applied only on confirm.
			if ((slotCountA != 0) && (slotCountB != 0) && (slotCountC != 0) && (slotCountD != 0) && (slotCountE != 0) && (slotCountF != 0) && (slotCountG != 0) && (slotCountH != 0)) {
				Toast toast = Toast.makeText(this, "Yeteri kadar item koymuşsun.", Toast.LENGTH_LONG);
				toast.show();
			} else {
				final Button     tamam   = (Button) dialogSlot015.findViewById(R.id.tamam);
				final Button     kapat   = (Button) dialogSlot015.findViewById(R.id.kapat);
				final TextView   textYazi = (TextView) dialogSlot015.findViewById(R.id.textYazi);
				final EditText   coins   = (EditText) dialogSlot015.findViewById(R.id.editCoins);
				final ImageView  coinsImg = (ImageView) dialogSlot015.findViewById(R.id.coinsimg);
				
				coinsImg.setVisibility(ImageView.VISIBLE);
				coins.setVisibility(EditText.VISIBLE);
				coins.setText("");
				tamam.setText("Sat");
				dialogSlot015.show();
				// The item table is keyed by the stored name followed by the stored count, so the
				// same name at count 3 and at count 4 gives two entries.
				String item = itemData.get(prefs.getString("itemslot" + idx, "null") + prefs.getInt("itemslot" + idx + "count", 0));
				// Entries are "#"-separated; index 4 is the display name and index 5 the type.
				String[] sil = item.split("#");
				
				// Items of type "taki" show one less than their stored count; all others show the
				// count as stored.
				if (sil[5].toString().equals("taki")) {
					String isim = sil[4].toString() + " (" + "+" + (prefs.getInt("itemslot" + idx + "count", 0) - 1) + ")";
					textYazi.setText("" + isim + " itemini kaça satacaksın?");
				} else {
					String isim = sil[4].toString() + " (" + "+" + (prefs.getInt("itemslot" + idx + "count", 0)) + ")";
					textYazi.setText("" + isim + " itemini kaça satacaksın?");
				}
				// One button serves two steps. "Sat" validates the price, and "Eminim" commits it.
				// The label text is the only state telling the steps apart.
				tamam.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(final View v) {
						if (tamam.getText().toString().equals("Sat")) {
							final Toast toast;
							if ( !coins.getText().toString().trim().matches("")) {
								// A ten-digit entry above 7,000,000,000 is rejected here. Longer
								// entries fall through to the range check below.
								if (coins.getText().toString().length() == 10 && Long.parseLong(coins.getText().toString()) > 7000000000L) {
									toast = Toast.makeText(MainActivity.this, "Item en az 10.000.000, en fazla 7.000.000.000 coins olabilir.", Toast.LENGTH_LONG);
								} else {
									durationA = Long.parseLong(coins.getText().toString());
									// The accepted range is 10,000,000 to 7,000,000,000 inclusive.
									// The length test (more than 7 digits) is implied by the lower
									// bound.
									if (coins.getText().length() > 7 && (durationA > 9999999 && durationA < 7000000001L)) {
										// The new price plus the board total must not exceed
										// maxDeger. For example, with 65,000,000,000 already
										// placed, the new item may be at most 5,000,000,000.
										if (Long.parseLong(durationB + "") + Long.parseLong(durationA + "") > maxDeger) {
											// 70,000,000,000 / 100,000,000 shows 700 in the
											// message.
											toast = Toast.makeText(MainActivity.this, "Koyduğun item fiyatları " + (maxDeger / 100000000) + " GB'yi geçmemeli. Yeni ekleyeceğin item en fazla " + formatNumber(maxDeger - durationB) + " coins olabilir", Toast.LENGTH_LONG);
										}
										else {
											coinsImg.setVisibility(ImageView.GONE);
											coins.setVisibility(EditText.GONE);
											textYazi.setText("Itemini " + formatNumber(durationA) + " coins'e satmak için emin misin?");
											tamam.setText("Eminim");
											// Returns without a toast and without dismissing; the
											// dialog stays open for the "Eminim" click. durationA
											// keeps the price until then.
											return;
										}
									} else {
										toast = Toast.makeText(MainActivity.this, "Item en az 10.000.000, en fazla 7.000.000.000 coins olabilir.", Toast.LENGTH_LONG);
									}
								}
							} else {
								toast = Toast.makeText(MainActivity.this, "Coins miktarı belirle.", Toast.LENGTH_SHORT);
							}
							toast.show();
						} else if (tamam.getText().toString().equals("Eminim")) {
							// Slots fill strictly in order A, B, C, D and then, with premium, E to
							// H. The first slot with count 0 is taken.
							if (slotCountA == 0) {
								Slot1      = prefs.getString("itemslot" + idx, "null");
								slotCountA = prefs.getInt("itemslot" + idx + "count", 0);
								fSlot1     = durationA;
								slotnoA    = Integer.parseInt(idx);
								// The drawable is looked up by the item name stored in
								// preferences, so the name must match a drawable resource.
								iconSlot121.setBackgroundDrawable(getResources().getDrawable(appContext.getResources().getIdentifier(prefs.getString("itemslot" + idx, "null"), "drawable", appContext.getPackageName())));
								// The slot label subtracts one below count 6 and shows the count
								// as is from 6 up. This is a different rule from the type check
								// used in the dialog text.
								if (slotCountA < 6)
									labelSlot034.setText("(+" + (prefs.getInt("itemslot" + idx + "count", 0) - 1) + ")");
								else
									labelSlot034.setText("(+" + prefs.getInt("itemslot" + idx + "count", 0) + ")");
								
								// Hides the inventory item and its count so the same item cannot
								// be placed twice.
								findViewById(getResources().getIdentifier("mitemslot" + idx, "id", getPackageName())).setVisibility(View.GONE);
								findViewById(getResources().getIdentifier("mitemslot" + idx + "count", "id", getPackageName())).setVisibility(View.GONE);
								iconSlot121.setVisibility(ImageView.VISIBLE);
								labelSlot034.setVisibility(TextView.VISIBLE);
								// Adds the price to the board total and then clears the pending
								// price. Reversing these two steps would add 0.
								durationB += durationA;
								durationA = 0;
								labelSlot087.setText(formatNumber(durationB) + "");
								
							} else if (slotCountB == 0) {
								Slot2      = prefs.getString("itemslot" + idx, "null");
								slotCountB = prefs.getInt("itemslot" + idx + "count", 0);
								fSlot2     = durationA;
								slotnoB    = Integer.parseInt(idx);
								iconSlot124.setBackgroundDrawable(getResources().getDrawable(appContext.getResources().getIdentifier(prefs.getString("itemslot" + idx, "null"), "drawable", appContext.getPackageName())));
								if (slotCountB < 6)
									labelSlot036.setText("(+" + (prefs.getInt("itemslot" + idx + "count", 0) - 1) + ")");
								else
									labelSlot036.setText("(+" + prefs.getInt("itemslot" + idx + "count", 0) + ")");
								
								findViewById(getResources().getIdentifier("mitemslot" + idx, "id", getPackageName())).setVisibility(View.GONE);
								findViewById(getResources().getIdentifier("mitemslot" + idx + "count", "id", getPackageName())).setVisibility(View.GONE);
								iconSlot124.setVisibility(ImageView.VISIBLE);
								labelSlot036.setVisibility(TextView.VISIBLE);
								durationB += durationA;
								durationA = 0;
								labelSlot087.setText(formatNumber(durationB) + "");
								
							} else if (slotCountC == 0) {
								Slot3      = prefs.getString("itemslot" + idx, "null");
								slotCountC = prefs.getInt("itemslot" + idx + "count", 0);
								fSlot3     = durationA;
								slotnoC    = Integer.parseInt(idx);
								iconSlot128.setBackgroundDrawable(getResources().getDrawable(appContext.getResources().getIdentifier(prefs.getString("itemslot" + idx, "null"), "drawable", appContext.getPackageName())));
								if (slotCountC < 6)
									labelSlot039.setText("(+" + (prefs.getInt("itemslot" + idx + "count", 0) - 1) + ")");
								else
									labelSlot039.setText("(+" + prefs.getInt("itemslot" + idx + "count", 0) + ")");
								
								findViewById(getResources().getIdentifier("mitemslot" + idx, "id", getPackageName())).setVisibility(View.GONE);
								findViewById(getResources().getIdentifier("mitemslot" + idx + "count", "id", getPackageName())).setVisibility(View.GONE);
								iconSlot128.setVisibility(ImageView.VISIBLE);
								labelSlot039.setVisibility(TextView.VISIBLE);
								
								durationB += durationA;
								durationA = 0;
								labelSlot087.setText(formatNumber(durationB) + "");
							} else if (slotCountD == 0) {
								Slot4      = prefs.getString("itemslot" + idx, "null");
								slotCountD = prefs.getInt("itemslot" + idx + "count", 0);
								fSlot4     = durationA;
								slotnoD    = Integer.parseInt(idx);
								iconSlot132.setBackgroundDrawable(getResources().getDrawable(appContext.getResources().getIdentifier(prefs.getString("itemslot" + idx, "null"), "drawable", appContext.getPackageName())));
								if (slotCountD < 6)
									labelSlot042.setText("(+" + (prefs.getInt("itemslot" + idx + "count", 0) - 1) + ")");
								else
									labelSlot042.setText("(+" + prefs.getInt("itemslot" + idx + "count", 0) + ")");
								
								findViewById(getResources().getIdentifier("mitemslot" + idx, "id", getPackageName())).setVisibility(View.GONE);
								findViewById(getResources().getIdentifier("mitemslot" + idx + "count", "id", getPackageName())).setVisibility(View.GONE);
								iconSlot132.setVisibility(ImageView.VISIBLE);
								labelSlot042.setVisibility(TextView.VISIBLE);
								
								durationB += durationA;
								durationA = 0;
								labelSlot087.setText(formatNumber(durationB) + "");
							} else if (premiumLevel <= 0) // the slots after the fourth need premium
							{
								final Toast toast = Toast.makeText(MainActivity.this, "Pazarına daha fazla item koyabilmek için premiumlu gerekiyor.", Toast.LENGTH_LONG);
								toast.setGravity(Gravity.CENTER, 0, 0);
								toast.show();
							} else if (slotCountE == 0) {
								Slot5      = prefs.getString("itemslot" + idx, "null");
								slotCountE = prefs.getInt("itemslot" + idx + "count", 0);
								fSlot5     = durationA;
								slotnoE    = Integer.parseInt(idx);
								iconSlot136.setBackgroundDrawable(getResources().getDrawable(appContext.getResources().getIdentifier(prefs.getString("itemslot" + idx, "null"), "drawable", appContext.getPackageName())));
								if (slotCountE < 6)
									labelSlot045.setText("(+" + (prefs.getInt("itemslot" + idx + "count", 0) - 1) + ")");
								else
									labelSlot045.setText("(+" + prefs.getInt("itemslot" + idx + "count", 0) + ")");
								
								findViewById(getResources().getIdentifier("mitemslot" + idx, "id", getPackageName())).setVisibility(View.GONE);
								findViewById(getResources().getIdentifier("mitemslot" + idx + "count", "id", getPackageName())).setVisibility(View.GONE);
								iconSlot136.setVisibility(ImageView.VISIBLE);
								labelSlot045.setVisibility(TextView.VISIBLE);
								
								durationB += durationA;
								durationA = 0;
								labelSlot087.setText(formatNumber(durationB) + "");
							} else if (slotCountF == 0) {
								Slot6      = prefs.getString("itemslot" + idx, "null");
								slotCountF = prefs.getInt("itemslot" + idx + "count", 0);
								fSlot6     = durationA;
								slotnoF    = Integer.parseInt(idx);
								iconSlot140.setBackgroundDrawable(getResources().getDrawable(appContext.getResources().getIdentifier(prefs.getString("itemslot" + idx, "null"), "drawable", appContext.getPackageName())));
								if (slotCountF < 6)
									labelSlot048.setText("(+" + (prefs.getInt("itemslot" + idx + "count", 0) - 1) + ")");
								else
									labelSlot048.setText("(+" + prefs.getInt("itemslot" + idx + "count", 0) + ")");
								
								findViewById(getResources().getIdentifier("mitemslot" + idx, "id", getPackageName())).setVisibility(View.GONE);
								findViewById(getResources().getIdentifier("mitemslot" + idx + "count", "id", getPackageName())).setVisibility(View.GONE);
								iconSlot140.setVisibility(ImageView.VISIBLE);
								labelSlot048.setVisibility(TextView.VISIBLE);
								
								durationB += durationA;
								durationA = 0;
								labelSlot087.setText(formatNumber(durationB) + "");
							} else if (slotCountG == 0) {
								Slot7      = prefs.getString("itemslot" + idx, "null");
								slotCountG = prefs.getInt("itemslot" + idx + "count", 0);
								fSlot7     = durationA;
								slotnoG    = Integer.parseInt(idx);
								iconSlot144.setBackgroundDrawable(getResources().getDrawable(appContext.getResources().getIdentifier(prefs.getString("itemslot" + idx, "null"), "drawable", appContext.getPackageName())));
								if (slotCountG < 6)
									labelSlot051.setText("(+" + (prefs.getInt("itemslot" + idx + "count", 0) - 1) + ")");
								else
									labelSlot051.setText("(+" + prefs.getInt("itemslot" + idx + "count", 0) + ")");
								
								findViewById(getResources().getIdentifier("mitemslot" + idx, "id", getPackageName())).setVisibility(View.GONE);
								findViewById(getResources().getIdentifier("mitemslot" + idx + "count", "id", getPackageName())).setVisibility(View.GONE);
								iconSlot144.setVisibility(ImageView.VISIBLE);
								labelSlot051.setVisibility(TextView.VISIBLE);
								
								durationB += durationA;
								durationA = 0;
								labelSlot087.setText(formatNumber(durationB) + "");
							} else if (slotCountH == 0) {
								Slot8      = prefs.getString("itemslot" + idx, "null");
								slotCountH = prefs.getInt("itemslot" + idx + "count", 0);
								fSlot8     = durationA;
								slotnoH    = Integer.parseInt(idx);
								iconSlot148.setBackgroundDrawable(getResources().getDrawable(appContext.getResources().getIdentifier(prefs.getString("itemslot" + idx, "null"), "drawable", appContext.getPackageName())));
								if (slotCountH < 6)
									labelSlot054.setText("(+" + (prefs.getInt("itemslot" + idx + "count", 0) - 1) + ")");
								else
									labelSlot054.setText("(+" + prefs.getInt("itemslot" + idx + "count", 0) + ")");
								
								findViewById(getResources().getIdentifier("mitemslot" + idx, "id", getPackageName())).setVisibility(View.GONE);
								findViewById(getResources().getIdentifier("mitemslot" + idx + "count", "id", getPackageName())).setVisibility(View.GONE);
								iconSlot148.setVisibility(ImageView.VISIBLE);
								labelSlot054.setVisibility(TextView.VISIBLE);
								
								durationB += durationA;
								durationA = 0;
								labelSlot087.setText(formatNumber(durationB) + "");
							} else {
								// No free slot is left: return without dismissing, so the dialog
								// stays open.
								return;
							}
							
							dialogSlot015.dismiss();
						}
					}
				});
				kapat.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View buttonx) {
						
						dialogSlot015.dismiss();
					}
				});
			}
		}
	}

	
	/**
	 * durationA is the price pending between "Sat" and "Eminim". durationB is the running total of
	 * placed prices, shown in labelSlot087 and checked against maxDeger.
	 */
	public long durationA = 0, durationB = 0;
}
