package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Descriptor for an array whose elements are described by elementDesc.
 */
public final class ArraySerialDescriptor extends x7e {
    public ArraySerialDescriptor(b6e elementDesc) {
        Intrinsics.checkNotNullParameter(elementDesc, "elementDesc");
        super(elementDesc, null);
    }

    @Override
    public String i() {
        return "kotlin.Array";
    }
}
