package app.mainui;

/**
 * Static fields shared across screens; each is null until assigned.
 */
public class SessionHolder {

	public static c.c.a.c.a.l primarySocket;
	public static c.c.a.c.a.l secondarySocket;
	public static f.a.a.b_2 mainSession;
}
