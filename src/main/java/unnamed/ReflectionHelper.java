package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

/**
 * Static entry points that delegate to {@link ReflectionSupport}.
 */
public final class ReflectionHelper {
    /**
     * Instantiate a serializer for a type with the given type arguments.
     */
    public static final <T> TypeSerializer<T> instantiate(
            SerializerRegistry module,
            TypeRef<T> type,
            List<? extends TypeSerializer<Object>> typeArgs
    ) throws IllegalAccessException, InvocationTargetException {
        // Each method forwards its arguments unchanged and propagates the reflection exceptions.
        return ReflectionSupport.instantiate(module, type, typeArgs);
    }

    /**
     * Instantiate a serializer for a raw type.
     */
    public static final TypeSerializer<Object> instantiateRaw(
            SerializerRegistry module,
            RawType type
    ) throws IllegalAccessException, InvocationTargetException {
        return ReflectionSupport.instantiateRaw(module, type);
    }

    public static final <T> TypeSerializer<T> instantiateType(TypeRef<T> type) throws IllegalAccessException, InvocationTargetException {
        return ReflectionSupport.instantiateType(type);
    }

    public static final TypeSerializer<Object> instantiateRawType(
            SerializerRegistry module,
            RawType type
    ) throws IllegalAccessException, InvocationTargetException {
        return ReflectionSupport.instantiateRawType(module, type);
    }
}
