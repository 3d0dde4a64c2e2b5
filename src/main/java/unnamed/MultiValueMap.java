/*
 * A Map whose values are lists, with add taking a single value per key.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public interface MultiValueMap<K, V> extends Map<K, List<V>> {
    void add(K k, V v);
}
