/*
 * Describes a list whose elements use the given element descriptor, and always reports the fixed
 * Kotlin ArrayList serial name.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ArrayListDescriptor extends ListDescriptorBase {
    public ArrayListDescriptor(ElementDescriptor elementDescriptor) {
        super(elementDescriptor, null);
        Intrinsics.checkNotNullParameter(elementDescriptor, "elementDesc");
    }

    @Override
    public String getSerialName() {
        return "kotlin.collections.ArrayList";
    }
}
