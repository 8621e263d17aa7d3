package app.common.ui.dialog;

import android.app.Dialog;
import android.view.View;

/**
 * Sets up and shows a dialog in one call.
 */
public class DialogHelper {

	/**
	 * Gives the dialog its window feature, layout and cancelability, shows it and returns the view
	 * with the given id (the caller's close or cancel button).
	 */
	public static View prepareDialog(Dialog dialog, int windowFeature, int layoutRes, boolean cancelable, int viewId) {
		dialog.requestWindowFeature(windowFeature);
		dialog.setContentView(layoutRes);
		dialog.setCancelable(cancelable);
		dialog.show();
		return dialog.findViewById(viewId);
	}
}
