/*
 * Keeps the activity and the dialog passed in at construction. A click hands fixed credit and
 * price strings to openCreditShop and only then dismisses the dialog, so the shop call runs while
 * the dialog is still showing.
 */
package app.mainui;

import android.app.Dialog;
import android.view.View;

import com.braravik.magicanvil.MainActivity;

/**
 * SmallCoinPurchaseListener - 800 credit purchase button.
 *
 * Calls openCreditShop("800", "13,49TL", "11,49TL"), then dismisses the dialog.
 */
public class SmallCoinPurchaseListener implements View.OnClickListener {

    public final MainActivity activity;
    public final Dialog dialog;

    public SmallCoinPurchaseListener(MainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        activity.openCreditShop("800", "13,49TL", "11,49TL");
        dialog.dismiss();
    }
}
