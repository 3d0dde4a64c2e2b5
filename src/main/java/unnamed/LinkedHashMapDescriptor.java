package unnamed;

public final class LinkedHashMapDescriptor extends MapLikeDescriptor {

  public LinkedHashMapDescriptor(ElementDescriptor keyDesc, ElementDescriptor valueDesc) {
    // Java requires the super call first, so the argument checks can only run after it.
    super("kotlin.collections.LinkedHashMap", keyDesc, valueDesc, null);
    Intrinsics.h(keyDesc, "keyDesc");
    Intrinsics.h(valueDesc, "valueDesc");
  }

}
