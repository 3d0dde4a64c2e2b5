package unnamed;

import kotlin.jvm.internal.Intrinsics;

import kotlin.KotlinNothingValueException;

public final class SerializersLookupKt {
    /**
     * Returns the serializer the base serializer resolves for klassName; when none is found it
     * throws a polymorphic error rather than returning null.
     */
    public static final <T> k5e<? extends T> findSerializer(n6e<T> baseSerializer, i6e decoder, String klassName) {
        Intrinsics.checkNotNullParameter(baseSerializer, "<this>");
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        k5e<? extends T> serializer = baseSerializer.b(decoder, klassName);
        if (serializer != null) {
            return serializer;
        }
        SerializationErrors.throwPolymorphicError(klassName, baseSerializer.c());
        // Only reached if throwPolymorphicError returns, so the method never completes without a
        // serializer.
        throw new KotlinNothingValueException();
    }
}
