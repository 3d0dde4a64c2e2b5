package unnamed;

import java.util.HashSet;
import java.util.Set;

/** The element-names helper SetExtensionsKt calls (kotlinx.serialization's takes its own SerialDescriptor). */
public final class SerialDescriptorsKt {
    private SerialDescriptorsKt() {
    }

    /** The names of the descriptor's elements, getElementName(0 .. getElementsCount() - 1). */
    public static Set<String> elementNames(ElementDescriptor descriptor) {
        Set<String> names = new HashSet<>(descriptor.getElementsCount());
        for (int i = 0; i < descriptor.getElementsCount(); i++) {
            names.add(descriptor.getElementName(i));
        }
        return names;
    }
}
