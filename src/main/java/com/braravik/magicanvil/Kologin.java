/*
 * The game's login screen. On start it closes itself on devices that look like emulators, resets
 * the cached player data in preferences, plays a timed splash, and then lets the user pick one of
 * two servers. Choosing a server emits a request on SessionHolder.secondarySocket, and the
 * "serverInfo" reply opens SessionHolder.primarySocket, whose event handlers drive login,
 * registration, password reset and character creation. A successful "connectStatus" copies the
 * character's data from the reply into serverPrefs and starts MainActivity. Socket callbacks move
 * to the UI thread with runOnUiThread before touching views, and splashStage and splashSkipped
 * link the splash, the server list and music on resume.
 */
package com.braravik.magicanvil;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.percentlayout.widget.PercentRelativeLayout;

import io.socket.client.IO;
import io.socket.emitter.Emitter;
import app.mainui.CrashHandler;
import app.mainui.LogoAnimationListener;
import app.mainui.SessionHolder;
import app.mainui.BackgroundCycler;
import app.mainui.TopBannerCycler;
import app.mainui.ExitClickListener;
import app.mainui.LoginDialogDismissListener;
import app.mainui.SplashAdvanceRunnable;
import app.mainui.RulesButtonEnabler;
import app.mainui.RulesSaveClickListener;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.DataCollectionDefaultChange;
import com.google.firebase.FirebaseApp;
import com.google.firebase.events.EventHandler;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.firebase.messaging.AutoInitTask;
import com.google.firebase.messaging.FirebaseMessaging;
import com.plattysoft.leonids.ParticleSystem;
import com.plattysoft.leonids.initializers.AccelerationInitializer;

import f.a.a.b_2;

import java.io.File;
import java.net.URISyntaxException;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Most fields are public and shared with helper classes that receive this activity, such as the
 * splash runnables, cyclers and click listeners. Views are looked up once in onCreate. codeField,
 * mailField and codeSubmitButton are reassigned each time the register or forgot-password dialog
 * opens. The socket handlers read all of these fields.
 */
public class Kologin extends Activity {
    // Files that reveal common emulators
    public static final String[] genymotionPaths = new String[]{"/dev/socket/genyd", "/dev/socket/baseband_genyd"};
    /**
     * Device nodes and sockets found on QEMU-based emulators. onCreate checks them with
     * anyFileExists, together with the other path arrays.
     */
    public static final String[] qemuPaths = new String[]{"/dev/socket/qemud", "/dev/qemu_pipe"};
    /**
     * These names have no leading slash, so java.io.File resolves them against the process working
     * directory rather than the filesystem root.
     */
    public static final String[] andyPaths = new String[]{"fstab.andy", "ueventd.andy.rc"};
    /**
     * Also relative names. A hit on any of them makes onCreate close the activity.
     */
    public static final String[] noxPaths = new String[]{"fstab.nox", "init.nox.rc", "ueventd.nox.rc"};
    /**
     * karusTopImage or humanSacImage becomes visible on the server list, depending on bgNumber.
     * cursorImage is moved to every touch point by the root layout's touch listener.
     */
    public ImageView karusTopImage, humanSacImage, cursorImage;
    /**
     * Copied from the account and password fields when the register dialog opens, and from the
     * mail field when the code is requested. The later registration and confirmation payloads send
     * these copies, so edits to the login fields after the dialog opens do not change what is
     * sent.
     */
    public String pendingAccountId = "", pendingPassword = "", pendingEmail = "";
    public Button loginButton, registerButton, forgotPasswordButton, aboutButton;
    /**
     * topTextLeft shows the server name after connecting and the account name after login status
     * 9. topTextRight shows the version string once the server list appears.
     */
    public TextView topTextLeft,topTextRight, noticeText1, noticeText2, server1Text, server2Text;
    public ImageView rememberPasswordIcon,logoImage;
    /**
     * Panels swapped by visibility: serverListLayout, then noticeLayout, then loginLayout, with
     * createCharacterLayout shown only when the server reports that the account has no character.
     */
    public PercentRelativeLayout loginLayout, serverListLayout, noticeLayout, createCharacterLayout;
    /**
     * bannerDelay is the delay in milliseconds before showServerList starts the top banner or
     * background cycler.
     */
    public int bannerDelay=200, screenMode=1;
    /**
     * accountField and passwordField come from the main layout. codeField, mailField and
     * characterNameField are filled from dialogs or panels, and codeField and mailField stay null
     * until a register or forgot-password dialog has been opened.
     */
    public EditText accountField, passwordField, codeField,mailField,characterNameField;
    public Button noticeOkButton, connectServerButton;
    public Button warriorButton, rogueButton, mageButton, priestButton, createCharacterButton,codeSubmitButton;
    /**
     * selectedServer is 0 until a server is tapped, then 1 for ARES or 2 for DIEZ. bgNumber is
     * picked at random as 1 or 2. selectedJob is 0 until a class button sets it to a value from 1
     * to 4.
     */
    public int selectedServer=0,bgNumber,selectedJob = 0;
    /**
     * serverName doubles as the suffix of the per-server preference keys, for example
     * "saveAccountARES". androidId and deviceInfo go into the login and registration payloads.
     */
    public String serverName = "", androidId,deviceInfo;
    /**
     * blessMusic plays during the splash and introMusic loops once the server list is shown. Both
     * are created only when serverPrefs holds true (the default) under the key "", and every later
     * use checks the same flag.
     */
    public MediaPlayer introMusic, blessMusic;
    /**
     * Holds the saved account, the remember-password flag and saved passwords, the splash-skip
     * marker, the last chosen server and the character data that MainActivity reads.
     * gamePrefsEditor is the single editor through which all writes are made.
     */
    public SharedPreferences serverPrefs;
    public SharedPreferences.Editor gamePrefsEditor;
    /**
     * The dialog from the most recent showMessage call. Status handlers dismiss it when a reply
     * arrives, which closes "Connecting..." popups.
     */
    public Dialog messageDialog = null;
    /**
     * splashStage runs 0 to 2 during the splash and becomes 3 when the server list shows.
     * splashSkipped becomes 1 at that point. tapCount counts taps on the root layout for the
     * double-tap skip.
     */
    public int splashStage = 0,splashSkipped=0,tapCount=0;
    /**
     * Confirmation dialog for character creation. The "createNewCharacter" handler dismisses it on
     * any result other than 1.
     */
    public Dialog createDialog;
    public Button cancelConfirmButton, confirmButton;
    /**
     * firebaseToken stays empty until the instance-id task in onCreate completes successfully. A
     * login payload sent before then carries an empty string.
     */
    public String firebaseToken = "",extraText="",spareText="";
    public RelativeLayout rootLayout;
    /**
     * Particle emitters for falling leaves, created each time showServerList runs.
     */
    public ParticleSystem leafAnimator1, leafAnimator2;
    public SharedPreferences defaultPrefs;
    public SharedPreferences.Editor defaultPrefsEditor;
    public byte[] iv;
    public boolean enabled;
    public b_2 encryption;

    /**
     * Runs before onCreate. encryption must exist by then because onCreate uses it to build
     * serverPrefs.
     */
    public Kologin() {
        iv = new byte[16];
        enabled = true;
        encryption = b_2.c("", "", iv);
    }

    /**
     * Returns true as soon as one path exists and false after checking all of them. An empty array
     * returns false.
     */
    public static boolean anyFileExists(String[] paths) {
        for (String path : paths) {
            File file = new File(path);
            if (file.exists()) return true;
        }
        return false;
    }

    // Writes every decimal digit of the value as a letter
    public static String encodeCoins(long value) {
        // Index d holds the letter for digit d. For example, 205 becomes "Z" + "O" + "S" = "ZOS",
        // and 0 becomes "O", which matches the "newkocoins" default written in onCreate. Only
        // non-negative values are handled: for a negative value the minus sign reaches
        // Integer.parseInt and throws NumberFormatException.
        String[] digits = {"O", "I", "Z", "B", "A", "S", "G", "T", "R", "Q"};
        String result = "";
        String text = Long.valueOf(value).toString();
        // The loop has no exit condition of its own; it ends by returning once pos reaches the
        // length of the decimal text.
        for (int pos = 0; ; pos++) {
            if (pos >= text.length())
                return result;
            // Each single-character substring is parsed as an int and used as an index into
            // digits, so the output always has as many letters as the value has decimal digits.
            result = result + digits[Integer.parseInt(text.substring(pos, pos + 1))];
        }
    }


