package unnamed;

import com.google.common.collect.Maps;

import java.util.Collections;
import java.util.Map;

/**
 * Utility class for creating unmodifiable Maps.
 *
 * @param <K> Type of keys contained in final Map.
 * @param <V> Type of associated values contained in final Map.
 */
public final class MapBuilder<K, V> {

    public final Map<K, V> map;

    public static <K, V> MapBuilder<K, V> builder(int initialCapacity) {
        return new MapBuilder<K, V>(initialCapacity);
    }

    public MapBuilder(int initialCapacity) {
        this.map = Maps.newLinkedHashMapWithExpectedSize(initialCapacity);
    }

    /** Returns an unmodifiable view of this map. */
    public Map<K, V> build() {
        // An empty builder yields the shared empty map; otherwise a read-only view of the live map
        // is returned, so later put calls still show through it.
        return map.isEmpty() ? Collections.<K, V>emptyMap() : Collections.unmodifiableMap(map);
    }

    public MapBuilder<K, V> put(K key, V value) {
        map.put(key, value);
        return this;
    }
}
