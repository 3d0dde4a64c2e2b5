package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Descriptor for {@code kotlin.collections.HashSet}.
 */
public final class HashSetSerializer extends CollectionDescriptor {

    public HashSetSerializer(ElementDescriptor elementDesc) {
        Intrinsics.checkNotNullParameter(elementDesc, "elementDesc");
        super(elementDesc, null);
    }

    @Override
    public String getSerialName() {
        return "kotlin.collections.HashSet";
    }
}
