/*
 * A kotlinx.serialization serializer for char[] built on PrimitiveArraySerializer, using the
 * built-in Char serializer as its element serializer. Encoding writes each char as an indexed
 * element. Decoding appends each decoded char to a CharArrayBuilder, from which the base class
 * builds the final array. INSTANCE is a shared instance.
 */
package unnamed;

import kotlin.jvm.internal.CharCompanionObject;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.CharArrayBuilder;
import kotlinx.serialization.internal.PrimitiveArraySerializer;

public final class CharArraySerializer extends PrimitiveArraySerializer<Character, char[], CharArrayBuilder> implements KSerializer<char[]> {
    public static final CharArraySerializer INSTANCE = new CharArraySerializer();

    public CharArraySerializer() {
        super(BuiltinSerializersKt.serializer(CharCompanionObject.INSTANCE));
    }

    @Override
    public char[] empty() {
        return new char[0];
    }

    @Override
    public void readElement(CompositeDecoder decoder, int i, CharArrayBuilder builder, boolean checkIndex) {
        // checkIndex is not used: element i is decoded and appended to the end of the builder, so
        // decoded chars keep the order in which they arrive.
        builder.append$kotlinx_serialization_core(decoder.decodeCharElement(getDescriptor(), i));
    }

    @Override
    public CharArrayBuilder toBuilder(char[] c) {
        // The builder starts from the given array's contents, and later elements are appended
        // after them.
        return new CharArrayBuilder(c);
    }

    @Override
    public int collectionSize(char[] c) {
        return c.length;
    }

    @Override
    public void writeContent(CompositeEncoder encoder, char[] content, int size) {
        // Writes indices 0 to size - 1. When size comes from collectionSize it equals the array
        // length, so an empty array writes no elements.
        for (int i = 0; i < size; i++) {
            encoder.encodeCharElement(getDescriptor(), i, content[i]);
        }
    }
}
