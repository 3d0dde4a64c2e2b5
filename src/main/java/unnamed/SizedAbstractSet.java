/*
 * Mutable set base whose size is final and always delegates to the subclass's computeSize.
 */
package unnamed;

import kotlin.jvm.internal.markers.KMutableSet;

import java.util.AbstractSet;
import java.util.Set;

public abstract class SizedAbstractSet<E> extends AbstractSet<E> implements Set<E>, KMutableSet {
   public abstract int computeSize();

   @Override
   public final int size() {
      return this.computeSize();
   }
}
