package com.braravik.magicanvil;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import c.b.a.a.a.c_2;
import c.b.a.a.a.e_2;
import c.b.a.a.a.g_2;
import c.d.b.b.a.b0.a_2;
import c.d.b.b.h.a.ai;
import c.d.b.b.h.a.ck2;
import c.d.b.b.h.a.gn2;
import c.d.b.b.h.a.jn2;
import c.d.b.b.h.a.xh;
import app.mainui.DataStore;
import app.mainui.SessionHolder;
import app.mainui.SkillReadyTask;

import java.text.NumberFormat;
import java.util.Locale;
import java.util.Map;

public class MainActivity extends Activity implements c_2.c_3, AdapterView.OnItemSelectedListener {
public int counterA = 0, counterC = 0;

public SharedPreferences prefs;
public SharedPreferences.Editor prefsEditor;

public MediaPlayer ambientMusic, effectPlayer, ambientPlayer;
public Button extraButton, cancelButton, confirmButton;
public Button listAllButton, listDescButton, listLevelButton, listTypeButton;

public RelativeLayout layoutSlot024;
public Button buttonSlot08;

public ImageView iconSlot050, iconSlot056;

public TextView labelSlot096;

public short idleCounter = 0;
public boolean running = true;
public boolean busy = false;
public boolean skillReady = true;

public String monsterId = "";

public ImageView avatarImage, armorImage;
public ImageView backgroundImage3;
public ImageView clanImage, coinIcon;
public boolean backgroundMusicOn = true;
public Animation animation;

public Context appContext;

// --- Collaborators ---

public Dialog loadingDialog;

public c_2 billingHelper;
public DataStore dataStore;
public Dialog listDialog;
public Map<String, String> itemData;
public Map<String, String> skillData;

// Shows the details of a searched market item and lets the player sell a matching
// inventory item (same item and level) to it.
public void arananitemsec(View view) {
    String rowData = view.getTag().toString();
    final Dialog tasinanitemdialog = new Dialog(this);
    tasinanitemdialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    tasinanitemdialog.setContentView(R.layout.satin_al);
    tasinanitemdialog.setCancelable(true);
    tasinanitemdialog.show();
    Button buyButton = (Button) tasinanitemdialog.findViewById(R.id.satinal);
    buyButton.setText("Sat!");
    TextView sectionTypeLabel = (TextView) tasinanitemdialog.findViewById(R.id.itemtur);
    TextView sectionNameLabel = (TextView) tasinanitemdialog.findViewById(R.id.itemismi);
    TextView normalStatLabel = (TextView) tasinanitemdialog.findViewById(R.id.normalozellik);
    TextView extraStatLabel = (TextView) tasinanitemdialog.findViewById(R.id.ekstraozellik);
    TextView reqStatLabel = (TextView) tasinanitemdialog.findViewById(R.id.istenenozellik);
    TextView confirmedStatLabel = (TextView) tasinanitemdialog.findViewById(R.id.verilenozellik);
    TextView coinsLabel = (TextView) tasinanitemdialog.findViewById(R.id.kaccoins);
    ImageView itemIconView = (ImageView) tasinanitemdialog.findViewById(R.id.itemicon);
    TextView closeDialog = (TextView) tasinanitemdialog.findViewById(R.id.satinalmakapa);
    String[] rowParts = rowData.split("#");
    String[] itemDetails = itemData.get(rowParts[2] + rowParts[3]).split("#");
    final String itemSlot = rowParts[5];
    String sectionName;
    if (itemDetails[5].equals("taki")) {
        int levelMinusOne = Integer.parseInt(rowParts[3]) - 1;
        sectionName = itemDetails[4] + " (+" + levelMinusOne + ")";
    } else {
        sectionName = itemDetails[4] + " (+" + rowParts[3] + ")";
    }
    sectionNameLabel.setText(sectionName);
    sectionTypeLabel.setText(new StringBuilder().append("(").append(itemDetails[3]).append(" Item)").toString());
    normalStatLabel.setText(itemDetails[0].replaceAll("&", "\n"));
    extraStatLabel.setText(itemDetails[1].replaceAll("&", "\n"));
    reqStatLabel.setText(itemDetails[2].replaceAll("&", "\n"));
    itemIconView.setImageDrawable(appContext.getResources().getDrawable(appContext.getResources().getIdentifier(rowParts[2], "drawable", appContext.getPackageName())));
    NumberFormat coinFormat = NumberFormat.getNumberInstance(Locale.getDefault());
    coinsLabel.setText("Al\u0131\u015f Fiyat\u0131: " + coinFormat.format(Long.parseLong(rowParts[4])));
    closeDialog.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            tasinanitemdialog.dismiss();
        }
    });
    if (itemDetails[3].toString().equals("Unique")) {
        sectionTypeLabel.setTextColor(Color.parseColor("#DEC77B"));
        sectionNameLabel.setTextColor(Color.parseColor("#DEC77B"));
    }
    // Look for an inventory slot (1-32) that holds this item at this level.
    int itemLevel = Integer.parseInt(rowParts[3]);
    int matchingSlot = 0;
    for (int i = 1; i < 33; i++) {
        if (prefs.getString("itemslot" + i, "null").equals(rowParts[2])) {
            if (prefs.getInt("itemslot" + i + "count", 0) == itemLevel) {
                matchingSlot = i;
                break;
            }
        }
    }
    if (matchingSlot == 0) {
        coinsLabel.setTextColor(Color.parseColor("#f90000"));
        buyButton.setEnabled(false);
    }
    String requiredClass;
    if (itemDetails[6].equals("1")) {
        requiredClass = "Warrior";
    } else if (itemDetails[6].equals("2")) {
        requiredClass = "Rogue";
    } else if (itemDetails[6].equals("3")) {
        requiredClass = "Mage";
    } else if (itemDetails[6].equals("4")) {
        requiredClass = "Priest";
    } else if (itemDetails[6].equals("5")) {
        requiredClass = "Warrior & Priest";
    } else if (itemDetails[6].equals("6")) {
        requiredClass = "Tüm Joblar";
    } else {
        requiredClass = "";
    }
    String requiredSlot;
    if (itemDetails[7].equals("1")) {
        requiredSlot = "Küpe";
    } else if (itemDetails[7].equals("2")) {
        requiredSlot = "Kafalık";
    } else if (itemDetails[7].equals("4")) {
        requiredSlot = "Kolye";
    } else if (itemDetails[7].equals("5")) {
        requiredSlot = "Göğüslük";
    } else if (itemDetails[7].equals("7")) {
        requiredSlot = "Sadece Sağ El";
    } else if (itemDetails[7].equals("8")) {
        requiredSlot = "Kemer";
    } else if (itemDetails[7].equals("9")) {
        requiredSlot = "Sadece Sol El";
    } else if (itemDetails[7].equals("10")) {
        requiredSlot = "Yüzük";
    } else if (itemDetails[7].equals("11")) {
        requiredSlot = "Donluk";
    } else if (itemDetails[7].equals("13")) {
        requiredSlot = "Kolluk";
    } else if (itemDetails[7].equals("14")) {
        requiredSlot = "";
    } else if (itemDetails[7].equals("15")) {
        requiredSlot = "Çift El";
    } else if (itemDetails[7].equals("16")) {
        requiredSlot = "Çift El [Sadece Sağ]";
    } else if (itemDetails[7].equals("17")) {
        requiredSlot = "Çift El [Sadece Sol]";
    } else {
        requiredSlot = "";
    }
    String requirementsText = "[" + requiredClass + "] - [" + requiredSlot + "]\nTecrübe Puanı: " + itemDetails[8];
    confirmedStatLabel.setText(requirementsText);
    buyButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (prefs.getInt("authority", 1) == 0) {
                Toast.makeText(MainActivity.this, "Yönetici hesabı ile bu sayfaya girilmez.", Toast.LENGTH_LONG).show();
            } else {
                final Dialog confirmDialog = new Dialog(MainActivity.this);
                confirmDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                confirmDialog.setContentView(R.layout.message_box);
                confirmDialog.setCancelable(true);
                confirmDialog.show();
                TextView descriptionLabel = (TextView) confirmDialog.findViewById(R.id.textYazi);
                Button confirmBtn = (Button) confirmDialog.findViewById(R.id.tamam);
                Button cancelBtn = (Button) confirmDialog.findViewById(R.id.iptal);
                int dialogItemLevel = Integer.parseInt(rowParts[3]);
                if (dialogItemLevel < 6) {
                    dialogItemLevel--;
                }
                NumberFormat priceFormat = NumberFormat.getNumberInstance(Locale.getDefault());
                String formattedPrice = priceFormat.format(Long.parseLong(rowParts[4]));
                String dialogMessage = itemDetails[4] + " (+" + dialogItemLevel + ") itemini " + formattedPrice + " coinse satmak istiyor musun?";
                descriptionLabel.setText(dialogMessage);
                confirmBtn.setText("Sat");
                cancelBtn.setText("Vazgeç");
                cancelBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        confirmDialog.dismiss();
                    }
                });
                confirmBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        view.setEnabled(false);
                        confirmDialog.setCancelable(false);
                        e.b.c_2 sellItemData = new e.b.c_2();
                        try {
                            sellItemData.y("pazarid", rowParts[0]);
                            sellItemData.y("slot", "" + itemSlot);
                        } catch (e.b.b_2 e) {
                            e.printStackTrace();
                        }
                        if (!loadingDialog.isShowing() && !isFinishing()) {
                            loadingDialog.show();
                        }
                        SessionHolder.primarySocket.a(SessionHolder.mainSession.eventName(""), sellItemData);
                        confirmDialog.dismiss();
                        tasinanitemdialog.dismiss();
                        listDialog.findViewById(R.id.liste).findViewWithTag(rowData).setVisibility(View.GONE);
                        listDialog.findViewById(R.id.liste).findViewWithTag(rowData + "c").setVisibility(View.GONE);
                    }
                });
            }
        }
    });
}

