package f.a.a;

/**
 * Stand-in for the helper that decodes the code's hidden strings. It decodes nothing: {@link #b}
 * returns its argument unchanged.
 */
public class b_2 {
	public static b_2 c(String key, String salt, byte[] iv) {
		return new b_2();
	}

	public String b(String s) {
		return s;
	}
}
