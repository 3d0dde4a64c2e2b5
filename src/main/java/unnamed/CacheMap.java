package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Map that also indexes its nodes by key in a HashMap for direct lookup.
 */
public class CacheMap<K, V> extends LinkedEntryMap<K, V> {
	public HashMap<K, Node<K, V>> cache;

	public CacheMap() {
		super();

		this.cache = new HashMap<K, Node<K, V>>();
	}

	@Override
	public Node<K, V> findNode(K key) {
		return this.cache.get(key);
	}

	public boolean contains(K key) {
		return this.cache.containsKey(key);
	}

	@Override
	public V getOrPut(K key, V value) {
		Node<K, V> entry = this.findNode(key);

		// An existing key keeps its old value; put does not overwrite and returns the stored
		// value.
		if (entry != null) {
			return entry.value;
		}
		this.cache.put(key, this.addLast(key, value));
		return null;
	}

	@Override
	public V removeKey(K key) {
		V value = super.removeKey(key);

		// The index entry is dropped too so contains and findNode agree with the map.
		this.cache.remove(key);
		return value;
	}

	public Map.Entry<K, V> getEntry(K key) {
		if (this.contains(key)) {
			// Returns the node for this key.
			return this.cache.get(key);
		} else {
			return null;
		}
	}
}
