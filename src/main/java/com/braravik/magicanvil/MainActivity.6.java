package com.braravik.magicanvil;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ClipDrawable;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.percentlayout.widget.PercentRelativeLayout;

import c.b.a.a.a.c_2;
import app.mainui.DataStore;
import app.mainui.SessionHolder;

import java.text.NumberFormat;
import java.util.Locale;
import java.util.Map;

public class MainActivity extends Activity implements c_2.c_3, AdapterView.OnItemSelectedListener {
    public TextView equipSlot4Count;
    public Button buttonSlot01;
    public TextView equipSlot5Count;
    public Button buttonSlot02;
    public TextView equipSlot6Count;
    public Button buttonD;
    public TextView equipSlot7Count;
    public Button buttonSlot04;
    public TextView equipSlot8Count;
    public TextView equipSlot9Count;
    public ClipDrawable clipDrawable;
    public SharedPreferences prefs;
    public TextView equipSlot10Count;
    public TextView itemSlot1Count;
    public ImageView backgroundImage3;
    public TextView itemSlot2Count;
    public TextView itemSlot3Count;
    public TextView itemSlot4Count;
    public LinearLayout bottomBar;
    public TextView itemSlot5Count;
    public TextView itemSlot6Count;
    public TextView itemSlot7Count;
    public TextView itemSlot8Count;
    public ImageView accessoryIcon;
    public TextView itemSlot9Count;
    public ImageView iconSlot051;
    public Button buttonR;
    public ImageView busIcon;
    public PercentRelativeLayout layoutR6;
    public Button buttonSlot20;
    public Button allItemsButton;
    public PercentRelativeLayout layoutSlot007;
    public ImageView equipSlot1Icon;
    public PercentRelativeLayout hpPanel;
    public Dialog loadingDialog;
    public Button buttonSlot24;
    public ImageView equipSlot2Icon;
    public PercentRelativeLayout inventoryPanel;
    public ImageView equipSlot3Icon;
    public ImageView equipSlot4Icon;
    public PercentRelativeLayout bagPanel;
    public ImageView equipSlot5Icon;
    public ImageView equipSlot6Icon;
    public ImageView equipSlot7Icon;
    public TextView labelSlot067;
    public ImageView equipSlot8Icon;
    public TextView goldText;
    public ImageView equipSlot9Icon;
    public PercentRelativeLayout detailPanel;
    public DataStore dataStore;
    public Button confirmButton;
    public TextView coinsText;
    public TextView accessoryText;
    public ImageView itemSlot1Icon;
    public PercentRelativeLayout layoutG7;
    public Button cancelButton;
    public TextView labelSlot073;
    public TextView labelSlot074;
    public ImageView itemSlot2Icon;
    public PercentRelativeLayout inventoryLayout;
    public TextView expText2;
    public TextView busText;
    public ImageView itemSlot3Icon;
    public PercentRelativeLayout battleLayout;
    public TextView knightNameText;
    public ImageView itemSlot4Icon;
    public ImageView itemSlot5Icon;
    public RelativeLayout rootLayout;
    public ImageView itemSlot6Icon;
    public PercentRelativeLayout exitLayout;
    public Map<String, String> itemData;
    public ImageView itemSlot7Icon;
    public PercentRelativeLayout fightLayout;
    public ImageView itemSlot8Icon;
    public ImageView itemSlot9Icon;
    public Spinner filterSpinner;
    public Button attackScrollButton;
    public ImageView filterIcon;
    public ImageView goldIcon;
    public ImageView coinIcon;
    public Context appContext;
    public ImageView iconSlot097;
    public TextView equipSlot1Count;
    public TextView equipSlot2Count;
    public int counterA = 0;
    public int counterB = 0;
    public boolean busy = false;
    public long lastClickTime = 0;
    public long lastActionTime = 0;
    public int indexA = 0;
    public int indexB = 0;
    public int indexC = 0;
    public int indexD = 0;
    public int indexE = 0;
    public int indexF = 0;
    public int indexG = 0;
    public int indexH = 0;
    public int indexI = 0;
    public String pendingItemName = "";
    public short pendingCode = 0;

