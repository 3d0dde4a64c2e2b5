package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Describes a LinkedHashSet over the given element descriptor, reporting the Kotlin collection's
 * serial name.
 */
public final class LinkedHashSetSerializer extends TypeDescriptor {
    public LinkedHashSetSerializer(ElementDescriptor elementDesc) {
        super(elementDesc, null);
        Intrinsics.checkNotNullParameter(elementDesc, "elementDesc");
    }

    @Override
    public String getSerialName() {
        return "kotlin.collections.LinkedHashSet";
    }
}
