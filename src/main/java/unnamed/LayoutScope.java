package unnamed;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Map;

/**
 * Extends Density with a compose call that takes a key object and content and returns a list of
 * Measurable children. The nested Delegates class supplies static default bodies that forward each
 * Density helper to Density.Delegates with this scope as receiver, so implementations share the
 * same unit conversions and layout construction.
 */
public interface LayoutScope extends Density {
    List<Measurable> compose(Object map, Function2<? super Composer, ? super Integer, Unit> content);

    final class Delegates {
        public static Board layout(LayoutScope scope, int i, int i2, Map<AlignmentLine, Integer> alignmentLines,
                UnaryFunction<? super Placeable.PlacementScope, Unit> placementBlock) {
            // Only these two arguments are null-checked before forwarding; the two int sizes are
            // passed through without any range check here.
            Intrinsics.checkNotNullParameter(alignmentLines, "alignmentLines");
            Intrinsics.checkNotNullParameter(placementBlock, "placementBlock");
            return Density.Delegates.layout(scope, i, i2, alignmentLines, placementBlock);
        }

        public static int roundToPxFromDp(LayoutScope scope, float dp) {
            return Density.Delegates.roundToPxFromDp(scope, dp);
        }

        public static float toDpFromInt(LayoutScope scope, int px) {
            return Density.Delegates.toDpFromInt(scope, px);
        }

        public static float toSpFromLong(LayoutScope scope, long sp) {
            return Density.Delegates.toSpFromLong(scope, sp);
        }

        public static float toSpFromFloat(LayoutScope scope, float sp) {
            return Density.Delegates.toSpFromFloat(scope, sp);
        }
    }
}
