package b.f.c.b;

import android.content.Context;
import android.graphics.Typeface;

/** Stand-in for the support library's font lookup: hands on to Resources.getFont. */
public class g_2 {
	public static Typeface a(Context context, int id) {
		return context.getResources().getFont(id);
	}
}
