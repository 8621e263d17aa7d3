package c.d.c.a;

import com.google.common.collect.LinkedListMultimap;
import com.google.common.collect.ListMultimap;

import java.util.List;
import java.util.Set;

/** Stand-in for the bundled multimap: a thin class handing on to Guava's LinkedListMultimap (keys keep their order). */
public class r<K, V> {
	public final ListMultimap<K, V> map = LinkedListMultimap.create();

	public boolean put(K key, V value) {
		return map.put(key, value);
	}

	/** the values under key, a live view: clearing it removes them */
	public List<V> get(K key) {
		return map.get(key);
	}

	public boolean containsKey(Object key) {
		return map.containsKey(key);
	}

	/** keys */
	public Set<K> c() {
		return map.keySet();
	}
}
