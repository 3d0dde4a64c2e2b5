/*
 * Describes the kotlin.collections.LinkedHashMap type through its key and value descriptors, both
 * required to be non-null.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class LinkedHashMapDescriptor extends MapLikeDescriptor {

  public LinkedHashMapDescriptor(ElementDescriptor keyDesc, ElementDescriptor valueDesc) {
    super("kotlin.collections.LinkedHashMap", keyDesc, valueDesc, null);
    Intrinsics.checkNotNullParameter(keyDesc, "keyDesc");
    Intrinsics.checkNotNullParameter(valueDesc, "valueDesc");
  }

}
