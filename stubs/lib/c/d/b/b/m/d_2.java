package c.d.b.b.m;

/** Stand-in for the tasks library's OnCompleteListener. */
public interface d_2<T> {
	void a(i<T> task);
}
