/*
 * Keeps a handler list per event type; duplicates stay, and unsubscribe removes one.
 */
package com.google.firebase.events;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Stand-in for Firebase's event Subscriber: the handlers registered per event type. */
public class Subscriber {
	private final Map<Class<?>, List<EventHandler>> handlers = new HashMap<>();

	public synchronized void subscribe(Class<?> type, EventHandler handler) {
		List<EventHandler> list = handlers.get(type);
		if (list == null) handlers.put(type, list = new ArrayList<>());
		list.add(handler);
	}

	public synchronized void unsubscribe(Class<?> type, EventHandler handler) {
		List<EventHandler> list = handlers.get(type);
		if (list != null) list.remove(handler);
	}
}
