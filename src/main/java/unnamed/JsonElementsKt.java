package unnamed;

import kotlin.KotlinNothingValueException;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class JsonElementsKt {
    /**
     * A null string maps to the shared null value, and any other string to a literal value with
     * the flag set to true.
     */
    public static final StringValue jsonPrimitiveOf(String content) {
        return content == null ? NullValue.INSTANCE : new LiteralValue(content, true);
    }

    /**
     * Declared as returning Void but always throws, so callers can use it where a value is
     * expected.
     */
    public static final Void throwUnexpectedElement(JsonValue expected, String element) {
        throw new IllegalArgumentException("Element " + Reflection.getOrCreateKotlinClass(expected.getClass()) + " is not a " + element);
    }

    public static final Boolean contentAsBooleanOrNull(StringValue primitive) {
        Intrinsics.checkNotNullParameter(primitive, "<this>");
        return BooleanStrings.toBooleanOrNull(primitive.getText());
    }

    /**
     * Returns the value as a primitive, or throws IllegalArgumentException naming its actual
     * class.
     */
    public static final StringValue asJsonPrimitive(JsonValue secretforge) {
        StringValue render;
        Intrinsics.checkNotNullParameter(secretforge, "<this>");
        if (secretforge instanceof StringValue) {
            render = (StringValue) secretforge;
        } else {
            render = null;
        }
        if (render == null) {
            throwUnexpectedElement(secretforge, "JsonPrimitive");
            // Not reached, since the call above always throws; it ends this path for the compiler.
            throw new KotlinNothingValueException();
        }
        return render;
    }

    public static final String contentOrNull(StringValue primitive) {
        Intrinsics.checkNotNullParameter(primitive, "<this>");
        // The null value gives null, so callers never see its text.
        if (primitive instanceof NullValue) {
            return null;
        }
        return primitive.getText();
    }

    public static final long contentAsLong(StringValue primitive) {
        Intrinsics.checkNotNullParameter(primitive, "<this>");
        // The parse methods below throw NumberFormatException when the text does not parse, for
        // example "1.5" as a long.
        return Long.parseLong(primitive.getText());
    }

    public static final double contentAsDouble(StringValue primitive) {
        Intrinsics.checkNotNullParameter(primitive, "<this>");
        return Double.parseDouble(primitive.getText());
    }

    public static final float contentAsFloat(StringValue primitive) {
        Intrinsics.checkNotNullParameter(primitive, "<this>");
        return Float.parseFloat(primitive.getText());
    }

    public static final int contentAsInt(StringValue primitive) {
        Intrinsics.checkNotNullParameter(primitive, "<this>");
        return Integer.parseInt(primitive.getText());
    }

}
