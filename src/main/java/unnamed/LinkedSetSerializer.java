/*
 * kotlinx.serialization serializer for sets built as LinkedHashSet, so decoded elements keep their
 * encoded order. CollectionSerializer drives it: builder makes an empty set, insert adds each
 * decoded element, and toResult returns that builder unchanged as the set. toBuilder reuses a
 * LinkedHashSet input or copies any other set. The descriptor wraps the element descriptor.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.CollectionSerializer;
import kotlinx.serialization.internal.LinkedHashSetClassDesc;

import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashSet;
import java.util.Set;

public final class LinkedSetSerializer<E> extends CollectionSerializer<E, Set<? extends E>, LinkedHashSet<E>> {
   public final SerialDescriptor descriptor;

   public LinkedSetSerializer(KSerializer<E> eSerializer) {
      super(eSerializer);
      Intrinsics.checkNotNullParameter(eSerializer, "eSerializer");
      this.descriptor = new LinkedHashSetClassDesc(eSerializer.getDescriptor());
   }

   @Override
   public SerialDescriptor getDescriptor() {
      return this.descriptor;
   }

   @Override
   public LinkedHashSet<E> builder() {
      return new LinkedHashSet<>();
   }

   @Override
   public int builderSize(LinkedHashSet<E> set) {
      Intrinsics.checkNotNullParameter(set, "<this>");
      return set.size();
   }

   @Override
   public void insert(LinkedHashSet<E> set, int index, E element) {
      Intrinsics.checkNotNullParameter(set, "<this>");
      // index is ignored because a set has no positions. A duplicate element is dropped, so the
      // result can hold fewer elements than were encoded.
      set.add(element);
   }

   @Override
   public LinkedHashSet<E> toBuilder(Set<? extends E> set) {
      Intrinsics.checkNotNullParameter(set, "<this>");
      // A LinkedHashSet input is reused as is. Any other set is copied into a new LinkedHashSet in
      // its iteration order.
      LinkedHashSet linkedSet = set instanceof LinkedHashSet ? (LinkedHashSet)set : null;
      return linkedSet == null ? new LinkedHashSet<>(set) : linkedSet;
   }

   @Override
   public void checkCapacity(LinkedHashSet<E> set, int size) {
      // A LinkedHashSet has nothing to reserve up front, so this only checks for null.
      Intrinsics.checkNotNullParameter(set, "<this>");
   }

   @Override
   public Set<E> toResult(LinkedHashSet<E> set) {
      Intrinsics.checkNotNullParameter(set, "<this>");
      return set;
   }
}
