package c.d.d.u;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Stand-in for Firebase's event Subscriber: the handlers registered per event type. */
public class d {
	private final Map<Class<?>, List<b_2>> handlers = new HashMap<>();

	/** subscribe */
	public synchronized void a(Class<?> type, b_2 handler) {
		List<b_2> list = handlers.get(type);
		if (list == null) handlers.put(type, list = new ArrayList<>());
		list.add(handler);
	}

	/** unsubscribe */
	public synchronized void c(Class<?> type, b_2 handler) {
		List<b_2> list = handlers.get(type);
		if (list != null) list.remove(handler);
	}
}
