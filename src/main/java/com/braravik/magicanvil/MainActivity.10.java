package com.braravik.magicanvil;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import app.data.Payload;
import app.data.PayloadException;
import app.helper.ActivityHelper;
import app.mainui.MainController;
import app.mainui.SessionHolder;
import java.util.Map;

public class MainActivity extends Activity implements ActivityHelper.ActivityHelperListener, AdapterView.OnItemSelectedListener {
    public Button buttonSlot01;
    public Button buttonSlot09;
    public SharedPreferences prefs;
    public Button buttonSlot10;
    public Dialog buyMerchantDialog;
    public Dialog confirmDialog;
    public Dialog dialogSlot011;
    public Button sellButton;
    public Dialog dialogSlot012;
    public Dialog dialogSlot015;
    public Button closeButton;
    public Dialog loadingDialog;
    public Button backButton2;
    public Animation animation;
    public Button menuButton;
    public MainController controller;
    public Map<String, String> itemData;
    public Spinner spinner;
    public Context appContext;
    public ImageView clanImage;
    public ImageView profileImage;
    public boolean busy = false;
    public boolean active = true;
    public boolean busy2 = false;
    public long maxCoins = 70000000000L;
    public long durationB = 0L;
    public long coinsBuffer = 0L;
    public long coinsBufferB = 0L;
    public int premiumLevel = 0;
    public int counterP = 0;

