/*
 * Compose snapshot policy that treats two values as equivalent when they are equal by equals,
 * handling nulls, shared through a single INSTANCE.
 */
package unnamed;

import androidx.compose.runtime.SnapshotMutationPolicy;

import kotlin.jvm.internal.Intrinsics;

public final class StructuralEquality implements SnapshotMutationPolicy<Object> {
    public static final StructuralEquality INSTANCE = new StructuralEquality();

    @Override
    public Object merge(Object previous, Object current, Object applied) {
        // Merging is left to the interface's default implementation.
        return SnapshotMutationPolicy.DefaultImpls.merge(this, previous, current, applied);
    }

    @Override
    public boolean equivalent(Object a, Object b) {
        return Intrinsics.areEqual(a, b);
    }

    @Override
    public String toString() {
        return "StructuralEqualityPolicy";
    }
}
