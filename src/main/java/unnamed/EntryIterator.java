package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public final class EntryIterator<K, V> extends TrieIteratorBase<K, V, Map.Entry<K, V>> {
    public final PersistentMapIterator<K, V> parentIterator;

    public EntryIterator(PersistentMapIterator<K, V> parentIterator) {
        super();
        Intrinsics.checkNotNullParameter(parentIterator, "parentIterator");
        this.parentIterator = parentIterator;
    }

    @Override
    public Map.Entry<K, V> next() {
        // The caller must check hasNext first.
        IterationChecks.assertTrue(hasNextKey());
        // each entry takes two buffer slots: key, then value
        setIndex(getIndex() + 2);
        // The entry is built with the parent iterator rather than with this one.
        return new MutableMapEntry<>(this.parentIterator, getBuffer()[getIndex() - 2], getBuffer()[getIndex() - 1]);
    }
}
