package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class StructuralEquality implements EqualityPolicy<Object> {
    public static final StructuralEquality INSTANCE = new StructuralEquality();

    @Override
    public Object merge(Object previous, Object current, Object applied) {
        // Merging is left to the interface default.
        return EqualityPolicy.DefaultImpls.merge(this, previous, current, applied);
    }

    @Override
    public boolean areEqual(Object a, Object b) {
        // Equality goes by equals, with two nulls counted as equal, not by reference.
        return Intrinsics.areEqual(a, b);
    }

    @Override
    public String toString() {
        return "StructuralEqualityPolicy";
    }
}
