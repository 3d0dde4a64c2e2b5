package unnamed;

import kotlinx.serialization.KSerializer;

import kotlin.jvm.internal.Intrinsics;

/**
 * Wraps another serializer for values that may be absent; its descriptor wraps the inner
 * descriptor.
 */
public final class NullableValueSerializer<T> implements KSerializer<T> {
    public final KSerializer<T> serializer;
    public final SerialDescriptor descriptor;

    public NullableValueSerializer(KSerializer<T> serializer) {
        Intrinsics.checkNotNullParameter(serializer, "serializer");
        this.serializer = serializer;
        this.descriptor = new v8e(serializer.getDescriptor());
    }

    @Override
    public T deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        // decoder.A() chooses between decoding with the inner serializer and taking decoder.i().
        return decoder.A() ? decoder.E(serializer) : (T) decoder.i();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        // Equality needs exactly this class, not a subclass, plus equal inner serializers.
        // hashCode uses only the inner serializer to stay consistent.
        if (!(obj != null) || !Intrinsics.areEqual(Reflection.b(NullableValueSerializer.class), Reflection.b(obj.getClass())))
            return false;
        return Intrinsics.areEqual(serializer, ((NullableValueSerializer) obj).serializer);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public int hashCode() {
        return serializer.hashCode();
    }
}
