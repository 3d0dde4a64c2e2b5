/*
 * Index helpers for a persistent vector stored as a trie of 32-slot arrays, plus an empty-vector
 * factory.
 */
package unnamed;

import androidx.compose.runtime.external.kotlinx.collections.immutable.PersistentList;
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableList.UtilsKt;

public final class PersistentVectorUtils {
    /* this part of the class implements factory functions and utilities */

    public static final <E> PersistentList<E> emptyVector() {
        return UtilsKt.persistentVectorOf();
    }

    public static final Object[] newLeafArray(Object element) {
        Object array[] = new Object[32];
        array[0] = element;
        return array;
    }

    public static final int indexAtShift(int index, int shift) {
        // Takes the 5-bit slice of index at shift: indexAtShift(100, 5) = (100 >> 5) & 31 = 3.
        return (index >> shift) & 0x1f;
    }

    public static final int tailOffset(int size) {
        // Start of the last 32-element chunk: tailOffset(70) = 69 & ~31 = 64, and tailOffset(32) =
        // 0.
        return (size - 1) & ~0x1f;
    }
}
