/*
 * Declares element-by-element decoding against an ElementDescriptor. It has one reader per
 * primitive type, readers for nested serializable values that can take an old value, and structure
 * control through element indexes, collection size and endStructure. DefaultImpls supplies static
 * fallbacks that take the decoder as their first argument.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.modules.SerializersModule;

public interface Decoder {

    SerializersModule getSerializersModule();

    int decodeElementIndex(final ElementDescriptor descriptor);

    int decodeCollectionSize(final ElementDescriptor descriptor);

    boolean decodeSequentially();

    boolean decodeBooleanElement(final ElementDescriptor descriptor, int index);

    byte decodeByteElement(final ElementDescriptor descriptor, int index);

    short decodeShortElement(final ElementDescriptor descriptor, int index);

    int decodeIntElement(final ElementDescriptor descriptor, int index);

    long decodeLongElement(final ElementDescriptor descriptor, int index);

    float decodeFloatElement(final ElementDescriptor descriptor, int index);

    double decodeDoubleElement(final ElementDescriptor descriptor, int index);

    char decodeCharElement(final ElementDescriptor descriptor, int index);

    String decodeStringElement(final ElementDescriptor descriptor, int index);

    <T> T decodeNullableSerializableElement(final ElementDescriptor descriptor, int index, final ValueSerializer<T> deserializer, T old);

    <T> T decodeSerializableElement(final ElementDescriptor descriptor, int index, final ValueSerializer<T> deserializer, T old);

    void endStructure(final ElementDescriptor descriptor);

    // static interface members
    final class DefaultImpls {
        /**
         * Rejects any call with a non-null thiz. Otherwise it forwards to the decoder and passes
         * null for old when bit value 8 of transformMask is set; for example, mask 8 passes null
         * and mask 0 passes old.
         */
        public static Object decodeSerializableElement(Decoder $this, ElementDescriptor descriptor, int index, ValueSerializer deserializer, Object old, int transformMask, Object thiz) {
            if (thiz != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: decodeSerializableElement");
            }
            return $this.decodeSerializableElement(descriptor, index, deserializer, (transformMask & 8) != 0 ? null : old);
        }
        /**
         * This fallback returns false for every decoder and ignores its argument.
         */
        public static boolean decodeSequentially(Decoder $this) {
            return false;
        }
        /**
         * Fails on a null descriptor, then returns -1 for every other descriptor.
         */
        public static int decodeElementIndex(Decoder $this, ElementDescriptor descriptor) {
            Intrinsics.checkNotNullParameter(descriptor, "descriptor");
            return -1;
        }
    }
}
