package unnamed;

import kotlinx.serialization.KSerializer;

import androidx.annotation.NonNull;

public final class IntArraySerializer extends PrimitiveArraySerializer<Integer, int[], IntArrayBuilder>
    implements KSerializer<int[]>
{
    public static final IntArraySerializer INSTANCE = new IntArraySerializer();
    public IntArraySerializer()
    {
        super(BuiltinSerializersKt.serializer(IntCompanionObject.INSTANCE));
    }
    @Override
    public void readElement(
        @NonNull CompositeDecoder decoder,
        int index,
        @NonNull IntArrayBuilder builder,
        boolean checkIndex)
    {
        // Elements are appended in decoding order. The index only selects the element from the
        // decoder, and checkIndex is not used.
        final int decoded = decoder.decodeIntElement(getDescriptor(), index);
        builder.append(decoded);
    }

    @Override
    @NonNull
    public IntArrayBuilder toBuilder(@NonNull
                                int[] array)
    {
        return new IntArrayBuilder(array);
    }

    @Override
    @NonNull
    public int[] empty()
    {
        // A new zero-length array is returned on each call.
        return new int[0];
    }
}
