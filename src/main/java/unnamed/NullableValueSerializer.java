/*
 * Wraps a kotlinx.serialization KSerializer so that values may be null. serialize writes a
 * not-null mark followed by the wrapped value, or a null marker instead. deserialize reads that
 * mark to choose between the wrapped serializer and null. The descriptor is the wrapped descriptor
 * marked nullable. Equality and hashing depend only on the wrapped serializer.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.SerialDescriptorForNullable;

import kotlin.jvm.internal.Reflection;

import kotlin.jvm.internal.Intrinsics;

public final class NullableValueSerializer<T> implements KSerializer<T> {
    public final KSerializer<T> serializer;
    public final SerialDescriptor descriptor;

    public NullableValueSerializer(KSerializer<T> serializer) {
        Intrinsics.checkNotNullParameter(serializer, "serializer");
        this.serializer = serializer;
        // Built once here, so getDescriptor returns the same instance on every call.
        this.descriptor = new SerialDescriptorForNullable(serializer.getDescriptor());
    }

    @Override
    public T deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        // decoder.decodeNotNullMark() chooses between decoding with the inner serializer and taking decoder.decodeNull().
        return decoder.decodeNotNullMark() ? decoder.decodeSerializableValue(serializer) : (T) decoder.decodeNull();
    }

    @Override
    public void serialize(Encoder encoder, T value) {
        // KSerializer's contract: the write side of deserialize's null choice.
        if (value != null) {
            encoder.encodeNotNullMark();
            encoder.encodeSerializableValue(serializer, value);
        } else {
            encoder.encodeNull();
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        // Compares Kotlin classes, so only another NullableValueSerializer can be equal, whatever
        // serializer it wraps.
        if (!(obj != null) || !Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(NullableValueSerializer.class), Reflection.getOrCreateKotlinClass(obj.getClass())))
            return false;
        return Intrinsics.areEqual(serializer, ((NullableValueSerializer) obj).serializer);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public int hashCode() {
        // Hashes only the wrapped serializer, which matches equals, so equal instances get equal
        // hashes.
        return serializer.hashCode();
    }
}
