/*
 * Base for a set of map entries. It narrows contains and remove to Map.Entry arguments and
 * forwards them to doContains and doRemove, which subclasses implement against their own storage.
 * Arguments that are not entries return false without reaching the subclass, and so do null
 * arguments, since instanceof rejects null.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public abstract class MapEntryCollection<E extends Map.Entry<? extends K, ? extends V>, K, V> extends SizedAbstractSet<E> {
   public MapEntryCollection() {
   }

   public final boolean containsEntry(E element) {
      Intrinsics.checkNotNullParameter(element, "element");
      Object entry = element;
      if (!(element instanceof Map.Entry)) {
         entry = null;
      }

      // For any non-null E the instanceof test passes, so the result is exactly what doContains
      // returns.
      return ((Map.Entry)entry != null ? this.doContains((Map.Entry)element) : false) ? true : false;
   }

   public abstract boolean doContains(Map.Entry<? extends K, ? extends V> entry);

   public abstract boolean doRemove(Map.Entry<? extends K, ? extends V> entry);

   @Override
   public final boolean remove(Object object) {
      if (!(object instanceof Map.Entry)) {
         return false;
      } else {
         // The cast is unchecked, so an entry whose key or value types differ from K and V still
         // reaches doRemove.
         return this.removeEntry((E) object);
      }
   }

   public final boolean removeEntry(E element) {
      Intrinsics.checkNotNullParameter(element, "element");
      Object entry = element;
      if (!(element instanceof Map.Entry)) {
         entry = null;
      }

      return ((Map.Entry)entry != null ? this.doRemove((Map.Entry)element) : false) ? true : false;
   }

   @Override
   public final boolean contains(Object object) {
      if (!(object instanceof Map.Entry)) {
         return false;
      } else {
         // Same unchecked cast as remove, so doContains must tolerate entries of any key and value
         // types.
         return this.containsEntry((E) object);
      }
   }
}
