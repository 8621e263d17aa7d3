package c.d.d.w;

/** Stand-in for Firebase's InstanceIdResult. */
public class o {
	private final String token;

	public o(String token) {
		this.token = token;
	}

	/** getToken */
	public String a() {
		return token;
	}
}
