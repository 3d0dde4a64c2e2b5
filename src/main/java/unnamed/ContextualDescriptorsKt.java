package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ContextualDescriptorsKt {



    /**
     * Unwraps the wrapper types recursively until it finds a contextual class, and returns null if
     * there is none.
     */
    public static final jtd<?> getContext(b6e elementDescriptor) {
        if (elementDescriptor instanceof y5e) {
            return ((y5e) elementDescriptor).b;
        }
        if (elementDescriptor instanceof v8e) {
            return getContext(((v8e) elementDescriptor).j());
        }
        return null;
    }

    public static final b6e resolveDescriptor(uae module, b6e elementDescriptor) {
        l5e serializer;
        Intrinsics.checkNotNullParameter(module, "<this>");
        Intrinsics.checkNotNullParameter(elementDescriptor, "descriptor");
        jtd<?> context = getContext(elementDescriptor);
        // Returns null when there is no context or the module has no serializer for it.
        if (context != null && (serializer = uae.c(module, context, null, 2, null)) != null) {
            return serializer.getDescriptor();
        }
        return null;
    }

    public static final b6e withContext(b6e elementDescriptor, jtd<?> context) {
        Intrinsics.checkNotNullParameter(elementDescriptor, "<this>");
        Intrinsics.checkNotNullParameter(context, "context");
        return new y5e(elementDescriptor, context);
    }
}