// Sends the selected sale id to the server if the inventory has a free slot.
public void buysatiskazanciekle(View view) {
    view.setEnabled(false);
    final String slotId = view.getTag().toString().split("#")[0];
    boolean hasFreeSlot = false;
    for (int i = 1; i < 33; i++) {
        if (prefs.getInt("itemslot" + i + "count", 0) == 0) {
            hasFreeSlot = true;
            break;
        }
    }
    if (!hasFreeSlot) {
        Toast toast = Toast.makeText(this, "Inventoryde boş yer yok.", Toast.LENGTH_LONG);
        toast.setGravity(17, 0, 0);
        toast.show();
    } else {
        e.b.c_2 payload = new e.b.c_2();
        try {
            payload.y("sellid", slotId);
        } catch (e.b.b_2 e) {
            e.printStackTrace();
        }
        if (!loadingDialog.isShowing() && !isFinishing()) {
            loadingDialog.show();
        }
        SessionHolder.primarySocket.a(SessionHolder.mainSession.eventName(""), payload);
    }
}

// Called for a completed purchase: consumes it and sends its token, order id and time to the server.
public void c0(String s, g_2 purchase) {
    c_2 billingProcessor = billingHelper;
    if (billingProcessor.j()) {
        try {
            g_2 consume_p = billingProcessor.h(s, billingProcessor.e);
            if (consume_p != null && !TextUtils.isEmpty(consume_p.e)) {
                int response = billingProcessor.b.D6(3, billingProcessor.c_4, consume_p.e);
                if (response == 0) {
                    // Drop the consumed product from the purchase cache.
                    c.b.a.a.a.b_2 purchaseCache = billingProcessor.e;
                    purchaseCache.j();
                    if (purchaseCache.b.containsKey(s)) {
                        purchaseCache.b.remove(s);
                        purchaseCache.e();
                    }
                    Log.d("iabv3", "Successfully consumed " + s + " purchase.");
                } else {
                    billingProcessor.m(response, null);
                    Log.e("iabv3", String.format("Failed to consume %s: %d", s, response));
                }
            }
        } catch (Exception e) {
            Log.e("iabv3", "Error in consumePurchase", e);
            billingProcessor.m(111, e);
        }
    }
    String strToken = purchase.g.e.i;
    String strOderId = purchase.g.e.c_4;
    if (strToken.length() < 25 || strToken.equals("")) {
        Toast.makeText(this, "Hile algılandı.", Toast.LENGTH_LONG).show();
    } else {
        String purchaseTime = String.valueOf(purchase.g.e.f);
        e.b.c_2 sendData = new e.b.c_2();
        try {
            sendData.y("cashname", s);
            sendData.y("token", strToken);
            sendData.y("orderid", strOderId);
            sendData.y("time", purchaseTime);
        } catch (e.b.b_2 e2) {
            e2.printStackTrace();
        }
        if (!loadingDialog.isShowing() && !isFinishing()) {
            loadingDialog.show();
        }
        SessionHolder.primarySocket.a(SessionHolder.mainSession.eventName(""), sendData);
    }
}

