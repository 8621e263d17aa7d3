package c.d.b.b.m;

/** Stand-in for the Play services tasks library's Task: the result of work that completes later. */
public abstract class i<T> {
	/** isSuccessful */
	public abstract boolean l();

	/** getResult */
	public abstract T h();
}
