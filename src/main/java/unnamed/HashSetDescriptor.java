/*
 * Describes a HashSet of the given element descriptor: the collection base keeps the element, and
 * this class fixes the serial name.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Descriptor for {@code kotlin.collections.HashSet}.
 */
public final class HashSetDescriptor extends CollectionDescriptor {

    public HashSetDescriptor(ElementDescriptor elementDesc) {
        super(elementDesc, null);
        Intrinsics.checkNotNullParameter(elementDesc, "elementDesc");
    }

    @Override
    public String getSerialName() {
        return "kotlin.collections.HashSet";
    }
}
