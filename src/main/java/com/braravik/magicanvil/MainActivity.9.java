package com.braravik.magicanvil;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.graphics.drawable.ClipDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.percentlayout.widget.PercentRelativeLayout;

import c.b.a.a.a.c_2;
import app.mainui.ChatAdapter;
import app.mainui.ChatMessage;
import app.mainui.SessionHolder;

import java.io.IOException;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class MainActivity extends Activity implements c_2.c_3, AdapterView.OnItemSelectedListener {

    public TextView locationText;
    public Button confirmButton;
    public ClipDrawable manaClip;
    public Button sellButton;
    public SharedPreferences prefs;
    public TextView maxTitleText;
    public TextView maxSubtitleText;
    public TextView expText;
    public Dialog jewelryGradeDialog;
    public Button closeButton;
    public Dialog upgradeGradeDialog;
    public Button backButton;
    public PercentRelativeLayout rankingLayout;
    public Button upgradeButton;
    public PercentRelativeLayout homeLayout;
    public Button storageButton;
    public ImageView maxImage;
    public PercentRelativeLayout storageLayout;
    public Button shopButton;
    public PercentRelativeLayout upgradeLayout;
    public Button rankingButton;
    public PercentRelativeLayout zoneChatLayout;
    public Button allItemsButton;
    public PercentRelativeLayout anvilLayout;
    public ListView zoneList;
    public Button chatButton;
    public ImageView anvilIcon;
    public PercentRelativeLayout shopLayout;
    public ListView chatList;
    public Button callButton;
    public PercentRelativeLayout mainMenuLayout;
    public Button settingsButton;
    public ImageView upgradeIcon;
    public PercentRelativeLayout statusLayout;
    public Button voteButton;
    public ImageView gemImage;
    public PercentRelativeLayout miningLayout;
    public Button zoneActionButton;
    public PercentRelativeLayout maxPopupLayout;
    public ImageView miningImage;
    public PercentRelativeLayout detailPanel;
    public Button exitButton;
    public PercentRelativeLayout optionsPanel;
    public PercentRelativeLayout inventoryLayout;
    public PercentRelativeLayout battleLayout;
    public TextView manaText;
    public PercentRelativeLayout zonePanel;
    public MediaPlayer mediaPlayer;
    public RelativeLayout rootLayout;
    public PercentRelativeLayout exitLayout;
    public PercentRelativeLayout fightLayout;
    public Spinner filterSpinner;
    public ImageView filterIcon;
    public Context appContext;
    public ImageView avatarView;

    public int screenState = 0;
    public boolean running = true;
    public boolean hasVoted = false;
    public boolean zoneListCleared = true;
    public boolean busy = false;

    public String selectedOption = "";
    public short profanityCount = 0;
    public boolean backgroundMusicOn = true;
    public boolean miningActive = false;
    public int miningFrame = 1;
    public List<ChatMessage> chatMessages = new ArrayList<>();
    public int zoneCounter = 0;
    public short zoneId = 0;
    public short channelId = 0;
    public int merchantSlot = 0;
    public String chatFilter = "";
    public int currentIndex = 0;
    public int pendingIndex = 0;
    public Handler expUpHandler = new Handler();
    public Runnable expUpRunnable = new Runnable() {
        @Override
        public void run() {
            int level = currentIndex;
            increaseExpBar(pendingIndex);
        }
    };
    public Handler expDownHandler = new Handler();
    public Runnable expDownRunnable = new Runnable() {
        @Override
        public void run() {
            int level = currentIndex;
            decreaseExpBar(pendingIndex);
        }
    };

    /* set progress percent on exp bar*/

    public void setProgressPercent(int progressPercent) {
        int newIndex = progressPercent * 10000 / 100;
        int previousIndex = pendingIndex;
        if (previousIndex != newIndex && newIndex <= 10000) {
            if (newIndex > 10000) {
                newIndex = previousIndex;
            }
            pendingIndex = newIndex;

            Handler handler;
            Runnable runnable;
            if (newIndex > currentIndex) {
                expDownHandler.removeCallbacks(expDownRunnable);
                currentIndex = pendingIndex;
                handler = expUpHandler;
                runnable = expUpRunnable;
            } else {
                expUpHandler.removeCallbacks(expUpRunnable);
                currentIndex = pendingIndex;
                handler = expDownHandler;
                runnable = expDownRunnable;
            }
            handler.post(runnable);
        }
    }

    /* maden kazma animasyonu: kareleri 150 ms arayla döndürür */
    public void animateMining() {
        if (miningActive && miningLayout.getVisibility() == View.VISIBLE) {
            if (miningFrame == 10) {
                miningFrame = 1;
            }
            if (miningFrame == 5) {
                playEffectSound(R.raw.digwp);
            }
            ImageView image = miningImage;
            Resources res = getResources();
            Resources fileRes = appContext.getResources();
            String resourceName = "maden" + miningFrame;
            image.setBackgroundDrawable(res.getDrawable(
                    fileRes.getIdentifier(resourceName, "drawable", appContext.getPackageName())));
            miningFrame++;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    animateMining();
                }
            }, 150L);
        }
    }

    /** manabar format ayarla*/

    public void updateManaBar() {
        manaClip.setLevel(10000);
        String manaString = String.valueOf((10000 / Float.parseFloat(prefs.getInt("maxmana", 500) + "F")) *
                Float.parseFloat(prefs.getInt("currentmana", 0) + "F"));
        int manaValue = Integer.parseInt(manaString.substring(0, String.valueOf((10000 /
                Float.parseFloat(prefs.getInt("maxmana", 500) + "F")) *
                Float.parseFloat(prefs.getInt("currentmana", 500) + "F")).replace(",", ".").indexOf('.')));
        manaClip.setLevel(manaValue);
        manaText.setText(
                NumberFormat.getNumberInstance(Locale.getDefault()).format(prefs.getInt("currentmana", 500)) + "/" +
                        NumberFormat.getNumberInstance(Locale.getDefault()).format(prefs.getInt("maxmana", 500))
                        + expText.getText().toString().replace("Tecrübe Puanı: ", " | TP : "));
    }

    /**
     * geçici layaut
     *
     * @param message       geçici mesaj
     * @param levelNick     alt yazı
     * @param type          tip
     * @param soundResource ses kaynağı adı
     */
    public void showFadingMessage(String message, String levelNick, String type, String soundResource) {
        if (prefs.getBoolean("maxincenesi", true)) {
            final Animation fadeOutAnimation = new AlphaAnimation(1.0f, 0.0f);
            fadeOutAnimation.setInterpolator(new AccelerateInterpolator());
            fadeOutAnimation.setDuration(750);

            fadeOutAnimation.setAnimationListener(new Animation.AnimationListener() {
                public void onAnimationEnd(Animation animation) {
                    maxPopupLayout.setVisibility(View.INVISIBLE);
                }

                public void onAnimationRepeat(Animation animation) {
                }

                public void onAnimationStart(Animation animation) {
                }
            });
            upgradeIcon.setEnabled(false);
            anvilIcon.setEnabled(false);
            gemImage.setEnabled(false);
            maxTitleText.setText(message);
            maxTitleText.bringToFront();
            maxSubtitleText.setText(levelNick);
            Resources res = getResources();
            Resources fileRes = appContext.getResources();
            String resourceName = "max_" + type + "1";

            maxImage.setBackgroundDrawable(res.getDrawable(
                    fileRes.getIdentifier(resourceName, "drawable", appContext.getPackageName())));
            maxPopupLayout.setVisibility(View.VISIBLE);
            playBackgroundSound(getResources().getIdentifier(soundResource, "raw", getPackageName()));
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    Resources res = MainActivity.this.getResources();
                    Resources fileRes = appContext.getResources();
                    String resourceName = "max_" + type + "2";
                    maxImage.setBackgroundDrawable(res.getDrawable(
                            fileRes.getIdentifier(resourceName, "drawable", appContext.getPackageName())));
                }
            }, 2000L);
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    upgradeIcon.setEnabled(true);
                    anvilIcon.setEnabled(true);
                    gemImage.setEnabled(true);
                    if (maxPopupLayout.getVisibility() == View.VISIBLE)
                        maxPopupLayout.startAnimation(fadeOutAnimation);
                }
            }, 8000L);
        } else {
            Toast.makeText(this, "MAX: " + message, Toast.LENGTH_LONG).show();
        }
    }

    public final void playBackgroundSound(int soundResource) {//arka plan sesleri kontrol et
        if (prefs.getBoolean("arkaplansesleri", true) && backgroundMusicOn) {
            mediaPlayer.reset();
            AssetFileDescriptor afd = getResources().openRawResourceFd(soundResource);
            try {
                mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                mediaPlayer.prepare();
            } catch (IOException e) {
                e.printStackTrace();
            }
            mediaPlayer.start();
        }
    }

    /* resetToMoradon*/
    public void resetToMoradon() {
        callButton.callOnClick();
        allItemsButton.callOnClick();
        filterSpinner.setSelection(0);
        filterSpinner.setEnabled(false);
        filterIcon.setVisibility(View.INVISIBLE);
        filterSpinner.setVisibility(View.INVISIBLE);
        zonePanel.setVisibility(View.INVISIBLE);
        detailPanel.setVisibility(View.INVISIBLE);
        optionsPanel.setVisibility(View.INVISIBLE);
        zoneActionButton.setVisibility(View.INVISIBLE);
        battleLayout.setVisibility(View.INVISIBLE);
        inventoryLayout.setVisibility(View.INVISIBLE);
        fightLayout.setVisibility(View.INVISIBLE);
        exitLayout.setVisibility(View.VISIBLE);
        mainMenuLayout.setVisibility(View.VISIBLE);
        anvilLayout.setVisibility(View.VISIBLE);
        statusLayout.setVisibility(View.VISIBLE);
        shopLayout.setVisibility(View.INVISIBLE);
        upgradeLayout.setVisibility(View.INVISIBLE);
        homeLayout.setVisibility(View.VISIBLE);
        storageLayout.setVisibility(View.INVISIBLE);
        rankingLayout.setVisibility(View.INVISIBLE);
        zoneId = 0;
        channelId = 0;
        chatFilter = "";
        zoneCounter = 0;
        zoneListCleared = true;
        locationText.setText("Moradon");
        SessionHolder.socket.emit(SessionHolder.events.get(""), "1");
        if (zoneList.getCount() != 0)
            zoneList.setAdapter(null);
        zoneChatLayout.setVisibility(View.INVISIBLE);
        rootLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.magicanvilbos));
        refreshItemSlots("hepsi");
    }

    /** küfür filtresi */
    public String filterProfanity(String message) {
        String[] profanityList = {"annesini", "anasini", "sülalesini", "soksun", "sokayım", "sokim", "sokam",
                "porno", "seks", "sex", "taşak", "taşşak", "am", "", "", "vayamk",
                "vaymk", "anani", "skim", "anasını", "o.c", "sikiş", "p1ç", "p1c",
                "sikicem", "sikecem", "sokcam", "sokacam", "sikcem", "o.ç",
                "o.c.", "o.ç.", "amqq", "amına", "sikti", "m.k.", "m.k.",
                "a.m.k", "mq.", "", "mqq", "ak", "cocugu",
                "ananın", "ananin", "mq", "amk.", "mk.", "amq", "sikerim", "skerim", "sikrm", "yavşak",
                "oğlu", "döl", "dölü", "amın", "yarak", "yaraklara", "yarraklara", "", "yarram",
                "", "anneni", "amina", "aqq", "oruspu", "oruspusun",
                "oruspusu", "yarağı", "", "yaragı", "yarragı", "", "yaraği",
                "yarragi", "yarrak", "ibne", "kodugumun", "ibnesi",
                "ipnesi", "sikim", "", "sikeyim", "sikem", "sokam", "sokayım",
                "orrospu", "sikilicek", "sikilecek", "gotun", "sikilen", "sike", "sie",
                "orospusu", "m.kk", "m.k", "amcıkk", "götün", "sikilsin", "a.q.", "amk", "siktir", "sktr",
                "amg", "sikik", "yalarım", "yalasın", "kaltak",
                "fuck", "siksin", "mk", "aq", "a.q", "oclar", "oçlar", "oc", "oç",
                "orospu", "yala", "yalarım", "kayarım", "ananı", "siker", "amınakodum",
                "aminakodum", "amkk", "amkkk", "ammq", "sikerim", "sik", "sikici", "siki", "siktiğim", "siktiğimin",
                "siktigim", "siktigimin", "sokarım", "piç", "piçi", "mk.", "göt", "bok", "aq.", "soksun", "sikerler",
                "sokarlar", "koyarım", "", "", "dogurdugu", "piçç", "siktirin", "gavat", "gavatlar", "namus", "namusuna", "kodumun", "namusunu",
                "karı", "karını", "karısını", "namussuz"};
        String[] messageWords = message.split(" ");
        String filteredMessage = "";
        int messageLength = messageWords.length;

        for (int i = 0; i < messageLength; i++) {
            if (Arrays.asList(profanityList).contains(messageWords[i].toLowerCase())) {
                filteredMessage = filteredMessage + "*** ";
                profanityCount++;
            } else
                filteredMessage = filteredMessage + messageWords[i] + " ";
        }

        if (profanityCount % 5 == 0 && profanityCount > 0) {
            Toast.makeText(this, "Her hangi bir oyuncunun konuşması seni rahatsız ediyorsa, chat bölümünden o oyuncuyu seçip susturabilirsin.", Toast.LENGTH_LONG).show();
            profanityCount = 0;
        }

        return filteredMessage.trim();
    }

    public void showMessageDialog(String message, String button, final int enableButton, final int function, int hideCancel) {
        if (!isFinishing()) {
            final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.message_box);
            dialog.setCancelable(false);
            dialog.show();

            final Button positiveButton = (Button) dialog.findViewById(R.id.tamam);
            final Button cancelButton = (Button) dialog.findViewById(R.id.iptal);
            final TextView messageText = (TextView) dialog.findViewById(R.id.textYazi);

            messageText.setText(message);
            messageText.bringToFront();

            positiveButton.setText(button);

            cancelButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

            if (enableButton == 0) {
                positiveButton.setEnabled(false);
            }

            if (hideCancel == 0) {
                cancelButton.setVisibility(View.GONE);
            }

            positiveButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    switch (function) {
                        case 1:
                            dialog.dismiss();
                            return;
                        case 2:
                            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.braravik.magicanvil"));
                            startActivity(intent);
                            return;
                        case 3:
                            SessionHolder.socket.disconnect();
                            Intent intent2 = getIntent();
                            finish();
                            startActivity(intent2);
                            return;
                        case 4:
                            if (dialog.isShowing())
                                dialog.dismiss();

                            if (SessionHolder.socket != null && SessionHolder.socket.connected)
                                SessionHolder.socket.disconnect();

                            finish();
                            return;
                        case 5:
                            Intent web = new Intent("android.intent.action.VIEW", Uri.parse("https://shop.example/store"));
                            startActivity(web);
                            dialog.dismiss();
                            return;
                    }
                }
            });
        }
    }

    public void requestZoneData() {
        if (zoneId != 0) {
            zoneListCleared = true;
            zoneList.setAdapter(null);
            e.b.c_2 jSONObject = new e.b.c_2();

            try {
                jSONObject.w("ZoneID", zoneId);
            } catch (e.b.b_2 ex) {
                ex.printStackTrace();
            }
            SessionHolder.socket.emit(SessionHolder.events.get(""), jSONObject);
        }
    }

    /* add chat */
    public void addChatMessage(String name, String message) {
        chatMessages.add(new ChatMessage(name, message));
        ChatAdapter adapter = new ChatAdapter(this, chatMessages);
        chatList.setAdapter(adapter);
        chatList.setSelection(chatList.getCount() - 1);
    }

    //oylamada bir oy seç
    public void adaysec(View view) {
        if (!hasVoted) {
            clearSelection();

            TextView selectedTextView = (TextView) findViewById(getResources().getIdentifier("adayid" + view.getTag().toString(), "id", getPackageName()));
            view.setBackgroundDrawable(getResources().getDrawable(R.drawable.oytik_secili));
            selectedOption = selectedTextView.getText().toString().trim();
        } else {
            Toast.makeText(this, "Daha önce oy kullanmışsın.", Toast.LENGTH_SHORT).show();
        }
    }

    /* binlik grupları noktayla ayır */
    public String formatNumber(long number) {
        String formattedNumber = String.valueOf(number);
        if (formattedNumber.length() < 4) {
            return formattedNumber;
        } else {
            int groups = formattedNumber.length() / 3;
            int remainder = formattedNumber.length() % 3;
            String prefix;
            int startIndex;
            int endIndex;

            if (remainder == 1) {
                prefix = formattedNumber.substring(0, 1);
                startIndex = 1;
                endIndex = 4;
            } else if (formattedNumber.length() % 3 == 2) {
                prefix = formattedNumber.substring(0, 2);
                startIndex = 2;
                endIndex = 5;
            } else {
                prefix = formattedNumber.substring(0, 3);
                startIndex = 3;
                endIndex = 6;
                groups--;
            }

            prefix = prefix + ".";

            for (int i = 0; i < groups; i++) {
                prefix = prefix + formattedNumber.substring(startIndex + i * 3, endIndex + i * 3) + ".";
            }
            return prefix.substring(0, prefix.length() - 1);
        }
    }

    public void buyitemisec(View view) {
        if (merchantSlot != 0) {
            String[] split = view.getTag().toString().split("#");
            savePreference("buymerchantitem" + merchantSlot, split[0]);
            if (split[2].equals("upgrade")) {
                if (upgradeGradeDialog.isShowing() || isFinishing()) {
                    return;
                }

                upgradeGradeDialog.show();
                ((TextView) upgradeGradeDialog.findViewById(R.id.textYazi)).setText(split[1] + " itemini hangi derecede arıyorsun?");
            } else if (split[2].equals("taki")) {
                if (jewelryGradeDialog.isShowing() || isFinishing()) {
                    return;
                }

                jewelryGradeDialog.show();
                ((TextView) jewelryGradeDialog.findViewById(R.id.textYazi)).setText(split[1] + " itemini hangi derecede arıyorsun?");
            }
        } else {
            Toast.makeText(this, "Seçilen slot kaydı tutulmadı, buy merchantı kapatıp aç.", Toast.LENGTH_LONG).show();
        }
    }
}
