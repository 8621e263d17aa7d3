package com.braravik.magicanvil;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ClipDrawable;
import android.os.Handler;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.percentlayout.widget.PercentRelativeLayout;

import c.b.a.a.a.c_2;
import app.mainui.SessionHolder;

import java.text.NumberFormat;
import java.util.Locale;
import java.util.Map;

public class MainActivity extends Activity implements c_2.c_3, AdapterView.OnItemSelectedListener {

    public TextView percentText;
    public ClipDrawable clipDrawableSlot002;
    public Button attackScrollButton;
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    public Button backButton;
    public TextView expText;
    public Button sellButton;
    public Dialog loadingDialog;
    public TextView labelSlot005;
    public Dialog listDialog;
    public Dialog cardDialog;
    public Animation animation;
    public PercentRelativeLayout layoutSlot014;
    public Dialog dialogSlot025;
    public Button confirmButton;
    public TextView labelSlot079;
    public TextView labelSlot081;
    public Map<String, String> itemData;
    public Map<String, String> skillData;
    public String androidId;
    public Button buttonSlot08;
    public ClipDrawable clipDrawableSlot005;
    public ImageView backgroundImage3;
    public ImageView cardImageTwo;
    public Context appContext;
    public ImageView cardImageThree;
    public ImageView cardImageFour;
    public int counterA = 0;
    public int counterB = 0;
    public boolean isBusy = false;
    public boolean canShowRank = true;
    public boolean running = true;
    public boolean flagF = true;
    public boolean debugMode = false;
    public boolean busy = false;
    public long maxCoins = 70000000000L;
    public int indexA = 0;
    public int indexB = 0;
    public int indexC = 0;
    public int indexD = 0;
    public int indexE = 0;
    public int indexF = 0;
    public int indexG = 0;
    public int indexH = 0;
    public int indexI = 0;
    public String expLabel = "";
    public int expProgress = 0;
    public int currentIndex = 0;
    public Handler expUpHandler = new Handler();
    public Runnable delayedRunnableU = new Runnable() {
        @Override
        public void run() {
            animateExpUp(pendingIndex);
        }
    };
    public Handler expDownHandler = new Handler();
    public Runnable delayedRunnableT = new Runnable() {
        @Override
        public void run() {
            animateExpDown(pendingIndex);
        }
    };


    // Picks a luck card; the view's tag holds the card's index.
    public void sanskartisec(View view) {
        String errorMsg = "";
        boolean a = false;

        if (cardDialog.findViewById(R.id.yeniOyun).isEnabled()) {
            errorMsg = "Sol üstteki yeni kart'a bas.";
        } else if (isBusy) {
            errorMsg = "Kartların açılmasını bekle.";
        } else if ((prefs.getLong("sanskartisayisi", 0)) < 1) {
            errorMsg = "Şans kartın yok.";
        } else {
            a = true;
        }

        if (a) {
            isBusy = true;
            e.b.c_2 data = new e.b.c_2();
            try {
                data.w("sira", Integer.parseInt(view.getTag().toString()));
            } catch (e.b.b_2 mxr) {
                mxr.printStackTrace();
            }

            if (!loadingDialog.isShowing() && !isFinishing()) {
                loadingDialog.show();
            }
            SessionHolder.primarySocket.a(SessionHolder.mainSession.b(""), data);
        } else {
            Toast.makeText(this, errorMsg, Toast.LENGTH_LONG).show();
        }


    }

