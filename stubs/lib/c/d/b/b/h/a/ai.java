package c.d.b.b.h.a;

import c.d.b.b.a.b0.c_2;

/** Stand-in for the ads library's wrapper that hands load results on to a rewarded-ad load callback. */
public class ai {
	public final c_2 callback;

	public ai(c_2 callback) {
		this.callback = callback;
	}
}
