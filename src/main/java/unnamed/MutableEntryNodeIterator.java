package unnamed;

import java.util.AbstractMap;
import java.util.Map;

import kotlinx.collections.immutable.implementations.immutableMap.TrieNodeBaseIterator;

/**
 * One trie level of PersistentMapIterator's path: hands out the node's entries, and a value set on
 * an entry is written through the owning iterator's put.
 */
public final class MutableEntryNodeIterator<K, V> extends TrieNodeBaseIterator<K, V, Map.Entry<K, V>> {
    private final PersistentMapIterator<K, V> parentIterator;

    public MutableEntryNodeIterator(PersistentMapIterator<K, V> parentIterator) {
        this.parentIterator = parentIterator;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Map.Entry<K, V> next() {
        setIndex(getIndex() + 2);
        Object[] buffer = getBuffer();
        return new AbstractMap.SimpleEntry<K, V>((K) buffer[getIndex() - 2], (V) buffer[getIndex() - 1]) {
            @Override
            public V setValue(V newValue) {
                V result = super.setValue(newValue);
                parentIterator.put(getKey(), newValue);
                return result;
            }
        };
    }
}
