package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * A single-valued text container.
 */
@Serializable(with = StringValueSerializer.class)
public abstract class StringValue extends ValueBase {
    /**
     * A text value whose string form is just its text.
     */
    public static final Companion Companion = new Companion(null);

    public StringValue() {
        super(null);
    }

    @Override
    public String toString() {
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
