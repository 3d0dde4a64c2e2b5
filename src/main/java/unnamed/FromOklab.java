/*
 * Converts an OklabColor back to a packed color long in the target colorSpace, acting as the
 * reverse half of the converter that OklabConverter builds.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class FromOklab extends Lambda implements Function1 {
    public final ColorSpace colorSpace;

    public FromOklab(ColorSpace colorSpace) {
        super(1);
        this.colorSpace = colorSpace;
    }

    @Override
    public Object invoke(Object o) {
        return ColorValue.box(toColorLong((OklabColor) o));
    }

    public final long toColorLong(OklabColor oklabColor) {
        Intrinsics.checkNotNullParameter(oklabColor, "it");
        // L, A and B are each cubed before the matrix step; for example L = 0.5 becomes 0.125, and
        // negative inputs stay negative.
        float oklab = (float) Math.pow(oklabColor.getL(), 3);
        float oklab2 = (float) Math.pow(oklabColor.getA(), 3);
        float oklab3 = (float) Math.pow(oklabColor.getB(), 3);
        float component = OklabMathKt.applyMatrixRow(0, oklab, oklab2, oklab3, OklabMathKt.getInverseBradfordMatrix());
        float component2 = OklabMathKt.applyMatrixRow(1, oklab, oklab2, oklab3, OklabMathKt.getInverseBradfordMatrix());
        float component3 = OklabMathKt.applyMatrixRow(2, oklab, oklab2, oklab3, OklabMathKt.getInverseBradfordMatrix());
        // The three mixed components are clamped to -2..2 and alpha to 0..1, the color is created
        // in the Oklab space, and only then converted to colorSpace.
        return ColorValue.convert(ColorFactory.create(RangeUtils.clamp(component, -2.0f, 2.0f), RangeUtils.clamp(component2, -2.0f, 2.0f), RangeUtils.clamp(component3, -2.0f, 2.0f), RangeUtils.clamp(oklabColor.getAlpha(), 0.0f, 1.0f), ColorSpaces.INSTANCE.getOklab()), this.colorSpace);
    }
}
