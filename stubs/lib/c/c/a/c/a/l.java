package c.c.a.c.a;

import c.c.a.a.a_2.a_3;

import io.socket.client.Socket;
import io.socket.emitter.Emitter;

/** Stand-in for the socket.io client's socket: hands on to io.socket:socket.io-client. */
public class l {
	public final Socket socket;
	/** connected */
	public volatile boolean b_4;

	public l(Socket socket) {
		this.socket = socket;
		Emitter.Listener state = new Emitter.Listener() {
			@Override
			public void call(Object... args) {
				b_4 = l.this.socket.connected();
			}
		};
		socket.on(Socket.EVENT_CONNECT, state);
		socket.on(Socket.EVENT_DISCONNECT, state);
	}

	/** on */
	public l c(String event, final a_3 listener) {
		socket.on(event, new Emitter.Listener() {
			@Override
			public void call(Object... args) {
				listener.a(args);
			}
		});
		return this;
	}

	/** emit; wrapped JSON objects are handed on as org.json objects */
	public l a(String event, Object... args) {
		Object[] plain = new Object[args.length];
		for (int i = 0; i < args.length; i++) {
			plain[i] = args[i] instanceof e.b.c_2 ? ((e.b.c_2) args[i]).json : args[i];
		}
		socket.emit(event, plain);
		return this;
	}

	/** connect */
	public l h() {
		socket.connect();
		return this;
	}

	/** disconnect */
	public l j() {
		socket.disconnect();
		b_4 = false;
		return this;
	}
}
