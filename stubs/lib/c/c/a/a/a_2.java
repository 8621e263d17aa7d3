package c.c.a.a;

/** Stand-in for the socket.io client's event emitter: only its listener type is called. */
public class a_2 {
	/** Listener of one event (socket.io's Emitter.Listener). */
	public interface a_3 {
		void a(Object... args);
	}
}
