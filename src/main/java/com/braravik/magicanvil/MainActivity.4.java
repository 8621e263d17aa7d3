package com.braravik.magicanvil;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import c.b.a.a.a.c_2;
import app.mainui.AdLaterClickListener;
import app.mainui.AdWatchClickListener;

import java.text.NumberFormat;
import java.util.Locale;

/**
 * Main screen activity. The shop dialog fields below are bound elsewhere, and setupShopDialog
 * assumes they are already set. setupShopDialog reads premiumLevel, adWatched, shopPrices and
 * prefs.
 */
public class MainActivity extends Activity implements c_2.c_3, AdapterView.OnItemSelectedListener
{
    public ImageView backgroundImage3;
    public Button settingsButton;
    public boolean running = true;
    public Dialog itemShopDialog;
    public TextView coinsText;
    public Button allItemsButton;
    public Button upgradeButton;
    public Button sellButton;
    public Button storageButton;
    public Button categoryTabButton;
    public Button shopButton;
    public Button infoButton;
    public Button closeButton;
    /**
     * Picks the chest price text and the daily ad limit text in setupShopDialog. Levels 3 to 6
     * share one chest price, and any value outside 1 to 6, including 0, falls to the 500.000 text.
     */
    public int premiumLevel = 0;
    /**
     * Set to 1 when the ad prompt is opened. While it is 1, every later setupShopDialog call
     * disables the coin ad button.
     */
    public int adWatched = 0;
    /**
     * Stays null until assigned. setupShopDialog and every buy handler call a(...) on it directly.
     */
    public e.b.c_2 shopPrices = null;
    public SharedPreferences prefs;