    public void satilanitemsec(View view) {
        String tag = view.getTag().toString();

        final Dialog d = new Dialog(this);
        d.requestWindowFeature(1);
        d.setContentView(R.layout.satin_al);
        d.setCancelable(true);
        d.show();


        //Widgets :
        final Button satinal = d.findViewById(R.id.satinal);
        TextView itemtur = d.findViewById(R.id.itemtur);
        TextView itemismi = d.findViewById(R.id.itemismi);
        TextView normalozellik = d.findViewById(R.id.normalozellik);
        TextView ekstraozellik = d.findViewById(R.id.ekstraozellik);
        TextView istenenozellik = d.findViewById(R.id.istenenozellik);
        TextView verilenozellik = d.findViewById(R.id.verilenozellik);
        TextView kaccoins = d.findViewById(R.id.kaccoins);
        ImageView itemicon = d.findViewById(R.id.itemicon);
        TextView satinalmakapa = d.findViewById(R.id.satinalmakapa);


        final String[] listing = tag.split("#");
        final String[] itemInfo = itemData.get(listing[2] + listing[3]).split("#");
        final String slot = listing[5].toString();

        if (itemInfo[5].equals("taki")) {
            itemismi.setText(itemInfo[4].toString() + " (+" + (Integer.parseInt(listing[3]) - 1) + ")");
        } else {
            itemismi.setText(itemInfo[4].toString() + " (+" + listing[3] + ")");
        }


        itemtur.setText("(" + itemInfo[3].toString() + " Item)");


        normalozellik.setText(itemInfo[0].replaceAll("&", "\n"));
        ekstraozellik.setText(itemInfo[1].replaceAll("&", "\n"));
        istenenozellik.setText(itemInfo[2].replaceAll("&", "\n"));
        itemicon.setImageDrawable(appContext.getResources().getDrawable(
                appContext.getResources().getIdentifier(listing[2], "drawable", appContext.getPackageName())));
        kaccoins.setText("Item Fiyatı: " + NumberFormat.getNumberInstance(Locale.getDefault()).format(Long.parseLong(listing[4])));

        androidId = Settings.Secure.getString(appContext.getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);

        satinalmakapa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                d.dismiss();
            }
        });

        if (itemInfo[3].toString().equals("Unique")) {
            itemtur.setTextColor(Color.parseColor("#DEC77B"));
            itemismi.setTextColor(Color.parseColor("#DEC77B"));
        }

        if (Long.parseLong(listing[4]) > getCoins()) {
            kaccoins.setTextColor(Color.parseColor("#f90000"));
            satinal.setEnabled(false);
        }

        String res1 = ""; //job
        String res2 = ""; //tür

        if (itemInfo[6].equals("1")) {
            res1 = "Warrior";
        } else if (itemInfo[6].equals("2")) {
            res1 = "Rogue";
        } else if (itemInfo[6].equals("3")) {
            res1 = "Mage";
        } else if (itemInfo[6].equals("4")) {
            res1 = "Priest";
        } else if (itemInfo[6].equals("5")) {
            res1 = "Warrior & Priest";
        } else if (itemInfo[6].equals("6")) {
            res1 = "Tüm Joblar";
        }

        if (itemInfo[7].equals("1")) {
            res2 = "Küpe";
        } else if (itemInfo[7].equals("2")) {
            res2 = "Kafalık";
        } else if (itemInfo[7].equals("4")) {
            res2 = "Kolye";
        } else if (itemInfo[7].equals("5")) {
            res2 = "Göğüslük";
        } else if (itemInfo[7].equals("7")) {
            res2 = "Sadece Sağ El";
        } else if (itemInfo[7].equals("8")) {
            res2 = "Kemer";
        } else if (itemInfo[7].equals("9")) {
            res2 = "Sadece Sol El";
        } else if (itemInfo[7].equals("10")) {
            res2 = "Yüzük";
        } else if (itemInfo[7].equals("11")) {
            res2 = "Donluk";
        } else if (itemInfo[7].equals("13")) {
            res2 = "Kolluk";
        } else if (itemInfo[7].equals("14")) {
            res2 = "";
        } else if (itemInfo[7].equals("15")) {
            res2 = "Çift El";
        } else if (itemInfo[7].equals("16")) {
            res2 = "Çift El [Sadece Sağ]";
        } else if (itemInfo[7].equals("17")) {
            res2 = "Çift El [Sadece Sol]";
        }

        verilenozellik.setText("[" + res1 + "] - [" + res2 + "]" + "\n" + "Tecrübe Puanı: " + itemInfo[8]);


        satinal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (prefs.getInt("authority", 1)==0) {
                    Toast.makeText(MainActivity.this, "Yönetici hesabı ile bu sayfaya girilmez.", Toast.LENGTH_LONG).show();
                } else {

                    // Confirmation dialog before buying the selected item :
                    final Dialog confirmDialog = new Dialog(MainActivity.this);
                    confirmDialog.requestWindowFeature(1);
                    confirmDialog.setContentView(R.layout.message_box);
                    confirmDialog.setCancelable(true);
                    confirmDialog.show();
                    TextView alertText = (TextView) confirmDialog.findViewById(R.id.textYazi);

                    final Button confirmButton = (Button) confirmDialog.findViewById(R.id.tamam);

                    final Button backButton = (Button)  confirmDialog.findViewById(R.id.iptal);


                        int tempsetlevel=Integer.parseInt(listing[3]);
                        if (tempsetlevel<6) {tempsetlevel-=1;}

                    alertText.setText(itemInfo[4].toString() + " (+" + tempsetlevel + ") " + "itemini " + NumberFormat
                            .getNumberInstance(Locale.getDefault())
                            .format(Long.parseLong(listing[4])) + " coinse almak istiyor musun?");




                    confirmButton.setText("Satın Al");
                    backButton.setText("Vazgeç");

                    backButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            confirmDialog.dismiss();
                        }
                    });
                    confirmButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (Long.parseLong(listing[4]) <= getCoins()) {
                                confirmButton.setEnabled(false);
                                confirmDialog.setCancelable(false);
                                // Look for an empty inventory slot
                                int l=0;
                                for (int i = 1; i < 33; i++) {
                                    if (prefs.getInt("itemslot" + i + "count", 0) == 0) {
                                        l = 1;
                                        break;
                                    }
                                }

                                if (l==1) {

                                    e.b.c_2 data = new e.b.c_2();
                                    try {
                                        data.y("pazarid", listing[0]);
                                        data.y("slot", slot+"");
                                    } catch (e.b.b_2 mxr) {
                                        mxr.printStackTrace();
                                    }

                                    if (!loadingDialog.isShowing() && !isFinishing()) {
                                        loadingDialog.show();
                                    }
                                    SessionHolder.primarySocket.a(SessionHolder.mainSession.b(""), data);

                                    d.dismiss();
                                    confirmDialog.dismiss();
                                    listDialog.findViewById(R.id.liste).findViewWithTag(tag).setVisibility(View.GONE);
                                    listDialog.findViewById(R.id.liste).findViewWithTag(tag+"c").setVisibility(View.GONE);

                                } else {
                                    confirmButton.setEnabled(true);
                                    confirmDialog.dismiss();
                                    Toast.makeText(MainActivity.this, "Inventory'de yer yok.", Toast.LENGTH_SHORT).show();
                                }

                            } else {
                                Toast.makeText(MainActivity.this.appContext, "", Toast.LENGTH_SHORT).show();
                                confirmDialog.dismiss();
                            }
                        }
                    });
                }
            }
        });
    }


    public void satiskazanciekle(View view) {
        view.setEnabled(false);
        final String[] parts = view.getTag().toString().split("#");

        final long price = Long.parseLong(parts[1]);
        final String buyid = parts[0];

        if (Long.parseLong(String.valueOf(getCoins())) + price > maxCoins) {
            Toast toast = Toast.makeText(this, "Coinsin " + (maxCoins / 100000000) + " GB'yi aştığı için coins eklenemedi.", Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        } else {

            e.b.c_2 data = new e.b.c_2();
            try {
                data.y("buyid", buyid);
            } catch (e.b.b_2 mxr) {
                mxr.printStackTrace();
            }

            if (!loadingDialog.isShowing() && !isFinishing()) {
                loadingDialog.show();
            }
            SessionHolder.primarySocket.a(SessionHolder.mainSession.b(""), data);

        }
    }


    public void skill_sec(View v) {
        ((TextView) dialogSlot025.findViewById(R.id.skilldescription)).setText(v.getTag().toString());
    }

    public void skillbar_sec(View v) {

        String job = (((TextView) v).getTag().toString());

        dialogSlot025.findViewById(R.id.skilltree_skilltab_3).setBackgroundDrawable(getResources().getDrawable(R.drawable.skilltree_skilltab_nonselect));
        dialogSlot025.findViewById(R.id.skilltree_skilltab_2).setBackgroundDrawable(getResources().getDrawable(R.drawable.skilltree_skilltab_nonselect));
        dialogSlot025.findViewById(R.id.skilltree_skilltab_4).setBackgroundDrawable(getResources().getDrawable(R.drawable.skilltree_skilltab_nonselect));
        dialogSlot025.findViewById(R.id.skilltree_skilltab_1).setBackgroundDrawable(getResources().getDrawable(R.drawable.skilltree_skilltab_nonselect));

        dialogSlot025.findViewById(getResources().getIdentifier("skilltree_skilltab_" + job, "id", getPackageName())).setBackgroundDrawable(getResources().getDrawable(R.drawable.skilltree_skilltab_selected));

        for (int i = 1; i < 7; i++) {

            String[] a = skillData.get("skill_" + job + "_" + i).split("#");
            String imageName = "skill_" + job + "_" + i;

            ((TextView) dialogSlot025.findViewById(getResources().getIdentifier("skilldesc" + i, "id", getPackageName()))).setText(a[0]);


            // Skills above the player's level or of another job get a placeholder icon
            if (((prefs.getInt("levelim", 50)) >= Integer.parseInt(a[4])) && job.equals(prefs.getInt("charjob", 0) + "")) {
                dialogSlot025.findViewById(getResources().getIdentifier("skillicon" + i, "id", getPackageName())).setBackgroundDrawable(getResources().getDrawable(appContext.getResources().getIdentifier(imageName, "drawable", appContext.getPackageName())));
            } else {
                dialogSlot025.findViewById(getResources().getIdentifier("skillicon" + i, "id", getPackageName())).setBackgroundDrawable(getResources().getDrawable(appContext.getResources().getIdentifier("skill_yok", "drawable", appContext.getPackageName())));
            }

            dialogSlot025.findViewById(getResources().getIdentifier("skillicon" + i, "id", getPackageName())).setTag(a[0] + "\n-----\nGerekli MP: " + a[3] + "\nDolma Süresi: " + a[2] + " Saniye\nVuruş Gücü: Tecrübe Puanının %" + (Float.parseFloat(a[1]) * ((Float.parseFloat(a[2]) / 9)) + " (MAX)\nGerekli Level: ") + a[4]);


        }
        ((TextView) dialogSlot025.findViewById(R.id.skilldescription)).setText("");
    }


    // Lowers the progress bar step by step until it falls below the target level.
    public final void animateExpDown(int index) {
        expProgress -= 100;
        clipDrawableSlot005.setLevel(expProgress);

        if (expProgress >= index) {
            expDownHandler.postDelayed(delayedRunnableT, 19);
        } else {
            expDownHandler.removeCallbacks(delayedRunnableT);
            currentIndex = index;
        }
    }


    public int showExpText(int jExp) {
        expText.setText("Tecrübe Puanı: " + NumberFormat.getNumberInstance(Locale.getDefault()).format(jExp));
        return jExp;
    }

    // Raises the progress bar step by step until it passes the target level.
    public final void animateExpUp(int index) {
        expProgress += 100;
        clipDrawableSlot005.setLevel(expProgress);

        labelSlot005.setText(expLabel + "... %" + ((expProgress / 100) - 1));

        if (expProgress <= index) {
            expUpHandler.postDelayed(delayedRunnableU, 19);
        } else {
            expUpHandler.removeCallbacks(delayedRunnableU);
            currentIndex = index;
        }
    }


    public void addCoins(long l) {
        prefsEditor.putString("newkocoins", toLetterCode(getCoins() + l));
        prefsEditor.commit();
    }

    // Sets the bar to counterA / counterB on the ClipDrawable's 0..10000 level scale.
    public void updatePercentBar() {
        float totalPercentage = 10000 / Float.parseFloat(counterB + "F");
        String percentFinal = String.valueOf(Float.parseFloat(counterA + "F") * totalPercentage);

        float totalPercentageF = 10000 / Float.parseFloat(counterB + "F");
        String percentActualString = String.valueOf(Float.parseFloat(counterA + "F") * totalPercentageF).replace(",", ".");

        int percentActualInt = Integer.parseInt(percentFinal.substring(0, percentActualString.indexOf('.')));

        if (percentActualInt >= 0) {
            clipDrawableSlot002.setLevel(percentActualInt);
        }

        percentText.setText("%" + String.format("%.2f", Double.parseDouble(String.valueOf((float) clipDrawableSlot002.getLevel() / 100))));
    }


    public void selectItemSlot(int slot) {

        int cm = 0;
        Toast toast;

        if (confirmButton.isEnabled()) {
            if (indexA == 0) {
                prefs.getString("itemslot" + slot, "null");
                indexA = prefs.getInt("itemslot" + slot + "count", 0);
                cm = 1;
            } else if (indexB == 0) {
                cm = 2;
                prefs.getString("itemslot" + slot, "null");
                indexB = prefs.getInt("itemslot" + slot + "count", 0);
            } else if (indexC == 0) {
                cm = 3;
                prefs.getString("itemslot" + slot, "null");
                indexC = prefs.getInt("itemslot" + slot + "count", 0);
            } else if (indexD == 0) {
                cm = 4;
                prefs.getString("itemslot" + slot, "null");
                indexD = prefs.getInt("itemslot" + slot + "count", 0);
            } else if (indexE == 0) {
                cm = 5;
                prefs.getString("itemslot" + slot, "null");
                indexE = prefs.getInt("itemslot" + slot + "count", 0);
            } else if (indexF == 0) {
                cm = 6;
                prefs.getString("itemslot" + slot, "null");
                indexF = prefs.getInt("itemslot" + slot + "count", 0);
            } else if (indexG == 0) {
                cm = 7;
                prefs.getString("itemslot" + slot, "null");
                indexG = prefs.getInt("itemslot" + slot + "count", 0);
            } else if (indexH == 0) {
                cm = 8;
                prefs.getString("itemslot" + slot, "null");
                indexH = prefs.getInt("itemslot" + slot + "count", 0);
            } else if (indexI == 0) {
                cm = 9;
                prefs.getString("itemslot" + slot, "null");
                indexI = prefs.getInt("itemslot" + slot + "count", 0);
            }


            if (cm != 0) {

                e.b.c_2 data = new e.b.c_2();

                try {
                    data.w("slot", slot);
                } catch (e.b.b_2 mxr) {
                    mxr.printStackTrace();
                }


                if (!loadingDialog.isShowing() && !isFinishing()) {
                    loadingDialog.show();
                }

                SessionHolder.primarySocket.a(SessionHolder.mainSession.b(""), data);

            } else {
                toast = Toast.makeText(this, "Maximum sayıda item seçimi yaptın.", Toast.LENGTH_SHORT);
                toast.show();
            }

        } else {
            toast = Toast.makeText(this, "", Toast.LENGTH_LONG);
            toast.show();
        }
    }


    // Recursively clears the background of every TextView under the given view.
    public final void removeTextBackground(Context context, View content) {
        try {
            if (content instanceof ViewGroup) {
                ViewGroup vg = (ViewGroup) content;
                for (int i = 0; i < vg.getChildCount(); i++) {
                    View child = vg.getChildAt(i);
                    removeTextBackground(context, child);
                }
            } else if (content instanceof TextView) {
                TextView textView = (TextView) content;
                textView.setBackgroundResource(0);
            }
        } catch (Exception e) {
        }
    }

    public String readPreference(String str) {

        if (str.length() == 16) {
            return this.prefs.getString(str, "");
        }

        return String.valueOf(this.prefs.getLong(str, 0));

    }

    public void showTitleMessage(String title, String text) {
        Animation opacityOut = new AlphaAnimation(1.0F, 0.0F);
        opacityOut.setInterpolator(new AccelerateInterpolator());
        opacityOut.setDuration(750L);
        opacityOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                MainActivity.this.layoutSlot014.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationStart(Animation animation) {
            }
        });
        Animation opacityIn = new AlphaAnimation(0.0F, 1.0F);
        opacityIn.setInterpolator(new AccelerateInterpolator());
        opacityIn.setDuration(750L);
        opacityIn.setAnimationListener(new AnimationEndListener(this, opacityOut));
        this.labelSlot079.setText("<< " + title + " >>");
        this.labelSlot081.setText(text);
        if (this.layoutSlot014.getVisibility() == View.INVISIBLE) {
            this.layoutSlot014.startAnimation(opacityIn);
        }
    }


}