    public void buyitemslotsec(View view) {
        final int slotu = Integer.parseInt(view.getTag().toString());
        if (Integer.parseInt(readPreference("buymerchantitem" + slotu + "arti")) == 0) {
            if (slotu < 5 || premiumLevel != 0) {
                if (!dialogSlot012.isShowing() && !isFinishing()) {
                    counterP = slotu;
                    Toast.makeText(MainActivity.this, slotu + ". Slota koymak istediğin itemi seç.", Toast.LENGTH_SHORT).show();
                    dialogSlot012.show();
                }
            } else {
                Toast.makeText(MainActivity.this, "Bu bölümleri sadece premiumlu hesaplar seçebilir.", Toast.LENGTH_SHORT).show();
            }
        } else {
            final Button tamam = dialogSlot015.findViewById(R.id.tamam);
            Button kapat = dialogSlot015.findViewById(R.id.kapat);
            TextView textYazi = dialogSlot015.findViewById(R.id.textYazi);
            final EditText editCoins = dialogSlot015.findViewById(R.id.editCoins);
            tamam.setText("Kaldır");
            dialogSlot015.show();
            String[] delineditem = itemData.get(readPreference("buymerchantitem" + slotu) + 1).split("#");
            if (delineditem[5].equals("taki")) {
                textYazi.setText(formatNumber(Long.parseLong(readPreference("buymerchantitem" + slotu + "coins"))) + " coinse aradığın " + delineditem[4] + " (+" + (Integer.parseInt(readPreference("buymerchantitem" + slotu + "arti")) - 1) + ") itemini kaldırmak istiyor musun?");
            } else {
                textYazi.setText(formatNumber(Long.parseLong(readPreference("buymerchantitem" + slotu + "coins"))) + " coinse aradığın " + delineditem[4] + " (+" + readPreference("buymerchantitem" + slotu + "arti") + ") itemini kaldırmak istiyor musun?");
            }
            tamam.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    coinsBufferB -= Long.parseLong(readPreference("buymerchantitem" + slotu + "coins"));
                    TextView fiyat = buyMerchantDialog.findViewById(R.id.buyToplamCoins);
                    fiyat.setText("" + formatNumber(coinsBufferB));
                    savePreference("buymerchantitem" + slotu + "arti", 0);
                    savePreference("buymerchantitem" + slotu + "coins", 0);
                    savePreference("buymerchantitem" + slotu, "");
                    ImageView imageSlot = buyMerchantDialog.findViewById(getResources().getIdentifier("buyitemslot" + slotu, "id", getPackageName()));
                    TextView textSlot = buyMerchantDialog.findViewById(getResources().getIdentifier("buyitemslot" + slotu + "count", "id", getPackageName()));
                    textSlot.setText("");
                    textSlot.setVisibility(View.INVISIBLE);
                    final Resources resources = getResources();
                    imageSlot.setImageDrawable(resources.getDrawable(R.drawable.itemyok));
                    dialogSlot015.dismiss();
                }
            });
        }

    }

    public void claniGor(View view) {
        if (view.getTag().toString().equals("0")) {
            Toast.makeText(MainActivity.this, "Clan yok.", Toast.LENGTH_LONG).show();
        } else {
            if (!loadingDialog.isShowing() && !isFinishing()) {
                loadingDialog.show();
            }
            Payload m1 = new Payload();
            try {
                m1.put("clanid", view.getTag());
            } catch (PayloadException e) {
                e.printStackTrace();
            }
            SessionHolder.primarySocket.emit(
                    SessionHolder.mainSession.eventName(""), m1);

        }
    }

    public void openCreditShop(final String kredi, final String googleFiyat, final String shopierFiyat) {
        final Dialog c = new Dialog(MainActivity.this);
        c.requestWindowFeature(Window.FEATURE_NO_TITLE);
        c.setContentView(R.layout.oyunkredisi_satinal);
        c.setCancelable(true);
        c.show();
        TextView textYazi = c.findViewById(R.id.krediaciklama);
        final Button googleort = c.findViewById(R.id.googleileal);
        final Button shopierort = c.findViewById(R.id.shopierileal);
        Button sayfakapat = c.findViewById(R.id.sayfaKapat);

        sayfakapat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                c.dismiss();
            }
        });
        if (shopierFiyat.equals("0")) {
            shopierort.setText("Satış yok");
            shopierort.setEnabled(false);
        } else {
            if (shopierFiyat.equals("1")) {
                shopierort.setText("Mağazayı Aç");
            } else {
                shopierort.setText("Shopier üzerinden " + shopierFiyat + " ile satın al");
            }
        }
        if (googleFiyat.equals("0")) {
            googleort.setText("Satış yok");
            googleort.setEnabled(false);
        } else {
            googleort.setText("Google üzerinden " + googleFiyat + " ile satın al");
        }
        if (kredi.equals("1")) {
            textYazi.setText("Shopier mağazasını incele");
        } else {
            textYazi.setText(prefs.getString("serveradi", "ARES") + " serverı için geçerli " + kredi + " oyun kredisini hangi ödeme yöntemi ile satın almak istersin?");
        }
        googleort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!MainActivity.isRunningOnEmulator()) {
                    c.dismiss();
                    SessionHolder.primarySocket.emit(SessionHolder.mainSession.eventName(""), kredi);
                } else {
                    Toast.makeText(MainActivity.this, "Emulator, test cihazları veya sahibi bilinmeyen cihazlar tarafından satın alma işlemleri açılmaz.", Toast.LENGTH_LONG).show();
                }
            }
        });
        shopierort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shopierFiyat.equals("0")) {
                    Toast.makeText(MainActivity.this, "Satış yok", Toast.LENGTH_LONG).show();
                } else {
                    c.dismiss();
                    final Dialog c = new Dialog(MainActivity.this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
                    c.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    c.getWindow().setLayout(-1, -1);
                    c.setContentView(R.layout.shopierile_ode);
                    c.setCancelable(true);
                    c.show();
                    Button sayfakapat = c.findViewById(R.id.sayfaKapat);

                    sayfakapat.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            c.dismiss();
                        }
                    });

                    WebView browser = c.findViewById(R.id.webView1);
                    final WebSettings browsersettings = browser.getSettings();
                    browsersettings.setJavaScriptEnabled(true);
                    browsersettings.setSavePassword(false);
                    browsersettings.setSaveFormData(false);
                    browsersettings.setJavaScriptCanOpenWindowsAutomatically(true);

                    browser.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
                    browser.setScrollbarFadingEnabled(false);

                    browser.setWebViewClient(new WebViewClient() {
                        @Override
                        public boolean shouldOverrideUrlLoading(WebView view, String url) {
                            view.loadUrl(url);
                            return false;
                        }

                        @Override
                        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                            view.setVisibility(View.INVISIBLE);
                            super.onReceivedError(view, request, error);
                        }

                        @Override
                        public void onPageFinished(WebView view, String url) {
                            super.onPageFinished(view, url);

                        }
                    });
                    String url;
                    if (kredi.equals("1")) {
                        url = "https://store.example/shop";
                        browser.loadUrl(url);
                    } else {
                        if (prefs.getString("serveradi", "ARES").equals("ARES")) {
                            if (kredi.equals("6400")) {
                                url = "https://store.example/1001";//ARES 6400
                                browser.loadUrl(url);
                            } else if (kredi.equals("3200")) {
                                url = "https://store.example/1002";//ARES 3200
                                browser.loadUrl(url);
                            } else if (kredi.equals("1600")) {
                                url = "https://store.example/1003";//ARES 1600
                                browser.loadUrl(url);
                            } else if (kredi.equals("800")) {
                                url = "https://store.example/1004";//ARES 800
                                browser.loadUrl(url);
                            }

                        } else if (prefs.getString("serveradi", "ARES").equals("DIEZ")) {
                            if (kredi.equals("6400")) {
                                url = "https://store.example/2001";//DIEZ 6400
                                browser.loadUrl(url);
                            } else if (kredi.equals("3200")) {
                                url = "https://store.example/2002";//DIEZ 3200
                                browser.loadUrl(url);
                            } else if (kredi.equals("1600")) {
                                url = "https://store.example/2003";//DIEZ 1600
                                browser.loadUrl(url);
                            } else if (kredi.equals("800")) {
                                url = "https://store.example/2004";//DIEZ 800
                                browser.loadUrl(url);
                            }
                        }
                    }
                    showMessageDialog("Önemli Not! Shopier'de yazacağın mail adresine MAS E-PIN kodu gönderilecektir. 'Müşteri notu / Sipariş notu' kısmına oyuna giriş ID'ni yazmayı unutma!", "Anladım", 1, 1, 0);
                }
            }
        });
    }

    public void derecesec(View view) {
        if (counterP != 0) {

            final int arti = Integer.parseInt(view.getTag().toString());
            savePreference("buymerchantitem" + counterP + "arti", arti);
            final Button tamam = dialogSlot015.findViewById(R.id.tamam);
            final Button kapat = dialogSlot015.findViewById(R.id.kapat);
            final TextView textYazi = dialogSlot015.findViewById(R.id.textYazi);
            final EditText editCoins = dialogSlot015.findViewById(R.id.editCoins);
            final ImageView imageCoins = dialogSlot015.findViewById(R.id.coinsimg);
            imageCoins.setVisibility(View.VISIBLE);
            editCoins.setVisibility(View.VISIBLE);
            editCoins.setText("");
            tamam.setText("Al");
            dialogSlot015.show();
            String[] delineditem = itemData.get(readPreference("buymerchantitem" + counterP) + 1).split("#");
            if (delineditem[5].equals("taki")) {
                textYazi.setText(delineditem[4] + " (+" + (Integer.parseInt(readPreference("buymerchantitem" + counterP + "arti")) - 1) + ") itemini kaça alacaksın?");
            } else {
                textYazi.setText(delineditem[4] + " (+" + readPreference("buymerchantitem" + counterP + "arti") + ") itemini kaça alacaksın?");
            }
            tamam.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (tamam.getText().toString().equals("Al")) {
                        Toast t;
                        if (!editCoins.getText().toString().trim().matches("")) {
                            if (editCoins.getText().toString().length() != 10 || Long.parseLong(editCoins.getText().toString()) <= 7000000000L) {
                                coinsBuffer = Long.parseLong(editCoins.getText().toString());
                                if (editCoins.getText().length() > 7 && coinsBuffer > 9999999L && coinsBuffer < 7000000001L) {
                                    final long a = Long.parseLong(coinsBufferB + "");
                                    final long b = Long.parseLong(coinsBuffer + "");
                                    if (a + b <= maxCoins) {
                                        imageCoins.setVisibility(View.GONE);
                                        editCoins.setVisibility(View.GONE);
                                        textYazi.setText("Itemini " + formatNumber(coinsBuffer) + " coins'e almak için emin misin?");
                                        tamam.setText("Eminim");
                                    } else {
                                        t = Toast.makeText(MainActivity.this, "Koyduğun item fiyatları " + maxCoins / 100000000L + " GB'yi geçmemeli. Yeni ekleyeceğin item en fazla " + formatNumber(maxCoins - durationB) + " coins olabilir", Toast.LENGTH_LONG);
                                        t.show();
                                    }
                                } else {
                                    t = Toast.makeText(MainActivity.this, "Item en az 10.000.000, en fazla 7.000.000.000 coins olabilir.", Toast.LENGTH_LONG);
                                    t.show();

                                }
                            } else {
                                t = Toast.makeText(MainActivity.this, "Item en az 10.000.000, en fazla 7.000.000.000 coins olabilir.", Toast.LENGTH_LONG);
                                t.show();
                            }
                        } else {
                            t = Toast.makeText(MainActivity.this, "Coins miktarı belirle.", Toast.LENGTH_SHORT);
                            t.show();
                        }
                    } else if (tamam.getText().toString().equals("Eminim")) {
                        savePreference("buymerchantitem" + counterP + "coins", coinsBuffer);
                        ImageView imageSlot = buyMerchantDialog.findViewById(getResources().getIdentifier("buyitemslot" + counterP, "id", getPackageName()));
                        TextView textSlot = buyMerchantDialog.findViewById(getResources().getIdentifier("buyitemslot" + counterP + "count", "id", getPackageName()));
                        if (delineditem[5].equals("taki")) {
                            textSlot.setText("(+" + (Integer.parseInt(readPreference("buymerchantitem" + counterP + "arti")) - 1) + ")");
                        } else {
                            textSlot.setText("(+" + readPreference("buymerchantitem" + counterP + "arti") + ")");
                        }
                        final Resources resources = getResources();
                        final Resources resources2 = appContext.getResources();
                        imageSlot.setBackgroundDrawable(resources.getDrawable(resources2.getIdentifier(readPreference("buymerchantitem" + counterP), "drawable", appContext.getPackageName())));
                        textSlot.setVisibility(View.VISIBLE);
                        coinsBufferB += coinsBuffer;
                        coinsBuffer = 0;
                        TextView fiyat = buyMerchantDialog.findViewById(R.id.buyToplamCoins);
                        fiyat.setText("" + formatNumber(coinsBufferB));
                        dialogSlot015.dismiss();
                        if (confirmDialog.isShowing() && !isFinishing()) {
                            confirmDialog.dismiss();
                        }
                        if (dialogSlot011.isShowing() && !isFinishing()) {
                            dialogSlot011.dismiss();
                        }
                        dialogSlot012.dismiss();
                        counterP = 0;
                    }
                }
            });
            kapat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogSlot015.dismiss();
                }
            });
        } else {
            Toast.makeText(MainActivity.this, "Seçilen slot kaydı tutulmadı, buy merchantı kapatıp aç.", Toast.LENGTH_LONG).show();
        }
    }

    public void dropitemal(View view) {
        view.setEnabled(false);
        view.setVisibility(View.GONE);
        String[] stringArray = view.getTag().toString().split("#");
        Payload m = new Payload();
        try {
            m.put("slot", stringArray[2]);
        } catch (PayloadException e) {
            e.printStackTrace();
        }
        if (!loadingDialog.isShowing() && !isFinishing()) {
            loadingDialog.show();
        }
        SessionHolder.primarySocket.emit(SessionHolder.mainSession.eventName(""), m);

    }
}
