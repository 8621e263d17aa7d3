package c.b.a.a.a;

/** Stand-in for the in-app billing library's transaction details of one purchase. */
public class g_2 {
	/** purchase info */
	public final e_2 g;
	/** purchase token */
	public final String e;

	public g_2(e_2 info) {
		g = info;
		e = info.e == null ? null : info.e.i;
	}
}
