/*
 * Adds a read-only range view to lists of this type. SubList stores a backing list plus an offset
 * and an exclusive end. It checks them against the source size once, then serves each index by
 * adding the offset. A subList of a view becomes a new view over the same backing list with
 * shifted bounds, so lookups never pass through more than one view. Factory.subList2 is a static
 * entry point that builds such a view.
 */
package unnamed;

import kotlin.jvm.internal.markers.KMappedMarker;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.collections.immutable.internal.ListImplementation;

import java.util.List;

public interface RangeList<E> extends List<E>, ExtendedCollection<E>, KMappedMarker {

	/** Read-only view of a range of a backing list. */
	final class SubList<E> extends kotlin.collections.AbstractList<E> implements RangeList<E> {
		public final RangeList<E> backingList;
		public final int offset;
		public final int end;
		public int size;

		public SubList(RangeList<? extends E> source, int offset, int end) {
			super();
			Intrinsics.checkNotNullParameter(source, "source");
			this.backingList = (RangeList<E>) source;
			this.offset = offset;
			this.end = end;
			// Bounds are checked against the source size only here, and size is never updated. A
			// backing list that shrinks later is not rechecked by this view.
			ListImplementation.checkRangeIndexes$kotlinx_collections_immutable(this.offset, this.end, source.size());
			this.size = this.end - this.offset;
		}

		@Override
		public int getSize() {
			return this.size;
		}

		@Override
		public RangeList<E> subList(int fromIndex, int toIndex) {
			ListImplementation.checkRangeIndexes$kotlinx_collections_immutable(fromIndex, toIndex, this.size);
			// For example, a view with offset 3 turns subList(1, 4) into a view of backing indices
			// 4 up to 7, with 7 excluded.
			return new SubList<>(this.backingList, this.offset + fromIndex, this.offset + toIndex);
		}

		@Override
		public E get(int index) {
			ListImplementation.checkElementIndex$kotlinx_collections_immutable(index, this.size);
			return this.backingList.get(this.offset + index);
		}
	}

	final class Factory {
		/** Returns a view of the given list between fromIndex and toIndex. */
		public static <E> RangeList<E> subList2(RangeList<? extends E> list, int fromIndex, int toIndex) {
			Intrinsics.checkNotNullParameter(list, "this");
			return new SubList<E>(list, fromIndex, toIndex);
		}
	}
}
