/*
 * Deserializes doubles by delegating to Decoder2.readDouble and reports one static primitive
 * descriptor.
 */
package unnamed;

/**
 * A Kotlinx Serializer class for Double values.
 */
public final class DoubleSerializer implements ValueSerializer<Double> {

    public static final DoubleSerializer INSTANCE = new DoubleSerializer();
    /**
     * Built once at class load, so getDescriptor returns this same object on every call.
     */
    public static final ElementDescriptor descriptor = new PrimitiveDescriptor(
            "kotlin.Double", ScreenState.Failure.INSTANCE
    );

    @Override
    public Double deserialize(Decoder2 decoder) {
        return decoder.readDouble();
    }

    @Override
    public ElementDescriptor getDescriptor() {
        return descriptor;
    }
}
