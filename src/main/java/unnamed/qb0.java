package unnamed;

import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.input.OffsetMapping;
import kotlin.jvm.internal.Intrinsics;

/**
 * Pairs an n70 named text with a db0 named offsetMapping; both are checked with Intrinsics.h when
 * constructed.
 */
public final class qb0 {
    public final AnnotatedString a;
    public final OffsetMapping b;

    public qb0(AnnotatedString text, OffsetMapping offsetMapping) {
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(offsetMapping, "offsetMapping");
        this.a = text;
        this.b = offsetMapping;
    }

    public final OffsetMapping a() {
        return this.b;
    }

    public final AnnotatedString b() {
        return this.a;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof qb0)) {
            return false;
        } else if (!Intrinsics.areEqual(this.a, ((qb0)other).a)) {
            return false;
        } else {
            return Intrinsics.areEqual(this.b, ((qb0)other).b);
        }
    }

    @Override
    public int hashCode() {
        // Consistent with equals, which compares the same two fields.
        return this.a.hashCode() * 31 + this.b.hashCode();
    }

    @Override
    public String toString() {
        return "TransformedText(text=" + this.a + ", offsetMapping=" + this.b + ')';
    }
}
