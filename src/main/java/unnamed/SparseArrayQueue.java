/*
 * Stores values keyed by non-decreasing ints and looks up the value whose span covers a key: the
 * entry with the largest key not above it. currentIndex is a cursor, -1 when empty, that getAt
 * moves step by step from its last position, so nearby lookups are cheap. Every value that is
 * dropped or replaced is handed to the consumer first.
 */
package unnamed;

import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.Assertions;
import android.util.SparseArray;

/**
 * Values ordered by integer key, backed by a {@link SparseArray}.
 *
 * @param <V> type of the inner {@link SparseArray} values.
 */
public final class SparseArrayQueue<V> {
    public final Consumer<V> consumer;
    public final SparseArray<V> values = new SparseArray<>();
    public int currentIndex;

    public SparseArrayQueue(Consumer<V> consumer) {
        this.consumer = consumer;
        currentIndex = -1;
    }

    public void append(int key, V value) {
        if (currentIndex == -1) {
            // A reset cursor must mean the array is empty.
            Assertions.checkState(values.size() == 0);
            currentIndex = 0;
        }
        if (values.size() > 0) {
            int lastKey = values.keyAt(values.size() - 1);
            Assertions.checkArgument(key >= lastKey);
            // An equal key replaces the last value: the old value goes to the consumer, and
            // SparseArray.append with an existing key overwrites it.
            if (lastKey == key) consumer.accept(values.valueAt(values.size() - 1));
        }
        values.append(key, value);
    }

    public void flush() {
        for (int i = 0; i < values.size(); i++) {
            consumer.accept(values.valueAt(i));
        }
        currentIndex = -1;
        values.clear();
    }

    public void removeAfter(int key) {
        int index;
        for (index = values.size() - 1; index >= 0 && key < values.keyAt(index); index--) {
            consumer.accept(values.valueAt(index));
            values.removeAt(index);
        }
        // Removes entries from the end whose key is greater than the argument, then clamps the
        // cursor or resets it to -1 when nothing is left.
        currentIndex = values.size() > 0 ? Math.min(currentIndex, values.size() - 1) : -1;
    }

    public void removeBefore(int key) {
        int index = 0;
        // Keeps the entry whose span covers the key, and never removes the last entry. For
        // example, keys 0, 10, 20 with removeBefore(15) drop only 0, leaving 10 and 20.
        while (index < values.size() - 1 && key >= values.keyAt(index + 1)) {
            consumer.accept(values.valueAt(index));
            values.removeAt(index);
            if (currentIndex > 0) currentIndex--;
        }
    }

    public V getAt(int key) {
        // Requires a non-empty queue. With keys 0, 10, 20, getAt(15) returns the value at 10, and
        // getAt(-5) returns the value at 0.
        if (currentIndex == -1) currentIndex = 0;

        while (currentIndex > 0 && key < values.keyAt(currentIndex)) currentIndex--;
        while (currentIndex < values.size() - 1 && key >= values.keyAt(currentIndex + 1)) currentIndex++;
        return values.valueAt(currentIndex);
    }

    public V peekLast() {
        return values.valueAt(values.size() - 1);
    }

    public boolean isEmpty() {
        return values.size() == 0;
    }
}
