/*
 * Layout modifier that pads a single child on its four sides. The constructor rejects any negative
 * side unless it equals the unspecified marker. measure turns each side into pixels, measures the
 * child in constraints reduced by the padding, and reports a size equal to the child plus the
 * padding, clamped to the incoming constraints. The child is then placed offset by the start and
 * top padding, using placeRelative or place depending on reverse. Intrinsics, folding and chaining
 * all go to the LayoutModifier defaults, and equality compares the four sides and reverse.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

public final class PaddingModifier extends InfoHolder implements LayoutModifier {

    /**
     * Padding before the child on the horizontal axis; it is also the child's x offset when
     * placed.
     */
    public final float start;

    public final float top;

    public final float end;

    public final float bottom;

    /**
     * Chooses placeRelative over place when the child is positioned.
     */
    public final boolean reverse;

    /**
     * Overload carrying a Kotlin default-argument marker that the body ignores; it simply forwards
     * to the main constructor.
     */
    public PaddingModifier(float f, float f2, float f3, float f4, boolean z, UnaryFunction unaryFunction, DefaultConstructorMarker defaultConstructorMarker) {
        this(f, f2, f3, f4, z, unaryFunction);
    }

    public PaddingModifier(float f, float f2, float f3, float f4, boolean z, UnaryFunction<? super SessionInfo, Unit> function1) {
        // The function goes to InfoHolder and is not used anywhere in the measuring code here.
        super(function1);

        this.start = f;
        this.top = f2;
        this.end = f3;
        this.bottom = f4;
        this.reverse = z;

        boolean z2 = false;
        // Each side must be at least zero or equal to the unspecified marker. For example, a top
        // of -2 fails this check, and the constructor throws.
        if ((getStart() >= 0 || FloatUtils.isEqual(getStart(), FloatUtils.Companion.unspecified())) && ((getTop() >= 0 || FloatUtils.isEqual(getTop(), FloatUtils.Companion.unspecified())) && ((getEnd() >= 0 || FloatUtils.isEqual(getEnd(), FloatUtils.Companion.unspecified())) && (getBottom() >= 0 || FloatUtils.isEqual(getBottom(), FloatUtils.Companion.unspecified()))))) {
            z2 = true;
        }
        if (!z2) {
            throw new IllegalArgumentException("Padding must be non-negative".toString());
        }
    }

    @Override
    public int minIntrinsicWidth(IntrinsicMeasureScope intrinsicMeasureScope, IntrinsicMeasurable intrinsicMeasurable, int height) {
        return LayoutModifier.DefaultImpls.minIntrinsicWidth(this, intrinsicMeasureScope, intrinsicMeasurable, height);
    }

    @Override
    public int maxIntrinsicWidth(IntrinsicMeasureScope intrinsicMeasureScope, IntrinsicMeasurable intrinsicMeasurable, int height) {
        return LayoutModifier.DefaultImpls.maxIntrinsicWidth(this, intrinsicMeasureScope, intrinsicMeasurable, height);
    }

    public final float getStart() {
        return start;
    }

    public final float getTop() {
        return top;
    }

    public final float getEnd() {
        return end;
    }

    public final float getBottom() {
        return bottom;
    }

    public final boolean isReverse() {
        return reverse;
    }

    @Override
    public Board measure(MeasureScope measureScope, Measurable measurable, long j) {
        Intrinsics.checkNotNullParameter(measureScope, "$receiver");
        Intrinsics.checkNotNullParameter(measurable, "measurable");

        // Total horizontal padding in pixels. Sides are rounded one at a time before summing, so
        // start 4.4 and end 4.4 give 4 + 4 = 8, not a rounded 8.8.
        int iRoundToPx = measureScope.roundToPx(getStart()) + measureScope.roundToPx(getEnd());
        int iRoundToPx2 = measureScope.roundToPx(getTop()) + measureScope.roundToPx(getBottom());
        // The child gets the incoming constraints shrunk by the padding on both axes, which leaves
        // the padding room for this modifier to add back.
        final Placeable placeable = measurable.measure(Constraints.offset(j, -iRoundToPx, -iRoundToPx2));

        // Places the measured child offset by the start and top padding.
        final class PaddingPlacement extends Lambda implements UnaryFunction {

            PaddingPlacement() {
                // Arity 1: the lambda takes exactly one argument, the placement scope.
                super(1);
            }

            public final void invoke(Placeable.PlacementScope placementScope) {
                Intrinsics.checkNotNullParameter(placementScope, "$this$layout");
                if (isReverse())
                    Placeable.PlacementScope.placeRelative(placementScope, placeable, measureScope.roundToPx(getStart()), measureScope.roundToPx(getTop()), 0.0f, 4, null);
                else
                    Placeable.PlacementScope.place(placementScope, placeable, measureScope.roundToPx(getStart()), measureScope.roundToPx(getTop()), 0.0f, 4, null);
            }

            /**
             * Generic entry point for callers that see only an untyped function; it casts the
             * argument and returns Unit.
             */
            @Override
            public Object invoke(Object o) {
                invoke((Placeable.PlacementScope) o);
                return Unit.INSTANCE;
            }
        }

        // The reported width is the child width plus the horizontal padding, clamped by
        // constrainWidth. For example, a 100px child with 10px of horizontal padding under a
        // maximum width of 105 reports 105. The last argument is the placement lambda, which runs
        // when the layout is placed.
        return MeasureScope.DefaultImpls.layout(measureScope, Constraints.constrainWidth(j, iRoundToPx + placeable.getWidth()), Constraints.constrainHeight(j, iRoundToPx2 + placeable.getHeight()), null, new PaddingPlacement(), 4, null);
    }

    @Override
    public <R> R foldIn(R r, Function2<? super R, ? super Modifier.Element, ? extends R> function2) {
        return LayoutModifier.DefaultImpls.foldIn(this, r, function2);
    }

    @Override
    public <R> R foldOut(R r, Function2<? super Modifier.Element, ? super R, ? extends R> function2) {
        return LayoutModifier.DefaultImpls.foldOut(this, r, function2);
    }

    @Override
    public boolean any(UnaryFunction<? super Modifier.Element, Boolean> predicate) {
        return LayoutModifier.DefaultImpls.any(this, predicate);
    }

    @Override
    public int maxIntrinsicHeight(IntrinsicMeasureScope intrinsicMeasureScope, IntrinsicMeasurable intrinsicMeasurable, int width) {
        return LayoutModifier.DefaultImpls.maxIntrinsicHeight(this, intrinsicMeasureScope, intrinsicMeasurable, width);
    }

    @Override
    public int minIntrinsicHeight(IntrinsicMeasureScope intrinsicMeasureScope, IntrinsicMeasurable intrinsicMeasurable, int width) {
        return LayoutModifier.DefaultImpls.minIntrinsicHeight(this, intrinsicMeasureScope, intrinsicMeasurable, width);
    }

    @Override
    public Modifier then(Modifier modifier) {
        return LayoutModifier.DefaultImpls.then(this, modifier);
    }

    /**
     * Compares the four sides with FloatUtils.isEqual and compares reverse directly; the
     * InfoHolder function is not part of equality.
     */
    @Override
    public boolean equals(Object obj) {
        PaddingModifier paddingModifier = obj instanceof PaddingModifier ? (PaddingModifier) obj : null;
        return paddingModifier != null && FloatUtils.isEqual(getStart(), paddingModifier.getStart()) && FloatUtils.isEqual(getTop(), paddingModifier.getTop()) && FloatUtils.isEqual(getEnd(), paddingModifier.getEnd()) && FloatUtils.isEqual(getBottom(), paddingModifier.getBottom()) && this.reverse == paddingModifier.reverse;
    }

    @Override
    public int hashCode() {
        // Combines the same five values equality uses, multiplying by 31 between them, so equal
        // modifiers always hash the same.
        return (((((((FloatUtils.hashCodeOf(getStart()) * 31) + FloatUtils.hashCodeOf(getTop())) * 31) + FloatUtils.hashCodeOf(getEnd())) * 31) + FloatUtils.hashCodeOf(getBottom())) * 31) + Boolean.hashCode(this.reverse);
    }

}
