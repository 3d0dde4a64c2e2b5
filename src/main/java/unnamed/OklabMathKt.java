/*
 * Holds two 3x3 coefficient matrices used by ToOklab and FromOklab, and a helper that applies one
 * row of a matrix to three components. It also caches the Compose vector converter for Color,
 * which getConverter returns.
 */
package unnamed;

import androidx.compose.animation.ColorVectorConverterKt;
import androidx.compose.animation.core.AnimationVector4D;
import androidx.compose.animation.core.TwoWayConverter;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.colorspace.ColorSpace;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class OklabMathKt {
    /**
     * Stored column by column, as transformComponent reads them; the getters return these arrays
     * themselves, so a write through them changes every later conversion.
     */
    public static final float[] bradfordMatrix = {0.80405736f, 0.026893456f, 0.04586542f, 0.3188387f, 0.9319606f, 0.26299807f, -0.11419419f, 0.05105356f, 0.83999807f};
    public static final float[] inverseBradfordMatrix = {1.2485008f, -0.032856926f, -0.057883114f, -0.48331892f, 1.1044513f, -0.3194066f, 0.19910365f, -0.07159331f, 1.202023f};
    public static final Function1<ColorSpace, TwoWayConverter<Color, AnimationVector4D>> oklabConverter = ColorVectorConverterKt.getVectorConverter(Color.Companion);

    // Multiplies (x, y, z) by row "index" of a 3x3 matrix stored column by column.
    public static final float transformComponent(int index, float x, float y, float z, float[] matrix) {
        return (x * matrix[index]) + (y * matrix[index + 3]) + (z * matrix[index + 6]);
    }

    /**
     * The receiver is only null-checked; the same cached converter function is returned every
     * time.
     */
    public static final Function1<ColorSpace, TwoWayConverter<Color, AnimationVector4D>> getConverter(Color.Companion companion) {
        Intrinsics.checkNotNullParameter(companion, "<this>");
        return oklabConverter;
    }

    /**
     * Delegates to transformComponent; for example row 0 applied to (1, 0, 0) yields matrix[0].
     */
    public static final float applyMatrixRow(int i, float f, float f2, float f3, float[] fArr) {
        return transformComponent(i, f, f2, f3, fArr);
    }

    public static final float[] getBradfordMatrix() {
        return bradfordMatrix;
    }

    public static final float[] getInverseBradfordMatrix() {
        return inverseBradfordMatrix;
    }
}
