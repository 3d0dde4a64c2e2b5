/*
 * Entry iterator over a persistent hash map builder. hasNext, next and remove go to a
 * MapBuilderIterator, and put replaces a key's value through the same delegate. The delegate walks
 * the trie using eight node iterators, each of which holds a reference back to this wrapper.
 */
package unnamed;

import kotlin.jvm.internal.markers.KMappedMarker;
import kotlinx.collections.immutable.implementations.immutableMap.PersistentHashMapBuilder;
import kotlinx.collections.immutable.implementations.immutableMap.TrieNodeBaseIterator;

import java.util.Iterator;
import java.util.Map;

public final class PersistentMapIterator<K, V> implements Iterator<Map.Entry<K, V>>, KMappedMarker {
    public final MapBuilderIterator<K, V, Map.Entry<K, V>> delegate;

    @Override
    public boolean hasNext() {
        return this.delegate.hasNext();
    }

    @Override
    public Map.Entry<K, V> next() {
        return this.delegate.next();
    }

    @Override
    public void remove() {
        this.delegate.remove();
    }

    public final void put(K key, V value) {
        this.delegate.replaceValue(key, value);
    }

    public PersistentMapIterator(PersistentHashMapBuilder<K, V> builder) {
        // One node iterator per trie level.
        TrieNodeBaseIterator[] path = new TrieNodeBaseIterator[8];
        // All eight slots are filled before the delegate is built, so the path array handed over
        // contains no nulls.
        for (int i = 0; i < 8; i++) {
            path[i] = new MutableEntryNodeIterator<>(this);
        }
        // The builder and the filled path go to MapBuilderIterator, which does the traversal
        // itself.
        this.delegate = new MapBuilderIterator<>(builder, path);
    }
}
