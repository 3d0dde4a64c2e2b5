/*
 * Interface whose methods take a KClass together with either a KSerializer or a function that
 * yields one. DefaultImpls.a is a static helper that takes the interface instance explicitly. It
 * wraps a fixed serializer in such a function and passes it, with the class, to d.
 */
package unnamed;

import kotlin.reflect.KClass;

import kotlinx.serialization.KSerializer;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public interface SerializersModuleCollector {
    <Base, Sub extends Base> void a(KClass<Base> viewModelClass, KClass<Sub> viewModelClass2, KSerializer<Sub> kSerializer);

    <T> void b(KClass<T> kclass, KSerializer<T> kSerializer);

    <T> void d(KClass<T> viewModelClass, UnaryFunction<? super List<? extends KSerializer<?>>, ? extends KSerializer<?>> unaryFunction);

    <Base> void c(KClass<Base> viewModelClass, UnaryFunction<? super String, ? extends ValueSerializer<? extends Base>> unaryFunction);

    final class DefaultImpls {
        /**
         * All three arguments are null-checked before anything reaches d, so a null argument fails
         * here and d is never called.
         */
        public static <T> void a(SerializersModuleCollector collector, KClass<T> viewModelClass, KSerializer<T> kSerializer) {
            Intrinsics.checkNotNullParameter(collector, "this");
            Intrinsics.checkNotNullParameter(viewModelClass, "kClass");
            Intrinsics.checkNotNullParameter(kSerializer, "serializer");
            // Provider that ignores the type argument serializers and always returns the given one.
            final class SerializerProvider extends Lambda<KSerializer<?>> implements UnaryFunction<List<? extends KSerializer<?>>, KSerializer<?>> {
                @Override
                public final KSerializer<?> invoke(List<? extends KSerializer<?>> it) {
                    Intrinsics.checkNotNullParameter(it, "it");
                    // kSerializer is captured from the enclosing call, so each call of a builds a
                    // new provider bound to that call's serializer, and the list argument is only
                    // null-checked.
                    return kSerializer;
                }

                public SerializerProvider() {
                    super(1);
                }
            }
            collector.d(viewModelClass, new SerializerProvider());
        }
    }
}
