package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashSet;
import java.util.Set;

/**
 * Decodes into a HashSet, so duplicate elements collapse and order is not kept.
 */
public final class HashSetSerializer<E> extends AbstractSerializer<E, Set<? extends E>, HashSet<E>> {
    public final ElementDescriptor descriptor;

    public HashSetSerializer(KSerializer<E> eSerializer) {
        super(eSerializer, null);
        Intrinsics.checkNotNullParameter(eSerializer, "eSerializer");
        this.descriptor = new HashSetDescriptor(eSerializer.getDescriptor());
    }

    @Override
    public ElementDescriptor getDescriptor() {
        return this.descriptor;
    }

    @Override
    public HashSet<E> builder() {
        return new HashSet<>();
    }

    @Override
    public int builderSize(HashSet<E> hashSet) {
        Intrinsics.checkNotNullParameter(hashSet, "<this>");
        return hashSet.size();
    }

    @Override
    public void insert(HashSet<E> hashSet, int index, E value) {
        Intrinsics.checkNotNullParameter(hashSet, "<this>");
        // The index is ignored. A duplicate value is dropped, so builderSize can be smaller than
        // the number of elements read.
        hashSet.add(value);
    }

    @Override
    public HashSet<E> toBuilder(Set<? extends E> set) {
        Intrinsics.checkNotNullParameter(set, "<this>");
        HashSet hashSet;
        // An existing HashSet is reused and may be modified in place. Any other Set is copied
        // first.
        if (set instanceof HashSet) {
            hashSet = (HashSet) set;
        } else {
            hashSet = null;
        }
        return hashSet == null ? new HashSet<>(set) : hashSet;
    }

    @Override
    public void checkCapacity(HashSet<E> hashSet, int size) {
        Intrinsics.checkNotNullParameter(hashSet, "<this>");
    }

    @Override
    public Set<E> toResult(HashSet<E> hashSet) {
        Intrinsics.checkNotNullParameter(hashSet, "<this>");
        return hashSet;
    }
}
