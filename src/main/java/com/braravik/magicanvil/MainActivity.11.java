package com.braravik.magicanvil;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import c.b.a.a.a.c_2;
import c.d.c.a.r;
import app.mainui.SessionHolder;

import java.io.IOException;
import java.text.NumberFormat;
import java.util.Locale;

public class MainActivity extends Activity implements c_2.c_3, AdapterView.OnItemSelectedListener {

    public TextView gateZoneText;
    public SharedPreferences prefs;
    public Button hudButton;
    public LinearLayout gateZoneLayout;
    public r<String, String[]> pmHistory;
    public Button panelButton;
    public EditText merchantNameInput;
    public Button chatButton;
    public Button messageButton;
    public Dialog chatDialog;
    public Button toolButton;
    public Dialog messageDialog;
    public Dialog loading;
    public ListView pmListView;
    public Dialog merchantDialog;
    public Animation animation;
    public Button sideButton;
    public Button footerButton;
    public Button headerButton;
    public MediaPlayer backgroundPlayer;
    public Button barButton;
    public RelativeLayout overlayLayout;
    public TextView merchantCoinsText;
    public ImageView hudImage;
    public ImageView slot1Icon, slot2Icon, slot3Icon, slot4Icon,
            slot5Icon, slot6Icon, slot7Icon, slot8Icon;
    public TextView slot1Label, slot2Label, slot3Label, slot4Label,
            slot5Label, slot6Label, slot7Label, slot8Label;
    public boolean optionEnabled = true;
    public boolean tradeRequestsEnabled = true;
    public boolean stateFlag = false;
    public String currentQuestId = "";
    public String slot1ItemKey = "", slot2ItemKey = "", slot3ItemKey = "", slot4ItemKey = "",
            slot5ItemKey = "", slot6ItemKey = "", slot7ItemKey = "", slot8ItemKey = "";
    public int slot1Score = 0, slot2Score = 0, slot3Score = 0, slot4Score = 0,
            slot5Score = 0, slot6Score = 0, slot7Score = 0, slot8Score = 0;
    public long slot1Price = 0L, slot2Price = 0L, slot3Price = 0L, slot4Price = 0L,
            slot5Price = 0L, slot6Price = 0L, slot7Price = 0L, slot8Price = 0L;
    public int slot1Count = 0, slot2Count = 0, slot3Count = 0, slot4Count = 0,
            slot5Count = 0, slot6Count = 0, slot7Count = 0, slot8Count = 0;
    public Dialog popupDialog = null;
    public boolean backMuzıkAcık = true;
    public boolean miningActive = false;
    public int selectedZoneValue = 0;
    public short zoneId = 0;
    public short selectedZoneId = 0;
    public String selectedZoneCode = "";

