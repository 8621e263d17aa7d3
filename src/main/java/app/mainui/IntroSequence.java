/*
 * Plays the loading sequence and then brings up the main game screen, all on one thread through a
 * chain of nested Handler posts. Progress steps to 25, 40, 75 and 100 percent over about 3500ms,
 * and 500ms later the final stage shows the main views and background. It optionally starts music,
 * schedules ButtonBlinker, emits "1" twice through SessionHolder.primarySocket and opens the
 * page-by-page tutorial dialog when its done flag is unset. It also posts one random tip after
 * 3000ms and ConnectionWatchdog after 65000ms. Each call to run() starts its own copy of this
 * whole chain, including another blinker chain.
 */
package app.mainui;

import android.app.Dialog;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

import com.braravik.magicanvil.MainActivity;
import com.braravik.magicanvil.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

/**
 * IntroSequence - loading progress animation.
 *
 * Steps the progress through 25, 40, 75 and 100 percent with delays,
 * then shows the main game UI, the tutorial dialog on first launch and a random tip.
 */
public class IntroSequence implements Runnable {

    public final MainActivity activity;

    public IntroSequence(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Must be called on a thread with a Looper, normally the UI thread, because every stage
     * touches views and builds its own Handler.
     */
    @Override
    public void run() {
        // expLabel is cleared before each progress step. The steps come at 25 now, 40 after
        // 1000ms, 75 after another 1000ms and 100 after 1500ms more.
        activity.expLabel = "";
        activity.setProgressPercent(25);

        // Each stage posts the next through a new Handler made on the thread running the current
        // stage, so the whole chain stays on that thread's Looper. A thread without a Looper makes
        // this constructor throw.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                activity.expLabel = "";
                activity.setProgressPercent(40);

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        activity.expLabel = "";
                        activity.setProgressPercent(75);

                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                activity.expLabel = "";
                                // The main screen follows 500ms after 100 percent, so about 4000ms
                                // after run() began.
                                activity.setProgressPercent(100);

                                // 500ms after the final step: show main UI
                                new Handler().postDelayed(new Runnable() {
                                    // If the activity is finishing, this returns before doing
                                    // anything, so the blinker, the tip and the watchdog are never
                                    // scheduled either. Otherwise the order is: views and
                                    // background, optional music, a ButtonBlinker posted for
                                    // 3000ms later, a first emit, the daily-offer icon, the
                                    // tutorial if not yet done, a second emit, the tip post and
                                    // the watchdog post.
                                    @Override
                                    public void run() {
                                        // A screen left during the intro opens nothing
                                        if (activity.isFinishing()) return;
                                        // Show main game views
                                        activity.mainMenuLayout.setVisibility(View.VISIBLE);
                                        // These views stay hidden during loading and are shown
                                        // only here.
                                        activity.exitLayout.setVisibility(View.VISIBLE);
                                        activity.inventoryPanel.setVisibility(View.VISIBLE);
                                        activity.layoutSlot007.setVisibility(View.VISIBLE);
                                        activity.layoutSlot010.setVisibility(View.VISIBLE);
                                        // GONE rather than INVISIBLE, so layoutSlot021 also gives
                                        // up its space in the layout.
                                        activity.layoutSlot021.setVisibility(View.GONE);

                                        // Set background image
                                        activity.rootLayout.setBackgroundDrawable(
                                            activity.getResources().getDrawable(R.drawable.magicanvilbos));

                                        // Start ambient music if enabled
                                        if (activity.prefs.getBoolean("", true)) {
                                            // Music and random-sound scheduling start only when
                                            // the boolean preference read above is true. A missing
                                            // entry counts as true.
                                            activity.ambientMusic.start();
                                            activity.scheduleRandomSound();
                                        }

                                        // Start button blinker after 3000ms
                                        new Handler().postDelayed(
                                            new ButtonBlinker(activity),
                                            3000L);

                                        // The blinker posted just above first ticks 3000ms from
                                        // now and then keeps reposting itself while the activity
                                        // lives.
                                        activity.iconSlot037.setVisibility(View.INVISIBLE);

                                        activity.refreshStatus();

                                        // Send "1" to the session
                                        if (!activity.isFinishing()) {
                                            // Emits with the result of
                                            // SessionHolder.mainSession.b("") as first argument
                                            // and "1" as second. An identical emit follows the
                                            // tutorial block, so each pass through here sends it
                                            // twice.
                                            SessionHolder.primarySocket.emit(
                                                SessionHolder.mainSession.b(""), "1");
                                        }

                                        // Show daily offer max version
                                        String today = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(new Date());
                                        // Today's date is formatted as dd-MM-yyyy, the same form
                                        // ButtonBlinker uses. On a mismatch with the stored string
                                        // the icon starts on gunlukfirsatmax, the drawable
                                        // ButtonBlinker sets on its busy ticks.
                                        if (!activity.prefs.getString("", "").equals(today)) {
                                            activity.iconSlot080.setBackgroundDrawable(
                                                activity.getResources().getDrawable(R.drawable.gunlukfirsatmax));
                                        }

                                        // Show tutorial if first time
                                        if (!activity.prefs.getBoolean("oyuntanitimiyapildimi", false)) {
                                            // A one-element array, because both anonymous
                                            // listeners below must share and change the page
                                            // number while captured locals stay final. Pages run
                                            // from 1 to 13, and 14 means closed.
                                            final int[] clickCount = {1};
                                            // A translucent, title-less fullscreen theme keeps the
                                            // main screen visible behind the tutorial images.
                                            final Dialog tutorialDialog = new Dialog(activity,
                                                android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
                                            tutorialDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                            tutorialDialog.setContentView(R.layout.oyuntanitimi);
                                            tutorialDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                                            // Not cancelable, so the back key and outside touches
                                            // do not close it. Only the step to page 14 does, and
                                            // only then is the done flag saved, so a tutorial left
                                            // midway shows again the next time this runs.
                                            tutorialDialog.setCancelable(false);
                                            tutorialDialog.show();

                                            // The oyuntanitimi layout must contain geri, ileri and
                                            // tanitimbg, or the calls below fail on a null view.
                                            final Button backButton = (Button) tutorialDialog.findViewById(R.id.geri);
                                            final Button nextButton = (Button) tutorialDialog.findViewById(R.id.ileri);
                                            final ImageView tipImage = (ImageView) tutorialDialog.findViewById(R.id.tanitimbg);
                                            // Page 1 has no previous page, so Back starts
                                            // disabled.
                                            backButton.setEnabled(false);

                                            nextButton.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    // Any forward step leaves a previous page behind, so
                                                    // Back is enabled.
                                                    clickCount[0]++;
                                                    backButton.setEnabled(true);
                                                    // Page 13 is the last image, and its button reads
                                                    // "KAPAT". The next press makes 14, which dismisses
                                                    // the dialog and then commits oyuntanitimiyapildimi
                                                    // as true.
                                                    if (clickCount[0] == 13) {
                                                        nextButton.setText("KAPAT");
                                                    }
                                                    if (clickCount[0] == 14) {
                                                        tutorialDialog.dismiss();
                                                        activity.prefsEditor.putBoolean("oyuntanitimiyapildimi", true);
                                                        activity.prefsEditor.commit();
                                                    }
                                                    // Pages 2 to 13 load the drawable named hosgeldin
                                                    // plus the page number, e.g. hosgeldin7.
                                                    // getIdentifier looks the name up at runtime and
                                                    // yields 0 when no drawable has that name.
                                                    if (clickCount[0] < 14) {
                                                        tipImage.setBackgroundDrawable(
                                                            activity.getResources().getDrawable(
                                                                activity.appContext.getResources().getIdentifier(
                                                                    "hosgeldin" + clickCount[0],
                                                                    "drawable", activity.appContext.getPackageName())));
                                                    }
                                                }
                                            });

                                            backButton.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    // Back works only from pages 2 to 13, since it is
                                                    // disabled on page 1 and the dialog is gone at 14,
                                                    // so the page lands between 1 and 12 here.
                                                    clickCount[0]--;
                                                    // Stepping back from page 13 clears the last-page
                                                    // label the Next listener set.
                                                    if (clickCount[0] == 12) {
                                                        nextButton.setText("");
                                                    }
                                                    // Arriving on page 1, e.g. from 2, disables Back
                                                    // again.
                                                    if (clickCount[0] == 1) {
                                                        backButton.setEnabled(false);
                                                    }
                                                    // Back always reloads the image for the new page,
                                                    // hosgeldin1 through hosgeldin12.
                                                    tipImage.setBackgroundDrawable(
                                                        activity.getResources().getDrawable(
                                                            activity.appContext.getResources().getIdentifier(
                                                                "hosgeldin" + clickCount[0],
                                                                "drawable", activity.appContext.getPackageName())));
                                                }
                                            });
                                        }

