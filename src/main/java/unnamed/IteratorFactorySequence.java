package unnamed;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;

public final class IteratorFactorySequence<T> implements Iterable<IndexedItem<T>> {
   public final Function0<Iterator<T>> iteratorSource;

   public IteratorFactorySequence(Function0<? extends Iterator<? extends T>> iteratorFactory) {
      Intrinsics.checkNotNullParameter(iteratorFactory, "iteratorFactory");
      this.iteratorSource = (Function0<Iterator<T>>)iteratorFactory;
   }

   @Override
   public Iterator<IndexedItem<T>> iterator() {
      return new SequenceIterator<>(this.iteratorSource.invoke());
   }
}