    public static String toLetterCode(long value) {
        String[] lookup = {
                "O", "I", "Z", "B", "A",
                "S", "G", "T", "R", "Q"};

        String numberString = String.valueOf(value);
        String result = "";

        for (int i = 0; i < numberString.length(); i++) {
            int unit = Integer.parseInt(numberString.substring(i, i + 1));
            result += lookup[unit];
        }
        return result;
    }

    public static boolean isRunningOnEmulator() {
        boolean result = Build.FINGERPRINT.startsWith("generic")
                || Build.MODEL.contains("google_sdk")
                || Build.MODEL.toLowerCase().equals("")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for x86")
                || (Build.MANUFACTURER.contains("Genymotion"))
                || Build.HARDWARE.equals("goldfish")
                || Build.HARDWARE.equals("vbox86")
                || Build.PRODUCT.equals("sdk")
                || Build.PRODUCT.equals("google_sdk")
                || Build.PRODUCT.equals("sdk_x86")
                || Build.PRODUCT.equals("")
                || Build.BOARD.toLowerCase().contains("nox")
                || Build.BOOTLOADER.toLowerCase().contains("nox")
                || Build.HARDWARE.toLowerCase().contains("nox")
                || Build.PRODUCT.toLowerCase().contains("nox")
                || Build.SERIAL.toLowerCase().contains("nox");

        if (result) return true;
        result |= (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"));
        if (result) return true;
        return "google_sdk".equals(Build.PRODUCT);
    }

    public static short setPendingCode(MainActivity activity, short code) {
        activity.pendingCode = code;
        return code;
    }

    public static void runActionOf(MainActivity activity, int value) {
        activity.runAction(value);
    }

    public static ClipDrawable getClipDrawable(MainActivity activity) {
        return activity.clipDrawable;
    }

    public static void superBackPressed(MainActivity activity) {
        activity.super$onBackPressed();
    }

    public static void playSoundOf(MainActivity activity, int soundId) {
        activity.playSound(soundId);
    }

    public static void superBackPressedAlt(MainActivity activity) {
        activity.super$onBackPressed();
    }

    /* Plays the sound that belongs to the given item category */
    public void showItemIcon(String Name) {
        int soundID = R.raw.item_weapon;
        if (Name.equals("1") || Name.equals("4") || Name.equals("10") || Name.equals("8"))
            soundID = R.raw.ui_button2;
        else if (Name.equals("2") || Name.equals("5") || Name.equals("11") || Name.equals("13") || Name.equals("14"))
            soundID = R.raw.item_armor;
        playSound(soundID);
    }

    public void refreshItemSlots(String itemType) {

        for (int i = 1; i < 33; i++) {

            int textViewId = getResources().getIdentifier("itemslot" + i + "count", "id", getPackageName());

            int imageViewId = getResources().getIdentifier("itemslot" + i, "id", getPackageName());

            final TextView itemText = findViewById(textViewId);

            final ImageView itemImage = findViewById(imageViewId);

            //if itemslot{i}count equals 0 or itemslot{i} is "null"
            if (prefs.getInt("itemslot" + i + "count", 0) == 0 || prefs.getString("itemslot" + i, "null").equals("null")) {
                //make itemslot count invisible
                itemText.setVisibility(View.INVISIBLE);

                //make itemslot invisible
                itemImage.setVisibility(View.INVISIBLE);
            } else {
                //set itemslot background
                itemImage.setBackgroundDrawable(getResources().getDrawable(appContext.getResources().getIdentifier(prefs.getString("itemslot" + i, "null"), "drawable", appContext.getPackageName())));

                String[] parts = itemData.get(prefs.getString("itemslot" + i, "null") + prefs.getInt("itemslot" + i + "count", 0)).split("#");
                /* Accessories (taki) show their count minus one,
                 Lune items show no label
                 */
                if (parts[5].toString().equals("taki")) {

                    int str = (prefs.getInt("itemslot" + i + "count", 0) - 1);

                    itemText.setText("(+" + str + ")");

                } else if (parts[3].toString().equals("Lune")) {

                    itemText.setText("");
                    itemText.setVisibility(View.INVISIBLE);

                } else {

                    int str = prefs.getInt("itemslot" + i + "count", 0);

                    itemText.setText("(+" + str + ")");

                }

                itemText.setVisibility(View.VISIBLE);

                itemImage.setVisibility(View.VISIBLE);

                //set transparent for unrelated items
                if (!itemType.equals("hepsi")) {
                    itemImage.animate().alpha((float) 0.3);

                    if (itemType.equals("taki") && parts[5].equals("taki")) {

                        itemImage.animate().alpha((float) 1.0);

                    } else if (itemType.equals("upgrade") && parts[5].equals("upgrade")) {

                        itemImage.animate().alpha((float) 1.0);

                    }
                } else {
                    itemImage.animate().alpha((float) 1.0);
                }
            }
        }

        //if accessory equals zero
        if (prefs.getInt("", 0) == 0) {

            accessoryIcon.setVisibility(View.INVISIBLE);

            accessoryText.setVisibility(View.INVISIBLE);

        } else if (!prefs.getString("itemslot33", "null").equals("null")) {
            accessoryIcon.setBackgroundDrawable(getResources().getDrawable(appContext.getResources().getIdentifier("accessory", "drawable", appContext.getPackageName())));
            accessoryText.setText(prefs.getInt("", 0) + "");
            if (itemType.equals("hepsi") || itemType.equals("taki"))
                accessoryIcon.animate().alpha((float) 1.0);
            else
                accessoryIcon.animate().alpha((float) 0.3);
        }

        //if trinket equals zero
        if (prefs.getInt("", 1) == 0) {
            iconSlot051.setVisibility(View.INVISIBLE);

            labelSlot074.setVisibility(View.INVISIBLE);

        } else if (!prefs.getString("itemslot34", "null").equals("null")) {
            iconSlot051.setBackgroundDrawable(getResources().getDrawable(appContext.getResources().getIdentifier("trina", "drawable", appContext.getPackageName())));
            labelSlot074.setText(prefs.getInt("", 1) + "");
            if (itemType.equals("hepsi") || itemType.equals("upgrade"))
                iconSlot051.animate().alpha((float) 1.0);
            else
                iconSlot051.animate().alpha((float) 0.3);
        }

        //if bus equals zero

        if (prefs.getInt("", 20) == 0) {
            busIcon.setVisibility(View.INVISIBLE);

            busText.setVisibility(View.INVISIBLE);

        } else if (!prefs.getString("itemslot35", "null").equals("null")) {
            busIcon.setBackgroundDrawable(getResources().getDrawable(appContext.getResources().getIdentifier("bus", "drawable", appContext.getPackageName())));
            busText.setText(prefs.getInt("", 20) + "");
            if (itemType.equals("hepsi") || itemType.equals("upgrade"))
                busIcon.animate().alpha((float) 1.0);
            else
                busIcon.animate().alpha((float) 0.3);
        }
    }

    public void confirmPurchase(final String itemName, final String itemTypeId, int itemPrice) {

        long userCoins = getCoins();
        long price = itemPrice;
        if (!(userCoins >= price)) {
            Toast.makeText(MainActivity.this, itemTypeId + " almak i\u00e7in coins yetmiyor. Reklam izleyerek coins kazanabilirsin.", Toast.LENGTH_LONG).show();
            return;
        } else {
            pendingItemName = itemName;
        }


        // custom dialog
        final Dialog dialog = new Dialog(MainActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.message_box);
        dialog.setCancelable(false);
        dialog.show();

        Button cancelButton = dialog.findViewById(R.id.iptal);
        Button okButton = dialog.findViewById(R.id.tamam);
        TextView informationText = dialog.findViewById(R.id.textYazi);

        okButton.setText("Evet");
        cancelButton.setText("Vazgeç");
        String strPrice = NumberFormat.getNumberInstance(Locale.getDefault()).format(itemPrice);
        informationText.setText(strPrice + " karşılığında " + itemTypeId + " almak istediğine emin misin?");

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                boolean hasEmptySlot = false;
                for (int i = 1; i < 33; i++) {
                    if (prefs.getInt("itemslot" + i + "count", 0) == 0) {
                        hasEmptySlot = true;
                        break;
                    }
                }

                if (!hasEmptySlot) {
                    Toast.makeText(MainActivity.this, "", Toast.LENGTH_LONG).show();
                } else {

                    e.b.c_2 sendMessage = new e.b.c_2();

                    try {

                        sendMessage.y("itemname", itemName);

                    } catch (e.b.b_2 ex) {
                        ex.printStackTrace();
                    }
                    if (!loadingDialog.isShowing() && !MainActivity.this.isFinishing()) {
                        loadingDialog.show();
                    }

                    SessionHolder.primarySocket.a(SessionHolder.mainSession.eventName(""), sendMessage);
                }
                dialog.dismiss();
            }
        });

    }

    public void playCooldownAnimation(final Button button, final String itemTypeId, int cooldownTime, CircleDisplay circleDisplay) {
        Resources resources = getResources();
        Resources mResources = appContext.getResources();
        final String buttonImage = itemTypeId + "s";
        button.setBackgroundDrawable(resources.getDrawable(mResources.getIdentifier(buttonImage, "drawable", appContext.getPackageName())));
        circleDisplay.setVisibility(View.VISIBLE);
        circleDisplay.setColor(Color.argb(150, 207, 19, 19));
        circleDisplay.f = 360;
        circleDisplay.h = 100;
        circleDisplay.i = 100;
        circleDisplay.g = 0;
        circleDisplay.t.start();
        final CircleDisplay finalCircle = circleDisplay;
        Handler handler = new Handler();
        handler.postDelayed(new HighlightButton(MainActivity.this, finalCircle, itemTypeId, button), cooldownTime - 100);
    }

    public void resetItemViews(String dummyName, String playerNumber) {

        indexA = 0;
        indexB = 0;
        indexC = 0;
        indexD = 0;
        indexE = 0;
        indexF = 0;
        indexG = 0;
        indexH = 0;
        indexI = 0;

        itemSlot1Icon.setVisibility(View.INVISIBLE);
        itemSlot2Icon.setVisibility(View.INVISIBLE);
        itemSlot3Icon.setVisibility(View.INVISIBLE);
        itemSlot4Icon.setVisibility(View.INVISIBLE);
        itemSlot5Icon.setVisibility(View.INVISIBLE);
        itemSlot6Icon.setVisibility(View.INVISIBLE);
        itemSlot7Icon.setVisibility(View.INVISIBLE);
        itemSlot8Icon.setVisibility(View.INVISIBLE);
        itemSlot9Icon.setVisibility(View.INVISIBLE);

        //make textviews invisible
        itemSlot1Count.setVisibility(View.INVISIBLE);
        itemSlot2Count.setVisibility(View.INVISIBLE);
        itemSlot3Count.setVisibility(View.INVISIBLE);
        itemSlot4Count.setVisibility(View.INVISIBLE);
        itemSlot5Count.setVisibility(View.INVISIBLE);
        itemSlot6Count.setVisibility(View.INVISIBLE);
        itemSlot7Count.setVisibility(View.INVISIBLE);
        itemSlot8Count.setVisibility(View.INVISIBLE);
        itemSlot9Count.setVisibility(View.INVISIBLE);

        //set clicked items 0
        itemSlot1Icon.setTag("0");
        itemSlot2Icon.setTag("0");
        itemSlot3Icon.setTag("0");
        itemSlot4Icon.setTag("0");
        itemSlot5Icon.setTag("0");
        itemSlot6Icon.setTag("0");
        itemSlot7Icon.setTag("0");
        itemSlot8Icon.setTag("0");
        itemSlot9Icon.setTag("0");

        equipSlot1Icon.setVisibility(View.INVISIBLE);
        equipSlot2Icon.setVisibility(View.INVISIBLE);
        equipSlot3Icon.setVisibility(View.INVISIBLE);
        equipSlot4Icon.setVisibility(View.INVISIBLE);
        equipSlot5Icon.setVisibility(View.INVISIBLE);
        equipSlot6Icon.setVisibility(View.INVISIBLE);
        equipSlot7Icon.setVisibility(View.INVISIBLE);
        equipSlot8Icon.setVisibility(View.INVISIBLE);
        equipSlot9Icon.setVisibility(View.INVISIBLE);

        equipSlot1Count.setVisibility(View.INVISIBLE);
        equipSlot2Count.setVisibility(View.INVISIBLE);
        equipSlot4Count.setVisibility(View.INVISIBLE);
        equipSlot5Count.setVisibility(View.INVISIBLE);
        equipSlot6Count.setVisibility(View.INVISIBLE);
        equipSlot7Count.setVisibility(View.INVISIBLE);
        equipSlot8Count.setVisibility(View.INVISIBLE);
        equipSlot9Count.setVisibility(View.INVISIBLE);
        equipSlot10Count.setVisibility(View.INVISIBLE);

        //set images background 0
        equipSlot1Icon.setTag("0");
        equipSlot2Icon.setTag("0");
        equipSlot3Icon.setTag("0");
        equipSlot4Icon.setTag("0");
        equipSlot5Icon.setTag("0");
        equipSlot6Icon.setTag("0");
        equipSlot7Icon.setTag("0");
        equipSlot8Icon.setTag("0");
        equipSlot9Icon.setTag("0");

        //reset all previous selections
        cancelButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_message));

        confirmButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_message));
        confirmButton.setEnabled(true);
        rootLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.tradebg));

        //show all items again
        buttonSlot24.callOnClick();
        allItemsButton.callOnClick();
        filterSpinner.setSelection(0);
        filterSpinner.setEnabled(false);

        // Set Defaults
        filterIcon.setVisibility(View.INVISIBLE);
        filterSpinner.setVisibility(View.INVISIBLE);
        layoutG7.setVisibility(View.VISIBLE);
        exitLayout.setVisibility(View.INVISIBLE);
        detailPanel.setVisibility(View.INVISIBLE);
        inventoryPanel.setVisibility(View.INVISIBLE);
        layoutSlot007.setVisibility(View.INVISIBLE);

        //set items values
        knightNameText.setText(prefs.getString("strKnightUser", "null"));
        labelSlot067.setText(dummyName);
        layoutR6.setVisibility(View.VISIBLE);

        //set tag
        confirmButton.setTag(playerNumber);


        //others
        battleLayout.setVisibility(View.INVISIBLE);
        inventoryLayout.setVisibility(View.INVISIBLE);
        fightLayout.setVisibility(View.INVISIBLE);

        backgroundImage3.callOnClick();

        accessoryIcon.setVisibility(View.INVISIBLE);
        iconSlot051.setVisibility(View.INVISIBLE);
        busIcon.setVisibility(View.INVISIBLE);
        accessoryText.setVisibility(View.INVISIBLE);
        labelSlot074.setVisibility(View.INVISIBLE);
        busText.setVisibility(View.INVISIBLE);

        lastClickTime = 0;
        lastActionTime = 0;

        goldText.setText("0");
        coinsText.setText("0");
        expText2.setText("0");
        labelSlot073.setText("0");

        clearBackgrounds(getApplicationContext(), bottomBar);
        hpPanel.setVisibility(View.INVISIBLE);
        bagPanel.setVisibility(View.INVISIBLE);
    }
}