// ----- Activity lifecycle -----
// Handles the result of the purchase flow (request code 32459); other results go to the superclass.
@Override
public void onActivityResult(int requestCode, int resultCode, Intent data) {
    c_2 billingProcessor = billingHelper;
    boolean handled = false;
    if (requestCode == 32459) {
        if (data == null) {
            Log.e("iabv3", "handleActivityResult: data is null!");
        } else {
            int status = data.getIntExtra("RESPONSE_CODE", 0);
            Log.d("iabv3", String.format("resultCode = %d, responseCode = %d", resultCode, status));
            if (resultCode != -1 || status != 0) {
                billingProcessor.m(status, null);
            } else {
                String oderInfo = data.getStringExtra("INAPP_PURCHASE_DATA");
                String sig = data.getStringExtra("INAPP_DATA_SIGNATURE");
                try {
                    e.b.c_2 purchaseJsonObject = new e.b.c_2(oderInfo);
                    String productId, state;
                    productId = purchaseJsonObject.a("productId").toString();
                    boolean verified = false;
                    try {
                        verified = TextUtils.isEmpty(billingProcessor.d)
                                || b.f.b.b_2.q0(productId, billingProcessor.d, oderInfo, sig);
                    } catch (Exception ee) {
                    }
                    if (!verified) {
                        Log.e("iabv3", "Public key signature doesn't match!");
                        billingProcessor.m(102, null);
                    } else {
                        state = billingProcessor.g(purchaseJsonObject);
                        if (state.equals("subs")) {
                            billingProcessor.f.i(productId, oderInfo, sig);
                        } else {
                            billingProcessor.e.i(productId, oderInfo, sig);
                        }
                        c_2.c_3 bp = billingProcessor.g;
                        if (bp != null) {
                            g_2 pwr = new g_2(new e_2(oderInfo, sig));
                            ((MainActivity) bp).c0(productId, pwr);
                        }
                    }
                } catch (Exception e) {
                    Log.e("iabv3", "Error in handleActivityResult", e);
                    billingProcessor.m(110, e);
                }
                billingProcessor.n(null);
            }
            handled = true;
        }
    }
    if (!handled) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}

