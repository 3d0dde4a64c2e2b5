/*
 * Deserializes a Boolean by reading a single flag from the decoder, and exposes one shared
 * primitive descriptor named "kotlin.Boolean" for callers that inspect the serializer's shape.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class BooleanSerializer implements ValueSerializer<Boolean> {
    public static final ElementDescriptor descriptor = new PrimitiveDescriptor("kotlin.Boolean", ScreenState.Idle.INSTANCE);
    public static final BooleanSerializer INSTANCE = new BooleanSerializer();

    @Override
    public ElementDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public Boolean deserialize(Decoder2 decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        return Boolean.valueOf(decoder.readBooleanFlag());
    }
}
