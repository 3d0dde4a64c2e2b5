/*
 * Serializes one fixed instance as an empty structure of kind OBJECT. Encoding writes no fields,
 * and decoding consumes an empty structure and returns the stored instance instead of building a
 * new one.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.descriptors.StructureKind;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class ObjectSerializer<T> implements KSerializer<T> {
    public final SerialDescriptor descriptor;
    public final T objectInstance;

    @Override
    public T deserialize(Decoder decoder) {
        SerialDescriptor classDesc = this.getDescriptor();
        // No elements are decoded, so every call returns the same objectInstance whatever the
        // input holds.
        decoder.beginStructure(classDesc).endStructure(classDesc);
        return this.objectInstance;
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return this.descriptor;
    }

    @Override
    public void serialize(Encoder encoder, T value) {
        // KSerializer's contract: the write side of deserialize, an empty structure.
        encoder.beginStructure(this.getDescriptor()).endStructure(this.getDescriptor());
    }

    public ObjectSerializer(String serialName, T objectInstance) {
        this.objectInstance = objectInstance;
        // The descriptor lists no elements and its builder adds none, matching the empty structure
        // that both directions use.
        this.descriptor = SerialDescriptorsKt.buildSerialDescriptor(serialName, StructureKind.OBJECT.INSTANCE, new SerialDescriptor[0], builder -> kotlin.Unit.INSTANCE);
    }
}
