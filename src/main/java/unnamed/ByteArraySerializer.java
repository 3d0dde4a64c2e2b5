/*
 * Serializes byte arrays with kotlinx.serialization as a list of byte elements. It plugs
 * byte-specific reads and writes into PrimitiveArraySerializer, which drives the loop over
 * elements. INSTANCE is the shared serializer, made once at class load.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.ByteArrayBuilder;
import kotlinx.serialization.internal.PrimitiveArraySerializer;

import kotlin.jvm.internal.ByteCompanionObject;

import kotlin.jvm.internal.Intrinsics;

public final class ByteArraySerializer extends PrimitiveArraySerializer<Byte, byte[], ByteArrayBuilder> implements KSerializer<byte[]> {
    public static final ByteArraySerializer INSTANCE;

    public ByteArraySerializer() {
        super(BuiltinSerializersKt.serializer(ByteCompanionObject.INSTANCE));
    }

    @Override
    public void readElement(CompositeDecoder decoder, int index, ByteArrayBuilder builder, boolean checkIndex) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        Intrinsics.checkNotNullParameter(builder, "builder");
        // Each decoded element is appended in arrival order; index only gives the element's
        // position to the decoder.
        builder.append$kotlinx_serialization_core(decoder.decodeByteElement(getDescriptor(), index));
    }

    @Override
    public ByteArrayBuilder toBuilder(byte[] bytes) {
        Intrinsics.checkNotNullParameter(bytes, "<this>");
        return new ByteArrayBuilder(bytes);
    }

    @Override
    public byte[] empty() {
        // A fresh zero-length array for the empty case.
        return new byte[0];
    }

    @Override
    public int collectionSize(byte[] bytes) {
        return bytes.length;
    }

    @Override
    public void writeContent(CompositeEncoder encoder, byte[] content, int size) {
        // Writes only the first size bytes, element i at index i, so size must not exceed
        // content.length.
        for (int i = 0; i < size; i++) {
            encoder.encodeByteElement(getDescriptor(), i, content[i]);
        }
    }

    static {
        ByteArraySerializer byteArraySerializer = new ByteArraySerializer();
        INSTANCE = byteArraySerializer;
    }
}
