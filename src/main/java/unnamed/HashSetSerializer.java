/*
 * Serializes sets through the kotlinx.serialization collection machinery, with a HashSet acting as
 * both the mutable builder during decoding and the final result. The base collection serializer
 * creates or reuses a builder, inserts each decoded element and then converts the builder into the
 * result; this class supplies those steps for HashSet. The descriptor wraps the element
 * serializer's descriptor so formats see a hash-set kind.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.CollectionSerializer;
import kotlinx.serialization.internal.HashSetClassDesc;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashSet;
import java.util.Set;

public final class HashSetSerializer<E> extends CollectionSerializer<E, Set<? extends E>, HashSet<E>> {
    public final SerialDescriptor descriptor;

    public HashSetSerializer(KSerializer<E> eSerializer) {
        super(eSerializer);
        Intrinsics.checkNotNullParameter(eSerializer, "eSerializer");
        // Built once here and returned by getDescriptor, so every call sees the same descriptor
        // instance.
        this.descriptor = new HashSetClassDesc(eSerializer.getDescriptor());
    }

    @Override
    public SerialDescriptor getDescriptor() {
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
        // The index is ignored because a set has no positions; a duplicate element is silently
        // dropped by add.
        hashSet.add(value);
    }

    @Override
    public HashSet<E> toBuilder(Set<? extends E> set) {
        Intrinsics.checkNotNullParameter(set, "<this>");
        HashSet hashSet;
        // An existing HashSet is returned itself, not copied; any other set is copied into a new
        // HashSet.
        if (set instanceof HashSet) {
            hashSet = (HashSet) set;
        } else {
            hashSet = null;
        }
        return hashSet == null ? new HashSet<>(set) : hashSet;
    }

    @Override
    public void checkCapacity(HashSet<E> hashSet, int size) {
        // A HashSet needs no capacity reserved here, so the size hint is ignored.
        Intrinsics.checkNotNullParameter(hashSet, "<this>");
    }

    @Override
    public Set<E> toResult(HashSet<E> hashSet) {
        Intrinsics.checkNotNullParameter(hashSet, "<this>");
        // The builder is the result as-is; no copy is made.
        return hashSet;
    }
}
