package unnamed;

import kotlinx.serialization.KSerializer;

import kotlin.jvm.internal.Intrinsics;

/**
 * Serializer for byte[], built on the shared primitive-array logic with the Byte element
 * serializer. Use the single INSTANCE.
 */
public final class ByteArraySerializer extends PrimitiveArraySerializer<Byte, byte[], ByteArrayBuilder> implements KSerializer<byte[]> {
    public static final ByteArraySerializer INSTANCE;

    public ByteArraySerializer() {
        super(BuiltinSerializersKt.serializer(ByteCompanionObject.INSTANCE));
    }

    @Override
    public void readElement(CompositeDecoder decoder, int index, ByteArrayBuilder builder, boolean checkIndex) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        Intrinsics.checkNotNullParameter(builder, "builder");
        builder.append(decoder.decodeByteElement(getDescriptor(), index));
    }

    @Override
    public ByteArrayBuilder toBuilder(byte[] bytes) {
        Intrinsics.checkNotNullParameter(bytes, "<this>");
        // The builder starts from the existing bytes, so decoding adds to them.
        return new ByteArrayBuilder(bytes);
    }

    @Override
    public byte[] empty() {
        // A new zero-length array is returned on every call.
        return new byte[0];
    }

    static {
        ByteArraySerializer byteArraySerializer = new ByteArraySerializer();
        INSTANCE = byteArraySerializer;
    }
}
