package unnamed;

/**
 * Descriptor for a map type registered under the Kotlin HashMap name.
 */
public final class HashMapClassDesc extends MapLikeDescriptor {
   public HashMapClassDesc(ElementDescriptor keyDesc, ElementDescriptor valueDesc) {
      Intrinsics.h(keyDesc, "keyDesc");
      Intrinsics.h(valueDesc, "valueDesc");
      super("kotlin.collections.HashMap", keyDesc, valueDesc, null);
   }
}
