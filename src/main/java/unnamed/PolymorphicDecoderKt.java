/*
 * Decodes a JsonObject through a polymorphic deserializer, using a named class discriminator. It
 * is exposed as an extension on Json, checks all arguments for null, and passes them straight to
 * readPolymorphicJson in kotlinx.serialization's tree decoder.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.internal.TreeJsonDecoderKt;

public final class PolymorphicDecoderKt {
    public static final <T> T decodeWithDiscriminator(Json format, String discriminator, JsonObject element, DeserializationStrategy<T> deserializer) {
        Intrinsics.checkNotNullParameter(format, "<this>");
        Intrinsics.checkNotNullParameter(discriminator, "discriminator");
        Intrinsics.checkNotNullParameter(element, "element");
        Intrinsics.checkNotNullParameter(deserializer, "deserializer");

        return TreeJsonDecoderKt.readPolymorphicJson(format, discriminator, element, deserializer);
    }
}
