/*
 * Builds and throws a SerializationException for a polymorphic lookup that found no serializer; it
 * never returns, so its Void return type carries no value.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import kotlin.reflect.KClass;
import kotlinx.serialization.SerializationException;

/**
 * Throws the error for a class that has no registered polymorphic serializer.
 */
public final class SerializationErrors {
    public static final Void throwPolymorphicError(String discriminator, KClass<?> baseClass) {
      Intrinsics.checkNotNullParameter(baseClass, "baseClass");
      String scopeInfo = "in the scope of '" + baseClass.getSimpleName() + '\'';
      // A null discriminator gives the missing-discriminator text; otherwise the class name is
      // quoted. Example: "Cat" with base class Animal yields "Class 'Cat' is not registered for
      // polymorphic serialization in the scope of 'Animal'." plus a hint line.
      String message = discriminator == null ? "Class discriminator was missing and no default polymorphic serializers were registered " + scopeInfo : "Class '" + discriminator + "' is not registered for polymorphic serialization " + scopeInfo + ".\n" + "Mark the base class as 'sealed' or register the serializer explicitly.";
      throw new SerializationException(message);
   }
}
