package c.d.b.b.h.a;

import java.util.HashSet;
import java.util.Set;

/** Stand-in for the ads library's ad request, built from a jn2. */
public class gn2 {
	public final Set<String> testDevices;

	public gn2(jn2 builder) {
		testDevices = new HashSet<>(builder.d);
	}
}
