/*
 * Ordered, growable list of name/value pairs that can be consumed as a Kotlin sequence.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.Sequence;

public final class NameValueList implements Sequence<unnamed.ValueElement> {
   /**
    * Keeps duplicates in insertion order. iterator returns the live list iterator, so adding while
    * iterating throws ConcurrentModificationException.
    */
   public final List<unnamed.ValueElement> entries = new ArrayList();

   public final void add(String name, Object value) {
      // The name must not be null; the value may be null.
      Intrinsics.checkNotNullParameter(name, "name");
      this.entries.add(new unnamed.ValueElement(name, value));
   }

   @Override
   public Iterator<unnamed.ValueElement> iterator() {
      return this.entries.iterator();
   }
}
