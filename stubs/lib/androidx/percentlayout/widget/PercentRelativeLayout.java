package androidx.percentlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/** Replacement for androidx's percent layout (not on Maven Central): a plain RelativeLayout. */
public class PercentRelativeLayout extends RelativeLayout {
	public PercentRelativeLayout(Context context) {
		super(context);
	}

	public PercentRelativeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
