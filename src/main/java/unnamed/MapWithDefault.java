package unnamed;

import java.util.Map;

/**
 * A map that answers a key it lacks with its own default value (the shape of Kotlin's
 * MapWithDefault, which is not public).
 */
public interface MapWithDefault<K, V> extends Map<K, V> {
    V getOrImplicitDefault(K key);
}