    public final void playSound(int sound) {
        if (prefs.getBoolean("arkaplansesleri", true)) {
            if (backMuzıkAcık) {
                backgroundPlayer.reset();
                AssetFileDescriptor afd = getResources().openRawResourceFd(sound);
                try {
                    backgroundPlayer.setDataSource(afd.getFileDescriptor(),
                            afd.getStartOffset(), afd.getLength());
                    backgroundPlayer.prepare();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                backgroundPlayer.start();
            }
        }
    }

    // Tag format: zoneId#name#value#code
    public void gateZoneSec(View view) {
        String[] kaz = view.getTag().toString().split("#");
        gateZoneText.setText(kaz[1]);
        selectedZoneCode = kaz[3];
        selectedZoneValue = Integer.parseInt(kaz[2]);
        selectedZoneId = Short.parseShort(kaz[0]);
        TextView tv_1 = (TextView) view;
        clearBackgrounds(getApplicationContext(), gateZoneLayout);
        tv_1.setBackgroundDrawable(getResources().getDrawable(R.drawable.gateborder));
    }

    public void gorevislemi(View view) {
        String tag = view.getTag().toString();
        Button b = (Button) view;
        if (b.getText().equals("Görevi Al")) {
            e.b.c_2 params = new e.b.c_2();
            try {
                params.y("gorevid", tag);
            } catch (e.b.b_2 ex) {
                ex.printStackTrace();
            }
            if (!loading.isShowing() && !isFinishing())
                loading.show();
            SessionHolder.primarySocket.a(SessionHolder.RequestBuilder.build(""), params);
            b.setText("Durum");
        } else if (b.getText().equals("Durum")) {
            e.b.c_2 params = new e.b.c_2();
            try {
                params.y("gorevid", tag);
            } catch (e.b.b_2 ex) {
                ex.printStackTrace();
            }
            if (!loading.isShowing() && !isFinishing())
                loading.show();
            SessionHolder.primarySocket.a(SessionHolder.RequestBuilder.build(""), params);
            currentQuestId = tag;
        }
    }

    public void gorevodulleri(View view) {
        String tag = view.getTag().toString();
        e.b.c_2 params = new e.b.c_2();
        try {
            params.y("gorevid", tag);
        } catch (e.b.b_2 ex) {
            ex.printStackTrace();
        }
        if (!loading.isShowing() && !isFinishing())
            loading.show();
        SessionHolder.primarySocket.a(SessionHolder.RequestBuilder.build(""), params);
    }

    public void openPrivateMessage(final String name) {
        if (pmHistory.containsKey(name))
            pmListView.findViewWithTag(name + "#b").callOnClick();
        else {
            if (!messageDialog.isShowing() && !isFinishing())
                messageDialog.show();
            Button tamam = (Button) messageDialog.findViewById(R.id.tamam);
            Button iptal = (Button) messageDialog.findViewById(R.id.iptal);
            final TextView textYazi = (TextView) messageDialog.findViewById(R.id.textYazi);
            textYazi.setText(name + " oyuncusuna özel mesaj yaz");
            final EditText messageInput = (EditText) messageDialog.findViewById(R.id.mesajicerik);
            messageInput.setSingleLine(true);
            tamam.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!messageInput.getText().toString().trim().matches("")) {
                        if ((prefs.getInt("authority", 1) == 1 && messageInput.getText().toString().trim().startsWith("/")))
                            Toast.makeText(MainActivity.this, "Geçersiz mesaj içeriği", Toast.LENGTH_LONG).show();
                        else {
                            e.b.c_2 data = new e.b.c_2();
                            try {
                                data.y("PMUser", name);
                                data.y("Message", filterProfanity(messageInput.getText().toString()));
                                pmHistory.put(name, new String[]{prefs.getString("strKnightUser", "null"), filterProfanity(messageInput.getText().toString().trim()), "0"});

                                refreshPmList();
                            } catch (e.b.b_2 ex) {
                                ex.printStackTrace();
                            }
                            SessionHolder.primarySocket.a(SessionHolder.RequestBuilder.build(""), data); // SEND
                            messageInput.setText("");
                            textYazi.setText("Göndermek istediğin mesajı yaz");
                            messageDialog.dismiss();
                        }
                    } else
                        Toast.makeText(MainActivity.this, "Mesaj yaz", Toast.LENGTH_SHORT).show();
                }
            });
            iptal.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    messageInput.setText("");
                    textYazi.setText("Göndermek istediğin mesajı yaz");
                    messageDialog.dismiss();
                }
            });
        }
    }

    public void showPlayerMenu(String name) {
        final String playerName = name;
        if (overlayLayout.getVisibility() == View.VISIBLE || name.equals(prefs.getString("strKnightUser", "null")) || prefs.getString("strKnightUser", "null").equals("null"))
        {}
        else {
            final Dialog menuDialog = new Dialog(this);
            menuDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            menuDialog.setContentView(R.layout.oyuncu_islemleri);
            menuDialog.setCancelable(true);
            menuDialog.show();
            TextView textYazi = (TextView) menuDialog.findViewById(R.id.textYazi);
            Button kapat = (Button) menuDialog.findViewById(R.id.kapat);
            final LinearLayout itemlerinigor = (LinearLayout) menuDialog.findViewById(R.id.itemlerinigor);
            final LinearLayout pazarinigor = (LinearLayout) menuDialog.findViewById(R.id.pazarinigor);
            final LinearLayout buypazarinigor = (LinearLayout) menuDialog.findViewById(R.id.buypazarinigor);
            final LinearLayout pazarkur = (LinearLayout) menuDialog.findViewById(R.id.ozelpazarkur);
            final LinearLayout clandavet = (LinearLayout) menuDialog.findViewById(R.id.clanadavetet);
            LinearLayout mutele = (LinearLayout) menuDialog.findViewById(R.id.mutele);
            LinearLayout arkadas = (LinearLayout) menuDialog.findViewById(R.id.arkadasekle);
            LinearLayout addTalk = (LinearLayout) menuDialog.findViewById(R.id.cevapver);
            LinearLayout tradeAT = (LinearLayout) menuDialog.findViewById(R.id.tradeat);
            LinearLayout pmAT = (LinearLayout) menuDialog.findViewById(R.id.pmat);
            LinearLayout gonder = (LinearLayout) menuDialog.findViewById(R.id.kralhazinecoinsgonder);
            if (prefs.getInt("fame", 0) == 0 || prefs.getInt("fame", 0) == 3)
                clandavet.setVisibility(View.GONE);
            if (prefs.getInt("king", 0) == 0)
                gonder.setVisibility(View.GONE);
            pmAT.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openPrivateMessage(playerName);
                }
            });
            gonder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    menuDialog.dismiss();
                    chatButton.callOnClick();
                    EditText editText1 = (EditText) chatDialog.findViewById(R.id.mesajicerik);
                    String s = new StringBuilder("/paragonder ").append(playerName).append(" COINSYAZ").toString();
                    editText1.setText(s);
                    editText1.setSelection(s.length());
                }
            });
            clandavet.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    menuDialog.dismiss();
                    if (prefs.getInt("clanid", 0) == 0) {
                        Toast.makeText(MainActivity.this, "Clanda değilsin.", Toast.LENGTH_LONG).show();
                    } else if (prefs.getInt("fame", 0) != 3) {
                        e.b.c_2 data = new e.b.c_2();
                        try {
                            data.y("charid", playerName);
                        } catch (e.b.b_2 ex) {
                            ex.printStackTrace();
                        }
                        SessionHolder.primarySocket.a(SessionHolder.RequestBuilder.build(""), data);
                    } else if (prefs.getInt("fame", 0) == 3) {
                        Toast.makeText(MainActivity.this, "Sadece clan başkanı ve asistanlar clan daveti gönderebilir.", Toast.LENGTH_LONG).show();
                    }
                }
            });
            tradeAT.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (miningActive)
                        Toast.makeText(MainActivity.this, "Maden açıkken trade gönderilmez. Maden yapmayı durdur.", Toast.LENGTH_LONG).show();
                    else if (!tradeRequestsEnabled)
                        Toast.makeText(MainActivity.this, "Trade isteklerin kapalı. Max'in menüsünden açabilirsin.", Toast.LENGTH_LONG).show();
                    else if (zoneId == 0)
                    {
                        e.b.c_2 data = null;
                        try {
                            data = new e.b.c_2();
                            data.y("TradestrCharID", playerName);
                        } catch (e.b.b_2 ex) {
                            ex.printStackTrace();
                        }
                        SessionHolder.primarySocket.a(SessionHolder.RequestBuilder.build(""), data);
                        menuDialog.dismiss();
                        if (popupDialog != null && popupDialog.isShowing())
                            popupDialog.dismiss();
                    } else
                        Toast.makeText(MainActivity.this, "Sadece moradonda trade atabilirsin.", Toast.LENGTH_LONG).show();
                }
            });
            addTalk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    menuDialog.dismiss();
                    messageButton.callOnClick();
                    EditText editText1 = (EditText) messageDialog.findViewById(R.id.mesajicerik);
                    String s = new StringBuilder("@").append(playerName).append(", ").toString();
                    editText1.setText(s);
                    editText1.setSelection(s.length());
                }
            });
            kapat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    menuDialog.dismiss();
                }
            });
            textYazi.setText(name + " oyuncusu için hangi işlemi yapmak istersin?");
            itemlerinigor.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    menuDialog.dismiss();
                    e.b.c_2 data = new e.b.c_2();
                    try {
                        data.y("charid", playerName);
                    } catch (e.b.b_2 ex) {
                        ex.printStackTrace();
                    }
                    if (!loading.isShowing() && !isFinishing()) {
                        loading.show();
                    }
                    SessionHolder.primarySocket.a(SessionHolder.RequestBuilder.build(""), data);
                }
            });
            buypazarinigor.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    menuDialog.dismiss();
                    view.setEnabled(false);
                    e.b.c_2 data = new e.b.c_2();
                    try {
                        data.y("charid", playerName);
                    } catch (e.b.b_2 ex) {
                        ex.printStackTrace();
                    }
                    if (!loading.isShowing() && !isFinishing()) {
                        loading.show();
                    }
                    SessionHolder.primarySocket.a(SessionHolder.RequestBuilder.build(""), data);
                }
            });
            pazarkur.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    pazarkur.setEnabled(false);
                    if (popupDialog != null && popupDialog.isShowing())
                        popupDialog.dismiss();
                    if (!loading.isShowing() && !isFinishing()) {
                        loading.show();
                    }
                    SessionHolder.primarySocket.a(SessionHolder.RequestBuilder.build(""), "1");
                    merchantNameInput.setText(playerName);
                    menuDialog.dismiss();
                }
            });
            mutele.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    menuDialog.dismiss();
                    Dialog silince = new Dialog(MainActivity.this);
                    silince.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    silince.setContentView(R.layout.message_box);
                    silince.setCancelable(true);
                    silince.show();
                    TextView textYazi = (TextView) silince.findViewById(R.id.textYazi);
                    Button tamam = (Button) silince.findViewById(R.id.tamam);
                    Button iptal = (Button) silince.findViewById(R.id.iptal);
                    textYazi.setText(playerName + " oyunucusunu susturmak istiyor musun? Bir daha mesajlarını göremeyeceksin. Emin misin?");
                    iptal.setText("Vazgeç");
                    tamam.setText("Eminim");
                    iptal.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            silince.dismiss();
                        }
                    });
                    tamam.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            silince.dismiss();
                            e.b.c_2 data = new e.b.c_2();
                            try {
                                data.y("charid", playerName);
                            } catch (e.b.b_2 ex) {
                                ex.printStackTrace();
                            }
                            if (!loading.isShowing() && !isFinishing()) {
                                loading.show();
                            }
                            SessionHolder.primarySocket.a(SessionHolder.RequestBuilder.build(""), data);
                        }
                    });

                }
            });
            arkadas.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    menuDialog.dismiss();
                    e.b.c_2 data = new e.b.c_2();
                    try {
                        data.y("charid", playerName);
                    } catch (e.b.b_2 ex) {
                        ex.printStackTrace();
                    }
                    if (!loading.isShowing() && !isFinishing()) {
                        loading.show();
                    }
                    SessionHolder.primarySocket.a(SessionHolder.RequestBuilder.build(""), data);
                }
            });
            pazarinigor.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    menuDialog.dismiss();
                    merchantDialog = new Dialog(MainActivity.this);
                    merchantDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    merchantDialog.setContentView(R.layout.active_merchants);
                    merchantDialog.setCancelable(true);
                    merchantCoinsText = (TextView) merchantDialog.findViewById(R.id.merchantscoins);
                    merchantCoinsText.setText(NumberFormat.getNumberInstance(Locale.getDefault()).format(getCoins()));
                    Button kapat = (Button) merchantDialog.findViewById(R.id.merchantkapat);
                    kapat.setText("Sell Merchant Kapat");
                    kapat.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            merchantDialog.dismiss();
                        }
                    });
                    e.b.c_2 data = new e.b.c_2();
                    try {
                        data.y("charid", playerName);
                    } catch (e.b.b_2 ex) {
                        ex.printStackTrace();
                    }
                    if (!loading.isShowing() && !isFinishing()) {
                        loading.show();
                    }
                    SessionHolder.primarySocket.a(SessionHolder.RequestBuilder.build(""), data);
                }
            });
        }

    }

    public void clearSlotViews() {
        slot1ItemKey = "";
        slot2ItemKey = "";
        slot3ItemKey = "";
        slot4ItemKey = "";
        slot5ItemKey = "";
        slot6ItemKey = "";
        slot7ItemKey = "";
        slot8ItemKey = "";

        slot1Score = 0;
        slot2Score = 0;
        slot3Score = 0;
        slot4Score = 0;
        slot5Score = 0;
        slot6Score = 0;
        slot7Score = 0;
        slot8Score = 0;

        slot1Price = 0;
        slot2Price = 0;
        slot3Price = 0;
        slot4Price = 0;
        slot5Price = 0;
        slot6Price = 0;
        slot7Price = 0;
        slot8Price = 0;

        slot1Count = 0;
        slot2Count = 0;
        slot3Count = 0;
        slot4Count = 0;
        slot5Count = 0;
        slot6Count = 0;
        slot7Count = 0;
        slot8Count = 0;

        slot1Icon.setVisibility(View.INVISIBLE);
        slot2Icon.setVisibility(View.INVISIBLE);
        slot3Icon.setVisibility(View.INVISIBLE);
        slot4Icon.setVisibility(View.INVISIBLE);
        slot5Icon.setVisibility(View.INVISIBLE);
        slot6Icon.setVisibility(View.INVISIBLE);
        slot7Icon.setVisibility(View.INVISIBLE);
        slot8Icon.setVisibility(View.INVISIBLE);
        slot1Label.setVisibility(View.INVISIBLE);
        slot2Label.setVisibility(View.INVISIBLE);
        slot3Label.setVisibility(View.INVISIBLE);
        slot4Label.setVisibility(View.INVISIBLE);
        slot5Label.setVisibility(View.INVISIBLE);
        slot6Label.setVisibility(View.INVISIBLE);
        slot7Label.setVisibility(View.INVISIBLE);
        slot8Label.setVisibility(View.INVISIBLE);
    }

}
