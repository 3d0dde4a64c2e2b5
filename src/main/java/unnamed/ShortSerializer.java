/*
 * Singleton deserializer for Short: it reads one short from the decoder, boxes it, and reports a
 * shared primitive descriptor named kotlin.Short.
 */
package unnamed;


import kotlin.jvm.internal.Intrinsics;

public final class ShortSerializer implements ValueSerializer<Short> {
    public static final ShortSerializer INSTANCE = new ShortSerializer();
    public static final ElementDescriptor descriptor = new PrimitiveDescriptor("kotlin.Short", ScreenState.Deleting.INSTANCE);

    @Override
    public ElementDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public Short deserialize(Decoder2 decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        return Short.valueOf(decoder.readShort());
    }
}
