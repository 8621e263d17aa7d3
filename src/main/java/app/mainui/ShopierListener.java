package app.mainui;

import android.app.Dialog;
import android.view.View;

import com.braravik.magicanvil.MainActivity;

/**
 * ShopierListener - Shopier store button.
 *
 * Calls openCreditShop("1", "0", "1"), then dismisses the dialog. Credit "1" opens the Shopier
 * store page itself; there is no Google sale ("0").
 */
public class ShopierListener implements View.OnClickListener {

    public final MainActivity activity;
    public final Dialog dialog;

    public ShopierListener(MainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        activity.openCreditShop("1", "0", "1");
        dialog.dismiss();
    }
}
