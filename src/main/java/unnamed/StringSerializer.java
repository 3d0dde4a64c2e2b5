/*
 * Singleton serializer that reads strings with Decoder2.readString and describes them by a
 * primitive descriptor named kotlin.String.
 */
package unnamed;


import kotlin.jvm.internal.Intrinsics;

public final class StringSerializer implements ValueSerializer<String> {
    public static final StringSerializer INSTANCE;
    public static final ElementDescriptor DESCRIPTOR;

    static {
        StringSerializer stringSerializer = new StringSerializer();
        INSTANCE = stringSerializer;
        // Built once in the static block, so getDescriptor always hands back this same instance.
        DESCRIPTOR = new PrimitiveDescriptor(
            "kotlin.String", ScreenState.Dismissed.INSTANCE
        );
    }

    @Override
    public ElementDescriptor getDescriptor() {
        return DESCRIPTOR;
    }

    @Override
    public String deserialize(Decoder2 decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        return decoder.readString();
    }
}
