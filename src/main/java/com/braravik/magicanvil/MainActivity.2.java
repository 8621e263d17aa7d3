package com.braravik.magicanvil;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import c.b.a.a.a.c_2;

import app.mainui.CharacterSelectClickListener;
import app.main.ui.CharacterSelectFourClickListener;
import app.main.ui.CharacterSelectThreeClickListener;
import app.main.ui.CharacterSelectTwoClickListener;
import app.main.ui.ClanAdapter;
import app.main.ui.ClanEntry;
import app.main.ui.ClanInfoClickListener;
import app.mainui.ConfirmDismissListener;
import app.mainui.DialogDismissListener;
import app.mainui.DismissDialogListener;
import app.main.ui.ListLoader;
import app.main.ui.MapAdapter;
import app.main.ui.MapEntry;
import app.mainui.RankEntry;
import app.mainui.RankingAdapter;
import app.mainui.RankingInfoClickListener;
import app.mainui.RankingRefreshInfoListener;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MainActivity extends Activity implements c_2.c_3, AdapterView.OnItemSelectedListener {
	public List<RankEntry> rankEntries = new ArrayList<RankEntry>();
	public List<MapEntry> mapEntries = new ArrayList<MapEntry>();
	public List<ClanEntry> clanEntries = new ArrayList<ClanEntry>();

	public Button actionButton;
	public Context appContext;
	public boolean canShowRank = true, running = true, autoSave = true;

	public e.b.c_2 firstRank;
	public e.b.c_2 secondRank;
	public e.b.c_2 thirdRank;
	public e.b.c_2 fourthRank;

	public ListView mapList, rankList;
	public ImageView balance, heart, bottomBarImage, backgroundImage2, closeIcon, avatarViewOne, avatarViewTwo, avatarViewThree, avatarViewFour,
			compoundIcon, avatarImage, resultIcon, itemIcon;
	public ListView clanList;
	public Dialog pD;

	public TextView infoText;
	public ClanAdapter clanAdapter;
	public MapAdapter mapAdapter;
	public RankingAdapter rankingAdapter;
    public static final int DEFAULT_INDEX = 0;
    public String[] weaponItemNames = {"amuletofgoddess", "bus", "kekuribelt", "kekuriring", "lycaonpendant", "lupuspendant",
            "accessory", "accessory", "lobopendant", "syphioric", "hellbreaker", "gumuskutu", "turuncukutu",
            "silverbar", "silverbar", "ironcrossbow", "enionbow", "trina", "silverbar", "silverbar", "trina", "trina",
            "trina", "ronsstaff", "smitehammer", "wreathoferenion", "defenderofthelord", "glaciererenion",
            "hanguksword", "impact", "lightningerenion", "darkvane", "shard", "raptor", "elixir", "ironimpact",
            "ironbow", "trina", "silverbar", "bus", "rogueshellpauldron", "rogueshellpads", "rogueshellhelmet",
            "rogueshellgauntlets", "shellpauldron", "shellpads", "shellhelmet", "shellgauntlets", "completerobe",
            "completegloves", "completepants", "completehelmet", "priestshellpauldron", "priestshellpads",
            "priestshellhelmet", "priestshellgauntlets", "hellbreaker", "ronsstaff", "smitehammer", "wreathoferenion",
            "defenderofthelord", "glaciererenion", "syphioric", "hanguksword", "lightningerenion", "darkvane", "shard",
            "raptor", "enionbow", "elixir", "ironimpact", "ironbow", "rogueshellpauldron", "completerobe",
            "priestshellpauldron", "shellpauldron"};
    public String[] necklaceItemNames = {"crystalnecklace", "amuletofcurse", "elementalnecklace", "amuletofdexterity",
            "amuletofgoddess", "amuletofhealth", "amuletofintelligence", "amuletofmagicpower", "amuletofstrength",
            "blackdragonnecklace", "swordofbeast", "priestpendant", "accessory", "warriorpendant", "elementalpendant",
            "kekuribelt", "accessory", "kekuriring", "lycaonpendant", "lupuspendant", "lobopendant", "scorpionscythe",
            "scorpionbow", "gumuskutu", "gumuskutu", "chitinbow", "chitinshield", "lycaonhammer", "lobohammer",
            "lupushammer", "swordofthedead", "dragontoothhammer", "skullhammer", "tooth", "scorpion", "giganticaxe",
            "javanaaxe", "gianticaxe", "javana", "lobostaff", "lycaonstaff", "lupusstaff", "trina", "silverbar",
            "silverbar", "silverbar", "shard", "raptor", "elixir", "ironimpact", "ironbow", "rogueshellpauldron",
            "shellpauldron", "completerobe", "priestshellpauldron", "accessory"};
    public String[] accessoryItemNames = {"emeraldring", "elementalnecklace", "crystalring", "crystalnecklace", "amuletofcurse",
            "amuletofdexterity", "amuletofgoddess", "amuletofhealth", "amuletofintelligence", "amuletofmagicpower",
            "amuletofstrength", "blackdragonnecklace", "scorpionscythe", "scorpionbow", "chitinbow", "chitinshield",
            "lycaonhammer", "lobohammer", "lupushammer", "swordofthedead", "dragontoothhammer", "skullhammer", "tooth",
            "scorpion", "giganticaxe", "javanaaxe", "gianticaxe", "javana", "lobostaff", "lycaonstaff", "lupusstaff",
            "swordofbeast", "accessory", "trina", "silverbar", "priestpendant", "warriorpendant", "elementalpendant",
            "lycaonpendant", "lupuspendant", "lobopendant", "", "manabelt", "beltoflife", "crystalbelt",
            "beltofdexterity", "beltofstrength", "beltofintelligence", "glassbelt", "bronzebelt", "kekuriring",
            "kekuribelt", "skeletonbelt", "icebelt", "firebelt", "lightningbelt", "whitesilverearring", "opalearring",
            "agateearring", "elfmetalearring", "secretsilverearring", "platinumearring", "crystalearring",
            "bronzeearring", "silverearring", "goldenearring", "platinumring", "diamondring", "elfring", "agatering",
            "silverring", "rubyring", "goldring", "ironnecklace", "ironbelt", "ringoflife", "clericearring",
            "rogueearring", "warriorearring", "mageearring", "ringofcourage", "ringofmagic", "shard", "raptor",
            "elixir", "ironimpact", "ironbow", "rogueshellpauldron", "rogueshellpads", "rogueshellhelmet",
            "rogueshellboots", "rogueshellgauntlets", "shellpauldron", "shellpads", "shellhelmet", "shellgauntlets",
            "shellboots", "completeboots", "completerobe", "completegloves", "completepants", "completehelmet",
            "priestshellpauldron", "priestshellpads", "priestshellhelmet", "priestshellgauntlets", "priestshellboots"};
    public String[] armorItemNames = {"avedon", "bladeaxe", "chaotic", "chitinboots", "chitinbow", "chitingauntlets",
            "chitinhelmet", "chitinpads", "chitinpauldron", "chitinshield", "cleaver", "colddagger", "completeboots",
            "completegloves", "completehelmet", "completepants", "completerobe", "crimsonboots", "crimsongloves",
            "crimsonhelmet", "crimsonpants", "crimsonrobe", "darkvane", "deepscar", "defenderofthelord",
            "dragontoothhammer", "dread", "durandal", "eagle", "elixir", "enionbow", "gianticaxe", "giganticaxe",
            "glaciererenion", "glave", "goldbreaker", "graham", "hanguksword", "hellbreaker", "impact", "ironbow",
            "ironcrossbow", "ironimpact", "javana", "javanaaxe", "lightningerenion", "lobohammer", "lobostaff",
            "lupushammer", "lupusstaff", "lycaonhammer", "lycaonstaff", "magemythrilboots", "magemythrilgauntlets",
            "magemythrilhelmet", "magemythrilpads", "magemythrilpauldron", "mirage", "miragedagger", "murky", "oasis",
            "priestbonecrasher", "priestchitinboots", "priestchitingauntlets", "priestchitinhelmet", "priestchitinpads",
            "priestchitinpauldron", "priestimpact", "priestmythrilboots", "priestmythrilgauntlets",
            "priestmythrilhelmet", "priestmythrilpads", "priestmythrilpauldron", "priestshellboots",
            "priestshellgauntlets", "priestshellhelmet", "priestshellpads", "priestshellpauldron", "raptor",
            "roguechitinboots", "roguechitingauntlets", "roguechitinhelmet", "roguechitinpads", "roguechitinpauldron",
            "roguemythrilboots", "roguemythrilgauntlets", "roguemythrilhelmet", "roguemythrilpads",
            "roguemythrilpauldron", "rogueshellboots", "rogueshellgauntlets", "rogueshellhelmet", "rogueshellpads",
            "rogueshellpauldron", "ronsstaff", "salamanderstaff", "scorching", "scorpion", "scorpionbow",
            "scorpionscythe", "shard", "shellboots", "shellgauntlets", "shellhelmet", "shellpads", "shellpauldron",
            "skullhammer", "slayer", "smitehammer", "splitter", "swordofbeast", "swordofthedead", "syphioric", "tooth",
            "totamicclub", "totamicspear", "warriormythrilboots", "warriormythrilgauntlets", "warriormythrilhelmet",
            "warriormythrilpads", "warriormythrilpauldron", "wreathoferenion"};
    public String[] miscItemNames = {"", "", "mavikutu", "turuncukutu", "gumuskutu", "bladeaxe", "chitinboots",
            "chitingauntlets", "chitinhelmet", "chitinpads", "chitinpauldron", "cleaver", "crimsonboots",
            "crimsongloves", "crimsonhelmet", "crimsonpants", "crimsonrobe", "deepscar", "durandal", "elixir", "glave",
            "graham", "impact", "ironbow", "ironcrossbow", "ironimpact", "mirage", "miragedagger", "normaltakikemerdex",
            "normaltakikemerhp", "normaltakikemermp", "normaltakikemerstr", "normaltakikolyedex", "normaltakikolyehp",
            "normaltakikolyemp", "normaltakikolyestr", "normaltakikupedex", "normaltakikupehp", "normaltakikupemp",
            "normaltakikupestr", "", "", "", "normaltakiyuzukstr",
            "priestbonecrasher", "priestchitinboots", "priestchitingauntlets", "priestchitinhelmet", "priestchitinpads",
            "priestchitinpauldron", "priestimpact", "raptor", "roguechitinboots", "roguechitingauntlets",
            "roguechitinhelmet", "roguechitinpads", "roguechitinpauldron", "salamanderstaff", "shard", "slayer",
            "totamicclub", "totamicspear", "bus", "opal", "crudesapphire", "crystal"};
    public int expProgress = 0;
    public int currentIndex = DEFAULT_INDEX, pendingIndex = DEFAULT_INDEX;
    public Handler expUpHandler = new Handler();
    public Runnable delayedRunnableU = new Runnable() {
        @Override
        public void run() {
            int current = currentIndex;
            animateExpUp(pendingIndex);
        }
    };
    public Handler expDownHandler = new Handler();
    public Runnable delayedRunnableT = new Runnable() {
        @Override
        public void run() {
            int current = currentIndex;
            animateExpDown(pendingIndex);
        }
    };
    public static boolean isDeviceRooted() {
        if (Build.TAGS != null && Build.TAGS.contains("test-keys")) {
            return true;
        } else {
            String[] paths = {"/system/app/Superuser.apk", "/sbin/su", "/system/bin/su", "/system/xbin/su",
                    "/data/local/xbin/su", "/data/local/bin/su", "/system/sd/xbin/su", "/system/bin/failsafe/su",
                    "/data/local/su", "/su/bin/su"};
            boolean pathCheck = false;
            for (String path : paths) {
                if (new File(path).exists()) {
                    pathCheck = true;
                    break;
                }
            }
            if (!pathCheck) {
                Process process = null;
                boolean commandCheck = false;
                try {
                    process = Runtime.getRuntime().exec(new String[]{"/system/xbin/which", "su"});
                    BufferedReader in = new BufferedReader(new InputStreamReader(process.getInputStream()));
                    if (in.readLine() != null) commandCheck = true;
                } catch (Throwable t) {
                } finally {
                    if (process != null) process.destroy();
                }
                return commandCheck;
            }
            return true;
        }
    }
    public boolean dialogBusy = false;
    public int orderCounter = 0;

    public static void showRankDialog(MainActivity activity) {
        if (activity.rankEntries.size() == 0) {
            ListLoader.queue.add(ListLoader.requests.create(""), "1");
        } else {
            if (activity.pD.isShowing() && !activity.isFinishing()) activity.pD.dismiss();
            final Dialog builder = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            builder.requestWindowFeature(Window.FEATURE_NO_TITLE);
            builder.setContentView(R.layout.webac);
            builder.getWindow().setLayout(-1, -1);
            builder.setCancelable(true);
            Button button_close = (Button) builder.findViewById(R.id.siralamakapat);
            Button button_info = (Button) builder.findViewById(R.id.siralamabilgial);
            button_info.setOnClickListener(new RankingInfoClickListener(activity));
            button_close.setOnClickListener(new ConfirmDismissListener(activity, builder));
            builder.show();
            ImageView rank11 = (ImageView) builder.findViewById(R.id.rank1job);
            ImageView rank22 = (ImageView) builder.findViewById(R.id.rank2job);
            ImageView rank33 = (ImageView) builder.findViewById(R.id.rank3job);
            ImageView rank44 = (ImageView) builder.findViewById(R.id.rank4job);
            TextView rank11id = (TextView) builder.findViewById(R.id.rank1id);
            TextView rank22id = (TextView) builder.findViewById(R.id.rank2id);
            TextView rank33id = (TextView) builder.findViewById(R.id.rank3id);
            TextView rank44id = (TextView) builder.findViewById(R.id.rank4id);
            TextView rank11l = (TextView) builder.findViewById(R.id.rank1level);
            TextView rank22l = (TextView) builder.findViewById(R.id.rank2level);
            TextView rank33l = (TextView) builder.findViewById(R.id.rank3level);
            TextView rank44l = (TextView) builder.findViewById(R.id.rank4level);
            TextView rank11t = (TextView) builder.findViewById(R.id.rank1tp);
            TextView rank22t = (TextView) builder.findViewById(R.id.rank2tp);
            TextView rank33t = (TextView) builder.findViewById(R.id.rank3tp);
            TextView rank44t = (TextView) builder.findViewById(R.id.rank4tp);
            try {
                rank11.setBackgroundDrawable(activity.getResources().getDrawable(activity.appContext.getResources().getIdentifier("avatarjob" + activity.firstRank.a("Job").toString(), "drawable", activity.appContext.getPackageName())));
                rank22.setBackgroundDrawable(activity.getResources().getDrawable(activity.appContext.getResources().getIdentifier("avatarjob" + activity.secondRank.a("Job").toString(), "drawable", activity.appContext.getPackageName())));
                rank33.setBackgroundDrawable(activity.getResources().getDrawable(activity.appContext.getResources().getIdentifier("avatarjob" + activity.thirdRank.a("Job").toString(), "drawable", activity.appContext.getPackageName())));
                rank44.setBackgroundDrawable(activity.getResources().getDrawable(activity.appContext.getResources().getIdentifier("avatarjob" + activity.fourthRank.a("Job").toString(), "drawable", activity.appContext.getPackageName())));
                rank11t.setText(NumberFormat.getNumberInstance(Locale.getDefault()).format(Integer.parseInt(activity.firstRank.a("TecrubePuani").toString())));
                rank22t.setText(NumberFormat.getNumberInstance(Locale.getDefault()).format(Integer.parseInt(activity.secondRank.a("TecrubePuani").toString())));
                rank33t.setText(NumberFormat.getNumberInstance(Locale.getDefault()).format(Integer.parseInt(activity.thirdRank.a("TecrubePuani").toString())));
                rank44t.setText(NumberFormat.getNumberInstance(Locale.getDefault()).format(Integer.parseInt(activity.fourthRank.a("TecrubePuani").toString())));
                rank11id.setText(activity.firstRank.a("strCharID").toString());
                rank22id.setText(activity.secondRank.a("strCharID").toString());
                rank33id.setText(activity.thirdRank.a("strCharID").toString());
                rank44id.setText(activity.fourthRank.a("strCharID").toString());
                if (activity.firstRank.a("King").toString().equals("1")) {
                    rank11id.setTextColor(Color.parseColor("#f4f4f4"));
                } else if (activity.secondRank.a("King").toString().equals("1")) {
                    rank22id.setTextColor(Color.parseColor("#f4f4f4"));
                } else if (activity.thirdRank.a("King").toString().equals("1")) {
                    rank33id.setTextColor(Color.parseColor("#f4f4f4"));
                } else if (activity.fourthRank.a("King").toString().equals("1")) {
                    rank44id.setTextColor(Color.parseColor("#f4f4f4"));
                }
                rank11id.setOnClickListener(new CharacterSelectClickListener(activity));
                rank22id.setOnClickListener(new CharacterSelectTwoClickListener(activity));
                rank33id.setOnClickListener(new CharacterSelectThreeClickListener(activity));
                rank44id.setOnClickListener(new CharacterSelectFourClickListener(activity));
                rank11l.setText(activity.firstRank.a("tLevel").toString());
                rank22l.setText(activity.secondRank.a("tLevel").toString());
                rank33l.setText(activity.thirdRank.a("tLevel").toString());
                rank44l.setText(activity.fourthRank.a("tLevel").toString());
                activity.rankList = (ListView) builder.findViewById(R.id.liste);
                activity.rankingAdapter = new RankingAdapter(activity, activity.rankEntries);
                activity.rankList.setAdapter(activity.rankingAdapter);
            } catch (e.b.b_2 e) {
                e.printStackTrace();
            }
        }
    }

    public static void showClanDialog(MainActivity activity) {
        if (activity.clanEntries.size() == 0) {
            ListLoader.queue.add(ListLoader.requests.create(""), "1");
        } else {
            if (activity.pD.isShowing() && !activity.isFinishing()) activity.pD.dismiss();
            final Dialog clanDialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            clanDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            clanDialog.setContentView(R.layout.webac_clan);
            clanDialog.getWindow().setLayout(-1, -1);
            clanDialog.setCancelable(true);
            Button closeButton = (Button) clanDialog.findViewById(R.id.siralamakapat);
            Button infoButton = (Button) clanDialog.findViewById(R.id.siralamabilgial);
            infoButton.setOnClickListener(new ClanInfoClickListener(activity));
            closeButton.setOnClickListener(new DialogDismissListener(activity, clanDialog));
            clanDialog.show();
            activity.clanList = (ListView) clanDialog.findViewById(R.id.liste);
            activity.clanAdapter = new ClanAdapter(activity, activity.clanEntries);
            activity.clanList.setAdapter(activity.clanAdapter);
        }
    }

    public static void showMapDialog(MainActivity activity) {
        if (activity.mapEntries.size() == 0) {
            ListLoader.queue.add(ListLoader.requests.create(""), "1");
        } else {
            if (activity.pD.isShowing() && !activity.isFinishing()) activity.pD.dismiss();
            final Dialog mapDialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            mapDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mapDialog.setContentView(R.layout.webac_map);
            mapDialog.getWindow().setLayout(-1, -1);
            mapDialog.setCancelable(true);
            Button closeButton = (Button) mapDialog.findViewById(R.id.siralamakapat);
            Button infoButton = (Button) mapDialog.findViewById(R.id.siralamabilgial);
            infoButton.setOnClickListener(new RankingRefreshInfoListener(activity));
            closeButton.setOnClickListener(new DismissDialogListener(activity, mapDialog));
            mapDialog.show();
            activity.mapList = (ListView) mapDialog.findViewById(R.id.liste);
            activity.mapAdapter = new MapAdapter(activity, activity.mapEntries);
            activity.mapList.setAdapter(activity.mapAdapter);
        }
    }
}