@Override
public void onDestroy() {
    ambientMusic.pause();
    effectPlayer.pause();
    ambientPlayer.pause();
    backgroundMusicOn = false;
    c_2 billingProcessor = billingHelper;
    if (billingProcessor != null) {
        if (billingProcessor.j()) {
            if (billingProcessor.h != null) {
                try {
                    billingProcessor.a.unbindService(billingProcessor.h);
                } catch (Exception e) {
                    Log.e("iabv3", "Error in release", e);
                }
                billingProcessor.b = null;
            }
        }
    }
    // Reset the locally cached inventory, merchant and player data.
    for (int j = 1; j < 151; j++) {
        prefsEditor.putString("innslot" + j, "null");
        prefsEditor.putInt("innslot" + j + "count", 0);
    }
    for (int j = 1; j < 36; j++) {
        prefsEditor.putString("itemslot" + j, "null");
        prefsEditor.putInt("itemslot" + j + "count", 0);
    }
    for (int j = 1; j < 15; j++) {
        prefsEditor.putString("inventoryslot" + j, "null");
        prefsEditor.putInt("inventoryslot" + j + "count", 0);
    }
    for (int j = 1; j < 9; j++) {
        prefsEditor.putString("buymerchantitem" + j, "");
        prefsEditor.putInt("buymerchantitem" + j + "arti", 0);
        prefsEditor.putLong("buymerchantitem" + j + "coins", 0L);
    }
    prefsEditor.putInt("", 0);
    prefsEditor.putInt("karakutusayisi", 0);
    prefsEditor.putInt("gumuskutusayisi", 0);
    prefsEditor.putInt("turuncukutusayisi", 0);
    prefsEditor.putInt("mavikutusayisi", 0);
    prefsEditor.putInt("yesilkutusayisi", 0);
    prefsEditor.putInt("kirmizikutusayisi", 0);
    prefsEditor.putString("newkocoins", "O");
    prefsEditor.putInt("magiccash", 0);
    prefsEditor.putInt("bonuscash", 0);
    prefsEditor.putString("strKnightUser", "null");
    prefsEditor.putString("strKnightAccount", "null");
    prefsEditor.putInt("charjob", 0);
    prefsEditor.putInt("expim", 0);
    prefsEditor.putInt("levelim", 60);
    prefsEditor.putInt("king", 0);
    prefsEditor.putInt("premiumtipi", 0);
    prefsEditor.commit();
    SessionHolder.primarySocket.j();
    super.onDestroy();
    android.os.Process.killProcess(android.os.Process.myPid());
}