                                        // Send "1" to the session again
                                        SessionHolder.primarySocket.emit(
                                            SessionHolder.mainSession.b(""), "1");

                                        // Show random fading message after 3000ms
                                        new Handler().postDelayed(new Runnable() {
                                            // Runs 3000ms after the main screen appears, and is
                                            // posted whether or not the tutorial dialog was
                                            // opened.
                                            @Override
                                            public void run() {
                                                // nextInt(21) returns 0 to 20, so exactly one case
                                                // always matches, and each case returns right after
                                                // its single showFadingMessage call.
                                                switch (new Random().nextInt(21)) {
                                                    case 0:
                                                        // Each call passes the message, a reply label and
                                                        // two more strings whose handling belongs to
                                                        // showFadingMessage.
                                                        activity.showFadingMessage(
                                                            "En yüksek tecrübe puanına sahip itemleri sol alt köşedeki M butonuna dokunup Tecrübe Puanı Listesi sayfasından görebilirsin",
                                                            "Tamamdır", "samimi", "max_chan");
                                                        return;
                                                    case 1:
                                                        activity.showFadingMessage(
                                                            "Oyun kredisi satın alarak hem bize destek olabilir hemde oyun içi ekstralara sahip olabilirsin.",
                                                            "Hallederiz", "oneri", "max_chan");
                                                        return;
                                                    case 2:
                                                        activity.showFadingMessage(
                                                            "Bizi @ExampleGamePage Instagram sayfasından takip etmeyi unutma ;)",
                                                            "Tabiki", "oneri", "max_chan");
                                                        return;
                                                    case 3:
                                                        // Cases 3, 4, 5, 8, 10 and 18 insert the string
                                                        // stored under strKnightUser, and print the literal
                                                        // null when it is absent.
                                                        activity.showFadingMessage(
                                                            "Naber " + activity.prefs.getString("strKnightUser", "null") + "? Beni görmeyeli çok özledin mi? :)",
                                                            "Hemde çok :)", "samimi", "max_chan");
                                                        return;
                                                    case 4:
                                                        activity.showFadingMessage(
                                                            "Her (+8) ve üzeri item bastığında oyun içi duyuru geçiyor. Birlikte bol bol item basarız dimi " + activity.prefs.getString("strKnightUser", "null") + " ;)",
                                                            "Tabi olm", "sevin", "max_yes");
                                                        return;
                                                    case 5:
                                                        activity.showFadingMessage(
                                                            "Bugün bi şanslı gördüm " + activity.prefs.getString("strKnightUser", "null") + " seni :) Itemleri değil ortalığı yakacaz der gibi :)",
                                                            "Aynen öyle kanka", "sevin", "max_yes");
                                                        return;
                                                    case 6:
                                                        activity.showFadingMessage(
                                                            "Oyunda her hangi bir hata, açık, yanlış giden birşey bulduğunda destek@oyun.example mail adresimize bildirmeyi unutma ;)",
                                                            "Sen merak etme", "samimi", "max_chan");
                                                        return;
                                                    case 7:
                                                        activity.showFadingMessage(
                                                            "Oyuna ara vermeden girdiğin her gün hediyelerin kat kat artacak ;)",
                                                            "Çok güzel", "cos", "max_chan");
                                                        return;
                                                    case 8:
                                                        activity.showFadingMessage(
                                                            "Trina, o anki item basma derecesinin oranını (ARES: %50, DIEZ: %40) arttırıyor " + activity.prefs.getString("strKnightUser", "null") + ". (%50 Örneği) O anki derece %12 ise %18 oluyor.",
                                                            "Biliyorum kanka", "oneri", "max_chan");
                                                        return;
                                                    case 9:
                                                        activity.showFadingMessage(
                                                            "Merchantlarda silah ve kıyafetlerini en az (+6) olacak şekilde satabilirsin/arayabilirsin.",
                                                            "Biliyorum kanka", "oneri", "max_chan");
                                                        return;
                                                    case 10:
                                                        activity.showFadingMessage(
                                                            "Bu zorlu pandemi zamanında kendinin ve sevdiklerinin sağlığını korumak için ne yapmak gerekiyordu " + activity.prefs.getString("strKnightUser", "null") + "?",
                                                            "Temizlik, Maske, Mesafe ;)", "oneri", "max_chan");
                                                        return;
                                                    case 11:
                                                        activity.showFadingMessage(
                                                            "Coinsin azaldığı zaman Item Ekle sayfasından reklam izleyerek coins kazanabilirsin.",
                                                            "Tamamdır", "samimi", "max_chan");
                                                        return;
                                                    case 12:
                                                        activity.showFadingMessage(
                                                            "Oyun içinde her hangi bir hileye başvurursan bozuşuruz ve bir dahada seninle konuşmam.",
                                                            "Sen merak etme", "kiz", "max_yow");
                                                        return;
                                                    case 13:
                                                        activity.showFadingMessage(
                                                            "Sıralamada bizden üst sıralara çıkanlar olmuş. Bilmiyorlar ki bugün hepsini geçeceğiz :)",
                                                            "Aynen öyle", "", "max_laugh");
                                                        return;
                                                    case 14:
                                                        activity.showFadingMessage(
                                                            "Mart kapıdan baktırır, Warrior'a Raptor'u yaktırır :))",
                                                            "Sen ne diyon ya :D", "", "max_laugh");
                                                        return;
                                                    case 15:
                                                        activity.showFadingMessage(
                                                            "ExampleGamer'da bizi görecek mi abi?",
                                                            "Sen ne diyon ya :D", "agla", "max_cry");
                                                        return;
                                                    case 16:
                                                        activity.showFadingMessage(
                                                            "Chatte küfür, hakaret gibi kötü sözlerde bulunmak mute sebebidir.",
                                                            "Sen merak etme", "oneri", "max_chan");
                                                        return;
                                                    case 17:
                                                        activity.showFadingMessage(
                                                            "Maden için mattock'u bir kere satın alman yeterlidir. Tabi golden mattock alıp bize destek olman ayrı bi güzeldir :)",
                                                            "Tamamdır", "oneri", "max_chan");
                                                        return;
                                                    case 18:
                                                        activity.showFadingMessage(
                                                            "Tekrardan hoşgeldin " + activity.prefs.getString("strKnightUser", "null") + " :) Oyunumuz senin güzel fikirlerinle gelişmekte. Yöneticilerimize fikirlerini söylemeyi unutma.",
                                                            "Sen merak etme", "oneri", "max_chan");
                                                        return;
                                                    case 19:
                                                        activity.showFadingMessage(
                                                            "Oyunu beğendiysen Google Play'den bize destek olmayı unutma ;)",
                                                            "Sen merak etme", "samimi", "max_chan");
                                                        return;
                                                    case 20:
                                                        activity.showFadingMessage(
                                                            "Her bir itemin tecrübe puanı mevcuttur. Bu puanlar senin sıralamanı ve attack gücünü belirler bilgin olsun ;)",
                                                            "Tamamdır", "oneri", "max_chan");
                                                        return;
                                                    default:
                                                        // Never reached with the current bound. A new
                                                        // message needs the nextInt bound raised to the new
                                                        // case count, or its case is never chosen.
                                                        return;
                                                }
                                            }
                                        }, 3000L);

                                        // Run the watchdog after 65000ms
                                        new Handler().postDelayed(new ConnectionWatchdog(activity), 65000L);
                                    }
                                }, 500L);
                            }
                        }, 1500L);
                    }
                }, 1000L);
            }
        }, 1000L);
    }
}
