package c.d.b.b.a.b0;

/** Stand-in for the ads library's rewarded-ad load callback: since no ad ever loads, it is never called. */
public abstract class c_2 {
}
