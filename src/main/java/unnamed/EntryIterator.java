/*
 * Walks the key/value buffer of a trie node and wraps each pair in a MutableMapEntry that also
 * holds the parent builder-entries iterator.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.PersistentHashMapBuilderEntriesIterator;
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.TrieNodeBaseIterator;

import java.util.Map;

public final class EntryIterator<K, V> extends TrieNodeBaseIterator<K, V, Map.Entry<K, V>> {
    public final PersistentHashMapBuilderEntriesIterator<K, V> parentIterator;

    public EntryIterator(PersistentHashMapBuilderEntriesIterator<K, V> parentIterator) {
        super();
        Intrinsics.checkNotNullParameter(parentIterator, "parentIterator");
        this.parentIterator = parentIterator;
    }

    @Override
    public Map.Entry<K, V> next() {
        assert hasNextKey();
        // each entry takes two buffer slots: key, then value
        setIndex(getIndex() + 2);
        // After the index moves on by two, getIndex() - 2 is the key slot and getIndex() - 1 the
        // value slot; e.g. index 4 becomes 6, and slots 4 and 5 are read.
        return new MutableMapEntry<>(this.parentIterator, (K) getBuffer()[getIndex() - 2], (V) getBuffer()[getIndex() - 1]);
    }
}
