/*
 * Descriptor for the kotlin.collections.HashMap type; it passes the key and value element
 * descriptors to MapLikeDescriptor under that type name.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class HashMapClassDesc extends MapLikeDescriptor {
   public HashMapClassDesc(ElementDescriptor keyDesc, ElementDescriptor valueDesc) {
      Intrinsics.checkNotNullParameter(keyDesc, "keyDesc");
      Intrinsics.checkNotNullParameter(valueDesc, "valueDesc");
      super("kotlin.collections.HashMap", keyDesc, valueDesc, null);
   }
}
