/*
 * ListIterator over a PersistentVectorBuilder that also supports add, remove and set. Elements
 * live in a trie under the builder's root plus a tail array: trieIterator walks positions before
 * the trie's limit, and tail elements are indexed by position minus that limit. Each operation
 * first compares expectedModCount with the builder's count and throws
 * ConcurrentModificationException on a mismatch. Its own changes read the count again and rebuild
 * the trie iterator. lastIndex holds the index of the last element returned; -1 blocks remove and
 * set.
 */
package unnamed;

import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.ranges.RangesKt;
import kotlinx.collections.immutable.implementations.immutableList.PersistentVectorBuilder;

import kotlin.jvm.internal.Intrinsics;

import java.util.ConcurrentModificationException;
import java.util.ListIterator;

public final class PersistentVectorIterator<T> extends ReadOnlyListIterator<T> implements ListIterator<T>, KMappedMarker {
   public final PersistentVectorBuilder<T> builder;
   public int lastIndex;
   public int expectedModCount;
   public PersistentTrieIterator<? extends T> trieIterator;

   public PersistentVectorIterator(PersistentVectorBuilder<T> builder, int index) {
      // The limit starts at the builder's size, and the position starts at index.
      super(index, builder.size());
      Intrinsics.checkNotNullParameter(builder, "builder");
      this.builder = builder;
      this.expectedModCount = builder.getModCount$kotlinx_collections_immutable();
      // No element has been returned yet, so remove and set are refused until next or previous
      // runs.
      this.lastIndex = -1;
      this.ensureBufferSet();
   }

   @Override
   public void add(T element) {
      this.checkForComodification();
      this.builder.add(this.getPosition(), element);
      // Moving past the inserted element means next returns the element that was at the old
      // position, and previous returns the new one.
      this.setPosition(this.getPosition() + 1);
      // add changes the size, so reset reads the limit and mod count again, clears lastIndex and
      // rebuilds the trie iterator.
      this.reset();
   }

   public final void checkForComodification() {
      if (this.expectedModCount != this.builder.getModCount$kotlinx_collections_immutable()) {
         throw new ConcurrentModificationException();
      }
   }

   public final void checkCanRemove() {
      // -1 means next or previous has not run since construction or the last add, remove or reset.
      if (this.lastIndex == -1) {
         throw new IllegalStateException();
      }
   }

   public final void reset() {
      this.setLimit(this.builder.size());
      this.expectedModCount = this.builder.getModCount$kotlinx_collections_immutable();
      this.lastIndex = -1;
      this.ensureBufferSet();
   }

   @Override
   public T next() {
      this.checkForComodification();
      this.requireNext();
      this.lastIndex = this.getPosition();
      PersistentTrieIterator<? extends T> trie = this.trieIterator;
      // A null trie iterator means the root is empty, so every element is in the tail and the
      // position indexes it directly.
      if (trie == null) {
         Object[] tail = this.builder.getTail$kotlinx_collections_immutable();
         int index = this.getPosition();
         this.setPosition(index + 1);
         return (T)tail[index];
      } else {
         if (trie.hasNext()) {
            this.setPosition(this.getPosition() + 1);
            return trie.next();
         } else {
            Object[] tail = this.builder.getTail$kotlinx_collections_immutable();
            int index = this.getPosition();
            this.setPosition(index + 1);
            return (T)tail[index - trie.getLimit()];
         }
      }
   }

   public final void ensureBufferSet() {
      Object[] buffer = this.builder.getRoot$kotlinx_collections_immutable();
      if (buffer == null) {
         this.trieIterator = null;
      } else {
         // rootLast is the tail offset for the current size. The trie iterator starts at the
         // position capped at rootLast, so a position inside the tail starts it at its end.
         int rootLast = PersistentVectorUtils.tailOffset(this.builder.size());
         int rootShift = RangesKt.coerceAtMost(this.getPosition(), rootLast);
         // For example, a root shift of 0 gives height 1 and a shift of 5 gives height 2.
         int height = this.builder.getRootShift$kotlinx_collections_immutable() / 5 + 1;
         PersistentTrieIterator<? extends T> trie = this.trieIterator;
         if (trie == null) {
            this.trieIterator = new PersistentTrieIterator<>(buffer, rootShift, rootLast, height);
         } else {
            Intrinsics.checkNotNull(trie);
            // The existing trie iterator is reset in place rather than replaced.
            trie.resetTo(buffer, rootShift, rootLast, height);
         }

      }
   }


   @Override
   public T previous() {
      this.checkForComodification();
      this.requirePrevious();
      this.lastIndex = this.getPosition() - 1;
      PersistentTrieIterator<? extends T> trie = this.trieIterator;
      Object[] tail;
      if (trie == null) {
         tail = this.builder.getTail$kotlinx_collections_immutable();
         this.setPosition(this.getPosition() - 1);
         return (T)tail[this.getPosition()];
      } else if (this.getPosition() > trie.getLimit()) {
         tail = this.builder.getTail$kotlinx_collections_immutable();
         this.setPosition(this.getPosition() - 1);
         return (T)tail[this.getPosition() - trie.getLimit()];
      } else {
         this.setPosition(this.getPosition() - 1);
         return trie.previous();
      }
   }

   @Override
   public void remove() {
      this.checkForComodification();
      this.checkCanRemove();
      this.builder.remove(this.lastIndex);
      // After next, lastIndex is one below the position, so the cursor moves back onto the removed
      // slot. After previous they are equal and the position stays.
      if (this.lastIndex < this.getPosition()) {
         this.setPosition(this.lastIndex);
      }

      this.reset();
   }

   @Override
   public void set(T element) {
      this.checkForComodification();
      this.checkCanRemove();
      this.builder.set(this.lastIndex, element);
      // set does not change the size, so the limit and lastIndex are kept and set can be called
      // again. The mod count is read again so later checks match the builder, and the trie
      // iterator is refreshed against the current root.
      this.expectedModCount = this.builder.getModCount$kotlinx_collections_immutable();
      this.ensureBufferSet();
   }
}
