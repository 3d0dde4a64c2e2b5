/*
 * Stores items by integer index in an AtomicReferenceArray that grows on demand. get returns null
 * past the end, and set past the end copies into a larger array and publishes it through the
 * volatile field.
 */
package unnamed;

import kotlin.ranges.RangesKt;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class AtomicSparseArray<T> {

    private volatile AtomicReferenceArray<T> array;

    public AtomicSparseArray(int capacity) {
        array = new AtomicReferenceArray<>(capacity);
    }

    public final int capacity() {
        return array.length();
    }

    public final T get(int index) {
        AtomicReferenceArray<T> old = this.array;
        return index < old.length() ? old.get(index) : null;
    }

    public final void set(int index, T item) {
        AtomicReferenceArray<T> old = array;
        int oldSize = old.length();
        if (index < oldSize) {
            old.set(index, item);
        } else {
            // The new length is the larger of index + 1 and double the old length: from length 4,
            // set(5) gives 8 and set(20) gives 21.
            AtomicReferenceArray<T> next = new AtomicReferenceArray<>(RangesKt.coerceAtLeast(index + 1, oldSize * 2));
            for (int i = 0; i < oldSize; i++) {
                next.set(i, old.get(i));
            }
            next.set(index, item);
            array = next;
        }
    }
}