    /**
     * Every class button is reset to the normal drawable first, so exactly one button is
     * highlighted after each call. Only values 1 to 4 come from the buttons in onCreate, and
     * createCharacterButton refuses to proceed while selectedJob is still 0.
     */
    public void selectJob(int job) {
        this.warriorButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.button));
        this.rogueButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.button));
        this.mageButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.button));
        this.priestButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.button));
        if (job == 1) {
            this.warriorButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_click));
        } else if (job == 2) {
            this.rogueButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_click));
        } else if (job == 3) {
            this.mageButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_click));
        } else if (job == 4) {
            this.priestButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_click));
        }
        this.selectedJob = job;
        // The panel background is looked up by name, so job 3 loads the drawable "createchar_3". A
        // name with no matching drawable yields id 0, and getDrawable then throws
        // Resources.NotFoundException.
        this.createCharacterLayout.setBackgroundDrawable(getResources().getDrawable(getApplicationContext().getResources().getIdentifier("createchar_" + job, "drawable", getApplicationContext().getPackageName())));
    }

    /**
     * Does nothing once the splash has been skipped. Otherwise it fades the logo in over 300 ms
     * and hands LogoAnimationListener a duration chosen by splashStage: 3750 ms for stage 0, 2750
     * for stage 1, 4750 for stage 2, and 0 for any other stage. Static, so helper classes can call
     * it with the activity.
     */
    public static void startLogoAnimation(final Kologin kologin) {

        if(kologin.splashSkipped==0){
            int duration=0;
            if(kologin.splashStage==0) duration=3750;
            else if(kologin.splashStage==1) duration=2750;
            else if(kologin.splashStage==2) duration=4750;
            // Alpha from fully transparent to opaque. The AccelerateInterpolator makes the fade
            // start slowly and finish fast.
            AlphaAnimation alpha = new AlphaAnimation(0.0F, 1.0F);
            alpha.setInterpolator(new AccelerateInterpolator());
            alpha.setDuration(300);
            alpha.setAnimationListener(new LogoAnimationListener(kologin, duration));
            kologin.logoImage.startAnimation(alpha);
        }
    }

    /**
     * Ends the splash and shows the server list. Setting splashSkipped to 1 stops
     * startLogoAnimation and the double-tap check, and splashStage 3 makes onResume restart
     * introMusic instead of blessMusic.
     */
    public void showServerList() {
        this.topTextRight.setVisibility(View.VISIBLE);
        // The marker is written only on the first run that reaches the server list, together with
        // a toast. The root layout's click handler allows the double-tap skip only after the
        // marker holds "2.496".
        if(!this.serverPrefs.getString("splashGectimiKontrolu","1").equals("2.496")) {
            this.gamePrefsEditor.putString("splashGectimiKontrolu", "2.496");
            this.gamePrefsEditor.commit();
            Toast.makeText(this, "2 kere ekrana dokunarak splashı atlamak aktif edildi.", Toast.LENGTH_LONG).show();
        }
        this.splashSkipped=1;
        this.splashStage=3;
        // Uses the same sound flag under which the players were created in onCreate, so stop and
        // start are never called on players that were not created.
        if(this.serverPrefs.getBoolean("",true)){
            this.blessMusic.stop();
            this.introMusic.start();
        }
        this.logoImage.setVisibility(View.GONE);
        (new Handler()).postDelayed(new Runnable(){
            public void run(){
                Kologin.this.logoImage.setVisibility(View.GONE);
            }
        },800);
        // bgNumber, chosen at random in onCreate, selects the background drawable, which overlay
        // image appears, and which cycler is posted after bannerDelay (200 ms by default).
        if(this.bgNumber==1) {
            this.rootLayout.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.login1));
            this.karusTopImage.setVisibility(View.VISIBLE);
            new Handler().postDelayed(new TopBannerCycler(this), this.bannerDelay);
        }
        else{
            this.rootLayout.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.login2));
            this.humanSacImage.setVisibility(View.VISIBLE);
            new Handler().postDelayed(new BackgroundCycler(this), this.bannerDelay);
        }
        this.serverListLayout.setVisibility(View.VISIBLE);
        // Leaf emitter with at most 3 live particles, each living 5000 ms. Speed ranges from 0 to
        // 0.1 at angles between -60 and 60, with rotation and a 500 ms fade-out. The
        // AccelerationInitializer adds a constant 5e-05 acceleration at angle 90. emit(1500, 0, 1)
        // releases one particle per second from the point (1500, 0).
        leafAnimator1 = new ParticleSystem(this, 3, R.drawable.yaprak1, 5000);
        leafAnimator1.setSpeedModuleAndAngleRange(0.00f,.1f,-60,60);
        leafAnimator1.setRotationSpeed(50);
        leafAnimator1.setFadeOut(500);
        leafAnimator1.initializers.add(new AccelerationInitializer(5e-05f,5e-05f, 90, 90));
        leafAnimator1.emit(1500, 0, 1);
        // Second emitter with the same settings, except that the initial angle is fixed at 0 and
        // it emits from (100, 20).
        leafAnimator2 = new ParticleSystem(this, 3, R.drawable.yaprak2, 5000);
        leafAnimator2.setSpeedModuleAndAngleRange(0.00f,.1f,0,0);
        leafAnimator2.setRotationSpeed(50);
        leafAnimator2.setFadeOut(500);
        leafAnimator2.initializers.add(new AccelerationInitializer(5e-05f,5e-05f, 90, 90));
        leafAnimator2.emit(100, 20, 1);
    }
    /**
     * Back does not close the screen directly. It shows a cancelable confirmation dialog whose
     * buttons are handled by ExitClickListener and LoginDialogDismissListener, so pressing back
     * again only dismisses the dialog.
     */
    @Override
    public void onBackPressed(){

        Dialog popup = new Dialog(this);
        popup.requestWindowFeature(Window.FEATURE_NO_TITLE);
        popup.setContentView(R.layout.message_box);
        popup.setCancelable(true);
        popup.show();
        Button tamam=(Button)popup.findViewById(R.id.tamam);
        Button iptal=(Button)popup.findViewById(R.id.iptal);
        TextView textYazi=(TextView)popup.findViewById(R.id.textYazi);
        tamam.setText("ALT+F4");
        iptal.setText("Vazgeç");
        textYazi.setText("Magic Anvil Simulator oyununu kapatmak istediğine emin misin?");
        tamam.setOnClickListener(new ExitClickListener(this,popup));
        iptal.setOnClickListener(new LoginDialogDismissListener(this,popup));
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Installed first, so exceptions thrown later in onCreate or in socket callbacks reach
        // CrashHandler.
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));

        // Must come before every findViewById call below. The layout also has to exist even when
        // the device check finishes the activity.
        setContentView(R.layout.ko_login);

        // Refuse to run on emulators and test devices
        if (Build.FINGERPRINT.startsWith("generic")
                || Build.MODEL.contains("google_sdk")
                || Build.MODEL.toLowerCase().equals("")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for x86")
                || Build.MANUFACTURER.contains("Genymotion")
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
                || Build.SERIAL.toLowerCase().contains("nox") || anyFileExists(genymotionPaths) || anyFileExists(andyPaths) || anyFileExists(noxPaths) || anyFileExists(qemuPaths))
        {
            // finish() only schedules the activity to close. onCreate keeps running to the end, so
            // the rest of the setup, including socket listeners, still executes on a rejected
            // device.
            Toast.makeText(this, "Emulator, test cihazları veya sahibi bilinmeyen cihazlar tarafından işlemler yapılmaz.", Toast.LENGTH_LONG).show();
            finish();
        } else {
            // A second heuristic, triggered only when both BRAND and DEVICE start with "generic".
            boolean result = Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic");
            if (result) {
                Toast.makeText(this, "Emulator, test cihazları veya sahibi bilinmeyen cihazlar tarafından işlemler yapılmaz.", Toast.LENGTH_LONG).show();
                finish();
            } else {
                // result is always false on this branch, so this test depends only on whether
                // PRODUCT equals "google_sdk".
                result |= "google_sdk".equals(Build.PRODUCT);
                if (result) {
                    Toast.makeText(this, "Emulator, test cihazları veya sahibi bilinmeyen cihazlar tarafından işlemler yapılmaz.", Toast.LENGTH_LONG).show();
                    finish();
                }
            }
        }
        // Settings.Secure.ANDROID_ID, read through its literal key. It is sent in the login and
        // registration payloads.
        this.androidId = Settings.Secure.getString(getApplicationContext().getContentResolver(), "android_id");
        // Built as "DEVICE - MODEL", for example "a10 - SM-A105F". It is sent as "device" or
        // "model" in payloads.
        this.deviceInfo = Build.DEVICE + " - " + Build.MODEL;
        // serverPrefs wraps the application context with two values returned by encryption.b.
        // gamePrefsEditor is created once here and shared by every write in this class, so pending
        // edits from different handlers accumulate in one editor until the next commit.
        this.serverPrefs = new c.g.a_2(this.getApplicationContext(),encryption.b(""),encryption.b(""));
        this.gamePrefsEditor = this.serverPrefs.edit();
        // The default preferences are used here only to reset the merchant item entries.
        this.defaultPrefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        this.defaultPrefsEditor = this.defaultPrefs.edit();
        // The token request is asynchronous. The listener is registered on
        // TaskExecutors.MAIN_THREAD, so firebaseToken is written on the UI thread, which is also
        // where it is read when payloads are built. A failed task leaves the field empty.
        Task<InstanceIdResult> tokenTask = FirebaseInstanceId.getInstance(FirebaseApp.getInstance()).getInstanceId();
        OnCompleteListener<InstanceIdResult> tokenListener = new OnCompleteListener<InstanceIdResult>() {
            public void onComplete(Task<InstanceIdResult> task) {
                if (!task.isSuccessful())
                    return;
                Kologin.this.firebaseToken = task.getResult().getToken();
            }
        };
        tokenTask.addOnCompleteListener(TaskExecutors.MAIN_THREAD, tokenListener);
        // Turn on messaging auto-init
        FirebaseMessaging messaging;
        // FirebaseMessaging.getInstance is called while holding the class lock, in the same way
        // the library's own static accessor does.
        synchronized (FirebaseMessaging.class) {
            messaging = FirebaseMessaging.getInstance(FirebaseApp.getInstance());
        }
        // The following block enables auto-init by hand under the AutoInit lock. It initializes
        // the helper and removes any listener for DataCollectionDefaultChange events, so later
        // app-wide data-collection changes no longer switch auto-init. It persists auto_init=true,
        // runs AutoInitTask on the messaging executor and marks the flag as enabled.
        FirebaseMessaging.AutoInit autoInit = messaging.autoInit;
        synchronized (autoInit) {
            autoInit.initialize();
            EventHandler subscriber = autoInit.changeHandler;
            if (subscriber != null) {
                autoInit.subscriber.unsubscribe(DataCollectionDefaultChange.class, subscriber);
                autoInit.changeHandler = null;
            }
            FirebaseApp firebaseApp = messaging.app;
            // checkNotDeleted throws IllegalStateException if the FirebaseApp has been deleted,
            // which stops onCreate before any preference is written.
            firebaseApp.checkNotDeleted();
            // The flag is written to the "com.google.firebase.messaging" preference file, so it
            // survives restarts. apply() writes it asynchronously.
            SharedPreferences.Editor editor = firebaseApp.applicationContext.getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE).edit();
            editor.putBoolean("auto_init", true);
            editor.apply();
            messaging.executor.execute(new AutoInitTask(autoInit));
            autoInit.enabled = Boolean.TRUE;
        }
        this.loginButton = (Button)findViewById(R.id.girisyap);
        this.registerButton = (Button)findViewById(R.id.kayitol);
        this.forgotPasswordButton = (Button)findViewById(R.id.sifremiunuttum);
        this.aboutButton = (Button)findViewById(R.id.hakkinda);
        this.rootLayout=(RelativeLayout)findViewById(R.id.rlana);
        this.loginLayout = (PercentRelativeLayout)findViewById(R.id.login_layout);
        PercentRelativeLayout diezLayout = (PercentRelativeLayout) findViewById(R.id.diezlayout);
        this.serverListLayout = (PercentRelativeLayout) findViewById(R.id.server_list);
        this.noticeLayout = (PercentRelativeLayout) findViewById(R.id.login_notice);
        this.createCharacterLayout = (PercentRelativeLayout) findViewById(R.id.createnewcharacternew);
        this.warriorButton = (Button)findViewById(R.id.classselectwarrior);
        this.rogueButton = (Button)findViewById(R.id.classselectrogue);
        this.mageButton = (Button)findViewById(R.id.classselectmage);
        this.priestButton = (Button)findViewById(R.id.classselectpriest);
        Button cancelCreateButton = (Button)findViewById(R.id.cancelcreatecharacter);
        this.createCharacterButton = (Button)findViewById(R.id.createcharactercomplete);
        this.characterNameField = (EditText)findViewById(R.id.createcharactername);
        // The four class buttons map to job numbers 1 to 4, which selectJob uses for highlighting,
        // the panel background and the "job" field sent to the server.
        this.warriorButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Kologin.this.selectJob(1);
            }
        });
        this.rogueButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Kologin.this.selectJob(2);
            }
        });
        this.mageButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Kologin.this.selectJob(3);
            }
        });
        this.priestButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Kologin.this.selectJob(4);
            }
        });
        // Validation runs in order: the name must not be empty, its length must be between 3 and
        // 21 characters including any spaces, and a job must be chosen. Only then does a
        // confirmation dialog open. Each failed check shows a closable message with action 1.
        this.createCharacterButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // String.matches("") is true only for the empty string, so a name made only of
                // spaces passes this check and is measured by the length test.
                if (!Kologin.this.characterNameField.getText().toString().matches("")) {
                    if (Kologin.this.characterNameField.getText().length() < 3 || Kologin.this.characterNameField.getText().length() > 21) {
                        Kologin.this.showMessage("Oyuncu ID 3 karakterden az veya 21 karakterden fazla olamaz.", "O K", 1, 1, 0);
                    } else if (Kologin.this.selectedJob == 0) {
                        Kologin.this.showMessage("Sol taraftan jobunu seç", "O K", 1, 1, 0);
                    } else {
                        // Disabled so that a second tap cannot open another dialog. It is
                        // re-enabled by the dialog's cancel button or by a failing
                        // "createNewCharacter" reply.
                        Kologin.this.createCharacterButton.setEnabled(false);
                        Kologin.this.createDialog = new Dialog(Kologin.this);
                        Kologin.this.createDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        Kologin.this.createDialog.setContentView(R.layout.message_box);
                        // Not cancelable, so only the two buttons can close it, and each of them
                        // restores or resolves the disabled create button.
                        Kologin.this.createDialog.setCancelable(false);
                        Kologin.this.createDialog.show();
                        Kologin.this.confirmButton = (Button)(Kologin.this.createDialog).findViewById(R.id.tamam);
                        Kologin.this.cancelConfirmButton = (Button)(Kologin.this.createDialog).findViewById(R.id.iptal);
                        final TextView messageText = (TextView)(Kologin.this.createDialog).findViewById(R.id.textYazi);
                        messageText.setText(Kologin.this.serverName + " serverında yeni karakter isminin " + Kologin.this.characterNameField.getText() + " olmasını onaylıyor musun?");
                        Kologin.this.confirmButton.setText("Onayla");
                        Kologin.this.cancelConfirmButton.setText("Vazgeç");
                        Kologin.this.cancelConfirmButton.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View view) {
                                Kologin.this.createCharacterButton.setEnabled(true);
                                Kologin.this.createDialog.dismiss();
                            }
                        });
                        // Both dialog buttons are disabled while the request is pending. The
                        // payload carries the trimmed account and password plus the raw character
                        // name and the job number. The reply arrives as "createNewCharacter" on
                        // primarySocket, whose handler dismisses the dialog on failure.
                        Kologin.this.confirmButton.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View view) {
                                Kologin.this.confirmButton.setEnabled(false);
                                Kologin.this.cancelConfirmButton.setEnabled(false);
                                messageText.setText("Karakter kurma işlemleri yapılıyor. Lütfen bekle...");
                                JSONObject createNewCharacter = new JSONObject();
                                try {
                                    createNewCharacter.put("account", Kologin.this.accountField.getText().toString().trim());
                                    createNewCharacter.put("password", Kologin.this.passwordField.getText().toString().trim());
                                    createNewCharacter.put("charid", Kologin.this.characterNameField.getText().toString());
                                    createNewCharacter.put("job", Kologin.this.selectedJob);
                                } catch (JSONException ex) {
                                    ex.printStackTrace();
                                }
                                // primarySocket exists at this point because the panel is shown
                                // only from a "connectStatus" reply that arrived on that socket.
                                // The event name is whatever mainSession.b returns.
                                SessionHolder.primarySocket.emit(SessionHolder.mainSession.b(""), createNewCharacter);
                            }
                        });
                    }
                } else {
                    Kologin.this.showMessage("Oyunda görünmesini istediğin IDni yaz.", "O K", 1, 1, 0);
                }
            }
        });
        this.noticeText1 = (TextView)findViewById(R.id.noticetext1);
        this.noticeText2 = (TextView)findViewById(R.id.noticetext2);
        this.accountField = (EditText)findViewById(R.id.username);
        this.passwordField = (EditText)findViewById(R.id.password);
        this.karusTopImage = (ImageView)findViewById(R.id.karustop);
        this.humanSacImage = (ImageView)findViewById(R.id.humansac);
        this.cursorImage=(ImageView)findViewById(R.id.cursorimage);
        this.noticeOkButton= (Button)findViewById(R.id.login_notice_ok);
        this.connectServerButton =(Button)findViewById(R.id.connect_server);
        this.server1Text =(TextView) findViewById(R.id.server_list_server1);
        this.server2Text = (TextView)findViewById(R.id.server_list_server2);
        this.logoImage=(ImageView)findViewById(R.id.logo);
        this.rememberPasswordIcon=(ImageView)findViewById(R.id.sifremihatirla);
        this.topTextRight=(TextView)findViewById(R.id.toptextright);
        this.topTextLeft=(TextView)findViewById(R.id.toptextleft);
        TextView topTextCenter=(TextView)findViewById(R.id.toptextcenter);

        topTextRight.setText("Ver. 2.496");
        // The launch intent carries the notice texts, per-server counts and the notice wait time
        // that are read below.
        final Intent launchIntent = getIntent();
        this.noticeText1.setText(launchIntent.getStringExtra("notice1"));
        this.noticeText2.setText(launchIntent.getStringExtra("notice2"));
        this.server1Text.setText(launchIntent.getStringExtra(""));
        this.server2Text.setText(launchIntent.getStringExtra(""));
        // When both counts are missing, a message with action 4 is shown, so its button
        // disconnects both sockets and finishes the activity.
        if(launchIntent.getStringExtra("arescount")==null && launchIntent.getStringExtra("diezcount")==null) showMessage("Server bilgisi yüklenemedi. Muhtemelen uygulamayı ilk defa açtın. Oyunu kapatıp tekrar gel.", "Tamam Kapat", 1,4,0);
        int aresYukseklikSayisi=1;
        // The count is divided by 5, one is added, and the result is capped at 12. For example,
        // arescount "23" gives 23/5+1 = 5, so views 1 to 4 are shown. A non-numeric extra throws
        // NumberFormatException here.
        if(launchIntent.getStringExtra("arescount") != null) aresYukseklikSayisi = Integer.parseInt(launchIntent.getStringExtra("arescount")) / 5 + 1;
        if(aresYukseklikSayisi>12) aresYukseklikSayisi=12;
        // Views are looked up by id resource names "1", "2" and so on, up to one less than the
        // computed number. With the cap, at most 11 views are shown.
        for(int i=1; i<aresYukseklikSayisi; i++) findViewById(getResources().getIdentifier("" + i, "id", getPackageName())).setVisibility(View.VISIBLE);
        int diezYukseklikSayisi=1;
        if(launchIntent.getStringExtra("diezcount") != null) diezYukseklikSayisi = Integer.parseInt(launchIntent.getStringExtra("diezcount")) / 5 + 1;
        if(diezYukseklikSayisi>12) diezYukseklikSayisi=12;
        // This loop uses the same id names as the one above, so the views left visible follow the
        // larger of the two counts.
        for(int i=1; i<diezYukseklikSayisi; i++){
            findViewById(getResources().getIdentifier("" + i, "id", getPackageName())).setVisibility(View.VISIBLE);
        }
        // Reply to the server choice sent from connectServerButton. The Socket.IO callback runs
        // off the UI thread, so all work moves to runOnUiThread. The address and seckey from the
        // reply pass through mainSession.b before use.
        SessionHolder.secondarySocket.on("serverInfo", new Emitter.Listener() {
            public void call(final Object... args) {
                Kologin.this.runOnUiThread(new Runnable() {
                    public void run() {
                        try {
                            JSONObject serverInfo=new JSONObject(args[0].toString());
                            // A 3-second connect timeout with reconnection off means a failed
                            // attempt ends in one "connect_error" and is not retried
                            // automatically. forceNew stops the manager from reusing an existing
                            // connection.
                            IO.Options options = new IO.Options();
                            options.timeout = 3000;
                            options.reconnection = false;
                            options.query = "seckey=" + SessionHolder.mainSession.b(serverInfo.get("seckey").toString());
                            options.forceNew = true;
                            options.transports = new String[] {"websocket"}; // as the launcher's socket
                            // IO.socket only builds the socket. Every listener is attached below
                            // before connect() is called at the end, so no early event is missed.
                            // An invalid address throws URISyntaxException, which the catch at the
                            // bottom handles.
                            SessionHolder.primarySocket = IO.socket(SessionHolder.mainSession.b(serverInfo.get("address").toString()), options);
                            // On connect, the server-list socket is closed, the server name is
                            // shown, and the saved login is prefilled. The notice panel then
                            // appears after 500 ms.
                            SessionHolder.primarySocket.on("connect", new Emitter.Listener() {
                                public void call(Object... args) {
                                    Kologin.this.runOnUiThread(new Runnable() {
                                        public void run() {
                                            if (SessionHolder.secondarySocket != null && SessionHolder.secondarySocket.connected())
                                                SessionHolder.secondarySocket.disconnect();
                                            Kologin.this.topTextLeft.setText(Kologin.this.serverName);
                                            Kologin.this.serverListLayout.setVisibility(View.GONE);
                                            // The string "null" marks that nothing is saved. The
                                            // generic key is applied first, and the per-server
                                            // keys below overwrite it when present.
                                            if(!Kologin.this.serverPrefs.getString("saveAccount","null").equals("null")){
                                                Kologin.this.accountField.setText(Kologin.this.serverPrefs.getString("saveAccount", "null"));
                                                Kologin.this.accountField.setSelection(Kologin.this.accountField.getText().toString().length());
                                            }
                                            // The remember flag defaults to true, so a fresh
                                            // install shows the remember icon as on.
                                            if(Kologin.this.serverPrefs.getBoolean("sifreHatirlama",true)) {
                                                Kologin.this.rememberPasswordIcon.setBackgroundDrawable(Kologin.this.getResources().getDrawable(R.drawable.sifrekaydet));
                                                if (!Kologin.this.serverPrefs.getString("savepassword", "").equals("")) {
                                                    Kologin.this.passwordField.setText(Kologin.this.serverPrefs.getString("savepassword", ""));
                                                }
                                            }

                                            // Per-server keys are written by a successful
                                            // "connectStatus". For server ARES this reads
                                            // "saveAccountARES", which replaces any value filled
                                            // from the generic key above.
                                            if(!Kologin.this.serverPrefs.getString("saveAccount"+Kologin.this.serverName,"null").equals("null")){
                                                Kologin.this.accountField.setText(Kologin.this.serverPrefs.getString("saveAccount"+Kologin.this.serverName, "null"));
                                                Kologin.this.accountField.setSelection(Kologin.this.accountField.getText().toString().length());
                                            }
                                            // This second check also sets the icon to off when
                                            // remembering is disabled, which the first check never
                                            // does.
                                            if(Kologin.this.serverPrefs.getBoolean("sifreHatirlama",true)) {
                                                Kologin.this.rememberPasswordIcon.setBackgroundDrawable(Kologin.this.getResources().getDrawable(R.drawable.sifrekaydet));
                                                if (!Kologin.this.serverPrefs.getString("savepassword"+Kologin.this.serverName, "").equals("")) {
                                                    Kologin.this.passwordField.setText(Kologin.this.serverPrefs.getString("savepassword"+Kologin.this.serverName, ""));
                                                }
                                            }else Kologin.this.rememberPasswordIcon.setBackgroundDrawable(Kologin.this.getResources().getDrawable(R.drawable.sifrekaydetme));
                                            (new Handler()).postDelayed(new Runnable() {
                                                public void run() {
                                                    Kologin.this.noticeLayout.setVisibility(View.VISIBLE);
                                                    // "duyurubekleme" is a delay in seconds before the
                                                    // notice OK button becomes usable. For example, "5"
                                                    // enables it after 5000 ms, while a missing value or
                                                    // "0" enables it at once. A non-numeric value throws
                                                    // NumberFormatException.
                                                    if(launchIntent.getStringExtra("duyurubekleme")==null || launchIntent.getStringExtra("duyurubekleme").equals("0")) Kologin.this.noticeOkButton.setEnabled(true);
                                                    else (new Handler()).postDelayed(new Runnable() {
                                                    public void run() {
                                                        Kologin.this.noticeOkButton.setEnabled(true);
                                                    }
                                                    }, Integer.parseInt(launchIntent.getStringExtra("duyurubekleme"))*1000);
                                                }
                                            },500);
                                        }
                                    });
                                }
                            });
                            // Because reconnection is off, this fires once per failed attempt.
                            // Re-enabling connectServerButton is what lets the user try again.
                            SessionHolder.primarySocket.on("connect_error", new Emitter.Listener() {
                                public void call(Object... args) {
                                    Kologin.this.runOnUiThread(new Runnable() {
                                        public void run() {
                                            if (Kologin.this.messageDialog != null && Kologin.this.messageDialog.isShowing())
                                                Kologin.this.messageDialog.dismiss();
                                            Kologin.this.showMessage("Failed logging into the " + Kologin.this.serverName + " server. (100061)", "O K ", 1, 1, 0);
                                            Kologin.this.connectServerButton.setEnabled(true);
                                        }
                                    });
                                }
                            });
                            // "serverdurum" selects the outcome: 1 loads the character and enters
                            // the game, 6 opens character creation, and 5, 3, 7, 2, 8 and 9 show
                            // error messages. Every non-success branch re-enables the connect
                            // button. Values 5, 2 and 9 use action 4, which quits the activity.
                            SessionHolder.primarySocket.on("connectStatus", new Emitter.Listener() {
                                public void call(final Object... args) {
                                    Kologin.this.runOnUiThread(new Runnable() {
                                        public void run() {
                                            try {
                                                JSONObject jsonObject = new JSONObject(args[0].toString());
                                                if (jsonObject.getString("serverdurum").equals("1")) {
                                                    // Inn slots 1 to 150 are optional and copied only
                                                    // when present. Item slots 1 to 35 and inventory
                                                    // slots 1 to 14 are read with getString, so a
                                                    // missing key throws JSONException. That exception
                                                    // skips the commit and the MainActivity start, and
                                                    // the edits made so far stay pending in the shared
                                                    // editor until its next commit.
                                                    for (int i = 1; i < 151; i++) {
                                                        if (jsonObject.has("innslot" + i)) {
                                                            Kologin.this.gamePrefsEditor.putString("innslot" + i, jsonObject.getString("innslot" + i));
                                                            Kologin.this.gamePrefsEditor.putInt("innslot" + i + "count", Integer.parseInt(jsonObject.getString("innslot" + i + "count")));
                                                        }
                                                    }
                                                    for (int i = 1; i < 36; i++) {
                                                        Kologin.this.gamePrefsEditor.putString("itemslot" + i, jsonObject.getString("itemslot" + i));
                                                        Kologin.this.gamePrefsEditor.putInt("itemslot" + i + "count", Integer.parseInt(jsonObject.getString("itemslot" + i + "count")));
                                                    }
                                                    for (int i = 1; i < 15; i++) {
                                                        Kologin.this.gamePrefsEditor.putString("inventoryslot" + i, jsonObject.getString("inventoryslot" + i));
                                                        Kologin.this.gamePrefsEditor.putInt("inventoryslot" + i + "count", Integer.parseInt(jsonObject.getString("inventoryslot" + i + "count")));
                                                    }
                                                    // "sira" gives how many "other" entries follow. Each
                                                    // "otherN" names a preference key and "otherNcount"
                                                    // holds its value. For example, with sira 2 and
                                                    // other1 = "newkocoins" with count "120", the stored
                                                    // value is encodeCoins(120) = "IZO". "inncoins" is
                                                    // stored as a long and any other name as an int.
                                                    for (int i = 1; i <= Integer.parseInt(jsonObject.getString("sira")); i++) {
                                                        if (jsonObject.getString("other" + i).equals("newkocoins"))
                                                            Kologin.this.gamePrefsEditor.putString("newkocoins", Kologin.encodeCoins(Long.parseLong(jsonObject.getString("other" + i + "count"))));
                                                        else if (jsonObject.getString("other" + i).equals("inncoins"))
                                                            Kologin.this.gamePrefsEditor.putLong(jsonObject.getString("other"+i), Long.parseLong(jsonObject.getString("other" + i + "count")));
                                                        else
                                                            Kologin.this.gamePrefsEditor.putInt(jsonObject.getString("other" + i), Integer.parseInt(jsonObject.getString("other" + i + "count")));
                                                    }
                                                    // "seciliserver" is read at the end of onCreate to
                                                    // preselect this server on the next launch.
                                                    Kologin.this.gamePrefsEditor.putString("serveradi", Kologin.this.serverName);
                                                    Kologin.this.gamePrefsEditor.putInt("seciliserver", Kologin.this.selectedServer);
                                                    Kologin.this.gamePrefsEditor.putInt("magiccash", Integer.parseInt(jsonObject.getString("cash")));
                                                    Kologin.this.gamePrefsEditor.putInt("bonuscash", Integer.parseInt(jsonObject.getString("bonuscash")));
                                                    Kologin.this.gamePrefsEditor.putString("strKnightUser", jsonObject.getString("strCharID"));
                                                    Kologin.this.gamePrefsEditor.putString("strKnightAccount", jsonObject.getString("accountid"));
                                                    // The account is saved under the per-server key that
                                                    // the connect handler uses for prefilling.
                                                    Kologin.this.gamePrefsEditor.putString("saveAccount" + Kologin.this.serverName, jsonObject.getString("accountid"));
                                                    // The password is saved only while remembering is
                                                    // enabled. Turning the option off clears the
                                                    // per-server keys for both servers.
                                                    if (Kologin.this.serverPrefs.getBoolean("sifreHatirlama", true))
                                                        Kologin.this.gamePrefsEditor.putString("savepassword" + Kologin.this.serverName, Kologin.this.passwordField.getText().toString().trim());
                                                    Kologin.this.gamePrefsEditor.putInt("charjob", Integer.parseInt(jsonObject.getString("job")));
                                                    Kologin.this.gamePrefsEditor.putInt("authority", Integer.parseInt(jsonObject.getString("authority")));
                                                    Kologin.this.gamePrefsEditor.putInt("serverid", Kologin.this.selectedServer);
                                                    Kologin.this.gamePrefsEditor.putInt("expim", Integer.parseInt(jsonObject.getString("iexp")));
                                                    Kologin.this.gamePrefsEditor.putInt("imaxexp", Integer.parseInt(jsonObject.getString("imaxexp")));
                                                    Kologin.this.gamePrefsEditor.putInt("levelim", Integer.parseInt(jsonObject.getString("tlevel")));
                                                    Kologin.this.gamePrefsEditor.putInt("clanid", Integer.parseInt(jsonObject.getString("clanid")));
                                                    Kologin.this.gamePrefsEditor.putString("clanname", jsonObject.getString("clanname"));
                                                    Kologin.this.gamePrefsEditor.putInt("fame", Integer.parseInt(jsonObject.getString("fame")));
                                                    Kologin.this.gamePrefsEditor.putInt("tp", Integer.parseInt(jsonObject.getString("tp")));
                                                    Kologin.this.gamePrefsEditor.putInt("king", Integer.parseInt(jsonObject.getString("king")));
                                                    Kologin.this.gamePrefsEditor.putInt("maxmana", Integer.parseInt(jsonObject.getString("maxmana")));
                                                    Kologin.this.gamePrefsEditor.putInt("currentmana", Integer.parseInt(jsonObject.getString("currentmana")));
                                                    Kologin.this.gamePrefsEditor.putInt("currenthp", Integer.parseInt(jsonObject.getString("currenthp")));
                                                    Kologin.this.gamePrefsEditor.putInt("maxhp", Integer.parseInt(jsonObject.getString("maxhp")));
                                                    int val = Integer.parseInt(jsonObject.getString("premiumtipi"));
                                                    Kologin.this.gamePrefsEditor.putInt("premiumtipi", val);
                                                    Kologin.this.gamePrefsEditor.putInt("premiumbitis", Integer.parseInt(jsonObject.getString("premiumbitis2")));
                                                    Kologin.this.gamePrefsEditor.putLong("vipkeybitis", Long.parseLong(jsonObject.getString("vipkeybitis")));
                                                    Kologin.this.gamePrefsEditor.putString("deathlessbitis", jsonObject.getString("deathlessbitis2"));
                                                    Kologin.this.gamePrefsEditor.putString("merchantscrollbitis", jsonObject.getString("merchantscrollbitis"));
                                                    Kologin.this.gamePrefsEditor.putString("premiumbitistarihi", jsonObject.getString("premiumbitistarihi"));
                                                    // Remaining durations arrive in seconds and are stored in days
                                                    val = jsonObject.getString("goldenmattockbitis2").equals("-1") ? -1 : (Integer.parseInt(
                                                            jsonObject.getString("goldenmattockbitis2")) / 60 / 60 / 24);
                                                    // A value of -1 is kept unchanged. Any other value
                                                    // is divided down with integer division, which
                                                    // truncates, so 200000 s becomes 200000/60/60/24 = 2
                                                    // days and 86399 s becomes 0.
                                                    Kologin.this.gamePrefsEditor.putInt("goldenmattockbitis", val);
                                                    Kologin.this.gamePrefsEditor.putString("mutebitistarihi", jsonObject.getString("mutebitis"));
                                                    val = jsonObject.getString("valkyrietopbitis").equals("-1") ? -1 : (Integer.parseInt(
                                                            jsonObject.getString("valkyrietopbitis")) / 60 / 60 / 24);
                                                    Kologin.this.gamePrefsEditor.putInt("valkyrietopbitis", val);
                                                    val = jsonObject.getString("valkyriehelmetbitis").equals("-1") ? -1 : (Integer.parseInt(
                                                            jsonObject.getString("valkyriehelmetbitis")) / 60 / 60 / 24);
                                                    Kologin.this.gamePrefsEditor.putInt("valkyriehelmetbitis", val);
                                                    val = jsonObject.getString("pathosleftbitis").equals("-1") ? -1 : (Integer.parseInt(
                                                            jsonObject.getString("pathosleftbitis")) / 60 / 60 / 24);
                                                    Kologin.this.gamePrefsEditor.putInt("pathosleftbitis", val);
                                                    val = jsonObject.getString("pathosrightbitis").equals("-1") ? -1 : (Integer.parseInt(
                                                            jsonObject.getString("pathosrightbitis")) / 60 / 60 / 24);
                                                    Kologin.this.gamePrefsEditor.putInt("pathosrightbitis", val);
                                                    // Scroll durations are rounded up to a multiple of 3
                                                    int attackScroll = Integer.parseInt(jsonObject.getString("attackscrollbitis2"));
                                                    // Zero or negative values store 0. For example, 7
                                                    // gives 7 % 3 = 1, so 9 is stored, 8 gives 9, and 9
                                                    // stays 9.
                                                    if (Integer.parseInt(jsonObject.getString("attackscrollbitis2")) > 0) {
                                                        if (attackScroll % 3 == 0)
                                                            Kologin.this.gamePrefsEditor.putInt("attackscrollsure", attackScroll);
                                                        else if (attackScroll % 3 == 1)
                                                            Kologin.this.gamePrefsEditor.putInt("attackscrollsure", attackScroll + 2);
                                                        else if (attackScroll % 3 == 2)
                                                            Kologin.this.gamePrefsEditor.putInt("attackscrollsure", attackScroll + 1);
                                                    } else {
                                                        Kologin.this.gamePrefsEditor.putInt("attackscrollsure", 0);
                                                    }
                                                    // The same variable is reused for the exp scroll,
                                                    // with the same rounding. The exp rate is stored
                                                    // only when the duration is positive, otherwise the
                                                    // previously stored rate is left in place.
                                                    attackScroll = Integer.parseInt(jsonObject.getString("expscrollbitis2"));
                                                    if (Integer.parseInt(jsonObject.getString("expscrollbitis2")) > 0) {
                                                        if (attackScroll % 3 == 0) {
                                                            Kologin.this.gamePrefsEditor.putInt("expscrollsure", attackScroll);
                                                        } else if (attackScroll % 3 == 1) {
                                                            Kologin.this.gamePrefsEditor.putInt("expscrollsure", (attackScroll + 2));
                                                        } else if (attackScroll % 3 == 2) {
                                                            Kologin.this.gamePrefsEditor.putInt("expscrollsure", (attackScroll + 1));
                                                        }
                                                        Kologin.this.gamePrefsEditor.putInt("expscrollorani", Integer.parseInt(jsonObject.getString("expscrollorani")));
                                                    } else {
                                                        Kologin.this.gamePrefsEditor.putInt("expscrollsure", 0);
                                                    }

                                                    // commit() writes synchronously, so MainActivity,
                                                    // started right below, sees every value set above.
                                                    Kologin.this.gamePrefsEditor.commit();
                                                    // The check is repeated on each dismiss because the
                                                    // dialog may already be closed or the activity
                                                    // finishing.
                                                    if (Kologin.this.messageDialog != null && Kologin.this.messageDialog.isShowing() && !Kologin.this.isFinishing())
                                                        Kologin.this.messageDialog.dismiss();
                                                    // The activity finishes after starting MainActivity.
                                                    // The sockets live in SessionHolder, so
                                                    // primarySocket stays connected for the next screen.
                                                    Intent intent = new Intent(Kologin.this, MainActivity.class);
                                                    Kologin.this.startActivity(intent);
                                                    Kologin.this.finish();
                                                } else if (jsonObject.getString("serverdurum").equals("5")) {
                                                    // Action 4 makes the OK button disconnect both
                                                    // sockets and finish this activity.
                                                    Kologin.this.showMessage("Disconnected from server!\nAlready you are online.", "O K ", 1, 4, 0);
                                                    Kologin.this.connectServerButton.setEnabled(true);
                                                } else if (jsonObject.getString("serverdurum").equals("6")) {
                                                    Toast.makeText(Kologin.this, "Yeni karakter kur.", Toast.LENGTH_LONG).show();
                                                    if (Kologin.this.messageDialog != null && Kologin.this.messageDialog.isShowing() && !Kologin.this.isFinishing())
                                                        Kologin.this.messageDialog.dismiss();
                                                    Kologin.this.connectServerButton.setEnabled(true);
                                                    // The "Connecting" dialog is closed first so the
                                                    // creation panel is not hidden behind it.
                                                    Kologin.this.showCreateCharacterPanel();
                                                } else if (jsonObject.getString("serverdurum").equals("3")) {
                                                    Kologin.this.showMessage("Successfully connected to " + Kologin.this.serverName + " server but failed logging into the game. (10061)", "O K ", 1, 1, 0);
                                                    Kologin.this.connectServerButton.setEnabled(true);
                                                } else if (jsonObject.getString("serverdurum").equals("7")) {
                                                    Kologin.this.showMessage("Hesap inceleme altına alınmış.", "O K ", 1, 1, 0);
                                                    Kologin.this.connectServerButton.setEnabled(true);
                                                } else if (jsonObject.getString("serverdurum").equals("2")) {
                                                    Kologin.this.showMessage("Şuanda sunucuda bir problem oluştu. Daha sonra tekrar dene!", "O K ", 1, 4, 0);
                                                    Kologin.this.connectServerButton.setEnabled(true);
                                                } else if (jsonObject.getString("serverdurum").equals("8")) {
                                                    Kologin.this.showMessage("Hesap yasaklanmış.", "O K ", 1, 1, 0);
                                                    Kologin.this.connectServerButton.setEnabled(true);
                                                } else if (jsonObject.getString("serverdurum").equals("9")) {
                                                    Kologin.this.showMessage("Disconnected From Server!\nYou should connect to server in 60 seconds after the log in.", "O K ", 1, 4, 0);
                                                    Kologin.this.connectServerButton.setEnabled(true);

                                                }
                                            } catch (JSONException e1) {
                                                e1.printStackTrace();
                                            }
                                        }
                                    });
                                }
                            });
                            // Reply to the code step of the forgot-password dialog. sonuc 2 means
                            // a wrong code and re-enables the submit button for another try. sonuc
                            // 1 disables the code field because the new password has been mailed.
                            // Other values only close the waiting dialog.
                            SessionHolder.primarySocket.on("resetPasswordConfirmStatus", new Emitter.Listener() {
                                @Override
                                public void call(final Object... args) {
                                    Kologin.this.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                JSONObject response = new JSONObject(args[0].toString());
                                                if (Kologin.this.messageDialog != null && Kologin.this.messageDialog.isShowing() && !Kologin.this.isFinishing())
                                                    Kologin.this.messageDialog.dismiss();
                                                if (response.get("sonuc").toString().equals("2")) {
                                                    Toast.makeText(Kologin.this, "Onaylama kodu yanlış.", Toast.LENGTH_LONG).show();
                                                    Kologin.this.codeSubmitButton.setEnabled(true);
                                                } else if (response.get("sonuc").toString().equals("1")) {
                                                    Toast.makeText(Kologin.this, "Yeni şifre mail adresine gönderildi.", Toast.LENGTH_LONG).show();
                                                    Kologin.this.codeField.setEnabled(false);
                                                }
                                            } catch (JSONException ex) {
                                                ex.printStackTrace();
                                            }
                                        }
                                    });
                                }
                            });
                            // Reply to the first forgot-password step. On sonuc 1 the dialog
                            // switches to the code step: the code field is enabled, the mail field
                            // is locked, and the button text is set to "Doğrula", which is the
                            // state the submit handler checks.
                            SessionHolder.primarySocket.on("resetPasswordStatus", new Emitter.Listener() {
                                @Override
                                public void call(final Object... args) {
                                    Kologin.this.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                JSONObject response = new JSONObject(args[0].toString());
                                                if (Kologin.this.messageDialog != null && Kologin.this.messageDialog.isShowing() && !Kologin.this.isFinishing())
                                                    Kologin.this.messageDialog.dismiss();
                                                if (response.get("sonuc").toString().equals("2")){
                                                    Toast.makeText(Kologin.this, "Böyle bir hesap bulunamadı.", Toast.LENGTH_LONG).show();
                                                }else if (response.get("sonuc").toString().equals("1")) {
                                                    Toast.makeText(Kologin.this, "Şifre değiştirme ile ilgili mail gönderildi! e-Posta adresini kontrol et. Spam'a bakmayı unutma.", Toast.LENGTH_LONG).show();
                                                    Kologin.this.codeField.setEnabled(true);
                                                    Kologin.this.mailField.setEnabled(false);
                                                    Kologin.this.codeSubmitButton.setEnabled(true);
                                                    Kologin.this.codeSubmitButton.setText("Doğrula");
                                                }
                                            } catch (JSONException ex) {
                                                ex.printStackTrace();
                                            }
                                        }
                                    });
                                }
                            });
                            // Reply to a registration request. Each sonuc value maps to one
                            // message. Value 7 means success and moves the register dialog to its
                            // confirmation step by setting the button text to "Onayla". Value 9
                            // lists the allowed mail domains. The submit button is re-enabled for
                            // every reply.
                            SessionHolder.primarySocket.on("registerStatus", new Emitter.Listener() {
                                @Override
                                public void call(final Object... args) {
                                    Kologin.this.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                JSONObject response = new JSONObject(args[0].toString());
                                                if (Kologin.this.messageDialog != null && Kologin.this.messageDialog.isShowing() && !Kologin.this.isFinishing())
                                                    Kologin.this.messageDialog.dismiss();
                                                Kologin.this.codeSubmitButton.setEnabled(true);
                                                if (response.get("sonuc").toString().equals("6")) {
                                                    Toast.makeText(Kologin.this, "Bu ID başkasına ait.", Toast.LENGTH_LONG).show();
                                                } else if (response.get("sonuc").toString().equals("2")) {
                                                    Toast.makeText(Kologin.this, "ID türkçe karakter ve semboller olamaz.", Toast.LENGTH_LONG).show();
                                                } else if (response.get("sonuc").toString().equals("8")) {
                                                    Toast.makeText(Kologin.this, "ID en az 3 karakterli olmalı.", Toast.LENGTH_LONG).show();
                                                } else if (response.get("sonuc").toString().equals("3")) {
                                                    Toast.makeText(Kologin.this, "Şifre en az 6 karakterli olmalı.", Toast.LENGTH_LONG).show();
                                                } else if (response.get("sonuc").toString().equals("5")) {
                                                    Toast.makeText(Kologin.this, "Böyle bir e-Posta adresi başkasına ait.", Toast.LENGTH_LONG).show();
                                                } else if (response.get("sonuc").toString().equals("1")) {
                                                    Toast.makeText(Kologin.this, "Geçersiz e-Posta adresi.", Toast.LENGTH_LONG).show();
                                                } else if (response.get("sonuc").toString().equals("9")) {
                                                    // Entries are joined with ", " and no separator
                                                    // follows the last one, so ["a", "b"] becomes "a,
                                                    // b".
                                                    JSONArray mailList = new JSONArray(response.get("mailAdresleri").toString());
                                                    String str = "İzin verilmeyen e-Posta adresi girildi.\nŞuan için izin verilen mail adresleri\n";
                                                    for (int i = 0; i < mailList.length(); i++) {
                                                        try {
                                                            if (i + 1 == mailList.length()) {
                                                                str += mailList.get(i).toString();
                                                            } else {
                                                                str += mailList.get(i).toString() + ", ";
                                                            }
                                                        } catch (Exception ex) {
                                                            ex.printStackTrace();
                                                        }
                                                    }
                                                    Kologin.this.showMessage(str, "Tamam", 1, 1, 0);

                                                } else if (response.get("sonuc").toString().equals("4")) {
                                                    Toast.makeText(Kologin.this, "Yanlış e-Posta adresi.", Toast.LENGTH_LONG).show();
                                                } else if (response.get("sonuc").toString().equals("7")) {
                                                    // codeField is checked for null here, since it is
                                                    // set only when a register or forgot-password dialog
                                                    // has been opened.
                                                    if (Kologin.this.codeField != null)
                                                        Kologin.this.codeField.setEnabled(true);
                                                    Kologin.this.mailField.setEnabled(false);
                                                    Toast.makeText(Kologin.this, "Kayıt başarılı, hesabını onaylamak için e-Posta adresini kontrol et. Spam'a bakmayı unutma.", Toast.LENGTH_LONG).show();
                                                    Kologin.this.codeSubmitButton.setText("Onayla");
                                                }
                                            } catch (JSONException ex) {
                                                ex.printStackTrace();
                                            }
                                        }
                                    });
                                }
                            });
                            // Reply to the registration code. sonuc 2 re-enables the button for
                            // another attempt, and sonuc 1 disables it because the account is
                            // confirmed.
                            SessionHolder.primarySocket.on("acceptAccount", new Emitter.Listener() {
                                @Override
                                public void call(final Object... args) {
                                    Kologin.this.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                JSONObject response = new JSONObject(args[0].toString());
                                                if (response.get("sonuc").toString().equals("2")) {
                                                    Toast.makeText(Kologin.this, "Kod yanlış veya hesap daha önce onaylanmış.", Toast.LENGTH_LONG).show();
                                                    Kologin.this.codeSubmitButton.setEnabled(true);
                                                } else if (response.get("sonuc").toString().equals("1")) {
                                                    Toast.makeText(Kologin.this, "Hesap onaylandı. Giriş yapabilirsin.", Toast.LENGTH_LONG).show();
                                                    Kologin.this.codeSubmitButton.setEnabled(false);
                                                }
                                            } catch (JSONException e1) {
                                                e1.printStackTrace();
                                            }
                                        }
                                    });
                                }
                            });
                            // Reply to the character creation request. Any result other than 1
                            // re-enables the create button and closes the confirmation dialog
                            // before the message is shown. Result 1 sends the same device-detail
                            // payload as the loginStatus 1 branch, continuing the login with the
                            // new character.
                            SessionHolder.primarySocket.on("createNewCharacter", new Emitter.Listener() {
                                public void call(final Object... args) {
                                    Kologin.this.runOnUiThread(new Runnable() {
                                        public void run() {
                                            try {
                                                JSONObject jsonObject = new JSONObject(args[0].toString());
                                                if (!jsonObject.get("sonuc").toString().equals("1")) {
                                                    Kologin.this.createCharacterButton.setEnabled(true);
                                                    Kologin.this.createDialog.dismiss();
                                                }
                                                if (jsonObject.get("sonuc").toString().equals("2")) {
                                                    Toast.makeText(Kologin.this, "Böyle bir karakter var.", Toast.LENGTH_LONG).show();
                                                } else if (jsonObject.get("sonuc").toString().equals("3")) {
                                                    Toast.makeText(Kologin.this, "Uyumsuz oyuncu adı. Türkçe karakter ve semboller kullanılmaz.", Toast.LENGTH_LONG).show();
                                                } else if (jsonObject.get("sonuc").toString().equals("6")) {
                                                    Toast.makeText(Kologin.this, "En fazla 21 karakterli isim olabilir.", Toast.LENGTH_LONG).show();
                                                } else if (jsonObject.get("sonuc").toString().equals("7")) {
                                                    Toast.makeText(Kologin.this, "Job seçimi algılanmadı.", Toast.LENGTH_LONG).show();
                                                } else if (jsonObject.get("sonuc").toString().equals("4")) {
                                                    Toast.makeText(Kologin.this, "Hesabına ait karakter var.", Toast.LENGTH_LONG).show();
                                                } else if (jsonObject.get("sonuc").toString().equals("5")) {
                                                    Toast.makeText(Kologin.this, "Üyeliğin bulunamadı.", Toast.LENGTH_LONG).show();
                                                } else if (jsonObject.get("sonuc").toString().equals("1")) {
                                                    Toast.makeText(Kologin.this, Kologin.this.serverName + " serverında " + jsonObject.get("charid").toString() + " adında yeni karakter açıldı.", Toast.LENGTH_LONG).show();
                                                    // Carries the trimmed credentials, android id, push
                                                    // token, the "macaddress" preference and the device
                                                    // description.
                                                    JSONObject gmoney = new JSONObject();
                                                    try {
                                                        gmoney.put("account", Kologin.this.accountField.getText().toString().trim());
                                                        gmoney.put("password", Kologin.this.passwordField.getText().toString().trim());
                                                        gmoney.put("androidid", Kologin.this.androidId);
                                                        gmoney.put("firebaseid", Kologin.this.firebaseToken);
                                                        gmoney.put("mac", "" + Kologin.this.serverPrefs.getString("macaddress",""));
                                                        gmoney.put("device", Kologin.this.deviceInfo);
                                                    } catch (JSONException ex) {
                                                        ex.printStackTrace();
                                                    }
                                                    SessionHolder.primarySocket.emit(SessionHolder.mainSession.b(""), gmoney);
                                                }
                                            } catch (JSONException e1) {
                                                e1.printStackTrace();
                                            }
                                        }
                                    });
                                }
                            });
                            // Server-initiated disconnect on the game socket. Reasons 1, 2 and 3
                            // show a message with action 4, then finish and disconnect after 3
                            // seconds even if the user does nothing. Reason 2 also closes
                            // secondarySocket. Other values are ignored.
                            SessionHolder.primarySocket.on("oyundanCik", new Emitter.Listener() {
                                @Override
                                public void call(final Object... args) {

                                    Kologin.this.runOnUiThread(new Runnable() {
                                        public void run() {
                                            try {
                                                // Skipped while the activity is finishing, so no
                                                // dialog is shown on a closing window.
                                                if(!Kologin.this.isFinishing()) {
                                                    JSONObject closeTheConnection = new JSONObject(args[0].toString());
                                                    if (closeTheConnection.get("why").toString().equals("1")) {
                                                        Kologin.this.showMessage("", "O K", 1, 4, 0);
                                                        new Handler().postDelayed(new Runnable() {
                                                            public void run() {
                                                                if(!Kologin.this.isFinishing()) {
                                                                    Kologin.this.finish();
                                                                }
                                                                SessionHolder.primarySocket.disconnect();
                                                            }
                                                        }, 3000L);
                                                    } else if (closeTheConnection.get("why").toString().equals("2")) {
                                                        Kologin.this.showMessage("Disconnected from server.\nSunucu bağlantısı kesildi. (10051)", "O K", 1, 4, 0);
                                                        new Handler().postDelayed(new Runnable() {
                                                            public void run() {
                                                                if(!Kologin.this.isFinishing()) {
                                                                    Kologin.this.finish();
                                                                }
                                                                if (SessionHolder.primarySocket != null && SessionHolder.primarySocket.connected())
                                                                    SessionHolder.primarySocket.disconnect();
                                                                if (SessionHolder.secondarySocket != null && SessionHolder.secondarySocket.connected())
                                                                    SessionHolder.secondarySocket.disconnect();
                                                            }
                                                        }, 3000L);
                                                    } else if (closeTheConnection.get("why").toString().equals("3")) {
                                                        Kologin.this.showMessage("Disconnected from server.\nSunucudan uzun süre cevap alınamadı. (10052)", "O K", 1, 4, 0);
                                                        new Handler().postDelayed(new Runnable() {
                                                            public void run() {
                                                                if(!Kologin.this.isFinishing()) {
                                                                    Kologin.this.finish();
                                                                }
                                                                SessionHolder.primarySocket.disconnect();
                                                            }
                                                        }, 3000L);
                                                    }
                                                }
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    });
                                }
                            });
                            // Reply to the login button. "giris" 1 means the credentials were
                            // accepted and a second payload with device details follows. 11 offers
                            // to kick the session that is already online. 9 hides the login panel
                            // and shows the notice after 3 s. 6 reopens the registration dialog at
                            // its confirmation step. The remaining codes only show a toast.
                            SessionHolder.primarySocket.on("loginStatus", new Emitter.Listener() {
                                @Override
                                public void call(final Object... args) {
                                    Kologin.this.runOnUiThread(new Runnable() {
                                        public void run() {
                                            try {
                                                JSONObject gh = new JSONObject(args[0].toString());
                                                // Re-enabled for every reply. Branch 1 disables it
                                                // again because the login continues.
                                                Kologin.this.loginButton.setEnabled(true);
                                                if (gh.get("giris").toString().equals("11")) {
                                                    // Not cancelable and shown only while the activity
                                                    // is alive. The "DC" button sends the credentials
                                                    // again so the server can drop the other session,
                                                    // and "Vazgeç" only closes the dialog.
                                                    final Dialog popup = new Dialog(Kologin.this);
                                                    popup.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                                    popup.setContentView(R.layout.message_box);
                                                    popup.setCancelable(false);
                                                    if(!Kologin.this.isFinishing()) {
                                                        popup.show();
                                                    }
                                                    final Button iptal = (Button)popup.findViewById(R.id.iptal);
                                                    Button tamam=(Button)popup.findViewById(R.id.tamam);
                                                    TextView textYazi=(TextView)popup.findViewById(R.id.textYazi);
                                                    textYazi.setText("Bu hesaba ait birisi şuan da oyunda. Onu oyundan atmak istiyor musun?");
                                                    tamam.setText("DC");
                                                    iptal.setText("Vazgeç");
                                                    iptal.setOnClickListener(new View.OnClickListener(){
                                                        public void onClick(View view){
                                                            popup.dismiss();
                                                        }
                                                    });
                                                    tamam.setOnClickListener(new View.OnClickListener(){
                                                        public void onClick(View view){
                                                            // Both buttons are disabled before dismissing, so a
                                                            // quick second tap cannot send a duplicate request.
                                                            view.setEnabled(false);
                                                            iptal.setEnabled(false);
                                                            popup.dismiss();
                                                            JSONObject gmoney=new JSONObject();
                                                            try {
                                                                gmoney.put("account", Kologin.this.accountField.getText().toString().trim());
                                                                gmoney.put("password", Kologin.this.passwordField.getText().toString().trim());
                                                            }
                                                            catch (JSONException ex){
                                                                ex.printStackTrace();
                                                            }
                                                            SessionHolder.primarySocket.emit(SessionHolder.mainSession.b(""), gmoney);
                                                        }
                                                    });
                                                } else if (gh.get("giris").toString().equals("1")) {
                                                    // The button stays disabled during this step. The
                                                    // result arrives as "connectStatus".
                                                    Kologin.this.loginButton.setEnabled(false);
                                                    JSONObject gmoney=new JSONObject();
                                                    try {
                                                        gmoney.put("account", Kologin.this.accountField.getText().toString().trim());
                                                        gmoney.put("password", Kologin.this.passwordField.getText().toString().trim());
                                                        gmoney.put("androidid", Kologin.this.androidId);
                                                        gmoney.put("firebaseid", Kologin.this.firebaseToken);
                                                        gmoney.put("mac", "" + Kologin.this.serverPrefs.getString("macaddress",""));
                                                        gmoney.put("device", Kologin.this.deviceInfo);
                                                    }
                                                    catch (JSONException ex){
                                                        ex.printStackTrace();
                                                    }
                                                    SessionHolder.primarySocket.emit(SessionHolder.mainSession.b(""), gmoney);
                                                } else if (gh.get("giris").toString().equals("2")) {
                                                    Toast.makeText(Kologin.this, "Bu hesap henüz onaylanmamış. Kayıt ol buttonu ile aktifleştirme işlemini yapabilirsin..", Toast.LENGTH_LONG).show();
                                                } else if (gh.get("giris").toString().equals("3")) {
                                                    Toast.makeText(Kologin.this, "Bu hesap yasaklanmış... " +gh.get("sebep").toString(), Toast.LENGTH_LONG).show();
                                                } else if (gh.get("giris").toString().equals("5")) {
                                                    Toast.makeText(Kologin.this, "Hesap askıya alınmış... " +gh.get("sebep").toString(), Toast.LENGTH_LONG).show();
                                                } else if (gh.get("giris").toString().equals("7")) {
                                                    Toast.makeText(Kologin.this, "Sunucu tarafında hata oluştu...", Toast.LENGTH_LONG).show();
                                                } else if (gh.get("giris").toString().equals("4") || gh.get("giris").toString().equals("0")) {
                                                    Toast.makeText(Kologin.this, "", Toast.LENGTH_LONG).show();
                                                } else if (gh.get("giris").toString().equals("10")) {
                                                    Toast.makeText(Kologin.this, "Şuanda sadece yöneticiler oyuna girebilir.", Toast.LENGTH_LONG).show();
                                                }else if (gh.get("giris").toString().equals("9")) {
                                                    Kologin.this.topTextLeft.setText(Kologin.this.accountField.getText().toString().trim());
                                                    Kologin.this.loginLayout.setVisibility(View.GONE);
                                                    (new Handler()).postDelayed(new Runnable() {
                                                        public void run() {
                                                            Kologin.this.noticeLayout.setVisibility(View.VISIBLE);
                                                        }
                                                    },3000);
                                                }
                                                else if (gh.get("giris").toString().equals("6")) {
                                                    Toast.makeText(Kologin.this, "Hesap onaylanmamış. Tekrar "+gh.get("email").toString()+" e-Posta adresine kod gönderdik. Spam(gereksiz) klasörünede bakmayı unutma.", Toast.LENGTH_LONG).show();
                                                    // callOnClick runs the register handler
                                                    // synchronously. When the fields pass its length
                                                    // checks, it opens the register dialog and reassigns
                                                    // codeField, mailField and codeSubmitButton before
                                                    // the lines below use them. Setting the text to
                                                    // "Onayla" puts that dialog straight into its code
                                                    // step.
                                                    Kologin.this.registerButton.callOnClick();
                                                    Kologin.this.codeField.setEnabled(true);
                                                    Kologin.this.mailField.setEnabled(false);
                                                    Kologin.this.codeSubmitButton.setText("Onayla");
                                                    Kologin.this.mailField.setText(gh.get("email").toString());
                                                }
                                            } catch (JSONException e1) {
                                                e1.printStackTrace();
                                            }
                                        }
                                    });
                                }
                            });
                            // connect() is called only after every listener above is attached, and
                            // only while the activity is not finishing.
                            if (!Kologin.this.isFinishing()) {
                                SessionHolder.primarySocket.connect();
                            }
                        } catch (URISyntaxException | JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
        // The server-list socket handles only reason 2. It shows a quitting message, then after 3
        // seconds finishes the activity and closes whichever sockets are still connected.
        SessionHolder.secondarySocket.on("oyundanCik", new Emitter.Listener() {
            @Override
            public void call(final Object... args) {
                Kologin.this.runOnUiThread(new Runnable() {
                    public void run() {
                        try {
                            if(!Kologin.this.isFinishing()) {
                                JSONObject closeTheConnection = new JSONObject(args[0].toString());
                                if(closeTheConnection.get("why").toString().equals("2")){
                                    Kologin.this.showMessage("Disconnected from server.\nSunucu bağlantısı kesildi. (10051)", "O K", 1,4,0);
                                    new Handler().postDelayed(new Runnable(){
                                        public void run(){
                                            if(!Kologin.this.isFinishing()) {
                                                Kologin.this.finish();
                                            }
                                            if(SessionHolder.primarySocket !=null && SessionHolder.primarySocket.connected()) SessionHolder.primarySocket.disconnect();
                                            if(SessionHolder.secondarySocket !=null && SessionHolder.secondarySocket.connected()) SessionHolder.secondarySocket.disconnect();
                                        }
                                    },3000);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
        // The players exist only when this flag is true. Every later start, stop and pause checks
        // the same flag.
        if (this.serverPrefs.getBoolean("",true)) {
            this.blessMusic = MediaPlayer.create(this, R.raw.bless);
            this.introMusic = MediaPlayer.create(this, R.raw.intro_sound);
            this.introMusic.setLooping(true);
        }
        // Resets cached player data before any login. The slot ranges are 150 inn, 35 item and 14
        // inventory slots, the same as those filled by a successful "connectStatus", so stale data
        // from an earlier session never reaches MainActivity.
        SharedPreferences.Editor editor = this.gamePrefsEditor;
        for(int i = 1; i < 151; i++){
            editor.putString("innslot" + i, "null");
            editor.putInt("innslot" + i + "count",0);
        }
        for(int i = 1; i < 36; i++){
            editor.putString("itemslot" + i, "null");
            editor.putInt("itemslot" + i + "count",0);
        }
        for(int i = 1; i < 15; i++){
            editor.putString("inventoryslot" + i, "null");
            editor.putInt("inventoryslot" + i + "count",0);
        }
        // The merchant entries 1 to 8 live in the default preferences and are reset through
        // defaultPrefsEditor.
        for(int i = 1; i < 9; i++){
            defaultPrefsEditor.putString("buymerchantitem" + i, "");
            defaultPrefsEditor.putInt("buymerchantitem" + i + "arti",0);
            defaultPrefsEditor.putLong("buymerchantitem" + i + "coins",0);
        }
        editor.putInt("gumuskutusayisi", 0);
        editor.putInt("turuncukutusayisi", 0);
        editor.putInt("mavikutusayisi", 0);
        editor.putInt("yesilkutusayisi", 0);
        editor.putInt("kirmizikutusayisi", 0);
        // "O" is what encodeCoins(0) returns, so the default is stored in the same format as a
        // real balance.
        editor.putString("newkocoins","O");
        editor.putInt("magiccash",0);
        editor.putInt("bonuscash",0);
        editor.putString("strKnightUser","null");
        editor.putString("strKnightAccount","null");
        editor.putInt("charjob",0);
        editor.putInt("expim",0);
        // These are the defaults until connectStatus overwrites them. Level starts at 60.
        editor.putInt("levelim",60);
        editor.putInt("king",0);
        editor.putInt("premiumtipi", 0);
        editor.commit();
        // Turning the option off also blanks the saved passwords for both servers,
        // "savepasswordARES" and "savepasswordDIEZ". Turning it on only sets the flag, and the
        // password is saved at the next successful connect.
        this.rememberPasswordIcon.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                if(Kologin.this.serverPrefs.getBoolean("sifreHatirlama",true)) {
                    Kologin.this.rememberPasswordIcon.setBackgroundDrawable(Kologin.this.getResources().getDrawable(R.drawable.sifrekaydetme));
                    Toast.makeText(Kologin.this, "Şifremi hatırla kapatıldı. Kayıtlı bilgin sıfırlandı.", Toast.LENGTH_LONG).show();
                    Kologin.this.gamePrefsEditor.putBoolean("sifreHatirlama",false);
                    Kologin.this.gamePrefsEditor.putString("savepasswordARES", "");
                    Kologin.this.gamePrefsEditor.putString("savepasswordDIEZ", "");
                }else{
                    Kologin.this.rememberPasswordIcon.setBackgroundDrawable(Kologin.this.getResources().getDrawable(R.drawable.sifrekaydet));
                    Toast.makeText(Kologin.this, "Şifremi hatırla açıldı. Giriş yaptıktan sonra otomatik kaydedilecek.", Toast.LENGTH_LONG).show();
                    Kologin.this.gamePrefsEditor.putBoolean("sifreHatirlama",true);
                }
                Kologin.this.gamePrefsEditor.commit();
            }
        });
        // nextInt(2) returns 0 or 1, so bgNumber is 1 or 2. It is read only by showServerList.
        bgNumber=new Random().nextInt(2)+1;
        // Opens an info dialog whose button leads to a full-screen rules dialog. The rules save
        // button stays disabled until RulesButtonEnabler runs 5 seconds later, and its click is
        // handled by RulesSaveClickListener.
        aboutButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                final Dialog popup = new Dialog(Kologin.this);
                popup.requestWindowFeature(Window.FEATURE_NO_TITLE);
                popup.setContentView(R.layout.message_box2);
                popup.setCancelable(false);
                popup.show();
                Button devamiButon = (Button)popup.findViewById(R.id.tamam);
                TextView textYazi=(TextView)popup.findViewById(R.id.textYazi);
                devamiButon.setText("Detaylar");
                textYazi.setText("Öncelikle belirtmek isteriz ki, bu bir simülasyon oyunudur. Knight Online serverleri ile ilgili hiç bir bağlantısı yoktur. ID & Password belirledikten sonra kayıt olup bu oyunun tadına varabilirsin ;)");
                devamiButon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popup.dismiss();
                        final Dialog iletisim = new Dialog(Kologin.this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
                        iletisim.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        iletisim.setContentView(R.layout.yeniyukleme);
                        iletisim.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                        iletisim.setCancelable(false);
                        iletisim.show();
                        final Button kurallariKaydet=(Button)iletisim.findViewById(R.id.kurallarikaydet);
                        kurallariKaydet.setEnabled(false);
                        new Handler().postDelayed(new RulesButtonEnabler(Kologin.this,kurallariKaydet),5000);
                        kurallariKaydet.setOnClickListener(new RulesSaveClickListener(Kologin.this,iletisim));
                    }
                });
            }
        });
        // The dialog has two stages, tracked only by the submit button's text. "Değiştir" sends
        // the ID or e-mail, and the "resetPasswordStatus" reply changes the text to "Doğrula". In
        // that stage the code is sent instead. Each open replaces the shared codeSubmitButton,
        // mailField and codeField.
        this.forgotPasswordButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                final Dialog popup = new Dialog(Kologin.this);
                popup.requestWindowFeature(Window.FEATURE_NO_TITLE);
                popup.setContentView(R.layout.writeemail);
                popup.setCancelable(false);
                popup.show();
                TextView textYazi=(TextView)popup.findViewById(R.id.textYazi);
                textYazi.setText("ID veya e-Posta adresini gir. Sana yeni şifren için bir kod göndereceğiz. Spam (Gereksiz) klasörüne bakmayı unutma.");
                Button kapat=(Button)popup.findViewById(R.id.kapat);
                Kologin.this.codeSubmitButton =(Button)popup.findViewById(R.id.tamam);
                Kologin.this.codeSubmitButton.setText("Değiştir");
                mailField=(EditText)popup.findViewById(R.id.strMail);
                codeField=(EditText)popup.findViewById(R.id.strCode);
                kapat.setText("Vazgeç");
                kapat.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popup.dismiss();
                    }
                });
                codeSubmitButton.setOnClickListener(new View.OnClickListener() {

                    public void onClick(final View view) {
                        // Shows a "Connecting" message with its button disabled. The status
                        // handlers close it when the reply arrives, and the local validation
                        // failures below close it directly.
                        Kologin.this.showMessage("Connecting... Please wait","O K",0,1,0);
                        if(Kologin.this.codeSubmitButton.getText().toString().equals("Değiştir")) {
                            // Requires at least 4 characters after trimming. The entered text is
                            // sent as "info", which may be an account ID or an e-mail address.
                            if(Kologin.this.mailField.getText().toString().trim().length()>3) {
                                JSONObject gmoney = new JSONObject();
                                try {
                                    gmoney.put("info", Kologin.this.mailField.getText().toString().trim());
                                } catch (JSONException ex) {
                                    ex.printStackTrace();
                                }
                                SessionHolder.primarySocket.emit(SessionHolder.mainSession.b(""), gmoney);
                            } else {
                                Toast.makeText(Kologin.this, "En az üç karakter yazman lazım.", Toast.LENGTH_LONG).show();
                                Kologin.this.messageDialog.dismiss();
                            }
                        } else if(Kologin.this.codeSubmitButton.getText().toString().equals("Doğrula")){
                            // Codes shorter than 6 characters are rejected locally. Only a sent
                            // code disables the button, and a wrong-code reply enables it again.
                            if(Kologin.this.codeField.getText().toString().trim().length() < 6) {
                                Toast.makeText(Kologin.this, "Onaylama Kodu en az 6 karakterli olmalı", Toast.LENGTH_SHORT).show();
                                Kologin.this.messageDialog.dismiss();
                            } else {
                                view.setEnabled(false);
                                JSONObject gmoney = new JSONObject();
                                try {
                                    gmoney.put("code", Kologin.this.codeField.getText().toString().trim());
                                } catch (JSONException ex) {
                                    ex.printStackTrace();
                                }
                                SessionHolder.primarySocket.emit(SessionHolder.mainSession.b(""), gmoney);
                            }
                        }
                    }
                });
            }
        });
        // After the account and password pass the local checks, they are copied into the pending
        // fields and a two-stage dialog opens. "Kod Gönder" validates the e-mail and sends the
        // registration, and a sonuc 7 reply switches the button to "Onayla", which sends the
        // confirmation code together with the stored account and password.
        this.registerButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                if (!Kologin.this.accountField.getText().toString().matches("") && !Kologin.this.passwordField.getText().toString().matches("")) {
                    if(Kologin.this.accountField.getText().toString().trim().length() < 3) {
                        Toast.makeText(Kologin.this, "ID en az 3 karakterli olmalı", Toast.LENGTH_SHORT).show();
                    } else if(Kologin.this.passwordField.getText().toString().trim().length() < 6) {
                        Toast.makeText(Kologin.this, "Şifre en az 6 karakterli olmalı", Toast.LENGTH_SHORT).show();
                    } else {
                        Kologin.this.pendingAccountId = Kologin.this.accountField.getText().toString();
                        Kologin.this.pendingPassword = Kologin.this.passwordField.getText().toString();
                        final Dialog dialog = new Dialog(Kologin.this);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setContentView(R.layout.writeemail);
                        dialog.setCancelable(false);
                        dialog.show();
                        Kologin.this.codeField= (EditText)(dialog.findViewById(R.id.strCode));
                        Button dialogNoButton = (Button)(dialog).findViewById(R.id.kapat);
                        dialogNoButton.setText("Vazgeç");
                        Kologin.this.codeSubmitButton = (Button)(dialog).findViewById(R.id.tamam);
                        codeSubmitButton.setText("Kod Gönder");
                        Kologin.this.mailField = (EditText)(dialog.findViewById(R.id.strMail));
                        dialogNoButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        codeSubmitButton.setOnClickListener(new View.OnClickListener() {

                            public void onClick(final View view) {
                                String strEmail=Kologin.this.mailField.getText().toString().trim();
                                Pattern EMAIL_ADDRESS_PATTERN=Pattern.compile("^[\\w\\.-]+@([\\w\\-]+\\.)+[A-Z]{2,4}$",Pattern.CASE_INSENSITIVE);
                                Matcher matchText=EMAIL_ADDRESS_PATTERN.matcher(strEmail);
                                // In the "Kod Gönder" stage, an address that fails the pattern
                                // falls through to the final else and shows the invalid-address
                                // toast. In the "Onayla" stage the pattern result does not matter.
                                if(matchText.matches() && Kologin.this.codeSubmitButton.getText().toString().equals("Kod Gönder")) {
                                    Kologin.this.pendingEmail = Kologin.this.mailField.getText().toString();
                                    Kologin.this.showMessage("Connecting... Please wait", "O K", 0, 1,0);
                                    JSONObject gmoney = new JSONObject();
                                    try {
                                        gmoney.put("accountid", Kologin.this.pendingAccountId.trim());
                                        gmoney.put("password", Kologin.this.pendingPassword.trim());
                                        gmoney.put("androidid", Kologin.this.androidId);
                                        gmoney.put("model", Kologin.this.deviceInfo);
                                        gmoney.put("email", Kologin.this.pendingEmail.trim());
                                    } catch (JSONException ex) {
                                        ex.printStackTrace();
                                    }
                                    SessionHolder.primarySocket.emit(SessionHolder.mainSession.b(""), gmoney);
                                    // Disabled until "registerStatus" arrives, since that handler
                                    // re-enables the button for every result.
                                    view.setEnabled(false);
                                }else if(Kologin.this.codeSubmitButton.getText().toString().equals("Onayla")){
                                    if(Kologin.this.codeField.getText().toString().trim().length()<6) {
                                        Toast.makeText(Kologin.this, "Onaylama Kodu en az 6 karakterli olmalı", Toast.LENGTH_SHORT).show();
                                    } else {
                                        view.setEnabled(false);
                                        JSONObject gmoney = new JSONObject();
                                        try {
                                            gmoney.put("accountid", Kologin.this.pendingAccountId.trim());
                                            gmoney.put("password", Kologin.this.pendingPassword.trim());
                                            gmoney.put("code", Kologin.this.codeField.getText().toString().trim());
                                        } catch (JSONException ex) {
                                            ex.printStackTrace();
                                        }
                                        SessionHolder.primarySocket.emit(SessionHolder.mainSession.b(""), gmoney);
                                    }
                                } else
                                    Toast.makeText(Kologin.this, "Geçersiz e-Posta adresi.", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                } else {
                    Toast.makeText(Kologin.this, "Kayıt olmak için önce ID ve şifre gir!", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Runs the same account and password checks as registration, then sends the first login
        // step with the trimmed credentials and android id. The reply comes back as "loginStatus".
        this.loginButton.setOnClickListener(new View.OnClickListener() {


            public void onClick(View view) {

                if (!Kologin.this.accountField.getText().toString().matches("") && !Kologin.this.passwordField.getText().toString().matches(""))
                {
                    if(Kologin.this.accountField.getText().toString().trim().length() < 3) {
                        Toast.makeText(Kologin.this, "ID en az 3 karakterli olmalı", Toast.LENGTH_SHORT).show();
                    } else if(Kologin.this.passwordField.getText().toString().trim().length() < 6) {
                        Toast.makeText(Kologin.this, "Şifre en az 6 karakterli olmalı", Toast.LENGTH_SHORT).show();
                    } else {
                        JSONObject gmoney = new JSONObject();
                        try {
                            gmoney.put("account", Kologin.this.accountField.getText().toString().trim());
                            gmoney.put("password", Kologin.this.passwordField.getText().toString().trim());
                            gmoney.put("androidid", Kologin.this.androidId);
                        } catch (JSONException ex) {
                            ex.printStackTrace();
                        }
                        SessionHolder.primarySocket.emit(SessionHolder.mainSession.b(""), gmoney);
                        // Stays disabled until "loginStatus" arrives, which prevents a second
                        // login request while one is pending.
                        Kologin.this.loginButton.setEnabled(false);
                    }
                } else {
                    Toast.makeText(Kologin.this, "ID ve şifre gir!", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Two taps skip the splash once it has been seen
        this.rootLayout.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                // Because of short-circuiting, tapCount increases only while the splash is still
                // running. It must equal exactly 2, so later taps do nothing. The skip also
                // requires the marker that showServerList writes on an earlier run.
                if (Kologin.this.splashSkipped == 0 && ++Kologin.this.tapCount == 2 && Kologin.this.serverPrefs.getString("splashGectimiKontrolu","1").equals("2.496")){
                    Kologin.this.showServerList();
                }
            }
        });
        // Moves the cursor image to each touch point and swaps its drawable on down and up. It
        // always returns false, so the event is not consumed and the root layout's click listener
        // still fires.
        this.rootLayout.setOnTouchListener(new View.OnTouchListener() {

            public boolean onTouch(View view, MotionEvent event) {
                int x = (int) event.getX();
                int y = (int)event.getY();
                Kologin.this.cursorImage.setX(x);
                Kologin.this.cursorImage.setY(y);
                if(event.getAction() == MotionEvent.ACTION_UP)
                    Kologin.this.cursorImage.setImageResource(R.drawable.cursor);
                else if(event.getAction() == MotionEvent.ACTION_DOWN)
                    Kologin.this.cursorImage.setImageResource(R.drawable.cursor_touch);
                else
                    return false;
                return false;
            }
        });
        // Moves from the notice panel to the login panel. The button stays disabled until the
        // delay read from "duyurubekleme" has passed.
        this.noticeOkButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                Kologin.this.noticeLayout.setVisibility(View.GONE);
                Kologin.this.loginLayout.setVisibility(View.VISIBLE);
            }
        });
        // Highlights the chosen server and clears the other. serverName becomes the suffix of the
        // per-server preference keys, and selectedServer is the ID sent when connecting.
        this.server1Text.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                Kologin.this.server1Text.setTextColor(Color.parseColor("#88ff33"));
                Kologin.this.server2Text.setTextColor(Color.parseColor("#ffffff"));
                Kologin.this.serverName = "ARES";
                Kologin.this.selectedServer = 1;
            }
        });
        this.server2Text.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                Kologin.this.server1Text.setTextColor(Color.parseColor("#ffffff"));
                Kologin.this.server2Text.setTextColor(Color.parseColor("#88ff33"));
                Kologin.this.serverName = "DIEZ";
                Kologin.this.selectedServer = 2;
            }
        });
        // Restores the server chosen in the last successful session. callOnClick runs the same
        // handler as a tap, so the highlight and the fields are set consistently.
        if (this.serverPrefs.getInt("seciliserver", 0) == 1) {
            this.server1Text.callOnClick();
        } else if (this.serverPrefs.getInt("seciliserver", 0) == 2) {
            this.server2Text.callOnClick();
        }
        // Sends the chosen server ID over the server-list socket, and the "serverInfo" reply opens
        // the game socket. The button stays disabled until a connect error or a non-success
        // connect status enables it again.
        this.connectServerButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                if (Kologin.this.selectedServer == 0) {
                    Toast.makeText(Kologin.this, "Bir server seç", Toast.LENGTH_SHORT).show();
                } else {
                    Kologin.this.connectServerButton.setEnabled(false);
                    JSONObject gmoney = new JSONObject();
                    try {
                        gmoney.put("serverID", Kologin.this.selectedServer);
                    } catch (JSONException ex) {
                        ex.printStackTrace();
                    }
                    SessionHolder.secondarySocket.emit(SessionHolder.mainSession.b(""), gmoney);
                }
            }
        });
        (new Handler()).postDelayed(new Runnable() {
            // Runs 500 ms after onCreate. It starts the splash music and the first logo fade, and
            // 3000 ms later posts SplashAdvanceRunnable to move the splash on.
            public void run() {
                if(Kologin.this.serverPrefs.getBoolean("",true))
                    Kologin.this.blessMusic.start();
                Kologin.startLogoAnimation(Kologin.this);
                Kologin kologin = Kologin.this;
                new Handler().postDelayed(new SplashAdvanceRunnable(kologin), 3000);
            }
        },500);

    }
    /**
     * Does nothing while the activity is finishing. Otherwise it builds a new dialog and stores it
     * in messageDialog, replacing the previous reference. buttonEnabled 0 disables the OK button,
     * so the dialog can only be closed from code. showCancel 0 hides the cancel button, and the
     * cancel button gets no listener here.
     */
    public void showMessage(String text, String buttonText, int buttonEnabled, final int action, int showCancel) {
        if (!isFinishing()) {
            this.messageDialog = new Dialog(this);
            this.messageDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            this.messageDialog.setContentView(R.layout.message_box);
            this.messageDialog.setCancelable(false);
            this.messageDialog.show();
            Button button = (Button) this.messageDialog.findViewById(R.id.tamam);
            Button button2 = (Button) this.messageDialog.findViewById(R.id.iptal);
            TextView textView = (TextView) this.messageDialog.findViewById(R.id.textYazi);
            textView.setText(text);
            textView.bringToFront();
            button.setText(buttonText);
            if (buttonEnabled == 0) {
                button.setEnabled(false);
            }
            if(showCancel==0) button2.setVisibility(View.GONE);
            // action: 1 close, 2 open store page, 3 restart screen, 4 disconnect and quit
            button.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    if (action == 1) {
                        Kologin.this.messageDialog.dismiss();
                    } else if (action == 2) {
                        // Opens the store listing through an ACTION_VIEW intent. The dialog stays
                        // open behind the new activity.
                        Kologin.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.magicanvil")));
                    } else if (action == 3) {
                        // Reuses the current launch intent, so the restarted screen gets the same
                        // notice and server extras.
                        Intent intent = Kologin.this.getIntent();
                        Kologin.this.finish();
                        Kologin.this.startActivity(intent);
                    } else if (action == 4) {
                        // Each socket is disconnected only if it exists and is still connected.
                        // The dialog is then dismissed and the activity finished.
                        if (SessionHolder.primarySocket != null && SessionHolder.primarySocket.connected())
                            SessionHolder.primarySocket.disconnect();
                        if (SessionHolder.secondarySocket != null && SessionHolder.secondarySocket.connected())
                            SessionHolder.secondarySocket.disconnect();
                        if (Kologin.this.messageDialog.isShowing())
                            Kologin.this.messageDialog.dismiss();
                        Kologin.this.finish();
                    }
                }
            });
        }
    }

    /**
     * Shows the character creation panel with its generic background. selectJob later replaces the
     * background with the job-specific one.
     */
    public void showCreateCharacterPanel() {
        this.createCharacterLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.humancreatecharacterbg));
        this.createCharacterLayout.setVisibility(View.VISIBLE);
    }
    /**
     * Pauses both players under the same sound flag that controlled their creation.
     */
    @Override
    public void onDestroy() {
        if (this.serverPrefs.getBoolean("",true)) {
            this.introMusic.pause();
            this.blessMusic.pause();
        }
        super.onDestroy();
    }

    /**
     * Pausing rather than stopping lets onResume continue the track from the same position.
     */
    @Override
    public void onPause() {
        if (this.serverPrefs.getBoolean("",true)) {
            this.introMusic.pause();
            this.blessMusic.pause();
        }
        super.onPause();
    }

    /**
     * Resumes the track that matches the splash state. Stages 1 and 2 restart blessMusic and stage
     * 3 restarts introMusic. Stage 0 starts nothing here, because the runnable posted in onCreate
     * starts blessMusic itself.
     */
    @Override
    public void onResume() {
        if (this.serverPrefs.getBoolean("",true)) {
            if (this.splashStage < 3 && this.splashStage > 0) {
                this.blessMusic.start();
            } else if (this.splashStage == 3){
                this.introMusic.start();
            }
        }
        super.onResume();
    }

}
