/*
 * Holds an immutable pair of an AnnotatedString and an OffsetMapping with value semantics. equals,
 * hashCode and toString are all derived from these same two fields, so two instances built from
 * equal parts compare equal and hash alike.
 */
package unnamed;

import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.input.OffsetMapping;
import kotlin.jvm.internal.Intrinsics;

/**
 * Pairs a text with its offsetMapping; both are checked with Intrinsics.checkNotNullParameter when
 * constructed.
 */
public final class TransformedText {
    public final AnnotatedString text;
    public final OffsetMapping offsetMapping;

    /**
     * The null checks throw before any field is set, so both fields are never null; hashCode
     * relies on this when it calls them directly.
     */
    public TransformedText(AnnotatedString text, OffsetMapping offsetMapping) {
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(offsetMapping, "offsetMapping");
        this.text = text;
        this.offsetMapping = offsetMapping;
    }

    public final OffsetMapping getOffsetMapping() {
        return this.offsetMapping;
    }

    public final AnnotatedString getText() {
        return this.text;
    }

    /**
     * The checks run in order: identity, then type, then text, then the mapping. Each field is
     * compared with Intrinsics.areEqual, which delegates to the field's own equals.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof TransformedText)) {
            return false;
        } else if (!Intrinsics.areEqual(this.text, ((TransformedText)other).text)) {
            return false;
        } else {
            return Intrinsics.areEqual(this.offsetMapping, ((TransformedText)other).offsetMapping);
        }
    }

    @Override
    public int hashCode() {
        // Consistent with equals, which compares the same two fields.
        return this.text.hashCode() * 31 + this.offsetMapping.hashCode();
    }

    @Override
    public String toString() {
        // Produces text of the form TransformedText(text=…, offsetMapping=…), using each field's
        // own toString.
        return "TransformedText(text=" + this.text + ", offsetMapping=" + this.offsetMapping + ')';
    }
}
