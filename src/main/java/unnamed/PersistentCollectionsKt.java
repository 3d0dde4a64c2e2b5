/*
 * Factories for empty persistent collections: a vector-backed list and an insertion-ordered map
 * and set.
 */
package unnamed;

import androidx.compose.runtime.external.kotlinx.collections.immutable.PersistentList;
import androidx.compose.runtime.external.kotlinx.collections.immutable.PersistentMap;
import androidx.compose.runtime.external.kotlinx.collections.immutable.PersistentSet;
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.persistentOrderedMap.PersistentOrderedMap;
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.persistentOrderedSet.PersistentOrderedSet;

public final class PersistentCollectionsKt {
    public static final <E> PersistentList<E> persistentListOf() {
        return PersistentVectorUtils.emptyVector();
    }

    public static final <K, V> PersistentMap<K, V> persistentMapOf() {
        // The map and set use the ordered implementations, so iteration follows insertion order.
        return PersistentOrderedMap.Companion.<K, V>emptyOf$runtime_release();
    }

    public static final <E> PersistentSet<E> persistentSetOf() {
        return PersistentOrderedSet.Companion.<E>emptyOf$runtime_release();
    }
}
