/*
 * Static fields share two sockets and a mainSession object across screens.
 */
package app.mainui;

import io.socket.client.Socket;

public class SessionHolder {

	public static Socket primarySocket;
	public static Socket secondarySocket;
	public static f.a.a.b_2 mainSession;
}
