package c.c.a.c.a;

import io.socket.client.IO;

import java.net.URISyntaxException;

/** Stand-in for the socket.io client's factory: hands on to io.socket:socket.io-client. */
public class b_2 {
	/** Connection options. */
	public static class a_2 {
		/** query string */
		public String l;
		/** reconnection */
		public boolean m = true;
		/** timeout in ms */
		public long n = 20000;
	}

	public static l a(String uri, a_2 options) throws URISyntaxException {
		IO.Options real = new IO.Options();
		real.query = options.l;
		real.reconnection = options.m;
		real.timeout = options.n;
		real.forceNew = true;
		// straight to WebSocket: the stand-in server's library ends the client's long poll once when the
		// upgrade starts, and a client whose next poll is already out then never finishes the upgrade,
		// holding its requests back for good
		real.transports = new String[] {"websocket"};
		return new l(IO.socket(uri, real));
	}
}
