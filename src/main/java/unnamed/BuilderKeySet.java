/*
 * Mutable key-set view backed by a persistent ordered map builder. Every operation except add
 * reads or changes the builder itself, so changes show through in both directions. Iteration
 * follows the builder's key order through the library's keys iterator.
 */
package unnamed;

import kotlin.collections.AbstractMutableSet;
import kotlinx.collections.immutable.implementations.persistentOrderedMap.PersistentOrderedMapBuilder;
import kotlinx.collections.immutable.implementations.persistentOrderedMap.PersistentOrderedMapBuilderKeysIterator;

import java.util.Iterator;
import java.util.Set;

public final class BuilderKeySet<K, V> extends AbstractMutableSet<K> implements Set<K> {
    public final PersistentOrderedMapBuilder<K, V> builder;

    public BuilderKeySet(PersistentOrderedMapBuilder<K, V> orderedMapBuilder) {
        this.builder = orderedMapBuilder;
    }

    /**
     * Throws because a key alone has no value to put into the map.
     */
    @Override
    public boolean add(K k) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int getSize() {
        return this.builder.size();
    }

    @Override
    public Iterator<K> iterator() {
        return new PersistentOrderedMapBuilderKeysIterator<>(this.builder);
    }

    @Override
    public void clear() {
        this.builder.clear();
    }

    @Override
    public boolean contains(Object obj) {
        return this.builder.containsKey(obj);
    }

    @Override
    public boolean remove(Object obj) {
        // containsKey is checked first because remove returns the removed value, which may be
        // null, so its result cannot tell whether the key was present.
        if (!this.builder.containsKey(obj)) {
            return false;
        }
        this.builder.remove(obj);
        return true;
    }
}
