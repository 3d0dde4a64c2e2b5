/*
 * Strict map lookup. Maps with a default return their implicit default. Other maps return the
 * stored value, including a stored null, and throw NoSuchElementException for a missing key.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;
import java.util.NoSuchElementException;

public class MapExtensionsKt {
    public static final <K, V> V getOrFail(Map<K, ? extends V> map, K key) {
        Intrinsics.checkNotNullParameter(map, "<this>");
        if (map instanceof MapWithDefault) {
            return (V) ((MapWithDefault) map).getOrImplicitDefault(key);
        }
        V value = map.get(key);
        // containsKey separates a stored null from a missing key.
        if (value != null || map.containsKey(key)) {
            return value;
        }
        throw new NoSuchElementException("Key " + key + " is missing in the map.");
    }
}
