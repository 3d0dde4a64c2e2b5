/*
 * Extends a kotlinx KSerializer with accessors for child and type-parameter serializers;
 * DefaultImpls gives a static fallback for the latter that implementers can delegate to.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

public interface SerializableInterface<T> extends KSerializer<T> {
    KSerializer<?>[] childSerializers();

    KSerializer<?>[] typeParametersSerializers();

    public static final class DefaultImpls {
        /**
         * Returns the shared empty serializer array whatever serializer is
         * passed in.
         */
        public static <T> KSerializer<?>[] typeParametersSerializers2(SerializableInterface<T> serializableInterface) {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }
}
