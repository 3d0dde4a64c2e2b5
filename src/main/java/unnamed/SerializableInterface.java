package unnamed;

import kotlinx.serialization.KSerializer;

public interface SerializableInterface<T> extends KSerializer<T> {
    KSerializer<?>[] childSerializers();

    KSerializer<?>[] typeParametersSerializers();

    public static final class DefaultImpls {
        /**
         * Returns the shared SerializerDefaults.TYPE_PARAMETERS array whatever serializer is
         * passed in.
         */
        public static <T> KSerializer<?>[] typeParametersSerializers2(SerializableInterface<T> serializableInterface) {
            return SerializerDefaults.TYPE_PARAMETERS;
        }
    }
}
