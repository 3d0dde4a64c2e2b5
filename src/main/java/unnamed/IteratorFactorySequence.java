/*
 * Iterable that pairs each element with its index. Every iterator() call invokes the stored
 * factory for a fresh source iterator and wraps it in Kotlin's IndexingIterator, so the sequence
 * can be traversed more than once, with indexes restarting at zero each time.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import kotlin.collections.IndexedValue;
import kotlin.collections.IndexingIterator;

public final class IteratorFactorySequence<T> implements Iterable<IndexedValue<T>> {
   public final Function0<Iterator<T>> iteratorSource;

   public IteratorFactorySequence(Function0<? extends Iterator<? extends T>> iteratorFactory) {
      Intrinsics.checkNotNullParameter(iteratorFactory, "iteratorFactory");
      this.iteratorSource = (Function0<Iterator<T>>)iteratorFactory;
   }

   @Override
   public Iterator<IndexedValue<T>> iterator() {
      return (Iterator) new IndexingIterator<>(this.iteratorSource.invoke());
   }
}
