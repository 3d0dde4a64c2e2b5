/*
 * Helpers for kotlinx.serialization contextual descriptors: they attach a KClass to a descriptor,
 * read it back, and turn it into the descriptor of the serializer that a SerializersModule
 * registers for that class. withContext tags a descriptor, and getContext recovers the tag even
 * through nullable wrappers. resolveDescriptor chains getContext with the module lookup.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.reflect.KClass;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.ContextAwareKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.SerialDescriptorForNullable;
import kotlinx.serialization.modules.SerializersModule;

public final class ContextualDescriptorsKt {



    /**
     * Returns the captured class if there is one. Otherwise it unwraps a nullable descriptor and
     * retries on the original, so a tagged descriptor that was made nullable still resolves. Any
     * other descriptor gives null.
     */
    public static final KClass<?> getContext(SerialDescriptor elementDescriptor) {
        KClass<?> captured = ContextAwareKt.getCapturedKClass(elementDescriptor);
        if (captured != null) {
            return captured;
        }
        if (elementDescriptor instanceof SerialDescriptorForNullable) {
            return getContext(((SerialDescriptorForNullable) elementDescriptor).getOriginal$kotlinx_serialization_core());
        }
        return null;
    }

    public static final SerialDescriptor resolveDescriptor(SerializersModule module, SerialDescriptor elementDescriptor) {
        KSerializer serializer;
        Intrinsics.checkNotNullParameter(module, "<this>");
        Intrinsics.checkNotNullParameter(elementDescriptor, "descriptor");
        KClass<?> context = getContext(elementDescriptor);
        // The lookup passes no type arguments. The result is null when the descriptor carries no
        // class or when the module has nothing registered for it.
        if (context != null && (serializer = module.getContextual(context, CollectionsKt.emptyList())) != null) {
            return serializer.getDescriptor();
        }
        return null;
    }

    public static final SerialDescriptor withContext(SerialDescriptor elementDescriptor, KClass<?> context) {
        Intrinsics.checkNotNullParameter(elementDescriptor, "<this>");
        Intrinsics.checkNotNullParameter(context, "context");
        return ContextAwareKt.withContext(elementDescriptor, context);
    }
}
