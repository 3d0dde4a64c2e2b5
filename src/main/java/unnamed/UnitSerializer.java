/*
 * Deserializes the Unit value by delegating to a kotlinx object serializer registered under the
 * serial name kotlin.Unit. deserialize lets the delegate consume the object from the decoder and
 * then returns Unit.INSTANCE. The descriptor it reports is the delegate's.
 */
package unnamed;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.internal.ObjectSerializer;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class UnitSerializer implements DeserializationStrategy {
    public static final UnitSerializer INSTANCE = new UnitSerializer();
    public final ObjectSerializer<Unit> descriptor = new ObjectSerializer<>("kotlin.Unit", Unit.INSTANCE);

    @Override
    public Object deserialize(Decoder decoder) {
        deserializeUnit(decoder);
        return Unit.INSTANCE;
    }

    public void deserializeUnit(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        descriptor.deserialize(decoder);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor.getDescriptor();
    }
}
