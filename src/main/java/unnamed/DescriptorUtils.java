/*
 * Resolves serializer element descriptors to their concrete form and chooses how a JSON encoder
 * writes a structure. getActualDescriptor follows placeholder descriptors through the serializers
 * module and unwraps inline ones, recursing until neither applies. getWriteMode uses it on a map's
 * key descriptor to decide how the map is written.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class DescriptorUtils {
    /**
     * If the module cannot resolve a placeholder, the placeholder descriptor itself is returned.
     */
    public static final ElementDescriptor getActualDescriptor(ElementDescriptor elementDescriptor, SerializersModule serializersModule) {
        Intrinsics.checkNotNullParameter(elementDescriptor, "<this>");
        Intrinsics.checkNotNullParameter(serializersModule, "module");
        if (Intrinsics.areEqual(elementDescriptor.getKind(), ObjectBase.Placeholder.INSTANCE)) {
            ElementDescriptor resolveDescriptor = ContextualDescriptorsKt.resolveDescriptor(serializersModule, elementDescriptor);
            if (resolveDescriptor != null) {
                elementDescriptor = getActualDescriptor(resolveDescriptor, serializersModule);
            }
        } else if (elementDescriptor.isInline()) {
            // Unwraps the inline wrapper and resolves the wrapped element in turn.
            elementDescriptor = getActualDescriptor(elementDescriptor.getElementDescriptor(0), serializersModule);
        }
        return elementDescriptor;
    }

    /**
     * ScreenState2 kinds give POLY_OBJ, the list kind gives LIST, and every other non-map kind
     * gives OBJ. For maps the key descriptor, element 0, decides: ScreenState or Item keys give
     * MAP. Any other key kind gives LIST when the configuration allows structured map keys, and
     * throws otherwise.
     */
    public static final WriteMode getWriteMode(AbstractJsonFormat abstractJsonFormat, ElementDescriptor elementDescriptor) {
        Intrinsics.checkNotNullParameter(abstractJsonFormat, "<this>");
        Intrinsics.checkNotNullParameter(elementDescriptor, "desc");
        ObjectBase kind = elementDescriptor.getKind();
        WriteMode writeMode;
        if (kind instanceof ScreenState2) {
            writeMode = WriteMode.POLY_OBJ;
        } else {
            if (Intrinsics.areEqual(kind, StructureKind.LIST.INSTANCE)) {
                writeMode = WriteMode.LIST;
            } else if (Intrinsics.areEqual(kind, StructureKind.MAP.INSTANCE)) {
                ElementDescriptor actualDescriptor = getActualDescriptor(elementDescriptor.getElementDescriptor(0), abstractJsonFormat.getSerializersModule());
                ObjectBase kind2 = actualDescriptor.getKind();
                if ((kind2 instanceof ScreenState) || Intrinsics.areEqual(kind2, ObjectBase.Item.INSTANCE)) {
                    writeMode = WriteMode.MAP;
                } else if (!abstractJsonFormat.getConfiguration().allowStructuredMapKeys()) {
                    throw JsonExceptions.invalidKeyKind(actualDescriptor);
                } else {
                    writeMode = WriteMode.LIST;
                }
            } else {
                writeMode = WriteMode.OBJ;
            }
        }
        return writeMode;
    }
}
