package app.mainui;

import android.app.Dialog;
import android.view.View;

import com.braravik.magicanvil.MainActivity;

/**
 * Credit6400Listener - 6400 credit purchase button.
 *
 * Calls openCreditShop("6400", "94,99TL", "79,99TL"), then dismisses the dialog. The prices are
 * not known from the first commit; they follow the steps of the 800 and 1600 packs.
 */
public class Credit6400Listener implements View.OnClickListener {

    public final MainActivity activity;
    public final Dialog dialog;

    public Credit6400Listener(MainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        activity.openCreditShop("6400", "94,99TL", "79,99TL");
        dialog.dismiss();
    }
}