// ----- Ads -----
// Creates an ad for the given unit id and starts loading it.
public a_2 loadAd(String str) {
    a_2 build = new a_2(this, str);
    c.d.b.b.a.b0.c_2 loadCallback = new c.d.b.b.a.b0.c_2() {
    };
    jn2 requestBuilder = new jn2();
    requestBuilder.d.add("");
    gn2 adRequest = new gn2(requestBuilder);
    xh adImpl = build.a;
    try {
        adImpl.a.O0(ck2.a(adImpl.b, adRequest), new ai(loadCallback));
    } catch (RemoteException e) {
        c.d.b.b.c.a_2.v3("#007 Could not call remote method.", e);
    }
    return build;
}

// ----- Coin handling -----

// Decodes the stored coin count, where each letter stands for one digit.
public long getCoins() {
    String kocoins = prefs.getString("newkocoins", "SOOOOOO");
    String swapCode = "O\u0020I\u0020Z\u0020B\u0020A\u0020S\u0020G\u0020T\u0020R\u0020Q";
    String allCode = "";
    for (int p = 0; p < kocoins.length(); p++) {
        int i = 0;
        for (String s : swapCode.split(" ")) {
            if (s.equals(kocoins.substring(p, p + 1))) {
                allCode = allCode + i;
                break;
            }
            i++;
        }
        if (i==10) {
            allCode = allCode + 0;
        }
    }
    return Long.parseLong(allCode);
}

// ----- Skills -----
public void skillvur(View view) {
    Button button = (Button) view;
    String msg;
    if (!this.skillReady) {
        msg = "Vuru\u015f g\u00fcc\u00fc kaydedildikten 1 saniye sonra skill vurabilirsin.";
    } else if (this.prefs.getInt("currenthp", 2000) == 0) {
        msg = "Can\u0131n kalmam\u0131\u015f. Pot basman gerekiyor. Manan\u0131n oldu\u011fu skill bar\u0131na uzun bas ve can potunu se\u00e7.";
    } else if (this.prefs.getInt("charjob", 0) == 0) {
        msg = "Job bilgisi okunmad\u0131.";
    } else if (this.labelSlot096.getText().toString().equals("")) {
        msg = "Aktif canavar g\u00f6z\u00fckm\u00fcyor.";
    } else {
        String skillID = button.getTag().toString();
        String[] skillInfo = this.skillData.get(new StringBuilder().append("skill_").append(this.prefs.getInt("charjob", 0)).append("_").append(skillID).toString()).split("#");
        if (this.prefs.getInt("currentmana", 500) >= Integer.parseInt(skillInfo[3])) {
            this.skillReady = false;
            e.b.c_2 payload = new e.b.c_2();
            try {
                payload.y("monsterid", this.monsterId);
                payload.y("skill", skillID);
            } catch (e.b.b_2 e) {
                e.printStackTrace();
            }
            SessionHolder.primarySocket.a(SessionHolder.mainSession.eventName(""), payload);
            if (this.armorImage.getVisibility() == View.VISIBLE) {
                ImageView imageView = this.avatarImage;
                Animation shake = new TranslateAnimation(-5.0f, 5.0f, 0.0f, 0.0f);
                shake.setDuration(20);
                shake.setRepeatMode(2);
                shake.setRepeatCount(5);
                imageView.startAnimation(shake);
            }
            showMessage(new StringBuilder().append("Using ").append(skillInfo[0]).toString(), "#ffff00");
            button.setEnabled(false);
            onSkillCast();
            CircleDisplay circleButton = (CircleDisplay) findViewById(getResources().getIdentifier("skillbar" + skillID + "circle", "id", getPackageName()));
            startSkillCooldown(button, new StringBuilder().append("skill_").append(this.prefs.getInt("charjob", 0)).append("_").append(skillID).toString(), Integer.parseInt(skillInfo[2]) * 1000, circleButton);
            playSkillSound(this.prefs.getInt("charjob", 0) == 3 ? R.raw.fire_attack_0 : R.raw.big_swing);
            playHitSound(getResources().getIdentifier(new StringBuilder().append("monster_struck_").append(this.counterC).toString(), "raw", getPackageName()));
            new Handler().postDelayed(new SkillReadyTask(this), 1000L);
            return;
        }
        Toast.makeText(this, "Yetersiz mana.", Toast.LENGTH_SHORT).show();
        return;
    }
    showMessage(msg, "#95a5a6");
}
}
