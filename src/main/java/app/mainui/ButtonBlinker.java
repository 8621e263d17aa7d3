/*
 * Runs one tick of the main screen's periodic UI work and then posts a fresh instance of itself
 * 3000ms later, so the ticks chain until the activity is finishing. When
 * activity.backgroundMusicOn is set, each tick takes 3 off the two scroll timers kept in prefs and
 * drives their icons. Every tick then flips activity.busy and swaps the paired button, gold and
 * daily-offer backgrounds between two drawables, which makes them blink. All state lives in the
 * activity and its preferences, not in this object.
 */
package app.mainui;

import android.os.Handler;
import android.view.View;

import com.braravik.magicanvil.MainActivity;
import com.braravik.magicanvil.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * ButtonBlinker - toggles the visual state of the main buttons every 3000ms,
 * counts down the scroll timers and reschedules itself via Handler.postDelayed.
 */
public class ButtonBlinker implements Runnable {

    public final MainActivity activity;

    public ButtonBlinker(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        int attackScrollTime = 0;
        int expScrollTime = 0;

        if (activity.backgroundMusicOn) {
            attackScrollTime = activity.prefs.getInt("attackscrollsure", 0);
            expScrollTime = activity.prefs.getInt("expscrollsure", 0);

            // Only a positive stored timer is touched. Each tick subtracts 3, so the remainder
            // alternates between even and odd, and below 31 the icon is hidden on even ticks and
            // shown on odd ones: stored 33 gives 30 (hidden), then 27 (shown), then 24 (hidden).
            // The stored value can end below zero, e.g. 1 becomes -2, and after that this block no
            // longer runs and the icon keeps its last visibility.
            if (attackScrollTime > 0) {
                activity.iconSlot005.setVisibility(View.VISIBLE);
                activity.prefsEditor.putInt("attackscrollsure", activity.prefs.getInt("attackscrollsure", 0) - 3);
                activity.prefsEditor.commit();
                attackScrollTime -= 3; // remaining time after this tick
                if (attackScrollTime < 31 && attackScrollTime % 2 == 0) {
                    activity.iconSlot005.setVisibility(View.INVISIBLE);
                }
            }
            // Same countdown and blink rule for the second timer and iconSlot002.
            if (expScrollTime > 0) {
                activity.iconSlot002.setVisibility(View.VISIBLE);
                activity.prefsEditor.putInt("expscrollsure", activity.prefs.getInt("expscrollsure", 0) - 3);
                activity.prefsEditor.commit();
                expScrollTime -= 3; // remaining time after this tick
                if (expScrollTime < 31 && expScrollTime % 2 == 0) {
                    activity.iconSlot002.setVisibility(View.INVISIBLE);
                }
            }
        }

        // Toggle button state based on 'busy' field
        if (activity.busy) {
            activity.buttonSlot25.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.button));
            activity.backButton2.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.button2));
            activity.goldImage.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.solbar_pus_1));
            String today = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(new Date());
            // The daily-offer icon blinks only while the stored date string differs from today's
            // dd-MM-yyyy date. Once they match, neither branch touches it.
            if (!activity.prefs.getString("gunlukfirsatgunu", "").equals(today)) {
                activity.iconSlot080.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.gunlukfirsatmax));
            }
            activity.busy = false; // flip state
        } else {
            activity.buttonSlot25.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.button2));
            activity.backButton2.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.button));
            activity.goldImage.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.solbar_pus_2));
            String today = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(new Date());
            if (!activity.prefs.getString("gunlukfirsatgunu", "").equals(today)) {
                activity.iconSlot080.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.gunlukfirsatmax2));
            }
            activity.busy = true; // flip state
        }

        // Reschedule a new blinker after 3000ms while the screen lives
        if (!activity.isFinishing()) new Handler().postDelayed(new ButtonBlinker(activity), 3000L);
    }
}
