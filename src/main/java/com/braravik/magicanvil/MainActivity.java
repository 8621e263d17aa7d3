package com.braravik.magicanvil;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ClipDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.RemoteException;
import android.provider.Settings;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View.OnClickListener;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.percentlayout.widget.PercentRelativeLayout;

import c.b.a.a.a.c_2;
import io.socket.emitter.Emitter;
import c.b.a.a.a.e_2;
import c.b.a.a.a.g_2;
import com.google.common.collect.LinkedListMultimap;
import com.google.common.collect.ListMultimap;
import f.a.a.b_2;

import app.mainui.ActionHandler;
import app.mainui.AdLaterClickListener;
import app.mainui.AdWatchClickListener;
import app.mainui.BalanceClickListener;
import app.mainui.BonusClickListener;
import app.mainui.CancelJobListener;
import app.mainui.CancelTradeListener;
import app.mainui.CharacterSelectClickListener;
import app.mainui.CharacterSelectFourClickListener;
import app.mainui.CharacterSelectThreeClickListener;
import app.mainui.CharacterSelectTwoClickListener;
import app.mainui.ChatAdapter;
import app.mainui.ChatMessage;
import app.mainui.ClanAdapter;
import app.mainui.ClanEntry;
import app.mainui.ClanInfoClickListener;
import app.mainui.ConfirmDismissListener;
import app.mainui.ConfirmTradeListener;
import app.mainui.Credit3200Listener;
import app.mainui.Credit400Listener;
import app.mainui.Credit6400Listener;
import app.mainui.CreditsButtonListener;
import app.mainui.DataStore;
import app.mainui.DialogDismissListener;
import app.mainui.DismissDialogListener;
import app.mainui.EntryItem;
import app.mainui.IntroSequence;
import app.mainui.ItemPreviewTask;
import app.mainui.JobConfirmListener;
import app.mainui.LargeCoinPurchaseListener;
import app.mainui.MainController;
import app.mainui.MapAdapter;
import app.mainui.MapEntry;
import app.mainui.MonsterAdapter;
import app.mainui.MonsterEntry;
import app.mainui.PremiumListAdapter;
import app.mainui.PrivateMessage;
import app.mainui.PrivateMessageAdapter;
import app.mainui.PurchaseButtonListener;
import app.mainui.RankEntry;
import app.mainui.RankingAdapter;
import app.mainui.RankingInfoClickListener;
import app.mainui.RankingRefreshInfoListener;
import app.mainui.RecordAdapter;
import app.mainui.RecordEntry;
import app.mainui.RedeemCodeClickListener;
import app.mainui.RootCheckTask;
import app.mainui.RowAdapter;
import app.mainui.RowEntry;
import app.mainui.SessionHolder;
import app.mainui.ShopierListener;
import app.mainui.SkillReadyTask;
import app.mainui.SmallCoinPurchaseListener;
import app.mainui.StoreItem;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdRequestParcel;
import com.google.android.gms.ads.AdsLog;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdImpl;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallbackWrapper;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.romainpiel.shimmer.Shimmer;
import com.romainpiel.shimmer.ShimmerTextView;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.TreeSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * As an AdapterView.OnItemSelectedListener, the activity must provide both onItemSelected and
 * onNothingSelected. When spinner1 and spinner2 share this listener, the AdapterView argument
 * tells which one fired.
 *
 * Main screen activity. The shop dialog fields below are bound elsewhere, and setupShopDialog
 * assumes they are already set. setupShopDialog reads premiumLevel, adWatched, shopPrices and
 * prefs.
 *
 * Market screen with eight sale slots. Each slot N keeps a parallel set of fields: item key,
 * level (score), price and the inventory slot it came from (count). A level of 0 means the
 * slot is empty.
 *
 * Activity that places inventory items onto a market board of eight slots, A to H, each priced by
 * the player through a two-step dialog.
 */
public class MainActivity extends Activity implements c_2.c_3, AdapterView.OnItemSelectedListener {
    /**
     * A public static final int set from a literal is a compile-time constant, copied into every
     * class that reads it. Changing the value requires recompiling those classes as well.
     */
    public static final int FIXED_CODE = 0;
    public ImageView image1;
    public ImageView image2;
    public ImageView image3;
    public TextView label1;
    public Shimmer shimmer1;
    public TextView label2;
    public JSONObject asyncHandle1;
    public Button button1;
    public ImageView image4;
    public ImageView image5;
    public ImageView image6;
    public TextView label3;
    public Shimmer shimmer2;
    public TextView label4;
    public Button button2;
    public ImageView image7;
    public ImageView image8;
    public ImageView image9;
    public TextView label5;
    public Shimmer shimmer3;
    public TextView label6;
    /**
     * ClipDrawable levels run from 0 (nothing drawn) to 10,000 (fully drawn). For example, level
     * 2,500 shows a quarter of the image along its clip direction. The same range holds for clip2
     * to clip5.
     */
    public ClipDrawable clip1;
    public Button button3;
    public ImageView image10;
    public ImageView image11;
    public ImageView image12;
    public TextView label7;
    public Shimmer shimmer4;
    public TextView label8;
    public ClipDrawable clip2;
    public Button button4;
    public ImageView image13;
    public ImageView image14;
    public ImageView image15;
    public TextView label9;
    public Shimmer shimmer5;
    public TextView label10;
    public ClipDrawable clip3;
    public Button button5;
    public ImageView image16;
    public ImageView image17;
    public ImageView image18;
    public TextView label11;
    public Shimmer shimmer6;
    public TextView label12;
    public ClipDrawable clip4;
    public Button button6;
    public ImageView image19;
    public ImageView image20;
    public ImageView image21;
    public TextView label13;
    public SharedPreferences preferences;
    public TextView label14;
    public Dialog dialog1;
    public CircleDisplay circle1;
    public Button button7;
    public ImageView image22;
    public ImageView image23;
    public ImageView image24;
    public TextView label15;
    /**
     * Edits made through an editor are not stored until apply() or commit() is called. apply()
     * writes asynchronously, while commit() blocks and returns whether the write succeeded.
     */
    public SharedPreferences.Editor editor;
    public TextView label16;
    public Dialog dialog2;
    public CircleDisplay circle2;
    public Button button8;
    public ImageView image25;
    public ImageView image26;
    public ImageView image27;
    public TextView label17;
    public TextView label18;
    public Dialog dialog3;
    public CircleDisplay circle3;
    public Button button9;
    public ImageView image28;
    public ImageView image29;
    public ImageView image30;
    public TextView label19;
    public TextView label20;
    public Dialog dialog4;
    public CircleDisplay circle4;
    public Button button10;
    public ImageView image31;
    public ImageView image32;
    public ImageView image33;
    public TextView label21;
    public TextView label22;
    public Dialog dialog5;
    public LinearLayout linearLayout;
    public CircleDisplay circle5;
    public Button button11;
    public ImageView image34;
    public ImageView image35;
    public ImageView image36;
    public TextView label23;
    public ListMultimap<String, String[]> groupedValues;
    public TextView label24;
    public Dialog dialog6;
    public CircleDisplay circle6;
    public Button button12;
    public ImageView image37;
    public ImageView image38;
    public ImageView image39;
    public TextView label25;
    public Typeface typeface;
    public TextView label26;
    public Dialog dialog7;
    public CircleDisplay circle7;
    public Button button13;
    public ImageView image40;
    public ImageView image41;
    public ImageView image42;
    public TextView label27;
    public TextView label28;
    public Dialog dialog8;
    public CircleDisplay circle8;
    public Button button14;
    public ImageView image43;
    public ImageView image44;
    public ImageView image45;
    public TextView label29;
    public TextView label30;
    public Dialog dialog9;
    public CircleDisplay circle9;
    public Button button15;
    public ImageView image46;
    public ImageView image47;
    public ImageView image48;
    public TextView label31;
    public TextView label32;
    public Dialog dialog10;
    public ListView listView1;
    public RewardedAd ad;
    public Button button16;
    public ImageView image49;
    public ImageView image50;
    public ImageView image51;
    public TextView label33;
    public TextView label34;
    public Dialog dialog11;
    public ListView listView2;
    public Button button17;
    public ImageView image52;
    public ImageView image53;
    public ImageView image54;
    public TextView label35;
    public EditText input1;
    public TextView label36;
    public PercentRelativeLayout panel1;
    public Dialog dialog12;
    public ListView listView3;
    public Button button18;
    public ImageView image55;
    public ImageView image56;
    public TextView label37;
    public TextView label38;
    public EditText input2;
    public TextView label39;
    public PercentRelativeLayout panel2;
    public Dialog dialog13;
    public ListView listView4;
    public Button button19;
    public ImageView image57;
    public ImageView image58;
    public TextView label40;
    public TextView label41;
    public EditText input3;
    public TextView label42;
    public PercentRelativeLayout panel3;
    public Dialog dialog14;
    public ListView listView5;
    public Button button20;
    public ImageView image59;
    public ImageView image60;
    public TextView label43;
    public TextView label44;
    public EditText input4;
    public TextView label45;
    public PercentRelativeLayout panel4;
    public Dialog dialog15;
    public ListView listView6;
    public Button button21;
    public ImageView image61;
    public ImageView image62;
    public TextView label46;
    public TextView label47;
    public EditText input5;
    public TextView label48;
    public PercentRelativeLayout panel5;
    public Dialog dialog16;
    public ListView listView7;
    public Button button22;
    public ImageView image63;
    public ImageView image64;
    public TextView label49;
    public TextView label50;
    public TextView label51;
    public PercentRelativeLayout panel6;
    public Dialog dialog17;
    public ListView listView8;
    public Button button23;
    public ImageView image65;
    public ImageView image66;
    public TextView label52;
    public TextView label53;
    public ImageView image67;
    public TextView label54;
    public PercentRelativeLayout panel7;
    public Dialog dialog18;
    public ListView listView9;
    public Button button24;
    public ImageView image68;
    public ImageView image69;
    public TextView label55;
    public TextView label56;
    public ImageView image70;
    public PercentRelativeLayout panel8;
    public Dialog dialog19;
    public ListView listView10;
    public Button button25;
    public ImageView image71;
    public ImageView image72;
    public TextView label57;
    public TextView label58;
    public ImageView image73;
    public PercentRelativeLayout panel9;
    public Dialog dialog20;
    public ListView listView11;
    public Button button26;
    public ImageView image74;
    public ImageView image75;
    public TextView label59;
    public TextView label60;
    public ImageView image76;
    public PercentRelativeLayout panel10;
    public Dialog dialog21;
    public Button button27;
    public ImageView image77;
    public ImageView image78;
    public TextView label61;
    public TextView label62;
    public ImageView image79;
    public PercentRelativeLayout panel11;
    public Dialog dialog22;
    public c_2 billingClient;
    public Button button28;
    public ImageView image80;
    public ImageView image81;
    public TextView label63;
    public TextView label64;
    public ImageView image82;
    public PercentRelativeLayout panel12;
    public Dialog dialog23;
    public Animation animation;
    public Button button29;
    public ImageView image83;
    public ImageView image84;
    public TextView label65;
    public TextView label66;
    public ImageView image85;
    public PercentRelativeLayout panel13;
    public Dialog dialog24;
    public String stringValue1;
    public Button button30;
    public ImageView image86;
    public ImageView image87;
    public TextView label67;
    public TextView label68;
    public ImageView image88;
    public PercentRelativeLayout panel14;
    public FirebaseAuth firebaseAuth;
    public Button button31;
    public ImageView image89;
    public ImageView image90;
    public TextView label69;
    public TextView label70;
    public ImageView image91;
    public PercentRelativeLayout panel15;
    public Dialog dialog25;
    public DataStore dataStore;
    public Button button32;
    public ImageView image92;
    public ImageView image93;
    public TextView label71;
    public TextView label72;
    public ImageView image94;
    public PercentRelativeLayout panel16;
    /**
     * Each MediaPlayer (player1 to player5) holds native playback resources until release() is
     * called. After release() the same object cannot be prepared or started again.
     */
    public MediaPlayer player1;
    public Button button33;
    public ImageView image95;
    public ImageView image96;
    public TextView label73;
    public TextView label74;
    public ImageView image97;
    public PercentRelativeLayout panel17;
    public MediaPlayer player2;
    public FirebaseUser authUser;
    public Button button34;
    public ImageView image98;
    public ImageView image99;
    public TextView label75;
    public TextView label76;
    public ImageView image100;
    public PercentRelativeLayout panel18;
    public MediaPlayer player3;
    public Button button35;
    public ImageView image101;
    public ImageView image102;
    public TextView label77;
    public TextView label78;
    public ImageView image103;
    public PercentRelativeLayout panel19;
    public MediaPlayer player4;
    public Button button36;
    public ImageView image104;
    public ImageView image105;
    public TextView label79;
    public TextView label80;
    public ImageView image106;
    public PercentRelativeLayout panel20;
    public MediaPlayer player5;
    public RankingAdapter rankingAdapter;
    public RelativeLayout layout1;
    public Button button37;
    public ImageView image107;
    public ImageView image108;
    public TextView label81;
    public TextView label82;
    public ImageView image109;
    public PercentRelativeLayout panel21;
    public Map<String, String> stringMap1;
    public RowAdapter rowAdapter;
    public RelativeLayout layout2;
    public Button button38;
    public ImageView image110;
    public ImageView image111;
    public TextView label83;
    public TextView label84;
    public ImageView image112;
    public PercentRelativeLayout panel22;
    public Map<String, String> stringMap2;
    public RecordAdapter recordAdapter;
    public Button button39;
    public ImageView image113;
    public ImageView image114;
    public TextView label85;
    public TextView label86;
    public ImageView image115;
    public int counter1;
    public Map<String, String> stringMap3;
    public PremiumListAdapter premiumListAdapter;
    public Spinner spinner1;
    public Button button40;
    public ImageView image116;
    public ImageView image117;
    public TextView label87;
    public TextView label88;
    public ImageView image118;
    public int counter2;
    public String stringValue2;
    public Spinner spinner2;
    public Button button41;
    public ImageView image119;
    public ImageView image120;
    public TextView label89;
    public TextView label90;
    public ImageView image121;
    public int counter3;
    public String stringValue3;
    public Button button42;
    public ImageView image122;
    public ImageView image123;
    public TextView label91;
    public TextView label92;
    public ImageView image124;
    public ImageView image125;
    public ImageView image126;
    public ImageView image127;
    public TextView label93;
    public TextView label94;
    public ImageView image128;
    public ClipDrawable clip5;
    public ImageView image129;
    public ImageView image130;
    public ImageView image131;
    public TextView label95;
    public TextView label96;
    public ImageView image132;
    public ImageView image133;
    public ImageView image134;
    public ImageView image135;
    public TextView label97;
    public TextView label98;
    public ImageView image136;
    public ImageView image137;
    public ImageView image138;
    public ImageView image139;
    public TextView label99;
    public ShimmerTextView shimmerLabel1;
    public ImageView image140;
    public Context context;
    public ImageView image141;
    public ImageView image142;
    public ImageView image143;
    public TextView label100;
    public ShimmerTextView shimmerLabel2;
    public ImageView image144;
    public ImageView image145;
    public ImageView image146;
    public ImageView image147;
    public TextView label101;
    public ShimmerTextView shimmerLabel3;
    public ImageView image148;
    public ImageView image149;
    public ImageView image150;
    public ImageView image151;
    public TextView label102;
    public ShimmerTextView shimmerLabel4;
    public TextView label103;
    public JSONObject asyncHandle2;
    public ImageView image152;
    public ImageView image153;
    public ImageView image154;
    public TextView label104;
    public ShimmerTextView shimmerLabel5;
    public TextView label105;
    public JSONObject asyncHandle3;
    public ImageView image155;
    public ImageView image156;
    public ImageView image157;
    public TextView label106;
    public ShimmerTextView shimmerLabel6;
    public TextView label107;
    public JSONObject asyncHandle4;
    public int counter4 = 60;
    public int counter5 = 0;
    public int counter6 = 0;
    public int counter7 = 0;
    /**
     * A short holds -32,768 to 32,767, and arithmetic on it is done in int. Assigning a result
     * back therefore needs a cast, and casting 32,768 wraps to -32,768. This applies to every
     * short field here.
     */
    public short shortValue1 = 0;
    public boolean flag1 = false;
    public boolean flag2 = false;
    public boolean flag3 = true;
    public boolean flag4 = true;
    public boolean flag5 = true;
    public boolean flag6 = true;
    public boolean flag7 = false;
    public boolean flag8 = false;
    public boolean flag9 = true;
    public boolean flag10 = false;
    public boolean flag11 = true;
    /**
     * These strings start as empty text rather than null, so calling equals or length on them
     * before their first assignment does not throw.
     */
    public String stringValue4 = "";
    public String stringValue5 = "";
    public String stringValue6 = "";
    /**
     * Seventy billion is about 32.6 times the int maximum of 2,147,483,647, so the L suffix and
     * the long type are required. Arithmetic that mixes this value with int operands is carried
     * out in long.
     */
    public long amount1 = 70000000000L;
    /**
     * Three hundred billion is about 139.7 times Integer.MAX_VALUE, so like amount1 it fits only
     * in a long. Casting it to int would keep just the low 32 bits and give an unrelated number.
     */
    public long amount2 = 300000000000L;
    public long amount3 = 0L;
    public long amount4 = 0L;
    public long amount5 = 0L;
    public String stringValue7 = "";
    public String stringValue8 = "";
    public String stringValue9 = "";
    public String stringValue10 = "";
    public String stringValue11 = "";
    public String stringValue12 = "";
    public String stringValue13 = "";
    public String stringValue14 = "";
    public int counter8 = 0;
    public int counter9 = 0;
    public int counter10 = 0;
    public int counter11 = 0;
    public int counter12 = 0;
    public int counter13 = 0;
    public int counter14 = 0;
    public int counter15 = 0;
    public long amount6 = 0L;
    public long amount7 = 0L;
    public long amount8 = 0L;
    public long amount9 = 0L;
    public long amount10 = 0L;
    public long amount11 = 0L;
    public long amount12 = 0L;
    public long amount13 = 0L;
    public int counter16 = 0;
    public int counter17 = 0;
    public int counter18 = 0;
    public int counter19 = 0;
    public int counter20 = 0;
    public int counter21 = 0;
    public int counter22 = 0;
    public int counter23 = 0;
    public long amount14 = 0L;
    public long amount15 = 0L;
    public long amount16 = 0L;
    public long amount17 = 0L;
    public int counter24 = 0;
    public int counter25 = 0;
    public int counter26 = 0;
    public int counter27 = 0;
    public int counter28 = 0;
    public int counter29 = 0;
    public int counter30 = 0;
    public int counter31 = 0;
    public int counter32 = 0;
    public int counter33 = 0;
    public int counter34 = 0;
    public int counter35 = 0;
    public int counter36 = 6000;
    public String stringValue15 = "";
    public String stringValue16 = "";
    public String stringValue17 = "";
    public String stringValue18 = "";
    public String stringValue19 = "";
    public String stringValue20 = "";
    public String stringValue21 = "";
    public String stringValue22 = "";
    public String stringValue23 = "";
    public String stringValue24 = "";
    /**
     * An explicit null is the same as the default value. These dialogs must be checked for null
     * before show() or dismiss() is called on them.
     */
    public Dialog dialog26 = null;
    public Dialog dialog27 = null;
    public String stringValue25 = "";
    public String stringValue26 = "";
    public short shortValue2 = 90;
    public short shortValue3 = 0;
    public short shortValue4 = 0;
    // Key parts, salt and IV for the encryption helper below; the key is keyPartA + keyPartB + keyPartC.
    public String keyPartB = "<KEY_PART_B>";
    public String keyPartC = "<KEY_PART_C>";
    /**
     * This is declared after keyPartB and keyPartC, yet it comes first in the concatenated key.
     * Reordering these three declarations leaves the key unchanged, but reordering the + operands
     * changes it.
     */
    public String keyPartA = "<KEY_PART_A>";
    /**
     * The array reference itself is passed to b_2.c during construction. This declaration must
     * stay above encryption, otherwise null is passed instead of the array.
     */
    public byte[] initVector = new byte[16];
    public int counter37 = 0;
    public int counter38 = 0;
    public int counter39 = 0;
    public int counter40 = 0;
    public int counter41 = 0;
    public int counter42 = 5000000;
    public boolean flag12 = false;
    public boolean flag13 = true;
    public boolean flag14 = false;
    public ActionHandler actionHandler = null;
    public int counter43 = 0;
    public int counter44 = 1;
    public int counter45 = 0;
    public int counter46 = 0;
    /**
     * These lists start empty rather than null, so adding to or iterating over them works before
     * any data has been loaded.
     */
    public List<EntryItem> entryItems = new ArrayList<>();
    public List<EntryItem> moreEntryItems = new ArrayList<>();
    public List<PrivateMessage> privateMessages = new ArrayList<>();
    public List<RankEntry> rankEntries = new ArrayList<>();
    public List<RowEntry> rowEntries = new ArrayList<>();
    public List<RecordEntry> recordEntries = new ArrayList<>();
    public List<StoreItem> storeItems = new ArrayList<>();
    public List<ChatMessage> chatMessages1 = new ArrayList<>();
    public List<ChatMessage> chatMessages2 = new ArrayList<>();
    public List<ChatMessage> chatMessages3 = new ArrayList<>();
    /**
     * This must remain declared above encryption; if moved below it, salt would still be null when
     * b_2.c receives it.
     */
    public String salt = "<SALT>";
    public int counter47 = 0;
    public int counter48 = 0;
    public int counter49 = 0;
    public short shortValue5 = 0;
    public short shortValue6 = 0;
    public String stringValue27 = "";
    public int counter50 = 0;
    public String stringValue28 = "";
    public JSONObject asyncHandle5 = null;
    /**
     * Field initialisers run in declaration order, so keyPartA, keyPartB, keyPartC, salt and
     * initVector must all stay above this line. If a key part were moved below it, that part would
     * still be null here, and string concatenation would insert the four characters "null" in its
     * place. The key would then change silently instead of an exception being thrown. Any
     * exception from b_2.c is thrown while the activity object is being constructed, before
     * onCreate runs.
     */
    public b_2 encryption = b_2.c(keyPartA + keyPartB + keyPartC, salt, initVector);
    /**
     * Entries repeat: "bus" sits at positions 0, 17 and 20, and "cleaver" at both 2 and 3. The
     * array is therefore a positional list, not a set. Removing a duplicate shortens it and moves
     * every later key to a new position.
     */
    public String[] itemKeys = {"bus", "kekuribelt", "cleaver", "cleaver", "deepscar", "priestbonecrasher", "salamanderstaff",
            "slayer", "durandal", "graham", "syphioric", "turuncukutu", "goldcoin", "totamicclub", "hellbreaker",
            "ironcrossbow", "enionbow", "bus", "mavikutu", "yesilkutu", "bus", "trina", "silverbar", "ronsstaff",
            "smitehammer", "totamicspear", "wreathoferenion", "roguechitinhelmet", "roguechitingauntlets",
            "roguechitinboots", "roguechitinpads", "roguechitinpauldron", "priestchitinhelmet", "priestchitingauntlets",
            "priestchitinboots", "priestchitinpads", "priestchitinpauldron", "priestimpact", "mirage", "miragedagger",
            "defenderofthelord", "glaciererenion", "glave", "hanguksword", "impact", "lightningerenion", "chitinhelmet",
            "chitingauntlets", "chitinboots", "chitinpads", "chitinpauldron", "crimsonboots", "crimsonhelmet",
            "crimsongloves", "crimsonrobe", "crimsonpants", "darkvane", "shard", "raptor", "elixir", "ironimpact",
            "ironbow", "goldcoin", "bus", "rogueshellpauldron", "rogueshellpads", "rogueshellhelmet", "rogueshellboots",
            "rogueshellgauntlets", "shellpauldron", "shellpads", "shellhelmet", "shellgauntlets", "shellboots",
            "completeboots", "completerobe", "completegloves", "completepants", "completehelmet", "priestshellpauldron",
            "priestshellpads", "priestshellhelmet", "priestshellgauntlets", "priestshellboots", "deepscar",
            "priestbonecrasher", "salamanderstaff", "slayer", "durandal", "graham", "goldcoin", "totamicclub",
            "ironcrossbow", "totamicspear", "roguechitinhelmet", "roguechitingauntlets", "roguechitinboots",
            "roguechitinpads", "roguechitinpauldron", "priestchitinhelmet", "priestchitingauntlets",
            "priestchitinboots", "priestchitinpads", "priestchitinpauldron", "priestimpact", "mirage", "miragedagger",
            "glave", "impact", "chitinhelmet", "chitingauntlets", "chitinboots", "chitinpads", "chitinpauldron",
            "crimsonboots", "crimsonhelmet", "crimsongloves", "crimsonrobe", "crimsonpants", "shard", "raptor",
            "elixir", "ironimpact", "ironbow", "rogueshellpauldron", "rogueshellpads", "rogueshellhelmet",
            "rogueshellboots", "rogueshellgauntlets", "shellpauldron", "shellpads", "shellhelmet", "shellgauntlets",
            "shellboots", "completeboots", "completerobe", "completegloves", "completepants", "completehelmet",
            "priestshellpauldron", "priestshellpads", "priestshellhelmet", "priestshellgauntlets", "priestshellboots",
            "bus"};
    /**
     * This array is ordered independently of itemKeys. Position 1 holds "cleaver" here but
     * "kekuribelt" in itemKeys, so the same index names different keys in the two arrays. Repeats
     * occur here too, for example "bus" at 0, 13, 15 and 16.
     */
    public String[] secondItemKeys = {"bus", "cleaver", "kekuribelt", "kekuriring", "syphioric", "gumuskutu", "turuncukutu",
            "goldcoin", "totamicclub", "hellbreaker", "trina", "ironcrossbow", "enionbow", "bus", "mavikutu", "bus",
            "bus", "trina", "silverbar", "ronsstaff", "smitehammer", "totamicspear", "wreathoferenion",
            "roguechitinpads", "roguechitinpauldron", "priestchitinpads", "priestchitinpauldron", "priestimpact",
            "mirage", "miragedagger", "defenderofthelord", "glaciererenion", "glave", "hanguksword", "impact",
            "lightningerenion", "chitinpads", "chitinpauldron", "crimsonrobe", "crimsonpants", "darkvane", "shard",
            "raptor", "elixir", "ironimpact", "ironbow", "silverbar", "goldcoin", "trina", "silverbar", "bus",
            "rogueshellpauldron", "rogueshellpads", "rogueshellhelmet", "rogueshellboots", "rogueshellgauntlets",
            "shellpauldron", "shellpads", "shellhelmet", "shellgauntlets", "shellboots", "completeboots",
            "completerobe", "completegloves", "completepants", "completehelmet", "priestshellpauldron",
            "priestshellpads", "priestshellhelmet", "priestshellgauntlets", "priestshellboots"};

	public List<MapEntry> mapEntries = new ArrayList<MapEntry>();
	public List<ClanEntry> clanEntries = new ArrayList<ClanEntry>();

	public Button actionButton;
	public Context appContext;
	public boolean canShowRank = true, running = true, autoSave = true;

	public JSONObject firstRank;
	public JSONObject secondRank;
	public JSONObject thirdRank;
	public JSONObject fourthRank;

	public ListView mapList, rankList;
	public ImageView balance, heart, bottomBarImage, backgroundImage2, closeIcon, avatarViewOne, avatarViewTwo, avatarViewThree, avatarViewFour,
			compoundIcon, avatarImage, resultIcon, itemIcon;
	public ListView clanList;
	public Dialog pD;

	public TextView infoText;
	public ClanAdapter clanAdapter;
	public MapAdapter mapAdapter;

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
    /** the list dialog waiting for the lists: 1 ranking, 2 clans, 3 map */
    public int waitingList = 0;
    /** the worn items, the quests and the muted players (shown over the grid by the entries beside it), and the inn's items */
    public ViewGroup wornPanel, innPanel, questPanel, mutePanel;

