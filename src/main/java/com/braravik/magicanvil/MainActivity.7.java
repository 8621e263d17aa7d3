package com.braravik.magicanvil;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.percentlayout.widget.PercentRelativeLayout;

import c.b.a.a.a.c_2;
import app.mainui.DataStore;
import app.mainui.SessionHolder;

import java.text.NumberFormat;
import java.util.Locale;
import java.util.Map;

public class MainActivity extends Activity implements c_2.c_3,
        AdapterView.OnItemSelectedListener {
	public Button menuButton;
	public Button panelButton;
	public Button toolButton;
	public SharedPreferences prefs;
	public Button extraButton;
	public Button sideButton;
	public Dialog itemDetailDialog;
	public Button optionButton;
	public PercentRelativeLayout overlayLayout;
	public Button allItemsButton;
	public Dialog loadingDialog;
	public Button buttonSlot24;
	public Animation animation;
	public DataStore dataStore;
	public ImageView iconImage;
	public Map<String, String> itemData;
	public Spinner slotSpinner;
	public Button actionButton;
	public ImageView frameImage;
	public Context appContext;
	public boolean isBusy = false;
	public boolean running = true;
	public boolean busy = false;
	public long maxCoins = 70000000000L;
	public String labelTextC = "";
	public String labelTextH = "";
	public String labelTextI = "";
	public String labelTextJ = "";
	public String pendingItemName = "";
	public boolean dialogBusy = false;
	public int lastSelectedId = 0;


	public void purchaseItem(final String itemName, final String itemDisplayName, final int itemPrice, boolean canMultiBuy){
		pendingItemName = itemName;
		String purchaseMessage = null;

		boolean canBuy = getCoins()>=itemPrice;
		if(!canBuy){
			purchaseMessage = itemDisplayName + " almak için coins yetmiyor. Reklam izleyerek coins kazanabilirsin.";
		} else {
			boolean hasEmptySlot = false;
			if(!canMultiBuy) {
				for (int ig = 1; ig < 33; ig++) {
					if (prefs.getInt("itemslot" + ig + "count", 0) == 0) {
						hasEmptySlot = true;
						break;
					}
				}
			}
			if(hasEmptySlot|| canMultiBuy){
				final String buyItem = itemName;
				final int singlecost = itemPrice;
				final Dialog d = new Dialog(MainActivity.this);
				d.requestWindowFeature(Window.FEATURE_NO_TITLE);
				d.setContentView(R.layout.itemekle_satinal);
				d.setCancelable(false);
				d.show();
				Button exit3 = d.findViewById(R.id.iptal);
				Button purchaseExit3 = d.findViewById(R.id.tamam);
				final TextView coinsDeposited = d.findViewById(R.id.kaccoinseder);
				TextView textYazi = d.findViewById(R.id.textYazi);
				final EditText editCount=d.findViewById(R.id.txtkacadet);
				editCount.setText("1");
				coinsDeposited.setText("Tutar: " + NumberFormat.getNumberInstance(Locale.getDefault()).format(itemPrice) + " coins");
				editCount.addTextChangedListener(new TextWatcher() {
					@Override
					public void onTextChanged(CharSequence s, int start, int before, int count) {

					}

					@Override
					public void beforeTextChanged(CharSequence s, int start, int count, int after) {

					}

					@Override
					public void afterTextChanged(Editable s) {
						String coinsText;
						if(editCount.getText().toString().equals("")||editCount.getText().toString().length()==0){
							coinsText = "Kaç adet item alacağını yaz.";
						}
						else if(editCount.getText().toString().startsWith("0")){
							coinsText = "Adet sayısı sıfır olmaz.";
						}
						else {
							coinsText = "Tutar: " + NumberFormat.getNumberInstance(Locale.getDefault()).format(Integer.parseInt(editCount.getText().toString())*singlecost) + " coins";
						}
						coinsDeposited.setText(coinsText);
					}
				});
				int maxitemcount=100;
				if(canMultiBuy) {
					editCount.setSelection(1);
					editCount.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							editCount.setSelection(editCount.getText().length());
						}
					});

				}
				else{
					editCount.setVisibility(View.GONE);
				}

				if (buyItem.startsWith("manapot")){
					setMaxLength(editCount, 3);
					maxitemcount=1000;
				}

				purchaseExit3.setText("Evet");
				exit3.setText("Vazgeç");
				String textYaz = NumberFormat.getNumberInstance(Locale.getDefault()).format(itemPrice) + " karşılığında " + itemDisplayName + " almak istediğine emin misin?";
				textYazi.setText(textYaz);
				exit3.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						d.dismiss();
					}
				});
				final int finalMaxitemcount = maxitemcount;
				purchaseExit3.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						Toast mesaj;
						if (!editCount.getText().toString().trim().matches("")) {
							final int adet = Integer.parseInt(editCount.getText().toString());
							if (adet < (short) finalMaxitemcount && adet>0) {
								if (getCoins() >= (itemPrice*adet)) {
									e.b.c_2 send = new e.b.c_2();
									try {

										send.y("alinanitem", buyItem);
										send.y("alinanitemsayisi", String.valueOf(adet));
									} catch (e.b.b_2 e) {
										e.printStackTrace();
									}
									if (!loadingDialog.isShowing()) {
										if (!MainActivity.this.isFinishing()) {
											loadingDialog.show();
										}
									}

									SessionHolder.primarySocket.a(SessionHolder.mainSession.build(""), send);
									d.dismiss();


								} else {
									mesaj = Toast.makeText(MainActivity.this, adet + " paket " + itemDisplayName + " alabilmen için " + NumberFormat.getNumberInstance(Locale.getDefault()).format(itemPrice * adet) + " coins gerekiyor", Toast.LENGTH_LONG);
									mesaj.show();
								}
							} else {

								mesaj = Toast.makeText(MainActivity.this, " En az 1 en fazla " + ((short) finalMaxitemcount - 1) + " item eklenebilir." , Toast.LENGTH_LONG);
								mesaj.show();

							}
						} else {
							mesaj = Toast.makeText(MainActivity.this, "Kaç adet alacağını yaz.", Toast.LENGTH_LONG);
							mesaj.show();

						}

					}

				});
			}else {
				purchaseMessage = "Üzerinde boş slot yok.";
			}
		}
		if (!TextUtils.isEmpty(purchaseMessage)){
			Toast fix = Toast.makeText(MainActivity.this, purchaseMessage, Toast.LENGTH_LONG);
			fix.show();
		}


	}
	public void storeItemInInn(String itemSlot){
		String serverItem = prefs.getString("itemslot"+itemSlot, "null")+prefs.getInt("itemslot" + itemSlot + "count", 0);
		String target = itemData.get(serverItem);
		String[] data = target.split("#");
		boolean hasFreeHostessSlot = false;
		String message = "";

		for(int ig=1;ig<prefs.getInt("innmaxitemslot", 26);ig++){
			if(prefs.getInt("innslot" + ig + "count", 0)==0){
				hasFreeHostessSlot = true;
				break;
			}
		}
		if(prefs.getString("itemslot"+itemSlot, "null").equals("null")){
			message = "Bu item sende gözükmüyor. Yer değiştirmiş veya üzerine giymiş olabilirsin.";
		}else if(!labelTextC.equals("") || !labelTextH.equals("") || !labelTextI.equals("")
				|| !labelTextJ.equals("")){
			message = "Upgrade işlemini bekleyen item var. Önce onları iptal et.";
		}else{
			if(hasFreeHostessSlot){
				buttonSlot24.callOnClick();
				allItemsButton.callOnClick();
				e.b.c_2 send = new e.b.c_2();
				try {
					send.y("itemslot", itemSlot);
				} catch (e.b.b_2 e) {
					e.printStackTrace();
				}
				if(!loadingDialog.isShowing()){
					if(!MainActivity.this.isFinishing() ){
						loadingDialog.show();
					}
				}
				SessionHolder.primarySocket.a(SessionHolder.mainSession.build(""), send);

			}else{
				message = new StringBuilder("Inn hostess'te yer kalmamış. Max ")
						.append(prefs.getInt("innmaxitemslot", 26) - 1).append(" item ekleyebilirsin. Daha fazla item slotu için premium almayı unutma!")
						.toString();
			}
		}
		if(!TextUtils.isEmpty(message)){
			Toast fix = Toast.makeText(MainActivity.this, message, Toast.LENGTH_LONG);
			fix.show();
		}

	}

	public void sellItem(final String itemSlot){
		String message = "";

		if(prefs.getString("itemslot"+itemSlot, "null").equals("null")){
			message = "Bu item sende gözükmüyor. Yer değiştirmiş veya üzerine giymiş olabilirsin.";
		}else if(!labelTextC.equals("") || !labelTextH.equals("") || !labelTextI.equals("")
				|| !labelTextJ.equals("")){
			message = "Upgrade işlemini bekleyen item var. Önce onları iptal et.";
		}else{
			final Dialog ConfirmDialog = new Dialog(MainActivity.this);
			ConfirmDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			ConfirmDialog.setContentView(R.layout.message_box);
			ConfirmDialog.setCancelable(false);
			ConfirmDialog.show();
			Button cancel_button = ConfirmDialog.findViewById(R.id.iptal);
			Button confirm_button = ConfirmDialog.findViewById(R.id.tamam);
			TextView textYazi = ConfirmDialog.findViewById(R.id.textYazi);
			cancel_button.setOnClickListener(new OnClickListener() {

				public void onClick(View v) {
					ConfirmDialog.dismiss();
				}
			});
			final long price;
			String itemName = prefs.getString("itemslot"+itemSlot, "null");
			String serverItem = itemName+prefs.getInt("itemslot" + itemSlot + "count", 0);
			String target = itemData.get(serverItem);
			String[] data = target.split("#");
			// Sale price depends on the item kind and its upgrade count
			if(data[5].equals("taki")){
				price = 250000*prefs.getInt("itemslot" + itemSlot + "count", 0);
			}
			else if(!data[3].equals("Unique")){
				if(data[3].equals("Lune")){
					price = 0+(Integer.parseInt(data[9])*prefs.getInt("itemslot" + itemSlot + "count", 0));
				}
				else if(itemName.equals("maul") || itemName.equals("woodstaff") || itemName.equals("twohanded") || itemName.equals("bow") || itemName.equals("stiletto")){
					price = 10000;
				}
				else{
					price = 25000*prefs.getInt("itemslot"+itemSlot+"count", 0);
				}
			}
			else{
				price = 50000*prefs.getInt("itemslot" + itemSlot + "count", 0);
			}

			String textYaz;
			textYaz = new StringBuilder("Itemini Charon'a satmak istediğinden emin misin? Bu item yerine sana ")
					.append(NumberFormat.getNumberInstance(Locale.getDefault()).format(price))
					.append(" coins eklenecektir.").toString();

			textYazi.setText(textYaz);
			cancel_button.setText("Vazgeç");
			confirm_button.setText("Evet Sil");
			confirm_button.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					long totalCoins = Long.parseLong(String.valueOf(getCoins()))+price;
					if(totalCoins > maxCoins){
						Toast fix = null;

						fix = Toast.makeText(MainActivity.this, new StringBuilder("Coinsin ")
								.append(maxCoins/100000000L).append(" GB'yi aştığı için item silinemedi.").toString(), Toast.LENGTH_LONG);
						fix.setGravity(Gravity.CENTER, 0, 0);

						fix.show();
						ConfirmDialog.dismiss();

					}else{

						if(!prefs.getString(new StringBuilder("itemslot").append(itemSlot).toString(), "null").equals("null")){
							e.b.c_2 send = new e.b.c_2();
							try {
								send.y("itemslot", itemSlot);
							} catch (e.b.b_2 e) {
								e.printStackTrace();
							}
							if(!loadingDialog.isShowing()){
								if(!MainActivity.this.isFinishing() ){
									loadingDialog.show();
								}
							}
							SessionHolder.primarySocket.a(SessionHolder.mainSession.build(""), send);
							ConfirmDialog.dismiss();
							if(itemDetailDialog!=null && itemDetailDialog.isShowing() ){
								if(!MainActivity.this.isFinishing() ){
									itemDetailDialog.dismiss();
								}
							}
						}else{
							Toast.makeText(MainActivity.this, "Item bulunamadı.", Toast.LENGTH_LONG).show();
							if(itemDetailDialog!=null && itemDetailDialog.isShowing() ){
								if(!MainActivity.this.isFinishing() ){
									itemDetailDialog.dismiss();
								}
							}
							ConfirmDialog.dismiss();
						}
					}
					buttonSlot24.callOnClick();
					allItemsButton.callOnClick();
				}
			});

		}
		if(!TextUtils.isEmpty(message)){
			Toast fix = Toast.makeText(MainActivity.this, message, Toast.LENGTH_LONG);
			fix.show();
		}

	}

	public void showItemDetails(final String itemSlot){
		if(!prefs.getString("itemslot"+itemSlot, "null").equals("null")){
			itemDetailDialog  = new Dialog(this);
			itemDetailDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			itemDetailDialog.setContentView(R.layout.itemdetay);
			itemDetailDialog.setCancelable(true);
			itemDetailDialog.show();
			Button exit = (Button) itemDetailDialog.findViewById(R.id.detaykapa);
			TextView itemjob = (TextView) itemDetailDialog.findViewById(R.id.itemtur);
			TextView itemnames = (TextView) itemDetailDialog.findViewById(R.id.itemismi);
			TextView stats0f = (TextView) itemDetailDialog.findViewById(R.id.normalozellik);
			TextView stats1 = (TextView) itemDetailDialog.findViewById(R.id.verilenozellik);
			TextView stats2 = (TextView) itemDetailDialog.findViewById(R.id.ekstraozellik);
			TextView stats3 = (TextView) itemDetailDialog.findViewById(R.id.istenenozellik);
			ImageView itemicon = (ImageView) itemDetailDialog.findViewById(R.id.itemicon);
			TextView delete = (TextView) itemDetailDialog.findViewById(R.id.itemisil);
			TextView storeinn = (TextView) itemDetailDialog.findViewById(R.id.innhostessekoy);
			TextView changeslot = (TextView) itemDetailDialog.findViewById(R.id.yerdegistir);
			Resources res = getResources();
			Resources resThem = appContext.getResources();
			String serverItem = prefs.getString("itemslot"+itemSlot, "null");
			itemicon.setImageDrawable(res.getDrawable(resThem.getIdentifier(serverItem, "drawable", appContext.getPackageName())));
			String ad = "";
			String st0f = "";
			String st1 = "";
			String st2 = "";
			String stats1yeb = "";
			String job = "";
			String slot = "";
			String target = itemData.get(prefs.getString("itemslot"+itemSlot, "null")+prefs.getInt("itemslot" + itemSlot + "count", 0));
			String[] data = target.split("#");

			if(overlayLayout.getVisibility()!=View.VISIBLE){
				delete.setVisibility(View.VISIBLE);
				changeslot.setVisibility(View.VISIBLE);
				storeinn.setVisibility(View.VISIBLE);
			}
			changeslot.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View view) {
					String message = "";
					if(labelTextC.equals("") && labelTextH.equals("") && labelTextI.equals("") && labelTextJ.equals("")){
						lastSelectedId = Integer.parseInt(itemSlot);
						if(prefs.getString("itemslot"+lastSelectedId, "null").equals("null")){
							message = "Bu item sende gözükmüyor. Yer değiştirmiş veya üzerine giymiş olabilirsin.";
							lastSelectedId = 0;
						}
						else{
							dialogBusy = true;
							Toast fix = Toast.makeText(MainActivity.this, "Itemi hangi slotla değiştireceğini seç.", Toast.LENGTH_LONG);
							fix.show();
							// Mark every empty inventory slot as a possible target
							for(int yg=1;yg<33;yg++) {
								if (prefs.getString("itemslot" + yg, "null").equals("null")) {
									ImageView dd = (ImageView) MainActivity.this.findViewById(MainActivity.this.getResources()
											.getIdentifier("itemslot" + yg, "id", MainActivity.this.getPackageName()));
									dd.setBackgroundDrawable(MainActivity.this.getResources().getDrawable(appContext.getResources()
											.getIdentifier("itemyok", "drawable", appContext.getPackageName())));
									dd.setVisibility(View.VISIBLE);
								}
							}
						}
					}
					else{
						message = "Upgrade işlemini bekleyen item var. Önce onları iptal et.";
					}
					if(!TextUtils.isEmpty(message)){
						Toast fix = Toast.makeText(MainActivity.this, message, Toast.LENGTH_LONG);
						fix.show();
					}
					if(itemDetailDialog!=null && itemDetailDialog.isShowing() ){
						if(!MainActivity.this.isFinishing() ){
							itemDetailDialog.dismiss();
						}
					}
				}
			});
			storeinn.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					storeItemInInn(itemSlot);
				}
			});
			delete.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					sellItem(itemSlot);
				}
			});
			exit.setOnClickListener(new OnClickListener() {

				public void onClick(View v) {
					itemDetailDialog.dismiss();
				}
			});
			if(data[3].toString().equals("Lune")){
				ad = data[4];
			}
			else{
				if(data[5].toString().equals("taki")){
					ad = new StringBuilder().append(data[4]).append(" (+")
							.append(prefs.getInt("itemslot"+itemSlot+"count", 0) - 1).append(")").toString();
				}
				else{
					ad = new StringBuilder().append(data[4]).append(" (+")
							.append(prefs.getInt("itemslot" + itemSlot + "count", 0)).append(")").toString();
				}
			}
			itemnames.setText(ad);
			itemjob.setText(new StringBuilder("(").append(data[3]).append(" Item)").toString());
			st0f = data[0];
			st0f = st0f.replaceAll("&", "\n");

			st1 = data[1];
			st1 = st1.replaceAll("&", "\n");

			st2 = data[2];
			st2 = st2.replaceAll("&", "\n");

			stats0f.setText(st0f);
			stats2.setText(st1);
			stats3.setText(st2);

			if(data[6].equals("1")){
				job = "Warrior";
			}
			else if(data[6].equals("2")){
				job = "Rogue";
			}
			else if(data[6].equals("3")){
				job = "Mage";
			}
			else if(data[6].equals("4")){
				job = "Priest";
			}
			else if(data[6].equals("5")){
				job = "Warrior & Priest";
			}
			else if(data[6].equals("6")){
				job = "Tüm Joblar";
			}


			if(data[7].equals("1")){
				slot = "Küpe";
			}
			else if(data[7].equals("2")){
				slot = "Kafalık";
			}
			else if(data[7].equals("4")){
				slot = "Kolye";
			}
			else if(data[7].equals("5")){
				slot = "Göğüslük";
			}
			else if(data[7].equals("7")){
				slot = "Sadece Sağ El";
			}
			else if(data[7].equals("8")){
				slot = "Kemer";
			}
			else if(data[7].equals("9")){
				slot = "Sadece Sol El";
			}
			else if(data[7].equals("10")){
				slot = "Yüzük";
			}
			else if(data[7].equals("11")){
				slot = "Donluk";
			}
			else if(data[7].equals("13")){
				slot = "Kolluk";
			}
			else if(data[7].equals("14")){
				slot = "";
			}
			else if(data[7].equals("15")){
				slot = "Çift El";
			}
			else if(data[7].equals("16")){
				slot = "Çift El [Sadece Sağ]";
			}
			else if(data[7].equals("17")){
				slot = "Çift El [Sadece Sol]";
			}
			if(!data[3].equals("Lune")){
				stats1yeb = "[" + job + "] - [" + slot + "]\nTecrübe Puanı: " + data[8];
				stats1.setText(stats1yeb);
			}
			if(data[3].equals("Unique")){
				itemnames.setTextColor(Color.parseColor("#DEC77B"));
				itemjob.setTextColor(Color.parseColor("#DEC77B"));
			}
			else if(data[3].equals("Lune")){
				itemnames.setTextColor(Color.parseColor("#FFFFFF"));
				itemjob.setTextColor(Color.parseColor("#FFFFFF"));
			}

		}

	}
}
