package app.mainui;

import android.app.Dialog;
import android.view.View;

import com.braravik.magicanvil.MainActivity;

/**
 * Credit3200Listener - 3200 credit purchase button.
 *
 * Calls openCreditShop("3200", "49,99TL", "41,99TL"), then dismisses the dialog. The prices are
 * not known from the first commit; they follow the steps of the 800 and 1600 packs.
 */
public class Credit3200Listener implements View.OnClickListener {

    public final MainActivity activity;
    public final Dialog dialog;

    public Credit3200Listener(MainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        activity.openCreditShop("3200", "49,99TL", "41,99TL");
        dialog.dismiss();
    }
}
