package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class PolymorphicDecoderKt {
    /**
     * Decodes element with the given deserializer. The discriminator names the type key that the
     * tree decoder uses for polymorphic values.
     */
    public static final <T> T decodeWithDiscriminator(AbstractJsonFormat format, String discriminator, JsonNode element, ValueDeserializer<T> deserializer) {
        Intrinsics.checkNotNullParameter(format, "<this>");
        Intrinsics.checkNotNullParameter(discriminator, "discriminator");
        Intrinsics.checkNotNullParameter(element, "element");
        Intrinsics.checkNotNullParameter(deserializer, "deserializer");

        return (new JsonTreeMapDecoder(format, element, discriminator, deserializer.getDescriptor())).decodeValue(deserializer);
    }
}
