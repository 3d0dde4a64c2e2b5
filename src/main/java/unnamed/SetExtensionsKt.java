/*
 * Exposes a descriptor's element names as a Set<String> by delegating to
 * SerialDescriptorsKt.elementNames.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.Set;

public final class SetExtensionsKt {
    public static final Set<String> toSet(ElementDescriptor elementDescriptor) {
        Intrinsics.checkNotNullParameter(elementDescriptor, "<this>");
        return SerialDescriptorsKt.elementNames(elementDescriptor);
    }
}
