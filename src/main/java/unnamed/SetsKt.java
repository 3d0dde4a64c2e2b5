/*
 * Set difference and union helpers that build new sets in the receiver's iteration order and leave
 * both inputs unchanged.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

public class SetsKt {
    public static final <T> Set<T> minus(Set<? extends T> set, Iterable<? extends T> iterable) {
        Intrinsics.checkNotNullParameter(set, "<this>");
        Intrinsics.checkNotNullParameter(iterable, "elements");
        // Gives a Collection view of the elements, so isEmpty and contains can be used on them.
        Collection<?> other = CollectionsKt.convertToListIfNotCollection(iterable);
        // With nothing to remove, the result is a copy of the receiver made by
        // CollectionsKt.toSet.
        if (other.isEmpty()) {
            return CollectionsKt.toSet(set);
        }
        // When the other side is a Set, each receiver element is tested with its contains.
        // Otherwise the receiver is copied and removeAll drops the matching elements.
        if (other instanceof Set) {
            Set<T> linkedHashSet = new LinkedHashSet<>();
            for (T next : set) {
                if (!other.contains(next)) {
                    linkedHashSet.add(next);
                }
            }
            return linkedHashSet;
        }
        Set<T> set2 = new LinkedHashSet<>(set);
        set2.removeAll(other);
        return set2;
    }

    public static final <T> Set<T> plus(Set<? extends T> set, Iterable<? extends T> iterable) {
        Intrinsics.checkNotNullParameter(set, "<this>");
        Intrinsics.checkNotNullParameter(iterable, "elements");
        Number elementCount = CollectionsKt.collectionSizeOrNull(iterable);
        // With 3 in set and a known count of 5, the capacity is MapsKt.mapCapacity(8). With no known count, it
        // is MapsKt.mapCapacity(6).
        int capacity = MapsKt.mapCapacity((elementCount != null ? elementCount.intValue() + set.size() : set.size() * 2));
        Set<T> linkedHashSet = new LinkedHashSet<>(capacity);
        linkedHashSet.addAll(set);
        // Elements already present are skipped, and new ones are appended in the iterable's order.
        CollectionsKt.addAll(linkedHashSet, iterable);
        return linkedHashSet;
    }
}
