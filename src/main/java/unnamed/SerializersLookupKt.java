/*
 * Finds the deserializer for a polymorphic value from its class-name discriminator by asking the
 * base serializer for a registered subtype. If none matches, it reports a polymorphic error naming
 * klassName and the base class. klassName itself is not null-checked and is passed through as is.
 */
package unnamed;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.internal.AbstractPolymorphicSerializer;

import kotlin.jvm.internal.Intrinsics;

import kotlin.KotlinNothingValueException;

public final class SerializersLookupKt {
    public static final <T> DeserializationStrategy<? extends T> findSerializer(AbstractPolymorphicSerializer<T> baseSerializer, CompositeDecoder decoder, String klassName) {
        Intrinsics.checkNotNullParameter(baseSerializer, "<this>");
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        DeserializationStrategy<? extends T> serializer = baseSerializer.findPolymorphicSerializerOrNull(decoder, klassName);
        if (serializer != null) {
            return serializer;
        }
        SerializationErrors.throwPolymorphicError(klassName, baseSerializer.getBaseClass());
        // Makes the method end in a throw even if the error call returns.
        throw new KotlinNothingValueException();
    }
}
