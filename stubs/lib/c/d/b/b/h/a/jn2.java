package c.d.b.b.h.a;

import java.util.HashSet;

/** Stand-in for the ads library's ad request builder. */
public class jn2 {
	/** test device ids */
	public final HashSet<String> d = new HashSet<>();
}
