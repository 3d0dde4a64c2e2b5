package unnamed;

import kotlin.jvm.internal.Intrinsics;

public interface Decoder {

    uae getSerializersModule();

    int decodeElementIndex(final b6e descriptor);

    int decodeCollectionSize(final b6e descriptor);

    boolean decodeSequentially();

    boolean decodeBooleanElement(final b6e descriptor, int index);

    byte decodeByteElement(final b6e descriptor, int index);

    short decodeShortElement(final b6e descriptor, int index);

    int decodeIntElement(final b6e descriptor, int index);

    long decodeLongElement(final b6e descriptor, int index);

    float decodeFloatElement(final b6e descriptor, int index);

    double decodeDoubleElement(final b6e descriptor, int index);

    char decodeCharElement(final b6e descriptor, int index);

    String decodeStringElement(final b6e descriptor, int index);

    <T> T decodeNullableSerializableElement(final b6e descriptor, int index, final k5e<T> deserializer, T old);

    <T> T decodeSerializableElement(final b6e descriptor, int index, final k5e<T> deserializer, T old);

    void endStructure(final b6e descriptor);

    // static interface members
    final class DefaultImpls {
        /**
         * Bit value 8 of transformMask marks the fourth argument, old, as not supplied. For
         * example, mask 8 forwards null, and mask 0 forwards old unchanged. A non-null thiz is
         * rejected.
         */
        public static Object decodeSerializableElement(Decoder $this, b6e descriptor, int index, k5e deserializer, Object old, int transformMask, Object thiz) {
            if (thiz != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: decodeSerializableElement");
            }
            return $this.decodeSerializableElement(descriptor, index, deserializer, (transformMask & 8) != 0 ? null : old);
        }
        /**
         * Defaults to false, so callers fall back to asking decodeElementIndex for each element
         * instead of assuming sequential order.
         */
        public static boolean decodeSequentially(Decoder $this) {
            return false;
        }
        /**
         * Always returns -1 whatever the descriptor holds; descriptor is only null-checked.
         */
        public static int decodeElementIndex(Decoder $this, b6e descriptor) {
            Intrinsics.checkNotNullParameter(descriptor, "descriptor");
            return -1;
        }
    }
}
