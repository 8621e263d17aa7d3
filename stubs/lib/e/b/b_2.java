package e.b;

/** Stand-in for the bundled JSON library's checked exception; hands on to org.json's. */
public class b_2 extends Exception {
	public b_2(Throwable cause) {
		super(cause.getMessage(), cause);
	}
}
