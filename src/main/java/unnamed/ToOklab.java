/*
 * Converts a packed color long into an OklabColor and serves as the forward half of
 * OklabConverter's two-way converter.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

public final class ToOklab extends Lambda implements Function1 {
    public static final ToOklab INSTANCE = new ToOklab();

    public ToOklab() {
        super(1);
    }

    public final OklabColor toOklab(long j) {
        // Red, green and blue are read after converting to the Oklab space, while alpha is read
        // from the original j.
        long convert = ColorValue.convert(j, ColorSpaces.INSTANCE.getOklab());
        float red = ColorValue.red(convert);
        float green = ColorValue.green(convert);
        float blue = ColorValue.blue(convert);
        double first = OklabMathKt.applyMatrixRow(0, red, green, blue, OklabMathKt.getBradfordMatrix());
        // cube root of each transformed component
        double exponent = 0.33333334f;
        // Math.pow with a non-integer exponent returns NaN for a negative base, so a negative
        // matrix result gives a NaN component; a result of 0.125 gives about 0.5.
        float l = (float) Math.pow(first, exponent);
        float m = (float) Math.pow(OklabMathKt.applyMatrixRow(1, red, green, blue, OklabMathKt.getBradfordMatrix()), exponent);
        float b = (float) Math.pow(OklabMathKt.applyMatrixRow(2, red, green, blue, OklabMathKt.getBradfordMatrix()), exponent);
        return new OklabColor(ColorValue.alpha(j), l, m, b);
    }

    @Override
    public Object invoke(Object o) {
        return toOklab(((ColorValue) o).unbox());
    }
}
