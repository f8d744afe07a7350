package flm.b4a.cache;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/** Size-bounded LRU cache: the least recently used entries go once the summed sizeOf exceeds maxSize. */
public class MemoryCache<K, V> {
	private final LinkedHashMap<K, V> map = new LinkedHashMap<K, V>(16, 0.75f, true);
	private final int maxSize;
	private int size, putCount, evictionCount, hitCount, missCount;

	public MemoryCache(int maxSize) {
		this.maxSize = maxSize;
	}

	/** Size of one value, in the unit of maxSize; 1 unless overridden. */
	protected int sizeOf(Object value) {
		return 1;
	}

	public synchronized V get(K key) {
		V v = map.get(key);
		if (v != null) hitCount++; else missCount++;
		return v;
	}

	public synchronized V put(K key, V value) {
		if (key == null || value == null) throw new NullPointerException("key == null || value == null");
		putCount++;
		size += sizeOf(value);
		V old = map.put(key, value);
		if (old != null) size -= sizeOf(old);
		trimToSize(maxSize);
		return old;
	}

	public synchronized V remove(K key) {
		V old = map.remove(key);
		if (old != null) size -= sizeOf(old);
		return old;
	}

	public synchronized boolean contains(K key) {
		return map.containsKey(key);
	}

	/** Evicts the eldest entries until size is at most max; -1 empties the cache. */
	public synchronized void trimToSize(int max) {
		Iterator<V> it = map.values().iterator();
		while (size > max && it.hasNext()) {
			size -= sizeOf(it.next());
			it.remove();
			evictionCount++;
		}
		if (size < 0 || (map.isEmpty() && size != 0)) throw new IllegalStateException(getClass().getName() + ".sizeOf() is reporting inconsistent results");
	}

	/** Copy of the entries, least recently used first. */
	public synchronized Map<K, V> snapshot() {
		return new LinkedHashMap<K, V>(map);
	}

	public synchronized int size() { return size; }
	public synchronized int evictionCount() { return evictionCount; }
	public synchronized int hitCount() { return hitCount; }
	public synchronized int missCount() { return missCount; }
	public synchronized int putCount() { return putCount; }
}