    public static void showRankDialog(MainActivity activity) {
        if (activity.rankEntries.size() == 0) {
            activity.waitingList = 1;
            SessionHolder.primarySocket.emit(SessionHolder.mainSession.b(""), "1");
        } else {
            if (activity.loadingDialog.isShowing() && !activity.isFinishing()) activity.loadingDialog.dismiss();
            final Dialog builder = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            builder.requestWindowFeature(Window.FEATURE_NO_TITLE);
            builder.setContentView(R.layout.webac);
            builder.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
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
                rank11.setBackgroundDrawable(activity.getResources().getDrawable(activity.appContext.getResources().getIdentifier("avatarjob" + activity.firstRank.get("Job").toString(), "drawable", activity.appContext.getPackageName())));
                rank22.setBackgroundDrawable(activity.getResources().getDrawable(activity.appContext.getResources().getIdentifier("avatarjob" + activity.secondRank.get("Job").toString(), "drawable", activity.appContext.getPackageName())));
                rank33.setBackgroundDrawable(activity.getResources().getDrawable(activity.appContext.getResources().getIdentifier("avatarjob" + activity.thirdRank.get("Job").toString(), "drawable", activity.appContext.getPackageName())));
                rank44.setBackgroundDrawable(activity.getResources().getDrawable(activity.appContext.getResources().getIdentifier("avatarjob" + activity.fourthRank.get("Job").toString(), "drawable", activity.appContext.getPackageName())));
                rank11t.setText(NumberFormat.getNumberInstance(Locale.getDefault()).format(Integer.parseInt(activity.firstRank.get("TecrubePuani").toString())));
                rank22t.setText(NumberFormat.getNumberInstance(Locale.getDefault()).format(Integer.parseInt(activity.secondRank.get("TecrubePuani").toString())));
                rank33t.setText(NumberFormat.getNumberInstance(Locale.getDefault()).format(Integer.parseInt(activity.thirdRank.get("TecrubePuani").toString())));
                rank44t.setText(NumberFormat.getNumberInstance(Locale.getDefault()).format(Integer.parseInt(activity.fourthRank.get("TecrubePuani").toString())));
                rank11id.setText(activity.firstRank.get("strCharID").toString());
                rank22id.setText(activity.secondRank.get("strCharID").toString());
                rank33id.setText(activity.thirdRank.get("strCharID").toString());
                rank44id.setText(activity.fourthRank.get("strCharID").toString());
                if (activity.firstRank.get("King").toString().equals("1")) {
                    rank11id.setTextColor(Color.parseColor("#f4f4f4"));
                } else if (activity.secondRank.get("King").toString().equals("1")) {
                    rank22id.setTextColor(Color.parseColor("#f4f4f4"));
                } else if (activity.thirdRank.get("King").toString().equals("1")) {
                    rank33id.setTextColor(Color.parseColor("#f4f4f4"));
                } else if (activity.fourthRank.get("King").toString().equals("1")) {
                    rank44id.setTextColor(Color.parseColor("#f4f4f4"));
                }
                rank11id.setOnClickListener(new CharacterSelectClickListener(activity));
                rank22id.setOnClickListener(new CharacterSelectTwoClickListener(activity));
                rank33id.setOnClickListener(new CharacterSelectThreeClickListener(activity));
                rank44id.setOnClickListener(new CharacterSelectFourClickListener(activity));
                rank11l.setText(activity.firstRank.get("tLevel").toString());
                rank22l.setText(activity.secondRank.get("tLevel").toString());
                rank33l.setText(activity.thirdRank.get("tLevel").toString());
                rank44l.setText(activity.fourthRank.get("tLevel").toString());
                activity.rankList = (ListView) builder.findViewById(R.id.liste);
                activity.rankingAdapter = new RankingAdapter(activity, activity.rankEntries);
                activity.rankList.setAdapter(activity.rankingAdapter);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public static void showClanDialog(MainActivity activity) {
        if (activity.clanEntries.size() == 0) {
            activity.waitingList = 2;
            SessionHolder.primarySocket.emit(SessionHolder.mainSession.b(""), "1");
        } else {
            if (activity.loadingDialog.isShowing() && !activity.isFinishing()) activity.loadingDialog.dismiss();
            final Dialog clanDialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            clanDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            clanDialog.setContentView(R.layout.webac_clan);
            clanDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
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
            activity.waitingList = 3;
            SessionHolder.primarySocket.emit(SessionHolder.mainSession.b(""), "1");
        } else {
            if (activity.loadingDialog.isShowing() && !activity.isFinishing()) activity.loadingDialog.dismiss();
            final Dialog mapDialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            mapDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mapDialog.setContentView(R.layout.webac_map);
            mapDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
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

	public TextView bonusCashView;
	public TextView balanceView;
	public SharedPreferences prefs;
	public Dialog jobConfirmDialog;

	public Button closeButton;
	public Dialog loadingDialog;
	public ImageView helmetImage;
	public ImageView armorImage;
	public ImageView gemImage;

	public ImageView axeImage;
	public ImageView goldenMattockIcon;
	public ImageView bowImage;
	public ImageView avatarView;

	public ImageView amuletImage;
	public ImageView bootsImage;
	public ImageView goldImage;
	public ImageView ringImage;
	public ImageView beltImage;
	public ImageView glovesImage;

	public int progressMax = 0;
	public boolean creditsVisible = false;

	public static void showJobConfirm(final MainActivity activity, final int i2, String str) {
		Dialog dialog = new Dialog(activity);
		activity.jobConfirmDialog = dialog;
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		activity.jobConfirmDialog.setContentView(R.layout.message_box);
		activity.jobConfirmDialog.setCancelable(true);
		activity.jobConfirmDialog.show();

		Button cancelBtn = (Button) activity.jobConfirmDialog.findViewById(R.id.iptal);
		Button okBtn = (Button) activity.jobConfirmDialog.findViewById(R.id.tamam);
		((TextView) activity.jobConfirmDialog.findViewById(R.id.textYazi)).setText(str + " jobunu seçeceğine emin misin? Bir daha job değiştiremeyeceğini unutma!");
		okBtn.setText("Eminim, Seç!");

		cancelBtn.setText("Vazgeç");
		okBtn.setOnClickListener(new JobConfirmListener(activity, okBtn, cancelBtn, i2));
		cancelBtn.setOnClickListener(new CancelJobListener(activity));
	}
	/** The job choice a bought job change waits for; each job asks for confirmation first. */
	public static void showJobChoice(final MainActivity activity) {
		final String[] jobs = {"Warrior", "Rogue", "Mage", "Priest"};
		new AlertDialog.Builder(activity).setTitle("Yeni jobunu seç").setItems(jobs, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				showJobConfirm(activity, which + 1, jobs[which]);
			}
		}).show();
	}
	public static void showPremiumList(final MainActivity activity) {
		if (activity.storeItems.size() == 0) {
			SessionHolder.primarySocket.emit(SessionHolder.mainSession.b(""),
					"1");
		} else {

			if (activity.loadingDialog.isShowing()) {
				if (!activity.isFinishing())
					activity.loadingDialog.dismiss();
			}
			final Dialog premiumDialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
			premiumDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			premiumDialog.setContentView(R.layout.premium_listesi);
			premiumDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			premiumDialog.setCancelable(true);
			premiumDialog.show();
			String infotext = "Önemli Bilgi!\nPower up store item fiyatları, oyun kredisi fiyatları ve miktarları, premiumların özellikleri ve fiyatları server'a göre farklılık gösterebilir.";
			activity.showMessageDialog(infotext, "Tamam", 1, 1, 0);
			TextView coinText = (TextView) premiumDialog.findViewById(R.id.bakiyem);
			activity.balanceView = coinText;
			coinText.setText(activity.prefs.getInt("magiccash", 0) + "");

			TextView bonusCash = (TextView) premiumDialog.findViewById(R.id.bonusbakiyem);

			activity.bonusCashView = bonusCash;
			bonusCash.setText(activity.prefs.getInt("bonuscash", 0) + "");
			Button push = (Button) premiumDialog.findViewById(R.id.puskapat);
			Button creditButton = (Button) premiumDialog.findViewById(R.id.kredial);

			Button esnkodu = (Button) premiumDialog.findViewById(R.id.esnkodugir);
			ImageView kredi400 = (ImageView) premiumDialog.findViewById(R.id.kredial400);
			ImageView kredi800 = (ImageView) premiumDialog.findViewById(R.id.kredial800);
			ImageView kredi1600 = (ImageView) premiumDialog.findViewById(R.id.kredial1600);
			ImageView kredi3200 = (ImageView) premiumDialog.findViewById(R.id.kredial3200);
			ImageView kredi6400 = (ImageView) premiumDialog.findViewById(R.id.kredial6400);
			ImageView shopier = (ImageView) premiumDialog.findViewById(R.id.shopierAc);

			activity.balanceView.setOnClickListener(new BalanceClickListener(
					activity));
			activity.bonusCashView.setOnClickListener(new BonusClickListener(
					activity));

			final ListView liste = (ListView) premiumDialog
					.findViewById(R.id.liste);

			final LinearLayout kredilerlayout = (LinearLayout) premiumDialog
					.findViewById(R.id.kredilerlayout);

			String serverName = activity.prefs.getString("serveradi", "ARES");
			if (serverName.equals("DIEZ")) {
				kredi1600.setBackgroundDrawable(activity.getResources()
						.getDrawable(R.drawable.kredi1600_diez));
				kredi3200.setBackgroundDrawable(activity.getResources()
						.getDrawable(R.drawable.kredi3200_diez));
				kredi6400.setBackgroundDrawable(activity.getResources()
						.getDrawable(R.drawable.kredi6400_diez));
			}

			esnkodu.setOnClickListener(new RedeemCodeClickListener(activity,
					premiumDialog));
			final ScrollView scview = (ScrollView) premiumDialog
					.findViewById(R.id.scview);
			liste.setVisibility(View.VISIBLE);
			kredilerlayout.setVisibility(View.GONE);
			activity.creditsVisible = false;
			scview.setVisibility(View.GONE);
			creditButton
					.setOnClickListener(new CreditsButtonListener(
							activity, creditButton, liste, scview,
							kredilerlayout, premiumDialog));
			push.setOnClickListener(new PurchaseButtonListener(activity,
					premiumDialog));
			kredi400.setOnClickListener(new Credit400Listener(activity,
					premiumDialog));
			kredi800.setOnClickListener(new SmallCoinPurchaseListener(activity,
					premiumDialog));
			kredi1600.setOnClickListener(new LargeCoinPurchaseListener(
					activity, premiumDialog));
			kredi3200.setOnClickListener(new Credit3200Listener(activity,
					premiumDialog));
			kredi6400.setOnClickListener(new Credit6400Listener(activity,
					premiumDialog));

			shopier.setOnClickListener(new ShopierListener(activity,
					premiumDialog));

			activity.premiumListAdapter = new PremiumListAdapter(activity, activity.storeItems);
			liste.setAdapter(activity.premiumListAdapter);
		}
	}

    public ImageView backgroundImage3;
    public Button settingsButton;

    public Dialog itemShopDialog;
    public TextView coinsText;
    public Button allItemsButton;
    public Button upgradeButton;
    public Button sellButton;
    public Button storageButton;
    public Button categoryTabButton;
    public Button shopButton;
    public Button infoButton;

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
     * Null until the server's "fiyatlar" reply fills it. setupShopDialog and every buy handler call a(...) on it directly.
     */
    public JSONObject shopPrices = null;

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
                    (Integer.parseInt(shopPrices.get("bus").toString())) + " Coins");
            trinacoins.setText
                    (NumberFormat.getNumberInstance(Locale.getDefault()).format(Integer.parseInt(shopPrices.get("trina").toString())) + " Coins");
            accessorycoins.setText
                    (NumberFormat.getNumberInstance(Locale.getDefault()).format(Integer.parseInt(shopPrices.get("accessory").toString())) + " Coins");
            kirmizikutucoins.setText
                    (NumberFormat.getNumberInstance(Locale.getDefault()).format(Integer.parseInt(shopPrices.get("kirmizikutu").toString())) + " Coins");
            yesilkutucoins.setText
                    (NumberFormat.getNumberInstance(Locale.getDefault()).format(Integer.parseInt(shopPrices.get("yesilkutu").toString())) + " Coins");
            mavikutucoins.setText
                    (NumberFormat.getNumberInstance(Locale.getDefault()).format(Integer.parseInt(shopPrices.get("mavikutu").toString())) + " Coins");
            turuncukutucoins.setText
                    (NumberFormat.getNumberInstance(Locale.getDefault()).format(Integer.parseInt(shopPrices.get("turuncukutu").toString())) + " Coins");
            gumuskutucoins.setText
                    (NumberFormat.getNumberInstance(Locale.getDefault()).format(Integer.parseInt(shopPrices.get("gumuskutu").toString())) + " Coins");
            // All five yakmalik labels read the same "yakmalikitem" key, and the matching buy
            // handlers below charge that same key.
            yakmalik1coins.setText
                    (NumberFormat.getNumberInstance(Locale.getDefault()).format(Integer.parseInt(shopPrices.get("yakmalikitem").toString())) + " Coins");
            yakmalik2coins.setText
                    (NumberFormat.getNumberInstance(Locale.getDefault()).format(Integer.parseInt(shopPrices.get("yakmalikitem").toString())) + " Coins");
            yakmalik3coins.setText
                    (NumberFormat.getNumberInstance(Locale.getDefault()).format(Integer.parseInt(shopPrices.get("yakmalikitem").toString())) + " Coins");
            yakmalik4coins.setText
                    (NumberFormat.getNumberInstance(Locale.getDefault()).format(Integer.parseInt(shopPrices.get("yakmalikitem").toString())) + " Coins");
            yakmalik5coins.setText
                    (NumberFormat.getNumberInstance(Locale.getDefault()).format(Integer.parseInt(shopPrices.get("yakmalikitem").toString())) + " Coins");
            manapot240coins.setText(NumberFormat.getNumberInstance(Locale.getDefault()).
                    format(Integer.parseInt(shopPrices.get("manapot240coins").toString())) + " Coins");
            manapot480coins.setText(NumberFormat.getNumberInstance(Locale.getDefault()).
                    format(Integer.parseInt(shopPrices.get("manapot480coins").toString())) + " Coins");
            manapot960coins.setText(NumberFormat.getNumberInstance(Locale.getDefault()).
                    format(Integer.parseInt(shopPrices.get("manapot960coins").toString())) + " Coins");
            manapot1920coins.setText(NumberFormat.getNumberInstance(Locale.getDefault()).
                    format(Integer.parseInt(shopPrices.get("manapot1920coins").toString())) + " Coins");
        }
        catch (JSONException e)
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
                    purchaseItem("manapot240", "Potion of Intelligence (1 Adet)", Integer.parseInt(shopPrices.get("manapot240coins").toString()), true);

                }
                catch (JSONException e)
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
                    purchaseItem("manapot480", "Potion of Sagacity (1 Adet)", Integer.parseInt(shopPrices.get("manapot480coins").toString()), true);

                }
                catch (JSONException e)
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
                    purchaseItem("manapot960", "Potion of Wisdom (1 Adet)", Integer.parseInt(shopPrices.get("manapot960coins").toString()), true);
                }
                catch (JSONException e)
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
                    purchaseItem("manapot1920", "Potion of Soul (1 Adet)", Integer.parseInt(shopPrices.get("manapot1920coins").toString()), true);
                }
                catch (JSONException e)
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
                    purchaseItem("trina", "Trina (1 Adet)", Integer.parseInt(shopPrices.get("trina").toString()), true);
                }
                catch (JSONException e)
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
                    purchaseItem("bus", "Blessed Upgrade Scroll (20 Adet)", Integer.parseInt(shopPrices.get("bus").toString()), true);
                }
                catch (JSONException e)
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
                    purchaseItem("accessory", "Accessory Compound Scroll (1 Adet)", Integer.parseInt(shopPrices.get("accessory").toString()), true);

                }
                catch (JSONException e)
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
                    purchaseItem("turuncukutusayisi", "Orange Treasure Chest", Integer.parseInt(shopPrices.get("turuncukutu").toString()), true);
                }
                catch (JSONException e)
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
                    purchaseItem("gumuskutusayisi", "Silver Treasure Chest", Integer.parseInt(shopPrices.get("gumuskutu").toString()), true);
                }
                catch (JSONException e)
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
                    purchaseItem("mavikutusayisi", "Blue Treasure Chest", Integer.parseInt(shopPrices.get("mavikutu").toString()), true);
                }
                catch (JSONException e)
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
                    purchaseItem("kirmizikutusayisi", "Red Treasure Chest", Integer.parseInt(shopPrices.get("kirmizikutu").toString()), true);
                }
                catch (JSONException e)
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
                    purchaseItem("yesilkutusayisi", "Green Treasure Chest", Integer.parseInt(shopPrices.get("yesilkutu").toString()), true);
                }
                catch (JSONException e)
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
                    confirmPurchase("maul", "Maul (+8)", Integer.parseInt(shopPrices.get("yakmalikitem").toString()));

                }
                catch (JSONException e)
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
                    confirmPurchase("bow", "Bow (+8)", Integer.parseInt(shopPrices.get("yakmalikitem").toString()));

                }
                catch (JSONException e)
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
                    confirmPurchase("woodstaff", "Wood Staff (+8)", Integer.parseInt(shopPrices.get("yakmalikitem").toString()));

                }
                catch (JSONException e)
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
                    confirmPurchase("stiletto", "Stiletto (+8)", Integer.parseInt(shopPrices.get("yakmalikitem").toString()));

                }
                catch (JSONException e)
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
                    confirmPurchase("twohanded", "Two-Handed Sword (+8)", Integer.parseInt(shopPrices.get("yakmalikitem").toString()));
                }
                catch (JSONException e)
                {
                    e.printStackTrace();
                }

            }
        });
    }

public int progressValue = 0, monsterType = 0;

public SharedPreferences.Editor prefsEditor;

public MediaPlayer ambientMusic, effectPlayer, ambientPlayer;
public Button extraButton, cancelButton, confirmButton;
public Button listAllButton, listDescButton, listLevelButton, listTypeButton;

public RelativeLayout layoutSlot024;
public Button buttonSlot08;

public ImageView iconSlot050, iconSlot056;

public TextView labelSlot096;

public short idleCounter = 0;

public boolean busy = false;
public boolean skillReady = true;

public String monsterId = "";

public ImageView clanImage, coinIcon;
public boolean backgroundMusicOn = true;

// --- Collaborators ---

