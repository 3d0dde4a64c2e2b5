/*
 * Abstract text wrapper serialized as a JSON primitive, whose string form is simply the text
 * supplied by subclasses through getText.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlinx.serialization.json.JsonPrimitiveSerializer;

/**
 * A single-valued text container.
 */
@Serializable(with = JsonPrimitiveSerializer.class)
public abstract class StringValue extends SerialWrapper {
    public static final Companion Companion = new Companion(null);

    public StringValue() {
        super(null);
    }

    @Override
    public String toString() {
        // Printing or concatenation therefore yields the raw text with no class name, and a null
        // text comes back as null.
        return getText();
    }

    public StringValue(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    /**
     * Returns the text of this value.
     */
    public abstract String getText();

    public static final class Companion {
        public Companion() {}

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
