package com.braravik.magicanvil;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.percentlayout.widget.PercentRelativeLayout;

import c.b.a.a.a.c_2;
import c.d.c.a.r;
import app.mainui.IntroSequence;
import app.mainui.PrivateMessage;
import app.mainui.PrivateMessageAdapter;
import app.mainui.SessionHolder;
import app.mainui.RootCheckTask;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;

public class MainActivity extends Activity implements c_2.c_3, AdapterView.OnItemSelectedListener {
    public Button actionButton;
    public Button sellButton;
    public SharedPreferences prefs;
    public r<String, String[]> pmHistory;
    public TextView labelSlot033;
    public ListView itemListView;
    public Button closeButton;
    public Button cancelButton;
    public Dialog loadingDialog;
    public ListView listSlot010;
    public TextView labelSlot058;
    public TextView labelSlot128;
    public TextView labelSlot129;
    public TextView labelSlot130;
    public TextView labelSlot147;
    public TextView labelSlot149;
    public TextView labelSlot155;
    public Button buttonSlot35;
    public ImageView iconSlot060;
    public Button buttonSlot36;
    public ImageView iconSlot062;
    public Button buttonSlot37;
    public PercentRelativeLayout layoutSlot021;
    public RelativeLayout rootLayout;
    public Button buttonSlot38;
    public RelativeLayout layoutSlot024;
    public Button buttonSlot42;
    public Button buttonSlot43;
    public ImageView iconSlot073;
    public ImageView iconSlot080;
    public ImageView iconSlot064;
    public ImageView iconSlot099;
    public ImageView iconSlot124;
    public ImageView iconSlot169;
    public ImageView adminIcon;
    public ImageView iconSlot146;
    public ImageView iconSlot153;
    public ImageView iconSlot155;
    public ImageView iconSlot154;
    public boolean running = true;
    public boolean autoSave = true;
    public String selectedOption = "";
    public long timestampC = 0;
    public String newClanName = "";
    public String newPlayerName = "";
    public List<PrivateMessage> listC = new ArrayList<>();

    public void initMainScreen() {
        this.iconSlot146.setVisibility(4);
        this.iconSlot124.setVisibility(4);
        this.labelSlot155.setVisibility(4);
        this.labelSlot129.setVisibility(4);
        this.iconSlot153.setVisibility(4);
        this.iconSlot155.setVisibility(4);
        this.iconSlot154.setVisibility(4);
        this.labelSlot128.setVisibility(4);
        this.iconSlot169.setVisibility(4);
        this.labelSlot130.setVisibility(4);
        this.labelSlot147.setVisibility(4);
        this.labelSlot149.setVisibility(4);
        this.iconSlot073.setVisibility(4);
        this.iconSlot080.setVisibility(4);
        this.iconSlot099.setVisibility(4);
        this.labelSlot058.setText(NumberFormat.getNumberInstance(Locale.getDefault()).format(getCoins()));
        if (this.prefs.getInt("authority", 1) == 0) {
            this.adminIcon.setVisibility(0);
            this.itemListView.setBackgroundColor(Color.parseColor("#2c3e50"));
        }
        new Handler().postDelayed(new Runnable() {
            public void run() {
                MainActivity.this.refreshItemSlots("hepsi");
            }
        }, 4000);
        new Handler().postDelayed(new Runnable() {
            public void run() {
                MainActivity.this.layoutSlot021.setVisibility(0);
                int randomNumber = new Random().nextInt(3) + 1;
                if (randomNumber == 1) {
                    MainActivity.this.rootLayout.setBackgroundDrawable(MainActivity.this.getResources().getDrawable(R.drawable.human_loading));
                } else if (randomNumber == 3) {
                    MainActivity.this.rootLayout.setBackgroundDrawable(MainActivity.this.getResources().getDrawable(R.drawable.normal_loading));
                } else {
                    MainActivity.this.rootLayout.setBackgroundDrawable(MainActivity.this.getResources().getDrawable(R.drawable.karus_login));
                }
                if (!MainActivity.isDeviceRooted()) {
                    new Handler().postDelayed(new RootCheckTask(MainActivity.this), 3000);
                    new Handler().postDelayed(new IntroSequence(MainActivity.this), 500);
                    return;
                }
                MainActivity mainActivity = MainActivity.this;
                mainActivity.showMessageDialog("Disconnected from server.\nRootlu cihaz, test cihazlar\u0131 veya emulatorler kullan\u0131lmaz.", "O K", 1, 4, 0);
            }
        }, 500);
    }

