/*
 * Describes an array for serialization as a list-style descriptor over one element descriptor,
 * reporting the serial name "kotlin.Array"; the element descriptor must be non-null.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ArraySerialDescriptor extends ListDescriptorBase {
    public ArraySerialDescriptor(ElementDescriptor elementDesc) {
        super(checkedElementDesc(elementDesc), null);
    }

    private static ElementDescriptor checkedElementDesc(ElementDescriptor elementDesc) {
        Intrinsics.checkNotNullParameter(elementDesc, "elementDesc");
        return elementDesc;
    }

    @Override
    public String getSerialName() {
        return "kotlin.Array";
    }
}
