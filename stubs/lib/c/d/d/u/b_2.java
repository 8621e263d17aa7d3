package c.d.d.u;

/** Stand-in for Firebase's EventHandler: handles one published event. */
public interface b_2 {
	void a(Object event);
}
