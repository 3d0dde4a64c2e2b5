/*
 * Presents the entries of a persistent hash map builder as a mutable set. Size, lookup, removal,
 * iteration and clearing all act directly on the shared builder, so changes made through this set
 * appear in the builder, and changes to the builder appear here. Adding entries is not supported.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.collections.immutable.implementations.immutableMap.AbstractMapBuilderEntries;
import kotlinx.collections.immutable.implementations.immutableMap.PersistentHashMapBuilder;
import kotlinx.collections.immutable.implementations.immutableMap.PersistentHashMapBuilderEntriesIterator;

import java.util.Iterator;
import java.util.Map;

public final class BuilderEntrySet<K, V> extends AbstractMapBuilderEntries<Map.Entry<K, V>, K, V> {
    public final PersistentHashMapBuilder<K, V> builder;

    public BuilderEntrySet(PersistentHashMapBuilder<K, V> builder) {
        super();
        Intrinsics.checkNotNullParameter(builder, "builder");
        this.builder = builder;
    }

    @Override
    public int getSize() {
        return this.builder.size();
    }

    @Override
    public boolean containsEntry(Map.Entry<? extends K, ? extends V> element) {
        Intrinsics.checkNotNullParameter(element, "element");
        // A non-null stored value is compared for equality with the entry's value. A null result
        // from get is ambiguous, so the entry then matches only if its value is null and the key
        // is present. For example, an absent key with a null entry value gives get null, then
        // containsKey false, so the result is false.
        V v = this.builder.get(element.getKey());
        Boolean boolValueOf = null;
        if (v != null) {
            boolValueOf = Boolean.valueOf(Intrinsics.areEqual(v, element.getValue()));
        }
        return boolValueOf == null ? element.getValue() == null && this.builder.containsKey(element.getKey()) : boolValueOf.booleanValue();
    }

    @Override
    public boolean removeEntry(Map.Entry<? extends K, ? extends V> element) {
        Intrinsics.checkNotNullParameter(element, "element");
        // The builder's two-argument remove deletes the key only while it still maps to the given
        // value.
        return this.builder.remove(element.getKey(), element.getValue());
    }

    @Override
    public Iterator<Map.Entry<K, V>> iterator() {
        return new PersistentHashMapBuilderEntriesIterator<>(this.builder);
    }

    @Override
    public boolean add(Map.Entry<K, V> entry) {
        Intrinsics.checkNotNullParameter(entry, "element");
        // A null entry fails the parameter check before the unsupported-operation error is thrown.
        throw new UnsupportedOperationException();
    }

    @Override
    public void clear() {
        this.builder.clear();
    }
}
