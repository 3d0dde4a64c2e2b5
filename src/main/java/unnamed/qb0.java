package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Pairs an n70 named text with a db0 named offsetMapping; both are checked with Intrinsics.h when
 * constructed.
 */
public final class qb0 {
    public final n70 a;
    public final db0 b;

    public qb0(n70 text, db0 offsetMapping) {
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(offsetMapping, "offsetMapping");
        this.a = text;
        this.b = offsetMapping;
    }

    public final db0 a() {
        return this.b;
    }

    public final n70 b() {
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