    /**
     * Shows the item shop dialog, fills its price labels and binds every button. Calling it again
     * rebinds each button with setOnClickListener, which replaces the earlier listener, so
     * handlers do not stack.
     */
    public void setupShopDialog()
    {
        itemShopDialog.show();
        // callOnClick runs each button's click handler at once, so each opening re-runs the
        // category tab handler and then the all items handler, in that order.
        categoryTabButton.callOnClick();
        allItemsButton.callOnClick();
        Button coinsekle = (Button) itemShopDialog.findViewById(R.id.coinsekle);
        Button trinaekle = (Button) itemShopDialog.findViewById(R.id.trinaekle);
        Button busekle = (Button) itemShopDialog.findViewById(R.id.busekle);
        Button flagekle = (Button) itemShopDialog.findViewById(R.id.flagekle);
        Button accessoryekle = (Button) itemShopDialog.findViewById(R.id.accessoryekle);
        Button twohandedekle = (Button) itemShopDialog.findViewById(R.id.twohandedekle);
        Button stilettoekle = (Button) itemShopDialog.findViewById(R.id.stilettoekle);
        Button bowekle = (Button) itemShopDialog.findViewById(R.id.bowekle);
        Button woodekle = (Button) itemShopDialog.findViewById(R.id.woodekle);
        Button maulekle = (Button) itemShopDialog.findViewById(R.id.maulekle);
        Button kirmizikutuekle = (Button) itemShopDialog.findViewById(R.id.kirmizikutuekle);
        Button yesilkutuekle = (Button) itemShopDialog.findViewById(R.id.yesilkutuekle);
        Button mavikutuekle = (Button) itemShopDialog.findViewById(R.id.mavikutuekle);
        Button turuncukutuekle = (Button) itemShopDialog.findViewById(R.id.turuncukutuekle);
        Button gumuskutuekle = (Button) itemShopDialog.findViewById(R.id.gumuskutuekle);
        Button avedontakas = (Button) itemShopDialog.findViewById(R.id.avedontakas);
        Button goldbreakertakas = (Button) itemShopDialog.findViewById(R.id.goldbreakertakas);
        Button dreadshieldtakas = (Button) itemShopDialog.findViewById(R.id.dreadshieldtakas);
        Button eagletakas = (Button) itemShopDialog.findViewById(R.id.eagletakas);
        Button colddaggertakas = (Button) itemShopDialog.findViewById(R.id.colddaggertakas);
        Button splittertakas = (Button) itemShopDialog.findViewById(R.id.splittertakas);
        Button murkytakas = (Button) itemShopDialog.findViewById(R.id.murkytakas);
        Button oasistakas = (Button) itemShopDialog.findViewById(R.id.oasistakas);
        Button chaotictakas = (Button) itemShopDialog.findViewById(R.id.chaotictakas);
        Button scorchingtakas = (Button) itemShopDialog.findViewById(R.id.scorchingtakas);
        Button itemkazankapat = (Button) itemShopDialog.findViewById(R.id.itemkazankapat);
        Button karakutubilgial = (Button) itemShopDialog.findViewById(R.id.karakutubilgial);
        Button manapot240ekle = (Button) itemShopDialog.findViewById(R.id.manapot240ekle);
        Button manapot480ekle = (Button) itemShopDialog.findViewById(R.id.manapot480ekle);
        Button manapot960ekle = (Button) itemShopDialog.findViewById(R.id.manapot960ekle);
        Button manapot1920ekle = (Button) itemShopDialog.findViewById(R.id.manapot1920ekle);
        TextView buscoins = (TextView) itemShopDialog.findViewById(R.id.buscoins);
        TextView trinacoins = (TextView) itemShopDialog.findViewById(R.id.trinacoins);
        TextView accessorycoins = (TextView) itemShopDialog.findViewById(R.id.accessorycoins);
        TextView kirmizikutucoins = (TextView) itemShopDialog.findViewById(R.id.kirmizikutucoins);
        TextView yesilkutucoins = (TextView) itemShopDialog.findViewById(R.id.yesilkutucoins);
        TextView mavikutucoins = (TextView) itemShopDialog.findViewById(R.id.mavikutucoins);
        TextView turuncukutucoins = (TextView) itemShopDialog.findViewById(R.id.turuncukutucoins);
        TextView gumuskutucoins = (TextView) itemShopDialog.findViewById(R.id.gumuskutucoins);
        TextView yakmalik1coins = (TextView) itemShopDialog.findViewById(R.id.yakmalik1coins);
        TextView yakmalik2coins = (TextView) itemShopDialog.findViewById(R.id.yakmalik2coins);
        TextView yakmalik3coins = (TextView) itemShopDialog.findViewById(R.id.yakmalik3coins);
        TextView yakmalik4coins = (TextView) itemShopDialog.findViewById(R.id.yakmalik4coins);
        TextView yakmalik5coins = (TextView) itemShopDialog.findViewById(R.id.yakmalik5coins);
        TextView manapot240coins = (TextView) itemShopDialog.findViewById(R.id.manapot240coins);
        TextView manapot480coins = (TextView) itemShopDialog.findViewById(R.id.manapot480coins);
        TextView manapot960coins = (TextView) itemShopDialog.findViewById(R.id.manapot960coins);
        TextView manapot1920coins = (TextView) itemShopDialog.findViewById(R.id.manapot1920coins);
        TextView gumuskututext = (TextView) itemShopDialog.findViewById(R.id.gumuskututext);
        TextView turuncukutubaslik = (TextView) itemShopDialog.findViewById(R.id.turuncukutubaslik);
        TextView kaccoins = (TextView) itemShopDialog.findViewById(R.id.kaccoins);
        // One try covers every label, so the first key that throws b_2 stops the rest. Labels
        // after it keep whatever text they held before.
        try
        {
            // Only this label gets the "x20 - " prefix, matching the "Blessed Upgrade Scroll (20
            // Adet)" purchase below. Prices are formatted in the device locale, so 1500000 shows
            // as "1,500,000" or "1.500.000".
            buscoins.setText("x20 - " + NumberFormat.getNumberInstance(Locale.getDefault()).format
                    (Integer.parseInt(shopPrices.a("bus").toString())) + " Coins");
            trinacoins.setText
                    (NumberFormat.getNumberInstance(Locale.getDefault()).format(Integer.parseInt(shopPrices.a("trina").toString())) + " Coins");
            accessorycoins.setText
                    (NumberFormat.getNumberInstance(Locale.getDefault()).format(Integer.parseInt(shopPrices.a("accessory").toString())) + " Coins");
            kirmizikutucoins.setText
                    (NumberFormat.getNumberInstance(Locale.getDefault()).format(Integer.parseInt(shopPrices.a("kirmizikutu").toString())) + " Coins");
            yesilkutucoins.setText
                    (NumberFormat.getNumberInstance(Locale.getDefault()).format(Integer.parseInt(shopPrices.a("yesilkutu").toString())) + " Coins");
            mavikutucoins.setText
                    (NumberFormat.getNumberInstance(Locale.getDefault()).format(Integer.parseInt(shopPrices.a("mavikutu").toString())) + " Coins");
            turuncukutucoins.setText
                    (NumberFormat.getNumberInstance(Locale.getDefault()).format(Integer.parseInt(shopPrices.a("turuncukutu").toString())) + " Coins");
            gumuskutucoins.setText
                    (NumberFormat.getNumberInstance(Locale.getDefault()).format(Integer.parseInt(shopPrices.a("gumuskutu").toString())) + " Coins");
            // All five yakmalik labels read the same "yakmalikitem" key, and the matching buy
            // handlers below charge that same key.
            yakmalik1coins.setText
                    (NumberFormat.getNumberInstance(Locale.getDefault()).format(Integer.parseInt(shopPrices.a("yakmalikitem").toString())) + " Coins");
            yakmalik2coins.setText
                    (NumberFormat.getNumberInstance(Locale.getDefault()).format(Integer.parseInt(shopPrices.a("yakmalikitem").toString())) + " Coins");
            yakmalik3coins.setText
                    (NumberFormat.getNumberInstance(Locale.getDefault()).format(Integer.parseInt(shopPrices.a("yakmalikitem").toString())) + " Coins");
            yakmalik4coins.setText
                    (NumberFormat.getNumberInstance(Locale.getDefault()).format(Integer.parseInt(shopPrices.a("yakmalikitem").toString())) + " Coins");
            yakmalik5coins.setText
                    (NumberFormat.getNumberInstance(Locale.getDefault()).format(Integer.parseInt(shopPrices.a("yakmalikitem").toString())) + " Coins");
            manapot240coins.setText(NumberFormat.getNumberInstance(Locale.getDefault()).
                    format(Integer.parseInt(shopPrices.a("manapot240coins").toString())) + " Coins");
            manapot480coins.setText(NumberFormat.getNumberInstance(Locale.getDefault()).
                    format(Integer.parseInt(shopPrices.a("manapot480coins").toString())) + " Coins");
            manapot960coins.setText(NumberFormat.getNumberInstance(Locale.getDefault()).
                    format(Integer.parseInt(shopPrices.a("manapot960coins").toString())) + " Coins");
            manapot1920coins.setText(NumberFormat.getNumberInstance(Locale.getDefault()).
                    format(Integer.parseInt(shopPrices.a("manapot1920coins").toString())) + " Coins");
        }
        catch (e.b.b_2 e)
        {
            e.printStackTrace();
        }
        // The DIEZ server hides the chests it does not sell and shows its own trade list
        if (prefs.getString("serveradi", "ARES").equals("DIEZ"))
        {
            // Only the trina row is hidden; trinaekle itself is not disabled here.
            itemShopDialog.findViewById(R.id.trinalayout).setVisibility(View.GONE);
            gumuskututext.setText("Silver Treasure Chest");
            turuncukutubaslik.setText("Orange Treasure Chest");
            // This must stay after the price block above. It replaces the chest prices just
            // written there with info text; moved earlier, the price block would overwrite it.
            gumuskutucoins.setText("(Old Takılar & Trina) Abyss Gem, görevlerden ve etkinliklerden elde edilebilir.");
            turuncukutucoins.setText("(Boss silahları & Trina) Abyss Gem, görevlerden ve etkinliklerden elde edilebilir.");
            // The silver and orange rows stay visible but cannot be bought. The red, green and
            // blue chests are both disabled and hidden.
            turuncukutuekle.setEnabled(false);
            gumuskutuekle.setEnabled(false);
            kirmizikutuekle.setEnabled(false);
            yesilkutuekle.setEnabled(false);
            mavikutuekle.setEnabled(false);
            itemShopDialog.findViewById(R.id.mavikutulayout).setVisibility(View.GONE);
            itemShopDialog.findViewById(R.id.yesilkutulayout).setVisibility(View.GONE);
            itemShopDialog.findViewById(R.id.kirmizikutulayout).setVisibility(View.GONE);
            itemShopDialog.findViewById(R.id.takasitemlayout_ares).setVisibility(View.GONE);
            itemShopDialog.findViewById(R.id.takasitemlayout_diez).setVisibility(View.VISIBLE);
            // These amounts are fixed strings with dot grouping, so they are not localised like
            // the other prices. Levels 3 to 6 share the top amount.
            if (premiumLevel == 1)
            {
                kaccoins.setText("600.000 Coins");
            }
            else if (premiumLevel == 2)
            {
                kaccoins.setText("800.000 Coins");
            }
            else if (premiumLevel == 3 || premiumLevel == 4 || premiumLevel == 5 || premiumLevel == 6)
            {
                kaccoins.setText("1.000.000 Coins");
            }
            else
            {
                kaccoins.setText("500.000 Coins");
            }
        }
        else
        {
            // On any other server, or when "serveradi" is unset and so reads as "ARES", levels 1
            // to 6 show ten times the DIEZ amounts. Unlisted levels still show 500.000 on both
            // sides.
            if (premiumLevel == 1)
            {
                kaccoins.setText("6.000.000 Coins");
            }
            else if (premiumLevel == 2)
            {
                kaccoins.setText("8.000.000 Coins");
            }
            else if (premiumLevel == 3 || premiumLevel == 4 || premiumLevel == 5 || premiumLevel == 6)
            {
                kaccoins.setText("10.000.000 Coins");
            }
            else
            {
                kaccoins.setText("500.000 Coins");
            }
        }
        karakutubilgial.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Three info dialogs are opened in this order by one tap.
                showMessageDialog("Çıkan Item Örneği: Avedon (+8), Shard (+4) gibi. Fakat mythril bir kıyafet çıkarsa bu daima +3 olarak eklenir. " +
                        "Takılar ve yakmalık itemler kutudan çıkmaz.", "Anladım", 1, 1, 0);
                showMessageDialog("Çıkan itemler +1 ve +8 arasındadır (+1 ve +8 dahil). Oran hesaplaması premiumlu ve premiumsuz karakterler için eşittir. " +
                        "Tüm itemlerin ve derecelerin çıkma oranları aynıdır. Sadece premiumlu karaktere +3ün aşağısında oran denk gelirse bunu +3 yapar. Yani premiumlu karakterlere en az +3 çıkmaktadır.", "Süpermiş!", 1, 1, 0);
                showMessageDialog("İçinden Mythril kıyafetler bile kazanabileceğin bu kara kutu itemine sadece günlük fırsatlarda ve özel etkinliklerde sahip olabilirsin.", "Vay be!", 1, 1, 0);
            }

        });
        // Refreshes the coin total each time the shop opens, in the device locale.
        coinsText.setText(NumberFormat.getNumberInstance(Locale.getDefault()).format(getCoins()));
        // Keeps the ad button disabled when the shop is reopened after an ad prompt was started.
        if (adWatched == 1)
        {
            coinsekle.setEnabled(false);
        }
        coinsekle.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Holds the stored time in milliseconds. The default of 0 means a first click
                // always passes the check, and the check is strictly less-than.
                long nextADget = prefs.getLong("reklamizlemetarihi", 0);
                if (nextADget < System.currentTimeMillis())
                {
                    // Both the ad button and the shop close button are disabled before the prompt
                    // appears. The prompt is not cancelable, so only its two buttons, handed this
                    // dialog, can leave it.
                    adWatched = 1;
                    itemShopDialog.findViewById(R.id.coinsekle).setEnabled(false);
                    itemShopDialog.findViewById(R.id.itemkazankapat).setEnabled(false);
                    final Dialog dialog = new Dialog(MainActivity.this);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.message_box);
                    dialog.setCancelable(false);
                    dialog.show();
                    final Button iptal = (Button) dialog.findViewById(R.id.iptal);
                    final Button tamam = (Button) dialog.findViewById(R.id.tamam);
                    TextView textYazi = (TextView) dialog.findViewById(R.id.textYazi);
                    // The two branches cover every int, so exactly one text is set. Below level 4
                    // it shows a limit of 3, from level 4 up a limit of 5.
                    if (premiumLevel < 4)
                    {
                        // Puan kazanım acıklama göster
                        textYazi.setText("Reklam izleyerek coins ve şans kartı (günlük max 3 adet) kazanmak istiyor musun?");
                    }
                    else if (premiumLevel > 3)
                    {
                        // Puan kazanım acıklama göster
                        textYazi.setText("Reklam izleyerek coins ve şans kartı (günlük max 5 adet) kazanmak istiyor musun?");
                    }
                    tamam.setText("Evet");
                    iptal.setText("Sonra");
                    iptal.setOnClickListener(new AdLaterClickListener(MainActivity.this, dialog));
                    tamam.setOnClickListener(new AdWatchClickListener(MainActivity.this, dialog));
                }
                else
                {
                    // Prefs are read again here. The wait is shown in whole seconds, cut toward
                    // zero, so 90500 ms left shows as 90.
                    Toast.makeText(MainActivity.this, "15 Dakikada bir reklam izleyebilirsin. " + ((prefs.getLong("reklamizlemetarihi",
                            0) - System.currentTimeMillis()) / 1000) + " saniye sonra tekrar dene.", Toast.LENGTH_LONG).show();
                }
            }
        });
        itemkazankapat.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                itemShopDialog.dismiss();
            }
        });
        // The trade buttons bound from here to dreadshieldtakas pass 0L as the last argument to
        // tradeItem.
        scorchingtakas.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                tradeItem("scorching", "elixir", 6, 1, 0L);
            }
        });
        oasistakas.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                tradeItem("oasis", "elixir", 6, 1, 0L);
            }
        });
        chaotictakas.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                tradeItem("chaotic", "elixir", 6, 1, 0L);
            }
        });
        murkytakas.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                tradeItem("murky", "raptor", 6, 1, 0L);
            }
        });
        splittertakas.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                tradeItem("splitter", "ironimpact", 6, 1, 0L);
            }
        });
        eagletakas.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                tradeItem("eagle", "ironbow", 6, 1, 0L);
            }
        });
        colddaggertakas.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                tradeItem("colddagger", "shard", 6, 1, 0L);
            }
        });
        dreadshieldtakas.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Same first four arguments as scorpionshielddreadtakas below, which differs only
                // in its last argument, 50000000L.
                tradeItem("dread", "scorpion", 6, 1, 0L);
            }
        });
        // This button and the trade buttons after it are looked up inline and pass 100000000L or
        // 50000000L as the last argument. The plain avedon and goldbreaker trades further down
        // pass 0L.
        itemShopDialog.findViewById(R.id.avedongiganticaxetas).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                {
                    tradeItem("avedon", "giganticaxe", 6, 1, 100000000L);
                }
            }
        });
        itemShopDialog.findViewById(R.id.avedonjavanaaxetakas).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                tradeItem("avedon", "javanaaxe", 6, 1, 100000000L);
            }
        });
        itemShopDialog.findViewById(R.id.goldbreakergiganticaxetakas).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                {
                    tradeItem("goldbreaker", "giganticaxe", 6, 1, 100000000L);
                }
            }
        });
        itemShopDialog.findViewById(R.id.goldbreakerjavanaaxetakas).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                tradeItem("goldbreaker", "javanaaxe", 6, 1, 100000000L);
            }
        });
        itemShopDialog.findViewById(R.id.eaglechitinbowtakas).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                {
                    tradeItem("eagle", "chitinbow", 6, 1, 100000000L);
                }
            }
        });
        itemShopDialog.findViewById(R.id.eaglescorpionbowtakas).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                tradeItem("eagle", "scorpionbow", 6, 1, 100000000L);
            }
        });
        itemShopDialog.findViewById(R.id.chitinshielddreadtakas).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                tradeItem("dread", "chitinshield", 6, 1, 50000000L);
            }
        });
        itemShopDialog.findViewById(R.id.scorpionshielddreadtakas).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                tradeItem("dread", "scorpion", 6, 1, 50000000L);
            }
        });
        itemShopDialog.findViewById(R.id.chaoticlupustakas).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                tradeItem("chaotic", "lupusstaff", 6, 1, 100000000L);
            }
        });
        itemShopDialog.findViewById(R.id.oasislobotakas).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                tradeItem("oasis", "lobostaff", 6, 1, 100000000L);
            }
        });
        itemShopDialog.findViewById(R.id.scorchinglycaontakas).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                tradeItem("scorching", "lycaonstaff", 6, 1, 100000000L);
            }
        });
        itemShopDialog.findViewById(R.id.murkyscythetakas).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                tradeItem("murky", "scorpionscythe", 6, 1, 50000000L);
            }
        });
        itemShopDialog.findViewById(R.id.colddaggertoothtakas).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                tradeItem("colddagger", "tooth", 6, 1, 50000000L);
            }
        });
        itemShopDialog.findViewById(R.id.splitterdthtakas).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                tradeItem("splitter", "dragontoothhammer", 6, 1, 50000000L);
            }
        });
        // Same source item as the avedon pairs above, but with 0L as the last argument.
        avedontakas.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                tradeItem("avedon", "raptor", 6, 1, 0L);
            }
        });
        goldbreakertakas.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                tradeItem("goldbreaker", "ironimpact", 6, 1, 0L);
            }
        });
        manapot240ekle.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The price is read from shopPrices again at click time, not taken from the label.
                // If shopPrices changes after setup, the amount passed differs from the text
                // shown.
                try
                {
                    // The first argument of purchaseItem is not always the price key. The chest
                    // handlers below pass "...sayisi" names but read prices from "...kutu" keys.
                    purchaseItem("manapot240", "Potion of Intelligence (1 Adet)", Integer.parseInt(shopPrices.a("manapot240coins").toString()), true);

                }
                catch (e.b.b_2 e)
                {
                    e.printStackTrace();
                }
            }
        });
        manapot480ekle.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                try
                {
                    purchaseItem("manapot480", "Potion of Sagacity (1 Adet)", Integer.parseInt(shopPrices.a("manapot480coins").toString()), true);

                }
                catch (e.b.b_2 e)
                {
                    e.printStackTrace();
                }
            }
        });
        manapot960ekle.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                try
                {
                    purchaseItem("manapot960", "Potion of Wisdom (1 Adet)", Integer.parseInt(shopPrices.a("manapot960coins").toString()), true);
                }
                catch (e.b.b_2 e)
                {
                    e.printStackTrace();
                }
            }
        });
        manapot1920ekle.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                try
                {
                    purchaseItem("manapot1920", "Potion of Soul (1 Adet)", Integer.parseInt(shopPrices.a("manapot1920coins").toString()), true);
                }
                catch (e.b.b_2 e)
                {
                    e.printStackTrace();
                }
            }
        });
        trinaekle.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                try
                {
                    purchaseItem("trina", "Trina (1 Adet)", Integer.parseInt(shopPrices.a("trina").toString()), true);
                }
                catch (e.b.b_2 e)
                {
                    e.printStackTrace();
                }
            }
        });
        busekle.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                try
                {
                    purchaseItem("bus", "Blessed Upgrade Scroll (20 Adet)", Integer.parseInt(shopPrices.a("bus").toString()), true);
                }
                catch (e.b.b_2 e)
                {
                    e.printStackTrace();
                }
            }
        });
        accessoryekle.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                try
                {
                    purchaseItem("accessory", "Accessory Compound Scroll (1 Adet)", Integer.parseInt(shopPrices.a("accessory").toString()), true);

                }
                catch (e.b.b_2 e)
                {
                    e.printStackTrace();
                }
            }
        });
        turuncukutuekle.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                try
                {
                    // Stays bound even though the DIEZ branch disables this button.
                    purchaseItem("turuncukutusayisi", "Orange Treasure Chest", Integer.parseInt(shopPrices.a("turuncukutu").toString()), true);
                }
                catch (e.b.b_2 e)
                {
                    e.printStackTrace();
                }
            }
        });
        gumuskutuekle.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                try
                {
                    purchaseItem("gumuskutusayisi", "Silver Treasure Chest", Integer.parseInt(shopPrices.a("gumuskutu").toString()), true);
                }
                catch (e.b.b_2 e)
                {
                    e.printStackTrace();
                }
            }
        });
        mavikutuekle.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                try
                {
                    purchaseItem("mavikutusayisi", "Blue Treasure Chest", Integer.parseInt(shopPrices.a("mavikutu").toString()), true);
                }
                catch (e.b.b_2 e)
                {
                    e.printStackTrace();
                }
            }
        });
        kirmizikutuekle.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                try
                {
                    purchaseItem("kirmizikutusayisi", "Red Treasure Chest", Integer.parseInt(shopPrices.a("kirmizikutu").toString()), true);
                }
                catch (e.b.b_2 e)
                {
                    e.printStackTrace();
                }
            }
        });
        yesilkutuekle.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                try
                {
                    purchaseItem("yesilkutusayisi", "Green Treasure Chest", Integer.parseInt(shopPrices.a("yesilkutu").toString()), true);
                }
                catch (e.b.b_2 e)
                {
                    e.printStackTrace();
                }
            }
        });
        maulekle.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                try
                {
                    // Weapon buttons go through confirmPurchase with three arguments, not through
                    // purchaseItem. Maul, bow, wood staff, stiletto and two-handed sword all pass
                    // the shared "yakmalikitem" price.
                    confirmPurchase("maul", "Maul (+8)", Integer.parseInt(shopPrices.a("yakmalikitem").toString()));

                }
                catch (e.b.b_2 e)
                {
                    e.printStackTrace();
                }
            }
        });
        bowekle.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                try
                {
                    confirmPurchase("bow", "Bow (+8)", Integer.parseInt(shopPrices.a("yakmalikitem").toString()));

                }
                catch (e.b.b_2 e)
                {
                    e.printStackTrace();
                }
            }
        });
        flagekle.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The flag price is a literal and does not come from shopPrices, which is why this
                // handler has no try block.
                confirmPurchase("turkishflag", "Turkish Flag (+10)", 1000000);
            }
        });
        woodekle.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                try
                {
                    confirmPurchase("woodstaff", "Wood Staff (+8)", Integer.parseInt(shopPrices.a("yakmalikitem").toString()));

                }
                catch (e.b.b_2 e)
                {
                    e.printStackTrace();
                }
            }
        });
        stilettoekle.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                try
                {
                    confirmPurchase("stiletto", "Stiletto (+8)", Integer.parseInt(shopPrices.a("yakmalikitem").toString()));

                }
                catch (e.b.b_2 e)
                {
                    e.printStackTrace();
                }
            }
        });
        twohandedekle.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                try
                {
                    confirmPurchase("twohanded", "Two-Handed Sword (+8)", Integer.parseInt(shopPrices.a("yakmalikitem").toString()));
                }
                catch (e.b.b_2 e)
                {
                    e.printStackTrace();
                }

            }
        });
    }

}
