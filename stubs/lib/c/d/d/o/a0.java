package c.d.d.o;

/** Stand-in for Firebase auth's signed-in user: a plain class, nobody signs in here. */
public class a0 {
}
