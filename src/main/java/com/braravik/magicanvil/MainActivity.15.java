package com.braravik.magicanvil;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import c.b.a.a.a.c_2;
import java.util.Map;

    /**
     * Market screen with eight sale slots. Each slot N keeps a parallel set of fields: item key,
     * level (score), price and the inventory slot it came from (count). A level of 0 means the
     * slot is empty.
     */
    public class MainActivity extends Activity implements c_2.c_3, AdapterView.OnItemSelectedListener{

        public Button actionButton;
        public Button optionButton;

        public ImageView armorImage;

        public Animation animation;

        public TextView labelSlot087;

        public TextView labelSlot034;
        public TextView labelSlot036;
        public TextView labelSlot039;
        public TextView labelSlot042;
        public TextView labelSlot045;
        public TextView labelSlot048;
        public TextView labelSlot051;
        public TextView labelSlot054;
        public Dialog dialogSlot015;

        public ImageView iconSlot121;
        public ImageView iconSlot124;
        public ImageView iconSlot128;
        public ImageView iconSlot132;
        public ImageView iconSlot136;
        public ImageView iconSlot140;
        public ImageView iconSlot144;
        public ImageView iconSlot148;

        public boolean isBusy = false;
        public boolean running = true;
        public boolean autoSave = true;

        /**
         * Slot key plus the slot's level, as a string, forms the key into itemData, so both must
         * be set together.
         */
        public String slot1ItemKey = "";
        public String slot2ItemKey = "";
        public String slot3ItemKey = "";
        public String slot4ItemKey = "";
        public String slot5ItemKey = "";
        public String slot6ItemKey = "";
        public String slot7ItemKey = "";
        public String slot8ItemKey = "";

        public int scoreA = 0;
        public int scoreB = 0;
        public int scoreC = 0;
        public int scoreD = 0;
        public int scoreE = 0;
        public int scoreF = 0;
        public int scoreG = 0;
        public int scoreH = 0;

        public long slot1Price = 0;
        public long slot2Price = 0;
        public long slot3Price = 0;
        public long slot4Price = 0;
        public long slot5Price = 0;
        public long slot6Price = 0;
        public long slot7Price = 0;
        public long slot8Price = 0;

        /**
         * Number of the inventory slot the listed item was taken from. It resolves the view ids
         * "mitemslot<count>" and "mitemslot<count>count", so it must name an existing pair while
         * the slot is filled.
         */
        public int countA = 0;
        public int countB = 0;
        public int countC = 0;
        public int countD = 0;
        public int countE = 0;
        public int countF = 0;
        public int countG = 0;
        public int countH = 0;
        public Map<String, String> itemData;

        /**
         * Balance shown in labelSlot087. Removing a listing subtracts that slot's price from it.
         */
        public long durationB = 0;



        public void merchantsec(View v) {
            // Avoids showing the shared dialog twice, or on an activity that is finishing, where
            // showing a window fails.
            if (dialogSlot015.isShowing() || isFinishing()) {
                return;
            }


            String tag = v.getTag().toString();

            // With every slot at level 0 or below there is nothing to remove, so no dialog opens.
            if (scoreA <= 0 && scoreB <= 0 && scoreC <= 0 && scoreD <= 0 && scoreE <= 0 && scoreF <= 0 && scoreG <= 0 && scoreH <= 0) {
                return;
            }

            String[] dd = null;
            // Stays durationB when no branch below matches, so confirming then leaves the balance
            // unchanged.
            long sl6400Fark = durationB;

            Button okBtnSell = dialogSlot015.findViewById(R.id.tamam);
            Button closeBtnSell = dialogSlot015.findViewById(R.id.kapat);
            TextView textViewSell = dialogSlot015.findViewById(R.id.textYazi);
            EditText editTextSell = dialogSlot015.findViewById(R.id.editCoins);
            ImageView imageViewSell = dialogSlot015.findViewById(R.id.coinsimg);

            // The same dialog layout has a coin input and icon that this removal prompt does not
            // use.
            editTextSell.setVisibility(View.GONE);
            imageViewSell.setVisibility(View.GONE);


            okBtnSell.setText("Kaldır");

            String AA = null;


            dialogSlot015.show();

            // Listeners are replaced on every call, so only the slot tapped last is acted on.
            closeBtnSell.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialogSlot015.dismiss();
                }
            });

            // Item verisi "#" ile ayrılır: [4] isim, [5] tür; takı itemlerinde seviye bir eksik gösterilir
            if (tag.equals("1") && scoreA > 0) {
                // The composed key must exist in itemData and its value must split into at least
                // six fields. Otherwise this throws before the dialog text is set.
                dd = itemData.get(slot1ItemKey + String.valueOf(scoreA)).split("#");
                // Example: durationB 10000 and slot1Price 2500 give 7500, which is shown and
                // stored if the removal is confirmed.
                sl6400Fark = durationB - slot1Price;
                if (dd[5].toString().equals("taki")) {
                    // Example: a "taki" item at scoreA 3 reads "(+2", other types read "(+3".
                    AA = formatNumber(slot1Price) + " coinse koyduğun " + dd[4] + " (+" + (scoreA - 1);
                } else {
                    AA = formatNumber(slot1Price) + " coinse koyduğun " + dd[4] + " (+" + scoreA;
                }
            } else if (tag.equals("2") && scoreB > 0) {
                dd = itemData.get(slot2ItemKey + String.valueOf(scoreB)).split("#");
                sl6400Fark = durationB - slot2Price;
                if (!dd[5].toString().equals("taki")) {
                    AA = formatNumber(slot2Price) + " coinse koyduğun " + dd[4] + " (+" + scoreB;
                } else {
                    AA = formatNumber(slot2Price) + " coinse koyduğun " + dd[4] + " (+" + (scoreB - 1);
                }
            } else if (tag.equals("3") && scoreC > 0) {
                dd = itemData.get(slot3ItemKey + String.valueOf(scoreC)).split("#");
                sl6400Fark = durationB - slot3Price;
                if (!dd[5].toString().equals("taki")) {
                    AA = formatNumber(slot3Price) + " coinse koyduğun " + dd[4] + " (+" + scoreC;
                } else {
                    AA = formatNumber(slot3Price) + " coinse koyduğun " + dd[4] + " (+" + (scoreC - 1);
                }
            } else if (tag.equals("4") && scoreD > 0) {
                dd = itemData.get(slot4ItemKey + String.valueOf(scoreD)).split("#");
                sl6400Fark = durationB - slot4Price;
                if (!dd[5].toString().equals("taki")) {
                    AA = formatNumber(slot4Price) + " coinse koyduğun " + dd[4] + " (+" + scoreD;
                } else {
                    AA = formatNumber(slot4Price) + " coinse koyduğun " + dd[4] + " (+" + (scoreD - 1);
                }
            } else if (tag.equals("5") && scoreE > 0) {
                dd = itemData.get(slot5ItemKey + String.valueOf(scoreE)).split("#");
                sl6400Fark = durationB - slot5Price;
                if (!dd[5].toString().equals("taki")) {
                    AA = formatNumber(slot5Price) + " coinse koyduğun " + dd[4] + " (+" + scoreE;
                } else {
                    AA = formatNumber(slot5Price) + " coinse koyduğun " + dd[4] + " (+" + (scoreE - 1);
                }
            } else if (tag.equals("6") && scoreF > 0) {
                dd = itemData.get(slot6ItemKey + String.valueOf(scoreF)).split("#");
                sl6400Fark = durationB - slot6Price;
                if (!dd[5].toString().equals("taki")) {
                    AA = formatNumber(slot6Price) + " coinse koyduğun " + dd[4] + " (+" + scoreF;
                } else {
                    AA = formatNumber(slot6Price) + " coinse koyduğun " + dd[4] + " (+" + (scoreF - 1);
                }
            } else if (tag.equals("7") && scoreG > 0) {
                dd = itemData.get(slot7ItemKey + String.valueOf(scoreG)).split("#");
                sl6400Fark = durationB - slot7Price;
                if (!dd[5].toString().equals("taki")) {
                    AA = formatNumber(slot7Price) + " coinse koyduğun " + dd[4] + " (+" + scoreG;
                } else {
                    AA = formatNumber(slot7Price) + " coinse koyduğun " + dd[4] + " (+" + (scoreG - 1);
                }
            } else if (tag.equals("8") && scoreH > 0) {
                dd = itemData.get(slot8ItemKey + String.valueOf(scoreH)).split("#");
                sl6400Fark = durationB - slot8Price;
                if (!dd[5].toString().equals("taki")) {
                    AA = formatNumber(slot8Price) + " coinse koyduğun " + dd[4] + " (+" + scoreH;
                } else {
                    AA = formatNumber(slot8Price) + " coinse koyduğun " + dd[4] + " (+" + (scoreH - 1);
                }
            }

            // AA is null when the tag is not 1 to 8 or the tapped slot is empty. The dialog then
            // keeps whatever text it had before.
            if (AA != null) {
                // Closes the parenthesis that every AA string leaves open after the level.
                textViewSell.setText(AA + ") itemini pazardan kaldırmak istiyor musun?");
            }


            // The anonymous listener can only capture effectively final locals. The value is fixed
            // when the dialog opens, and confirming writes it to durationB even if durationB
            // changed in the meantime.
            long finalSl6400Fark = sl6400Fark;
            okBtnSell.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (tag.equals("1")) {
                        iconSlot121.setVisibility(View.GONE);
                        labelSlot034.setVisibility(View.GONE);
                        // Puts the item back in its inventory slot. This must run before countA is
                        // reset below, or the lookup would use slot 0.
                        findViewById(getResources().getIdentifier("mitemslot" + countA, "id", getPackageName())).setVisibility(View.VISIBLE);
                        findViewById(getResources().getIdentifier("mitemslot" + countA + "count", "id", getPackageName())).setVisibility(View.VISIBLE);

                        // Resetting the level to 0 marks the slot empty for the guard and the
                        // branch conditions in merchantsec.
                        slot1ItemKey = "";
                        scoreA = 0;
                        slot1Price = 0;
                        countA = 0;
                    } else if (tag.equals("2")) {
                        iconSlot124.setVisibility(View.GONE);
                        labelSlot036.setVisibility(View.GONE);
                        findViewById(getResources().getIdentifier("mitemslot" + countB, "id", getPackageName())).setVisibility(View.VISIBLE);
                        findViewById(getResources().getIdentifier("mitemslot" + countB + "count", "id", getPackageName())).setVisibility(View.VISIBLE);

                        slot2ItemKey = "";
                        scoreB = 0;
                        slot2Price = 0;
                        countB = 0;
                    } else if (tag.equals("3")) {
                        iconSlot128.setVisibility(View.GONE);
                        labelSlot039.setVisibility(View.GONE);
                        findViewById(getResources().getIdentifier("mitemslot" + countC, "id", getPackageName())).setVisibility(View.VISIBLE);
                        findViewById(getResources().getIdentifier("mitemslot" + countC + "count", "id", getPackageName())).setVisibility(View.VISIBLE);

                        slot3ItemKey = "";
                        scoreC = 0;
                        slot3Price = 0;
                        countC = 0;
                    } else if (tag.equals("4")) {
                        iconSlot132.setVisibility(View.GONE);
                        labelSlot042.setVisibility(View.GONE);
                        findViewById(getResources().getIdentifier("mitemslot" + countD, "id", getPackageName())).setVisibility(View.VISIBLE);
                        findViewById(getResources().getIdentifier("mitemslot" + countD + "count", "id", getPackageName())).setVisibility(View.VISIBLE);

                        slot4ItemKey = "";
                        scoreD = 0;
                        slot4Price = 0;
                        countD = 0;
                    } else if (tag.equals("5")) {
                        iconSlot136.setVisibility(View.GONE);
                        labelSlot045.setVisibility(View.GONE);
                        findViewById(getResources().getIdentifier("mitemslot" + countE, "id", getPackageName())).setVisibility(View.VISIBLE);
                        findViewById(getResources().getIdentifier("mitemslot" + countE + "count", "id", getPackageName())).setVisibility(View.VISIBLE);

                        slot5ItemKey = "";
                        scoreE = 0;
                        slot5Price = 0;
                        countE = 0;
                    } else if (tag.equals("6")) {
                        iconSlot140.setVisibility(View.GONE);
                        labelSlot048.setVisibility(View.GONE);
                        findViewById(getResources().getIdentifier("mitemslot" + countF, "id", getPackageName())).setVisibility(View.VISIBLE);
                        findViewById(getResources().getIdentifier("mitemslot" + countF + "count", "id", getPackageName())).setVisibility(View.VISIBLE);

                        slot6ItemKey = "";
                        scoreF = 0;
                        slot6Price = 0;
                        countF = 0;
                    } else if (tag.equals("7")) {
                        iconSlot144.setVisibility(View.GONE);
                        labelSlot051.setVisibility(View.GONE);
                        findViewById(getResources().getIdentifier("mitemslot" + countG, "id", getPackageName())).setVisibility(View.VISIBLE);
                        findViewById(getResources().getIdentifier("mitemslot" + countG + "count", "id", getPackageName())).setVisibility(View.VISIBLE);


                        slot7ItemKey = "";
                        scoreG = 0;
                        slot7Price = 0;
                        countG = 0;
                    } else if (tag.equals("8")) {
                        iconSlot148.setVisibility(View.GONE);
                        labelSlot054.setVisibility(View.GONE);
                        findViewById(getResources().getIdentifier("mitemslot" + countH, "id", getPackageName())).setVisibility(View.VISIBLE);
                        findViewById(getResources().getIdentifier("mitemslot" + countH + "count", "id", getPackageName())).setVisibility(View.VISIBLE);


                        slot8ItemKey = "";
                        scoreH = 0;
                        slot8Price = 0;
                        countH = 0;
                    }

                    // The empty-string prefix makes the argument a String for setText.
                    labelSlot087.setText("" + formatNumber(finalSl6400Fark));

                    durationB = finalSl6400Fark;
                    dialogSlot015.dismiss();
                }
            });
        }
    }