    public void showBuyConfirm(final String itemCode, final String itemName, final String description) {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(1);
        dialog.setContentView(R.layout.message_box);
        dialog.setCancelable(false);
        dialog.show();
        final Button buttonCancel = (Button) dialog.findViewById(R.id.iptal);
        Button buttonConfirm = (Button) dialog.findViewById(R.id.tamam);
        ((TextView) dialog.findViewById(R.id.textYazi)).setText(itemName + " oyun kredisi ile " + description + " satın almak istiyor musun?");
        buttonConfirm.setText("Evet");
        buttonCancel.setText("Vazgeç");
        buttonCancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        buttonConfirm.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                dialog.dismiss();
                e.b.c_2 json = null;
                try {
                    json = new e.b.c_2();
                    json.y("alinanitem", itemCode);
                    json.y("yeniisim", MainActivity.this.newPlayerName);
                    json.y("yeniclanisim", MainActivity.this.newClanName);
                } catch (e.b.b_2 e) {
                    e.printStackTrace();
                }
                if (!MainActivity.this.loadingDialog.isShowing() && !MainActivity.this.isFinishing()) {
                    MainActivity.this.loadingDialog.show();
                }
                SessionHolder.primarySocket.a(SessionHolder.mainSession.b(""), json);
            }
        });
    }

    public void resetDayButtons() {
        sellButton.setEnabled(true);
        for (int i = 1; i < 11; i++) {
            Button dayButton = (Button) findViewById(getResources().getIdentifier("adaysec" + i, "id", getPackageName()));
            dayButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.krallik_adaysecim));
        }
        selectedOption = "";
    }

    public void buildItemList() {
        listC.clear();
        List<String> sentByYou = new ArrayList<>();
        for (String senderName : pmHistory.c()) {
            Boolean isYou = false;
            for (String[] message : pmHistory.get(senderName)) {
                if (message[2].equals("1")) {
                    isYou = true;
                    break;
                }
            }
            if (!sentByYou.contains(senderName)) {
                if (isYou.booleanValue()) {
                    listC.add(new PrivateMessage(senderName, "1"));
                } else {
                    listC.add(new PrivateMessage(senderName, "0"));
                }
                sentByYou.add(senderName);
            }
        }
        listSlot010.setAdapter(new PrivateMessageAdapter(this, listC));
    }

    public void hideExpiredMessage() {
        if (labelSlot033.getVisibility() == 0 && timestampC < System.currentTimeMillis()) {
            labelSlot033.setText("");
            labelSlot033.setVisibility(8);
        }
        new Handler().postDelayed(new Runnable() {
            public void run() {
                MainActivity.this.hideExpiredMessage();
            }
        }, 22000);
    }

    public void showAdDialog() {
        final Dialog dialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        dialog.requestWindowFeature(1);
        dialog.setContentView(R.layout.reklam_izle);
        dialog.setCancelable(false);
        dialog.show();
        final Button closeAdButton = (Button) dialog.findViewById(R.id.reklamkapat);
        closeAdButton.setEnabled(false);
        closeAdButton.setText("Bekle...");
        closeAdButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view1) {
                dialog.dismiss();
            }
        });
        WebView adWebView = (WebView) dialog.findViewById(R.id.webView1);
        adWebView.getSettings().setJavaScriptEnabled(true);
        adWebView.getSettings().setSavePassword(false);
        adWebView.getSettings().setSaveFormData(false);
        adWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        adWebView.setScrollBarStyle(33554432);
        adWebView.setScrollbarFadingEnabled(false);
        adWebView.setWebViewClient(new WebViewClient() {
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                view.setVisibility(4);
                super.onReceivedError(view, request, error);
            }

            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Uri uri = Uri.parse(url);
                if (isWebLinkTo(uri, "play.google.com")) {
                    view.getContext().startActivity(new Intent("android.intent.action.VIEW", uri));
                    return false;
                } else if (isWebLinkTo(uri, "youtube.com")) {
                    view.getContext().startActivity(new Intent("android.intent.action.VIEW", uri));
                    return false;
                } else if (isWebLinkTo(uri, "youtu.be")) {
                    view.getContext().startActivity(new Intent("android.intent.action.VIEW", uri));
                    return false;
                } else {
                    view.loadUrl(url);
                    return false;
                }
            }
        });
        adWebView.loadUrl("http://portal.example/reklam.php");
        CountDownTimer watchTimer = new CountDownTimer(30000, 1000) {
            public void onFinish() {
                closeAdButton.setText("Kapat");
                closeAdButton.setEnabled(true);
                SessionHolder.primarySocket.a(SessionHolder.mainSession.b(""), "1");
            }

            public void onTick(long millisUntilFinished) {
                closeAdButton.setText("Kalan Süre: " + (millisUntilFinished / 1000) + " saniye");
            }
        };
        watchTimer.start();
    }

    private static boolean isWebLinkTo(Uri uri, String domain) {
        String scheme = uri.getScheme();
        String host = uri.getHost();
        if (scheme == null || host == null) {
            return false;
        }
        scheme = scheme.toLowerCase(Locale.ROOT);
        if (!scheme.equals("http") && !scheme.equals("https")) {
            return false;
        }
        host = host.toLowerCase(Locale.ROOT);
        return host.equals(domain) || host.endsWith("." + domain);
    }
}
