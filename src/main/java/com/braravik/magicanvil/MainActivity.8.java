package com.braravik.magicanvil;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.server.link.core.api.ServerLink;
import app.main.ui.CancelTradeListener;
import app.main.ui.ConfirmTradeListener;
import app.mainui.SessionHolder;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import net.request.RequestParams;
import net.request.RequestParamsException;
import java.text.NumberFormat;
import java.util.Locale;
import java.util.Map;

public class MainActivity extends Activity implements
    ServerLink.Listener,
    AdapterView.OnItemSelectedListener {

    public Button ithalatButton;
    public SharedPreferences prefs;
    public Button sellButton;
    public Button forgeButton;
    public Button lightForgeButton;
    public Button reserveButton;
    public Dialog itemDetailDialog;
    public Button storageButton;
    public Button confirmButton;
    public Button cancelButton;
    public Button buttonSlot21;
    public Button buttonSlot22;
    public Button allItemsButton;
    public Dialog progressDialog;
    public Button buttonSlot24;
    public Dialog cardDialog;
    public Button buttonSlot23;
    public Button buttonSlot20;
    public Map<String, String> itemData;
    public ImageView cardImageOne;
    public ImageView cardImageTwo;
    public Context appContext;
    public int counter = 0;
    public boolean isBusy = false;
    public boolean running = true;
    // Coin limit; items are not sold to Charon when the proceeds would pass it
    public long maxCoins = 70000000000L;

    public void showItemFromPrefs(final String slotNoctrl, final String itemname) {
        itemDetailDialog = new Dialog(this);
        itemDetailDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        itemDetailDialog.setContentView(R.layout.itemdetay);
        itemDetailDialog.setCancelable(true);
        itemDetailDialog.show();

        Button detayKapa = (Button) itemDetailDialog.findViewById(R.id.detaykapa);
        TextView itemtur = (TextView) itemDetailDialog.findViewById(R.id.itemtur);
        TextView itemismi = (TextView) itemDetailDialog.findViewById(R.id.itemismi);
        TextView normalozellik = (TextView) itemDetailDialog.findViewById(R.id.normalozellik);
        TextView ekstraozellik = (TextView) itemDetailDialog.findViewById(R.id.ekstraozellik);
        TextView istenenozellik = (TextView) itemDetailDialog.findViewById(R.id.istenenozellik);
        TextView verilenozellik = (TextView) itemDetailDialog.findViewById(R.id.verilenozellik);
        TextView innhostessekoy = (TextView) itemDetailDialog.findViewById(R.id.innhostessekoy);
        TextView taciriyeskoy = (TextView) itemDetailDialog.findViewById(R.id.yerdegistir);
        TextView itemisil = (TextView) itemDetailDialog.findViewById(R.id.itemisil);
        ImageView itemicon = (ImageView) itemDetailDialog.findViewById(R.id.itemicon);
        Resources res = getResources();
        Resources resAppC = appContext.getResources();
        int iconID = resAppC.getIdentifier(prefs.getString(itemname + slotNoctrl, "null"), "drawable", appContext.getPackageName());
        itemicon.setImageDrawable(res.getDrawable(iconID));

        String itemInfo = itemData.get(prefs.getString(itemname + slotNoctrl, "null") + prefs.getInt(itemname + slotNoctrl + "count", 0) + "");
        String[] itemozellikleri = itemInfo.split("#");

        itemisil.setVisibility(View.INVISIBLE);
        taciriyeskoy.setVisibility(View.INVISIBLE);
        innhostessekoy.setVisibility(View.INVISIBLE);

        detayKapa.setOnClickListener(new View.OnClickListener() {

            public void onClick(View arg0) {
                itemDetailDialog.dismiss();
            }
        });
        String ssilItemName = (itemozellikleri[3].equals("Lune")) ? itemozellikleri[4] : itemozellikleri[5].equals("taki") ? itemozellikleri[4] + " (+" + (prefs.getInt(itemname + slotNoctrl + "count", 0) - 1) + ")" : itemozellikleri[4] + " (+" + prefs.getInt(itemname + slotNoctrl + "count", 0) + ")";
        itemismi.setText(ssilItemName);
        itemtur.setText("(" + itemozellikleri[3] + " Item)");
        normalozellik.setText(itemozellikleri[0].replaceAll("&", "\n"));
        ekstraozellik.setText(itemozellikleri[1].replaceAll("&", "\n"));
        istenenozellik.setText(itemozellikleri[2].replaceAll("&", "\n"));
        String job = (itemozellikleri[6].equals("1")) ? "Warrior" : (itemozellikleri[6].equals("2")) ? "Rogue" : (itemozellikleri[6].equals("3")) ? "Mage" : (itemozellikleri[6].equals("4")) ? "Priest" : (itemozellikleri[6].equals("5")) ? "Warrior & Priest" : (itemozellikleri[6].equals("6")) ? "Tüm Joblar" : "";
        String slot = (itemozellikleri[7].equals("1")) ? "Küpe" : (itemozellikleri[7].equals("2")) ? "Kafalık" : (itemozellikleri[7].equals("4")) ? "Kolye" : (itemozellikleri[7].equals("5")) ? "Göğüslük" : (itemozellikleri[7].equals("7")) ? "Sadece Sağ El" : (itemozellikleri[7].equals("8")) ? "Kemer" : (itemozellikleri[7].equals("9")) ? "Sadece Sol El" : (itemozellikleri[7].equals("10")) ? "Yüzük" : (itemozellikleri[7].equals("11")) ? "Donluk" : (itemozellikleri[7].equals("13")) ? "Kolluk" : (itemozellikleri[7].equals("14")) ? "" : (itemozellikleri[7].equals("15")) ? "Çift El" : (itemozellikleri[7].equals("16")) ? "Çift El [Sadece Sağ]" : (itemozellikleri[7].equals("17")) ? "Çift El [Sadece Sol]" : "";
        if (!itemozellikleri[3].equals("Lune")) {
            verilenozellik.setText("[" + job + "] - [" + slot + "]\nTecrübe Puanı: " + itemozellikleri[8]);
        }

        if (itemozellikleri[3].equals("Unique")) {
            itemtur.setTextColor(Color.parseColor("#DEC77B"));
            itemismi.setTextColor(Color.parseColor("#DEC77B"));
        } else if (itemozellikleri[3].equals("Lune")) {
            itemtur.setTextColor(Color.parseColor("#FFFFFF"));
            itemismi.setTextColor(Color.parseColor("#FFFFFF"));
        }
    }

    public void showItemDetail(final String params) {
        itemDetailDialog = new Dialog(this);
        itemDetailDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        itemDetailDialog.setContentView(R.layout.itemdetay);
        itemDetailDialog.setCancelable(true);
        itemDetailDialog.show();
        String[] paramsz = params.split("#");
        Button detayKapa = (Button) itemDetailDialog.findViewById(R.id.detaykapa);
        TextView itemtur = (TextView) itemDetailDialog.findViewById(R.id.itemtur);
        TextView itemismi = (TextView) itemDetailDialog.findViewById(R.id.itemismi);
        TextView normalozellik = (TextView) itemDetailDialog.findViewById(R.id.normalozellik);
        TextView ekstraozellik = (TextView) itemDetailDialog.findViewById(R.id.ekstraozellik);
        TextView istenenozellik = (TextView) itemDetailDialog.findViewById(R.id.istenenozellik);
        TextView verilenozellik = (TextView) itemDetailDialog.findViewById(R.id.verilenozellik);
        TextView innhostessekoy = (TextView) itemDetailDialog.findViewById(R.id.innhostessekoy);
        TextView taciriyeskoy = (TextView) itemDetailDialog.findViewById(R.id.yerdegistir);
        TextView itemisil = (TextView) itemDetailDialog.findViewById(R.id.itemisil);
        ImageView itemicon = (ImageView) itemDetailDialog.findViewById(R.id.itemicon);

        Resources res = getResources();
        Resources resAppC = appContext.getResources();
        int iconID = resAppC.getIdentifier(paramsz[0], "drawable", appContext.getPackageName());


        itemicon.setImageDrawable(res.getDrawable(iconID));

        String itemInfo = itemData.get(paramsz[0] + paramsz[1]);
        String[] itemozellikleri = itemInfo.split("#");

        itemisil.setVisibility(View.INVISIBLE);
        taciriyeskoy.setVisibility(View.INVISIBLE);
        innhostessekoy.setVisibility(View.INVISIBLE);

        detayKapa.setOnClickListener(new View.OnClickListener() {

            public void onClick(View arg0) {
                itemDetailDialog.dismiss();
            }
        });

        String ssilItemName = (itemozellikleri[3].equals("Lune")) ? itemozellikleri[4] : itemozellikleri[5].equals("taki") ? itemozellikleri[4] + " (+" + (Integer.parseInt(paramsz[1]) - 1) + ")" : itemozellikleri[4] + " (+" + paramsz[1] + ")";
        itemismi.setText(ssilItemName);

        itemtur.setText("(" + itemozellikleri[3] + " Item)");
        normalozellik.setText(itemozellikleri[0].replaceAll("&", "\n"));
        ekstraozellik.setText(itemozellikleri[1].replaceAll("&", "\n"));
        istenenozellik.setText(itemozellikleri[2].replaceAll("&", "\n"));

        String job = (itemozellikleri[6].equals("1")) ? "Warrior" : (itemozellikleri[6].equals("2")) ? "Rogue" : (itemozellikleri[6].equals("3")) ? "Mage" : (itemozellikleri[6].equals("4")) ? "Priest" : (itemozellikleri[6].equals("5")) ? "Warrior & Priest" : (itemozellikleri[6].equals("6")) ? "Tüm Joblar" : "";
        String slot = (itemozellikleri[7].equals("1")) ? "Küpe" : (itemozellikleri[7].equals("2")) ? "Kafalık" : (itemozellikleri[7].equals("4")) ? "Kolye" : (itemozellikleri[7].equals("5")) ? "Göğüslük" : (itemozellikleri[7].equals("7")) ? "Sadece Sağ El" : (itemozellikleri[7].equals("8")) ? "Kemer" : (itemozellikleri[7].equals("9")) ? "Sadece Sol El" : (itemozellikleri[7].equals("10")) ? "Yüzük" : (itemozellikleri[7].equals("11")) ? "Donluk" : (itemozellikleri[7].equals("13")) ? "Kolluk" : (itemozellikleri[7].equals("14")) ? "" : (itemozellikleri[7].equals("15")) ? "Çift El" : (itemozellikleri[7].equals("16")) ? "Çift El [Sadece Sağ]" : (itemozellikleri[7].equals("17")) ? "Çift El [Sadece Sol]" : "";
        if (!itemozellikleri[3].equals("Lune")) {
            verilenozellik.setText("[" + job + "] - [" + slot + "]\nTecrübe Puanı: " + itemozellikleri[8]);
        }

        if (itemozellikleri[3].equals("Unique")) {
            itemtur.setTextColor(Color.parseColor("#DEC77B"));
            itemismi.setTextColor(Color.parseColor("#DEC77B"));
        } else if (itemozellikleri[3].equals("Lune")) {
            itemtur.setTextColor(Color.parseColor("#FFFFFF"));
            itemismi.setTextColor(Color.parseColor("#FFFFFF"));
        }
    }

    public void tradeItem(final String skodu, final String slotname, final int slotNo, final int basItem, final long charonItemCount) {

        int tradedItem = 0;
        if (getCoins() < charonItemCount) { // PARA YOK
            Toast.makeText(MainActivity.this, "Takas için istenen " + NumberFormat.getNumberInstance(Locale.getDefault()).format(charonItemCount) + " coins kadar sende yok.", Toast.LENGTH_LONG).show();
        } else {
            for (int i = 1; i < 33; i++) {
                if (prefs.getString("itemslot" + i, "null").equals(slotname)) {
                    if (prefs.getInt("itemslot" + i + "count", 0) == slotNo) {
                        tradedItem++;
                        if (basItem == tradedItem) {
                            break;
                        }
                    }
                }
            }
            if (tradedItem >= basItem) {
                final Dialog loadingDialog = new Dialog(MainActivity.this);
                loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                loadingDialog.setContentView(R.layout.message_box);
                loadingDialog.setCancelable(false);
                loadingDialog.show();

                TextView textYazi = (TextView) loadingDialog.findViewById(R.id.textYazi);
                textYazi.setText("Item takasını gerçekten yapmak istiyor musun?");
                Button tamam = (Button) loadingDialog.findViewById(R.id.tamam);
                final Button iptal = (Button) loadingDialog.findViewById(R.id.iptal);
                iptal.setOnClickListener(new CancelTradeListener(this, loadingDialog));
                tamam.setOnClickListener(new ConfirmTradeListener(this, tamam, iptal, slotname, skodu, charonItemCount, loadingDialog));

            } else {
                Toast.makeText(MainActivity.this, "İstenen item sende yok.", Toast.LENGTH_LONG).show();
            }
        }
    }

    public void showJackpot(int rand) {
        playBackgroundSound((rand < 50) ? R.raw.jackpot_1 : R.raw.jackpot_2);
        cardImageTwo.setVisibility(View.VISIBLE);
        YoYo.with(Techniques.BounceInUp).duration(600).repeat(0).playOn(cardImageTwo);
        YoYo.with(Techniques.FlipInY).duration(500).delay(600).repeat(1).playOn(cardImageTwo);
        YoYo.with(Techniques.TakingOff).duration(750).delay(1800).playOn(cardImageTwo);
        new Handler().postDelayed(new Runnable() {
            public void run() {

                Resources res = getResources();
                Resources resAppC = appContext.getResources();
                cardImageTwo.setBackgroundDrawable(res.getDrawable(resAppC.getIdentifier("jackpot_x" + rand, "drawable", appContext.getPackageName())));
                cardImageTwo.setVisibility(View.VISIBLE);

                YoYo.with(Techniques.Swing).duration(1000).repeat(1).playOn(cardImageTwo);
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        YoYo.with(Techniques.ZoomOut).duration(500).playOn(cardImageTwo);
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                Resources res = getResources();
                                Resources resAppC = appContext.getResources();
                                cardImageTwo.setBackgroundDrawable(res.getDrawable(resAppC.getIdentifier("", "drawable", appContext.getPackageName())));
                                cardImageTwo.setVisibility(View.INVISIBLE);
                            }
                        }, 650);
                    }
                }, 2650);
            }
        }, 2650);

    }

    public void sellItems(final int itemId) {

        if (itemId == 35 || itemId == 34 || itemId == 33) {
            buttonSlot24.callOnClick();
            allItemsButton.callOnClick();
            Dialog loadingDialog = new Dialog(MainActivity.this);
            loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            loadingDialog.setContentView(R.layout.itemekle_satinal);
            loadingDialog.setCancelable(false);
            loadingDialog.show();
            Button iptal = (Button) loadingDialog.findViewById(R.id.iptal);
            Button tamam = (Button) loadingDialog.findViewById(R.id.tamam);
            TextView kacAdetSatacam = (TextView) loadingDialog.findViewById(R.id.textYazi);
            final EditText txtKacAdet = (EditText) loadingDialog.findViewById(R.id.txtkacadet);
            final Dialog loadingDialog2 = loadingDialog;
            txtKacAdet.setText("1");
            txtKacAdet.setSelection(1);

            //KAC ADET SATACAKSIN
            txtKacAdet.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    txtKacAdet.setSelection(txtKacAdet.getText().length());
                }
            });
            // KAC ADET SATACAKSIN
            tamam.setText("Sat");
            iptal.setText("Vazgeç");
            iptal.setOnClickListener(new View.OnClickListener() {
                public void onClick(View arg0) {
                    loadingDialog2.dismiss();
                }
            });

            if (itemId == 33) {
                kacAdetSatacam.setText("Tanesi 4.000.000 Coinsten kaç tane Accessory Compound Scroll'u Charon'a satmak istiyorsun?");
            } else if (itemId == 34) {
                kacAdetSatacam.setText("Tanesi 1.000.000 Coinsten kaç tane Trina'yı Charon'a satmak istiyorsun?");
            } else if (itemId == 35) {
                kacAdetSatacam.setText("Tanesi 20.000 Coinsten kaç tane Blessed Upgrade Scroll'u Charon'a satmak istiyorsun?");
            }

            tamam.setOnClickListener(new View.OnClickListener() {
                public void onClick(View arg0) {
                    // Coins Charon pays for one item of the chosen kind
                    int fiyat = 0;
                    if (itemId == 33) {
                        fiyat = 4000000;
                    } else if (itemId == 34) {
                        fiyat = 1000000;
                    } else if (itemId == 35) {
                        fiyat = 20000;
                    }
                    if (!txtKacAdet.getText().toString().trim().matches("")) {
                        final int coinsItemCount = (int) Integer.parseInt(txtKacAdet.getText().toString());
                        final long charonCoin = coinsItemCount * fiyat;
                        int itemOnHand = prefs.getInt("itemslot" + itemId + "count", 0);
                        if (itemOnHand < coinsItemCount) {
                            Toast.makeText(MainActivity.this, "", Toast.LENGTH_SHORT).show();
                        } else {
                            if (coinsItemCount < 100 && coinsItemCount > 0) {
                                if ((Long.parseLong(String.valueOf(getCoins())) + charonCoin) < maxCoins) {

                                    RequestParams params = new RequestParams();
                                    try {
                                        params.put("secilensira", String.valueOf(itemId));
                                        params.put("alinanitemsayisi", String.valueOf(coinsItemCount));
                                    } catch (RequestParamsException e) {
                                        e.printStackTrace();
                                    }
                                    if (!progressDialog.isShowing() && !isFinishing()) {
                                        progressDialog.show();
                                    }
                                    SessionHolder.primarySocket.send(SessionHolder.RequestBuilder.build(""), params);
                                    loadingDialog2.dismiss();
                                } else {
                                    Toast.makeText(MainActivity.this, "Coinsin " + (maxCoins / 100000000L) + " GB'yi aştığı için itemler Charon'a satılmadı.", Toast.LENGTH_LONG).show();
                                }
                            } else {
                                Toast.makeText(MainActivity.this, " En az 1 en fazla 99 item satabilirsin.", Toast.LENGTH_LONG).show();
                            }

                        }
                    } else {
                        Toast.makeText(MainActivity.this, "Kaç adet satacağını yaz.", Toast.LENGTH_LONG).show();
                    }
                }
            });
        } else {
            Toast.makeText(this, "Birşeyler ters gitti.", Toast.LENGTH_LONG).show();

        }
    }

    public void revealCard(int kart) {
        playSound(R.raw.sanskartiac);
        int res;
        for (int i = 1; i < 5; i++) {
            res = getResources().getIdentifier("kart" + i, "id",
                    cardDialog.getContext().getPackageName());
            cardDialog.findViewById(res).setEnabled(false);
        }
        res = getResources().getIdentifier("kart" + kart, "id",
                cardDialog.getContext().getPackageName());
        final ImageView im = (ImageView) cardDialog.findViewById(res);

        im.setEnabled(true);
        YoYo.with(Techniques.Pulse).duration(500).repeat(2).playOn(im);
        res = getResources().getIdentifier("kart" + kart, "id",
                cardDialog.getContext().getPackageName());
        cardDialog.findViewById(res).setEnabled(true);
        final int finalKart = kart;
        new Handler().postDelayed(new ItemRevealTask(this, im, finalKart), 1510);
        YoYo.with(Techniques.FlipInY).duration(1500).delay(1500).playOn(im);

    }

    public void resetCards() {
        playSound(R.raw.kartcevir);
        for (int i = 1; i < 5; i++) {
            YoYo.with(Techniques.FlipInY).duration(1500).playOn(cardDialog.findViewById(getResources().getIdentifier("kart" + i, "id", cardDialog.getContext().getPackageName())));
            cardDialog.findViewById(getResources().getIdentifier("item" + i + "_icon", "id", cardDialog.getContext().getPackageName())).setVisibility(View.INVISIBLE);
            cardDialog.findViewById(getResources().getIdentifier("item" + i + "_itemname", "id", cardDialog.getContext().getPackageName())).setVisibility(View.INVISIBLE);
            cardDialog.findViewById(getResources().getIdentifier("item" + i + "_itemcount", "id", cardDialog.getContext().getPackageName())).setVisibility(View.INVISIBLE);
            cardDialog.findViewById(getResources().getIdentifier("kart" + i, "id", cardDialog.getContext().getPackageName())).setBackgroundDrawable(this.getResources().getDrawable(R.drawable.sanskarti));
            cardDialog.findViewById(getResources().getIdentifier("kart" + i, "id", cardDialog.getContext().getPackageName())).setEnabled(true);
        }
        isBusy = false;
        cardDialog.findViewById(R.id.yeniOyun).setEnabled(false);
    }
}
