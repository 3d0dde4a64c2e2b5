package unnamed;

import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.PersistentHashMapBuilderEntriesIterator;

import java.util.AbstractMap;

/** A map entry handed out by EntryIterator: setting its value writes through to the builder's iterator. */
public final class MutableMapEntry<K, V> extends AbstractMap.SimpleEntry<K, V> {
    private final PersistentHashMapBuilderEntriesIterator<K, V> parentIterator;

    public MutableMapEntry(PersistentHashMapBuilderEntriesIterator<K, V> parentIterator, K key, V value) {
        super(key, value);
        this.parentIterator = parentIterator;
    }

    @Override
    public V setValue(V newValue) {
        V result = super.setValue(newValue);
        parentIterator.setValue(getKey(), newValue);
        return result;
    }
}
