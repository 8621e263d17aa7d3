package com.braravik.magicanvil;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import c.b.a.a.a.c_2;
import app.mainui.SessionHolder;
import java.text.NumberFormat;
import java.util.Locale;

public class MainActivity  extends Activity  implements c_2.c_3, AdapterView.OnItemSelectedListener {



		public ImageView backgroundImage3;
		public Dialog loadingDialog;

		public Animation animation;
		public SharedPreferences.Editor prefsEditor;
	public boolean busy2 =false;

	public ImageView clanImage;
	public Button actionButton;
		public SharedPreferences prefs;

	// 16-character keys hold strings, longer keys hold longs
	public void savePreference(String prefName, Object prefValue){

			if (prefName.length()==16){
				prefsEditor.putString(prefName, String.valueOf(prefValue));
			}else if (prefName.length()>16) {

				prefsEditor.putLong(prefName, Long.parseLong(String.valueOf(prefValue)));
			}
			// Commit the edits!
			prefsEditor.commit();
		}

	public void showPurchaseDialog(String packageName){
			if (packageName.equals("1")){

				Toast.makeText(this, "Bu fırsattan yararlanmışsın.", Toast.LENGTH_LONG).show();
			}else {
				// parts: order # offer type # name # quantity # coin price # game credit price
				final String[] parts = packageName.split("#");

				// custom dialog
				final Dialog dialog = new Dialog(this);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.setContentView(R.layout.message_box);
				dialog.setCancelable(true);
				dialog.show();
				Button iptal = (Button) dialog.findViewById(R.id.iptal);
				Button tamam = (Button) dialog.findViewById(R.id.tamam);
				TextView messagetext = (TextView) dialog.findViewById(R.id.textYazi);
				tamam.setText("Satın Al");
				iptal.setText("Vazgeç");


				if (!parts[4].equals("0")){
					messagetext.setText(parts[2]+" fırsatından ("+parts[3]+" adet) "+NumberFormat.getNumberInstance(Locale.getDefault()).format(Integer.parseInt(parts[4]))+" coins karşılığında yararlanmak istiyor musun?");

				}else if (parts[5].equals("0")){
					messagetext.setText(parts[2]+" fırsatından ("+parts[3]+" adet) ücretsiz yararlanmak istiyor musun?");
				}else {
					messagetext.setText(parts[2]+" fırsatından ("+parts[3]+" adet) "+parts[5]+" oyun kredisi karşılığında yararlanmak istiyor musun?");

				}
					tamam.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							if (parts[4].equals("0")){
								int imagindbug = prefs.getInt("magiccash",0);

								if (prefs.getInt("bonuscash",0)+imagindbug >= Integer.parseInt(parts[4])){
									e.b.c_2 secenekler = new e.b.c_2();
									try {
										secenekler.y("firsat", parts[1]);
										secenekler.y("sira",  parts[0]);
									} catch (e.b.b_2 jsonError) {
										jsonError.printStackTrace();
									}
									if (!loadingDialog.isShowing() && !MainActivity.this.isFinishing()) {
										loadingDialog.show();
									}
									SessionHolder.socket.a(SessionHolder.codec.b(""),  secenekler);



								}else {
									Toast.makeText(MainActivity.this, "Yeterli oyun kredin yok.", Toast.LENGTH_LONG).show();
								}
							}else {
								if ( getCoins()>= Long.parseLong(parts[4])){
									e.b.c_2 secenekler = new e.b.c_2();
									try {
										secenekler.y("firsat", parts[1]);
										secenekler.y("sira", parts[0]);
									} catch (e.b.b_2 jsonError) {
										jsonError.printStackTrace();
									}
									if (!loadingDialog.isShowing() && !MainActivity.this.isFinishing()) {
										loadingDialog.show();
									}
									SessionHolder.socket.a(SessionHolder.codec.b(""),  secenekler);



								}else {
									Toast.makeText(MainActivity.this, "Yeterli coinsin yok.", Toast.LENGTH_LONG).show();
								}
							}


							dialog.dismiss();
						}
					});

					iptal.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							dialog.dismiss();
						}
					});

			}
		}
	}
