package app.mainui;

import android.app.Dialog;
import android.view.View;

import com.braravik.magicanvil.MainActivity;

/**
 * Credit400Listener - 400 credit purchase button.
 *
 * Calls openCreditShop("400", "7,49TL", "0"), then dismisses the dialog. The prices are not known
 * from the first commit; they follow the steps of the 800 and 1600 packs. Shopier has no 400 pack
 * (no shop address for it), so "0" shows "Satış yok".
 */
public class Credit400Listener implements View.OnClickListener {

    public final MainActivity activity;
    public final Dialog dialog;

    public Credit400Listener(MainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        activity.openCreditShop("400", "7,49TL", "0");
        dialog.dismiss();
    }
}
