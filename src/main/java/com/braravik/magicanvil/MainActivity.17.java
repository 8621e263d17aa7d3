package com.braravik.magicanvil;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.ClipDrawable;
import android.os.Handler;
import android.text.InputFilter;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.percentlayout.widget.PercentRelativeLayout;

import c.b.a.a.a.c_2;
import app.mainui.SessionHolder;
import app.mainui.MonsterEntry;
import app.mainui.MonsterAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class MainActivity extends Activity implements c_2.c_3, AdapterView.OnItemSelectedListener {
	
	public ClipDrawable clipDrawableSlot001;
	public Button actionButton;
	public SharedPreferences prefs;
	public SharedPreferences.Editor prefsEditor;
	public ImageView backgroundImage;
	public ImageView iconSlot037;
	public ImageView iconSlot044;
	public Button buttonSlot15;
	public ImageView iconSlot047;
	public ListView chatListView;
	public ImageView iconSlot050;
	public ListView listSlot010;
	public Button backButton;
	public ImageView gateIcon;
	public PercentRelativeLayout tradeLayout;
	public Dialog dialogSlot012;
	public ImageView iconSlot056;
	public PercentRelativeLayout menuLayout;
	public PercentRelativeLayout layoutSlot004;
	public PercentRelativeLayout layoutSlot005;
	public Button confirmButton;
	public PercentRelativeLayout layoutSlot006;
	public Button allItemsButton;
	public PercentRelativeLayout layoutSlot007;
	public PercentRelativeLayout secondaryZoneLayout;
	public Dialog loadingDialog;
	public Button sellButton;
	public PercentRelativeLayout layoutSlot010;
	public ListView itemListView;
	public Button buttonSlot24;
	public PercentRelativeLayout mainMenuLayout;
	public PercentRelativeLayout bagPanel;
	public PercentRelativeLayout confirmLayout;
	public Button detailButton;
	public PercentRelativeLayout detailPanel;
	public Button buttonSlot25;
	public PercentRelativeLayout detailExtraLayout;
	public PercentRelativeLayout inventoryLayout;
	public PercentRelativeLayout battleLayout;
	public RelativeLayout rootLayout;
	public PercentRelativeLayout exitLayout;
	public RelativeLayout layoutSlot024;
	public PercentRelativeLayout fightLayout;
	public Button buttonSlot39;
	public Map<String,String> monsterHashMap;
	public Spinner slotSpinner;
	public Button buttonSlot40;
	public Spinner filterSpinner;
	public Button attackScrollButton;
	public Button buttonSlot42;
	public ImageView filterIcon;
	public TextView labelSlot096;
	public Context _context;
	public int itA=0;
	public int itB=0;
	public int itC=0;
	public short itD=0;
	public boolean it01=true;
	public boolean it02=false;
	public int itemslotA=0;
	public int itemslotB=0;
	public int itemslotC=0;
	public int itemslotD=0;
	public int itemslotE=0;
	public int itemslotF=0;
	public int itemslotG=0;
	public int itemslotH=0;
	public int itemslotA1=0;
	public int itemslotB1=0;
	public int itemslotC1=0;
	public int itemslotD1=0;
	public int itemslotE1=0;
	public int itemslotF1=0;
	public int itemslotG1=0;
	public int itemslotH1=0;
	public int itM=0;
	public int itN=0;
	public short itO=0;
	public String itP="";
	
	public void monstersecsaldir(View view) {
		itP = view.getTag().toString();
		addChatMessage("Mana değişimi ve can potu basmak için skill bardaki manaya uzun basılı tut.", "#3498db");
		updateSkillBars();
		exitLayout.setVisibility(View.INVISIBLE);
		bagPanel.setVisibility(View.VISIBLE);
		layoutSlot006.setVisibility(View.INVISIBLE);
		if (prefs.getInt("attackscrollsayisi", 0) != 0) {
            attackScrollButton.setVisibility(View.VISIBLE);
            attackScrollButton.setText("" + prefs.getInt("attackscrollsayisi", 0));
        }
        if (prefs.getInt("monsterstone", 0) != 0) {
            buttonSlot42.setVisibility(View.VISIBLE);
            buttonSlot42.setText("" + prefs.getInt("monsterstone", 0));
        }
        if (prefs.getInt("monstersummonstaff", 0) != 0) {
            buttonSlot40.setVisibility(View.VISIBLE);
            buttonSlot40.setText("" + prefs.getInt("monstersummonstaff", 0));
        }
		SessionHolder.connection.a(SessionHolder.names.b(""), itP);
		boolean success=false;
		for(int it = 1; it < 33; it++) {
			if (prefs.getInt("itemslot" + it + "count", 0) == 0) {
				success = true;
				break;
			}
		}
		if (!success) {
			Toast.makeText(this, "Inventory'inde yer yok. Çıkan drobu üstüne alamayabilirsin. Sonradan üzülmemek için geri dönüp inventory'de yer aç.", Toast.LENGTH_LONG).show();
		}
	}
	
	public void muteyikaldir(View view) {
		view.setEnabled(false);
		String[] line = view.getTag().toString().split("#");
		if (line[1].equals("mute")) {		    
			e.b.c_2 message = new e.b.c_2();
			try {
				message.y("charid",line[0]);
			} catch (e.b.b_2 e1) {
				e1.printStackTrace();
			}
			if (!loadingDialog.isShowing() && !isFinishing()) { loadingDialog.show(); }
	        SessionHolder.connection.a(SessionHolder.names.b(""), message);
		} else {	
			e.b.c_2 message = new e.b.c_2();
			try {
				message.y("charid",line[0]);
			} catch (e.b.b_2 e1) {
				e1.printStackTrace();
			}
			if (!loadingDialog.isShowing() && !isFinishing()) { loadingDialog.show(); }
	        SessionHolder.connection.a(SessionHolder.names.b(""), message);
		}
	}

    // Plays a random ambient sound every 5 to 12 seconds while a battle screen is shown.
    public void scheduleRandomSound() {
        Random r = new Random();
        int randomDelay = 5000 + r.nextInt(7001);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (prefs.getBoolean("arkaplansesleri", true) && (battleLayout.getVisibility() == View.VISIBLE || fightLayout.getVisibility() == View.VISIBLE || inventoryLayout.getVisibility() == View.VISIBLE || bagPanel.getVisibility() == View.VISIBLE)) {
                    int number = r.nextInt(24) + 1;
                    int GreatHeal3=R.raw.great_heal3;
                    if (number == 1) {
                        playSound(R.raw.ability_targer0_3);
                    }
                    else
                    if (number == 2) {
                        playSound(R.raw.buff_act_0);
                    }
                    else
                    if (number == 3) {
                        playSound(R.raw.curse_attack_0);
                    }
                    else
                    if (number == 4) {
                        playSound(GreatHeal3);
                    }
                    else
                    if (number == 5) {
                        playSound(R.raw.fire_cast_0);
                    }
                    else
                    if (number == 6) {
                        playSound(R.raw.frostnova_target);
                    }
                    else
                    if (number == 7) {
                        playSound(GreatHeal3);
                    }
                    else
                    if (number == 8) {
                        playSound(R.raw.heal_act_0);
                    }
                    else
                    if (number == 9) {
                        playSound(R.raw.heal_act_1);
                    }
                    else
                    if (number == 10) {
                        playSound(R.raw.heal_cast_0);
                    }
                    else
                    if (number == 11) {
                        playSound(R.raw.heal_cast0_3);
                    }
                    else
                    if (number == 12) {
                        playSound(R.raw.heal_targetet0_3);
                    }
                    else
                    if (number == 13) {
                        playSound(R.raw.ice_attack_0);
                    }
                    else
                    if (number == 14) {
                        playSound(R.raw.ice_attack_1);
                    }
                    else
                    if (number == 15) {
                        playSound(R.raw.lighting_cast_0);
                        scheduleRandomSound();
                        return;
                    }
                    else
                    if (number == 16) {
                        playSound(R.raw.lighting_attack_0);
                    }
                    else
                    if (number == 17) {
                        playSound(R.raw.lighting_cast_0);
                        scheduleRandomSound();
                        return;
                    }
                    else
                    if (number == 18) {
                        playSound(R.raw.magic_cast_01);
                    }
                    else
                    if (number == 19) {
                        playSound(R.raw.misc_eagle_1);
                        scheduleRandomSound();
                        return;
                    }
                    else
                    if (number == 20) {
                        playSound(R.raw.staticnova_target);
                    }
                    else
                    if (number == 21) {
                        playSound(R.raw.supernova_target);
                    }
                    else
                    if (number == 22) {
                        playSound(R.raw.total_cast_0);
                    }
                    else
                    if (number == 23) {
                        playSound(R.raw.warp_act_0);
                    }
                    else {
                        playSound(R.raw.misc_eagle_1);
                        scheduleRandomSound();
                        return;
                    }
                }
                scheduleRandomSound();
            }
        }, randomDelay);
    }

	public void clearItemSlots() {
    	if (itemslotA > 0) {
    		prefsEditor.putString("itemslot" + itemslotA1, "null");
            prefsEditor.putInt("itemslot" + itemslotA1 + "count", 0);
    		prefsEditor.commit();
    		findViewById(getResources().getIdentifier("itemslot" + itemslotA1, "id", getPackageName())).setVisibility(View.GONE);
    		findViewById(getResources().getIdentifier("itemslot" + itemslotA1 + "count", "id", getPackageName())).setVisibility(View.GONE);
    	}
    	if (itemslotB > 0) {
    		prefsEditor.putString("itemslot" + itemslotB1, "null");
    		prefsEditor.putInt("itemslot" + itemslotB1 + "count", 0);
    		prefsEditor.commit();
    		findViewById(getResources().getIdentifier("itemslot" + itemslotB1, "id", getPackageName())).setVisibility(View.GONE);
    		findViewById(getResources().getIdentifier("itemslot" + itemslotB1 + "count", "id", getPackageName())).setVisibility(View.GONE);
    	}
    	if (itemslotC > 0) {
    		prefsEditor.putString("itemslot" + itemslotC1, "null");
    		prefsEditor.putInt("itemslot" + itemslotC1 + "count", 0);
    		prefsEditor.commit();
    		findViewById(getResources().getIdentifier("itemslot" + itemslotC1, "id", getPackageName())).setVisibility(View.GONE);
    		findViewById(getResources().getIdentifier("itemslot" + itemslotC1 + "count", "id", getPackageName())).setVisibility(View.GONE);
    	}
    	if (itemslotD > 0) {
    		prefsEditor.putString("itemslot" + itemslotD1, "null");
    		prefsEditor.putInt("itemslot" + itemslotD1 + "count", 0);
    		prefsEditor.commit();
    		findViewById(getResources().getIdentifier("itemslot" + itemslotD1, "id", getPackageName())).setVisibility(View.GONE);
    		findViewById(getResources().getIdentifier("itemslot" + itemslotD1 + "count", "id", getPackageName())).setVisibility(View.GONE);
    	}
    	if (itemslotE > 0) {
    		prefsEditor.putString("itemslot" + itemslotE1, "null");
    		prefsEditor.putInt("itemslot" + itemslotE1 + "count", 0);
    		prefsEditor.commit();
    		findViewById(getResources().getIdentifier("itemslot" + itemslotE1, "id", getPackageName())).setVisibility(View.GONE);
    		findViewById(getResources().getIdentifier("itemslot" + itemslotE1 + "count", "id", getPackageName())).setVisibility(View.GONE);
    	}
    	if (itemslotF > 0) {
    		prefsEditor.putString("itemslot" + itemslotF1, "null");
    		prefsEditor.putInt("itemslot" + itemslotF1 + "count", 0);
    		prefsEditor.commit();
    		findViewById(getResources().getIdentifier("itemslot" + itemslotF1, "id", getPackageName())).setVisibility(View.GONE);
    		findViewById(getResources().getIdentifier("itemslot" + itemslotF1 + "count", "id", getPackageName())).setVisibility(View.GONE);
    	}
    	if (itemslotG > 0) {
    		prefsEditor.putString("itemslot" + itemslotG1, "null");
    		prefsEditor.putInt("itemslot" + itemslotG1 + "count", 0);
    		prefsEditor.commit();
    		findViewById(getResources().getIdentifier("itemslot" + itemslotG1, "id", getPackageName())).setVisibility(View.GONE);
    		findViewById(getResources().getIdentifier("itemslot" + itemslotG1 + "count", "id", getPackageName())).setVisibility(View.GONE);
    	}
    	if (itemslotH > 0) {
    		prefsEditor.putString("itemslot" + itemslotH1, "null");
    		prefsEditor.putInt("itemslot" + itemslotH1 + "count", 0);
    		prefsEditor.commit();
    		findViewById(getResources().getIdentifier("itemslot" + itemslotH1, "id", getPackageName())).setVisibility(View.GONE);
    		findViewById(getResources().getIdentifier("itemslot" + itemslotH1 + "count", "id", getPackageName())).setVisibility(View.GONE);
    	}
    }

	public void populateMonsterList() {
	    ArrayList<MonsterEntry> spellSet = new ArrayList<>();
        ListView lst = (ListView) dialogSlot012.findViewById(R.id.liste);
        List<String> tempList = new ArrayList<>();
        for (Map.Entry<String, String> monstersdata : monsterHashMap.entrySet()) {
            tempList.add(monstersdata.getValue() + "#" + monstersdata.getKey());
        }
        Collections.sort(tempList);
        for (int i = 0; i < tempList.size(); i++) {
            String[] monsterstats = tempList.get(i).split("#");
            spellSet.add(new MonsterEntry(monsterstats[4], monsterstats[0], monsterstats[2], monsterstats[1], monsterstats[3]));
        }
        MonsterAdapter monsterAdapter = new MonsterAdapter(this, spellSet);
        lst.setAdapter(monsterAdapter);
    }

    public void setMaxLength(EditText edittext, int maxLength) {
        edittext.setFilters(new InputFilter[] { new InputFilter.LengthFilter(maxLength) });
    }

    @Override
    public void onBackPressed() {
	    if (listSlot010.getVisibility() == View.VISIBLE || itemListView.getVisibility() == View.VISIBLE || chatListView.getVisibility() == View.VISIBLE) {
            backgroundImage.callOnClick();
        } else
	    if (tradeLayout.getVisibility() == View.VISIBLE) {
	        Toast.makeText(this, "Trade ekranında geri tuşu çalışmaz. Tradeyi sağ üstten kapatabilirsin.", Toast.LENGTH_LONG).show();
        } else
	    if (menuLayout.getVisibility() == View.VISIBLE && layoutSlot005.getVisibility() == View.VISIBLE) {
	        resetToMoradon();
        } else
	    if (layoutSlot004.getVisibility() == View.VISIBLE) {
	        layoutSlot004.setVisibility(View.INVISIBLE);
	        menuLayout.setVisibility(View.VISIBLE);
        } else
        if (layoutSlot024.getVisibility() == View.VISIBLE) {
	        buttonSlot15.callOnClick();
        } else
        if (detailPanel.getVisibility() == View.VISIBLE) {
            filterSpinner.setSelection(0);
	        filterSpinner.setEnabled(false);
	        filterIcon.setVisibility(View.INVISIBLE);
	        filterSpinner.setVisibility(View.INVISIBLE);
	        detailPanel.setVisibility(View.INVISIBLE);
	        detailExtraLayout.setVisibility(View.INVISIBLE);
	        detailButton.setVisibility(View.INVISIBLE);
	        if (itO != 0) {
                layoutSlot010.setVisibility(View.VISIBLE);
                layoutSlot007.setVisibility(View.VISIBLE);
                secondaryZoneLayout.setVisibility(View.INVISIBLE);
                rootLayout.setBackgroundDrawable(getResources().getDrawable(_context.getResources().getIdentifier("zonebg_" + itO, "drawable", _context.getPackageName())));
                layoutSlot006.setVisibility(View.VISIBLE);
            } else {
                resetToMoradon();
            }
        } else
        if (bagPanel.getVisibility() == View.VISIBLE) {
            it02=false;
            itM=0;
            itN=0;
            itP="";
            itC=0;
            clipDrawableSlot001.setLevel(0);
            iconSlot056.setBackgroundDrawable(getResources().getDrawable(_context.getResources().getIdentifier("monster_0", "drawable", _context.getPackageName())));
            iconSlot056.setVisibility(View.INVISIBLE);
            iconSlot050.setVisibility(View.INVISIBLE);
            iconSlot047.setVisibility(View.INVISIBLE);
            iconSlot044.setVisibility(View.INVISIBLE);
            bagPanel.setVisibility(View.INVISIBLE);
            labelSlot096.setText("");
            layoutSlot006.setVisibility(View.VISIBLE);
            requestZoneData();
        } else
        if (layoutSlot006.getVisibility() == View.VISIBLE) {
            if (itO == 13) {
                final Dialog dialog = new Dialog(MainActivity.this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.message_box);
                dialog.setCancelable(true);

                dialog.show();

                Button tamam = (Button) dialog.findViewById(R.id.iptal);
                Button iptal = (Button) dialog.findViewById(R.id.tamam);
                TextView textYazi = (TextView) dialog.findViewById(R.id.textYazi);
                iptal.setText("Gate Aç");
                tamam.setText("Vazgeç");
                textYazi.setText("Şu anda Forgotten Temple'desin. Eğer bu bölgeden çıkarsan tekrar ışınlanamayabilirsin. Gate listesini açmak istediğine emin misin? Bölgede canavar gözükmüyorsa biraz beklediğinde canavarlar sıra ile doğacaktır.");

                iptal.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        gateIcon.callOnClick();
                    }
                });

                tamam.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            } else {
                gateIcon.callOnClick();
            }
        } else
            if (secondaryZoneLayout.getVisibility() == View.VISIBLE) {
                if (itO != 0) {
                    buttonSlot39.callOnClick();
                } else {
                    resetToMoradon();
                }
            } else {
		        if (confirmLayout.getVisibility() == View.VISIBLE) {
                    exitLayout.setVisibility(View.VISIBLE);
                    layoutSlot010.setVisibility(View.VISIBLE);
                    layoutSlot007.setVisibility(View.VISIBLE);
                    confirmLayout.setVisibility(View.INVISIBLE);
                    mainMenuLayout.setVisibility(View.VISIBLE);
                } else {
                    if (exitLayout.getVisibility() == View.VISIBLE) {
                        final Dialog dialog = new Dialog(MainActivity.this);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setContentView(R.layout.message_box);
                        dialog.setCancelable(true);

                        dialog.show();

                        Button tamam = (Button) dialog.findViewById(R.id.iptal);
                        Button iptal = (Button) dialog.findViewById(R.id.tamam);
                        TextView textYazi = (TextView) dialog.findViewById(R.id.textYazi);

                        iptal.setText("ALT+F4");
                        tamam.setText("Vazgeç");

                        textYazi.setText("Magic Anvil Simulator oyununu kapatmak istediğine emin misin?");
                        iptal.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                SessionHolder.connection.j();
                                MainActivity.closeGame(MainActivity.this);
                            }
                        });
                        tamam.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                    } else {
                        if (iconSlot037.getVisibility() == View.INVISIBLE) {
                            sellButton.callOnClick();
                            allItemsButton.callOnClick();
                            resetToMoradon();
                        }
                    }
                }
            }
    }
}
