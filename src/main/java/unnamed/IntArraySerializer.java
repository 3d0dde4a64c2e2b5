/*
 * Serializes int arrays element by element for kotlinx.serialization, using the Int serializer for
 * elements. Decoding appends each element into an IntArrayBuilder, and encoding writes the first
 * size entries.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.IntArrayBuilder;
import kotlinx.serialization.internal.PrimitiveArraySerializer;

import kotlin.jvm.internal.IntCompanionObject;

import androidx.annotation.NonNull;

public final class IntArraySerializer extends PrimitiveArraySerializer<Integer, int[], IntArrayBuilder>
    implements KSerializer<int[]>
{
    /**
     * Shared instance; the class declares no fields of its own.
     */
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
        // Each decoded int is appended, so the resulting order follows the order of the calls.
        final int decoded = decoder.decodeIntElement(getDescriptor(), index);
        builder.append$kotlinx_serialization_core(decoded);
    }

    @Override
    @NonNull
    public IntArrayBuilder toBuilder(@NonNull
                                int[] array)
    {
        // Starts the builder from an existing array, so decoding can add to its current contents.
        return new IntArrayBuilder(array);
    }

    @Override
    @NonNull
    public int[] empty()
    {
        return new int[0];
    }

    @Override
    public int collectionSize(int[] array)
    {
        return array.length;
    }

    @Override
    public void writeContent(CompositeEncoder encoder, int[] content, int size)
    {
        // Writes indexes 0 to size-1 only; with size 3 and a longer array, entries from index 3 on
        // are left out.
        for (int i = 0; i < size; i++) {
            encoder.encodeIntElement(getDescriptor(), i, content[i]);
        }
    }
}
