package com.braravik.magicanvil;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import app.mainui.ChatAdapter;
import app.mainui.ChatMessage;
import app.mainui.SessionHolder;

import c.b.a.a.a.c_2;
import c.d.c.a.r;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class MainActivity extends Activity implements c_2.c_3, AdapterView.OnItemSelectedListener {
	
	public Button buttonSlot36, buttonSlot37, buttonSlot42, miningButton, closeButton, allItemsButton, attackScrollButton, sellButton;
	public SharedPreferences prefs;
	public SharedPreferences.Editor prefsEditor;
	public Context appContext;
	public TextView labelSlot015, labelSlot086;
	public ImageView backgroundImage3, avatarView, filterIcon, iconSlot037;
	public boolean flagC = true;
	
	public boolean busy2 = false;
	public long maxCoins = 70000000000L;
	public short idleCounter = 0;
	public long coinsBuffer = 0, coinsBufferB = 0;
	public int premiumLevel = 0;
	public boolean backgroundMusicOn = true;
	public Typeface gameTypeface;
	public MediaPlayer ambientMusic, effectPlayer, ambientPlayer;
	public Spinner filterSpinner;
	
	public ListView listSlot010;
	public ListView listSlot011; // Private chat ("pm")
	public r<String, String[]> pmHistory;
	public String pmTargetUser = "";
	
	// Messaging variables
	public List<ChatMessage> listJ = new ArrayList<ChatMessage>();
	public Map<String, String> skillData;
	public short zoneId = 0;
	
	public void oyuncuIslemleriniAc2(View gonderen)
	{
		String serverUserName = gonderen.getTag().toString();
		if(serverUserName.indexOf("#t")!=-1){
			serverUserName = gonderen.getTag().toString().substring(0,gonderen.getTag().toString().length()-2);}
		
		showPlayerMenu(serverUserName);
	}
	
	public void pusItemiBilgiAl(View gonderen)
	{	
		showMessageDialog(gonderen.getTag().toString(), "Tamam", 1, 1, 0);
	}
	
	public void pusItemiAl(View gonderen)
	{final String icerik = gonderen.getTag().toString();		
		 final String div[] = icerik.split("#");
		 final int gerekli = Integer.parseInt(div[1]),mevcut = prefs.getInt("magiccash", 0),bonusmevcut = prefs.getInt("bonuscash", 0);
		  
		 if(mevcut + bonusmevcut < gerekli)
		  {showMessageDialog(div[2] + " satın alabilmen için " + NumberFormat.getNumberInstance(Locale.getDefault()).format(gerekli)  + " oyun kredin olmalı.", "Tamam", 1, 1, 0);}
		  else{ if(div[0].equals("namechange")){
			  
			  final Dialog dg = new Dialog(MainActivity.this);dg.requestWindowFeature(Window.FEATURE_NO_TITLE);
			  dg.setContentView(R.layout.yeni_nick);dg.setCancelable(true);
			  dg.show();
			  final Button tamam = (Button)dg.findViewById(R.id.tamam),iptal = (Button)dg.findViewById(R.id.iptal);
			  final EditText yeniisim = (EditText)dg.findViewById(R.id.txtyeniisim);
			  iptal.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {	    dg.dismiss();	}
				});
			  tamam.setOnClickListener(new View.OnClickListener() {
				  @SuppressWarnings("deprecation")
				public void onClick(View v) {	  if(yeniisim.getText().toString().trim().equals("")){Toast.makeText(MainActivity.this, 
						  "Ürün servera gönderilirken hata:Lütfen bir isim yaz", Toast.LENGTH_LONG).show();}
					  else if(yeniisim.getText().toString().trim().length() > 14){
						  Toast.makeText(MainActivity.this, 
							  "En fazla 14 haneli bir isim yazabilirsiniz", Toast.LENGTH_LONG).show(); 
						  }
					  else if(yeniisim.getText().toString().indexOf("null") != -1 || yeniisim.getText().toString().indexOf("Null") != -1
								  || yeniisim.getText().toString().indexOf("NULL") != -1 || yeniisim.getText().toString().indexOf("?") != -1
								  || yeniisim.getText().toString().indexOf("!") != -1|| yeniisim.getText().toString().indexOf("+") != -1	
								  || yeniisim.getText().toString().indexOf("/") != -1|| yeniisim.getText().toString().indexOf("\"") != -1	
								  || yeniisim.getText().toString().indexOf(",") != -1|| yeniisim.getText().toString().indexOf(".") != -1	
							 	  || yeniisim.getText().toString().indexOf("{") != -1|| yeniisim.getText().toString().indexOf("}") != -1	
								  || yeniisim.getText().toString().indexOf(">") != -1|| yeniisim.getText().toString().indexOf("<") != -1	
								  || yeniisim.getText().toString().indexOf("'") != -1|| yeniisim.getText().toString().indexOf("-") != -1								  	
								  || yeniisim.getText().toString().indexOf(";") != -1|| yeniisim.getText().toString().indexOf(":") != -1	
								  || yeniisim.getText().toString().indexOf("$") != -1|| yeniisim.getText().toString().indexOf("@") != -1	
							 	  || yeniisim.getText().toString().indexOf("§") != -1|| yeniisim.getText().toString().indexOf("^") != -1	
								  || yeniisim.getText().toString().indexOf("(") != -1|| yeniisim.getText().toString().indexOf(")") != -1	
									){Toast.makeText(MainActivity.this,
									  "Ad içinde 'null' sözcüğü veya özel karakter kullanılamaz.", Toast.LENGTH_LONG).show();}
					  else if(filterProfanity(yeniisim.getText().toString()).equals(yeniisim.getText().toString())){
					  e.b.c_2 jobSkill = new e.b.c_2();
					  try {jobSkill.y("Action", "NameChange");
					  jobSkill.y("InventorySlot", div[3]);
					  jobSkill.y("NewCharName", yeniisim.getText().toString().trim());} catch (e.b.b_2 e1) {e1.printStackTrace();}
					  
					  SessionHolder.primarySocket.a(SessionHolder.mainSession.b(""), jobSkill);
					 
					  dg.dismiss();}
					 	else{Toast.makeText(MainActivity.this, filterProfanity(yeniisim.getText().toString()).replace("-", "").replace("+", "") + " olarak isim değişimi yapıldı.", Toast.LENGTH_LONG).show();}				 					  
					  }});
		  }else if(div[0].equals("clannamechange")){
			  if(prefs.getInt("fame", 0) != 1){Toast.makeText(MainActivity.this, 
					  "Sadece clan başkanı clan ismini değiştirebilir.", Toast.LENGTH_LONG).show();}
			  else{final Dialog dg = new Dialog(MainActivity.this);dg.requestWindowFeature(Window.FEATURE_NO_TITLE);
			  dg.setContentView(R.layout.yeni_nick);dg.setCancelable(true);
			  dg.show();
			  final Button tamam = (Button)dg.findViewById(R.id.tamam),iptal = (Button)dg.findViewById(R.id.iptal);
			  final EditText yeniisim = (EditText)dg.findViewById(R.id.txtyeniisim);
			  final TextView yazi = (TextView)dg.findViewById(R.id.textYazi);
			  yazi.setText(prefs.getString("clanname", "") + " Clanının yeni adı ne olsun?");
			  iptal.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {	    dg.dismiss();	}
				});
			  tamam.setOnClickListener(new View.OnClickListener() {
				  public void onClick(View v) {	  
					  if(yeniisim.getText().toString().trim().equals("")){Toast.makeText(MainActivity.this, 
							  "Ürün servera gönderilirken hata:Lütfen bir isim yaz", Toast.LENGTH_LONG).show();}
					  else if(yeniisim.getText().toString().indexOf("null") != -1 || yeniisim.getText().toString().indexOf("Null") != -1
							  || yeniisim.getText().toString().indexOf("NULL") != -1 || yeniisim.getText().toString().indexOf("?") != -1
							  || yeniisim.getText().toString().indexOf("!") != -1|| yeniisim.getText().toString().indexOf("+") != -1	
							  || yeniisim.getText().toString().indexOf("/") != -1|| yeniisim.getText().toString().indexOf("\"") != -1	
							  || yeniisim.getText().toString().indexOf(",") != -1|| yeniisim.getText().toString().indexOf(".") != -1	
						 	  || yeniisim.getText().toString().indexOf("{") != -1|| yeniisim.getText().toString().indexOf("}") != -1	
							  || yeniisim.getText().toString().indexOf(">") != -1|| yeniisim.getText().toString().indexOf("<") != -1	
							  || yeniisim.getText().toString().indexOf("'") != -1|| yeniisim.getText().toString().indexOf("-") != -1								  	
							  || yeniisim.getText().toString().indexOf(";") != -1|| yeniisim.getText().toString().indexOf(":") != -1	
							  || yeniisim.getText().toString().indexOf("$") != -1|| yeniisim.getText().toString().indexOf("@") != -1	
						 	  || yeniisim.getText().toString().indexOf("§") != -1|| yeniisim.getText().toString().indexOf("^") != -1	
							  || yeniisim.getText().toString().indexOf("(") != -1|| yeniisim.getText().toString().indexOf(")") != -1	
								){Toast.makeText(MainActivity.this,
								  "Ad içinde 'null' sözcüğü veya özel karakter kullanılamaz.", Toast.LENGTH_LONG).show();}
				  else if(filterProfanity(yeniisim.getText().toString()).equals(yeniisim.getText().toString())){
					  e.b.c_2 jobSkill = new e.b.c_2();
					  try {jobSkill.y("Action", "ClanNameChange");
					  jobSkill.y("InventorySlot", div[3]);
					  jobSkill.y("NewClanName", yeniisim.getText().toString().trim());} catch (e.b.b_2 e1) {e1.printStackTrace();}					  
					  
					  SessionHolder.primarySocket.a(SessionHolder.mainSession.b(""), jobSkill);
					 
					  dg.dismiss();}
					 	else{Toast.makeText(MainActivity.this, filterProfanity(yeniisim.getText().toString()).replace("-", "").replace("+", "") + " olarak clan ismi değişti.", Toast.LENGTH_LONG).show();}
					   
				  }});
				}}
			  else{
				  if(div[0].equals("jobchange")){final String[] h = new String[1];
				  	  boolean itemvarmi = false;
					  for(int a=1;a<15;a++)
					  {if(!(prefs.getString("inventoryslot" + a, "null").equals("null"))){itemvarmi = true;}}		

					  if(itemvarmi){h[0] = "Job değiştirmeden önce inventory'den itemlerini çıkartman gerekiyor.";}
					  
					  if(itemvarmi){showMessageDialog(h[0], "Tamam", 1, 1, 0);}
					  else{ processPurchase(div[0],div[1],div[2]);}}
				  else if(div[0].contains("premium") && premiumLevel != 0){
					  final String h = "Şu anda bir premiuma sahipsin. Sol altta bulunan M butonuna dokunarak açılan menüden 'Premiumu sil ve değiştir' seçeneğini kullanabilirsin.";
					  showMessageDialog(h, "Tamam", 1, 1, 0);				  
					  }
				  else if(div[0].equals("pathosleft")){if(prefs.getInt("pathosleftbitis", -1) != -1){final String h = "30 gün içerisinde 1 defa Pathos Gloves (Left) satın alabilirsin.";
					  showMessageDialog(h, "Tamam", 1, 1, 0);}else{processPurchase(div[0],div[1],div[2]);}}
				  else if(div[0].equals("pathosright")){if(prefs.getInt("pathosrightbitis", -1) != -1){final String h = "30 gün içerisinde 1 defa Pathos Gloves (Right) satın alabilirsin.";
					  showMessageDialog(h, "Tamam", 1, 1, 0);}else{processPurchase(div[0],div[1],div[2]);}}
				  else if(div[0].equals("")){if(!(prefs.getString("deathlessbitis", "-1").equals("-1"))){
						final String h = "7 gün içerisinde 1 defa Immortality Potion satın alabilirsin. Bitiş tarihi : " + prefs.getString("deathlessbitis", "-1") +
						"\nEğer süren geçtiyse oyundan çıkıp tekrar gir.";
						showMessageDialog(h, "Tamam", 1, 1, 0);
					  }else{processPurchase(div[0],div[1],div[2]);}
					  }
				  else if(div[0].equals("valkyrietop")){if(prefs.getInt("valkyrietopbitis", -1) != -1){final String h = "30 gün içerisinde 1 defa Valkyrie Top satın alabilirsin.";
					  showMessageDialog(h, "Tamam", 1, 1, 0);}else{processPurchase(div[0],div[1],div[2]);}}
				  else if(div[0].equals("valkyriehelmet")){if(prefs.getInt("valkyriehelmetbitis", -1) != -1){final String h = "30 gün içerisinde 1 defa Valkyrie Helmet satın alabilirsin.";
					  showMessageDialog(h, "Tamam", 1, 1, 0);}else{processPurchase(div[0],div[1],div[2]);}}
				  else if(div[0].equals("goldenmattock")){if(prefs.getInt("goldenmattock", -1) != -1){final String h = "Şu anda Golden Mattock'a sahipsin.";
					  showMessageDialog(h, "Tamam", 1, 1, 0);}else{processPurchase(div[0],div[1],div[2]);}}
				  else if(div[0].equals("goldenmattockrprbonus")){
					  if(prefs.getInt("goldenmattock", -1) == -1){final String h = "Sende golden mattock yok.";
					  showMessageDialog(h, "Tamam", 1, 1, 0);}else{
						  if(prefs.getInt("goldenmattock", -1) > 10000){final String h = "Bu öğeyi yeniden satın alabilmen için golden mattock dayanıklılığı 10.000den küçük olmalı.";
						  showMessageDialog(h, "Tamam", 1, 1, 0);
						  }
						  else{processPurchase(div[0],div[1],div[2]);}
					  }
					  }
				  else if(div[0].equals("goldenmattockdaily")){
					  if(prefs.getInt("goldenmattock", -1) == -1){final String h = "Sende golden mattock yok.";
					  showMessageDialog(h, "Tamam", 1, 1, 0);}else{
						  if(prefs.getInt("goldenmattock", -1) > 10000){final String h = "Bu öğeyi yeniden satın alabilmen için golden mattock dayanıklılığı 10.000den küçük olmalı.";
						  showMessageDialog(h, "Tamam", 1, 1, 0);
						  }
						  else{processPurchase(div[0],div[1],div[2]);}
					  }
					  }
				  else if(div[0].equals("goldbar")){
					  long ekbrk = Long.parseLong(String.valueOf(getCoins())) + 100000000;
					  if(ekbrk > maxCoins){final String h = "Gold bar satın aldıktan sonra coinsin " + maxCoins/100000000 + " GB'yi geçtiği için satın alamazsın.";
					  showMessageDialog(h, "Tamam", 1, 1, 0);}else{
						  processPurchase(div[0],div[1],div[2]);
					  }}				  
				  else{processPurchase(div[0],div[1],div[2]);} 
	}}}

	public void setCoins(long value){
		prefsEditor.putString("newkocoins", toLetterCode(value));
		prefsEditor.commit();
	}
	
	public void deductCoins(long amount) {
		prefsEditor.putString("newkocoins", toLetterCode(getCoins() - amount));
		prefsEditor.commit();
	}
	
	public void pmpenceresiac(View gonderici)
	{final String targetUser = gonderici.getTag().toString().split("#")[0];
	pmTargetUser = targetUser;listJ.clear();
	listSlot010.findViewWithTag(targetUser + "#i").setBackgroundDrawable(getResources().getDrawable(R.drawable.pm_message));
		final Dialog pencere = new Dialog(MainActivity.this);
		pencere.requestWindowFeature(Window.FEATURE_NO_TITLE);
		pencere.setContentView(R.layout.pm_dialog);
		pencere.setCancelable(false);
		final EditText mesajicerik = (EditText)pencere.findViewById(R.id.mesajicerik);
		final Button buttonmini = (Button)pencere.findViewById(R.id.pmmini);
		listSlot011 = (ListView)pencere.findViewById(R.id.mesajlar);
		final Button buttonclose = (Button)pencere.findViewById(R.id.pmkapat);
		final Button buttonsend = (Button)pencere.findViewById(R.id.pmmesajgonder);
		TextView atan = (TextView)pencere.findViewById(R.id.pmatan);
		atan.setText(pmTargetUser);
		atan.setTypeface(gameTypeface);
		atan.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				showPlayerMenu(pmTargetUser);}
			});
		buttonmini.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				pmTargetUser = "";
				pencere.dismiss();
				}
			});
		buttonsend.setOnClickListener(new View.OnClickListener() {
		public void onClick(View v) {
        if(!mesajicerik.getText().toString().trim().matches(""))
        {	if(prefs.getInt("authority", 1) == 1 && mesajicerik.getText().toString().trim().startsWith("/"))
        {Toast.makeText(MainActivity.this, "Geçersiz mesaj içeriği", Toast.LENGTH_LONG).show();}else{
        	e.b.c_2 pm = new e.b.c_2();
        	try {pm.y("PMUser", pmTargetUser);
			pm.y("Message", filterProfanity(mesajicerik.getText().toString()));
		pmHistory.put(pmTargetUser, new String[]{prefs.getString("strKnightUser", "null"),filterProfanity(mesajicerik.getText().toString().trim()),"0"});
        	} catch (e.b.b_2 e) {e.printStackTrace();}
        	
        	SessionHolder.primarySocket.a(SessionHolder.mainSession.b(""), pm);
        	listJ.add(new ChatMessage(filterProfanity(mesajicerik.getText().toString()),"#49bbeb"));					
    		listSlot011.setAdapter(new ChatAdapter(MainActivity.this, listJ));           
    		new Handler().postDelayed(new Runnable() {              
                @Override
                public void run() {
                	listSlot011.setSelection(listSlot011.getCount()-1);
                	}}, 100L);
        	mesajicerik.setText("");}}
        	else
        	{Toast.makeText(MainActivity.this, "Mesajını yaz", Toast.LENGTH_SHORT).show();}
		}});
		buttonclose.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				pmHistory.get(pmTargetUser).clear();
				pencere.dismiss();
				pmTargetUser = "";refreshMessages();
				}});
		mesajicerik.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
			if(actionId == EditorInfo.IME_ACTION_GO){buttonsend.callOnClick();return true;}
			return false;}});			
	for(String[] pmconversation:pmHistory.get(targetUser)){
		if(pmconversation[0].equals(prefs.getString("strKnightUser", "null"))){
			listJ.add(new ChatMessage(pmconversation[1],"#49bbeb"));}
	else{listJ.add(new ChatMessage(pmconversation[1],"#ffff00"));}pmconversation[2]="0";}
	listSlot011.setAdapter(new ChatAdapter(MainActivity.this, listJ));
	new Handler().postDelayed(new Runnable() {              
        @Override
        public void run() {
        	listSlot011.setSelection(listSlot011.getCount()-1);}}, 100L);
	pencere.show();counterK=0;labelSlot015.setVisibility(View.INVISIBLE);
	}
	
	@Override
   public void onSaveInstanceState(Bundle outState) {
      
   }
	
	@Override
   public void onPause() { 
      backgroundMusicOn = false;
      ambientMusic.pause();effectPlayer.pause();ambientPlayer.pause();
      if(animating){
    	labelSlot086.setText("Pasif");
		labelSlot086.setBackgroundDrawable(getResources().getDrawable(R.drawable.maden_radius_deactive));
		animating = false;
		miningButton.setText("");
		miningButton.setEnabled(false);
		avatarView.setBackgroundDrawable(getResources().getDrawable(appContext.getResources().getIdentifier("maden0", "drawable", appContext.getPackageName())));
		SessionHolder.primarySocket.a(SessionHolder.mainSession.b(""), "1");
		new Handler().postDelayed(new Runnable() {              
		            @Override
		            public void run() {
		            	miningButton.setEnabled(true);
		            	}
		            }, 8000L);
		            }
		            super.onPause();
		    	     
		     }
     
      @Override
      public void onResume() 
      {
      	backgroundMusicOn = true;
      	idleCounter = 0;
      
      if((iconSlot037.getVisibility() == View.INVISIBLE)){if(prefs.getBoolean("", true)){if(busy2){if(zoneId==9 || zoneId==11){
                      ambientPlayer.start();}else{effectPlayer.start();}}else{ambientMusic.start();}}}
          super.onResume();}
	
	public void updateSkillBars() {
		for (int i = 1; i < 10; i++) {
			if (i != 7 && i != 8) {
				CircleDisplay circle = (CircleDisplay) findViewById(getResources().getIdentifier("skillbar" + i + "circle", "id", this.getPackageName()));
				String s[] = skillData.get("skill_" + prefs.getInt("charjob", 0) + "_" + i).split("#");
				if (prefs.getInt("levelim", 50) < Integer.parseInt(s[4])) {findViewById(getResources().getIdentifier("skillbar" + i,"id",this.getPackageName())).setVisibility(View.GONE);}
				else {if(!(findViewById(getResources().getIdentifier("skillbar" + i,"id",
							this.getPackageName())).getVisibility() == 0)) {findViewById(getResources().getIdentifier("skillbar" + i,"id",
										this.getPackageName())).setVisibility(0);}
					if (circle.getVisibility() != View.VISIBLE && prefs.getInt("currentmana", 500) >= Integer.parseInt(s[3])) {
						findViewById(getResources().getIdentifier("skillbar" + i,"id",this.getPackageName())).setBackgroundDrawable(getResources().getDrawable(appContext.getResources().getIdentifier(
								"skill_" + prefs.getInt("charjob", 0) + "_" + i,"drawable", appContext.getPackageName())));findViewById(getResources().getIdentifier("skillbar" + i,
										"id",this.getPackageName())).setEnabled(true);
					} else {findViewById(getResources().getIdentifier("skillbar" + i,"id",this.getPackageName())).setBackgroundDrawable(
							getResources().getDrawable(appContext.getResources().getIdentifier("skill_" + prefs.getInt("charjob", 0) + "_"
									+ i + "s", "drawable", appContext.getPackageName())));
						findViewById(getResources().getIdentifier("skillbar" + i,"id",this.getPackageName())).setEnabled(false);
						}}}}}
	
	public void applySkillAnimDurations() {
		for (int i = 1; i < 7; i++) {
			CircleDisplay circle = (CircleDisplay) findViewById(getResources().getIdentifier(
							"skillbar" + i + "circle", "id",this.getPackageName()));
			String s[] = skillData.get("skill_" + prefs.getInt("charjob", 0) + "_" + i).split("#");
			circle.setAnimDuration(Integer.parseInt(s[2]) * 1000);
		}}
	
	public int counterK = 0;
	public boolean busy = false;
	
	public void onNothingSelected(AdapterView<?> arg0) {
	}

	public void onItemSelected(AdapterView<?> arg0, View arg1, int chosenFilter, long arg3) {
		if (chosenFilter == 2) {
			Toast.makeText(MainActivity.this,"Inventoryden item seçtiğinde direkt inn hosstess'e gönderilecek."
					,Toast.LENGTH_LONG).show();
		} else if (chosenFilter == 1) {
			Toast.makeText(MainActivity.this,
							"Inventoryden item seçtiğinde charon'a sat uyarısı gelecek.",
							Toast.LENGTH_LONG).show();
			
		}
	}

	public boolean animating = false;

	public void resetMerchantItems() {
		for (int i = 1; i < 9; i++) {
			prefsEditor.putString("buymerchantitem" + i, "");
			prefsEditor.putInt("buymerchantitem" + i + "arti", 0);
			prefsEditor.putLong("buymerchantitem" + i + "coins", 0);
		}
		prefsEditor.commit();
		coinsBuffer = 0;
		coinsBufferB = 0;
	}

}