public c_2 billingHelper;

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
    sectionTypeLabel.setText("(" + itemDetails[3] + " Item)");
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
    if (itemDetails[3].equals("Unique")) {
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
                        JSONObject sellItemData = new JSONObject();
                        try {
                            sellItemData.put("pazarid", rowParts[0]);
                            sellItemData.put("slot", "" + itemSlot);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if (!loadingDialog.isShowing() && !isFinishing()) {
                            loadingDialog.show();
                        }
                        SessionHolder.primarySocket.emit(SessionHolder.mainSession.b(""), sellItemData);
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
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    } else {
        JSONObject payload = new JSONObject();
        try {
            payload.put("sellid", slotId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (!loadingDialog.isShowing() && !isFinishing()) {
            loadingDialog.show();
        }
        SessionHolder.primarySocket.emit(SessionHolder.mainSession.b(""), payload);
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
        JSONObject sendData = new JSONObject();
        try {
            sendData.put("cashname", s);
            sendData.put("token", strToken);
            sendData.put("orderid", strOderId);
            sendData.put("time", purchaseTime);
        } catch (JSONException e2) {
            e2.printStackTrace();
        }
        if (!loadingDialog.isShowing() && !isFinishing()) {
            loadingDialog.show();
        }
        SessionHolder.primarySocket.emit(SessionHolder.mainSession.b(""), sendData);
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
    SessionHolder.primarySocket.disconnect();
    super.onDestroy();
    android.os.Process.killProcess(android.os.Process.myPid());
}

// ----- Ads -----
// Creates an ad for the given unit id and starts loading it.
public RewardedAd loadAd(String str) {
    RewardedAd build = new RewardedAd(this, str);
    RewardedAdLoadCallback loadCallback = new RewardedAdLoadCallback() {
    };
    AdRequest.Builder requestBuilder = new AdRequest.Builder();
    requestBuilder.testDevices.add("");
    AdRequest adRequest = new AdRequest(requestBuilder);
    RewardedAdImpl adImpl = build.impl;
    try {
        adImpl.loader.loadAd(AdRequestParcel.create(adImpl.context, adRequest), new RewardedAdLoadCallbackWrapper(loadCallback));
    } catch (RemoteException e) {
        AdsLog.error("#007 Could not call remote method.", e);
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
        String[] skillInfo = this.skillData.get("skill_" + this.prefs.getInt("charjob", 0) + "_" + skillID).split("#");
        if (this.prefs.getInt("currentmana", 500) >= Integer.parseInt(skillInfo[3])) {
            this.skillReady = false;
            JSONObject payload = new JSONObject();
            try {
                payload.put("monsterid", this.monsterId);
                payload.put("skill", skillID);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            SessionHolder.primarySocket.emit(SessionHolder.mainSession.b(""), payload);
            if (this.armorImage.getVisibility() == View.VISIBLE) {
                Animation shake = new TranslateAnimation(-5.0f, 5.0f, 0.0f, 0.0f);
                shake.setDuration(20);
                shake.setRepeatMode(Animation.REVERSE);
                shake.setRepeatCount(5);
                this.avatarImage.startAnimation(shake);
            }
            addChatMessage("Using " + skillInfo[0], "#ffff00");
            button.setEnabled(false);
            onSkillCast();
            CircleDisplay circleButton = (CircleDisplay) findViewById(getResources().getIdentifier("skillbar" + skillID + "circle", "id", getPackageName()));
            playCooldownAnimation(button, "skill_" + this.prefs.getInt("charjob", 0) + "_" + skillID, Integer.parseInt(skillInfo[2]) * 1000, circleButton);
            playSound(this.prefs.getInt("charjob", 0) == 3 ? R.raw.fire_attack_0 : R.raw.big_swing);
            playBackgroundSound(getResources().getIdentifier("monster_struck_" + this.monsterType, "raw", getPackageName()));
            new Handler().postDelayed(new SkillReadyTask(this), 1000L);
            return;
        }
        Toast.makeText(this, "Yetersiz mana.", Toast.LENGTH_SHORT).show();
        return;
    }
    addChatMessage(msg, "#95a5a6");
}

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

    public TextView equipSlot10Count;
    public TextView itemSlot1Count;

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

    public PercentRelativeLayout layoutSlot007;
    public ImageView equipSlot1Icon;
    public PercentRelativeLayout hpPanel;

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

    public TextView accessoryText;
    public ImageView itemSlot1Icon;
    public PercentRelativeLayout layoutG7;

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

    public ImageView itemSlot7Icon;
    public PercentRelativeLayout fightLayout;
    public ImageView itemSlot8Icon;
    public ImageView itemSlot9Icon;
    public Spinner filterSpinner;
    public Button attackScrollButton;
    public ImageView filterIcon;
    public ImageView goldIcon;

    public ImageView iconSlot097;
    public TextView equipSlot1Count;
    public TextView equipSlot2Count;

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
        activity.superOnBackPressed();
    }

    public static void playSoundOf(MainActivity activity, int soundId) {
        activity.playSound(soundId);
    }

    public static void superBackPressedAlt(MainActivity activity) {
        activity.superOnBackPressed();
    }

    // The accessors above reach the activity's own back handling through this bridge.
    public void superOnBackPressed() {
        super.onBackPressed();
    }

    // Runs a numbered message-box action without the box (the codes of showMessageDialog):
    // 2 store page, 3 restart, 4 disconnect and close, 5 web shop.
    public void runAction(int function) {
        if (function == 2) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.braravik.magicanvil")));
        } else if (function == 3) {
            SessionHolder.primarySocket.disconnect();
            Intent intent2 = getIntent();
            finish();
            startActivity(intent2);
        } else if (function == 4) {
            if (SessionHolder.primarySocket != null && SessionHolder.primarySocket.connected())
                SessionHolder.primarySocket.disconnect();
            finish();
        } else if (function == 5) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://shop.example/store")));
        }
    }

    // A cast spends mana, so the mana bar is redrawn from prefs.
    public void onSkillCast() {
        updateManaBar();
    }

    // Views that ButtonBlinker (scroll timers) and ItemPreviewTask reach; bound with the screen's layout.
    public ImageView iconSlot002, iconSlot005, dayImageG;
    public Button buttonSlot26;
    public TextView labelSlot050, labelSlot070;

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
                if (parts[5].equals("taki")) {

                    int grade = prefs.getInt("itemslot" + i + "count", 0) - 1;

                    itemText.setText("(+" + grade + ")");

                } else if (parts[3].equals("Lune")) {

                    itemText.setText("");
                    itemText.setVisibility(View.INVISIBLE);

                } else {

                    int grade = prefs.getInt("itemslot" + i + "count", 0);

                    itemText.setText("(+" + grade + ")");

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
            trinaIcon.setVisibility(View.INVISIBLE);

            trinaCountText.setVisibility(View.INVISIBLE);

        } else if (!prefs.getString("itemslot34", "null").equals("null")) {
            trinaIcon.setBackgroundDrawable(getResources().getDrawable(appContext.getResources().getIdentifier("trina", "drawable", appContext.getPackageName())));
            trinaCountText.setText(prefs.getInt("", 1) + "");
            if (itemType.equals("hepsi") || itemType.equals("upgrade"))
                trinaIcon.animate().alpha((float) 1.0);
            else
                trinaIcon.animate().alpha((float) 0.3);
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

                    JSONObject sendMessage = new JSONObject();

                    try {

                        sendMessage.put("itemname", itemName);

                    } catch (JSONException ex) {
                        ex.printStackTrace();
                    }
                    if (!loadingDialog.isShowing() && !MainActivity.this.isFinishing()) {
                        loadingDialog.show();
                    }

                    SessionHolder.primarySocket.emit(SessionHolder.mainSession.b(""), sendMessage);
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
        categoryTabButton.callOnClick();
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
        trinaIcon.setVisibility(View.INVISIBLE);
        busIcon.setVisibility(View.INVISIBLE);
        accessoryText.setVisibility(View.INVISIBLE);
        trinaCountText.setVisibility(View.INVISIBLE);
        busText.setVisibility(View.INVISIBLE);

        lastClickTime = 0;
        lastActionTime = 0;

        goldText.setText("0");
        coinsText.setText("0");
        expText2.setText("0");
        labelSlot073.setText("0");

        removeTextBackground(getApplicationContext(), bottomBar);
        hpPanel.setVisibility(View.INVISIBLE);
        bagPanel.setVisibility(View.INVISIBLE);
    }

	public Button menuButton;
	public Button panelButton;
	public Button toolButton;

	public Button sideButton;
	public Dialog itemDetailDialog;
	public Button optionButton;
	public PercentRelativeLayout overlayLayout;

	public ImageView iconImage;

	public Spinner slotSpinner;

	public ImageView frameImage;

	public boolean isBusy = false;

	// Coin limit; items are not sold to Charon when the proceeds would pass it
	public long maxCoins = 70000000000L;
	public String labelTextC = "";
	public String labelTextH = "";
	public String labelTextI = "";
	public String labelTextJ = "";

	public int lastSelectedId = 0;

	public void purchaseItem(final String itemName, final String itemDisplayName, final int itemPrice, boolean canMultiBuy){
		pendingItemName = itemName;
		String purchaseMessage = null;

		boolean canBuy = getCoins()>=itemPrice;
		if(!canBuy){
			purchaseMessage = itemDisplayName + " almak için coins yetmiyor. Reklam izleyerek coins kazanabilirsin.";
		} else {
			boolean hasEmptySlot = false;
			if(!canMultiBuy) {
				for (int ig = 1; ig < 33; ig++) {
					if (prefs.getInt("itemslot" + ig + "count", 0) == 0) {
						hasEmptySlot = true;
						break;
					}
				}
			}
			if(hasEmptySlot|| canMultiBuy){
				final String buyItem = itemName;
				final int singlecost = itemPrice;
				final Dialog d = new Dialog(MainActivity.this);
				d.requestWindowFeature(Window.FEATURE_NO_TITLE);
				d.setContentView(R.layout.itemekle_satinal);
				d.setCancelable(false);
				d.show();
				Button exit3 = d.findViewById(R.id.iptal);
				Button purchaseExit3 = d.findViewById(R.id.tamam);
				final TextView coinsDeposited = d.findViewById(R.id.kaccoinseder);
				TextView textYazi = d.findViewById(R.id.textYazi);
				final EditText editCount=d.findViewById(R.id.txtkacadet);
				editCount.setText("1");
				coinsDeposited.setText("Tutar: " + NumberFormat.getNumberInstance(Locale.getDefault()).format(itemPrice) + " coins");
				editCount.addTextChangedListener(new TextWatcher() {
					@Override
					public void onTextChanged(CharSequence s, int start, int before, int count) {

					}

					@Override
					public void beforeTextChanged(CharSequence s, int start, int count, int after) {

					}

					@Override
					public void afterTextChanged(Editable s) {
						String coinsText;
						if(editCount.getText().toString().equals("")||editCount.getText().toString().length()==0){
							coinsText = "Kaç adet item alacağını yaz.";
						}
						else if(editCount.getText().toString().startsWith("0")){
							coinsText = "Adet sayısı sıfır olmaz.";
						}
						else {
							coinsText = "Tutar: " + NumberFormat.getNumberInstance(Locale.getDefault()).format((long) Integer.parseInt(editCount.getText().toString())*singlecost) + " coins";
						}
						coinsDeposited.setText(coinsText);
					}
				});
				int maxitemcount=100;
				if(canMultiBuy) {
					editCount.setSelection(1);
					editCount.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							editCount.setSelection(editCount.getText().length());
						}
					});

				}
				else{
					editCount.setVisibility(View.GONE);
				}

				if (buyItem.startsWith("manapot")){
					setMaxLength(editCount, 3);
					maxitemcount=1000;
				}

				purchaseExit3.setText("Evet");
				exit3.setText("Vazgeç");
				String textYaz = NumberFormat.getNumberInstance(Locale.getDefault()).format(itemPrice) + " karşılığında " + itemDisplayName + " almak istediğine emin misin?";
				textYazi.setText(textYaz);
				exit3.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						d.dismiss();
					}
				});
				final int finalMaxitemcount = maxitemcount;
				purchaseExit3.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						Toast mesaj;
						if (!editCount.getText().toString().trim().matches("")) {
							final int adet = Integer.parseInt(editCount.getText().toString());
							if (adet < (short) finalMaxitemcount && adet>0) {
								if (getCoins() >= ((long) itemPrice*adet)) {
									JSONObject send = new JSONObject();
									try {

										send.put("alinanitem", buyItem);
										send.put("alinanitemsayisi", String.valueOf(adet));
									} catch (JSONException e) {
										e.printStackTrace();
									}
									if (!loadingDialog.isShowing()) {
										if (!MainActivity.this.isFinishing()) {
											loadingDialog.show();
										}
									}

									SessionHolder.primarySocket.emit(SessionHolder.mainSession.b(""), send);
									d.dismiss();

								} else {
									mesaj = Toast.makeText(MainActivity.this, adet + " paket " + itemDisplayName + " alabilmen için " + NumberFormat.getNumberInstance(Locale.getDefault()).format((long) itemPrice * adet) + " coins gerekiyor", Toast.LENGTH_LONG);
									mesaj.show();
								}
							} else {

								mesaj = Toast.makeText(MainActivity.this, " En az 1 en fazla " + ((short) finalMaxitemcount - 1) + " item eklenebilir." , Toast.LENGTH_LONG);
								mesaj.show();

							}
						} else {
							mesaj = Toast.makeText(MainActivity.this, "Kaç adet alacağını yaz.", Toast.LENGTH_LONG);
							mesaj.show();

						}

					}

				});
			}else {
				purchaseMessage = "Üzerinde boş slot yok.";
			}
		}
		if (!TextUtils.isEmpty(purchaseMessage)){
			Toast fix = Toast.makeText(MainActivity.this, purchaseMessage, Toast.LENGTH_LONG);
			fix.show();
		}

	}
	public void storeItemInInn(String itemSlot){
		boolean hasFreeHostessSlot = false;
		String message = "";

		for(int ig=1;ig<prefs.getInt("innmaxitemslot", 26);ig++){
			if(prefs.getInt("innslot" + ig + "count", 0)==0){
				hasFreeHostessSlot = true;
				break;
			}
		}
		if(prefs.getString("itemslot"+itemSlot, "null").equals("null")){
			message = "Bu item sende gözükmüyor. Yer değiştirmiş veya üzerine giymiş olabilirsin.";
		}else if(!upgradeSlotKey.equals("") || !firstAccessory.equals("") || !secondAccessory.equals("")
				|| !thirdAccessory.equals("")){
			message = "Upgrade işlemini bekleyen item var. Önce onları iptal et.";
		}else{
			String serverItem = prefs.getString("itemslot"+itemSlot, "null")+prefs.getInt("itemslot" + itemSlot + "count", 0);
			String target = itemData.get(serverItem);
			String[] data = target.split("#");
			if(hasFreeHostessSlot){
				categoryTabButton.callOnClick();
				allItemsButton.callOnClick();
				JSONObject send = new JSONObject();
				try {
					send.put("itemslot", itemSlot);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				if(!loadingDialog.isShowing()){
					if(!MainActivity.this.isFinishing() ){
						loadingDialog.show();
					}
				}
				SessionHolder.primarySocket.emit(SessionHolder.mainSession.b(""), send);

			}else{
				message = new StringBuilder("Inn hostess'te yer kalmamış. Max ")
						.append(prefs.getInt("innmaxitemslot", 26) - 1).append(" item ekleyebilirsin. Daha fazla item slotu için premium almayı unutma!")
						.toString();
			}
		}
		if(!TextUtils.isEmpty(message)){
			Toast fix = Toast.makeText(MainActivity.this, message, Toast.LENGTH_LONG);
			fix.show();
		}

	}

	public void sellItem(final String itemSlot){
		String message = "";

		if(prefs.getString("itemslot"+itemSlot, "null").equals("null")){
			message = "Bu item sende gözükmüyor. Yer değiştirmiş veya üzerine giymiş olabilirsin.";
		}else if(!upgradeSlotKey.equals("") || !firstAccessory.equals("") || !secondAccessory.equals("")
				|| !thirdAccessory.equals("")){
			message = "Upgrade işlemini bekleyen item var. Önce onları iptal et.";
		}else{
			final Dialog ConfirmDialog = new Dialog(MainActivity.this);
			ConfirmDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			ConfirmDialog.setContentView(R.layout.message_box);
			ConfirmDialog.setCancelable(false);
			ConfirmDialog.show();
			Button cancel_button = ConfirmDialog.findViewById(R.id.iptal);
			Button confirm_button = ConfirmDialog.findViewById(R.id.tamam);
			TextView textYazi = ConfirmDialog.findViewById(R.id.textYazi);
			cancel_button.setOnClickListener(new OnClickListener() {

				public void onClick(View v) {
					ConfirmDialog.dismiss();
				}
			});
			final long price;
			String itemName = prefs.getString("itemslot"+itemSlot, "null");
			String serverItem = itemName+prefs.getInt("itemslot" + itemSlot + "count", 0);
			String target = itemData.get(serverItem);
			String[] data = target.split("#");
			// Sale price depends on the item kind and its upgrade count
			if(data[5].equals("taki")){
				price = 250000*prefs.getInt("itemslot" + itemSlot + "count", 0);
			}
			else if(!data[3].equals("Unique")){
				if(data[3].equals("Lune")){
					price = 0+(Integer.parseInt(data[9])*prefs.getInt("itemslot" + itemSlot + "count", 0));
				}
				else if(itemName.equals("maul") || itemName.equals("woodstaff") || itemName.equals("twohanded") || itemName.equals("bow") || itemName.equals("stiletto")){
					price = 10000;
				}
				else{
					price = 25000*prefs.getInt("itemslot"+itemSlot+"count", 0);
				}
			}
			else{
				price = 50000*prefs.getInt("itemslot" + itemSlot + "count", 0);
			}

			String textYaz;
			textYaz = new StringBuilder("Itemini Charon'a satmak istediğinden emin misin? Bu item yerine sana ")
					.append(NumberFormat.getNumberInstance(Locale.getDefault()).format(price))
					.append(" coins eklenecektir.").toString();

			textYazi.setText(textYaz);
			cancel_button.setText("Vazgeç");
			confirm_button.setText("Evet Sil");
			confirm_button.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					long totalCoins = Long.parseLong(String.valueOf(getCoins()))+price;
					if(totalCoins > maxCoins){
						Toast fix = null;

						fix = Toast.makeText(MainActivity.this, new StringBuilder("Coinsin ")
								.append(maxCoins/100000000L).append(" GB'yi aştığı için item silinemedi.").toString(), Toast.LENGTH_LONG);
						fix.setGravity(Gravity.CENTER, 0, 0);

						fix.show();
						ConfirmDialog.dismiss();

					}else{

						if(!prefs.getString(new StringBuilder("itemslot").append(itemSlot).toString(), "null").equals("null")){
							JSONObject send = new JSONObject();
							try {
								send.put("itemslot", itemSlot);
							} catch (JSONException e) {
								e.printStackTrace();
							}
							if(!loadingDialog.isShowing()){
								if(!MainActivity.this.isFinishing() ){
									loadingDialog.show();
								}
							}
							SessionHolder.primarySocket.emit(SessionHolder.mainSession.b(""), send);
							ConfirmDialog.dismiss();
							if(itemDetailDialog!=null && itemDetailDialog.isShowing() ){
								if(!MainActivity.this.isFinishing() ){
									itemDetailDialog.dismiss();
								}
							}
						}else{
							Toast.makeText(MainActivity.this, "Item bulunamadı.", Toast.LENGTH_LONG).show();
							if(itemDetailDialog!=null && itemDetailDialog.isShowing() ){
								if(!MainActivity.this.isFinishing() ){
									itemDetailDialog.dismiss();
								}
							}
							ConfirmDialog.dismiss();
						}
					}
					categoryTabButton.callOnClick();
					allItemsButton.callOnClick();
				}
			});

		}
		if(!TextUtils.isEmpty(message)){
			Toast fix = Toast.makeText(MainActivity.this, message, Toast.LENGTH_LONG);
			fix.show();
		}

	}

	public void showItemDetails(final String itemSlot){
		if(!prefs.getString("itemslot"+itemSlot, "null").equals("null")){
			itemDetailDialog  = new Dialog(this);
			itemDetailDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			itemDetailDialog.setContentView(R.layout.itemdetay);
			itemDetailDialog.setCancelable(true);
			itemDetailDialog.show();
			Button exit = (Button) itemDetailDialog.findViewById(R.id.detaykapa);
			TextView itemjob = (TextView) itemDetailDialog.findViewById(R.id.itemtur);
			TextView itemnames = (TextView) itemDetailDialog.findViewById(R.id.itemismi);
			TextView stats0f = (TextView) itemDetailDialog.findViewById(R.id.normalozellik);
			TextView stats1 = (TextView) itemDetailDialog.findViewById(R.id.verilenozellik);
			TextView stats2 = (TextView) itemDetailDialog.findViewById(R.id.ekstraozellik);
			TextView stats3 = (TextView) itemDetailDialog.findViewById(R.id.istenenozellik);
			ImageView itemicon = (ImageView) itemDetailDialog.findViewById(R.id.itemicon);
			TextView delete = (TextView) itemDetailDialog.findViewById(R.id.itemisil);
			TextView storeinn = (TextView) itemDetailDialog.findViewById(R.id.innhostessekoy);
			TextView changeslot = (TextView) itemDetailDialog.findViewById(R.id.yerdegistir);
			Resources res = getResources();
			Resources resThem = appContext.getResources();
			String serverItem = prefs.getString("itemslot"+itemSlot, "null");
			itemicon.setImageDrawable(res.getDrawable(resThem.getIdentifier(serverItem, "drawable", appContext.getPackageName())));
			String ad = "";
			String st0f = "";
			String st1 = "";
			String st2 = "";
			String stats1yeb = "";
			String job = "";
			String slot = "";
			String target = itemData.get(prefs.getString("itemslot"+itemSlot, "null")+prefs.getInt("itemslot" + itemSlot + "count", 0));
			String[] data = target.split("#");

			if(overlayLayout.getVisibility()!=View.VISIBLE){
				delete.setVisibility(View.VISIBLE);
				changeslot.setVisibility(View.VISIBLE);
				storeinn.setVisibility(View.VISIBLE);
			}
			changeslot.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View view) {
					String message = "";
					if(upgradeSlotKey.equals("") && firstAccessory.equals("") && secondAccessory.equals("") && thirdAccessory.equals("")){
						lastSelectedId = Integer.parseInt(itemSlot);
						if(prefs.getString("itemslot"+lastSelectedId, "null").equals("null")){
							message = "Bu item sende gözükmüyor. Yer değiştirmiş veya üzerine giymiş olabilirsin.";
							lastSelectedId = 0;
						}
						else{
							dialogBusy = true;
							Toast fix = Toast.makeText(MainActivity.this, "Itemi hangi slotla değiştireceğini seç.", Toast.LENGTH_LONG);
							fix.show();
							// Mark every empty inventory slot as a possible target
							for(int yg=1;yg<33;yg++) {
								if (prefs.getString("itemslot" + yg, "null").equals("null")) {
									ImageView emptySlot = (ImageView) MainActivity.this.findViewById(MainActivity.this.getResources()
											.getIdentifier("itemslot" + yg, "id", MainActivity.this.getPackageName()));
									emptySlot.setBackgroundDrawable(MainActivity.this.getResources().getDrawable(appContext.getResources()
											.getIdentifier("itemyok", "drawable", appContext.getPackageName())));
									emptySlot.setVisibility(View.VISIBLE);
								}
							}
						}
					}
					else{
						message = "Upgrade işlemini bekleyen item var. Önce onları iptal et.";
					}
					if(!TextUtils.isEmpty(message)){
						Toast fix = Toast.makeText(MainActivity.this, message, Toast.LENGTH_LONG);
						fix.show();
					}
					if(itemDetailDialog!=null && itemDetailDialog.isShowing() ){
						if(!MainActivity.this.isFinishing() ){
							itemDetailDialog.dismiss();
						}
					}
				}
			});
			storeinn.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					storeItemInInn(itemSlot);
				}
			});
			delete.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					sellItem(itemSlot);
				}
			});
			exit.setOnClickListener(new OnClickListener() {

				public void onClick(View v) {
					itemDetailDialog.dismiss();
				}
			});
			if(data[3].equals("Lune")){
				ad = data[4];
			}
			else{
				if(data[5].equals("taki")){
					ad = data[4] + " (+" + (prefs.getInt("itemslot"+itemSlot+"count", 0) - 1) + ")";
				}
				else{
					ad = data[4] + " (+" + prefs.getInt("itemslot" + itemSlot + "count", 0) + ")";
				}
			}
			itemnames.setText(ad);
			itemjob.setText(new StringBuilder("(").append(data[3]).append(" Item)").toString());
			st0f = data[0];
			st0f = st0f.replaceAll("&", "\n");

			st1 = data[1];
			st1 = st1.replaceAll("&", "\n");

			st2 = data[2];
			st2 = st2.replaceAll("&", "\n");

			stats0f.setText(st0f);
			stats2.setText(st1);
			stats3.setText(st2);

			if(data[6].equals("1")){
				job = "Warrior";
			}
			else if(data[6].equals("2")){
				job = "Rogue";
			}
			else if(data[6].equals("3")){
				job = "Mage";
			}
			else if(data[6].equals("4")){
				job = "Priest";
			}
			else if(data[6].equals("5")){
				job = "Warrior & Priest";
			}
			else if(data[6].equals("6")){
				job = "Tüm Joblar";
			}

			if(data[7].equals("1")){
				slot = "Küpe";
			}
			else if(data[7].equals("2")){
				slot = "Kafalık";
			}
			else if(data[7].equals("4")){
				slot = "Kolye";
			}
			else if(data[7].equals("5")){
				slot = "Göğüslük";
			}
			else if(data[7].equals("7")){
				slot = "Sadece Sağ El";
			}
			else if(data[7].equals("8")){
				slot = "Kemer";
			}
			else if(data[7].equals("9")){
				slot = "Sadece Sol El";
			}
			else if(data[7].equals("10")){
				slot = "Yüzük";
			}
			else if(data[7].equals("11")){
				slot = "Donluk";
			}
			else if(data[7].equals("13")){
				slot = "Kolluk";
			}
			else if(data[7].equals("14")){
				slot = "";
			}
			else if(data[7].equals("15")){
				slot = "Çift El";
			}
			else if(data[7].equals("16")){
				slot = "Çift El [Sadece Sağ]";
			}
			else if(data[7].equals("17")){
				slot = "Çift El [Sadece Sol]";
			}
			if(!data[3].equals("Lune")){
				stats1yeb = "[" + job + "] - [" + slot + "]\nTecrübe Puanı: " + data[8];
				stats1.setText(stats1yeb);
			}
			if(data[3].equals("Unique")){
				itemnames.setTextColor(Color.parseColor("#DEC77B"));
				itemjob.setTextColor(Color.parseColor("#DEC77B"));
			}
			else if(data[3].equals("Lune")){
				itemnames.setTextColor(Color.parseColor("#FFFFFF"));
				itemjob.setTextColor(Color.parseColor("#FFFFFF"));
			}

		}

	}

    public Button ithalatButton;

    public Button forgeButton;
    public Button lightForgeButton;
    public Button reserveButton;

    public Button buttonSlot21;
    public Button buttonSlot22;

    public Dialog progressDialog;

    public Dialog cardDialog;
    public Button buttonSlot23;

    public ImageView cardImageOne;
    public ImageView cardImageTwo;

    public int counter = 0;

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
                                int cardBack = resAppC.getIdentifier("", "drawable", appContext.getPackageName());
                                if (cardBack != 0) cardImageTwo.setBackgroundDrawable(res.getDrawable(cardBack));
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
            categoryTabButton.callOnClick();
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

                                    JSONObject params = new JSONObject();
                                    try {
                                        params.put("secilensira", String.valueOf(itemId));
                                        params.put("alinanitemsayisi", String.valueOf(coinsItemCount));
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    if (!MainActivity.this.loadingDialog.isShowing() && !isFinishing()) {
                                        MainActivity.this.loadingDialog.show();
                                    }
                                    SessionHolder.primarySocket.emit(SessionHolder.mainSession.b(""), params);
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

    public TextView locationText;

    public ClipDrawable manaClip;

    public TextView maxTitleText;
    public TextView maxSubtitleText;
    public TextView expText;
    public Dialog jewelryGradeDialog;

    public Dialog upgradeGradeDialog;
    public Button backButton;
    public PercentRelativeLayout rankingLayout;

    public PercentRelativeLayout homeLayout;

    public ImageView maxImage;
    public PercentRelativeLayout storageLayout;

    public PercentRelativeLayout upgradeLayout;
    public Button rankingButton;
    public PercentRelativeLayout zoneChatLayout;

    public PercentRelativeLayout anvilLayout;
    public ListView zoneList;
    public Button chatButton;
    public ImageView anvilIcon;
    public PercentRelativeLayout shopLayout;
    public ListView chatList;
    public Button callButton;
    public PercentRelativeLayout mainMenuLayout;

    public ImageView upgradeIcon;
    public PercentRelativeLayout statusLayout;
    public Button voteButton;

    public PercentRelativeLayout miningLayout;
    public Button zoneActionButton;
    public PercentRelativeLayout maxPopupLayout;
    public ImageView miningImage;

    public Button exitButton;
    public PercentRelativeLayout optionsPanel;

    public TextView manaText;
    public PercentRelativeLayout zonePanel;
    public MediaPlayer mediaPlayer;

    public int screenState = 0;

    public boolean hasVoted = false;
    public boolean zoneListCleared = true;

    public String selectedOption = "";
    public short profanityCount = 0;

    public boolean miningActive = false;
    public int miningFrame = 1;
    public List<ChatMessage> chatMessages = new ArrayList<>();
    public int zoneCounter = 0;
    public short zoneId = 0;
    public short channelId = 0;
    public int merchantSlot = 0;
    public String chatFilter = "";

    public Runnable expUpRunnable = new Runnable() {
        @Override
        public void run() {
            int level = currentIndex;
            animateExpUp(pendingIndex);
        }
    };

    public Runnable expDownRunnable = new Runnable() {
        @Override
        public void run() {
            int level = currentIndex;
            animateExpDown(pendingIndex);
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
                playSound(R.raw.digwp);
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
                Float.parseFloat(prefs.getInt("currentmana", 500) + "F"));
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
                afd.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            mediaPlayer.start();
        }
    }

    /* resetToMoradon*/
    public void resetToMoradon() {
        categoryTabButton.callOnClick();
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
        SessionHolder.primarySocket.emit(SessionHolder.mainSession.b(""), "1");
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
            if (!messageWords[i].isEmpty() && Arrays.asList(profanityList).contains(messageWords[i].toLowerCase())) {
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
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.braravik.magicanvil"));
                            startActivity(intent);
                            return;
                        case 3:
                            SessionHolder.primarySocket.disconnect();
                            Intent intent2 = getIntent();
                            finish();
                            startActivity(intent2);
                            return;
                        case 4:
                            if (dialog.isShowing())
                                dialog.dismiss();

                            if (SessionHolder.primarySocket != null && SessionHolder.primarySocket.connected())
                                SessionHolder.primarySocket.disconnect();

                            finish();
                            return;
                        case 5:
                            Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://shop.example/store"));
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
            JSONObject jSONObject = new JSONObject();

            try {
                jSONObject.put("ZoneID", zoneId);
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
            SessionHolder.primarySocket.emit(SessionHolder.mainSession.b(""), jSONObject);
        }
    }

    /* add chat */
    public void addChatMessage(String text, String color) {
        chatMessages.add(new ChatMessage(text, color));
        ChatAdapter adapter = new ChatAdapter(this, chatMessages);
        chatList.setAdapter(adapter);
        chatList.setSelection(chatList.getCount() - 1);
    }

    //oylamada bir oy seç
    public void adaysec(View view) {
        if (!hasVoted) {
            resetDayButtons();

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

    public Button buttonSlot09;

    public Button buttonSlot10;
    public Dialog buyMerchantDialog;
    public Dialog confirmDialog;
    public Dialog dialogSlot011;

    public Dialog marketListDialog;
    public Dialog priceDialog;

    public Button backButton2;

    public MainController controller;

    public Spinner spinner;

    public ImageView profileImage;

    public boolean active = true;
    public boolean busy2 = false;

    /**
     * Balance shown in labelSlot087. Removing a listing subtracts that slot's price from it.
     */
    public long sellTotal = 0L;
    public long buyPrice = 0L;
    public long buyTotal = 0L;

    public int counterP = 0;

    public void buyitemslotsec(View view) {
        final int slotu = Integer.parseInt(view.getTag().toString());
        if (Integer.parseInt(readPreference("buymerchantitem" + slotu + "arti")) == 0) {
            if (slotu < 5 || premiumLevel != 0) {
                if (!marketListDialog.isShowing() && !isFinishing()) {
                    merchantSlot = slotu;
                    Toast.makeText(MainActivity.this, slotu + ". Slota koymak istediğin itemi seç.", Toast.LENGTH_SHORT).show();
                    marketListDialog.show();
                }
            } else {
                Toast.makeText(MainActivity.this, "Bu bölümleri sadece premiumlu hesaplar seçebilir.", Toast.LENGTH_SHORT).show();
            }
        } else {
            final Button tamam = priceDialog.findViewById(R.id.tamam);
            Button kapat = priceDialog.findViewById(R.id.kapat);
            TextView textYazi = priceDialog.findViewById(R.id.textYazi);
            final EditText editCoins = priceDialog.findViewById(R.id.editCoins);
            tamam.setText("Kaldır");
            priceDialog.show();
            String[] delineditem = itemData.get(readPreference("buymerchantitem" + slotu) + 1).split("#");
            if (delineditem[5].equals("taki")) {
                textYazi.setText(formatNumber(Long.parseLong(readPreference("buymerchantitem" + slotu + "coins"))) + " coinse aradığın " + delineditem[4] + " (+" + (Integer.parseInt(readPreference("buymerchantitem" + slotu + "arti")) - 1) + ") itemini kaldırmak istiyor musun?");
            } else {
                textYazi.setText(formatNumber(Long.parseLong(readPreference("buymerchantitem" + slotu + "coins"))) + " coinse aradığın " + delineditem[4] + " (+" + readPreference("buymerchantitem" + slotu + "arti") + ") itemini kaldırmak istiyor musun?");
            }
            tamam.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    buyTotal -= Long.parseLong(readPreference("buymerchantitem" + slotu + "coins"));
                    TextView fiyat = buyMerchantDialog.findViewById(R.id.buyToplamCoins);
                    fiyat.setText("" + formatNumber(buyTotal));
                    savePreference("buymerchantitem" + slotu + "arti", 0);
                    savePreference("buymerchantitem" + slotu + "coins", 0);
                    savePreference("buymerchantitem" + slotu, "");
                    ImageView imageSlot = buyMerchantDialog.findViewById(getResources().getIdentifier("buyitemslot" + slotu, "id", getPackageName()));
                    TextView textSlot = buyMerchantDialog.findViewById(getResources().getIdentifier("buyitemslot" + slotu + "count", "id", getPackageName()));
                    textSlot.setText("");
                    textSlot.setVisibility(View.INVISIBLE);
                    final Resources resources = getResources();
                    imageSlot.setImageDrawable(resources.getDrawable(R.drawable.itemyok));
                    imageSlot.setBackgroundResource(0);
                    priceDialog.dismiss();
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
            JSONObject m1 = new JSONObject();
            try {
                m1.put("clanid", view.getTag());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            SessionHolder.primarySocket.emit(
                    SessionHolder.mainSession.b(""), m1);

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
                    SessionHolder.primarySocket.emit(SessionHolder.mainSession.b(""), kredi);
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
                    c.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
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
        if (merchantSlot != 0) {

            final int arti = Integer.parseInt(view.getTag().toString());
            savePreference("buymerchantitem" + merchantSlot + "arti", arti);
            final Button tamam = priceDialog.findViewById(R.id.tamam);
            final Button kapat = priceDialog.findViewById(R.id.kapat);
            final TextView textYazi = priceDialog.findViewById(R.id.textYazi);
            final EditText editCoins = priceDialog.findViewById(R.id.editCoins);
            final ImageView imageCoins = priceDialog.findViewById(R.id.coinsimg);
            imageCoins.setVisibility(View.VISIBLE);
            editCoins.setVisibility(View.VISIBLE);
            editCoins.setText("");
            tamam.setText("Al");
            priceDialog.show();
            String[] delineditem = itemData.get(readPreference("buymerchantitem" + merchantSlot) + 1).split("#");
            if (delineditem[5].equals("taki")) {
                textYazi.setText(delineditem[4] + " (+" + (Integer.parseInt(readPreference("buymerchantitem" + merchantSlot + "arti")) - 1) + ") itemini kaça alacaksın?");
            } else {
                textYazi.setText(delineditem[4] + " (+" + readPreference("buymerchantitem" + merchantSlot + "arti") + ") itemini kaça alacaksın?");
            }
            tamam.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (tamam.getText().toString().equals("Al")) {
                        Toast t;
                        if (!editCoins.getText().toString().trim().matches("")) {
                            if (editCoins.getText().toString().length() != 10 || Long.parseLong(editCoins.getText().toString()) <= 7000000000L) {
                                buyPrice = Long.parseLong(editCoins.getText().toString());
                                if (editCoins.getText().length() > 7 && buyPrice > 9999999L && buyPrice < 7000000001L) {
                                    final long a = Long.parseLong(buyTotal + "");
                                    final long b = Long.parseLong(buyPrice + "");
                                    if (a + b <= maxCoins) {
                                        imageCoins.setVisibility(View.GONE);
                                        editCoins.setVisibility(View.GONE);
                                        textYazi.setText("Itemini " + formatNumber(buyPrice) + " coins'e almak için emin misin?");
                                        tamam.setText("Eminim");
                                    } else {
                                        t = Toast.makeText(MainActivity.this, "Koyduğun item fiyatları " + maxCoins / 100000000L + " GB'yi geçmemeli. Yeni ekleyeceğin item en fazla " + formatNumber(maxCoins - buyTotal) + " coins olabilir", Toast.LENGTH_LONG);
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
                        savePreference("buymerchantitem" + merchantSlot + "coins", buyPrice);
                        ImageView imageSlot = buyMerchantDialog.findViewById(getResources().getIdentifier("buyitemslot" + merchantSlot, "id", getPackageName()));
                        TextView textSlot = buyMerchantDialog.findViewById(getResources().getIdentifier("buyitemslot" + merchantSlot + "count", "id", getPackageName()));
                        if (delineditem[5].equals("taki")) {
                            textSlot.setText("(+" + (Integer.parseInt(readPreference("buymerchantitem" + merchantSlot + "arti")) - 1) + ")");
                        } else {
                            textSlot.setText("(+" + readPreference("buymerchantitem" + merchantSlot + "arti") + ")");
                        }
                        final Resources resources = getResources();
                        final Resources resources2 = appContext.getResources();
                        imageSlot.setBackgroundDrawable(resources.getDrawable(resources2.getIdentifier(readPreference("buymerchantitem" + merchantSlot), "drawable", appContext.getPackageName())));
                        textSlot.setVisibility(View.VISIBLE);
                        buyTotal += buyPrice;
                        buyPrice = 0;
                        TextView fiyat = buyMerchantDialog.findViewById(R.id.buyToplamCoins);
                        fiyat.setText("" + formatNumber(buyTotal));
                        priceDialog.dismiss();
                        if (upgradeGradeDialog.isShowing() && !isFinishing()) {
                            upgradeGradeDialog.dismiss();
                        }
                        if (jewelryGradeDialog.isShowing() && !isFinishing()) {
                            jewelryGradeDialog.dismiss();
                        }
                        marketListDialog.dismiss();
                        merchantSlot = 0;
                    }
                }
            });
            kapat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // an unconfirmed grade leaves the slot empty
                    savePreference("buymerchantitem" + merchantSlot + "arti", 0);
                    priceDialog.dismiss();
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
        JSONObject m = new JSONObject();
        try {
            m.put("slot", stringArray[2]);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (!loadingDialog.isShowing() && !isFinishing()) {
            loadingDialog.show();
        }
        SessionHolder.primarySocket.emit(SessionHolder.mainSession.b(""), m);

    }

    public TextView gateZoneText;

    public Button hudButton;
    public LinearLayout gateZoneLayout;
    public ListMultimap<String, String[]> pmHistory;

    public EditText merchantNameInput;

    public Button messageButton;
    public Dialog chatDialog;

    public Dialog messageDialog;
    public Dialog loading;
    public ListView pmListView;
    public Dialog merchantDialog;

    public Button footerButton;
    public Button headerButton;
    public MediaPlayer backgroundPlayer;
    public Button barButton;
    public RelativeLayout overlayLayout2;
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
    /**
     * Slot key plus the slot's level, as a string, forms the key into itemData, so both must
     * be set together.
     */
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

    public int selectedZoneValue = 0;

    public short selectedZoneId = 0;
    public String selectedZoneCode = "";

    public final void playSound(int sound) {
        if (prefs.getBoolean("arkaplansesleri", true)) {
            if (backgroundMusicOn) {
                backgroundPlayer.reset();
                AssetFileDescriptor afd = getResources().openRawResourceFd(sound);
                try {
                    backgroundPlayer.setDataSource(afd.getFileDescriptor(),
                            afd.getStartOffset(), afd.getLength());
                    backgroundPlayer.prepare();
                    afd.close();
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
        removeTextBackground(getApplicationContext(), gateZoneLayout);
        tv_1.setBackgroundDrawable(getResources().getDrawable(R.drawable.gateborder));
    }

    public void gorevislemi(View view) {
        String tag = view.getTag().toString();
        Button b = (Button) view;
        if (b.getText().equals("Görevi Al")) {
            JSONObject params = new JSONObject();
            try {
                params.put("gorevid", tag);
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
            if (!loadingDialog.isShowing() && !isFinishing())
                loadingDialog.show();
            SessionHolder.primarySocket.emit(SessionHolder.mainSession.b(""), params);
            b.setText("Durum");
        } else if (b.getText().equals("Durum")) {
            JSONObject params = new JSONObject();
            try {
                params.put("gorevid", tag);
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
            if (!loadingDialog.isShowing() && !isFinishing())
                loadingDialog.show();
            SessionHolder.primarySocket.emit(SessionHolder.mainSession.b(""), params);
            currentQuestId = tag;
        }
    }

    public void gorevodulleri(View view) {
        String tag = view.getTag().toString();
        JSONObject params = new JSONObject();
        try {
            params.put("gorevid", tag);
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        if (!loadingDialog.isShowing() && !isFinishing())
            loadingDialog.show();
        SessionHolder.primarySocket.emit(SessionHolder.mainSession.b(""), params);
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
                            JSONObject data = new JSONObject();
                            try {
                                data.put("PMUser", name);
                                data.put("Message", filterProfanity(messageInput.getText().toString()));
                                pmHistory.put(name, new String[]{prefs.getString("strKnightUser", "null"), filterProfanity(messageInput.getText().toString().trim()), "0"});

                                buildItemList();
                            } catch (JSONException ex) {
                                ex.printStackTrace();
                            }
                            SessionHolder.primarySocket.emit(SessionHolder.mainSession.b(""), data); // SEND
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
        if (overlayLayout2.getVisibility() == View.VISIBLE || name.equals(prefs.getString("strKnightUser", "null")) || prefs.getString("strKnightUser", "null").equals("null"))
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
                        JSONObject data = new JSONObject();
                        try {
                            data.put("charid", playerName);
                        } catch (JSONException ex) {
                            ex.printStackTrace();
                        }
                        SessionHolder.primarySocket.emit(SessionHolder.mainSession.b(""), data);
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
                        JSONObject data = null;
                        try {
                            data = new JSONObject();
                            data.put("TradestrCharID", playerName);
                        } catch (JSONException ex) {
                            ex.printStackTrace();
                        }
                        SessionHolder.primarySocket.emit(SessionHolder.mainSession.b(""), data);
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
                    JSONObject data = new JSONObject();
                    try {
                        data.put("charid", playerName);
                    } catch (JSONException ex) {
                        ex.printStackTrace();
                    }
                    if (!loadingDialog.isShowing() && !isFinishing()) {
                        loadingDialog.show();
                    }
                    SessionHolder.primarySocket.emit(SessionHolder.mainSession.b(""), data);
                }
            });
            buypazarinigor.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    menuDialog.dismiss();
                    view.setEnabled(false);
                    JSONObject data = new JSONObject();
                    try {
                        data.put("charid", playerName);
                    } catch (JSONException ex) {
                        ex.printStackTrace();
                    }
                    if (!loadingDialog.isShowing() && !isFinishing()) {
                        loadingDialog.show();
                    }
                    SessionHolder.primarySocket.emit(SessionHolder.mainSession.b(""), data);
                }
            });
            pazarkur.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    pazarkur.setEnabled(false);
                    if (popupDialog != null && popupDialog.isShowing())
                        popupDialog.dismiss();
                    if (!loadingDialog.isShowing() && !isFinishing()) {
                        loadingDialog.show();
                    }
                    SessionHolder.primarySocket.emit(SessionHolder.mainSession.b(""), "1");
                    merchantNameInput.setText(playerName);
                    menuDialog.dismiss();
                    openPrivateMerchant();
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
                            JSONObject data = new JSONObject();
                            try {
                                data.put("charid", playerName);
                            } catch (JSONException ex) {
                                ex.printStackTrace();
                            }
                            if (!loadingDialog.isShowing() && !isFinishing()) {
                                loadingDialog.show();
                            }
                            SessionHolder.primarySocket.emit(SessionHolder.mainSession.b(""), data);
                        }
                    });

                }
            });
            arkadas.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    menuDialog.dismiss();
                    JSONObject data = new JSONObject();
                    try {
                        data.put("charid", playerName);
                    } catch (JSONException ex) {
                        ex.printStackTrace();
                    }
                    if (!loadingDialog.isShowing() && !isFinishing()) {
                        loadingDialog.show();
                    }
                    SessionHolder.primarySocket.emit(SessionHolder.mainSession.b(""), data);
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
                    JSONObject data = new JSONObject();
                    try {
                        data.put("charid", playerName);
                    } catch (JSONException ex) {
                        ex.printStackTrace();
                    }
                    if (!loadingDialog.isShowing() && !isFinishing()) {
                        loadingDialog.show();
                    }
                    SessionHolder.primarySocket.emit(SessionHolder.mainSession.b(""), data);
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

    // The markets' dialogs: the price dialog, the market list, the buy merchant with its item and grade choosers
    public void createMarketDialogs() {
        priceDialog = marketDialog(R.layout.fiyat_belirle, false);
        listDialog = marketDialog(R.layout.pazar_listesi, true);
        buyMerchantDialog = marketDialog(R.layout.buy_merchant, true);
        marketListDialog = marketDialog(R.layout.pazar_listesi, true);
        upgradeGradeDialog = marketDialog(R.layout.derece_sec, true);
        jewelryGradeDialog = marketDialog(R.layout.derece_sec, true);
        // weapons and armour are sought at +6 or more, accessories at every grade (their level is the grade plus one)
        for (int i = 1; i < 12; i++) {
            if (i > 5 && i < 11)
                gradeButton(upgradeGradeDialog, i, i);
            gradeButton(jewelryGradeDialog, i, i - 1);
        }
        buyMerchantDialog.findViewById(R.id.buypazarac).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                openBuyMerchant();
            }
        });
        buyMerchantDialog.findViewById(R.id.kapat).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                buyMerchantDialog.dismiss();
            }
        });
    }

    public Dialog marketDialog(int layout, boolean cancelable) {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layout);
        dialog.setCancelable(cancelable);
        return dialog;
    }

    public void gradeButton(Dialog dialog, int grade, int shown) {
        Button button = new Button(this);
        button.setText("+" + shown);
        button.setTag(String.valueOf(grade));
        button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                derecesec(view);
            }
        });
        ((LinearLayout) dialog.findViewById(R.id.dereceler)).addView(button);
    }

    // The private merchant: an empty board, and the inventory items that may go on it in its grid
    public void openPrivateMerchant() {
        clearSlotViews();
        sellTotal = 0;
        labelSlot087.setText("0");
        for (int i = 1; i < 33; i++) {
            String key = prefs.getString("itemslot" + i, "null");
            int count = prefs.getInt("itemslot" + i + "count", 0);
            String item = itemData.get(key + count);
            String type = item == null ? "" : item.split("#")[5];
            View slot = findViewById(getResources().getIdentifier("mitemslot" + i, "id", getPackageName()));
            TextView text = (TextView) findViewById(getResources().getIdentifier("mitemslot" + i + "count", "id", getPackageName()));
            // weapons and armour are sold at +6 or more, accessories at every grade
            boolean sellable = type.equals("taki") || (type.equals("upgrade") && count > 5);
            slot.setVisibility(sellable ? View.VISIBLE : View.GONE);
            text.setVisibility(sellable ? View.VISIBLE : View.GONE);
            if (sellable) {
                slot.setBackgroundResource(getResources().getIdentifier(key, "drawable", getPackageName()));
                text.setText("(+" + (type.equals("taki") ? count - 1 : count) + ")");
            }
        }
        overlayLayout2.setVisibility(View.VISIBLE);
    }

    // Opens the private merchant with the board: "item#level#price#inventory slot" for each filled slot; those items leave the inventory
    public void pazariAc(View view) {
        String[] keys = {slot1ItemKey, slot2ItemKey, slot3ItemKey, slot4ItemKey, slot5ItemKey, slot6ItemKey, slot7ItemKey, slot8ItemKey};
        int[] levels = {slot1Score, slot2Score, slot3Score, slot4Score, slot5Score, slot6Score, slot7Score, slot8Score};
        long[] prices = {slot1Price, slot2Price, slot3Price, slot4Price, slot5Price, slot6Price, slot7Price, slot8Price};
        int[] from = {slot1Count, slot2Count, slot3Count, slot4Count, slot5Count, slot6Count, slot7Count, slot8Count};
        List<String> items = new ArrayList<>();
        for (int i = 0; i < 8; i++) {
            if (levels[i] > 0)
                items.add(keys[i] + "#" + levels[i] + "#" + prices[i] + "#" + from[i]);
        }
        if (items.isEmpty())
            return;
        JSONObject data = new JSONObject();
        try {
            data.put("ozelpazar", merchantNameInput.getText().toString());
            data.put("itemler", TextUtils.join(",", items));
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        if (!loadingDialog.isShowing() && !isFinishing())
            loadingDialog.show();
        SessionHolder.primarySocket.emit(SessionHolder.mainSession.b(""), data);
        clearItemSlots();
        clearSlotViews();
        sellTotal = 0;
        labelSlot087.setText("0");
        overlayLayout2.setVisibility(View.INVISIBLE);
    }

    // The buy merchant: its item chooser lists the weapons, armour and accessories of the item table
    public void buyMerchantAc(View view) {
        LinearLayout liste = (LinearLayout) marketListDialog.findViewById(R.id.liste);
        liste.removeAllViews();
        for (String key : new TreeSet<>(itemData.keySet())) {
            String[] item = itemData.get(key).split("#");
            if (key.endsWith("1") && itemData.get(key.substring(0, key.length() - 1) + "2") != null && (item[5].equals("upgrade") || item[5].equals("taki"))) {
                TextView row = new TextView(this);
                row.setText(item[4]);
                row.setTag(key.substring(0, key.length() - 1) + "#" + item[4] + "#" + item[5]);
                row.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        buyitemisec(view);
                    }
                });
                liste.addView(row);
            }
        }
        if (!buyMerchantDialog.isShowing() && !isFinishing())
            buyMerchantDialog.show();
    }

    // Opens the buy merchant: "item#grade#price" for each chosen slot; the slots are emptied
    public void openBuyMerchant() {
        List<String> items = new ArrayList<>();
        for (int i = 1; i < 9; i++) {
            if (Long.parseLong(readPreference("buymerchantitem" + i + "coins")) > 0)
                items.add(readPreference("buymerchantitem" + i) + "#" + readPreference("buymerchantitem" + i + "arti") + "#" + readPreference("buymerchantitem" + i + "coins"));
            ((ImageView) buyMerchantDialog.findViewById(getResources().getIdentifier("buyitemslot" + i, "id", getPackageName()))).setBackgroundResource(0);
            buyMerchantDialog.findViewById(getResources().getIdentifier("buyitemslot" + i + "count", "id", getPackageName())).setVisibility(View.INVISIBLE);
        }
        if (items.isEmpty())
            return;
        JSONObject data = new JSONObject();
        try {
            data.put("buypazar", TextUtils.join(",", items));
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        resetMerchantItems();
        ((TextView) buyMerchantDialog.findViewById(R.id.buyToplamCoins)).setText("0");
        buyMerchantDialog.dismiss();
        if (!loadingDialog.isShowing() && !isFinishing())
            loadingDialog.show();
        SessionHolder.primarySocket.emit(SessionHolder.mainSession.b(""), data);
    }

    // The luck cards' dialog; its new-round button deals the cards again
    public void createCardDialog() {
        cardDialog = marketDialog(R.layout.sans_karti, true);
        cardDialog.findViewById(R.id.yeniOyun).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                resetCards();
            }
        });
        cardDialog.findViewById(R.id.kapat).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                cardDialog.dismiss();
            }
        });
    }

    public void sansKartiAc(View view) {
        if (!cardDialog.isShowing() && !isFinishing())
            cardDialog.show();
    }

    // The luck card's prize ("sanskarti" reply): the four cards' items "item#level"; the picked one is the player's
    public void showCards(Object payload) {
        try {
            JSONObject reply = new JSONObject(payload.toString());
            String[] cards = reply.getString("kartlar").split(",");
            for (int i = 1; i < 5; i++) {
                String[] card = cards[i - 1].split("#");
                String[] item = itemData.get(card[0] + card[1]).split("#");
                int level = Integer.parseInt(card[1]);
                cardDialog.findViewById(getResources().getIdentifier("item" + i + "_icon", "id", getPackageName())).setBackgroundResource(getResources().getIdentifier(card[0], "drawable", getPackageName()));
                ((TextView) cardDialog.findViewById(getResources().getIdentifier("item" + i + "_itemname", "id", getPackageName()))).setText(item[4]);
                ((TextView) cardDialog.findViewById(getResources().getIdentifier("item" + i + "_itemcount", "id", getPackageName()))).setText("(+" + (item[5].equals("taki") ? level - 1 : level) + ")");
            }
            revealCard(Integer.parseInt(reply.getString("sira")));
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
    }

    // A trade ("takas" reply): "basla" opens the trade screen with the other player (isim, trade no), "item" shows an item
    // put up on this side (taraf 1) or the other (taraf 2) in slot sira, "bitti" closes the screen with the result (sonuc), showing again the menu and page icons it hid
    public void showTrade(Object payload) {
        try {
            JSONObject reply = new JSONObject(payload.toString());
            String state = reply.getString("durum");
            if (state.equals("basla")) {
                resetItemViews(reply.getString("isim"), reply.getString("no"));
                tradeLayout.setVisibility(View.VISIBLE);
                itemSelectLayout.setVisibility(View.VISIBLE);
            } else if (state.equals("item")) {
                String[] card = reply.getString("item").split("#");
                String side = reply.getString("taraf").equals("1") ? "itemSlot" : "equipSlot";
                View icon = findViewById(getResources().getIdentifier(side + reply.getString("sira") + "Icon", "id", getPackageName()));
                icon.setBackgroundResource(getResources().getIdentifier(card[0], "drawable", getPackageName()));
                icon.setTag(card[0] + card[1]);
                icon.setVisibility(View.VISIBLE);
                if (side.equals("itemSlot")) {
                    TextView count = (TextView) findViewById(getResources().getIdentifier("itemSlot" + reply.getString("sira") + "Count", "id", getPackageName()));
                    count.setText("(+" + card[1] + ")");
                    count.setVisibility(View.VISIBLE);
                }
            } else {
                tradeLayout.setVisibility(View.INVISIBLE);
                itemSelectLayout.setVisibility(View.INVISIBLE);
                layoutG7.setVisibility(View.INVISIBLE);
                layoutR6.setVisibility(View.INVISIBLE);
                inventoryPanel.setVisibility(View.VISIBLE);
                exitLayout.setVisibility(View.VISIBLE);
                layoutSlot007.setVisibility(View.VISIBLE);
                Toast.makeText(this, reply.getString("sonuc"), Toast.LENGTH_LONG).show();
            }
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        if (loadingDialog.isShowing() && !isFinishing())
            loadingDialog.dismiss();
    }

    // Confirms (takasonay) or cancels (takasiptal) the trade whose number the confirm button's tag holds
    public void sendTrade(String what) {
        JSONObject data = new JSONObject();
        try {
            data.put(what, confirmButton.getTag().toString());
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        if (!loadingDialog.isShowing() && !isFinishing())
            loadingDialog.show();
        SessionHolder.primarySocket.emit(SessionHolder.mainSession.b(""), data);
    }

    // The market ("pazar" reply): listings to buy, buy requests to sell to, the player's earnings and bought items to take;
    // each row's tag is what its onClick reads, its price beside it tagged tag + "c"
    public void showMarket(Object payload) {
        try {
            JSONObject market = new JSONObject(payload.toString());
            LinearLayout liste = (LinearLayout) listDialog.findViewById(R.id.liste);
            liste.removeAllViews();
            for (final String kind : new String[]{"satilan", "aranan", "kazanc", "buykazanc"}) {
                JSONArray rows = new JSONArray(market.get(kind).toString());
                for (int i = 0; i < rows.length(); i++) {
                    String tag = rows.get(i).toString();
                    String[] row = tag.split("#");
                    TextView name = new TextView(this);
                    TextView price = new TextView(this);
                    name.setTag(tag);
                    price.setTag(tag + "c");
                    if (kind.equals("kazanc")) {
                        name.setText("Kazanç");
                        price.setText(formatNumber(Long.parseLong(row[1])));
                    } else {
                        // "id#owner#item#level#price#slot", a bought item "id#item#level"
                        int c = kind.equals("buykazanc") ? 1 : 2;
                        String[] item = itemData.get(row[c] + row[c + 1]).split("#");
                        int level = Integer.parseInt(row[c + 1]);
                        name.setText(item[4] + " (+" + (item[5].equals("taki") ? level - 1 : level) + ")");
                        if (!kind.equals("buykazanc"))
                            price.setText(formatNumber(Long.parseLong(row[4])));
                    }
                    name.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View view) {
                            if (kind.equals("satilan"))
                                satilanitemsec(view);
                            else if (kind.equals("aranan"))
                                arananitemsec(view);
                            else if (kind.equals("kazanc"))
                                satiskazanciekle(view);
                            else
                                buysatiskazanciekle(view);
                        }
                    });
                    liste.addView(name);
                    liste.addView(price);
                }
            }
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        if (loadingDialog.isShowing() && !isFinishing())
            loadingDialog.dismiss();
        if (!listDialog.isShowing() && !isFinishing())
            listDialog.show();
    }

    public ImageView iconSlot001;

    public TextView label027;

    public ImageView cur1;

    public TextView label027_alt;
    public ImageView cardImageFour;

    public ImageView iconSlot155;

    public void refreshStatus() {
        int premiumTime = (int) this.prefs.getLong("premiumbitis", -1L);
        int goldenMattockTime = this.prefs.getInt("goldenmattockbitis", -1);
        if (goldenMattockTime < 0) {
            this.label027_alt.setVisibility(View.INVISIBLE);
            this.cur1.setVisibility(View.INVISIBLE);
            this.prefsEditor.putInt("goldenmattock", -1);
            this.prefsEditor.commit();
        }
        int valkyrieTopTime = this.prefs.getInt("valkyrietopbitis", -1);
        if (valkyrieTopTime < 0) {
            this.cardImageFour.setVisibility(View.INVISIBLE);
        } else {
            this.cardImageFour.setVisibility(View.VISIBLE);
            this.cardImageFour.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Toast.makeText(MainActivity.this, MainActivity.this.prefs.getInt("valkyrietopbitis", -1) + " gün kaldı. %8 Exp Artışı sağlar.", Toast.LENGTH_SHORT).show();
                }
            });
        }
        int valkyrieHelmetTime = this.prefs.getInt("valkyriehelmetbitis", -1);
        if (valkyrieHelmetTime < 0) {
            this.clanImage.setVisibility(View.INVISIBLE);
        } else {
            this.clanImage.setVisibility(View.VISIBLE);
            this.clanImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Toast.makeText(MainActivity.this, MainActivity.this.prefs.getInt("valkyriehelmetbitis", -1) + " gün kaldı %2 Exp Artışı sağlar.", Toast.LENGTH_SHORT).show();
                }
            });
        }
        int pathosLeftTime = this.prefs.getInt("pathosleftbitis", -1);
        if (pathosLeftTime < 0) {
            this.iconSlot155.setVisibility(View.INVISIBLE);
        } else {
            this.iconSlot155.setVisibility(View.VISIBLE);
            this.iconSlot155.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Toast.makeText(MainActivity.this, MainActivity.this.prefs.getInt("pathosleftbitis", -1) + " gün kaldı. %5 Attack artışı sağlar.", Toast.LENGTH_SHORT).show();
                }
            });
        }
        int pathosRightTime = this.prefs.getInt("pathosrightbitis", -1);
        if (pathosRightTime < 0) {
            this.iconSlot001.setVisibility(View.INVISIBLE);
        } else {
            this.iconSlot001.setVisibility(View.VISIBLE);
            this.iconSlot001.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Toast.makeText(MainActivity.this, MainActivity.this.prefs.getInt("pathosrightbitis", -1) + " gün kaldı. %5 Attack artışı sağlar.", Toast.LENGTH_SHORT).show();
                }
            });
        }
        if (this.prefs.getLong("premiumbitis", 0) < 0) {
            this.prefsEditor.putLong("premiumbitis", 0);
            this.prefsEditor.putInt("premiumtipi", 0);
            this.prefsEditor.commit();
            this.premiumLevel = 0;
        }
        // The premium tier decides how many item slots the inn offers
        switch (this.premiumLevel) {
            case 0:
                this.prefsEditor.putLong("premiumbitis", 0);
                this.prefsEditor.putInt("innmaxitemslot", 26);
                this.prefsEditor.commit();
                break;
            case 1:
                this.label027.setText(premiumTime + " Gün Bronze Pre");
                this.label027.setVisibility(View.VISIBLE);
                this.prefsEditor.putInt("innmaxitemslot", 51);
                this.prefsEditor.commit();
                break;
            case 2:
                this.label027.setText(premiumTime + " Gün Silver Pre");
                this.label027.setVisibility(View.VISIBLE);
                this.prefsEditor.putInt("innmaxitemslot", 76);
                this.prefsEditor.commit();
                break;
            case 3:
                this.label027.setText(premiumTime + " Gün Gold Pre");
                this.label027.setVisibility(View.VISIBLE);
                this.prefsEditor.putInt("innmaxitemslot", 101);
                this.prefsEditor.commit();
                break;
            case 4:
                this.label027.setText(premiumTime + " Gün DC Pre");
                this.label027.setVisibility(View.VISIBLE);
                this.prefsEditor.putInt("innmaxitemslot", 101);
                this.prefsEditor.commit();
                break;
            case 5:
                this.label027.setText(premiumTime + " Gün EXP Pre");
                this.label027.setVisibility(View.VISIBLE);
                this.prefsEditor.putInt("innmaxitemslot", 101);
                this.prefsEditor.commit();
                break;
            case 6:
                this.label027.setText(premiumTime + " Gün SW Pre");
                this.label027.setVisibility(View.VISIBLE);
                this.prefsEditor.putInt("innmaxitemslot", 101);
                this.prefsEditor.commit();
                break;
        }
        if (this.prefs.getLong("vipkeybitis", 0) <= 0) {
            return;
        }
        // An active VIP key adds 50 extra inn slots
        this.prefsEditor.putInt("innmaxitemslot", this.prefs.getInt("innmaxitemslot", 26) + 50);
        this.prefsEditor.commit();
    }

    public void innitemigerikoy(View v) {
        String hashs = "" + v.getTag().toString().split("#")[2];
        if (this.prefs.getInt("innslot" + Short.parseShort(hashs) + "count", 0) != 0) {
            // Look for a free inventory slot
            boolean hasEmptyItemSlot = false;
            for (int slot = 1; slot < 33; slot++) {
                if (this.prefs.getInt("itemslot" + slot + "count", 0) == 0) {
                    hasEmptyItemSlot = true;
                    break;
                }
            }
            if (hasEmptyItemSlot) {

                JSONObject userCommand = new JSONObject();

                try {
                    userCommand.put("itemslot", Short.parseShort(hashs));
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if (!this.loadingDialog.isShowing() && !isFinishing()) {
                    this.loadingDialog.show();
                }

                SessionHolder.primarySocket.emit(SessionHolder.mainSession.b(""), userCommand);
                return;
            }
            Toast.makeText(this, "Inventory dolu!", Toast.LENGTH_LONG).show();
            return;
        }
        Toast.makeText(this, "Bu itemi daha önce kaldırmışsın.", Toast.LENGTH_SHORT).show();
    }

    public void itemicikart(View v) {
        String itemslot = v.getTag().toString();
        if (this.prefs.getInt("inventoryslot" + itemslot + "count", 0) != 0) {
            // Look for a free inventory slot
            boolean canmove = false;
            for (int i = 1; i < 33; i++) {
                if (this.prefs.getInt("itemslot" + i + "count", 0) == 0) {
                    canmove = true;
                    break;
                }
            }
            if (canmove) {
                JSONObject userCommand = new JSONObject();

                try {
                    userCommand.put("itemslot", itemslot);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if (!this.loadingDialog.isShowing() && !isFinishing()) {
                    this.loadingDialog.show();
                }

                SessionHolder.primarySocket.emit(SessionHolder.mainSession.b(""), userCommand);
                return;
            }
            Toast.makeText(this, "Inventory dolu.", Toast.LENGTH_SHORT).show();
        }
    }

    public ImageView trinaIcon;

    public ImageView trinaSelectedIcon;

    public ImageView upgradeResultIcon;

    public ImageView busSelectedIcon;

    public ImageView accessoryResultIcon;

    public ImageView accessorySelectedIcon;

    public ImageView thirdAccessoryIcon;

    public ImageView upgradeItemIcon;

    public TextView accessoryNameText;

    public TextView upgradeItemNameText;

    public TextView firstAccessoryCountText;

    public TextView trinaCountText;

    public TextView upgradeResultCountText;

    public TextView accessoryResultCountText;

    public TextView upgradeItemCountText;

    public TextView secondAccessoryCountText;

    public TextView thirdAccessoryCountText;

    public TextView hintText;

    public PercentRelativeLayout itemSelectLayout;

    public ImageView cardImageThree;

    public Button moveButton;

    public int selectedCount;

    public int pendingIndex2;

    public int selectedIndex;

    public String upgradeSlotKey = "";

    public String firstAccessory = "";

    public String secondAccessory = "";

    public String thirdAccessory = "";

    public String firstAccessorySlot = "";

    public String secondAccessorySlot = "";

    public String thirdAccessorySlot = "";

    public void itemsec(View view) {
        if (avatarViewThree.getVisibility() == View.INVISIBLE) {
            if (avatarViewTwo.getVisibility() == View.INVISIBLE) {
                String cekilen = view.getTag().toString();
                Toast tt;
                if (dialogBusy) {
                    String message="" ;
                    if (cekilen.equals("33")) {
                        message = "Accessory Compound Scroll'un slotu değiştirilmez.";
                    } else if (cekilen.equals("34")) {
                        message = "Trina'nın slotu değiştirilmez.";
                    } else if (cekilen.equals("35")) {
                        message = "Blessed Upgrade Scroll'un slotu değiştirilmez.";
                    } else if (Integer.parseInt(cekilen) != lastSelectedId) {
                        moveButton.callOnClick();
                        JSONObject rp = new JSONObject();
                        try {
                            rp.put("fromitemslot", String.valueOf(lastSelectedId));
                            rp.put("toitemslot", cekilen);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if (!loadingDialog.isShowing() && !isFinishing())
                            loadingDialog.show();
                        SessionHolder.primarySocket.emit(SessionHolder.mainSession.b(""), rp);

                        return;
                    } else {
                        message = "Item zaten bu slotta.";
                    }
                     tt = Toast.makeText(this, message, Toast.LENGTH_SHORT);

                } else if (battleLayout.getVisibility() == View.VISIBLE) {

                    if (upgradeResultIcon.getVisibility() == View.VISIBLE) {
                        if (!upgradeResultIcon.getTag().toString().equals("0")) {
                            TextView tempCount = (TextView) findViewById(getResources().getIdentifier("itemslot" + upgradeResultIcon.getTag() + "count", "id", getPackageName()));
                            ImageView geriyekoy = (ImageView) findViewById(getResources().getIdentifier("itemslot" + upgradeResultIcon.getTag(), "id", getPackageName()));
                            tempCount.setText("(+" + prefs.getInt("itemslot" + upgradeResultIcon.getTag() + "count", 0) + ")");
                            geriyekoy.setBackgroundDrawable(getResources().getDrawable(appContext.getResources().getIdentifier(prefs.getString("itemslot" + upgradeResultIcon.getTag(), "null"), "drawable", appContext.getPackageName())));
                            tempCount.setVisibility(View.VISIBLE);
                            geriyekoy.setVisibility(View.VISIBLE);
                            upgradeResultIcon.setVisibility(View.INVISIBLE);
                            upgradeResultCountText.setVisibility(View.INVISIBLE);
                            upgradeResultIcon.setTag(0);
                        }

                    }
                    if (upgradeResultIcon.getVisibility() == View.INVISIBLE) {
                        if (prefs.getString("itemslot" + cekilen, "null").equals("null")) {
                            return;
                        }
                        if (cekilen.equals("34") && prefs.getInt("", 1) > 0) {
                            int sayi = prefs.getInt("", 1);
                            if (sayi == 0) {
                                return;
                            } else {
                                if (selectedIndex == 0) {
                                    trinaSelectedIcon.setVisibility(View.VISIBLE);
                                    selectedIndex = 1;
                                    if (--sayi == 0) {
                                        trinaIcon.setVisibility(View.INVISIBLE);
                                        trinaCountText.setVisibility(View.INVISIBLE);
                                    } else {
                                        trinaCountText.setText(sayi + "");
                                    }

                                } else {
                                    return;
                                }

                            }
                            return;
                        } else if (cekilen.equals("35") && prefs.getInt("", 20) > 0) {

                            int sayi = prefs.getInt("", 20);
                            if (sayi == 0) {
                                return;
                            } else {
                                if (selectedCount == 0) {
                                    busSelectedIcon.setVisibility(View.VISIBLE);
                                    selectedCount = 1;
                                    if (--sayi == 0) {
                                        busIcon.setVisibility(View.INVISIBLE);
                                        busText.setVisibility(View.INVISIBLE);
                                    } else {
                                        busText.setText(sayi + "");
                                    }

                                } else {
                                    return;
                                }
                            }
                            return;
                        } else if (cekilen.equals("33")) {
                            tt = Toast.makeText(this, "Bu sayfada Accessory Compound Scroll kullanılmaz.", Toast.LENGTH_SHORT);
                        } else if (upgradeSlotKey.equals("") && (!cekilen.equals("34") && !cekilen.equals("35"))) {
                            int temp = prefs.getInt("itemslot" + cekilen + "count", 0);

                            if (temp == 10) {
                                tt = Toast.makeText(this, "(+10) item basılmaz.", Toast.LENGTH_SHORT);

                            } else {
                                String itemParts[] = itemData.get(prefs.getString("itemslot" + cekilen, "null") + prefs.getInt("itemslot" + cekilen + "count", 0)).split("#");
                                if (itemParts[5].equals("upgrade")) {

                                    showItemIcon(itemParts[7]);
                                    upgradeSlotKey = "itemslot" + cekilen;
                                    findViewById(getResources().getIdentifier(upgradeSlotKey + "count", "id", getPackageName())).setVisibility(View.INVISIBLE);
                                    findViewById(getResources().getIdentifier(upgradeSlotKey, "id", getPackageName())).setVisibility(View.INVISIBLE);
                                    upgradeItemIcon.setBackgroundDrawable(getResources().getDrawable(appContext.getResources().getIdentifier(prefs.getString(upgradeSlotKey, "null"), "drawable", appContext.getPackageName())));
                                    upgradeItemIcon.setVisibility(View.VISIBLE);
                                    upgradeItemCountText.setText("(+" + prefs.getInt(upgradeSlotKey + "count", 0) + ")");
                                    upgradeItemCountText.setVisibility(View.VISIBLE);
                                    upgradeItemNameText.setText(itemParts[4] + " (+" + prefs.getInt("itemslot" + cekilen + "count", 0) + ")");
                                    return;

                                } else {
                                    tt = Toast.makeText(this, "Bu sayfada sadece kıyafet ve silah seçilebilir.", Toast.LENGTH_SHORT);
                                }
                            }
                        } else {
                            tt = Toast.makeText(this,"Şu an bir item seçili.", Toast.LENGTH_SHORT);
                        }
                    } else {
                        tt = Toast.makeText(this, "Upgrade ettiğin itemi inventoryne ekle.", Toast.LENGTH_SHORT);
                    }

                } else if (inventoryLayout.getVisibility() == View.VISIBLE) {

                    if (accessoryResultIcon.getVisibility() == View.VISIBLE) {
                        if (!accessoryResultIcon.getTag().toString().equals("0")) {
                            TextView tempCount = (TextView) findViewById(getResources().getIdentifier("itemslot" + accessoryResultIcon.getTag() + "count", "id", getPackageName()));
                            ImageView geriyekoy = (ImageView) findViewById(getResources().getIdentifier("itemslot" + accessoryResultIcon.getTag(), "id", getPackageName()));
                            tempCount.setText("(+" + (prefs.getInt("itemslot" + accessoryResultIcon.getTag() + "count", 0) - 1) + ")");
                            geriyekoy.setBackgroundDrawable(getResources().getDrawable(appContext.getResources().getIdentifier(prefs.getString("itemslot" + accessoryResultIcon.getTag(), "null"), "drawable", appContext.getPackageName())));
                            tempCount.setVisibility(View.VISIBLE);
                            geriyekoy.setVisibility(View.VISIBLE);
                            accessoryResultIcon.setVisibility(View.INVISIBLE);
                            accessoryResultCountText.setVisibility(View.INVISIBLE);
                            accessoryResultIcon.setTag(0);
                        }

                    }
                    if (accessoryResultIcon.getVisibility() == View.INVISIBLE) {
                        if (prefs.getString("itemslot" + cekilen, "null").equals("null")) {

                            return;
                        } else {
                            String mesaj;
                            if (cekilen.equals("34")) {
                                mesaj = "Bu sayfada Trina kullanılmaz.";
                                tt = Toast.makeText(this, mesaj, Toast.LENGTH_SHORT);
                            } else if (cekilen.equals("35")) {
                                mesaj = "Bu sayfada Blessed Upgrade Scroll kullanılmaz.";
                                tt = Toast.makeText(this, mesaj, Toast.LENGTH_SHORT);
                            } else {
                                if (cekilen.equals("33")) {
                                    int sayi = prefs.getInt("", 0);
                                    if (sayi == 0) {
                                        return;
                                    }
                                    if (pendingIndex2 == 0) {
                                        accessorySelectedIcon.setVisibility(View.VISIBLE);
                                        pendingIndex2 = 1;
                                        if (--sayi == 0) {
                                            accessoryIcon.setVisibility(View.INVISIBLE);
                                            accessoryText.setVisibility(View.INVISIBLE);
                                        } else {
                                            accessoryText.setText(sayi + "");
                                        }

                                    }
                                    return;
                                } else {
                                    String itemParts[] = itemData.get(prefs.getString("itemslot" + cekilen, "null") + prefs.getInt("itemslot" + cekilen + "count", 0)).split("#");
                                    if (itemParts[5].equals("taki")) {
                                        showItemIcon(itemParts[7]);
                                        if (firstAccessory.equals("")) {
                                            firstAccessory = prefs.getString("itemslot" + cekilen, "null") + prefs.getInt("itemslot" + cekilen + "count", 0);
                                            firstAccessorySlot = "itemslot" + cekilen;

                                            avatarViewFour.setBackgroundDrawable(getResources().getDrawable(appContext.getResources().getIdentifier(prefs.getString(firstAccessorySlot, "null"), "drawable", appContext.getPackageName())));
                                            avatarViewFour.setVisibility(View.VISIBLE);
                                            firstAccessoryCountText.setText("(+" + (prefs.getInt(firstAccessorySlot + "count", 0) - 1) + ")");
                                            firstAccessoryCountText.setVisibility(View.VISIBLE);
                                            accessoryNameText.setText(itemParts[4] + " (+" + (prefs.getInt(firstAccessorySlot + "count", 0) - 1) +
                                                    ")");
                                            findViewById(getResources().getIdentifier("itemslot" + cekilen + "count", "id", getPackageName())).setVisibility(View.INVISIBLE);
                                            findViewById(getResources().getIdentifier("itemslot" + cekilen, "id", getPackageName())).setVisibility(View.INVISIBLE);
                                            return;

                                        } else if (secondAccessory.equals("")) {
                                            if (firstAccessory.equals(prefs.getString("itemslot" + cekilen, "null") + prefs.getInt("itemslot" + cekilen + "count", 0))) {
                                                secondAccessory = prefs.getString("itemslot" + cekilen, "null") + prefs.getInt("itemslot" + cekilen + "count", 0);
                                                secondAccessorySlot = "itemslot" + cekilen;
                                                bottomBarImage.setBackgroundDrawable(getResources().getDrawable(appContext.getResources().getIdentifier(prefs.getString(secondAccessorySlot, "null"), "drawable", appContext.getPackageName())));
                                                bottomBarImage.setVisibility(View.VISIBLE);
                                                secondAccessoryCountText.setText("(+" + (prefs.getInt(secondAccessorySlot + "count", 0) - 1) + ")");
                                                secondAccessoryCountText.setVisibility(View.VISIBLE);
                                                findViewById(getResources().getIdentifier("itemslot" + cekilen + "count", "id", getPackageName())).setVisibility(View.INVISIBLE);
                                                findViewById(getResources().getIdentifier("itemslot" + cekilen, "id", getPackageName())).setVisibility(View.INVISIBLE);
                                                return;

                                            } else {
                                                tt = Toast.makeText(this, "İlk seçilen takı ile aynı takıdan gerekiyor.", Toast.LENGTH_SHORT);
                                            }
                                        } else if (thirdAccessory.equals("")) {
                                            if (secondAccessory.equals(prefs.getString("itemslot" + cekilen, "null") + prefs.getInt("itemslot" + cekilen + "count", 0))) {
                                                thirdAccessory = prefs.getString("itemslot" + cekilen, "null") + prefs.getInt("itemslot" + cekilen + "count", 0);
                                                thirdAccessorySlot = "itemslot" + cekilen;
                                                thirdAccessoryIcon.setBackgroundDrawable(getResources().getDrawable(appContext.getResources().getIdentifier(prefs.getString(thirdAccessorySlot, "null"), "drawable", appContext.getPackageName())));
                                                thirdAccessoryIcon.setVisibility(View.VISIBLE);
                                                thirdAccessoryCountText.setText("(+" + (prefs.getInt(thirdAccessorySlot + "count", 0) - 1) + ")");
                                                thirdAccessoryCountText.setVisibility(View.VISIBLE);
                                                findViewById(getResources().getIdentifier("itemslot" + cekilen + "count", "id", getPackageName())).setVisibility(View.INVISIBLE);
                                                findViewById(getResources().getIdentifier("itemslot" + cekilen, "id", getPackageName())).setVisibility(View.INVISIBLE);
                                                return;

                                            } else {
                                                tt = Toast.makeText(this, "İkinci seçilen takı ile aynı takıdan gerekiyor.", Toast.LENGTH_SHORT);
                                            }
                                        } else {
                                            tt = Toast.makeText(this, "Zaten takılar seçili.", Toast.LENGTH_LONG);
                                        }

                                    } else {
                                        tt = Toast.makeText(this, "Silahlar ve kıyafetler bu sayfada basılamaz.", Toast.LENGTH_SHORT);
                                    }
                                }
                            }
                        }
                    } else {
                        return;
                    }
                } else if (detailPanel.getVisibility() == View.VISIBLE) {

                    if (cekilen.matches("3[345]") && filterSpinner.getSelectedItemPosition() == 1) {
                        sellItems(Integer.parseInt(cekilen));
                        return;
                    }
                    if (cekilen.isEmpty() || cekilen.equals("33") || cekilen.equals("34") || cekilen.equals("35")) {
                        return;
                    }
                    if (filterSpinner.getSelectedItemPosition() != 0) {
                        if (filterSpinner.getSelectedItemPosition() == 1) {
                            sellItem(cekilen);
                        } else if (filterSpinner.getSelectedItemPosition() == 2) {
                            storeItemInInn(cekilen);
                        }
                        return;
                    }
                    if (prefs.getString("itemslot" + cekilen, "null").equals("null")) {
                        return;
                    }
                    String itemParts[] = itemData.get(prefs.getString("itemslot" + cekilen, "null") + prefs.getInt("itemslot" + cekilen + "count", 0)).split("#");
                    if (Integer.parseInt(itemParts[6]) == prefs.getInt("charjob", 0) || Integer.parseInt(itemParts[6]) == 6 || (Integer.parseInt(itemParts[6]) == 5 && prefs.getInt("charjob", 0) == 1) || (Integer.parseInt(itemParts[6]) == 5 && prefs.getInt("charjob", 0) == 4)) {
                        // d ends up as the equipment slot the item is sent to
                        int d = Integer.parseInt(itemParts[7]);
                        boolean grade = true;
                        switch (d) {
                            case 7:
                                if (prefs.getInt("", 0) != 0 || prefs.getInt("", 0) != 0) {
                                    Toast.makeText(this, "İki silah yerinide boşalt.", Toast.LENGTH_SHORT).show();
                                    grade = false;
                                } else {
                                    d = 7;
                                }
                                break;
                            case 9:
                                if (prefs.getInt("", 0) != 0 || prefs.getInt("", 0) != 0) {
                                    Toast.makeText(this, "İki silah yerinide boşalt.", Toast.LENGTH_SHORT).show();
                                    grade = false;
                                } else {
                                    d = 9;
                                }
                                break;
                            case 1:
                                if (prefs.getInt("", 0) == 0) {
                                    d = 1;
                                } else if (prefs.getInt("", 0) != 0) {
                                    Toast.makeText(this, "Küpe yerleri dolu.", Toast.LENGTH_SHORT).show();
                                    grade = false;
                                } else {
                                    d = 3;
                                }
                                break;
                            case 10:
                                if (prefs.getInt("", 0) == 0) {
                                    d = 10;
                                } else if (prefs.getInt("", 0) != 0) {
                                    Toast.makeText(this, "Yüzük yerleri dolu.", Toast.LENGTH_SHORT).show();
                                    grade = false;
                                } else {
                                    d = 12;
                                }
                                break;
                            case 15:
                                if (prefs.getInt("", 0) == 0 && prefs.getInt("", 0) == 0) {
                                    d = 7;
                                } else {
                                    boolean oneHanded = prefs.getInt("", 0) != 0 && itemData.get(prefs.getString("inventoryslot7", "null") + prefs.getInt("", 0) + "").split("#")[7].toString().equals("7");
                                    if (!oneHanded && prefs.getInt("", 0) != 0 && itemData.get(prefs.getString("inventoryslot9", "null") + prefs.getInt("", 0) + "").split("#")[7].toString().equals("9")) {
                                        oneHanded = true;
                                    }
                                    if (oneHanded) {
                                        grade = false;
                                        Toast.makeText(this, "Tek el kullanılan silahın var.", Toast.LENGTH_SHORT).show();
                                    } else if (prefs.getInt("", 0) == 0) {
                                        d = 7;
                                    } else if (prefs.getInt("", 0) != 0) {
                                        grade = false;
                                    } else {
                                        d = 9;
                                    }
                                }
                                break;
                            case 16:
                                if (prefs.getInt("", 0) != 0 || prefs.getInt("", 0) != 0) {
                                    if (prefs.getInt("", 0) != 0) {
                                        grade = false;
                                        Toast.makeText(this, "Sağ elinde item takılı.", Toast.LENGTH_SHORT).show();
                                        break;
                                    }
                                    boolean oneHanded = prefs.getInt("", 0) != 0 && itemData.get(prefs.getString("inventoryslot9", "null") + prefs.getInt("", 0) + "").split("#")[7].toString().equals("9");
                                    if (oneHanded) {
                                        grade = false;
                                        Toast.makeText(this, "Tek el kullanılan silahın var.", Toast.LENGTH_SHORT).show();
                                        break;
                                    }
                                }
                                d = 7;
                                break;
                            case 17:
                                if (prefs.getInt("", 0) != 0 || prefs.getInt("", 0) != 0) {
                                    if (prefs.getInt("", 0) != 0) {
                                        grade = false;
                                        Toast.makeText(this, "Sol elinde item takılı.", Toast.LENGTH_SHORT).show();
                                        break;
                                    }
                                    boolean oneHanded = prefs.getInt("", 0) != 0 && itemData.get(prefs.getString("inventoryslot7", "null") + prefs.getInt("", 0) + "").split("#")[7].toString().equals("7");
                                    if (oneHanded) {
                                        grade = false;
                                        Toast.makeText(this, "Tek el kullanılan silahın var.", Toast.LENGTH_SHORT).show();
                                        break;
                                    }
                                }
                                d = 9;
                                break;
                            default:
                                if (prefs.getInt("inventoryslot" + d + "count", 0) != 0) {
                                    Toast.makeText(this, "Seçtiğin itemin yeri dolu.", Toast.LENGTH_SHORT).show();
                                    grade = false;
                                }

                        }

                        if (grade) {
                            JSONObject rp = new JSONObject();
                            try {
                                rp.put("itemslot", cekilen);
                                rp.put("topslot", d);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            if (!loadingDialog.isShowing() && !isFinishing())
                                loadingDialog.show();
                            SessionHolder.primarySocket.emit(SessionHolder.mainSession.b(""), rp);
                        }
                        return;
                    }
                    if (itemParts[6].equals("0")) {
                        return;
                    }
                    tt = Toast.makeText(this, "Jobun uyumsuz olduğu için bu itemi takamazsın.", Toast.LENGTH_SHORT);
                } else {
                    if (itemSelectLayout.getVisibility() == View.VISIBLE) {
                        if (!cekilen.equals("33") && !cekilen.equals("34") && !cekilen.equals("35"))
                            selectItemSlot(Integer.parseInt(cekilen));

                    }
                    return;
                }
                 tt.show();
            }
        }
    }

    // The anvil: the chosen item with a Blessed Upgrade Scroll, and a Trina when chosen; "upgrade" brings the result
    public void upgradeItem() {
        if (upgradeSlotKey.equals("") || selectedCount == 0) {
            Toast.makeText(this, "Upgrade için bir item ve Blessed Upgrade Scroll seç.", Toast.LENGTH_SHORT).show();
            return;
        }
        JSONObject rp = new JSONObject();
        try {
            rp.put("upgradeslot", upgradeSlotKey.substring(8));
            rp.put("trina", selectedIndex);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        avatarViewThree.setVisibility(View.VISIBLE);
        SessionHolder.primarySocket.emit(SessionHolder.mainSession.b(""), rp);
    }

    // Accessory compound: three identical accessories and a compound scroll; "compound" brings the result
    public void compoundItems() {
        if (thirdAccessory.equals("") || pendingIndex2 == 0) {
            Toast.makeText(this, "Üç aynı takı ve Accessory Compound Scroll seç.", Toast.LENGTH_SHORT).show();
            return;
        }
        JSONObject rp = new JSONObject();
        try {
            rp.put("takislot1", firstAccessorySlot.substring(8));
            rp.put("takislot2", secondAccessorySlot.substring(8));
            rp.put("takislot3", thirdAccessorySlot.substring(8));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        avatarViewTwo.setVisibility(View.VISIBLE);
        SessionHolder.primarySocket.emit(SessionHolder.mainSession.b(""), rp);
    }

    // Clears the anvil's choices and puts the item that came through on the result icon, tagged with its slot, until itemsec takes it back
    public void showAnvilResult(Object reply, ImageView result, TextView resultCount, int hidden) {
        avatarViewTwo.setVisibility(View.INVISIBLE);
        avatarViewThree.setVisibility(View.INVISIBLE);
        upgradeSlotKey = firstAccessory = secondAccessory = thirdAccessory = "";
        selectedIndex = selectedCount = pendingIndex2 = 0;
        for (View v : new View[]{upgradeItemIcon, upgradeItemCountText, trinaSelectedIcon, busSelectedIcon, avatarViewFour, firstAccessoryCountText, bottomBarImage, secondAccessoryCountText, thirdAccessoryIcon, thirdAccessoryCountText, accessorySelectedIcon})
            v.setVisibility(View.INVISIBLE);
        upgradeItemNameText.setText("");
        accessoryNameText.setText("");
        try {
            JSONObject r = new JSONObject(reply.toString());
            String slot = r.getString("itemslot");
            if (!r.getString("sonuc").equals("1")) {
                Toast.makeText(this, "Upgrade başarısız, item yandı.", Toast.LENGTH_LONG).show();
                return;
            }
            result.setBackgroundDrawable(getResources().getDrawable(getResources().getIdentifier(prefs.getString("itemslot" + slot, "null"), "drawable", getPackageName())));
            resultCount.setText("(+" + (prefs.getInt("itemslot" + slot + "count", 0) - hidden) + ")");
            result.setTag(slot);
            result.setVisibility(View.VISIBLE);
            resultCount.setVisibility(View.VISIBLE);
            findViewById(getResources().getIdentifier("itemslot" + slot, "id", getPackageName())).setVisibility(View.INVISIBLE);
            findViewById(getResources().getIdentifier("itemslot" + slot + "count", "id", getPackageName())).setVisibility(View.INVISIBLE);
            Toast.makeText(this, "Upgrade başarılı.", Toast.LENGTH_LONG).show();
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
    }

    public TextView labelSlot033;
    public ListView itemListView;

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

    public Button buttonSlot38;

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

    public ImageView iconSlot154;

    public long messageHideTime = 0;
    public String newClanName = "";
    public String newPlayerName = "";
    public List<PrivateMessage> pmSenders = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        this.appContext = getApplicationContext();
        // The store Kologin filled at login
        this.prefs = new c.g.a_2(this.appContext, encryption.b(""), encryption.b(""));
        this.prefsEditor = this.prefs.edit();
        this.premiumLevel = this.prefs.getInt("premiumtipi", 0);
        this.gameTypeface = getResources().getFont(R.font.bariol);
        this.itemData = new HashMap<>();
        this.skillData = new HashMap<>();
        this.pmHistory = LinkedListMultimap.create();
        this.loadingDialog = new Dialog(this);
        this.loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.loadingDialog.setContentView(new ProgressBar(this));
        this.loadingDialog.setCancelable(false);
        this.ambientMusic = MediaPlayer.create(this, R.raw.moradon);
        this.ambientMusic.setLooping(true);
        this.effectPlayer = MediaPlayer.create(this, R.raw.bolge);
        this.effectPlayer.setLooping(true);
        this.ambientPlayer = MediaPlayer.create(this, R.raw.bolge2);
        this.ambientPlayer.setLooping(true);
        this.mediaPlayer = new MediaPlayer();
        this.backgroundPlayer = new MediaPlayer();
        this.bottomBarImage = (ImageView) findViewById(R.id.bottomBarImage);
        this.avatarViewOne = (ImageView) findViewById(R.id.avatarViewOne);
        this.avatarViewTwo = (ImageView) findViewById(R.id.avatarViewTwo);
        this.avatarViewThree = (ImageView) findViewById(R.id.avatarViewThree);
        this.avatarViewFour = (ImageView) findViewById(R.id.avatarViewFour);
        this.compoundIcon = (ImageView) findViewById(R.id.compoundIcon);
        this.avatarImage = (ImageView) findViewById(R.id.avatarImage);
        this.resultIcon = (ImageView) findViewById(R.id.resultIcon);
        this.itemIcon = (ImageView) findViewById(R.id.itemIcon);
        this.armorImage = (ImageView) findViewById(R.id.armorImage);
        this.gemImage = (ImageView) findViewById(R.id.gemImage);
        this.goldImage = (ImageView) findViewById(R.id.goldImage);
        this.backgroundImage3 = (ImageView) findViewById(R.id.backgroundImage3);
        this.allItemsButton = (Button) findViewById(R.id.allItemsButton);
        this.sellButton = (Button) findViewById(R.id.sellButton);
        this.categoryTabButton = (Button) findViewById(R.id.categoryTabButton);
        this.layoutSlot024 = (RelativeLayout) findViewById(R.id.layoutSlot024);
        this.iconSlot050 = (ImageView) findViewById(R.id.iconSlot050);
        this.iconSlot056 = (ImageView) findViewById(R.id.iconSlot056);
        this.labelSlot096 = (TextView) findViewById(R.id.labelSlot096);
        this.clanImage = (ImageView) findViewById(R.id.clanImage);
        this.equipSlot4Count = (TextView) findViewById(R.id.equipSlot4Count);
        this.equipSlot5Count = (TextView) findViewById(R.id.equipSlot5Count);
        this.equipSlot6Count = (TextView) findViewById(R.id.equipSlot6Count);
        this.equipSlot7Count = (TextView) findViewById(R.id.equipSlot7Count);
        this.equipSlot8Count = (TextView) findViewById(R.id.equipSlot8Count);
        this.equipSlot9Count = (TextView) findViewById(R.id.equipSlot9Count);
        this.equipSlot10Count = (TextView) findViewById(R.id.equipSlot10Count);
        this.itemSlot1Count = (TextView) findViewById(R.id.itemSlot1Count);
        this.itemSlot2Count = (TextView) findViewById(R.id.itemSlot2Count);
        this.itemSlot3Count = (TextView) findViewById(R.id.itemSlot3Count);
        this.itemSlot4Count = (TextView) findViewById(R.id.itemSlot4Count);
        this.bottomBar = (LinearLayout) findViewById(R.id.bottomBar);
        this.itemSlot5Count = (TextView) findViewById(R.id.itemSlot5Count);
        this.itemSlot6Count = (TextView) findViewById(R.id.itemSlot6Count);
        this.itemSlot7Count = (TextView) findViewById(R.id.itemSlot7Count);
        this.itemSlot8Count = (TextView) findViewById(R.id.itemSlot8Count);
        this.accessoryIcon = (ImageView) findViewById(R.id.accessoryIcon);
        this.itemSlot9Count = (TextView) findViewById(R.id.itemSlot9Count);
        this.busIcon = (ImageView) findViewById(R.id.busIcon);
        this.layoutR6 = (PercentRelativeLayout) findViewById(R.id.layoutR6);
        this.layoutSlot007 = (PercentRelativeLayout) findViewById(R.id.layoutSlot007);
        this.equipSlot1Icon = (ImageView) findViewById(R.id.equipSlot1Icon);
        this.hpPanel = (PercentRelativeLayout) findViewById(R.id.hpPanel);
        this.equipSlot2Icon = (ImageView) findViewById(R.id.equipSlot2Icon);
        this.inventoryPanel = (PercentRelativeLayout) findViewById(R.id.inventoryPanel);
        this.equipSlot3Icon = (ImageView) findViewById(R.id.equipSlot3Icon);
        this.equipSlot4Icon = (ImageView) findViewById(R.id.equipSlot4Icon);
        this.bagPanel = (PercentRelativeLayout) findViewById(R.id.bagPanel);
        this.equipSlot5Icon = (ImageView) findViewById(R.id.equipSlot5Icon);
        this.equipSlot6Icon = (ImageView) findViewById(R.id.equipSlot6Icon);
        this.equipSlot7Icon = (ImageView) findViewById(R.id.equipSlot7Icon);
        this.labelSlot067 = (TextView) findViewById(R.id.labelSlot067);
        this.equipSlot8Icon = (ImageView) findViewById(R.id.equipSlot8Icon);
        this.goldText = (TextView) findViewById(R.id.goldText);
        this.equipSlot9Icon = (ImageView) findViewById(R.id.equipSlot9Icon);
        this.detailPanel = (PercentRelativeLayout) findViewById(R.id.detailPanel);
        this.accessoryText = (TextView) findViewById(R.id.accessoryText);
        this.itemSlot1Icon = (ImageView) findViewById(R.id.itemSlot1Icon);
        this.layoutG7 = (PercentRelativeLayout) findViewById(R.id.layoutG7);
        this.labelSlot073 = (TextView) findViewById(R.id.labelSlot073);
        this.itemSlot2Icon = (ImageView) findViewById(R.id.itemSlot2Icon);
        this.inventoryLayout = (PercentRelativeLayout) findViewById(R.id.inventoryLayout);
        this.expText2 = (TextView) findViewById(R.id.expText2);
        this.busText = (TextView) findViewById(R.id.busText);
        this.itemSlot3Icon = (ImageView) findViewById(R.id.itemSlot3Icon);
        this.battleLayout = (PercentRelativeLayout) findViewById(R.id.battleLayout);
        this.knightNameText = (TextView) findViewById(R.id.knightNameText);
        this.itemSlot4Icon = (ImageView) findViewById(R.id.itemSlot4Icon);
        this.itemSlot5Icon = (ImageView) findViewById(R.id.itemSlot5Icon);
        this.itemSlot6Icon = (ImageView) findViewById(R.id.itemSlot6Icon);
        this.exitLayout = (PercentRelativeLayout) findViewById(R.id.exitLayout);
        this.itemSlot7Icon = (ImageView) findViewById(R.id.itemSlot7Icon);
        this.fightLayout = (PercentRelativeLayout) findViewById(R.id.fightLayout);
        this.itemSlot8Icon = (ImageView) findViewById(R.id.itemSlot8Icon);
        this.itemSlot9Icon = (ImageView) findViewById(R.id.itemSlot9Icon);
        this.filterSpinner = (Spinner) findViewById(R.id.filterSpinner);
        this.attackScrollButton = (Button) findViewById(R.id.attackScrollButton);
        this.filterIcon = (ImageView) findViewById(R.id.filterIcon);
        this.equipSlot1Count = (TextView) findViewById(R.id.equipSlot1Count);
        this.equipSlot2Count = (TextView) findViewById(R.id.equipSlot2Count);
        this.iconSlot002 = (ImageView) findViewById(R.id.iconSlot002);
        this.iconSlot005 = (ImageView) findViewById(R.id.iconSlot005);
        this.dayImageG = (ImageView) findViewById(R.id.dayImageG);
        this.buttonSlot26 = (Button) findViewById(R.id.buttonSlot26);
        this.labelSlot050 = (TextView) findViewById(R.id.labelSlot050);
        this.labelSlot070 = (TextView) findViewById(R.id.labelSlot070);
        this.overlayLayout = (PercentRelativeLayout) findViewById(R.id.overlayLayout);
        this.cardImageTwo = (ImageView) findViewById(R.id.cardImageTwo);
        this.locationText = (TextView) findViewById(R.id.locationText);
        this.maxTitleText = (TextView) findViewById(R.id.maxTitleText);
        this.maxSubtitleText = (TextView) findViewById(R.id.maxSubtitleText);
        this.expText = (TextView) findViewById(R.id.expText);
        this.rankingLayout = (PercentRelativeLayout) findViewById(R.id.rankingLayout);
        this.homeLayout = (PercentRelativeLayout) findViewById(R.id.homeLayout);
        this.maxImage = (ImageView) findViewById(R.id.maxImage);
        this.storageLayout = (PercentRelativeLayout) findViewById(R.id.storageLayout);
        this.upgradeLayout = (PercentRelativeLayout) findViewById(R.id.upgradeLayout);
        this.zoneChatLayout = (PercentRelativeLayout) findViewById(R.id.zoneChatLayout);
        this.anvilLayout = (PercentRelativeLayout) findViewById(R.id.anvilLayout);
        this.zoneList = (ListView) findViewById(R.id.zoneList);
        this.chatButton = (Button) findViewById(R.id.chatButton);
        this.anvilIcon = (ImageView) findViewById(R.id.anvilIcon);
        this.shopLayout = (PercentRelativeLayout) findViewById(R.id.shopLayout);
        this.chatList = (ListView) findViewById(R.id.chatList);
        this.mainMenuLayout = (PercentRelativeLayout) findViewById(R.id.mainMenuLayout);
        this.upgradeIcon = (ImageView) findViewById(R.id.upgradeIcon);
        this.statusLayout = (PercentRelativeLayout) findViewById(R.id.statusLayout);
        this.miningLayout = (PercentRelativeLayout) findViewById(R.id.miningLayout);
        this.zoneActionButton = (Button) findViewById(R.id.zoneActionButton);
        this.maxPopupLayout = (PercentRelativeLayout) findViewById(R.id.maxPopupLayout);
        this.miningImage = (ImageView) findViewById(R.id.miningImage);
        this.optionsPanel = (PercentRelativeLayout) findViewById(R.id.optionsPanel);
        this.manaText = (TextView) findViewById(R.id.manaText);
        this.zonePanel = (PercentRelativeLayout) findViewById(R.id.zonePanel);
        this.backButton2 = (Button) findViewById(R.id.backButton2);
        this.gateZoneText = (TextView) findViewById(R.id.gateZoneText);
        this.gateZoneLayout = (LinearLayout) findViewById(R.id.gateZoneLayout);
        this.merchantNameInput = (EditText) findViewById(R.id.merchantNameInput);
        this.messageButton = (Button) findViewById(R.id.messageButton);
        this.pmListView = (ListView) findViewById(R.id.pmListView);
        this.overlayLayout2 = (RelativeLayout) findViewById(R.id.overlayLayout2);
        this.slot1Icon = (ImageView) findViewById(R.id.slot1Icon);
        this.slot2Icon = (ImageView) findViewById(R.id.slot2Icon);
        this.slot3Icon = (ImageView) findViewById(R.id.slot3Icon);
        this.slot4Icon = (ImageView) findViewById(R.id.slot4Icon);
        this.slot5Icon = (ImageView) findViewById(R.id.slot5Icon);
        this.slot6Icon = (ImageView) findViewById(R.id.slot6Icon);
        this.slot7Icon = (ImageView) findViewById(R.id.slot7Icon);
        this.slot8Icon = (ImageView) findViewById(R.id.slot8Icon);
        this.slot1Label = (TextView) findViewById(R.id.slot1Label);
        this.slot2Label = (TextView) findViewById(R.id.slot2Label);
        this.slot3Label = (TextView) findViewById(R.id.slot3Label);
        this.slot4Label = (TextView) findViewById(R.id.slot4Label);
        this.slot5Label = (TextView) findViewById(R.id.slot5Label);
        this.slot6Label = (TextView) findViewById(R.id.slot6Label);
        this.slot7Label = (TextView) findViewById(R.id.slot7Label);
        this.slot8Label = (TextView) findViewById(R.id.slot8Label);
        this.iconSlot001 = (ImageView) findViewById(R.id.iconSlot001);
        this.label027 = (TextView) findViewById(R.id.label027);
        this.cur1 = (ImageView) findViewById(R.id.cur1);
        this.label027_alt = (TextView) findViewById(R.id.label027_alt);
        this.cardImageFour = (ImageView) findViewById(R.id.cardImageFour);
        this.iconSlot155 = (ImageView) findViewById(R.id.iconSlot155);
        this.trinaIcon = (ImageView) findViewById(R.id.trinaIcon);
        this.trinaSelectedIcon = (ImageView) findViewById(R.id.trinaSelectedIcon);
        this.upgradeResultIcon = (ImageView) findViewById(R.id.upgradeResultIcon);
        this.busSelectedIcon = (ImageView) findViewById(R.id.busSelectedIcon);
        this.accessoryResultIcon = (ImageView) findViewById(R.id.accessoryResultIcon);
        this.accessorySelectedIcon = (ImageView) findViewById(R.id.accessorySelectedIcon);
        this.thirdAccessoryIcon = (ImageView) findViewById(R.id.thirdAccessoryIcon);
        this.upgradeItemIcon = (ImageView) findViewById(R.id.upgradeItemIcon);
        this.accessoryNameText = (TextView) findViewById(R.id.accessoryNameText);
        this.upgradeItemNameText = (TextView) findViewById(R.id.upgradeItemNameText);
        this.firstAccessoryCountText = (TextView) findViewById(R.id.firstAccessoryCountText);
        this.trinaCountText = (TextView) findViewById(R.id.trinaCountText);
        this.upgradeResultCountText = (TextView) findViewById(R.id.upgradeResultCountText);
        this.accessoryResultCountText = (TextView) findViewById(R.id.accessoryResultCountText);
        this.upgradeItemCountText = (TextView) findViewById(R.id.upgradeItemCountText);
        this.secondAccessoryCountText = (TextView) findViewById(R.id.secondAccessoryCountText);
        this.thirdAccessoryCountText = (TextView) findViewById(R.id.thirdAccessoryCountText);
        this.itemSelectLayout = (PercentRelativeLayout) findViewById(R.id.itemSelectLayout);
        this.moveButton = (Button) findViewById(R.id.moveButton);
        this.labelSlot033 = (TextView) findViewById(R.id.labelSlot033);
        this.itemListView = (ListView) findViewById(R.id.itemListView);
        this.labelSlot058 = (TextView) findViewById(R.id.labelSlot058);
        this.labelSlot128 = (TextView) findViewById(R.id.labelSlot128);
        this.labelSlot129 = (TextView) findViewById(R.id.labelSlot129);
        this.labelSlot130 = (TextView) findViewById(R.id.labelSlot130);
        this.labelSlot147 = (TextView) findViewById(R.id.labelSlot147);
        this.labelSlot149 = (TextView) findViewById(R.id.labelSlot149);
        this.labelSlot155 = (TextView) findViewById(R.id.labelSlot155);
        this.layoutSlot021 = (PercentRelativeLayout) findViewById(R.id.layoutSlot021);
        this.buttonSlot42 = (Button) findViewById(R.id.buttonSlot42);
        this.iconSlot073 = (ImageView) findViewById(R.id.iconSlot073);
        this.iconSlot080 = (ImageView) findViewById(R.id.iconSlot080);
        this.iconSlot099 = (ImageView) findViewById(R.id.iconSlot099);
        this.iconSlot169 = (ImageView) findViewById(R.id.iconSlot169);
        this.adminIcon = (ImageView) findViewById(R.id.adminIcon);
        this.iconSlot153 = (ImageView) findViewById(R.id.iconSlot153);
        this.iconSlot154 = (ImageView) findViewById(R.id.iconSlot154);
        this.labelSlot087 = (TextView) findViewById(R.id.labelSlot087);
        this.backgroundImage = (ImageView) findViewById(R.id.backgroundImage);
        this.iconSlot037 = (ImageView) findViewById(R.id.iconSlot037);
        this.iconSlot044 = (ImageView) findViewById(R.id.iconSlot044);
        this.buttonSlot15 = (Button) findViewById(R.id.buttonSlot15);
        this.iconSlot047 = (ImageView) findViewById(R.id.iconSlot047);
        this.chatListView = (ListView) findViewById(R.id.chatListView);
        this.gateIcon = (ImageView) findViewById(R.id.gateIcon);
        this.tradeLayout = (PercentRelativeLayout) findViewById(R.id.tradeLayout);
        this.confirmButton = (Button) findViewById(R.id.confirmButton);
        this.cancelButton = (Button) findViewById(R.id.cancelButton);
        this.coinsText = (TextView) findViewById(R.id.coinsText);
        this.menuLayout = (PercentRelativeLayout) findViewById(R.id.menuLayout);
        this.layoutSlot004 = (PercentRelativeLayout) findViewById(R.id.layoutSlot004);
        this.layoutSlot005 = (PercentRelativeLayout) findViewById(R.id.layoutSlot005);
        this.layoutSlot006 = (PercentRelativeLayout) findViewById(R.id.layoutSlot006);
        this.secondaryZoneLayout = (PercentRelativeLayout) findViewById(R.id.secondaryZoneLayout);
        this.layoutSlot010 = (PercentRelativeLayout) findViewById(R.id.layoutSlot010);
        this.confirmLayout = (PercentRelativeLayout) findViewById(R.id.confirmLayout);
        this.detailButton = (Button) findViewById(R.id.detailButton);
        this.buttonSlot25 = (Button) findViewById(R.id.buttonSlot25);
        this.detailExtraLayout = (PercentRelativeLayout) findViewById(R.id.detailExtraLayout);
        this.buttonSlot39 = (Button) findViewById(R.id.buttonSlot39);
        this.buttonSlot40 = (Button) findViewById(R.id.buttonSlot40);
        this.miningButton = (Button) findViewById(R.id.miningButton);
        this.labelSlot015 = (TextView) findViewById(R.id.labelSlot015);
        this.labelSlot086 = (TextView) findViewById(R.id.labelSlot086);
        this.percentText = (TextView) findViewById(R.id.percentText);
        this.labelSlot005 = (TextView) findViewById(R.id.labelSlot005);
        this.layoutSlot014 = (PercentRelativeLayout) findViewById(R.id.layoutSlot014);
        this.labelSlot079 = (TextView) findViewById(R.id.labelSlot079);
        this.labelSlot081 = (TextView) findViewById(R.id.labelSlot081);
        this.rootLayout = (RelativeLayout) findViewById(R.id.rootLayout);
        this.clipDrawableSlot001 = (ClipDrawable) findViewById(R.id.clipDrawableSlot001).getBackground();
        this.clipDrawableSlot002 = (ClipDrawable) findViewById(R.id.clipDrawableSlot002).getBackground();
        this.clipDrawableSlot005 = (ClipDrawable) findViewById(R.id.clipDrawableSlot005).getBackground();
        this.manaClip = (ClipDrawable) findViewById(R.id.manaClip).getBackground();
        this.filterSpinner.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, new String[]{"Giy", "Charon'a Sat", "Inn Hostess"}));
        this.filterSpinner.setOnItemSelectedListener(this);
        this.allItemsButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                MainActivity.this.refreshItemSlots("hepsi");
            }
        });
        // Tapping the background (as the back key does) closes the open list
        this.backgroundImage.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                MainActivity.this.pmListView.setVisibility(View.INVISIBLE);
                MainActivity.this.itemListView.setVisibility(View.INVISIBLE);
                MainActivity.this.chatListView.setVisibility(View.INVISIBLE);
            }
        });
        // A long press on an inventory slot shows the item's details
        for (int i = 1; i < 33; i++) {
            findViewById(getResources().getIdentifier("itemslot" + i, "id", getPackageName())).setOnLongClickListener(new View.OnLongClickListener() {
                public boolean onLongClick(View view) {
                    MainActivity.this.showItemDetails(view.getTag().toString());
                    return true;
                }
            });
        }
        // The item and skill tables: record key -> '#'-separated record
        SessionHolder.primarySocket.on("itemData", new Emitter.Listener() {
            public void call(final Object... args) {
                MainActivity.this.runOnUiThread(new Runnable() {
                    public void run() {
                        MainActivity.this.fillTable(MainActivity.this.itemData, args[0]);
                    }
                });
            }
        });
        SessionHolder.primarySocket.on("skillData", new Emitter.Listener() {
            public void call(final Object... args) {
                MainActivity.this.runOnUiThread(new Runnable() {
                    public void run() {
                        MainActivity.this.fillTable(MainActivity.this.skillData, args[0]);
                    }
                });
            }
        });
        // The lists: players by experience points (the top four stand apart), clans, players by level
        SessionHolder.primarySocket.on("listeler", new Emitter.Listener() {
            public void call(final Object... args) {
                MainActivity.this.runOnUiThread(new Runnable() {
                    public void run() {
                        try {
                            JSONObject lists = new JSONObject(args[0].toString());
                            JSONArray rows = new JSONArray(lists.get("rank").toString());
                            MainActivity.this.rankEntries.clear();
                            for (int i = 0; i < rows.length(); i++) {
                                JSONObject row = new JSONObject(rows.get(i).toString());
                                if (i == 0) MainActivity.this.firstRank = row;
                                else if (i == 1) MainActivity.this.secondRank = row;
                                else if (i == 2) MainActivity.this.thirdRank = row;
                                else if (i == 3) MainActivity.this.fourthRank = row;
                                MainActivity.this.rankEntries.add(new RankEntry(String.valueOf(i + 1), row.getString("King"), row.getString("strCharID"), row.getString("TecrubePuani"), row.getString("Job"), row.getString("tLevel"), row.getString("Symbol")));
                            }
                            rows = new JSONArray(lists.get("clan").toString());
                            MainActivity.this.clanEntries.clear();
                            for (int i = 0; i < rows.length(); i++) {
                                JSONObject row = new JSONObject(rows.get(i).toString());
                                MainActivity.this.clanEntries.add(new ClanEntry(String.valueOf(i + 1), row.getString("clanid"), row.getString("clanname"), row.getString("TecrubePuani")));
                            }
                            rows = new JSONArray(lists.get("map").toString());
                            MainActivity.this.mapEntries.clear();
                            for (int i = 0; i < rows.length(); i++) {
                                JSONObject row = new JSONObject(rows.get(i).toString());
                                MainActivity.this.mapEntries.add(new MapEntry(String.valueOf(i + 1), row.getString("strCharID"), row.getString("tLevel"), row.getString("Job")));
                            }
                            // the dialog that asked opens once its list is there
                            int waiting = MainActivity.this.waitingList;
                            MainActivity.this.waitingList = 0;
                            if (waiting == 1 && !MainActivity.this.rankEntries.isEmpty()) showRankDialog(MainActivity.this);
                            else if (waiting == 2 && !MainActivity.this.clanEntries.isEmpty()) showClanDialog(MainActivity.this);
                            else if (waiting == 3 && !MainActivity.this.mapEntries.isEmpty()) showMapDialog(MainActivity.this);
                        } catch (JSONException ex) {
                            ex.printStackTrace();
                        }
                    }
                });
            }
        });
        // The state reply: each field the server changed, under the key it is kept in prefs
        SessionHolder.primarySocket.on("durum", new Emitter.Listener() {
            public void call(final Object... args) {
                MainActivity.this.runOnUiThread(new Runnable() {
                    public void run() {
                        try {
                            JSONObject durum = new JSONObject(args[0].toString());
                            for (Iterator<String> keys = durum.keys(); keys.hasNext(); ) {
                                String key = keys.next();
                                String value = durum.getString(key);
                                // stored as connectStatus stores it
                                if (key.equals("newkocoins"))
                                    MainActivity.this.prefsEditor.putString(key, toLetterCode(Long.parseLong(value)));
                                else if (durum.get(key) instanceof String)
                                    MainActivity.this.prefsEditor.putString(key, value);
                                else if (key.equals("inncoins") || key.equals("vipkeybitis"))
                                    MainActivity.this.prefsEditor.putLong(key, Long.parseLong(value));
                                else
                                    MainActivity.this.prefsEditor.putInt(key, Integer.parseInt(value));
                            }
                            MainActivity.this.prefsEditor.commit();
                            MainActivity.this.premiumLevel = MainActivity.this.prefs.getInt("premiumtipi", 0);
                            MainActivity.this.labelSlot058.setText(NumberFormat.getNumberInstance(Locale.getDefault()).format(getCoins()));
                            if (!MainActivity.this.itemData.isEmpty())
                                MainActivity.this.refreshItemSlots("hepsi");
                            MainActivity.this.refreshStoredItems();
                            MainActivity.this.refreshStatus();
                            if (durum.has("jobdegistirme") && MainActivity.this.prefs.getInt("jobdegistirme", 0) == 1)
                                showJobChoice(MainActivity.this);
                        } catch (JSONException ex) {
                            ex.printStackTrace();
                        }
                        if (MainActivity.this.loadingDialog.isShowing() && !MainActivity.this.isFinishing())
                            MainActivity.this.loadingDialog.dismiss();
                    }
                });
            }
        });
        // The anvil's answers ({itemslot, sonuc}); the changed state came with durum
        SessionHolder.primarySocket.on("upgrade", new Emitter.Listener() {
            public void call(final Object... args) {
                MainActivity.this.runOnUiThread(new Runnable() {
                    public void run() {
                        MainActivity.this.showAnvilResult(args[0], MainActivity.this.upgradeResultIcon, MainActivity.this.upgradeResultCountText, 0);
                    }
                });
            }
        });
        SessionHolder.primarySocket.on("compound", new Emitter.Listener() {
            public void call(final Object... args) {
                MainActivity.this.runOnUiThread(new Runnable() {
                    public void run() {
                        MainActivity.this.showAnvilResult(args[0], MainActivity.this.accessoryResultIcon, MainActivity.this.accessoryResultCountText, 1);
                    }
                });
            }
        });
        this.closeButton = (Button) findViewById(R.id.closeButton);
        this.avatarViewOne.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                MainActivity.this.upgradeItem();
            }
        });
        this.compoundIcon.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                MainActivity.this.compoundItems();
            }
        });
        // The item on the anvil shows its next level
        this.upgradeItemIcon.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (!MainActivity.this.upgradeSlotKey.equals(""))
                    new ItemPreviewTask(MainActivity.this).run();
            }
        });
        // Ends the move mode the detail dialog's "Yer değiştir" started
        this.moveButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                MainActivity.this.dialogBusy = false;
                MainActivity.this.refreshItemSlots("hepsi");
            }
        });
        // The item shop, opened from shopButton, with the prices the server sends
        this.coinsText = this.labelSlot058;
        this.itemShopDialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        this.itemShopDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.itemShopDialog.setContentView(R.layout.item_kazan);
        this.shopButton = (Button) findViewById(R.id.shopButton);
        this.shopButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                MainActivity.this.setupShopDialog();
            }
        });
        SessionHolder.primarySocket.on("fiyatlar", new Emitter.Listener() {
            public void call(final Object... args) {
                MainActivity.this.runOnUiThread(new Runnable() {
                    public void run() {
                        try {
                            MainActivity.this.shopPrices = new JSONObject(args[0].toString());
                        } catch (JSONException ex) {
                            ex.printStackTrace();
                        }
                    }
                });
            }
        });
        // The Power-Up Store (goldImage) with its list, and the daily offer, from the server; credit packs through the billing stand-in
        this.billingHelper = new c_2();
        this.goldImage.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                MainActivity.showPremiumList(MainActivity.this);
            }
        });
        findViewById(R.id.firsatButton).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                MainActivity.this.showPurchaseDialog(MainActivity.this.dailyOffer);
            }
        });
        SessionHolder.primarySocket.on("pusListesi", new Emitter.Listener() {
            public void call(final Object... args) {
                MainActivity.this.runOnUiThread(new Runnable() {
                    public void run() {
                        try {
                            JSONArray rows = new JSONArray(args[0].toString());
                            MainActivity.this.storeItems.clear();
                            for (int i = 0; i < rows.length(); i++) {
                                JSONObject row = new JSONObject(rows.get(i).toString());
                                MainActivity.this.storeItems.add(new StoreItem(row.getString("code"), row.getString("name"), row.getString("price"), row.getString("description"), row.getString("slot")));
                            }
                        } catch (JSONException ex) {
                            ex.printStackTrace();
                        }
                    }
                });
            }
        });
        // The daily offer: "order#type#name#quantity#coin price#credit price", or "1" once it is taken
        SessionHolder.primarySocket.on("firsat", new Emitter.Listener() {
            public void call(final Object... args) {
                MainActivity.this.dailyOffer = args[0].toString();
            }
        });
        // A private message to this player, from PMUser
        SessionHolder.primarySocket.on("ozelMesaj", new Emitter.Listener() {
            public void call(final Object... args) {
                MainActivity.this.runOnUiThread(new Runnable() {
                    public void run() {
                        try {
                            JSONObject pm = new JSONObject(args[0].toString());
                            MainActivity.this.receivePrivateMessage(pm.getString("PMUser"), pm.getString("Message"));
                        } catch (JSONException ex) {
                            ex.printStackTrace();
                        }
                    }
                });
            }
        });
        // A chat line from strCharID, through the profanity filter
        SessionHolder.primarySocket.on("sohbet", new Emitter.Listener() {
            public void call(final Object... args) {
                MainActivity.this.runOnUiThread(new Runnable() {
                    public void run() {
                        try {
                            JSONObject line = new JSONObject(args[0].toString());
                            MainActivity.this.addChatMessage(MainActivity.this.filterProfanity(line.getString("strCharID") + ": " + line.getString("Message")), "#ecf0f1");
                        } catch (JSONException ex) {
                            ex.printStackTrace();
                        }
                    }
                });
            }
        });
        // The chat's message dialogs (the PM dialog of openPrivateMessage is messageDialog too)
        this.chatDialog = new Dialog(this);
        this.messageDialog = new Dialog(this);
        for (final Dialog dialog : new Dialog[]{this.chatDialog, this.messageDialog}) {
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.mesaj_yaz);
        }
        this.chatButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                MainActivity.this.openChat(MainActivity.this.chatDialog);
            }
        });
        this.messageButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                MainActivity.this.openChat(MainActivity.this.messageDialog);
            }
        });
        // A zone's monsters, after the gate's "Git" or requestZoneData
        SessionHolder.primarySocket.on("bolge", new Emitter.Listener() {
            public void call(final Object... args) {
                MainActivity.this.runOnUiThread(new Runnable() {
                    public void run() {
                        MainActivity.this.enterZone(args[0].toString());
                    }
                });
            }
        });
        // The monster's reply: the monster picked or hit, the damage, the experience and the drops
        SessionHolder.primarySocket.on("canavar", new Emitter.Listener() {
            public void call(final Object... args) {
                MainActivity.this.runOnUiThread(new Runnable() {
                    public void run() {
                        MainActivity.this.showMonster(args[0].toString());
                    }
                });
            }
        });
        this.monsterListDialog = new Dialog(this);
        this.monsterListDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.monsterListDialog.setContentView(R.layout.canavar_listesi);
        // The gate: a zone is picked with gateZoneSec and entered with "Git"; Moradon takes the player home
        this.gateIcon.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                MainActivity.this.layoutSlot006.setVisibility(View.INVISIBLE);
                MainActivity.this.zonePanel.setVisibility(View.VISIBLE);
                MainActivity.this.gateZoneLayout.setVisibility(View.VISIBLE);
                MainActivity.this.zoneActionButton.setVisibility(View.VISIBLE);
            }
        });
        this.zoneActionButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (MainActivity.this.selectedZoneId == 0) {
                    MainActivity.this.resetToMoradon();
                    return;
                }
                JSONObject zone = new JSONObject();
                try {
                    zone.put("ZoneID", MainActivity.this.selectedZoneId);
                } catch (JSONException ex) {
                    ex.printStackTrace();
                }
                SessionHolder.primarySocket.emit(SessionHolder.mainSession.b(""), zone);
            }
        });
        this.buttonSlot39.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                MainActivity.this.secondaryZoneLayout.setVisibility(View.INVISIBLE);
                MainActivity.this.requestZoneData();
            }
        });
        this.miningButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (!MainActivity.this.miningActive) {
                    MainActivity.this.miningActive = true;
                    MainActivity.this.labelSlot086.setText("Aktif");
                    MainActivity.this.miningLayout.setVisibility(View.VISIBLE);
                    MainActivity.this.animateMining();
                }
            }
        });
        // The skill tree opens on the player's own job
        findViewById(R.id.skillTreeButton).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                MainActivity.this.skillTreeDialog = new Dialog(MainActivity.this);
                MainActivity.this.skillTreeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                MainActivity.this.skillTreeDialog.setContentView(R.layout.skill_agaci);
                MainActivity.this.skillTreeDialog.show();
                MainActivity.this.skillbar_sec(MainActivity.this.skillTreeDialog.findViewById(getResources().getIdentifier("skilltree_skilltab_" + MainActivity.this.prefs.getInt("charjob", 1), "id", getPackageName())));
            }
        });
        // The market as the server sees it for this player, after each market request
        createMarketDialogs();
        SessionHolder.primarySocket.on("pazar", new Emitter.Listener() {
            public void call(final Object... args) {
                MainActivity.this.runOnUiThread(new Runnable() {
                    public void run() {
                        MainActivity.this.showMarket(args[0]);
                    }
                });
            }
        });
        // The luck card's prize, and the trade's steps
        createCardDialog();
        SessionHolder.primarySocket.on("sanskarti", new Emitter.Listener() {
            public void call(final Object... args) {
                MainActivity.this.runOnUiThread(new Runnable() {
                    public void run() {
                        MainActivity.this.showCards(args[0]);
                    }
                });
            }
        });
        SessionHolder.primarySocket.on("takas", new Emitter.Listener() {
            public void call(final Object... args) {
                MainActivity.this.runOnUiThread(new Runnable() {
                    public void run() {
                        MainActivity.this.showTrade(args[0]);
                    }
                });
            }
        });
        this.confirmButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                view.setEnabled(false);
                MainActivity.this.sendTrade("takasonay");
            }
        });
        this.cancelButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                MainActivity.this.sendTrade("takasiptal");
            }
        });
        // The menu icons the mascot's pop-up holds back open the inventory's pages: the anvil its actions (equip,
        // sell to Charon, inn hostess), the upgrade icon the upgrade page, the gem the accessory compound
        this.anvilIcon.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                MainActivity.this.openPage(MainActivity.this.detailPanel);
            }
        });
        this.gemImage.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                MainActivity.this.openPage(MainActivity.this.inventoryLayout);
            }
        });
        this.upgradeIcon.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                MainActivity.this.openPage(MainActivity.this.battleLayout);
            }
        });
        // The lists: players by experience points, clans, players by level
        this.rankingButton = (Button) findViewById(R.id.rankingButton);
        this.rankingButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                showRankDialog(MainActivity.this);
            }
        });
        findViewById(R.id.clanListButton).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                showClanDialog(MainActivity.this);
            }
        });
        findViewById(R.id.mapListButton).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                showMapDialog(MainActivity.this);
            }
        });
        // The main screen's entries show and hide the PM list, the worn items, the quests, the muted players and the king vote
        this.wornPanel = (ViewGroup) findViewById(R.id.wornPanel);
        this.innPanel = (ViewGroup) findViewById(R.id.innPanel);
        this.questPanel = (ViewGroup) findViewById(R.id.questPanel);
        this.mutePanel = (ViewGroup) findViewById(R.id.mutePanel);
        final View[][] entries = {{findViewById(R.id.pmListButton), this.pmListView}, {findViewById(R.id.wornButton), this.wornPanel},
                {findViewById(R.id.questButton), this.questPanel}, {findViewById(R.id.muteButton), this.mutePanel}, {findViewById(R.id.voteButton), findViewById(R.id.votePanel)}};
        for (final View[] entry : entries) {
            entry[0].setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    entry[1].setVisibility(entry[1].getVisibility() == View.VISIBLE ? View.INVISIBLE : View.VISIBLE);
                }
            });
        }
        // A long press on a worn item shows its details
        for (int i = 0; i < this.wornPanel.getChildCount(); i++) {
            this.wornPanel.getChildAt(i).setOnLongClickListener(new View.OnLongClickListener() {
                public boolean onLongClick(View view) {
                    MainActivity.this.showItemFromPrefs(view.getTag().toString(), "inventoryslot");
                    return true;
                }
            });
        }
        // The quests, the players this one muted and the king's candidates, with the start answer and after a mute
        SessionHolder.primarySocket.on("sosyal", new Emitter.Listener() {
            public void call(final Object... args) {
                MainActivity.this.runOnUiThread(new Runnable() {
                    public void run() {
                        MainActivity.this.showSocialLists(args[0].toString());
                    }
                });
            }
        });
        // Ask for the tables before the inventory is first drawn
        SessionHolder.primarySocket.emit(SessionHolder.mainSession.b(""), "1");
        initMainScreen();
    }

    /** Shows one of the inventory's pages and hides the others; the actions' page comes with its mode spinner (as onBackPressed takes it down). */
    public void openPage(View page) {
        this.detailPanel.setVisibility(page == this.detailPanel ? View.VISIBLE : View.INVISIBLE);
        this.battleLayout.setVisibility(page == this.battleLayout ? View.VISIBLE : View.INVISIBLE);
        this.inventoryLayout.setVisibility(page == this.inventoryLayout ? View.VISIBLE : View.INVISIBLE);
        this.filterIcon.setVisibility(this.detailPanel.getVisibility());
        this.filterSpinner.setVisibility(this.detailPanel.getVisibility());
        this.filterSpinner.setEnabled(page == this.detailPanel);
        findViewById(R.id.innScroll).setVisibility(page == this.detailPanel && this.filterSpinner.getSelectedItemPosition() == 2 ? View.VISIBLE : View.INVISIBLE);
    }

    /* the worn items (tap: take off, long press: details) and the inn's items (tap: back to the inventory), from prefs */
    public void refreshStoredItems() {
        for (int i = 0; i < this.wornPanel.getChildCount(); i++) {
            View slot = this.wornPanel.getChildAt(i);
            slot.setVisibility(drawItem(slot, "inventoryslot" + slot.getTag()) ? View.VISIBLE : View.INVISIBLE);
        }
        this.innPanel.removeAllViews();
        for (int i = 1; i < this.prefs.getInt("innmaxitemslot", 26); i++) {
            View item = getLayoutInflater().inflate(R.layout.inn_items, this.innPanel, false);
            if (!drawItem(item, "innslot" + i)) continue;
            item.setTag(this.prefs.getString("innslot" + i, "null") + "#" + this.prefs.getInt("innslot" + i + "count", 0) + "#" + i);
            this.innPanel.addView(item);
        }
    }

    /* draws the item kept in prefs under key as refreshItemSlots does; false when there is none */
    public boolean drawItem(View view, String key) {
        if (this.prefs.getInt(key + "count", 0) == 0 || this.prefs.getString(key, "null").equals("null"))
            return false;
        view.setBackgroundDrawable(getResources().getDrawable(appContext.getResources().getIdentifier(this.prefs.getString(key, "null"), "drawable", appContext.getPackageName())));
        return true;
    }

    /* the quests (take/status and reward buttons, tagged with the quest id), the muted players (a button lifting the mute, tagged name#mute) and the king's candidates */
    public void showSocialLists(String reply) {
        try {
            JSONObject lists = new JSONObject(reply);
            JSONArray rows = new JSONArray(lists.get("gorev").toString());
            this.questPanel.removeAllViews();
            for (int i = 0; i < rows.length(); i++) {
                JSONObject quest = new JSONObject(rows.get(i).toString());
                View row = getLayoutInflater().inflate(R.layout.gorev_items, this.questPanel, false);
                ((TextView) row.findViewById(R.id.gorevadi)).setText(quest.getString("ad"));
                Button take = (Button) row.findViewById(R.id.gorevislemi);
                take.setText(this.prefs.getInt("gorev" + quest.getString("id"), 0) == 1 ? "Durum" : "Görevi Al");
                take.setTag(quest.getString("id"));
                row.findViewById(R.id.gorevodulleri).setTag(quest.getString("id"));
                this.questPanel.addView(row);
            }
            rows = new JSONArray(lists.get("mute").toString());
            this.mutePanel.removeAllViews();
            for (int i = 0; i < rows.length(); i++) {
                View row = getLayoutInflater().inflate(R.layout.mute_items, this.mutePanel, false);
                ((TextView) row.findViewById(R.id.muteid)).setText(rows.get(i).toString());
                row.findViewById(R.id.muteyikaldir).setTag(rows.get(i) + "#mute");
                this.mutePanel.addView(row);
            }
            rows = new JSONArray(lists.get("aday").toString());
            for (int i = 1; i < 11; i++) {
                TextView name = (TextView) findViewById(getResources().getIdentifier("adayid" + i, "id", getPackageName()));
                name.setText(i <= rows.length() ? rows.get(i - 1).toString() : "");
                name.setVisibility(i <= rows.length() ? View.VISIBLE : View.GONE);
                findViewById(getResources().getIdentifier("adaysec" + i, "id", getPackageName())).setVisibility(name.getVisibility());
            }
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
    }

    /* write a chat line in the dialog; the server hands it to the players */
    public void openChat(final Dialog dialog) {
        if (!dialog.isShowing() && !isFinishing())
            dialog.show();
        final EditText input = (EditText) dialog.findViewById(R.id.mesajicerik);
        ((TextView) dialog.findViewById(R.id.textYazi)).setText("Göndermek istediğin mesajı yaz");
        dialog.findViewById(R.id.iptal).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                input.setText("");
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.tamam).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (input.getText().toString().trim().isEmpty()) {
                    Toast.makeText(MainActivity.this, "Mesaj yaz", Toast.LENGTH_SHORT).show();
                    return;
                }
                JSONObject data = new JSONObject();
                try {
                    data.put("Message", input.getText().toString().trim());
                } catch (JSONException ex) {
                    ex.printStackTrace();
                }
                SessionHolder.primarySocket.emit(SessionHolder.mainSession.b(""), data);
                input.setText("");
                dialog.dismiss();
            }
        });
    }

    /* a PM came: into its open window, else unread (badge and animated row) */
    public void receivePrivateMessage(String sender, String message) {
        boolean open = sender.equals(pmTargetUser);
        pmHistory.put(sender, new String[]{sender, message, open ? "0" : "1"});
        if (open) {
            pmConversation.add(new ChatMessage(message, "#ffff00"));
            listSlot011.setAdapter(new ChatAdapter(this, pmConversation));
            listSlot011.setSelection(listSlot011.getCount() - 1);
        } else {
            unreadPmCount++;
            labelSlot015.setText(String.valueOf(unreadPmCount));
            labelSlot015.setVisibility(View.VISIBLE);
        }
        buildItemList();
    }

    public void fillTable(Map<String, String> table, Object payload) {
        try {
            JSONObject records = new JSONObject(payload.toString());
            for (Iterator<String> keys = records.keys(); keys.hasNext(); ) {
                String key = keys.next();
                table.put(key, records.getString(key));
            }
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
    }

    // The zone reply: its id, name and monsters (id -> "level#name#hp#image"), or why it can't be entered
    public void enterZone(String reply) {
        try {
            JSONObject zone = new JSONObject(reply);
            if (zone.has("mesaj")) {
                Toast.makeText(this, zone.getString("mesaj"), Toast.LENGTH_LONG).show();
                return;
            }
            this.zoneId = Short.parseShort(zone.getString("ZoneID"));
            this.locationText.setText(zone.getString("ad"));
            this.zonePanel.setVisibility(View.INVISIBLE);
            this.gateZoneLayout.setVisibility(View.INVISIBLE);
            this.zoneActionButton.setVisibility(View.INVISIBLE);
            this.layoutSlot010.setVisibility(View.VISIBLE);
            this.layoutSlot007.setVisibility(View.VISIBLE);
            this.layoutSlot006.setVisibility(View.VISIBLE);
            this.rootLayout.setBackgroundDrawable(getResources().getDrawable(getResources().getIdentifier("zonebg_" + this.zoneId, "drawable", getPackageName())));
            this.monsterHashMap = new HashMap<>();
            fillTable(this.monsterHashMap, zone.get("canavarlar"));
            populateMonsterList();
            this.monsterListDialog.show();
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
    }

    // The monster's reply: its name, kind (picture and sound) and hit points; the hit's damage, the kill's experience and drops
    public void showMonster(String reply) {
        try {
            JSONObject monster = new JSONObject(reply);
            if (monster.has("mesaj")) addChatMessage(monster.getString("mesaj"), "#f1c40f");
            if (!monster.has("id")) return;
            int hp = Integer.parseInt(monster.getString("hp"));
            this.monsterType = Integer.parseInt(monster.getString("tur"));
            this.labelSlot096.setText(hp == 0 ? "" : monster.getString("ad"));
            this.iconSlot056.setBackgroundDrawable(getResources().getDrawable(getResources().getIdentifier("monster_" + this.monsterType, "drawable", getPackageName())));
            this.iconSlot056.setVisibility(View.VISIBLE);
            this.clipDrawableSlot001.setLevel(10000 * hp / Integer.parseInt(monster.getString("maxhp")));
            if (!monster.has("hasar")) {
                for (int i = 1; i < 4; i++)
                    findViewById(getResources().getIdentifier("drop" + i, "id", getPackageName())).setVisibility(View.GONE);
                applySkillAnimDurations();
                return;
            }
            updateManaBar();
            updateSkillBars();
            if (monster.has("yuzde")) {
                showExpText(this.prefs.getInt("tp", 0));
                setProgressPercent(Integer.parseInt(monster.getString("yuzde")));
            }
            if (monster.has("drop")) {
                JSONArray drops = new JSONArray(monster.get("drop").toString());
                for (int i = 0; i < drops.length() && i < 3; i++) {
                    View drop = findViewById(getResources().getIdentifier("drop" + (i + 1), "id", getPackageName()));
                    drop.setTag(drops.get(i).toString());
                    drop.setBackgroundDrawable(getResources().getDrawable(getResources().getIdentifier(drops.get(i).toString().split("#")[0], "drawable", getPackageName())));
                    drop.setEnabled(true);
                    drop.setVisibility(View.VISIBLE);
                }
            }
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
    }

    public void initMainScreen() {
        this.busSelectedIcon.setVisibility(View.INVISIBLE);
        this.slot2Icon.setVisibility(View.INVISIBLE);
        this.labelSlot155.setVisibility(View.INVISIBLE);
        this.labelSlot129.setVisibility(View.INVISIBLE);
        this.iconSlot153.setVisibility(View.INVISIBLE);
        this.iconSlot155.setVisibility(View.INVISIBLE);
        this.iconSlot154.setVisibility(View.INVISIBLE);
        this.labelSlot128.setVisibility(View.INVISIBLE);
        this.iconSlot169.setVisibility(View.INVISIBLE);
        this.labelSlot130.setVisibility(View.INVISIBLE);
        this.labelSlot147.setVisibility(View.INVISIBLE);
        this.labelSlot149.setVisibility(View.INVISIBLE);
        this.iconSlot073.setVisibility(View.INVISIBLE);
        this.iconSlot080.setVisibility(View.INVISIBLE);
        this.iconSlot099.setVisibility(View.INVISIBLE);
        this.labelSlot058.setText(NumberFormat.getNumberInstance(Locale.getDefault()).format(getCoins()));
        if (this.prefs.getInt("authority", 1) == 0) {
            this.adminIcon.setVisibility(View.VISIBLE);
            this.itemListView.setBackgroundColor(Color.parseColor("#2c3e50"));
        }
        new Handler().postDelayed(new Runnable() {
            public void run() {
                MainActivity.this.refreshItemSlots("hepsi");
            }
        }, 4000);
        new Handler().postDelayed(new Runnable() {
            public void run() {
                MainActivity.this.layoutSlot021.setVisibility(View.VISIBLE);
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
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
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
                JSONObject json = null;
                try {
                    json = new JSONObject();
                    json.put("alinanitem", itemCode);
                    json.put("yeniisim", MainActivity.this.newPlayerName);
                    json.put("yeniclanisim", MainActivity.this.newClanName);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (!MainActivity.this.loadingDialog.isShowing() && !MainActivity.this.isFinishing()) {
                    MainActivity.this.loadingDialog.show();
                }
                SessionHolder.primarySocket.emit(SessionHolder.mainSession.b(""), json);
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
        pmSenders.clear();
        List<String> sentByYou = new ArrayList<>();
        for (String senderName : pmHistory.keySet()) {
            Boolean isYou = false;
            for (String[] message : pmHistory.get(senderName)) {
                if (message[2].equals("1")) {
                    isYou = true;
                    break;
                }
            }
            if (!sentByYou.contains(senderName)) {
                if (isYou.booleanValue()) {
                    pmSenders.add(new PrivateMessage(senderName, "1"));
                } else {
                    pmSenders.add(new PrivateMessage(senderName, "0"));
                }
                sentByYou.add(senderName);
            }
        }
        pmListView.setAdapter(new PrivateMessageAdapter(this, pmSenders));
    }

    public void hideExpiredMessage() {
        if (labelSlot033.getVisibility() == View.VISIBLE && messageHideTime < System.currentTimeMillis()) {
            labelSlot033.setText("");
            labelSlot033.setVisibility(View.GONE);
        }
        if (!isFinishing()) new Handler().postDelayed(new Runnable() {
            public void run() {
                MainActivity.this.hideExpiredMessage();
            }
        }, 22000);
    }

    public void showAdDialog() {
        final Dialog dialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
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
                view.setVisibility(View.INVISIBLE);
                super.onReceivedError(view, request, error);
            }

            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Uri uri = Uri.parse(url);
                if (isWebLinkTo(uri, "play.google.com")) {
                    view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, uri));
                    return true;
                } else if (isWebLinkTo(uri, "youtube.com")) {
                    view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, uri));
                    return true;
                } else if (isWebLinkTo(uri, "youtu.be")) {
                    view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, uri));
                    return true;
                } else {
                    view.loadUrl(url);
                    return true;
                }
            }
        });
        adWebView.loadUrl("http://portal.example/reklam.php");
        CountDownTimer watchTimer = new CountDownTimer(30000, 1000) {
            public void onFinish() {
                closeAdButton.setText("Kapat");
                closeAdButton.setEnabled(true);
                SessionHolder.primarySocket.emit(SessionHolder.mainSession.b(""), "1");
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

        public TextView labelSlot087;

        public TextView labelSlot034;
        public TextView labelSlot036;
        public TextView labelSlot039;
        public TextView labelSlot042;
        public TextView labelSlot045;
        public TextView labelSlot048;
        public TextView labelSlot051;
        public TextView labelSlot054;

        public ImageView iconSlot121;

        public ImageView iconSlot128;
        public ImageView iconSlot132;
        public ImageView iconSlot136;
        public ImageView iconSlot140;
        public ImageView iconSlot144;
        public ImageView iconSlot148;

        public int scoreA = 0;
        public int scoreB = 0;
        public int scoreC = 0;
        public int scoreD = 0;
        public int scoreE = 0;
        public int scoreF = 0;
        public int scoreG = 0;
        public int scoreH = 0;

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

        public void merchantsec(View v) {
            // Avoids showing the shared dialog twice, or on an activity that is finishing, where
            // showing a window fails.
            if (priceDialog.isShowing() || isFinishing()) {
                return;
            }

            String tag = v.getTag().toString();

            // With every slot at level 0 or below there is nothing to remove, so no dialog opens.
            if (slot1Score <= 0 && slot2Score <= 0 && slot3Score <= 0 && slot4Score <= 0 && slot5Score <= 0 && slot6Score <= 0 && slot7Score <= 0 && slot8Score <= 0) {
                return;
            }

            String[] itemParts = null;
            // Stays sellTotal when no branch below matches, so confirming then leaves the balance
            // unchanged.
            long remainingTotal = sellTotal;

            Button okBtnSell = priceDialog.findViewById(R.id.tamam);
            Button closeBtnSell = priceDialog.findViewById(R.id.kapat);
            TextView textViewSell = priceDialog.findViewById(R.id.textYazi);
            EditText editTextSell = priceDialog.findViewById(R.id.editCoins);
            ImageView imageViewSell = priceDialog.findViewById(R.id.coinsimg);

            // The same dialog layout has a coin input and icon that this removal prompt does not
            // use.
            editTextSell.setVisibility(View.GONE);
            imageViewSell.setVisibility(View.GONE);

            okBtnSell.setText("Kaldır");

            String AA = null;

            priceDialog.show();

            // Listeners are replaced on every call, so only the slot tapped last is acted on.
            closeBtnSell.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    priceDialog.dismiss();
                }
            });

            // Item verisi "#" ile ayrılır: [4] isim, [5] tür; takı itemlerinde seviye bir eksik gösterilir
            if (tag.equals("1") && slot1Score > 0) {
                // The composed key must exist in itemData and its value must split into at least
                // six fields. Otherwise this throws before the dialog text is set.
                itemParts = itemData.get(slot1ItemKey + String.valueOf(slot1Score)).split("#");
                // Example: sellTotal 10000 and slot1Price 2500 give 7500, which is shown and
                // stored if the removal is confirmed.
                remainingTotal = sellTotal - slot1Price;
                if (itemParts[5].equals("taki")) {
                    // Example: a "taki" item at slot1Score 3 reads "(+2", other types read "(+3".
                    AA = formatNumber(slot1Price) + " coinse koyduğun " + itemParts[4] + " (+" + (slot1Score - 1);
                } else {
                    AA = formatNumber(slot1Price) + " coinse koyduğun " + itemParts[4] + " (+" + slot1Score;
                }
            } else if (tag.equals("2") && slot2Score > 0) {
                itemParts = itemData.get(slot2ItemKey + String.valueOf(slot2Score)).split("#");
                remainingTotal = sellTotal - slot2Price;
                if (!itemParts[5].equals("taki")) {
                    AA = formatNumber(slot2Price) + " coinse koyduğun " + itemParts[4] + " (+" + slot2Score;
                } else {
                    AA = formatNumber(slot2Price) + " coinse koyduğun " + itemParts[4] + " (+" + (slot2Score - 1);
                }
            } else if (tag.equals("3") && slot3Score > 0) {
                itemParts = itemData.get(slot3ItemKey + String.valueOf(slot3Score)).split("#");
                remainingTotal = sellTotal - slot3Price;
                if (!itemParts[5].equals("taki")) {
                    AA = formatNumber(slot3Price) + " coinse koyduğun " + itemParts[4] + " (+" + slot3Score;
                } else {
                    AA = formatNumber(slot3Price) + " coinse koyduğun " + itemParts[4] + " (+" + (slot3Score - 1);
                }
            } else if (tag.equals("4") && slot4Score > 0) {
                itemParts = itemData.get(slot4ItemKey + String.valueOf(slot4Score)).split("#");
                remainingTotal = sellTotal - slot4Price;
                if (!itemParts[5].equals("taki")) {
                    AA = formatNumber(slot4Price) + " coinse koyduğun " + itemParts[4] + " (+" + slot4Score;
                } else {
                    AA = formatNumber(slot4Price) + " coinse koyduğun " + itemParts[4] + " (+" + (slot4Score - 1);
                }
            } else if (tag.equals("5") && slot5Score > 0) {
                itemParts = itemData.get(slot5ItemKey + String.valueOf(slot5Score)).split("#");
                remainingTotal = sellTotal - slot5Price;
                if (!itemParts[5].equals("taki")) {
                    AA = formatNumber(slot5Price) + " coinse koyduğun " + itemParts[4] + " (+" + slot5Score;
                } else {
                    AA = formatNumber(slot5Price) + " coinse koyduğun " + itemParts[4] + " (+" + (slot5Score - 1);
                }
            } else if (tag.equals("6") && slot6Score > 0) {
                itemParts = itemData.get(slot6ItemKey + String.valueOf(slot6Score)).split("#");
                remainingTotal = sellTotal - slot6Price;
                if (!itemParts[5].equals("taki")) {
                    AA = formatNumber(slot6Price) + " coinse koyduğun " + itemParts[4] + " (+" + slot6Score;
                } else {
                    AA = formatNumber(slot6Price) + " coinse koyduğun " + itemParts[4] + " (+" + (slot6Score - 1);
                }
            } else if (tag.equals("7") && slot7Score > 0) {
                itemParts = itemData.get(slot7ItemKey + String.valueOf(slot7Score)).split("#");
                remainingTotal = sellTotal - slot7Price;
                if (!itemParts[5].equals("taki")) {
                    AA = formatNumber(slot7Price) + " coinse koyduğun " + itemParts[4] + " (+" + slot7Score;
                } else {
                    AA = formatNumber(slot7Price) + " coinse koyduğun " + itemParts[4] + " (+" + (slot7Score - 1);
                }
            } else if (tag.equals("8") && slot8Score > 0) {
                itemParts = itemData.get(slot8ItemKey + String.valueOf(slot8Score)).split("#");
                remainingTotal = sellTotal - slot8Price;
                if (!itemParts[5].equals("taki")) {
                    AA = formatNumber(slot8Price) + " coinse koyduğun " + itemParts[4] + " (+" + slot8Score;
                } else {
                    AA = formatNumber(slot8Price) + " coinse koyduğun " + itemParts[4] + " (+" + (slot8Score - 1);
                }
            }

            // AA is null when the tag is not 1 to 8 or the tapped slot is empty. The dialog then
            // keeps whatever text it had before.
            if (AA != null) {
                // Closes the parenthesis that every AA string leaves open after the level.
                textViewSell.setText(AA + ") itemini pazardan kaldırmak istiyor musun?");
            }

            // The anonymous listener can only capture effectively final locals. The value is fixed
            // when the dialog opens, and confirming writes it to sellTotal even if sellTotal
            // changed in the meantime.
            long finalRemainingTotal = remainingTotal;
            okBtnSell.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (tag.equals("1")) {
                        slot1Icon.setVisibility(View.GONE);
                        slot1Label.setVisibility(View.GONE);
                        // Puts the item back in its inventory slot. This must run before slot1Count is
                        // reset below, or the lookup would use slot 0.
                        findViewById(getResources().getIdentifier("mitemslot" + slot1Count, "id", getPackageName())).setVisibility(View.VISIBLE);
                        findViewById(getResources().getIdentifier("mitemslot" + slot1Count + "count", "id", getPackageName())).setVisibility(View.VISIBLE);

                        // Resetting the level to 0 marks the slot empty for the guard and the
                        // branch conditions in merchantsec.
                        slot1ItemKey = "";
                        slot1Score = 0;
                        slot1Price = 0;
                        slot1Count = 0;
                    } else if (tag.equals("2")) {
                        slot2Icon.setVisibility(View.GONE);
                        slot2Label.setVisibility(View.GONE);
                        findViewById(getResources().getIdentifier("mitemslot" + slot2Count, "id", getPackageName())).setVisibility(View.VISIBLE);
                        findViewById(getResources().getIdentifier("mitemslot" + slot2Count + "count", "id", getPackageName())).setVisibility(View.VISIBLE);

                        slot2ItemKey = "";
                        slot2Score = 0;
                        slot2Price = 0;
                        slot2Count = 0;
                    } else if (tag.equals("3")) {
                        slot3Icon.setVisibility(View.GONE);
                        slot3Label.setVisibility(View.GONE);
                        findViewById(getResources().getIdentifier("mitemslot" + slot3Count, "id", getPackageName())).setVisibility(View.VISIBLE);
                        findViewById(getResources().getIdentifier("mitemslot" + slot3Count + "count", "id", getPackageName())).setVisibility(View.VISIBLE);

                        slot3ItemKey = "";
                        slot3Score = 0;
                        slot3Price = 0;
                        slot3Count = 0;
                    } else if (tag.equals("4")) {
                        slot4Icon.setVisibility(View.GONE);
                        slot4Label.setVisibility(View.GONE);
                        findViewById(getResources().getIdentifier("mitemslot" + slot4Count, "id", getPackageName())).setVisibility(View.VISIBLE);
                        findViewById(getResources().getIdentifier("mitemslot" + slot4Count + "count", "id", getPackageName())).setVisibility(View.VISIBLE);

                        slot4ItemKey = "";
                        slot4Score = 0;
                        slot4Price = 0;
                        slot4Count = 0;
                    } else if (tag.equals("5")) {
                        slot5Icon.setVisibility(View.GONE);
                        slot5Label.setVisibility(View.GONE);
                        findViewById(getResources().getIdentifier("mitemslot" + slot5Count, "id", getPackageName())).setVisibility(View.VISIBLE);
                        findViewById(getResources().getIdentifier("mitemslot" + slot5Count + "count", "id", getPackageName())).setVisibility(View.VISIBLE);

                        slot5ItemKey = "";
                        slot5Score = 0;
                        slot5Price = 0;
                        slot5Count = 0;
                    } else if (tag.equals("6")) {
                        slot6Icon.setVisibility(View.GONE);
                        slot6Label.setVisibility(View.GONE);
                        findViewById(getResources().getIdentifier("mitemslot" + slot6Count, "id", getPackageName())).setVisibility(View.VISIBLE);
                        findViewById(getResources().getIdentifier("mitemslot" + slot6Count + "count", "id", getPackageName())).setVisibility(View.VISIBLE);

                        slot6ItemKey = "";
                        slot6Score = 0;
                        slot6Price = 0;
                        slot6Count = 0;
                    } else if (tag.equals("7")) {
                        slot7Icon.setVisibility(View.GONE);
                        slot7Label.setVisibility(View.GONE);
                        findViewById(getResources().getIdentifier("mitemslot" + slot7Count, "id", getPackageName())).setVisibility(View.VISIBLE);
                        findViewById(getResources().getIdentifier("mitemslot" + slot7Count + "count", "id", getPackageName())).setVisibility(View.VISIBLE);

                        slot7ItemKey = "";
                        slot7Score = 0;
                        slot7Price = 0;
                        slot7Count = 0;
                    } else if (tag.equals("8")) {
                        slot8Icon.setVisibility(View.GONE);
                        slot8Label.setVisibility(View.GONE);
                        findViewById(getResources().getIdentifier("mitemslot" + slot8Count, "id", getPackageName())).setVisibility(View.VISIBLE);
                        findViewById(getResources().getIdentifier("mitemslot" + slot8Count + "count", "id", getPackageName())).setVisibility(View.VISIBLE);

                        slot8ItemKey = "";
                        slot8Score = 0;
                        slot8Price = 0;
                        slot8Count = 0;
                    }

                    // The empty-string prefix makes the argument a String for setText.
                    labelSlot087.setText("" + formatNumber(finalRemainingTotal));

                    sellTotal = finalRemainingTotal;
                    priceDialog.dismiss();
                }
            });
        }

	public boolean   n_bitti     = false;

	/*
    Marketboarda eklenebilecek max pazar fiyatı. (GB olarak belirlenebilir)
    */

	public long  maxDeger       = 70000000000L;
	/**
	 * Each slot is four parallel fields with the same letter or number: item name, stored count,
	 * price and inventory index. A count of 0 is what marks a slot as empty.
	 */
	public String Slot1       = "", Slot2 = "", Slot3 = "", Slot4 = "", Slot5 = "", Slot6 = "", Slot7 = "", Slot8 = "";
	public int  slotCountA  = 0, slotCountB = 0, slotCountC = 0, slotCountD = 0, slotCountE = 0, slotCountF = 0, slotCountG = 0, slotCountH = 0;
	public long fSlot1      = 0, fSlot2 = 0, fSlot3 = 0, fSlot4 = 0, fSlot5 = 0, fSlot6 = 0, fSlot7 = 0, fSlot8 = 0;
	public int  slotnoA     = 0, slotnoB = 0, slotnoC = 0, slotnoD = 0, slotnoE = 0, slotnoF = 0, slotnoG = 0, slotnoH = 0;

	public        Button      buttonSlot05;

	/**
	 * Opens the sell dialog for the inventory item whose view tag holds its index. The same tag
	 * later builds the "itemslot" preference keys and the "mitemslot" view ids.
	 */
	public void mitemsec(final View v) {
		// Ignores taps while the dialog is already up or the activity is closing, so listeners are
		// never re-bound mid-sale.
		if ( !priceDialog.isShowing() && !isFinishing()) {
			final String idx = v.getTag().toString();
			// All eight counts non-zero means the board is full. Premium does not matter here; the
			// premium rule is applied only on confirm.
			if ((slot1Score != 0) && (slot2Score != 0) && (slot3Score != 0) && (slot4Score != 0) && (slot5Score != 0) && (slot6Score != 0) && (slot7Score != 0) && (slot8Score != 0)) {
				Toast toast = Toast.makeText(this, "Yeteri kadar item koymuşsun.", Toast.LENGTH_LONG);
				toast.show();
			} else {
				final Button     tamam   = (Button) priceDialog.findViewById(R.id.tamam);
				final Button     kapat   = (Button) priceDialog.findViewById(R.id.kapat);
				final TextView   textYazi = (TextView) priceDialog.findViewById(R.id.textYazi);
				final EditText   coins   = (EditText) priceDialog.findViewById(R.id.editCoins);
				final ImageView  coinsImg = (ImageView) priceDialog.findViewById(R.id.coinsimg);

				coinsImg.setVisibility(ImageView.VISIBLE);
				coins.setVisibility(EditText.VISIBLE);
				coins.setText("");
				tamam.setText("Sat");
				priceDialog.show();
				// The item table is keyed by the stored name followed by the stored count, so the
				// same name at count 3 and at count 4 gives two entries.
				String item = itemData.get(prefs.getString("itemslot" + idx, "null") + prefs.getInt("itemslot" + idx + "count", 0));
				// Entries are "#"-separated; index 4 is the display name and index 5 the type.
				String[] sil = item.split("#");

				// Items of type "taki" show one less than their stored count; all others show the
				// count as stored.
				if (sil[5].equals("taki")) {
					String isim = sil[4] + " (" + "+" + (prefs.getInt("itemslot" + idx + "count", 0) - 1) + ")";
					textYazi.setText("" + isim + " itemini kaça satacaksın?");
				} else {
					String isim = sil[4] + " (" + "+" + (prefs.getInt("itemslot" + idx + "count", 0)) + ")";
					textYazi.setText("" + isim + " itemini kaça satacaksın?");
				}
				// One button serves two steps. "Sat" validates the price, and "Eminim" commits it.
				// The label text is the only state telling the steps apart.
				tamam.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(final View v) {
						if (tamam.getText().toString().equals("Sat")) {
							final Toast toast;
							if ( !coins.getText().toString().trim().matches("")) {
								// A ten-digit entry above 7,000,000,000 is rejected here. Longer
								// entries fall through to the range check below.
								if (coins.getText().toString().length() == 10 && Long.parseLong(coins.getText().toString()) > 7000000000L) {
									toast = Toast.makeText(MainActivity.this, "Item en az 10.000.000, en fazla 7.000.000.000 coins olabilir.", Toast.LENGTH_LONG);
								} else {
									enteredPrice = Long.parseLong(coins.getText().toString());
									// The accepted range is 10,000,000 to 7,000,000,000 inclusive.
									// The length test (more than 7 digits) is implied by the lower
									// bound.
									if (coins.getText().length() > 7 && (enteredPrice > 9999999 && enteredPrice < 7000000001L)) {
										// The new price plus the board total must not exceed
										// maxCoins. For example, with 65,000,000,000 already
										// placed, the new item may be at most 5,000,000,000.
										if (Long.parseLong(sellTotal + "") + Long.parseLong(enteredPrice + "") > maxCoins) {
											// 70,000,000,000 / 100,000,000 shows 700 in the
											// message.
											toast = Toast.makeText(MainActivity.this, "Koyduğun item fiyatları " + (maxCoins / 100000000) + " GB'yi geçmemeli. Yeni ekleyeceğin item en fazla " + formatNumber(maxCoins - sellTotal) + " coins olabilir", Toast.LENGTH_LONG);
										}
										else {
											coinsImg.setVisibility(ImageView.GONE);
											coins.setVisibility(EditText.GONE);
											textYazi.setText("Itemini " + formatNumber(enteredPrice) + " coins'e satmak için emin misin?");
											tamam.setText("Eminim");
											// Returns without a toast and without dismissing; the
											// dialog stays open for the "Eminim" click. enteredPrice
											// keeps the price until then.
											return;
										}
									} else {
										toast = Toast.makeText(MainActivity.this, "Item en az 10.000.000, en fazla 7.000.000.000 coins olabilir.", Toast.LENGTH_LONG);
									}
								}
							} else {
								toast = Toast.makeText(MainActivity.this, "Coins miktarı belirle.", Toast.LENGTH_SHORT);
							}
							toast.show();
						} else if (tamam.getText().toString().equals("Eminim")) {
							// Slots fill strictly in order A, B, C, D and then, with premium, E to
							// H. The first slot with count 0 is taken.
							if (slot1Score == 0) {
								slot1ItemKey      = prefs.getString("itemslot" + idx, "null");
								slot1Score = prefs.getInt("itemslot" + idx + "count", 0);
								slot1Price     = enteredPrice;
								slot1Count    = Integer.parseInt(idx);
								// The drawable is looked up by the item name stored in
								// preferences, so the name must match a drawable resource.
								slot1Icon.setBackgroundDrawable(getResources().getDrawable(appContext.getResources().getIdentifier(prefs.getString("itemslot" + idx, "null"), "drawable", appContext.getPackageName())));
								// The slot label subtracts one below count 6 and shows the count
								// as is from 6 up. This is a different rule from the type check
								// used in the dialog text.
								if (slot1Score < 6)
									slot1Label.setText("(+" + (prefs.getInt("itemslot" + idx + "count", 0) - 1) + ")");
								else
									slot1Label.setText("(+" + prefs.getInt("itemslot" + idx + "count", 0) + ")");

								// Hides the inventory item and its count so the same item cannot
								// be placed twice.
								findViewById(getResources().getIdentifier("mitemslot" + idx, "id", getPackageName())).setVisibility(View.GONE);
								findViewById(getResources().getIdentifier("mitemslot" + idx + "count", "id", getPackageName())).setVisibility(View.GONE);
								slot1Icon.setVisibility(ImageView.VISIBLE);
								slot1Label.setVisibility(TextView.VISIBLE);
								// Adds the price to the board total and then clears the pending
								// price. Reversing these two steps would add 0.
								sellTotal += enteredPrice;
								enteredPrice = 0;
								labelSlot087.setText(formatNumber(sellTotal) + "");

							} else if (slot2Score == 0) {
								slot2ItemKey      = prefs.getString("itemslot" + idx, "null");
								slot2Score = prefs.getInt("itemslot" + idx + "count", 0);
								slot2Price     = enteredPrice;
								slot2Count    = Integer.parseInt(idx);
								slot2Icon.setBackgroundDrawable(getResources().getDrawable(appContext.getResources().getIdentifier(prefs.getString("itemslot" + idx, "null"), "drawable", appContext.getPackageName())));
								if (slot2Score < 6)
									slot2Label.setText("(+" + (prefs.getInt("itemslot" + idx + "count", 0) - 1) + ")");
								else
									slot2Label.setText("(+" + prefs.getInt("itemslot" + idx + "count", 0) + ")");

								findViewById(getResources().getIdentifier("mitemslot" + idx, "id", getPackageName())).setVisibility(View.GONE);
								findViewById(getResources().getIdentifier("mitemslot" + idx + "count", "id", getPackageName())).setVisibility(View.GONE);
								slot2Icon.setVisibility(ImageView.VISIBLE);
								slot2Label.setVisibility(TextView.VISIBLE);
								sellTotal += enteredPrice;
								enteredPrice = 0;
								labelSlot087.setText(formatNumber(sellTotal) + "");

							} else if (slot3Score == 0) {
								slot3ItemKey      = prefs.getString("itemslot" + idx, "null");
								slot3Score = prefs.getInt("itemslot" + idx + "count", 0);
								slot3Price     = enteredPrice;
								slot3Count    = Integer.parseInt(idx);
								slot3Icon.setBackgroundDrawable(getResources().getDrawable(appContext.getResources().getIdentifier(prefs.getString("itemslot" + idx, "null"), "drawable", appContext.getPackageName())));
								if (slot3Score < 6)
									slot3Label.setText("(+" + (prefs.getInt("itemslot" + idx + "count", 0) - 1) + ")");
								else
									slot3Label.setText("(+" + prefs.getInt("itemslot" + idx + "count", 0) + ")");

								findViewById(getResources().getIdentifier("mitemslot" + idx, "id", getPackageName())).setVisibility(View.GONE);
								findViewById(getResources().getIdentifier("mitemslot" + idx + "count", "id", getPackageName())).setVisibility(View.GONE);
								slot3Icon.setVisibility(ImageView.VISIBLE);
								slot3Label.setVisibility(TextView.VISIBLE);

								sellTotal += enteredPrice;
								enteredPrice = 0;
								labelSlot087.setText(formatNumber(sellTotal) + "");
							} else if (slot4Score == 0) {
								slot4ItemKey      = prefs.getString("itemslot" + idx, "null");
								slot4Score = prefs.getInt("itemslot" + idx + "count", 0);
								slot4Price     = enteredPrice;
								slot4Count    = Integer.parseInt(idx);
								slot4Icon.setBackgroundDrawable(getResources().getDrawable(appContext.getResources().getIdentifier(prefs.getString("itemslot" + idx, "null"), "drawable", appContext.getPackageName())));
								if (slot4Score < 6)
									slot4Label.setText("(+" + (prefs.getInt("itemslot" + idx + "count", 0) - 1) + ")");
								else
									slot4Label.setText("(+" + prefs.getInt("itemslot" + idx + "count", 0) + ")");

								findViewById(getResources().getIdentifier("mitemslot" + idx, "id", getPackageName())).setVisibility(View.GONE);
								findViewById(getResources().getIdentifier("mitemslot" + idx + "count", "id", getPackageName())).setVisibility(View.GONE);
								slot4Icon.setVisibility(ImageView.VISIBLE);
								slot4Label.setVisibility(TextView.VISIBLE);

								sellTotal += enteredPrice;
								enteredPrice = 0;
								labelSlot087.setText(formatNumber(sellTotal) + "");
							} else if (premiumLevel <= 0) // the slots after the fourth need premium
							{
								final Toast toast = Toast.makeText(MainActivity.this, "Pazarına daha fazla item koyabilmek için premiumlu gerekiyor.", Toast.LENGTH_LONG);
								toast.setGravity(Gravity.CENTER, 0, 0);
								toast.show();
							} else if (slot5Score == 0) {
								slot5ItemKey      = prefs.getString("itemslot" + idx, "null");
								slot5Score = prefs.getInt("itemslot" + idx + "count", 0);
								slot5Price     = enteredPrice;
								slot5Count    = Integer.parseInt(idx);
								slot5Icon.setBackgroundDrawable(getResources().getDrawable(appContext.getResources().getIdentifier(prefs.getString("itemslot" + idx, "null"), "drawable", appContext.getPackageName())));
								if (slot5Score < 6)
									slot5Label.setText("(+" + (prefs.getInt("itemslot" + idx + "count", 0) - 1) + ")");
								else
									slot5Label.setText("(+" + prefs.getInt("itemslot" + idx + "count", 0) + ")");

								findViewById(getResources().getIdentifier("mitemslot" + idx, "id", getPackageName())).setVisibility(View.GONE);
								findViewById(getResources().getIdentifier("mitemslot" + idx + "count", "id", getPackageName())).setVisibility(View.GONE);
								slot5Icon.setVisibility(ImageView.VISIBLE);
								slot5Label.setVisibility(TextView.VISIBLE);

								sellTotal += enteredPrice;
								enteredPrice = 0;
								labelSlot087.setText(formatNumber(sellTotal) + "");
							} else if (slot6Score == 0) {
								slot6ItemKey      = prefs.getString("itemslot" + idx, "null");
								slot6Score = prefs.getInt("itemslot" + idx + "count", 0);
								slot6Price     = enteredPrice;
								slot6Count    = Integer.parseInt(idx);
								slot6Icon.setBackgroundDrawable(getResources().getDrawable(appContext.getResources().getIdentifier(prefs.getString("itemslot" + idx, "null"), "drawable", appContext.getPackageName())));
								if (slot6Score < 6)
									slot6Label.setText("(+" + (prefs.getInt("itemslot" + idx + "count", 0) - 1) + ")");
								else
									slot6Label.setText("(+" + prefs.getInt("itemslot" + idx + "count", 0) + ")");

								findViewById(getResources().getIdentifier("mitemslot" + idx, "id", getPackageName())).setVisibility(View.GONE);
								findViewById(getResources().getIdentifier("mitemslot" + idx + "count", "id", getPackageName())).setVisibility(View.GONE);
								slot6Icon.setVisibility(ImageView.VISIBLE);
								slot6Label.setVisibility(TextView.VISIBLE);

								sellTotal += enteredPrice;
								enteredPrice = 0;
								labelSlot087.setText(formatNumber(sellTotal) + "");
							} else if (slot7Score == 0) {
								slot7ItemKey      = prefs.getString("itemslot" + idx, "null");
								slot7Score = prefs.getInt("itemslot" + idx + "count", 0);
								slot7Price     = enteredPrice;
								slot7Count    = Integer.parseInt(idx);
								slot7Icon.setBackgroundDrawable(getResources().getDrawable(appContext.getResources().getIdentifier(prefs.getString("itemslot" + idx, "null"), "drawable", appContext.getPackageName())));
								if (slot7Score < 6)
									slot7Label.setText("(+" + (prefs.getInt("itemslot" + idx + "count", 0) - 1) + ")");
								else
									slot7Label.setText("(+" + prefs.getInt("itemslot" + idx + "count", 0) + ")");

								findViewById(getResources().getIdentifier("mitemslot" + idx, "id", getPackageName())).setVisibility(View.GONE);
								findViewById(getResources().getIdentifier("mitemslot" + idx + "count", "id", getPackageName())).setVisibility(View.GONE);
								slot7Icon.setVisibility(ImageView.VISIBLE);
								slot7Label.setVisibility(TextView.VISIBLE);

								sellTotal += enteredPrice;
								enteredPrice = 0;
								labelSlot087.setText(formatNumber(sellTotal) + "");
							} else if (slot8Score == 0) {
								slot8ItemKey      = prefs.getString("itemslot" + idx, "null");
								slot8Score = prefs.getInt("itemslot" + idx + "count", 0);
								slot8Price     = enteredPrice;
								slot8Count    = Integer.parseInt(idx);
								slot8Icon.setBackgroundDrawable(getResources().getDrawable(appContext.getResources().getIdentifier(prefs.getString("itemslot" + idx, "null"), "drawable", appContext.getPackageName())));
								if (slot8Score < 6)
									slot8Label.setText("(+" + (prefs.getInt("itemslot" + idx + "count", 0) - 1) + ")");
								else
									slot8Label.setText("(+" + prefs.getInt("itemslot" + idx + "count", 0) + ")");

								findViewById(getResources().getIdentifier("mitemslot" + idx, "id", getPackageName())).setVisibility(View.GONE);
								findViewById(getResources().getIdentifier("mitemslot" + idx + "count", "id", getPackageName())).setVisibility(View.GONE);
								slot8Icon.setVisibility(ImageView.VISIBLE);
								slot8Label.setVisibility(TextView.VISIBLE);

								sellTotal += enteredPrice;
								enteredPrice = 0;
								labelSlot087.setText(formatNumber(sellTotal) + "");
							} else {
								// No free slot is left: return without dismissing, so the dialog
								// stays open.
								return;
							}

							priceDialog.dismiss();
						}
					}
				});
				kapat.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View buttonx) {

						priceDialog.dismiss();
					}
				});
			}
		}
	}

	/**
	 * enteredPrice is the price pending between "Sat" and "Eminim". sellTotal is the running total of
	 * placed prices, shown in labelSlot087 and checked against maxCoins.
	 */
	public long enteredPrice = 0;

	public ClipDrawable clipDrawableSlot001;

	public ImageView backgroundImage;
	public ImageView iconSlot037;
	public ImageView iconSlot044;
	public Button buttonSlot15;
	public ImageView iconSlot047;
	public ListView chatListView;

	public ImageView gateIcon;
	public PercentRelativeLayout tradeLayout;
	public Dialog monsterListDialog;

	public PercentRelativeLayout menuLayout;
	public PercentRelativeLayout layoutSlot004;
	public PercentRelativeLayout layoutSlot005;

	public PercentRelativeLayout layoutSlot006;

	public PercentRelativeLayout secondaryZoneLayout;

	public PercentRelativeLayout layoutSlot010;

	public PercentRelativeLayout confirmLayout;
	public Button detailButton;

	public Button buttonSlot25;
	public PercentRelativeLayout detailExtraLayout;

	public Button buttonSlot39;
	public Map<String,String> monsterHashMap;

	public Button buttonSlot40;

	public Context _context;
	public int itA=0;
	public int itB=0;
	public int itC=0;
	public short itD=0;
	public boolean it01=true;
	public boolean it02=false;
	public int itemslotA=0;
	public int itemslotB=0;
	public int itemslotC=0;
	public int itemslotD=0;
	public int itemslotE=0;
	public int itemslotF=0;
	public int itemslotG=0;
	public int itemslotH=0;
	public int itemslotA1=0;
	public int itemslotB1=0;
	public int itemslotC1=0;
	public int itemslotD1=0;
	public int itemslotE1=0;
	public int itemslotF1=0;
	public int itemslotG1=0;
	public int itemslotH1=0;
	public int itM=0;
	public int itN=0;
	public short itO=0;
	public String itP="";

	public void monstersecsaldir(View view) {
		monsterId = view.getTag().toString();
		monsterListDialog.dismiss();
		addChatMessage("Mana değişimi ve can potu basmak için skill bardaki manaya uzun basılı tut.", "#3498db");
		updateSkillBars();
		exitLayout.setVisibility(View.INVISIBLE);
		bagPanel.setVisibility(View.VISIBLE);
		layoutSlot006.setVisibility(View.INVISIBLE);
		if (prefs.getInt("attackscrollsayisi", 0) != 0) {
            attackScrollButton.setVisibility(View.VISIBLE);
            attackScrollButton.setText("" + prefs.getInt("attackscrollsayisi", 0));
        }
        if (prefs.getInt("monsterstone", 0) != 0) {
            buttonSlot42.setVisibility(View.VISIBLE);
            buttonSlot42.setText("" + prefs.getInt("monsterstone", 0));
        }
        if (prefs.getInt("monstersummonstaff", 0) != 0) {
            buttonSlot40.setVisibility(View.VISIBLE);
            buttonSlot40.setText("" + prefs.getInt("monstersummonstaff", 0));
        }
		SessionHolder.primarySocket.emit(SessionHolder.mainSession.b(""), monsterId);
		boolean success=false;
		for(int it = 1; it < 33; it++) {
			if (prefs.getInt("itemslot" + it + "count", 0) == 0) {
				success = true;
				break;
			}
		}
		if (!success) {
			Toast.makeText(this, "Inventory'inde yer yok. Çıkan drobu üstüne alamayabilirsin. Sonradan üzülmemek için geri dönüp inventory'de yer aç.", Toast.LENGTH_LONG).show();
		}
	}

	public void muteyikaldir(View view) {
		view.setEnabled(false);
		String[] line = view.getTag().toString().split("#");
		if (line[1].equals("mute")) {		    
			JSONObject message = new JSONObject();
			try {
				message.put("charid",line[0]);
			} catch (JSONException e1) {
				e1.printStackTrace();
			}
			if (!loadingDialog.isShowing() && !isFinishing()) { loadingDialog.show(); }
	        SessionHolder.primarySocket.emit(SessionHolder.mainSession.b(""), message);
		} else {	
			JSONObject message = new JSONObject();
			try {
				message.put("charid",line[0]);
			} catch (JSONException e1) {
				e1.printStackTrace();
			}
			if (!loadingDialog.isShowing() && !isFinishing()) { loadingDialog.show(); }
	        SessionHolder.primarySocket.emit(SessionHolder.mainSession.b(""), message);
		}
	}

    // Plays a random ambient sound every 5 to 12 seconds while a battle screen is shown.
    public void scheduleRandomSound() {
        Random r = new Random();
        int randomDelay = 5000 + r.nextInt(7001);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isFinishing()) return;
                if (prefs.getBoolean("arkaplansesleri", true) && (battleLayout.getVisibility() == View.VISIBLE || fightLayout.getVisibility() == View.VISIBLE || inventoryLayout.getVisibility() == View.VISIBLE || bagPanel.getVisibility() == View.VISIBLE)) {
                    int number = r.nextInt(24) + 1;
                    int GreatHeal3=R.raw.great_heal3;
                    if (number == 1) {
                        playSound(R.raw.ability_targer0_3);
                    }
                    else
                    if (number == 2) {
                        playSound(R.raw.buff_act_0);
                    }
                    else
                    if (number == 3) {
                        playSound(R.raw.curse_attack_0);
                    }
                    else
                    if (number == 4) {
                        playSound(GreatHeal3);
                    }
                    else
                    if (number == 5) {
                        playSound(R.raw.fire_cast_0);
                    }
                    else
                    if (number == 6) {
                        playSound(R.raw.frostnova_target);
                    }
                    else
                    if (number == 7) {
                        playSound(GreatHeal3);
                    }
                    else
                    if (number == 8) {
                        playSound(R.raw.heal_act_0);
                    }
                    else
                    if (number == 9) {
                        playSound(R.raw.heal_act_1);
                    }
                    else
                    if (number == 10) {
                        playSound(R.raw.heal_cast_0);
                    }
                    else
                    if (number == 11) {
                        playSound(R.raw.heal_cast0_3);
                    }
                    else
                    if (number == 12) {
                        playSound(R.raw.heal_targetet0_3);
                    }
                    else
                    if (number == 13) {
                        playSound(R.raw.ice_attack_0);
                    }
                    else
                    if (number == 14) {
                        playSound(R.raw.ice_attack_1);
                    }
                    else
                    if (number == 15) {
                        playSound(R.raw.lighting_cast_0);
                        scheduleRandomSound();
                        return;
                    }
                    else
                    if (number == 16) {
                        playSound(R.raw.lighting_attack_0);
                    }
                    else
                    if (number == 17) {
                        playSound(R.raw.lighting_cast_0);
                        scheduleRandomSound();
                        return;
                    }
                    else
                    if (number == 18) {
                        playSound(R.raw.magic_cast_01);
                    }
                    else
                    if (number == 19) {
                        playSound(R.raw.misc_eagle_1);
                        scheduleRandomSound();
                        return;
                    }
                    else
                    if (number == 20) {
                        playSound(R.raw.staticnova_target);
                    }
                    else
                    if (number == 21) {
                        playSound(R.raw.supernova_target);
                    }
                    else
                    if (number == 22) {
                        playSound(R.raw.total_cast_0);
                    }
                    else
                    if (number == 23) {
                        playSound(R.raw.warp_act_0);
                    }
                    else {
                        playSound(R.raw.misc_eagle_1);
                        scheduleRandomSound();
                        return;
                    }
                }
                scheduleRandomSound();
            }
        }, randomDelay);
    }

	public void clearItemSlots() {
    	if (slot1Score > 0) {
    		prefsEditor.putString("itemslot" + slot1Count, "null");
            prefsEditor.putInt("itemslot" + slot1Count + "count", 0);
    		prefsEditor.commit();
    		findViewById(getResources().getIdentifier("itemslot" + slot1Count, "id", getPackageName())).setVisibility(View.GONE);
    		findViewById(getResources().getIdentifier("itemslot" + slot1Count + "count", "id", getPackageName())).setVisibility(View.GONE);
    	}
    	if (slot2Score > 0) {
    		prefsEditor.putString("itemslot" + slot2Count, "null");
    		prefsEditor.putInt("itemslot" + slot2Count + "count", 0);
    		prefsEditor.commit();
    		findViewById(getResources().getIdentifier("itemslot" + slot2Count, "id", getPackageName())).setVisibility(View.GONE);
    		findViewById(getResources().getIdentifier("itemslot" + slot2Count + "count", "id", getPackageName())).setVisibility(View.GONE);
    	}
    	if (slot3Score > 0) {
    		prefsEditor.putString("itemslot" + slot3Count, "null");
    		prefsEditor.putInt("itemslot" + slot3Count + "count", 0);
    		prefsEditor.commit();
    		findViewById(getResources().getIdentifier("itemslot" + slot3Count, "id", getPackageName())).setVisibility(View.GONE);
    		findViewById(getResources().getIdentifier("itemslot" + slot3Count + "count", "id", getPackageName())).setVisibility(View.GONE);
    	}
    	if (slot4Score > 0) {
    		prefsEditor.putString("itemslot" + slot4Count, "null");
    		prefsEditor.putInt("itemslot" + slot4Count + "count", 0);
    		prefsEditor.commit();
    		findViewById(getResources().getIdentifier("itemslot" + slot4Count, "id", getPackageName())).setVisibility(View.GONE);
    		findViewById(getResources().getIdentifier("itemslot" + slot4Count + "count", "id", getPackageName())).setVisibility(View.GONE);
    	}
    	if (slot5Score > 0) {
    		prefsEditor.putString("itemslot" + slot5Count, "null");
    		prefsEditor.putInt("itemslot" + slot5Count + "count", 0);
    		prefsEditor.commit();
    		findViewById(getResources().getIdentifier("itemslot" + slot5Count, "id", getPackageName())).setVisibility(View.GONE);
    		findViewById(getResources().getIdentifier("itemslot" + slot5Count + "count", "id", getPackageName())).setVisibility(View.GONE);
    	}
    	if (slot6Score > 0) {
    		prefsEditor.putString("itemslot" + slot6Count, "null");
    		prefsEditor.putInt("itemslot" + slot6Count + "count", 0);
    		prefsEditor.commit();
    		findViewById(getResources().getIdentifier("itemslot" + slot6Count, "id", getPackageName())).setVisibility(View.GONE);
    		findViewById(getResources().getIdentifier("itemslot" + slot6Count + "count", "id", getPackageName())).setVisibility(View.GONE);
    	}
    	if (slot7Score > 0) {
    		prefsEditor.putString("itemslot" + slot7Count, "null");
    		prefsEditor.putInt("itemslot" + slot7Count + "count", 0);
    		prefsEditor.commit();
    		findViewById(getResources().getIdentifier("itemslot" + slot7Count, "id", getPackageName())).setVisibility(View.GONE);
    		findViewById(getResources().getIdentifier("itemslot" + slot7Count + "count", "id", getPackageName())).setVisibility(View.GONE);
    	}
    	if (slot8Score > 0) {
    		prefsEditor.putString("itemslot" + slot8Count, "null");
    		prefsEditor.putInt("itemslot" + slot8Count + "count", 0);
    		prefsEditor.commit();
    		findViewById(getResources().getIdentifier("itemslot" + slot8Count, "id", getPackageName())).setVisibility(View.GONE);
    		findViewById(getResources().getIdentifier("itemslot" + slot8Count + "count", "id", getPackageName())).setVisibility(View.GONE);
    	}
    }

	public void populateMonsterList() {
	    ArrayList<MonsterEntry> spellSet = new ArrayList<>();
        ListView lst = (ListView) monsterListDialog.findViewById(R.id.liste);
        List<String> tempList = new ArrayList<>();
        for (Map.Entry<String, String> monstersdata : monsterHashMap.entrySet()) {
            tempList.add(monstersdata.getValue() + "#" + monstersdata.getKey());
        }
        Collections.sort(tempList);
        for (int i = 0; i < tempList.size(); i++) {
            String[] monsterstats = tempList.get(i).split("#");
            spellSet.add(new MonsterEntry(monsterstats[4], monsterstats[0], monsterstats[2], monsterstats[1], monsterstats[3]));
        }
        MonsterAdapter monsterAdapter = new MonsterAdapter(this, spellSet);
        lst.setAdapter(monsterAdapter);
    }

    public void setMaxLength(EditText edittext, int maxLength) {
        edittext.setFilters(new InputFilter[] { new InputFilter.LengthFilter(maxLength) });
    }

    @Override
    public void onBackPressed() {
	    if (pmListView.getVisibility() == View.VISIBLE || itemListView.getVisibility() == View.VISIBLE || chatListView.getVisibility() == View.VISIBLE) {
            backgroundImage.callOnClick();
        } else
	    if (tradeLayout.getVisibility() == View.VISIBLE) {
	        Toast.makeText(this, "Trade ekranında geri tuşu çalışmaz. Tradeyi sağ üstten kapatabilirsin.", Toast.LENGTH_LONG).show();
        } else
	    if (menuLayout.getVisibility() == View.VISIBLE && layoutSlot005.getVisibility() == View.VISIBLE) {
	        resetToMoradon();
        } else
	    if (layoutSlot004.getVisibility() == View.VISIBLE) {
	        layoutSlot004.setVisibility(View.INVISIBLE);
	        menuLayout.setVisibility(View.VISIBLE);
        } else
        if (layoutSlot024.getVisibility() == View.VISIBLE) {
	        buttonSlot15.callOnClick();
        } else
        if (detailPanel.getVisibility() == View.VISIBLE) {
            filterSpinner.setSelection(0);
	        filterSpinner.setEnabled(false);
	        filterIcon.setVisibility(View.INVISIBLE);
	        filterSpinner.setVisibility(View.INVISIBLE);
	        detailPanel.setVisibility(View.INVISIBLE);
	        detailExtraLayout.setVisibility(View.INVISIBLE);
	        detailButton.setVisibility(View.INVISIBLE);
	        if (zoneId != 0) {
                layoutSlot010.setVisibility(View.VISIBLE);
                layoutSlot007.setVisibility(View.VISIBLE);
                secondaryZoneLayout.setVisibility(View.INVISIBLE);
                rootLayout.setBackgroundDrawable(getResources().getDrawable(appContext.getResources().getIdentifier("zonebg_" + zoneId, "drawable", appContext.getPackageName())));
                layoutSlot006.setVisibility(View.VISIBLE);
            } else {
                resetToMoradon();
            }
        } else
        if (bagPanel.getVisibility() == View.VISIBLE) {
            it02=false;
            itM=0;
            itN=0;
            monsterId="";
            monsterType=0;
            clipDrawableSlot001.setLevel(0);
            iconSlot056.setBackgroundDrawable(getResources().getDrawable(appContext.getResources().getIdentifier("monster_0", "drawable", appContext.getPackageName())));
            iconSlot056.setVisibility(View.INVISIBLE);
            iconSlot050.setVisibility(View.INVISIBLE);
            iconSlot047.setVisibility(View.INVISIBLE);
            iconSlot044.setVisibility(View.INVISIBLE);
            bagPanel.setVisibility(View.INVISIBLE);
            labelSlot096.setText("");
            layoutSlot006.setVisibility(View.VISIBLE);
            requestZoneData();
        } else
        if (layoutSlot006.getVisibility() == View.VISIBLE) {
            if (zoneId == 13) {
                final Dialog dialog = new Dialog(MainActivity.this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.message_box);
                dialog.setCancelable(true);

                dialog.show();

                Button tamam = (Button) dialog.findViewById(R.id.iptal);
                Button iptal = (Button) dialog.findViewById(R.id.tamam);
                TextView textYazi = (TextView) dialog.findViewById(R.id.textYazi);
                iptal.setText("Gate Aç");
                tamam.setText("Vazgeç");
                textYazi.setText("Şu anda Forgotten Temple'desin. Eğer bu bölgeden çıkarsan tekrar ışınlanamayabilirsin. Gate listesini açmak istediğine emin misin? Bölgede canavar gözükmüyorsa biraz beklediğinde canavarlar sıra ile doğacaktır.");

                iptal.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        gateIcon.callOnClick();
                    }
                });

                tamam.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            } else {
                gateIcon.callOnClick();
            }
        } else
            if (secondaryZoneLayout.getVisibility() == View.VISIBLE) {
                if (zoneId != 0) {
                    buttonSlot39.callOnClick();
                } else {
                    resetToMoradon();
                }
            } else {
		        if (confirmLayout.getVisibility() == View.VISIBLE) {
                    exitLayout.setVisibility(View.VISIBLE);
                    layoutSlot010.setVisibility(View.VISIBLE);
                    layoutSlot007.setVisibility(View.VISIBLE);
                    confirmLayout.setVisibility(View.INVISIBLE);
                    mainMenuLayout.setVisibility(View.VISIBLE);
                } else {
                    if (exitLayout.getVisibility() == View.VISIBLE) {
                        final Dialog dialog = new Dialog(MainActivity.this);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setContentView(R.layout.message_box);
                        dialog.setCancelable(true);

                        dialog.show();

                        Button tamam = (Button) dialog.findViewById(R.id.iptal);
                        Button iptal = (Button) dialog.findViewById(R.id.tamam);
                        TextView textYazi = (TextView) dialog.findViewById(R.id.textYazi);

                        iptal.setText("ALT+F4");
                        tamam.setText("Vazgeç");

                        textYazi.setText("Magic Anvil Simulator oyununu kapatmak istediğine emin misin?");
                        iptal.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                SessionHolder.primarySocket.disconnect();
                                MainActivity.superBackPressed(MainActivity.this);
                            }
                        });
                        tamam.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                    } else {
                        if (iconSlot037.getVisibility() == View.INVISIBLE) {
                            sellButton.callOnClick();
                            allItemsButton.callOnClick();
                            resetToMoradon();
                        }
                    }
                }
            }
    }

	public Button miningButton;

	public TextView labelSlot015, labelSlot086;

	public boolean flagC = true;

	public Typeface gameTypeface;

	public ListView listSlot011; // Private chat ("pm")

	public String pmTargetUser = "";

	// Messaging variables
	public List<ChatMessage> pmConversation = new ArrayList<ChatMessage>();

	public void oyuncuIslemleriniAc2(View gonderen)
	{
		String serverUserName = gonderen.getTag().toString();
		if(serverUserName.indexOf("#t")!=-1){
			serverUserName = gonderen.getTag().toString().substring(0,gonderen.getTag().toString().length()-2);}

		showPlayerMenu(serverUserName);
	}

	public void pusItemiBilgiAl(View gonderen)
	{	
		showMessageDialog(gonderen.getTag().toString(), "Tamam", 1, 1, 0);
	}

	public void pusItemiAl(View gonderen)
	{final String icerik = gonderen.getTag().toString();		
		 final String div[] = icerik.split("#");
		 final int gerekli = Integer.parseInt(div[1]),mevcut = prefs.getInt("magiccash", 0),bonusmevcut = prefs.getInt("bonuscash", 0);

		 if(mevcut + bonusmevcut < gerekli)
		  {showMessageDialog(div[2] + " satın alabilmen için " + NumberFormat.getNumberInstance(Locale.getDefault()).format(gerekli)  + " oyun kredin olmalı.", "Tamam", 1, 1, 0);}
		  else{ if(div[0].equals("namechange")){

			  final Dialog dg = new Dialog(MainActivity.this);dg.requestWindowFeature(Window.FEATURE_NO_TITLE);
			  dg.setContentView(R.layout.yeni_nick);dg.setCancelable(true);
			  dg.show();
			  final Button tamam = (Button)dg.findViewById(R.id.tamam),iptal = (Button)dg.findViewById(R.id.iptal);
			  final EditText yeniisim = (EditText)dg.findViewById(R.id.txtyeniisim);
			  iptal.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {	    dg.dismiss();	}
				});
			  tamam.setOnClickListener(new View.OnClickListener() {
				  @SuppressWarnings("deprecation")
				public void onClick(View v) {	  if(yeniisim.getText().toString().trim().equals("")){Toast.makeText(MainActivity.this, 
						  "Ürün servera gönderilirken hata:Lütfen bir isim yaz", Toast.LENGTH_LONG).show();}
					  else if(yeniisim.getText().toString().trim().length() > 14){
						  Toast.makeText(MainActivity.this, 
							  "En fazla 14 haneli bir isim yazabilirsiniz", Toast.LENGTH_LONG).show(); 
						  }
					  else if(yeniisim.getText().toString().indexOf("null") != -1 || yeniisim.getText().toString().indexOf("Null") != -1
								  || yeniisim.getText().toString().indexOf("NULL") != -1 || yeniisim.getText().toString().indexOf("?") != -1
								  || yeniisim.getText().toString().indexOf("!") != -1|| yeniisim.getText().toString().indexOf("+") != -1	
								  || yeniisim.getText().toString().indexOf("/") != -1|| yeniisim.getText().toString().indexOf("\"") != -1	
								  || yeniisim.getText().toString().indexOf(",") != -1|| yeniisim.getText().toString().indexOf(".") != -1	
							 	  || yeniisim.getText().toString().indexOf("{") != -1|| yeniisim.getText().toString().indexOf("}") != -1	
								  || yeniisim.getText().toString().indexOf(">") != -1|| yeniisim.getText().toString().indexOf("<") != -1	
								  || yeniisim.getText().toString().indexOf("'") != -1|| yeniisim.getText().toString().indexOf("-") != -1								  	
								  || yeniisim.getText().toString().indexOf(";") != -1|| yeniisim.getText().toString().indexOf(":") != -1	
								  || yeniisim.getText().toString().indexOf("$") != -1|| yeniisim.getText().toString().indexOf("@") != -1	
							 	  || yeniisim.getText().toString().indexOf("§") != -1|| yeniisim.getText().toString().indexOf("^") != -1	
								  || yeniisim.getText().toString().indexOf("(") != -1|| yeniisim.getText().toString().indexOf(")") != -1	
									){Toast.makeText(MainActivity.this,
									  "Ad içinde 'null' sözcüğü veya özel karakter kullanılamaz.", Toast.LENGTH_LONG).show();}
					  else if(filterProfanity(yeniisim.getText().toString()).equals(yeniisim.getText().toString())){
					  JSONObject jobSkill = new JSONObject();
					  try {jobSkill.put("Action", "NameChange");
					  jobSkill.put("InventorySlot", div[3]);
					  jobSkill.put("NewCharName", yeniisim.getText().toString().trim());} catch (JSONException e1) {e1.printStackTrace();}

					  SessionHolder.primarySocket.emit(SessionHolder.mainSession.b(""), jobSkill);

					  dg.dismiss();}
					 	else{Toast.makeText(MainActivity.this, filterProfanity(yeniisim.getText().toString()).replace("-", "").replace("+", "") + " olarak isim değişimi yapıldı.", Toast.LENGTH_LONG).show();}				 					  
					  }});
		  }else if(div[0].equals("clannamechange")){
			  if(prefs.getInt("fame", 0) != 1){Toast.makeText(MainActivity.this, 
					  "Sadece clan başkanı clan ismini değiştirebilir.", Toast.LENGTH_LONG).show();}
			  else{final Dialog dg = new Dialog(MainActivity.this);dg.requestWindowFeature(Window.FEATURE_NO_TITLE);
			  dg.setContentView(R.layout.yeni_nick);dg.setCancelable(true);
			  dg.show();
			  final Button tamam = (Button)dg.findViewById(R.id.tamam),iptal = (Button)dg.findViewById(R.id.iptal);
			  final EditText yeniisim = (EditText)dg.findViewById(R.id.txtyeniisim);
			  final TextView yazi = (TextView)dg.findViewById(R.id.textYazi);
			  yazi.setText(prefs.getString("clanname", "") + " Clanının yeni adı ne olsun?");
			  iptal.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {	    dg.dismiss();	}
				});
			  tamam.setOnClickListener(new View.OnClickListener() {
				  public void onClick(View v) {	  
					  if(yeniisim.getText().toString().trim().equals("")){Toast.makeText(MainActivity.this, 
							  "Ürün servera gönderilirken hata:Lütfen bir isim yaz", Toast.LENGTH_LONG).show();}
					  else if(yeniisim.getText().toString().indexOf("null") != -1 || yeniisim.getText().toString().indexOf("Null") != -1
							  || yeniisim.getText().toString().indexOf("NULL") != -1 || yeniisim.getText().toString().indexOf("?") != -1
							  || yeniisim.getText().toString().indexOf("!") != -1|| yeniisim.getText().toString().indexOf("+") != -1	
							  || yeniisim.getText().toString().indexOf("/") != -1|| yeniisim.getText().toString().indexOf("\"") != -1	
							  || yeniisim.getText().toString().indexOf(",") != -1|| yeniisim.getText().toString().indexOf(".") != -1	
						 	  || yeniisim.getText().toString().indexOf("{") != -1|| yeniisim.getText().toString().indexOf("}") != -1	
							  || yeniisim.getText().toString().indexOf(">") != -1|| yeniisim.getText().toString().indexOf("<") != -1	
							  || yeniisim.getText().toString().indexOf("'") != -1|| yeniisim.getText().toString().indexOf("-") != -1								  	
							  || yeniisim.getText().toString().indexOf(";") != -1|| yeniisim.getText().toString().indexOf(":") != -1	
							  || yeniisim.getText().toString().indexOf("$") != -1|| yeniisim.getText().toString().indexOf("@") != -1	
						 	  || yeniisim.getText().toString().indexOf("§") != -1|| yeniisim.getText().toString().indexOf("^") != -1	
							  || yeniisim.getText().toString().indexOf("(") != -1|| yeniisim.getText().toString().indexOf(")") != -1	
								){Toast.makeText(MainActivity.this,
								  "Ad içinde 'null' sözcüğü veya özel karakter kullanılamaz.", Toast.LENGTH_LONG).show();}
				  else if(filterProfanity(yeniisim.getText().toString()).equals(yeniisim.getText().toString())){
					  JSONObject jobSkill = new JSONObject();
					  try {jobSkill.put("Action", "ClanNameChange");
					  jobSkill.put("InventorySlot", div[3]);
					  jobSkill.put("NewClanName", yeniisim.getText().toString().trim());} catch (JSONException e1) {e1.printStackTrace();}					  

					  SessionHolder.primarySocket.emit(SessionHolder.mainSession.b(""), jobSkill);

					  dg.dismiss();}
					 	else{Toast.makeText(MainActivity.this, filterProfanity(yeniisim.getText().toString()).replace("-", "").replace("+", "") + " olarak clan ismi değişti.", Toast.LENGTH_LONG).show();}

				  }});
				}}
			  else{
				  if(div[0].equals("jobchange")){final String[] h = new String[1];
				  	  boolean itemvarmi = false;
					  for(int a=1;a<15;a++)
					  {if(!(prefs.getString("inventoryslot" + a, "null").equals("null"))){itemvarmi = true;}}		

					  if(itemvarmi){h[0] = "Job değiştirmeden önce inventory'den itemlerini çıkartman gerekiyor.";}

					  if(itemvarmi){showMessageDialog(h[0], "Tamam", 1, 1, 0);}
					  else{ showBuyConfirm(div[0],div[1],div[2]);}}
				  else if(div[0].contains("premium") && premiumLevel != 0){
					  final String h = "Şu anda bir premiuma sahipsin. Sol altta bulunan M butonuna dokunarak açılan menüden 'Premiumu sil ve değiştir' seçeneğini kullanabilirsin.";
					  showMessageDialog(h, "Tamam", 1, 1, 0);				  
					  }
				  else if(div[0].equals("pathosleft")){if(prefs.getInt("pathosleftbitis", -1) != -1){final String h = "30 gün içerisinde 1 defa Pathos Gloves (Left) satın alabilirsin.";
					  showMessageDialog(h, "Tamam", 1, 1, 0);}else{showBuyConfirm(div[0],div[1],div[2]);}}
				  else if(div[0].equals("pathosright")){if(prefs.getInt("pathosrightbitis", -1) != -1){final String h = "30 gün içerisinde 1 defa Pathos Gloves (Right) satın alabilirsin.";
					  showMessageDialog(h, "Tamam", 1, 1, 0);}else{showBuyConfirm(div[0],div[1],div[2]);}}
				  else if(div[0].equals("")){if(!(prefs.getString("deathlessbitis", "-1").equals("-1"))){
						final String h = "7 gün içerisinde 1 defa Immortality Potion satın alabilirsin. Bitiş tarihi : " + prefs.getString("deathlessbitis", "-1") +
						"\nEğer süren geçtiyse oyundan çıkıp tekrar gir.";
						showMessageDialog(h, "Tamam", 1, 1, 0);
					  }else{showBuyConfirm(div[0],div[1],div[2]);}
					  }
				  else if(div[0].equals("valkyrietop")){if(prefs.getInt("valkyrietopbitis", -1) != -1){final String h = "30 gün içerisinde 1 defa Valkyrie Top satın alabilirsin.";
					  showMessageDialog(h, "Tamam", 1, 1, 0);}else{showBuyConfirm(div[0],div[1],div[2]);}}
				  else if(div[0].equals("valkyriehelmet")){if(prefs.getInt("valkyriehelmetbitis", -1) != -1){final String h = "30 gün içerisinde 1 defa Valkyrie Helmet satın alabilirsin.";
					  showMessageDialog(h, "Tamam", 1, 1, 0);}else{showBuyConfirm(div[0],div[1],div[2]);}}
				  else if(div[0].equals("goldenmattock")){if(prefs.getInt("goldenmattock", -1) != -1){final String h = "Şu anda Golden Mattock'a sahipsin.";
					  showMessageDialog(h, "Tamam", 1, 1, 0);}else{showBuyConfirm(div[0],div[1],div[2]);}}
				  else if(div[0].equals("goldenmattockrprbonus")){
					  if(prefs.getInt("goldenmattock", -1) == -1){final String h = "Sende golden mattock yok.";
					  showMessageDialog(h, "Tamam", 1, 1, 0);}else{
						  if(prefs.getInt("goldenmattock", -1) > 10000){final String h = "Bu öğeyi yeniden satın alabilmen için golden mattock dayanıklılığı 10.000den küçük olmalı.";
						  showMessageDialog(h, "Tamam", 1, 1, 0);
						  }
						  else{showBuyConfirm(div[0],div[1],div[2]);}
					  }
					  }
				  else if(div[0].equals("goldenmattockdaily")){
					  if(prefs.getInt("goldenmattock", -1) == -1){final String h = "Sende golden mattock yok.";
					  showMessageDialog(h, "Tamam", 1, 1, 0);}else{
						  if(prefs.getInt("goldenmattock", -1) > 10000){final String h = "Bu öğeyi yeniden satın alabilmen için golden mattock dayanıklılığı 10.000den küçük olmalı.";
						  showMessageDialog(h, "Tamam", 1, 1, 0);
						  }
						  else{showBuyConfirm(div[0],div[1],div[2]);}
					  }
					  }
				  else if(div[0].equals("goldbar")){
					  long ekbrk = Long.parseLong(String.valueOf(getCoins())) + 100000000;
					  if(ekbrk > maxCoins){final String h = "Gold bar satın aldıktan sonra coinsin " + maxCoins/100000000 + " GB'yi geçtiği için satın alamazsın.";
					  showMessageDialog(h, "Tamam", 1, 1, 0);}else{
						  showBuyConfirm(div[0],div[1],div[2]);
					  }}				  
				  else{showBuyConfirm(div[0],div[1],div[2]);} 
	}}}

	public void setCoins(long value){
		prefsEditor.putString("newkocoins", toLetterCode(value));
		prefsEditor.commit();
	}

	public void deductCoins(long amount) {
		prefsEditor.putString("newkocoins", toLetterCode(getCoins() - amount));
		prefsEditor.commit();
	}

	public void pmpenceresiac(View gonderici)
	{final String targetUser = gonderici.getTag().toString().split("#")[0];
	pmTargetUser = targetUser;pmConversation.clear();
	pmListView.findViewWithTag(targetUser + "#i").setBackgroundDrawable(getResources().getDrawable(R.drawable.pm_message));
		final Dialog pencere = new Dialog(MainActivity.this);
		pencere.requestWindowFeature(Window.FEATURE_NO_TITLE);
		pencere.setContentView(R.layout.pm_dialog);
		pencere.setCancelable(false);
		final EditText mesajicerik = (EditText)pencere.findViewById(R.id.mesajicerik);
		final Button buttonmini = (Button)pencere.findViewById(R.id.pmmini);
		listSlot011 = (ListView)pencere.findViewById(R.id.mesajlar);
		final Button buttonclose = (Button)pencere.findViewById(R.id.pmkapat);
		final Button buttonsend = (Button)pencere.findViewById(R.id.pmmesajgonder);
		TextView atan = (TextView)pencere.findViewById(R.id.pmatan);
		atan.setText(pmTargetUser);
		atan.setTypeface(gameTypeface);
		atan.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				showPlayerMenu(pmTargetUser);}
			});
		buttonmini.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				pmTargetUser = "";
				pencere.dismiss();
				}
			});
		buttonsend.setOnClickListener(new View.OnClickListener() {
		public void onClick(View v) {
        if(!mesajicerik.getText().toString().trim().matches(""))
        {	if(prefs.getInt("authority", 1) == 1 && mesajicerik.getText().toString().trim().startsWith("/"))
        {Toast.makeText(MainActivity.this, "Geçersiz mesaj içeriği", Toast.LENGTH_LONG).show();}else{
        	JSONObject pm = new JSONObject();
        	try {pm.put("PMUser", pmTargetUser);
			pm.put("Message", filterProfanity(mesajicerik.getText().toString()));
		pmHistory.put(pmTargetUser, new String[]{prefs.getString("strKnightUser", "null"),filterProfanity(mesajicerik.getText().toString().trim()),"0"});
        	} catch (JSONException e) {e.printStackTrace();}

        	SessionHolder.primarySocket.emit(SessionHolder.mainSession.b(""), pm);
        	pmConversation.add(new ChatMessage(filterProfanity(mesajicerik.getText().toString()),"#49bbeb"));					
    		listSlot011.setAdapter(new ChatAdapter(MainActivity.this, pmConversation));           
    		new Handler().postDelayed(new Runnable() {              
                @Override
                public void run() {
                	listSlot011.setSelection(listSlot011.getCount()-1);
                	}}, 100L);
        	mesajicerik.setText("");}}
        	else
        	{Toast.makeText(MainActivity.this, "Mesajını yaz", Toast.LENGTH_SHORT).show();}
		}});
		buttonclose.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				pmHistory.get(pmTargetUser).clear();
				pencere.dismiss();
				pmTargetUser = "";buildItemList();
				}});
		mesajicerik.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
			if(actionId == EditorInfo.IME_ACTION_GO){buttonsend.callOnClick();return true;}
			return false;}});			
	for(String[] pmconversation:pmHistory.get(targetUser)){
		if(pmconversation[0].equals(prefs.getString("strKnightUser", "null"))){
			pmConversation.add(new ChatMessage(pmconversation[1],"#49bbeb"));}
	else{pmConversation.add(new ChatMessage(pmconversation[1],"#ffff00"));}pmconversation[2]="0";}
	listSlot011.setAdapter(new ChatAdapter(MainActivity.this, pmConversation));
	new Handler().postDelayed(new Runnable() {              
        @Override
        public void run() {
        	listSlot011.setSelection(listSlot011.getCount()-1);}}, 100L);
	pencere.show();unreadPmCount=0;labelSlot015.setVisibility(View.INVISIBLE);
	}

	@Override
   public void onSaveInstanceState(Bundle outState) {

   }

	@Override
   public void onPause() { 
      backgroundMusicOn = false;
      ambientMusic.pause();effectPlayer.pause();ambientPlayer.pause();
      if(miningActive){
    	labelSlot086.setText("Pasif");
		labelSlot086.setBackgroundDrawable(getResources().getDrawable(R.drawable.maden_radius_deactive));
		miningActive = false;
		miningButton.setText("");
		miningButton.setEnabled(false);
		miningImage.setBackgroundDrawable(getResources().getDrawable(appContext.getResources().getIdentifier("maden0", "drawable", appContext.getPackageName())));
		SessionHolder.primarySocket.emit(SessionHolder.mainSession.b(""), "1");
		new Handler().postDelayed(new Runnable() {              
		            @Override
		            public void run() {
		            	miningButton.setEnabled(true);
		            	}
		            }, 8000L);
		            }
		            super.onPause();

		     }

      @Override
      public void onResume() 
      {
      	backgroundMusicOn = true;
      	idleCounter = 0;

      if((iconSlot037.getVisibility() == View.INVISIBLE)){if(prefs.getBoolean("", true)){if(busy2){if(zoneId==9 || zoneId==11){
                      ambientPlayer.start();}else{effectPlayer.start();}}else{ambientMusic.start();}}}
          super.onResume();}

	public void updateSkillBars() {
		for (int i = 1; i < 10; i++) {
			if (i != 7 && i != 8) {
				CircleDisplay circle = (CircleDisplay) findViewById(getResources().getIdentifier("skillbar" + i + "circle", "id", this.getPackageName()));
				String s[] = skillData.get("skill_" + prefs.getInt("charjob", 0) + "_" + i).split("#");
				if (prefs.getInt("levelim", 50) < Integer.parseInt(s[4])) {findViewById(getResources().getIdentifier("skillbar" + i,"id",this.getPackageName())).setVisibility(View.GONE);}
				else {if(!(findViewById(getResources().getIdentifier("skillbar" + i,"id",
							this.getPackageName())).getVisibility() == View.VISIBLE)) {findViewById(getResources().getIdentifier("skillbar" + i,"id",
										this.getPackageName())).setVisibility(View.VISIBLE);}
					if (circle.getVisibility() != View.VISIBLE && prefs.getInt("currentmana", 500) >= Integer.parseInt(s[3])) {
						findViewById(getResources().getIdentifier("skillbar" + i,"id",this.getPackageName())).setBackgroundDrawable(getResources().getDrawable(appContext.getResources().getIdentifier(
								"skill_" + prefs.getInt("charjob", 0) + "_" + i,"drawable", appContext.getPackageName())));findViewById(getResources().getIdentifier("skillbar" + i,
										"id",this.getPackageName())).setEnabled(true);
					} else {findViewById(getResources().getIdentifier("skillbar" + i,"id",this.getPackageName())).setBackgroundDrawable(
							getResources().getDrawable(appContext.getResources().getIdentifier("skill_" + prefs.getInt("charjob", 0) + "_"
									+ i + "s", "drawable", appContext.getPackageName())));
						findViewById(getResources().getIdentifier("skillbar" + i,"id",this.getPackageName())).setEnabled(false);
						}}}}}

	public void applySkillAnimDurations() {
		for (int i = 1; i < 7; i++) {
			CircleDisplay circle = (CircleDisplay) findViewById(getResources().getIdentifier(
							"skillbar" + i + "circle", "id",this.getPackageName()));
			String s[] = skillData.get("skill_" + prefs.getInt("charjob", 0) + "_" + i).split("#");
			circle.setAnimDuration(Integer.parseInt(s[2]) * 1000);
		}}

	public int unreadPmCount = 0;

	public void onNothingSelected(AdapterView<?> arg0) {
	}

	public void onItemSelected(AdapterView<?> arg0, View arg1, int chosenFilter, long arg3) {
		findViewById(R.id.innScroll).setVisibility(chosenFilter == 2 ? View.VISIBLE : View.INVISIBLE);
		if (chosenFilter == 2) {
			Toast.makeText(MainActivity.this,"Inventoryden item seçtiğinde direkt inn hosstess'e gönderilecek."
					,Toast.LENGTH_LONG).show();
		} else if (chosenFilter == 1) {
			Toast.makeText(MainActivity.this,
							"Inventoryden item seçtiğinde charon'a sat uyarısı gelecek.",
							Toast.LENGTH_LONG).show();

		}
	}

	public boolean animating = false;

	public void resetMerchantItems() {
		for (int i = 1; i < 9; i++) {
			prefsEditor.putString("buymerchantitem" + i, "");
			prefsEditor.putInt("buymerchantitem" + i + "arti", 0);
			prefsEditor.putLong("buymerchantitem" + i + "coins", 0);
		}
		prefsEditor.commit();
		buyPrice = 0;
		buyTotal = 0;
	}

    public TextView percentText;
    public ClipDrawable clipDrawableSlot002;

    public TextView labelSlot005;

    public PercentRelativeLayout layoutSlot014;
    public Dialog skillTreeDialog;

    public TextView labelSlot079;
    public TextView labelSlot081;

    public String androidId;

    public ClipDrawable clipDrawableSlot005;

    public boolean flagF = true;
    public boolean debugMode = false;

    public String expLabel = "";

    // Picks a luck card; the view's tag holds the card's index.
    public void sanskartisec(View view) {
        String errorMsg = "";
        boolean a = false;

        if (cardDialog.findViewById(R.id.yeniOyun).isEnabled()) {
            errorMsg = "Sol üstteki yeni kart'a bas.";
        } else if (isBusy) {
            errorMsg = "Kartların açılmasını bekle.";
        } else if ((prefs.getLong("sanskartisayisi", 0)) < 1) {
            errorMsg = "Şans kartın yok.";
        } else {
            a = true;
        }

        if (a) {
            isBusy = true;
            JSONObject data = new JSONObject();
            try {
                data.put("sira", Integer.parseInt(view.getTag().toString()));
            } catch (JSONException mxr) {
                mxr.printStackTrace();
            }

            if (!loadingDialog.isShowing() && !isFinishing()) {
                loadingDialog.show();
            }
            SessionHolder.primarySocket.emit(SessionHolder.mainSession.b(""), data);
        } else {
            Toast.makeText(this, errorMsg, Toast.LENGTH_LONG).show();
        }

    }

    public void satilanitemsec(View view) {
        String tag = view.getTag().toString();

        final Dialog d = new Dialog(this);
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        d.setContentView(R.layout.satin_al);
        d.setCancelable(true);
        d.show();

        //Widgets :
        final Button satinal = d.findViewById(R.id.satinal);
        TextView itemtur = d.findViewById(R.id.itemtur);
        TextView itemismi = d.findViewById(R.id.itemismi);
        TextView normalozellik = d.findViewById(R.id.normalozellik);
        TextView ekstraozellik = d.findViewById(R.id.ekstraozellik);
        TextView istenenozellik = d.findViewById(R.id.istenenozellik);
        TextView verilenozellik = d.findViewById(R.id.verilenozellik);
        TextView kaccoins = d.findViewById(R.id.kaccoins);
        ImageView itemicon = d.findViewById(R.id.itemicon);
        TextView satinalmakapa = d.findViewById(R.id.satinalmakapa);

        final String[] listing = tag.split("#");
        final String[] itemInfo = itemData.get(listing[2] + listing[3]).split("#");
        final String slot = listing[5];

        if (itemInfo[5].equals("taki")) {
            itemismi.setText(itemInfo[4] + " (+" + (Integer.parseInt(listing[3]) - 1) + ")");
        } else {
            itemismi.setText(itemInfo[4] + " (+" + listing[3] + ")");
        }

        itemtur.setText("(" + itemInfo[3] + " Item)");

        normalozellik.setText(itemInfo[0].replaceAll("&", "\n"));
        ekstraozellik.setText(itemInfo[1].replaceAll("&", "\n"));
        istenenozellik.setText(itemInfo[2].replaceAll("&", "\n"));
        itemicon.setImageDrawable(appContext.getResources().getDrawable(
                appContext.getResources().getIdentifier(listing[2], "drawable", appContext.getPackageName())));
        kaccoins.setText("Item Fiyatı: " + NumberFormat.getNumberInstance(Locale.getDefault()).format(Long.parseLong(listing[4])));

        androidId = Settings.Secure.getString(appContext.getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);

        satinalmakapa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                d.dismiss();
            }
        });

        if (itemInfo[3].equals("Unique")) {
            itemtur.setTextColor(Color.parseColor("#DEC77B"));
            itemismi.setTextColor(Color.parseColor("#DEC77B"));
        }

        if (Long.parseLong(listing[4]) > getCoins()) {
            kaccoins.setTextColor(Color.parseColor("#f90000"));
            satinal.setEnabled(false);
        }

        String res1 = ""; //job
        String res2 = ""; //tür

        if (itemInfo[6].equals("1")) {
            res1 = "Warrior";
        } else if (itemInfo[6].equals("2")) {
            res1 = "Rogue";
        } else if (itemInfo[6].equals("3")) {
            res1 = "Mage";
        } else if (itemInfo[6].equals("4")) {
            res1 = "Priest";
        } else if (itemInfo[6].equals("5")) {
            res1 = "Warrior & Priest";
        } else if (itemInfo[6].equals("6")) {
            res1 = "Tüm Joblar";
        }

        if (itemInfo[7].equals("1")) {
            res2 = "Küpe";
        } else if (itemInfo[7].equals("2")) {
            res2 = "Kafalık";
        } else if (itemInfo[7].equals("4")) {
            res2 = "Kolye";
        } else if (itemInfo[7].equals("5")) {
            res2 = "Göğüslük";
        } else if (itemInfo[7].equals("7")) {
            res2 = "Sadece Sağ El";
        } else if (itemInfo[7].equals("8")) {
            res2 = "Kemer";
        } else if (itemInfo[7].equals("9")) {
            res2 = "Sadece Sol El";
        } else if (itemInfo[7].equals("10")) {
            res2 = "Yüzük";
        } else if (itemInfo[7].equals("11")) {
            res2 = "Donluk";
        } else if (itemInfo[7].equals("13")) {
            res2 = "Kolluk";
        } else if (itemInfo[7].equals("14")) {
            res2 = "";
        } else if (itemInfo[7].equals("15")) {
            res2 = "Çift El";
        } else if (itemInfo[7].equals("16")) {
            res2 = "Çift El [Sadece Sağ]";
        } else if (itemInfo[7].equals("17")) {
            res2 = "Çift El [Sadece Sol]";
        }

        verilenozellik.setText("[" + res1 + "] - [" + res2 + "]" + "\n" + "Tecrübe Puanı: " + itemInfo[8]);

        satinal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (prefs.getInt("authority", 1)==0) {
                    Toast.makeText(MainActivity.this, "Yönetici hesabı ile bu sayfaya girilmez.", Toast.LENGTH_LONG).show();
                } else {

                    // Confirmation dialog before buying the selected item :
                    final Dialog confirmDialog = new Dialog(MainActivity.this);
                    confirmDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    confirmDialog.setContentView(R.layout.message_box);
                    confirmDialog.setCancelable(true);
                    confirmDialog.show();
                    TextView alertText = (TextView) confirmDialog.findViewById(R.id.textYazi);

                    final Button confirmButton = (Button) confirmDialog.findViewById(R.id.tamam);

                    final Button backButton = (Button)  confirmDialog.findViewById(R.id.iptal);

                        int tempsetlevel=Integer.parseInt(listing[3]);
                        if (tempsetlevel<6) {tempsetlevel-=1;}

                    alertText.setText(itemInfo[4] + " (+" + tempsetlevel + ") " + "itemini " + NumberFormat
                            .getNumberInstance(Locale.getDefault())
                            .format(Long.parseLong(listing[4])) + " coinse almak istiyor musun?");

                    confirmButton.setText("Satın Al");
                    backButton.setText("Vazgeç");

                    backButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            confirmDialog.dismiss();
                        }
                    });
                    confirmButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (Long.parseLong(listing[4]) <= getCoins()) {
                                confirmButton.setEnabled(false);
                                confirmDialog.setCancelable(false);
                                // Look for an empty inventory slot
                                int l=0;
                                for (int i = 1; i < 33; i++) {
                                    if (prefs.getInt("itemslot" + i + "count", 0) == 0) {
                                        l = 1;
                                        break;
                                    }
                                }

                                if (l==1) {

                                    JSONObject data = new JSONObject();
                                    try {
                                        data.put("pazarid", listing[0]);
                                        data.put("slot", slot+"");
                                    } catch (JSONException mxr) {
                                        mxr.printStackTrace();
                                    }

                                    if (!loadingDialog.isShowing() && !isFinishing()) {
                                        loadingDialog.show();
                                    }
                                    SessionHolder.primarySocket.emit(SessionHolder.mainSession.b(""), data);

                                    d.dismiss();
                                    confirmDialog.dismiss();
                                    listDialog.findViewById(R.id.liste).findViewWithTag(tag).setVisibility(View.GONE);
                                    listDialog.findViewById(R.id.liste).findViewWithTag(tag+"c").setVisibility(View.GONE);

                                } else {
                                    confirmButton.setEnabled(true);
                                    confirmDialog.dismiss();
                                    Toast.makeText(MainActivity.this, "Inventory'de yer yok.", Toast.LENGTH_SHORT).show();
                                }

                            } else {
                                Toast.makeText(MainActivity.this.appContext, "", Toast.LENGTH_SHORT).show();
                                confirmDialog.dismiss();
                            }
                        }
                    });
                }
            }
        });
    }

    public void satiskazanciekle(View view) {
        view.setEnabled(false);
        final String[] parts = view.getTag().toString().split("#");

        final long price = Long.parseLong(parts[1]);
        final String buyid = parts[0];

        if (Long.parseLong(String.valueOf(getCoins())) + price > maxCoins) {
            Toast toast = Toast.makeText(this, "Coinsin " + (maxCoins / 100000000) + " GB'yi aştığı için coins eklenemedi.", Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            view.setEnabled(true);
        } else {

            JSONObject data = new JSONObject();
            try {
                data.put("buyid", buyid);
            } catch (JSONException mxr) {
                mxr.printStackTrace();
            }

            if (!loadingDialog.isShowing() && !isFinishing()) {
                loadingDialog.show();
            }
            SessionHolder.primarySocket.emit(SessionHolder.mainSession.b(""), data);

        }
    }

    public void skill_sec(View v) {
        ((TextView) skillTreeDialog.findViewById(R.id.skilldescription)).setText(v.getTag().toString());
    }

    public void skillbar_sec(View v) {

        String job = (((TextView) v).getTag().toString());

        skillTreeDialog.findViewById(R.id.skilltree_skilltab_3).setBackgroundDrawable(getResources().getDrawable(R.drawable.skilltree_skilltab_nonselect));
        skillTreeDialog.findViewById(R.id.skilltree_skilltab_2).setBackgroundDrawable(getResources().getDrawable(R.drawable.skilltree_skilltab_nonselect));
        skillTreeDialog.findViewById(R.id.skilltree_skilltab_4).setBackgroundDrawable(getResources().getDrawable(R.drawable.skilltree_skilltab_nonselect));
        skillTreeDialog.findViewById(R.id.skilltree_skilltab_1).setBackgroundDrawable(getResources().getDrawable(R.drawable.skilltree_skilltab_nonselect));

        skillTreeDialog.findViewById(getResources().getIdentifier("skilltree_skilltab_" + job, "id", getPackageName())).setBackgroundDrawable(getResources().getDrawable(R.drawable.skilltree_skilltab_selected));

        for (int i = 1; i < 7; i++) {

            String[] a = skillData.get("skill_" + job + "_" + i).split("#");
            String imageName = "skill_" + job + "_" + i;

            ((TextView) skillTreeDialog.findViewById(getResources().getIdentifier("skilldesc" + i, "id", getPackageName()))).setText(a[0]);

            // Skills above the player's level or of another job get a placeholder icon
            if (((prefs.getInt("levelim", 50)) >= Integer.parseInt(a[4])) && job.equals(prefs.getInt("charjob", 0) + "")) {
                skillTreeDialog.findViewById(getResources().getIdentifier("skillicon" + i, "id", getPackageName())).setBackgroundDrawable(getResources().getDrawable(appContext.getResources().getIdentifier(imageName, "drawable", appContext.getPackageName())));
            } else {
                skillTreeDialog.findViewById(getResources().getIdentifier("skillicon" + i, "id", getPackageName())).setBackgroundDrawable(getResources().getDrawable(appContext.getResources().getIdentifier("skill_yok", "drawable", appContext.getPackageName())));
            }

            skillTreeDialog.findViewById(getResources().getIdentifier("skillicon" + i, "id", getPackageName())).setTag(a[0] + "\n-----\nGerekli MP: " + a[3] + "\nDolma Süresi: " + a[2] + " Saniye\nVuruş Gücü: Tecrübe Puanının %" + (Float.parseFloat(a[1]) * ((Float.parseFloat(a[2]) / 9)) + " (MAX)\nGerekli Level: ") + a[4]);

        }
        ((TextView) skillTreeDialog.findViewById(R.id.skilldescription)).setText("");
    }

    // Lowers the progress bar step by step until it falls below the target level.
    public final void animateExpDown(int index) {
        expProgress -= 100;
        clipDrawableSlot005.setLevel(expProgress);

        if (expProgress >= index) {
            expDownHandler.postDelayed(expDownRunnable, 19);
        } else {
            expDownHandler.removeCallbacks(expDownRunnable);
            currentIndex = index;
        }
    }

    public int showExpText(int jExp) {
        expText.setText("Tecrübe Puanı: " + NumberFormat.getNumberInstance(Locale.getDefault()).format(jExp));
        return jExp;
    }

    // Raises the progress bar step by step until it passes the target level.
    public final void animateExpUp(int index) {
        expProgress += 100;
        clipDrawableSlot005.setLevel(expProgress);

        labelSlot005.setText(expLabel + "... %" + ((expProgress / 100) - 1));

        if (expProgress <= index) {
            expUpHandler.postDelayed(expUpRunnable, 19);
        } else {
            expUpHandler.removeCallbacks(expUpRunnable);
            currentIndex = index;
        }
    }

    public void addCoins(long l) {
        prefsEditor.putString("newkocoins", toLetterCode(getCoins() + l));
        prefsEditor.commit();
    }

    // Sets the bar to progressValue / progressMax on the ClipDrawable's 0..10000 level scale.
    public void updatePercentBar() {
        float totalPercentage = 10000 / Float.parseFloat(progressMax + "F");
        String percentFinal = String.valueOf(Float.parseFloat(progressValue + "F") * totalPercentage);

        float totalPercentageF = 10000 / Float.parseFloat(progressMax + "F");
        String percentActualString = String.valueOf(Float.parseFloat(progressValue + "F") * totalPercentageF).replace(",", ".");

        int percentActualInt = Integer.parseInt(percentFinal.substring(0, percentActualString.indexOf('.')));

        if (percentActualInt >= 0) {
            clipDrawableSlot002.setLevel(percentActualInt);
        }

        percentText.setText("%" + String.format("%.2f", Double.parseDouble(String.valueOf((float) clipDrawableSlot002.getLevel() / 100))));
    }

    public void selectItemSlot(int slot) {

        int cm = 0;
        Toast toast;

        if (confirmButton.isEnabled()) {
            if (indexA == 0) {
                prefs.getString("itemslot" + slot, "null");
                indexA = prefs.getInt("itemslot" + slot + "count", 0);
                cm = 1;
            } else if (indexB == 0) {
                cm = 2;
                prefs.getString("itemslot" + slot, "null");
                indexB = prefs.getInt("itemslot" + slot + "count", 0);
            } else if (indexC == 0) {
                cm = 3;
                prefs.getString("itemslot" + slot, "null");
                indexC = prefs.getInt("itemslot" + slot + "count", 0);
            } else if (indexD == 0) {
                cm = 4;
                prefs.getString("itemslot" + slot, "null");
                indexD = prefs.getInt("itemslot" + slot + "count", 0);
            } else if (indexE == 0) {
                cm = 5;
                prefs.getString("itemslot" + slot, "null");
                indexE = prefs.getInt("itemslot" + slot + "count", 0);
            } else if (indexF == 0) {
                cm = 6;
                prefs.getString("itemslot" + slot, "null");
                indexF = prefs.getInt("itemslot" + slot + "count", 0);
            } else if (indexG == 0) {
                cm = 7;
                prefs.getString("itemslot" + slot, "null");
                indexG = prefs.getInt("itemslot" + slot + "count", 0);
            } else if (indexH == 0) {
                cm = 8;
                prefs.getString("itemslot" + slot, "null");
                indexH = prefs.getInt("itemslot" + slot + "count", 0);
            } else if (indexI == 0) {
                cm = 9;
                prefs.getString("itemslot" + slot, "null");
                indexI = prefs.getInt("itemslot" + slot + "count", 0);
            }

            if (cm != 0) {

                JSONObject data = new JSONObject();

                try {
                    data.put("slot", slot);
                } catch (JSONException mxr) {
                    mxr.printStackTrace();
                }

                if (!loadingDialog.isShowing() && !isFinishing()) {
                    loadingDialog.show();
                }

                SessionHolder.primarySocket.emit(SessionHolder.mainSession.b(""), data);

            } else {
                toast = Toast.makeText(this, "Maximum sayıda item seçimi yaptın.", Toast.LENGTH_SHORT);
                toast.show();
            }

        } else {
            toast = Toast.makeText(this, "", Toast.LENGTH_LONG);
            toast.show();
        }
    }

    // Recursively clears the background of every TextView under the given view.
    public final void removeTextBackground(Context context, View content) {
        try {
            if (content instanceof ViewGroup) {
                ViewGroup vg = (ViewGroup) content;
                for (int i = 0; i < vg.getChildCount(); i++) {
                    View child = vg.getChildAt(i);
                    removeTextBackground(context, child);
                }
            } else if (content instanceof TextView) {
                TextView textView = (TextView) content;
                textView.setBackgroundResource(0);
            }
        } catch (Exception e) {
        }
    }

    public String readPreference(String str) {

        if (str.length() == 16) {
            return this.prefs.getString(str, "");
        }

        return String.valueOf(this.prefs.getLong(str, 0));

    }

    public void showTitleMessage(String title, String text) {
        Animation opacityOut = new AlphaAnimation(1.0F, 0.0F);
        opacityOut.setInterpolator(new AccelerateInterpolator());
        opacityOut.setDuration(750L);
        opacityOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                MainActivity.this.layoutSlot014.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationStart(Animation animation) {
            }
        });
        Animation opacityIn = new AlphaAnimation(0.0F, 1.0F);
        opacityIn.setInterpolator(new AccelerateInterpolator());
        opacityIn.setDuration(750L);
        opacityIn.setAnimationListener(new AnimationEndListener(this, opacityOut));
        this.labelSlot079.setText("<< " + title + " >>");
        this.labelSlot081.setText(text);
        if (this.layoutSlot014.getVisibility() == View.INVISIBLE) {
            this.layoutSlot014.startAnimation(opacityIn);
        }
    }

	// 16-character keys hold strings, longer keys hold longs
	public void savePreference(String prefName, Object prefValue){

			if (prefName.length()==16){
				prefsEditor.putString(prefName, String.valueOf(prefValue));
			}else if (prefName.length()>16) {

				prefsEditor.putLong(prefName, Long.parseLong(String.valueOf(prefValue)));
			}
			// Commit the edits!
			prefsEditor.commit();
		}

	public String dailyOffer = "1";

	public void showPurchaseDialog(String packageName){
			if (packageName.equals("1")){

				Toast.makeText(this, "Bu fırsattan yararlanmışsın.", Toast.LENGTH_LONG).show();
			}else {
				// parts: order # offer type # name # quantity # coin price # game credit price
				final String[] parts = packageName.split("#");

				// custom dialog
				final Dialog dialog = new Dialog(this);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.setContentView(R.layout.message_box);
				dialog.setCancelable(true);
				dialog.show();
				Button iptal = (Button) dialog.findViewById(R.id.iptal);
				Button tamam = (Button) dialog.findViewById(R.id.tamam);
				TextView messagetext = (TextView) dialog.findViewById(R.id.textYazi);
				tamam.setText("Satın Al");
				iptal.setText("Vazgeç");

				if (!parts[4].equals("0")){
					messagetext.setText(parts[2]+" fırsatından ("+parts[3]+" adet) "+NumberFormat.getNumberInstance(Locale.getDefault()).format(Long.parseLong(parts[4]))+" coins karşılığında yararlanmak istiyor musun?");

				}else if (parts[5].equals("0")){
					messagetext.setText(parts[2]+" fırsatından ("+parts[3]+" adet) ücretsiz yararlanmak istiyor musun?");
				}else {
					messagetext.setText(parts[2]+" fırsatından ("+parts[3]+" adet) "+parts[5]+" oyun kredisi karşılığında yararlanmak istiyor musun?");

				}
					tamam.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							if (parts[4].equals("0")){
								int imagindbug = prefs.getInt("magiccash",0);

								if (prefs.getInt("bonuscash",0)+imagindbug >= Integer.parseInt(parts[5])){
									JSONObject secenekler = new JSONObject();
									try {
										secenekler.put("firsat", parts[1]);
										secenekler.put("sira",  parts[0]);
									} catch (JSONException jsonError) {
										jsonError.printStackTrace();
									}
									if (!loadingDialog.isShowing() && !MainActivity.this.isFinishing()) {
										loadingDialog.show();
									}
									SessionHolder.primarySocket.emit(SessionHolder.mainSession.b(""),  secenekler);

								}else {
									Toast.makeText(MainActivity.this, "Yeterli oyun kredin yok.", Toast.LENGTH_LONG).show();
								}
							}else {
								if ( getCoins()>= Long.parseLong(parts[4])){
									JSONObject secenekler = new JSONObject();
									try {
										secenekler.put("firsat", parts[1]);
										secenekler.put("sira", parts[0]);
									} catch (JSONException jsonError) {
										jsonError.printStackTrace();
									}
									if (!loadingDialog.isShowing() && !MainActivity.this.isFinishing()) {
										loadingDialog.show();
									}
									SessionHolder.primarySocket.emit(SessionHolder.mainSession.b(""),  secenekler);

								}else {
									Toast.makeText(MainActivity.this, "Yeterli coinsin yok.", Toast.LENGTH_LONG).show();
								}
							}

							dialog.dismiss();
						}
					});

					iptal.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							dialog.dismiss();
						}
					});

			}
		}
}
