/*
 * Wraps an iterator so each element comes back as an IndexedValue paired with its zero-based
 * position, counted by calls to next; removal is refused.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IndexedValue;
import kotlin.jvm.internal.markers.KMappedMarker;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;

public final class IndexingIterator<T> implements Iterator<IndexedValue<? extends T>>, KMappedMarker {
    public final Iterator<T> iterator;
    public int index;

    public IndexingIterator(Iterator<? extends T> iterator) {
        Intrinsics.checkNotNullParameter(iterator, "iterator");
        this.iterator = (Iterator<T>) iterator;
    }

    @Override
    public final IndexedValue<T> next() {
        // The counter advances before the overflow check and before the wrapped next runs. Past
        // Integer.MAX_VALUE elements it wraps negative, and throwIndexOverflow throws instead of
        // returning a negative index.
        int index = this.index;
        this.index = index + 1;
        if (index < 0) {
            CollectionsKt.throwIndexOverflow();
        }
        return new IndexedValue<T>(index, iterator.next());
    }

    @Override
    public final boolean hasNext() {
        return iterator.hasNext();
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
