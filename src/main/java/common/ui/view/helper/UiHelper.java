package common.ui.view.helper;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.EditText;

import app.common.ui.dialog.DialogHelper;

/**
 * Small helpers for building resource names and finding views and drawables by name.
 */
public class UiHelper {

	public static StringBuilder builderOf(String start) {
		return new StringBuilder(start);
	}

	/** Appends index and suffix to the builder's text. */
	public static String appendIndex(StringBuilder builder, int index, String suffix) {
		return builder.append(index).append(suffix).toString();
	}

	/** prefix + index + suffix, e.g. "item2_icon". */
	public static String indexedName(String prefix, int index, String suffix) {
		return prefix + index + suffix;
	}

	/** prefix + index, e.g. "kart3". */
	public static String indexedKey(String prefix, int index) {
		return prefix + index;
	}

	/**
	 * The resource of the given type and name in the app's package, looked up in lookup and loaded
	 * from res.
	 */
	public static Drawable drawableByName(Context context, Resources lookup, String name, String type, Resources res) {
		return res.getDrawable(lookup.getIdentifier(name, type, context.getPackageName()));
	}

	/** The dialog's view whose id has the given name. */
	public static View findDialogView(Context context, Resources res, String name, String type, Dialog dialog) {
		return dialog.findViewById(res.getIdentifier(name, type, context.getPackageName()));
	}

	/** Sets the drawable as the view's background. */
	public static void setDrawable(Activity activity, int drawableId, View view) {
		view.setBackgroundDrawable(activity.getResources().getDrawable(drawableId));
	}

	/** Length of the field's text as typed, spaces included. */
	public static int textLength(EditText field) {
		return field.getText().length();
	}

	/** Gives the dialog its window feature, layout and cancelability, shows it and returns its view with the given id. */
	public static View setUpDialog(Dialog dialog, int windowFeature, int layoutId, boolean cancelable, int viewId) {
		return DialogHelper.prepareDialog(dialog, windowFeature, layoutId, cancelable, viewId);
	}
}
