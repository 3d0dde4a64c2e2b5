/*
 * Helpers for kotlinx.serialization JSON primitives: they build one from a string, check that an
 * element is a primitive, and read its content as text, boolean or number. The numeric readers
 * parse the raw content text and throw on content that does not parse. asJsonPrimitive goes
 * through throwUnexpectedElement when the element has the wrong type.
 */
package unnamed;

import kotlin.KotlinNothingValueException;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonLiteral;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonPrimitive;
import kotlinx.serialization.json.internal.StringOpsKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class JsonElementsKt {
    public static final JsonPrimitive jsonPrimitiveOf(String content) {
        // A null string becomes JsonNull; any other string becomes a literal marked as a string.
        return content == null ? JsonNull.INSTANCE : new JsonLiteral(content, true, null);
    }

    /**
     * Always throws, naming the element's Kotlin class, so it never returns normally.
     */
    public static final Void throwUnexpectedElement(JsonElement expected, String element) {
        throw new IllegalArgumentException("Element " + Reflection.getOrCreateKotlinClass(expected.getClass()) + " is not a " + element);
    }

    public static final Boolean contentAsBooleanOrNull(JsonPrimitive primitive) {
        Intrinsics.checkNotNullParameter(primitive, "<this>");
        // Returns null when the content is not a boolean literal, instead of throwing.
        return StringOpsKt.toBooleanStrictOrNull(primitive.getContent());
    }

    public static final JsonPrimitive asJsonPrimitive(JsonElement secretforge) {
        JsonPrimitive render;
        Intrinsics.checkNotNullParameter(secretforge, "<this>");
        if (secretforge instanceof JsonPrimitive) {
            render = (JsonPrimitive) secretforge;
        } else {
            render = null;
        }
        if (render == null) {
            throwUnexpectedElement(secretforge, "JsonPrimitive");
            // Unreachable, because the call above always throws; it gives this branch a
            // termination the compiler accepts.
            throw new KotlinNothingValueException();
        }
        return render;
    }

    public static final String contentOrNull(JsonPrimitive primitive) {
        Intrinsics.checkNotNullParameter(primitive, "<this>");
        // Returns null for JsonNull instead of its text content "null".
        if (primitive instanceof JsonNull) {
            return null;
        }
        return primitive.getContent();
    }

    public static final long contentAsLong(JsonPrimitive primitive) {
        Intrinsics.checkNotNullParameter(primitive, "<this>");
        // The content of JsonNull is "null", so this and the other numeric readers throw
        // NumberFormatException for it, as they do for any text that is not a number.
        return Long.parseLong(primitive.getContent());
    }

    public static final double contentAsDouble(JsonPrimitive primitive) {
        Intrinsics.checkNotNullParameter(primitive, "<this>");
        return Double.parseDouble(primitive.getContent());
    }

    public static final float contentAsFloat(JsonPrimitive primitive) {
        Intrinsics.checkNotNullParameter(primitive, "<this>");
        return Float.parseFloat(primitive.getContent());
    }

    public static final int contentAsInt(JsonPrimitive primitive) {
        Intrinsics.checkNotNullParameter(primitive, "<this>");
        return Integer.parseInt(primitive.getContent());
    }

}
