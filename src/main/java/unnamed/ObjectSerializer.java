package unnamed;

import kotlinx.serialization.KSerializer;

public final class ObjectSerializer<T> implements KSerializer<T> {
    public final ElementDescriptor descriptor;
    public final T objectInstance;

    @Override
    public T deserialize(Decoder decoder) {
        ElementDescriptor classDesc = this.getDescriptor();
        // An object carries no fields, so the decoder only opens and closes an empty structure,
        // and the stored instance is returned as the result.
        decoder.beginStructure(classDesc).endStructure(classDesc);
        return this.objectInstance;
    }

    @Override
    public ElementDescriptor getDescriptor() {
        return this.descriptor;
    }

    public ObjectSerializer(String serialName, T objectInstance) {
        this.objectInstance = objectInstance;
        // The descriptor has kind OBJECT and no elements.
        this.descriptor = SerialDescriptorFactory.buildDescriptor$default(serialName, StructureKind.OBJECT.INSTANCE, new ElementDescriptor[0], null, 8, null);
    }
}
