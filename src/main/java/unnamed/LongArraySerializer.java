package unnamed;

import kotlin.jvm.internal.LongCompanionObject;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.LongArrayBuilder;
import kotlinx.serialization.internal.PrimitiveArraySerializer;

/**
 * singleton serializer for long[]; each element is decoded separately and appended to a growable
 * builder
 */
public final class LongArraySerializer extends PrimitiveArraySerializer<Long, long[], LongArrayBuilder> implements KSerializer<long[]> {
    public static final LongArraySerializer INSTANCE = new LongArraySerializer();

    public LongArraySerializer() {
        super(BuiltinSerializersKt.serializer(LongCompanionObject.INSTANCE));
    }

    @Override
    public long[] empty() {
        return new long[0];
    }

    @Override
    public void readElement(CompositeDecoder decoder, int i, LongArrayBuilder builder, boolean checkIndex) {
        builder.append$kotlinx_serialization_core(decoder.decodeLongElement(getDescriptor(), i));
    }

    @Override
    public LongArrayBuilder toBuilder(long[] j) {
        return new LongArrayBuilder(j);
    }

    @Override
    public int collectionSize(long[] j) {
        return j.length;
    }

    @Override
    public void writeContent(CompositeEncoder encoder, long[] content, int size) {
        for (int i = 0; i < size; i++) {
            encoder.encodeLongElement(getDescriptor(), i, content[i]);
        }
    }
}
